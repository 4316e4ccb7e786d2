/*
 * Keeps strings in one private preferences file and uses them to record when data was last
 * fetched. updateRefreshTime stores the current time under a key as yyyyMMddHHmm text.
 * shouldRefreshData reads that key back and compares it with now, so both calls must use the same
 * key.
 */
package com.beldara.sgfootball.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrefHelper {
	public static final String APP_PREF = "appPref";
	public static final String APP_CACHE_KEY = "appCache";
	public static final String BLANK = "";
	public static final SimpleDateFormat DATE_FMT = new SimpleDateFormat("yyyyMMddHHmm");

	public static SharedPreferences getPref(Context appContext) {
		return appContext.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
	}
	
	public static void saveString(SharedPreferences pref, String key, String val) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, val);
		// commit writes synchronously, so the value is stored before the method returns.
		editor.commit();
	}
	
	public static String getValueForKey(SharedPreferences pref, String key) {
		return pref.getString(key, BLANK);
	}
	
	public static void updateRefreshTime(SharedPreferences pref, String key) {
		Date now = new Date();
		saveString(pref, key, DATE_FMT.format(now));
	}
	
	/**
	 * The interval is in seconds, and a missing, blank or unparsable value asks for a refresh.
	 * Example: stored 12:00 and now 12:05:30 give a diff of 330.0, which is false for an interval
	 * of 600 and true for 300. Only minutes are stored, so the measured age can exceed the real
	 * one by up to 59 seconds.
	 */
	public static boolean shouldRefreshData(SharedPreferences pref, String key, double cacheTimeInterval) {
		String val = getValueForKey(pref, key).trim();
		if (val.length() > 0) {
			Date storeDate = null;
			try {
				storeDate = DATE_FMT.parse(val);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (storeDate != null) {
				long timeInMillis = storeDate.getTime();
				long nowInMillis = new Date().getTime();
				double diff = (nowInMillis - timeInMillis) / 1000.0;
				return (diff > cacheTimeInterval);
			}
		}
		return true;
	}
}
