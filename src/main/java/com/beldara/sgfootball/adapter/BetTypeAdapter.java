package com.beldara.sgfootball.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldara.sgfootball.R;
import com.beldara.sgfootball.model.Selection;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists selections sorted by their "no" code, and marks whether current odds moved up or down from
 * the opening odds.
 */
public class BetTypeAdapter extends ArrayAdapter<Selection> {
	private List<Selection> items;
	private LayoutInflater inflater;
	
	public BetTypeAdapter(Context context, int resource, List<Selection> objects) {
		super(context, resource, objects);
		items = objects;
		// Sorts the caller's list in place, which is also the adapter's backing list. A null no
		// sorts as the text "null", after the numbered selections.
		Collections.sort(items, new Comparator<Selection>() {
			public int compare(Selection o1, Selection o2) {
				return String.valueOf(o1.no).compareTo(String.valueOf(o2.no));
			}
		});
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Selection item = items.get(position);
		RowViewHolder holder;
		if (convertView == null) {
			holder = new RowViewHolder();
			convertView = inflater.inflate(R.layout.bet_type_row, parent, false);
			holder.noTV = (TextView) convertView.findViewById(R.id.noTV);
			holder.labelTV = (TextView) convertView.findViewById(R.id.labelTV);
			holder.oddTV = (TextView) convertView.findViewById(R.id.oddTV);
			holder.openOddTV = (TextView) convertView.findViewById(R.id.openOddTV);
			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}
		holder.noTV.setText(item.no);
		holder.labelTV.setText(item.name);
		holder.oddTV.setText(item.getDisplayOdds());
		TextView openOddTV = holder.openOddTV;
		TextView oddsTV = holder.oddTV;
		// A recycled row may still hold the last row's colour, so it is cleared first.
		oddsTV.setBackgroundColor(Color.TRANSPARENT);
		// Opening odds show only when present and non-empty. Otherwise that view is hidden and the
		// odds keep black text.
		if ((item.openingOdds != null) && (item.openingOdds.length() > 0)) {
			openOddTV.setText(item.getDisplayOpeningOdds());
			openOddTV.setVisibility(View.VISIBLE);
			int compareOdds = item.compareOdds();
			oddsTV.setPadding(10, 0, 10, 0);
			// compareOdds gives 1 for a green cell and -1 for a red one. Any other value leaves
			// the background clear.
			if (compareOdds == 1) {
				oddsTV.setBackgroundColor(Color.GREEN);
				oddsTV.setTextColor(Color.BLACK);
			} else if (compareOdds == -1) {
				oddsTV.setBackgroundColor(Color.RED);
				oddsTV.setTextColor(Color.WHITE);
			} else {
				oddsTV.setTextColor(Color.BLACK);
			}
		} else {
			oddsTV.setTextColor(Color.BLACK);
			openOddTV.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class RowViewHolder {
		TextView noTV;
		TextView labelTV;
		TextView oddTV;
		TextView openOddTV;
	}
}
