/*
 * Lists championship events sorted by name and opens ChampDetailsActivity with the tapped row's
 * position. The static eventList is what the details screen indexes, so the adapter must show
 * eventList in the same order. The fragment asks to be retained across configuration changes, and
 * it loads MainActivity.specialEvents when its view is created.
 */
package com.beldara.sgfootball;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.beldara.sgfootball.adapter.ChampArrayAdapter;
import com.beldara.sgfootball.model.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChampionshipFragment extends Fragment implements AdapterView.OnItemClickListener {

	public static List<Event> eventList = new ArrayList<Event>();
	ListView listView = null;

	public ChampionshipFragment() {
		setRetainInstance(true);
	}

	/**
	 * Does nothing until onCreateView has set listView, or when events is null.
	 */
	public void loadData(List<Event> events) {
		if (listView == null || events == null)
			return;
		
		eventList.clear();
		// eventList now holds its own copy of the caller's list, which is then sorted in place.
		eventList = new ArrayList<Event>(events);

		// Events with a null name sort before named ones; two null names compare equal.
		Collections.sort(eventList, new Comparator<Event>() {
			@Override
			public int compare(Event e1, Event e2) {
				if (e1.name == null)
					return e2.name == null ? 0 : -1;
				if (e2.name == null)
					return 1;
				return e1.name.compareTo(e2.name);
			}
		});

		ChampArrayAdapter myAdapter = new ChampArrayAdapter(getActivity(),
				R.layout.champ_row, eventList);
		listView.setAdapter(myAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.fragment_championship, container, false);
		listView = (ListView) view.findViewById(R.id.list);
		// Only a non-empty list is loaded; otherwise the list view stays without an adapter.
		if (MainActivity.specialEvents != null && MainActivity.specialEvents.size() > 0)
			loadData(MainActivity.specialEvents);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long l) {
		Intent i = new Intent(getActivity(), ChampDetailsActivity.class);
		i.putExtra("position", position);
		startActivity(i);
	}
}
