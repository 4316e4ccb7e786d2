package com.beldara.sgfootball;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.OddsServer;

/**
 * Starts the app under Robolectric against the odds stand-in, twice, and prints what each tab
 * lists: mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		AppHost.startServer();
		for (int run = 1; run <= 2; run++) {
			int requests = OddsServer.requests;
			MainActivity activity = AppHost.launch();
			System.out.println("== Start " + run + ": " + (OddsServer.requests - requests) + " requests");
			System.out.println("== " + activity.getString(R.string.matches));
			System.out.print(AppHost.matchRows(AppHost.fragment(activity, MatchesFragment.class).listView));
			System.out.println("== " + activity.getString(R.string.championship_winner));
			System.out.print(AppHost.listRows(AppHost.fragment(activity, ChampionshipFragment.class).listView));
		}
		AppHost.server.stop(0);
	}
}
