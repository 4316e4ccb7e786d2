/*
 * Shows one championship event, chosen by the "position" extra from
 * ChampionshipFragment.eventList, as a scrollable column of rows. Each row holds one selection of
 * the event's first market, showing its number, upper-cased name and odds, and is followed by a
 * one-dp gray divider. Only the first market is shown.
 */
package com.beldara.sgfootball;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldara.sgfootball.model.Event;
import com.beldara.sgfootball.model.Selection;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChampDetailsActivity extends FragmentActivity {

	ScrollView scrollView;
	LinearLayout llContainer;
	Event event;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_champ_details);

		getActionBar().setDisplayShowHomeEnabled(false);

		setTitle("Details");

		TextView noTV = (TextView) findViewById(R.id.noTV);
		TextView titleTV = (TextView) findViewById(R.id.titleTV);
		scrollView = (ScrollView) findViewById(R.id.list);
		llContainer = (LinearLayout) scrollView.findViewById(R.id.llContainer);

		LayoutInflater inflater = LayoutInflater.from(this);

		int pos = getIntent().getIntExtra("position", 0);
		// The position must be in range for the static list, or get throws.
		event = ChampionshipFragment.eventList.get(pos);
		if (event != null) {
			titleTV.setText(event.name);			
			noTV.setText(event.no);

			// Converts 1 dp to whole pixels for the divider height; on a density-2 screen this
			// gives 2.
			int height = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());

			if (event.markets != null && event.markets.size() > 0) {
				List<Selection> selList = event.markets.get(0).selections;
				// Sorts the market's own selection list in place. String.valueOf turns a null
				// number into "null" rather than throwing. The comparison is by text, so "10"
				// sorts before "9".
				Collections.sort(selList, new Comparator<Selection>() {
					@Override
					public int compare(Selection sel, Selection sel2) {							
						return String.valueOf(sel.no).compareTo(String.valueOf(sel2.no));
					}
				});
				for (Selection sel : selList) {
					LinearLayout row = (LinearLayout) inflater.inflate(R.layout.odd_row, llContainer, false);

					TextView teamNoTV = (TextView) row.findViewById(R.id.l1);
					TextView teamNameTV = (TextView) row.findViewById(R.id.l2);
					TextView oddTV = (TextView) row.findViewById(R.id.l3);

					teamNoTV.setText(sel.no);
					teamNameTV.setText(sel.name.toUpperCase());
					oddTV.setText(sel.getDisplayOdds());

					llContainer.addView(row);

					View border = new View(this);
					border.setBackgroundColor(Color.GRAY);
					border.setLayoutParams(
							new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.MATCH_PARENT,
									height));
					llContainer.addView(border);
				}
			}
		}		
	}
}
