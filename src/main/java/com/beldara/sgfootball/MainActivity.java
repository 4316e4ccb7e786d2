package com.beldara.sgfootball;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.beldara.sgfootball.helper.InternetHelper;
import com.beldara.sgfootball.helper.PrefHelper;
import com.beldara.sgfootball.helper.WebserviceHelper;
import com.beldara.sgfootball.model.Event;

import java.util.List;

/**
 * The app's start: two tabs, the matches and the championship winner list, filled from the web
 * service or, while it is recent, from the listing cache.
 */
public class MainActivity extends FragmentActivity {

	public static final int MAX_MARKETS = 10;
	/**
	 * Seconds that a cached listing is shown before it is fetched again.
	 */
	public static final double CACHE_TIME_INTERVAL = 300;
	public static final String SPECIAL_CACHE_KEY = "specialCache";
	public static final String REFRESH_TIME_KEY = "refreshTime";

	/**
	 * Read by MatchesFragment and ChampionshipFragment when their views are made.
	 */
	public static List<Event> events;
	public static List<Event> specialEvents;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getActionBar().setDisplayShowHomeEnabled(false);

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return position == 0 ? new MatchesFragment() : new ChampionshipFragment();
			}

			@Override
			public int getCount() {
				return 2;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(position == 0 ? R.string.matches : R.string.championship_winner);
			}
		});

		// A recent cache is shown as it is. Without a connection no fetch is made, and the cache,
		// if there is one, is shown instead.
		boolean fetch = PrefHelper.shouldRefreshData(PrefHelper.getPref(this),
				REFRESH_TIME_KEY, CACHE_TIME_INTERVAL);
		if (fetch && !InternetHelper.checkInternetConnection(this)) {
			InternetHelper.showNoConnectionDialog(this);
			fetch = false;
		}
		new LoadListingTask().execute(fetch);
	}

	/**
	 * Fetches both listings when asked to and caches their JSON, then parses the cached JSON.
	 */
	private class LoadListingTask extends AsyncTask<Boolean, Void, Void> {
		List<Event> newEvents;
		List<Event> newSpecialEvents;

		@Override
		protected Void doInBackground(Boolean... fetch) {
			SharedPreferences pref = PrefHelper.getPref(MainActivity.this);
			if (fetch[0]) {
				String json = WebserviceHelper.getLatestOddsWS(MAX_MARKETS);
				String specialJson = WebserviceHelper.getSpecialOddsWS();
				// A failed request keeps the cache and its time as they were.
				if (json != null && specialJson != null) {
					PrefHelper.saveString(pref, PrefHelper.APP_CACHE_KEY, json);
					PrefHelper.saveString(pref, SPECIAL_CACHE_KEY, specialJson);
					PrefHelper.updateRefreshTime(pref, REFRESH_TIME_KEY);
				}
			}
			newEvents = WebserviceHelper.parseSportsJson(
					PrefHelper.getValueForKey(pref, PrefHelper.APP_CACHE_KEY));
			newSpecialEvents = WebserviceHelper.parseSportsJson(
					PrefHelper.getValueForKey(pref, SPECIAL_CACHE_KEY));
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			events = newEvents;
			specialEvents = newSpecialEvents;
			// A fragment whose view is made after this reads the new lists itself, so each list
			// reaches its fragment once.
			for (Fragment f : getSupportFragmentManager().getFragments()) {
				if (f.getView() == null)
					continue;
				if (f instanceof MatchesFragment)
					((MatchesFragment) f).loadData(events);
				else if (f instanceof ChampionshipFragment)
					((ChampionshipFragment) f).loadData(specialEvents);
			}
		}
	}
}
