/*
 * Checks the model and helper rules directly, without screens: WebserviceHelper.parseSportsJson on
 * hand-built JSON, the sides and special markets that Market and Event pick by number, a
 * Selection's odds text and comparison, and PrefHelper's cache-age test.
 */
package com.beldara.sgfootball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.beldara.sgfootball.helper.PrefHelper;
import com.beldara.sgfootball.helper.WebserviceHelper;
import com.beldara.sgfootball.model.Event;
import com.beldara.sgfootball.model.Market;
import com.beldara.sgfootball.model.Selection;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that the jobs rest on: parsing, a market's sides, odds display and the cache's age.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	/**
	 * Two external keys, so the parser must take the id whose provider is RETAIL_IDS.RETAIL_IDS;
	 * the id under OTHER must not become the number, as e.no equal to "1011" checks.
	 */
	static final String KEYS = "\"externalKeys\":[{\"id\":\"X\",\"provider\":\"OTHER\"},{\"id\":\"%s\",\"provider\":\"RETAIL_IDS.RETAIL_IDS\"}]";

	static String event(String league, String markets) {
		// The league name is padded with spaces, which parsing trims: " English Premier League "
		// becomes "English Premier League".
		return "{\"id\":\"1\",\"name\":\"A vs B\",\"startTime\":\"2027-01-16T23:00:00+0800\",\"venue\":\"V\","
				+ "\"isActive\":true,\"eventStatusCode\":\"open\",\"type\":{\"name\":\" " + league + " \"},"
				+ String.format(KEYS, "1011") + ",\"markets\":[" + markets + "]}";
	}

	static String market(String no, boolean active) {
		// Two historic prices; only the one with isOpening true, 2.00, becomes openingOdds, not
		// the 9.99 listed before it.
		return "{\"name\":\"1X2\",\"isActive\":" + active + "," + String.format(KEYS, no) + ",\"outcomes\":[{\"name\":\"A\","
				+ String.format(KEYS, "01") + ",\"prices\":[{\"decimal\":\"2.10\"}],\"historicPrices\":["
				+ "{\"decimal\":\"9.99\",\"isOpening\":false},{\"decimal\":\"2.00\",\"isOpening\":true}]}]}";
	}

	@Test
	public void parseSportsJsonKeepsFootballAndActiveMarketsUntilTheFirstFault() {
		// Four events: a motor-racing one, left out; a Premier League one with market 01 active
		// and 06 inactive, which keeps only 01; one with nothing but an id; and a La Liga one
		// after it, never reached, so one event remains.
		String json = "{\"events\":[" + event("Motor Racing F1", market("01", true)) + ","
				+ event("English Premier League", market("01", true) + "," + market("06", false)) + ","
				+ "{\"id\":\"2\"}," + event("Spanish La Liga", market("01", true)) + "]}";
		List<Event> events = WebserviceHelper.parseSportsJson(json);
		assertEquals(1, events.size());
		Event e = events.get(0);
		assertEquals("English Premier League", e.league);
		assertEquals("1011", e.no);
		assertEquals(1, e.markets.size());
		assertEquals("01", e.markets.get(0).no);
		// Each market points back to the very event object that holds it.
		assertSame(e, e.markets.get(0).event);
		Selection s = e.markets.get(0).selections.get(0);
		assertEquals("01", s.no);
		assertEquals("2.10", s.odds);
		assertEquals("2.00", s.openingOdds);

		// null JSON, as when nothing is cached, gives an empty list rather than an exception.
		assertTrue(WebserviceHelper.parseSportsJson(null).isEmpty());
	}

	static Market market(String no, String... selectionNos) {
		Market m = new Market();
		m.no = no;
		for (String sn : selectionNos) {
			Selection s = new Selection();
			s.no = sn;
			m.selections.add(s);
		}
		return m;
	}

	@Test
	public void marketSidesDependOnWhetherItIs1X2() {
		// The first selection has a null number, so sides are found by number, not place: in the
		// 1X2 market 01 is home, 02 draw, 03 away.
		Market m = market("01", null, "01", "02", "03");
		assertEquals("01", m.getHomeSel().no);
		assertEquals("02", m.getDrawSel().no);
		assertEquals("03", m.getAwaySel().no);

		// In any other market 02 is the away side and there is no draw.
		m = market("02", null, "01", "02");
		assertEquals("01", m.getHomeSel().no);
		assertEquals("02", m.getAwaySel().no);
		assertNull(m.getDrawSel());

		Event e = new Event();
		// A market with a null number is passed over; the score-first market is found as number 08
		// and the odd/even one as 09.
		e.markets.add(market(null));
		e.markets.add(market("08"));
		e.markets.add(market("09"));
		assertSame(e.markets.get(1), e.getScoreFirstMarket());
		assertSame(e.markets.get(2), e.getTotalGoalsOddEvenMarket());
	}

	static Selection selection(String odds, String openingOdds) {
		Selection s = new Selection();
		s.odds = odds;
		s.openingOdds = openingOdds;
		return s;
	}

	@Test
	public void selectionShowsAndComparesOnlyParsableOdds() {
		// Odds show with two decimals, opening odds inside angle brackets, and missing or
		// non-numeric text as empty: "1.5" reads 1.50, "2" reads <2.00>.
		assertEquals("1.50", selection("1.5", null).getDisplayOdds());
		assertEquals("<2.00>", selection(null, "2").getDisplayOpeningOdds());
		assertEquals("", selection(null, null).getDisplayOdds());
		assertEquals("", selection("n/a", "n/a").getDisplayOdds());
		assertEquals("", selection("n/a", "n/a").getDisplayOpeningOdds());

		// compareOdds gives 1 when the odds are above the opening price, -1 when below, and 0 when
		// equal in value ("1.5" against "1.50") or when there is no usable opening price.
		assertEquals(1, selection("2.10", "2.00").compareOdds());
		assertEquals(-1, selection("3.30", "3.50").compareOdds());
		assertEquals(0, selection("1.5", "1.50").compareOdds());
		assertEquals(0, selection("1.5", null).compareOdds());
		assertEquals(0, selection("1.5", "n/a").compareOdds());
	}

	@Test
	public void dataIsRefreshedUnlessItsStoredTimeIsRecent() {
		SharedPreferences pref = PrefHelper.getPref(RuntimeEnvironment.getApplication());
		// No stored time means refresh; right after updateRefreshTime it does not.
		assertTrue(PrefHelper.shouldRefreshData(pref, "time", 300));
		PrefHelper.updateRefreshTime(pref, "time");
		assertFalse(PrefHelper.shouldRefreshData(pref, "time", 300));
		// A time an hour (3600000 ms) back is past 300 seconds, and text that DATE_FMT cannot
		// parse also counts as stale.
		PrefHelper.saveString(pref, "time", PrefHelper.DATE_FMT.format(new Date(System.currentTimeMillis() - 3600000)));
		assertTrue(PrefHelper.shouldRefreshData(pref, "time", 300));
		PrefHelper.saveString(pref, "time", "yesterday");
		assertTrue(PrefHelper.shouldRefreshData(pref, "time", 300));
	}
}
