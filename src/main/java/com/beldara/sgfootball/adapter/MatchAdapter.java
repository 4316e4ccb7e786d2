/*
 * Lists markets one row per market, under sticky headers showing the league of each market's
 * event. getView fills a row with the event number and date, the home and away names, their odds
 * and the draw odds. It adds a status line built from the market's accumulator limit and the
 * event's live-betting flag. getHeaderView and getHeaderId both read the same league string, so a
 * header's text and its grouping agree. Rows and headers reuse recycled views through holders kept
 * in the view tag.
 */
package com.beldara.sgfootball.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldara.sgfootball.R;
import com.beldara.sgfootball.model.Market;
import com.beldara.sgfootball.model.Selection;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MatchAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private LayoutInflater inflater;
	private List<Market> items;
	
	public MatchAdapter(Context context, List<Market> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so no id comes from the market itself.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Market item = items.get(position);
		RowViewHolder holder;
		if (convertView == null) {
			holder = new RowViewHolder();
			convertView = inflater.inflate(R.layout.odd_football_row, parent, false);
			holder.noTV = (TextView) convertView.findViewById(R.id.noTV);
			holder.dateTV = (TextView) convertView.findViewById(R.id.dateTV);
			holder.team1TV = (TextView) convertView.findViewById(R.id.team1TV);
			holder.team2TV = (TextView) convertView.findViewById(R.id.team2TV);
			holder.odd1TV = (TextView) convertView.findViewById(R.id.odd1TV);
			holder.odd2TV = (TextView) convertView.findViewById(R.id.odd2TV);
			holder.drawTV = (TextView) convertView.findViewById(R.id.drawTV);
			holder.statusTV = (TextView) convertView.findViewById(R.id.statusTV);
			convertView.setTag(holder);
		} else {
			holder = (RowViewHolder) convertView.getTag();
		}
		holder.noTV.setText(item.event.no);
		// Each of the three selections is read straight after, so the market must supply a home,
		// an away and a draw selection.
		Selection homeSel = item.getHomeSel();
		Selection awaySel = item.getAwaySel();
		Selection drawSel = item.getDrawSel();
		holder.dateTV.setText(item.event.getDisplayMatchDate());
		holder.team1TV.setText(homeSel.name);
		holder.team2TV.setText(awaySel.name);
		holder.odd1TV.setText(homeSel.getDisplayOdds());
		holder.odd2TV.setText(awaySel.getDisplayOdds());
		holder.drawTV.setText(drawSel.getDisplayOdds());
		// The status text is built in parts. With maxAccumulator 2 and live betting it reads
		// "Multiples, Live Betting Available". With live betting alone it reads "Live Betting
		// Available". With maxAccumulator 0 or 1 and no live betting it stays empty, because "
		// Available" is added only when something came before it.
		StringBuilder sb = new StringBuilder();
		boolean isMultipleAvail = false;
		if (item.maxAccumulator > 1) {
			sb.append("Multiples");
			isMultipleAvail = true;
		}
		if (item.event.isLiveBettingAvailable) {
			if (isMultipleAvail) {
				sb.append(", Live Betting");
			} else {
				sb.append("Live Betting");
			}
		}
		if (sb.length() > 0) {
			sb.append(" Available");
		}
		holder.statusTV.setText(sb.toString());
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder();
			convertView = inflater.inflate(R.layout.header, parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.sectionHeaderText);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		Market item = items.get(position);
		holder.text.setText(item.event.league);
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		Market item = items.get(position);
		// Markets of one league get equal ids from the league string's hash, which is how rows
		// next to each other come to share one header. The league must not be null here.
		return item.event.league.hashCode();
	}
	
	class HeaderViewHolder {
		TextView text;
	}
	
	class RowViewHolder {
		TextView dateTV;
		TextView noTV;
		TextView team1TV;
		TextView team2TV;
		TextView odd1TV;
		TextView odd2TV;
		TextView drawTV;
		TextView statusTV;
	}
}
