/*
 * Represents one outcome with its current and opening odds kept as strings. The display getters
 * parse each value to float and format it to two decimals, for example "1.5" to "1.50" and an
 * opening "2" to "<2.00>". compareOdds reports how the current odds moved from the opening odds.
 */
package com.beldara.sgfootball.model;

public class Selection {
	public String no;
	public String name;
	public String odds;
	public String openingOdds;
	
	
	public String getDisplayOdds() {
		String dOdds = "";
		if(odds == null) {
			return dOdds;
		}try {
			
			float fValue = Float.parseFloat(odds);
			// String.format uses the default locale, so the decimal separator can be a comma.
			dOdds = String.format("%.2f", fValue);
		}catch(NumberFormatException e) {
		}
		
		return dOdds;
	}
	
	
	public String getDisplayOpeningOdds() {
		String dOpeningOdds = "";
		if(openingOdds == null) {
			return dOpeningOdds;
		}try {
			
			float fValue = Float.parseFloat(openingOdds);
			dOpeningOdds =String.format("<%.2f>",fValue);
		}catch(NumberFormatException e) {
		}
		
		return dOpeningOdds;
	}
	/*
	 * 1 = increase, 0=equal, -1 = decrease
	 */
	public int compareOdds() {
		
		if(this.openingOdds == null || this.odds == null) {
			return 0;
		}
		try {
			
			float fOdds = Float.parseFloat(odds);
			float fOpeningOdds = Float.parseFloat(openingOdds);
			// Example: odds "1.80" against opening "2.00" gives -1. Missing or unparsable values
			// give 0, the same as equal odds.
			return ((fOdds > fOpeningOdds)? 1: ((fOdds < fOpeningOdds)? -1: 0));
			
		
		}catch(NumberFormatException e) {
			return 0;
		}
	}

}
