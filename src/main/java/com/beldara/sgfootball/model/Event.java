/*
 * Holds one match's details as strings, plus its list of markets, and turns the stored date into
 * display text. Both date getters parse `date` with the shared input pattern and reformat it. Text
 * that does not parse yields an empty string. Each market getter scans `markets` in list order and
 * returns the first match, or null when none matches or the list is null.
 */
package com.beldara.sgfootball.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Event {
	/**
	 * The trailing Z takes a numeric offset such as +0800, so an offset written with a colon fails
	 * to parse here.
	 */
	public static final SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	public static final SimpleDateFormat fullMatchDateDisplayFmt = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a");
	/**
	 * The embedded newline puts day-month on one line and the time on the next.
	 */
	public static final SimpleDateFormat matchDateDisplayFmt = new SimpleDateFormat("dd MMM\nhh:mm a");
	public static final String OPEN = "open";
	/**
	 * isOpen returns this flag; the status field is not consulted.
	 */
	public boolean isActive = true;
	public String away;
	public String date;
	public String home;
	public String id;
	public String no;
	public String league;
	public String name;
	public String statsUrl = "";
	public String status;
	public String venue;
	public boolean isLiveBettingAvailable = false;
	
	
	public List<Market> markets = new ArrayList<Market>();
	
	public boolean isOpen() {
		return isActive;
	}
	
	public String getFullDisplayMatchDate() {
		String displayTime = "";
		try {
			Date time = dateFmt.parse(this.date);
			displayTime = fullMatchDateDisplayFmt.format(time);
		}catch(ParseException e) {}
		return displayTime;
	}
	
	public String getDisplayMatchDate() {
		String displayTime = "";
		try {
			Date time = dateFmt.parse(this.date);
			displayTime = matchDateDisplayFmt.format(time);
		}catch(ParseException e) {}
		return displayTime;
	}
	
	public Market getHalfGoalMarket() {
		if(this.markets !=null) {
			for (Market m : this.markets) {
				// Matched by exact, case-sensitive name, unlike the number-based lookups below.
				if(m.name.equals("1/2 Goal")) {
					return m;
				}
			}
		}
		return null;
	}
	
	public Market get1X2Market() {
		if(this.markets !=null) {
			for (Market m : this.markets) {
				if(m.name.equals(Market.BET_1X2)) {
					return m;
				}
			}
		}
		return null;
	}
	
	public Market getScoreFirstMarket() {
		if(this.markets !=null) {
			for (Market m : this.markets) {
				// Selected by market number rather than name; if several markets share it, the
				// earliest in the list wins.
				if("08".equals(m.no)) {
					return m;
				}
			}
		}
		return null;
	}
	
	public Market getTotalGoalsOddEvenMarket() {
		if(this.markets !=null) {
			for (Market m : this.markets) {
				if("09".equals(m.no)) {
					return m;
				}
			}
		}
		return null;
	}

}
