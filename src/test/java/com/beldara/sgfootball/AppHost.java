package com.beldara.sgfootball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.beldara.sgfootball.helper.WebserviceHelper;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.file.Path;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubs.OddsServer;

/**
 * The Android host's part, shared by AppLauncher and the tests: the odds stand-in on 127.0.0.1,
 * and MainActivity started as the launcher starts it.
 */
public class AppHost {
	static HttpServer server;

	public static void startServer() throws IOException {
		if (server == null)
			server = OddsServer.start(0, Path.of("stubs/odds.json"));
		WebserviceHelper.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/sportsbook/rest-api";
	}

	/** Background tasks run in place, and what they post to the main thread runs before this returns. */
	public static MainActivity launch() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments())
			if (type.isInstance(f))
				return type.cast(f);
		return null;
	}

	/** The texts of a row's TextViews that show, joined by " | ". */
	public static String text(View view) {
		if (view instanceof TextView)
			return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
		StringBuilder b = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String t = text(((ViewGroup) view).getChildAt(i));
			if (t.length() > 0)
				b.append(b.length() > 0 ? " | " : "").append(t);
		}
		return b.toString();
	}

	/** A list's rows as they read, one a line. */
	public static String listRows(ListView list) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++)
			b.append(text(list.getAdapter().getView(i, null, list))).append('\n');
		return b.toString();
	}

	/** The match list as it reads: each league header, then its rows. */
	public static String matchRows(StickyListHeadersListView list) {
		StickyListHeadersAdapter adapter = list.getAdapter();
		StringBuilder b = new StringBuilder();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1))
				b.append("# ").append(text(adapter.getHeaderView(i, null, list))).append('\n');
			b.append(text(adapter.getView(i, null, list)).replace('\n', ' ')).append('\n');
		}
		return b.toString();
	}
}
