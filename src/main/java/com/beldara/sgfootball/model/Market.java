/*
 * Represents one betting market and its selections, and finds the home, away and draw selections
 * by selection number. Which number means which side depends on is1X2Bet. In a 1X2 market home is
 * "01", draw "02" and away "03". Otherwise home is "01", away is "02", and there is no draw.
 */
package com.beldara.sgfootball.model;

import java.util.ArrayList;
import java.util.List;

public class Market {
	
	public static final String WINNER = "CHAMPIONSHIP WINNER";
	public static final String BET_TYPE_WINNER = "20";
	public static final String BET_TYPE_HALF = "02";
	public static final String BET_TYPE_1X2 = "01";
	public static final String BET_1X2 = "1X2";
	public String name;
	public String no;
	public int maxAccumulator = 0;
	public Event event = null;
	public List<Selection> selections = new ArrayList<Selection>();
	
	public boolean isWinnerBet() {
		// A null number yields false instead of throwing.
		return (no !=null)? no.equals(BET_TYPE_WINNER):false;
	}
	
	
	public boolean is1X2Bet() {
		return (no !=null)? no.equals(BET_TYPE_1X2):false;
	}
	
	public Selection getHomeSel() {
		if(selections != null) {
			for (Selection sel :selections) {
				if ("01".equals(sel.no)) {
					return sel;
				}
			}
		}
		return null;
	}
	
	public Selection getAwaySel() {
		if(selections != null) {
			// Away moves to "03" in a 1X2 market because "02" is the draw there.
			boolean is1X2Bet = this.is1X2Bet();
			for (Selection sel :selections) {
				if (is1X2Bet) {
					if ("03".equals(sel.no)) {
						return sel;
					}
				}else {
					if ("02".equals(sel.no)) {
						return sel;
					}
				}
				
			}
		}
		return null;
	}
	
	public Selection getDrawSel() {
		if(selections != null) {
			// Non-1X2 markets always return null here, since they have no draw selection.
			if(this.is1X2Bet()) {
				for (Selection sel :selections) {
					if ("02".equals(sel.no)) {
						return sel;
					}
				}
			}
		}
		return null;
	}

}
