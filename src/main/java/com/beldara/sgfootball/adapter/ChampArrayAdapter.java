/*
 * Shows events as rows with a number and a name, taking each row's event from the list passed in,
 * by position. Recycled rows bring back their two text views from a holder stored in the view tag.
 * The list is neither sorted nor copied here.
 */
package com.beldara.sgfootball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldara.sgfootball.R;
import com.beldara.sgfootball.model.Event;

import java.util.List;

public class ChampArrayAdapter extends ArrayAdapter<Event> {
	private List<Event> events;
	private LayoutInflater inflater;
	
	public ChampArrayAdapter(Context context, int resource, List<Event> objects) {
		super(context, resource, objects);
		events = objects;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Event item = events.get(position);
		RowViewHolder holder;
		// Views are looked up only when a row is first inflated, so getView does not search the
		// layout again for a reused row.
		if (convertView == null) {
			holder = new RowViewHolder();
			convertView = inflater.inflate(R.layout.champ_row, parent, false);
			holder.noTV = (TextView) convertView.findViewById(R.id.noTV);
			holder.titleTV = (TextView) convertView.findViewById(R.id.titleTV);
			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}
		holder.titleTV.setText(item.name);
		holder.noTV.setText(item.no);
		return convertView;
	}
	
	class RowViewHolder {
		TextView noTV;
		TextView titleTV;
	}
}
