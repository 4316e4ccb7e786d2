/*
 * Drives the app through Robolectric as a user would, against the odds server that setUp starts;
 * each test opens MainActivity with AppHost.launch, then taps rows, menu items and dialog entries.
 * A tap queues an intent, next() checks which activity it names and builds that activity from it,
 * and screen() or AppHost's row readers turn what shows into text for comparison.
 * OddsServer.requests is static and keeps counting across tests, so each test reads it before
 * acting and asserts on the difference. goOffline empties the preferences that MainActivity caches
 * its listings in and removes the network, so the next launch or refresh takes the no-connection
 * path.
 */
package com.beldara.sgfootball;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.beldara.sgfootball.helper.PrefHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.OddsServer;

/**
 * Each job as a user reaches it, from the launcher's start against the odds stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Expected rows for one league: a "# " header line, then each match's visible TextViews joined
	 * by " | ", ordered by start time, so 1012 at 12:30 PM comes before 1011 at 03:00 PM; a row
	 * ends with an availability note only when the match has one.
	 */
	static final String PREMIER_LEAGUE = "# English Premier League\n"
			+ "1012 | 16 Jan 12:30 PM | Everton | Fulham | 2.60 | 3.10 | 2.80\n"
			+ "1011 | 16 Jan 03:00 PM | Arsenal | Chelsea | 2.10 | 3.30 | 3.40 | Multiples, Live Betting Available\n";
	static final String LA_LIGA = "# Spanish La Liga\n"
			+ "2022 | 16 Jan 01:00 PM | Getafe | Osasuna | 2.20 | 3.00 | 3.60 | Multiples Available\n"
			+ "2021 | 16 Jan 07:00 PM | Valencia | Sevilla | 2.40 | 3.20 | 2.90\n";

	/**
	 * startServer creates the server once, as AppHost.server is static, but sets
	 * WebserviceHelper.BASE_URL on each call, so every test points at the same port.
	 */
	@Before
	public void setUp() throws Exception {
		AppHost.startServer();
	}

	static void goOffline() {
		// commit rather than apply, so the cached listings and refresh time are gone before the
		// next launch reads the preferences.
		PrefHelper.getPref(RuntimeEnvironment.getApplication()).edit().clear().commit();
		// The tests rely on a null active network making the app find no connection on its next
		// launch or refresh.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	static StickyListHeadersListView matchList(MainActivity main) {
		return AppHost.fragment(main, MatchesFragment.class).listView;
	}

	static ListView champList(MainActivity main) {
		return AppHost.fragment(main, ChampionshipFragment.class).listView;
	}

	/** The screen that the last tap or menu item started, opened as the system opens it. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so each call sees the next screen
		// started; a wrong target fails here rather than in a later lookup.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Building from the same intent hands the new screen its extras, such as "pos".
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs main-thread work posted up to a second ahead, so a screen that fills itself after
		// setup is read filled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity;
	}

	static String screen(Activity activity) {
		return AppHost.text(activity.findViewById(android.R.id.content));
	}

	/**
	 * choice is the dialog's item index: 0 is Any, 1 English Premier League, 2 Spanish La Liga, as
	 * the league filter test asserts.
	 */
	static AlertDialog filter(MainActivity main, int choice) {
		shadowOf(main).clickMenuItem(R.id.action_filter);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(choice);
		return dialog;
	}

	static BetDetailActivity openArsenalChelsea() {
		MainActivity main = AppHost.launch();
		// Position 1 is the second match row, 1011 Arsenal v Chelsea, because 1012 starts earlier
		// and comes first.
		matchList(main).getWrappedList().performItemClick(null, 1, 1);
		return next(main, BetDetailActivity.class);
	}

	@Test
	public void startFillsBothTabsThenUsesTheCacheAndWarnsWithoutConnection() {
		int requests = OddsServer.requests;
		MainActivity main = AppHost.launch();
		// Two requests, one for each listing that MainActivity's task fetches; four match rows and
		// two championship events come back.
		assertEquals(2, OddsServer.requests - requests);
		assertEquals(4, matchList(main).getAdapter().getCount());
		assertEquals(2, champList(main).getAdapter().getCount());

		// A second launch inside the 300-second cache interval reads the cached JSON, so the total
		// stays at 2 and the lists are the same.
		main = AppHost.launch();
		assertEquals(2, OddsServer.requests - requests);
		assertEquals(4, matchList(main).getAdapter().getCount());
		assertEquals(2, champList(main).getAdapter().getCount());

		// With the cache emptied and no network, the launch wants a fetch but makes none, and the
		// No Connection dialog shows instead.
		goOffline();
		AppHost.launch();
		assertEquals(2, OddsServer.requests - requests);
		assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void matchListShows1X2RowsByLeagueThenStartTime() {
		assertEquals(PREMIER_LEAGUE + LA_LIGA, AppHost.matchRows(matchList(AppHost.launch())));
	}

	@Test
	public void leagueFilterLeavesOneLeagueAndAnyBringsAllBack() {
		MainActivity main = AppHost.launch();
		// Item 2 leaves only La Liga, whose first row is 2022 at 1:00 PM, so tapping position 0
		// opens 2022.
		AlertDialog dialog = filter(main, 2);
		assertArrayEquals(new CharSequence[] {"Any", "English Premier League", "Spanish La Liga"},
				shadowOf(dialog).getItems());
		assertEquals(LA_LIGA, AppHost.matchRows(matchList(main)));
		matchList(main).getWrappedList().performItemClick(null, 0, 0);
		assertEquals("2022", AppHost.text(next(main, BetDetailActivity.class).findViewById(R.id.noTV)));

		MatchesFragment matches = AppHost.fragment(main, MatchesFragment.class);
		// The league choice does not outlive recreate(): afterwards position 0 is 1012 again, the
		// first Premier League row.
		main.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// main still names the destroyed activity, so the current one is reached through the
		// fragment taken before recreate().
		main = (MainActivity) matches.getActivity();
		matchList(main).getWrappedList().performItemClick(null, 0, 0);
		assertEquals("1012", AppHost.text(next(main, BetDetailActivity.class).findViewById(R.id.noTV)));

		filter(main, 2);
		// Any after a league brings back both leagues in their first order.
		filter(main, 0);
		assertEquals(PREMIER_LEAGUE + LA_LIGA, AppHost.matchRows(matchList(main)));

		goOffline();
		main = AppHost.launch();
		// Counted after the launch, so the No Connection dialog shown while starting is not taken
		// for a filter dialog; with nothing listed the filter item opens none.
		int dialogs = ShadowDialog.getShownDialogs().size();
		shadowOf(main).clickMenuItem(R.id.action_filter);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void oddsScreenMergesOpeningOddsAndRefreshes() {
		BetDetailActivity detail = openArsenalChelsea();
		// Angle brackets hold opening odds; NO GOAL has no opening price, so only its 9.50 shows.
		String odds = "1011 | Sat, 16 Jan 2027, 03:00 PM | (M) | ARSENAL | 2.10 | <2.00> | 3.30 | <3.50>"
				+ " | CHELSEA | 3.40 | <3.40> | 02 | 1/2 Goal | ARSENAL | 1.90 | <1.80> | CHELSEA | 1.85 | <1.95>"
				+ " | (M) | ARSENAL | 1.70 | <1.70> | NO GOAL | 9.50 | CHELSEA | 2.10 | <2.30>"
				+ " | ODD | 1.88 | <1.80> | EVEN | 1.88 | <1.95> | 04 | Halftime-Fulltime | View more";
		assertEquals(odds, screen(detail));
		// Green where the odds rose from the opening price (2.10 against 2.00), red where they
		// fell (3.30 against 3.50).
		assertEquals(Color.GREEN, ((ColorDrawable) detail.findViewById(R.id.odd1TV).getBackground()).getColor());
		assertEquals(Color.RED, ((ColorDrawable) detail.findViewById(R.id.drawTV).getBackground()).getColor());

		int requests = OddsServer.requests;
		shadowOf(detail).clickMenuItem(R.id.action_refresh);
		shadowOf(Looper.getMainLooper()).idle();
		// Refresh makes two requests and, with the server's data unchanged, leaves the screen as
		// it was.
		assertEquals(2, OddsServer.requests - requests);
		assertEquals(odds, screen(detail));

		// Position 99 names no event, so refresh there makes no request.
		BetDetailActivity empty = Robolectric.buildActivity(BetDetailActivity.class, new Intent().putExtra("pos", 99)).setup().get();
		shadowOf(empty).clickMenuItem(R.id.action_refresh);
		assertEquals(2, OddsServer.requests - requests);

		goOffline();
		// An offline refresh makes no request, shows No Connection and keeps the odds already on
		// screen.
		shadowOf(detail).clickMenuItem(R.id.action_refresh);
		assertEquals(2, OddsServer.requests - requests);
		assertEquals("No Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(odds, screen(detail));
	}

	@Test
	public void viewMoreListsTheChosenMarketBySelectionNumber() {
		BetDetailActivity detail = openArsenalChelsea();
		Spinner spinner = (Spinner) detail.findViewById(R.id.betTypeSpinner);
		// The spinner holds two markets, each as number | name; item 1 is the one View more opens.
		assertEquals(2, spinner.getCount());
		assertEquals("04 | Halftime-Fulltime", spinner.getItemAtPosition(0));
		spinner.setSelection(1);
		detail.findViewById(R.id.viewMoreBtn).performClick();

		BetTypeDetailActivity more = next(detail, BetTypeDetailActivity.class);
		assertEquals("05 | Total Goals Over/Under (M)", more.getTitle());
		ListView list = (ListView) more.findViewById(R.id.list);
		assertEquals("01 | Over 2.5 | 1.95 | <1.90>\n02 | Under 2.5 | 1.80 | <1.80>\n", AppHost.listRows(list));
		// Row 1 is drawn into row 0's view, as a list recycles it; row 0's odds rose (1.95 against
		// 1.90) while row 1's are unchanged (1.80 both), so the reused view must have its
		// background reset to transparent.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) row.findViewById(R.id.oddTV).getBackground()).getColor());
	}

	@Test
	public void statsItemLoadsTheEventsStatisticsPage() {
		BetDetailActivity detail = openArsenalChelsea();
		shadowOf(detail).clickMenuItem(R.id.action_stats);
		WebView webView = (WebView) next(detail, BetStatsActivity.class).findViewById(R.id.webView);
		// The address passes through BetDetailActivity's "url" extra and reaches the WebView
		// unchanged.
		assertEquals("https://stats.example.com/match/1001", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void championshipListsEventsByNameAndOpensTheirSelections() {
		MainActivity main = AppHost.launch();
		ChampionshipFragment champ = AppHost.fragment(main, ChampionshipFragment.class);
		// From here tasks are dropped, so the recreated activity starts no load and the tab can
		// only fill from the static lists the first launch left in MainActivity.
		ShadowPausedAsyncTask.overrideExecutor(task -> {});
		main.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		main = (MainActivity) champ.getActivity();
		ListView list = champList(main);
		assertEquals("5001 | English Premier League 2026/27 - Winner\n5002 | Spanish La Liga 2026/27 - Winner\n",
				AppHost.listRows(list));
		list.performItemClick(null, 0, 0);

		ChampDetailsActivity details = next(main, ChampDetailsActivity.class);
		assertEquals("5001 | English Premier League 2026/27 - Winner | 01 | ARSENAL | 2.75 | 02 | CHELSEA | 6.50"
				+ " | 03 | EVERTON | 67.00 | 04 | FULHAM | 101.00", screen(details));
		LinearLayout rows = (LinearLayout) details.findViewById(R.id.llContainer);
		// Four selections give eight children in llContainer; those at odd indexes 1, 3, 5 and 7
		// must have a gray background.
		assertEquals(8, rows.getChildCount());
		for (int i = 1; i < 8; i += 2)
			assertEquals(Color.GRAY, ((ColorDrawable) rows.getChildAt(i).getBackground()).getColor());
	}
}
