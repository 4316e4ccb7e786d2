/*
 * Shows one match's 1X2 odds together with its half-goal, score-first and total-goals odd/even
 * markets, and colours each price against its opening price. onCreate picks the market from
 * MatchesFragment's full or filtered list by the "pos" extra, draws it with reloadViews, then
 * starts a refresh. RefreshListingTask fetches current and opening odds off the main thread and
 * copies opening odds onto selections matched by market and selection name. onPostExecute then
 * swaps in the new market and redraws. The event's other markets go into a spinner and into the
 * static moreMarkets list at the same indexes, and BetTypeDetailActivity later reads that list by
 * spinner position.
 */
package com.beldara.sgfootball;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.beldara.sgfootball.helper.InternetHelper;
import com.beldara.sgfootball.helper.WebserviceHelper;
import com.beldara.sgfootball.model.Event;
import com.beldara.sgfootball.model.Market;
import com.beldara.sgfootball.model.Selection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BetDetailActivity extends FragmentActivity {

	/**
	 * At most one loading dialog is tracked here: showLoadingDialog replaces it and
	 * dismissLoadingDialog sets it back to null.
	 */
	ProgressDialog dialog;
	Market item = null;
	RefreshListingTask curTask = null;

	/**
	 * Static so that BetTypeDetailActivity can read it; entry i is the market behind spinner entry
	 * i.
	 */
	public static List<Market> moreMarkets = new ArrayList<Market>();

	/**
	 * Any earlier dialog is dismissed first so two dialogs never stack. The dialog cannot be
	 * cancelled with Back, so its Cancel button is the only way to stop the given task, and only
	 * while the task has not finished. An AlertDialog button also closes the dialog, which matters
	 * because a cancelled AsyncTask never reaches onPostExecute, where the dialog would otherwise
	 * be dismissed.
	 */
	public void showLoadingDialog(AsyncTask task) {
		dismissLoadingDialog();
		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading. Please wait...");
		dialog.setCancelable(false);

		final AsyncTask currentTask = task;
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (currentTask != null
								&& currentTask.getStatus() != AsyncTask.Status.FINISHED) {
							try {
								currentTask.cancel(true);
							} catch (Exception e) {
								Log.i("MainActivity",
										"Fail to cancel running retrieving single match task");
							}
						}

					}
				});
		dialog.show();
	}

	/**
	 * A dialog that exists but is not showing keeps its reference; only a shown one is dismissed
	 * and cleared.
	 */
	public void dismissLoadingDialog() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bet_detail);

		getActionBar().setDisplayShowHomeEnabled(false);

		// pos defaults to 0. If the chosen list is null or too short, onCreate returns with item
		// still null and the layout untouched, which is why the menu handlers check item for null.
		int pos = getIntent().getIntExtra("pos", 0);
		boolean inFilter = getIntent().getBooleanExtra("inFilter", false);
		if (inFilter) {
			if (MatchesFragment.filteredMarkets == null
					|| MatchesFragment.filteredMarkets.size() <= pos)
				return;
			this.item = MatchesFragment.filteredMarkets.get(pos);
		} else {
			if (MatchesFragment.markets == null
					|| MatchesFragment.markets.size() <= pos)
				return;
			this.item = MatchesFragment.markets.get(pos);
		}
		
		// Both reloadViews and the refresh task dereference item.event, so nothing is drawn or
		// fetched without an event.
		if (this.item != null && this.item.event != null) {
			reloadViews();
			doRefresh();
		}
	}

	/**
	 * Shows the current price. When opening odds exist, it also shows them and colours the current
	 * price by compareOdds: 1 gives green with black text, -1 gives red with white text, and any
	 * other result gives black text on a clear background. Without opening odds, the opening view
	 * is hidden. The 10px side padding is set only in the opening-odds branch.
	 */
	private void displayOpenOdds(Selection sel, TextView openOddTV,
			TextView oddsTV) {
		oddsTV.setText(sel.getDisplayOdds());
		// A refresh fills the same views again, so an earlier colour is cleared first.
		oddsTV.setBackgroundColor(Color.TRANSPARENT);
		if (sel.openingOdds != null && sel.openingOdds.length() > 0) {
			openOddTV.setText(sel.getDisplayOpeningOdds());
			openOddTV.setVisibility(View.VISIBLE);

			int compareOdds = sel.compareOdds();
			oddsTV.setPadding(10, 0, 10, 0);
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

	}

	public void reloadViews() {
		TextView halfMulText = (TextView) findViewById(R.id.halfMulText);

		TextView noTV = (TextView) findViewById(R.id.noTV);
		TextView dateTV = (TextView) findViewById(R.id.dateTV);

		TextView team1TV = (TextView) findViewById(R.id.team1TV);
		TextView team2TV = (TextView) findViewById(R.id.team2TV);

		TextView odd1TV = (TextView) findViewById(R.id.odd1TV);
		TextView openOdd1TV = (TextView) findViewById(R.id.openOdd1TV);

		TextView odd2TV = (TextView) findViewById(R.id.odd2TV);
		TextView openOdd2TV = (TextView) findViewById(R.id.openOdd2TV);

		TextView drawTV = (TextView) findViewById(R.id.drawTV);
		TextView openDrawTV = (TextView) findViewById(R.id.openDrawTV);

		TextView homeLabelTv = (TextView) findViewById(R.id.homeLabelTv);
		TextView awayLabelTv = (TextView) findViewById(R.id.awayLabelTv);

		TextView homeOddsTv = (TextView) findViewById(R.id.homeOddsTv);
		TextView openHomeOddsTv = (TextView) findViewById(R.id.openHomeOddsTv);

		TextView awayOddsTv = (TextView) findViewById(R.id.awayOddsTv);
		TextView openAwayOddsTv = (TextView) findViewById(R.id.openAwayOddsTv);

		TextView halfGoalTv = (TextView) findViewById(R.id.halfGoalTV);

		TextView score1TV = (TextView) findViewById(R.id.score1TV);
		TextView scoreOdd1TV = (TextView) findViewById(R.id.scoreOdd1TV);
		TextView openScoreOdd1TV = (TextView) findViewById(R.id.openScoreOdd1TV);

		TextView score2TV = (TextView) findViewById(R.id.score2TV);
		TextView scoreOdd2TV = (TextView) findViewById(R.id.scoreOdd2TV);
		TextView openScoreOdd2TV = (TextView) findViewById(R.id.openScoreOdd2TV);

		TextView score3TV = (TextView) findViewById(R.id.score3TV);
		TextView scoreOdd3TV = (TextView) findViewById(R.id.scoreOdd3TV);
		TextView openScoreOdd3TV = (TextView) findViewById(R.id.openScoreOdd3TV);

		TextView oddLabel1TV = (TextView) findViewById(R.id.oddLabel1TV);
		TextView oddOdd1TV = (TextView) findViewById(R.id.oddOdd1TV);
		TextView openOddOdd1TV = (TextView) findViewById(R.id.openOddOdd1TV);

		TextView oddLabel2TV = (TextView) findViewById(R.id.oddLabel2TV);
		TextView oddOdd2TV = (TextView) findViewById(R.id.oddOdd2TV);
		TextView openOddOdd2TV = (TextView) findViewById(R.id.openOddOdd2TV);

		noTV.setText(item.event.no);

		// The multiples marker shows only when more than one leg is allowed: 2 shows it, while 1
		// or 0 hides it.
		if (item.maxAccumulator > 1)
			halfMulText.setVisibility(View.VISIBLE);
		else
			halfMulText.setVisibility(View.GONE);

		// The home, away and draw selections are used without null checks, and their names are
		// upper-cased, so the market must hold all three with names.
		Selection homeSel = item.getHomeSel();
		Selection awaySel = item.getAwaySel();
		Selection drawSel = item.getDrawSel();

		dateTV.setText(item.event.getFullDisplayMatchDate());
		team1TV.setText(homeSel.name.toUpperCase());
		team2TV.setText(awaySel.name.toUpperCase());
		setTitle(String.format("%s vs %s", homeSel.name, awaySel.name));

		displayOpenOdds(homeSel, openOdd1TV, odd1TV);
		displayOpenOdds(drawSel, openDrawTV, drawTV);
		displayOpenOdds(awaySel, openOdd2TV, odd2TV);

		// 1/2 goal
		Market halfGoalMarket = item.event.getHalfGoalMarket();
		// Unlike the two sections below, no container is hidden when this market is absent, so
		// these views keep whatever they held before.
		if (halfGoalMarket != null) {
			Selection homeHalfSel = halfGoalMarket.getHomeSel();
			Selection awayHalfSel = halfGoalMarket.getAwaySel();
			halfGoalTv.setText(String.format("%s | 1/2 Goal",
					halfGoalMarket.no));
			homeLabelTv.setText(homeHalfSel.name.toUpperCase());
			awayLabelTv.setText(awayHalfSel.name.toUpperCase());
			TextView mulText2 = (TextView) findViewById(R.id.mulText2);
			mulText2.setVisibility(halfGoalMarket.maxAccumulator > 1 ? View.VISIBLE : View.GONE);
			displayOpenOdds(homeHalfSel, openHomeOddsTv, homeOddsTv);
			displayOpenOdds(awayHalfSel, openAwayOddsTv, awayOddsTv);
		}

		// 1st, 2nd, 3rd
		Market scoreFirstMarket = item.event.getScoreFirstMarket();
		View betType8Container = findViewById(R.id.betType8Container);
		if (scoreFirstMarket != null) {
			betType8Container.setVisibility(View.VISIBLE);
			TextView teamScoreMulTV = (TextView) findViewById(R.id.teamScoreMulTV);
			teamScoreMulTV.setVisibility(scoreFirstMarket.maxAccumulator > 1 ? View.VISIBLE : View.GONE);
			// Selections are placed by their "01", "02" and "03" numbers. Any other number is
			// ignored, and a missing number leaves its row with its previous text.
			for (Selection sel : scoreFirstMarket.selections) {
				if ("01".equals(sel.no)) {
					score1TV.setText(sel.name.toUpperCase());
					displayOpenOdds(sel, openScoreOdd1TV, scoreOdd1TV);
				} else if ("02".equals(sel.no)) {
					score2TV.setText(sel.name.toUpperCase());
					displayOpenOdds(sel, openScoreOdd2TV, scoreOdd2TV);
				}

				if ("03".equals(sel.no)) {
					score3TV.setText(sel.name.toUpperCase());
					displayOpenOdds(sel, openScoreOdd3TV, scoreOdd3TV);
				}
			}
		} else {
			betType8Container.setVisibility(View.GONE);
		}

		// OO, EO
		Market oddEvenMarket = item.event.getTotalGoalsOddEvenMarket();
		View betType9Container = findViewById(R.id.betType9Container);
		if (oddEvenMarket != null) {
			betType9Container.setVisibility(View.VISIBLE);
			TextView oddEvenMulTV = (TextView) findViewById(R.id.oddEvenMulTV);
			oddEvenMulTV.setVisibility(oddEvenMarket.maxAccumulator > 1 ? View.VISIBLE : View.GONE);
			// Only selections "01" and "02" are shown here; any others are ignored.
			for (Selection sel : oddEvenMarket.selections) {
				if ("01".equals(sel.no)) {
					oddLabel1TV.setText(sel.name.toUpperCase());
					displayOpenOdds(sel, openOddOdd1TV, oddOdd1TV);
				} else if ("02".equals(sel.no)) {
					oddLabel2TV.setText(sel.name.toUpperCase());
					displayOpenOdds(sel, openOddOdd2TV, oddOdd2TV);
				}
			}
		} else {
			betType9Container.setVisibility(View.GONE);
		}

		final Spinner betTypeSpinner = (Spinner) findViewById(R.id.betTypeSpinner);
		final ArrayList<String> betTypeList = new ArrayList<String>();
		// Cleared because reloadViews runs again after every refresh; without this, moreMarkets
		// would drift out of step with the new spinner list.
		moreMarkets.clear();

		if (item.event.markets != null) {
			// Sorts the event's own market list in place by name, so the spinner and moreMarkets
			// both follow that order. A market with a null name would throw here.
			Collections.sort(item.event.markets, new Comparator<Market>() {
				@Override
				public int compare(Market m1, Market m2) {
					return m1.name.compareTo(m2.name);
				}
			});
			// Markets already drawn above are skipped: numbers "09" and "08", the "1/2 Goal" name
			// and the 1X2 type. Each remaining market adds one label and one moreMarkets entry,
			// keeping indexes aligned. Example: sorted markets [A no 05 max 1, 1/2 Goal, B no 12
			// max 3] give labels "05 | A" and "12 | B (M)", with moreMarkets [A, B].
			for (Market m : item.event.markets) {
				if ("09".equals(m.no))
					continue;
				if ("08".equals(m.no))
					continue;
				if (m.name.equals("1/2 Goal"))
					continue;
				if (Market.BET_TYPE_1X2.equals(m.no))
					continue;

				if (m.maxAccumulator > 1)
					betTypeList.add(String.format("%s | %s (M)", m.no, m.name));
				else
					betTypeList.add(String.format("%s | %s", m.no, m.name));
				moreMarkets.add(m);
			}
		}
		ArrayAdapter<String> betTypeAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, betTypeList);
		betTypeSpinner.setAdapter(betTypeAdapter);

		Button viewMoreBtn = (Button) findViewById(R.id.viewMoreBtn);
		viewMoreBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty spinner has no market to open.
				if (betTypeSpinner.getSelectedItemPosition() < 0)
					return;
				Intent i = new Intent(BetDetailActivity.this,
						BetTypeDetailActivity.class);
				// The spinner position doubles as the moreMarkets index, and the spinner label
				// becomes the next screen's title.
				i.putExtra("pos", betTypeSpinner.getSelectedItemPosition());
				i.putExtra("title",
						betTypeList.get(betTypeSpinner.getSelectedItemPosition()));
				startActivity(i);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_bet_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean ret = true;
		int id = item.getItemId();
		if (id == R.id.action_stats) {
			if (this.item != null) {
				// The stats screen receives only the event's stats URL.
				String url = this.item.event.statsUrl;
				Intent i = new Intent(BetDetailActivity.this,
						BetStatsActivity.class);
				i.putExtra("url", url);
				startActivity(i);
			}
		} else if (id == R.id.action_refresh) {
			if (this.item != null)
				doRefresh();
		} else {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	/**
	 * Without a connection, the helper shows its dialog and no task starts, so the current views
	 * stay as they are.
	 */
	public void doRefresh() {
		if (!InternetHelper.checkInternetConnection(this)) {
			InternetHelper.showNoConnectionDialog(this);
		} else {
			curTask = new RefreshListingTask();
			curTask.execute();
		}
	}

	/**
	 * Fetches fresh and opening odds for item's event in the background and redraws on the main
	 * thread.
	 */
	private class RefreshListingTask extends AsyncTask<Void, Void, Event> {

		@Override
		protected void onPreExecute() {
			showLoadingDialog(this);
		}

		@Override
		protected Event doInBackground(Void... params) {
			// Both calls run one after the other on the background thread and are keyed by the
			// same event id.
			String json = WebserviceHelper
					.getSingleEventOddsWS(item.event.id);
			String openJson = WebserviceHelper
					.getSingleEventOpeningOddsWS(item.event.id);

			List<Event> events = WebserviceHelper.parseSportsJson(json);
			List<Event> openEvents = WebserviceHelper.parseSportsJson(openJson);

			Event event = null;

			// Only the first event of each response is used. If the current-odds response is
			// empty, the result is null and nothing is redrawn.
			if (events != null && events.size() > 0) {
				event = events.get(0);

				// Each current market is paired with the first opening market of the same name.
				// Within it, each selection takes the openingOdds of the first opening selection
				// with the same name. Selections with no name match keep the openingOdds they
				// already had.
				if (openEvents != null && openEvents.size() > 0) {
					Event openEvent = openEvents.get(0);
					for (Market m : event.markets) {
						for (Market om : openEvent.markets) {
							if (om.name.equals(m.name)) {
								for (Selection s : m.selections) {
									for (Selection os : om.selections) {
										if (os.name.equals(s.name)) {
											s.openingOdds = os.openingOdds;
											break;
										}
									}
								}
								break;
							}
						}
					}
				}

			}
			return event;
		}

		@Override
		protected void onPostExecute(Event event) {
			if (event != null) {
				// If the fresh event has no 1X2 market, item stays the old market but still gets
				// the fresh event attached, so the secondary sections update.
				Market curMarket = event.get1X2Market();
				if (curMarket != null) {
					item = curMarket;
				}
				item.event = event;
				reloadViews();
			}

			// Runs whether or not an event came back, so a failed fetch still closes the dialog
			// and leaves the old views in place.
			dismissLoadingDialog();
		}
	}
}
