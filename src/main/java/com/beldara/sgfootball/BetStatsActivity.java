/*
 * Inflates its layout, hides the action bar's home icon, then has the layout's WebView load the
 * starting intent's "url" extra as it comes.
 */
package com.beldara.sgfootball;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

/**
 * Shows the event's statistics page, whose address BetDetailActivity passes as "url".
 */
public class BetStatsActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bet_stats);

		getActionBar().setDisplayShowHomeEnabled(false);

		WebView webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
