/*
 * Builds a list of the 1X2 markets drawn from MainActivity.events, sorted by league and then by
 * date, and lets the user narrow it to one league through a dialog. loadData fills the static
 * markets and leagues sets and attaches the adapter. The filter dialog rebuilds filteredMarkets
 * and swaps the adapter. A row click opens BetDetailActivity with the row position and inFilter.
 * loadData uses listView, so it can only run after onCreateView has assigned it.
 */
package com.beldara.sgfootball;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.beldara.sgfootball.adapter.MatchAdapter;
import com.beldara.sgfootball.model.Event;
import com.beldara.sgfootball.model.Market;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Lists the 1X2 markets of all events, grouped by league, with a league filter.
 */
public class MatchesFragment extends Fragment implements AdapterView.OnItemClickListener{

    private static final int FILTER_REQUEST_CODE = 1;
    /**
     * Static, so one copy is shared by every instance, and loadData clears it before refilling.
     */
    public static List<Market> markets = new ArrayList<Market>();
    public static List<Market> filteredMarkets = new ArrayList<Market>();
    /**
     * A TreeSet keeps league names sorted by String.compareTo and drops duplicates, which fixes
     * the order of the dialog entries.
     */
    public static TreeSet<String> leagues = new TreeSet<String>();
    StickyListHeadersListView listView;

    /**
     * The instance is retained across configuration changes, but loadData, run again when its view
     * is made, shows the whole list and clears selectedIndex and inFilter.
     */
    public MatchesFragment() {
        // Required empty public constructor
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's menu callbacks below would never be invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_matches_frag, menu);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_matches, container, false);
        listView = (StickyListHeadersListView) view.findViewById(R.id.list);
        // With no events, no adapter or click listener is attached, and the list stays empty.
        if(MainActivity.events!=null && MainActivity.events.size()>0){
            loadData(MainActivity.events);
        }
        return view;
    }

    /**
     * Index into the dialog's league array, including "Any"; -1 leaves every choice unchecked.
     */
    int selectedIndex =-1;
    boolean inFilter = false;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_filter:
                // Until loadData has found a league, the filter item does nothing and the call
                // falls through to the default handling.
                if(leagues==null || leagues.size()==0){
                    return super.onOptionsItemSelected(item);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Select League");
                builder.setCancelable(true);
                // "Any" joins the sorted set rather than going first, for example {"Allsvenskan",
                // "Serie A"} becomes ["Allsvenskan", "Any", "Serie A"]. Adding it again on later
                // taps does nothing.
                leagues.add("Any");
                final String[] arr = leagues.toArray(new String[leagues.size()]);
                builder.setSingleChoiceItems(arr, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String selectedLeague = arr[which];
                        // Stored so the dialog reopens with this choice checked, which is only
                        // valid while leagues is unchanged.
                        selectedIndex = which;
                        MatchesFragment.filteredMarkets.clear();
                        if(selectedLeague.equals("Any")){
                            inFilter = false;
                            MatchAdapter adapter = new MatchAdapter(getActivity(), MatchesFragment.markets);
                            listView.setAdapter(adapter);
                        }else{
                            inFilter = true;
                            // Because markets is already sorted, the subset stays ordered by date.
                            for(Market m: MatchesFragment.markets){
                                if(m.event.league.equals(selectedLeague)){
                                    MatchesFragment.filteredMarkets.add(m);
                                }
                            }
                            MatchAdapter adapter = new MatchAdapter(getActivity(), MatchesFragment.filteredMarkets);
                            listView.setAdapter(adapter);
                        }
                        // The dialog has no confirm button, so it closes on the first tap.
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void loadData(List<Event> events){
        // A null list leaves the previous data and adapter in place.
        if (events != null) {
            markets.clear();
            leagues.clear();
            // The whole list is shown and indices into the league array change with the new set,
            // so no filter is on and the dialog starts with nothing checked.
            selectedIndex =-1;
            inFilter = false;
            for (Event e : events) {
                for(Market m: e.markets){
                    // Sets the back-reference that the comparator and the league filter read.
                    m.event = e;
                    if(m.is1X2Bet()){
                        markets.add(m);
                    }
                }
                // The league is added even if the event has no 1X2 market, so choosing it can
                // yield an empty list.
                leagues.add(e.league);
            }
            Collections.sort(markets, new Comparator<Market>() {
                @Override
                public int compare(Market m1, Market m2) {
                    int result = m1.event.league.compareTo(m2.event.league);
                    if(result==0){
                        // Markets with equal league and date keep their source order, because
                        // Collections.sort is stable.
                        result = m1.event.date.compareTo(m2.event.date);
                    }
                    return result;
                }
            });
            MatchAdapter adapter = new MatchAdapter(getActivity(), markets);
            listView.setAdapter(adapter);
            // The click listener is attached only here, so rows are clickable only after a load.
            listView.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent i = new Intent(getActivity(), BetDetailActivity.class);
        i.putExtra("pos", position);
        // Tells the detail screen whether the clicked position refers to filteredMarkets rather
        // than markets.
        i.putExtra("inFilter", inFilter);
        startActivity(i);
    }
}
