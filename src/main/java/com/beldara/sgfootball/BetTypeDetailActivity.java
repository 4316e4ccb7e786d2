/*
 * Lists the selections of one market picked on the match detail screen. The "pos" extra indexes
 * BetDetailActivity.moreMarkets, and the "title" extra becomes the screen title.
 */
package com.beldara.sgfootball;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.beldara.sgfootball.adapter.BetTypeAdapter;
import com.beldara.sgfootball.model.Market;

public class BetTypeDetailActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bet_type_detail);

		ListView listView = (ListView) findViewById(R.id.list);

		int pos = getIntent().getIntExtra("pos", 0);
		String title = getIntent().getStringExtra("title");

		setTitle(title);

		getActionBar().setDisplayShowHomeEnabled(false);

		// pos must still be valid in the static list, which the detail screen rebuilt when it last
		// drew its spinner.
		Market m = BetDetailActivity.moreMarkets.get(pos);
		BetTypeAdapter adapter = new BetTypeAdapter(this, R.layout.bet_type_row, m.selections);
		listView.setAdapter(adapter);
	}
}
