/*
 * Fetches odds from a REST service and turns its JSON reply into Event, Market and Selection
 * objects. Each of the four request methods builds a URL on BASE_URL, runs a blocking OkHttp call
 * and returns the body text. They return null when the call throws an IOException. parseSportsJson
 * takes such a body, null included, and builds the event list, with private helpers pulling one
 * code or price out of a JSON object. Because the calls block, Android requires them to run off
 * the main thread.
 */
package com.beldara.sgfootball.helper;

import com.beldara.sgfootball.model.Event;
import com.beldara.sgfootball.model.Market;
import com.beldara.sgfootball.model.Selection;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebserviceHelper {
	public static final int WS_TIME_OUT = 120000;
	/**
	 * The odds service's address, which all four requests share.
	 */
	public static String BASE_URL = "https://online.singaporepools.com/sportsbook/rest-api";
	
	/**
	 * Reads the stream as UTF-8 in chunks of 1024 chars until read returns a count of zero or
	 * less, then returns all the text collected. Closing the stream is left to the caller.
	 */
	private static String readStream(InputStream inputStream) throws IOException {
		StringWriter responseWriter = new StringWriter();
		char[] buf = new char[1024];
		int count;
		InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
		while ((count = inputStreamReader.read(buf)) > 0) {
			responseWriter.write(buf, 0, count);
		}
		responseWriter.flush();
		responseWriter.close();
		return responseWriter.getBuffer().toString();
	}
	
	/**
	 * Returns the id of the first external key whose provider equals the value compared below. It
	 * returns null when externalKeys is absent or no key matches. A key lacking id or provider
	 * throws JSONException, which ends parsing of the whole reply.
	 */
	private static String getCode(JSONObject jsonObject) throws JSONException {
		JSONArray extKeysJsonArr = jsonObject.optJSONArray("externalKeys");
		if (extKeysJsonArr != null) {
			for (int j = 0; j < extKeysJsonArr.length(); j++) {
				JSONObject keyObj = extKeysJsonArr.getJSONObject(j);
				String keyId = keyObj.getString("id");
				String provider = keyObj.getString("provider");
				if (provider.equals("RETAIL_IDS.RETAIL_IDS")) {
					return keyId;
				}
			}
			return null;
		} else {
			return null;
		}
	}
	
	/**
	 * Takes the decimal text of the first entry in prices. A reply without a prices array throws
	 * JSONException and ends the parse.
	 */
	private static String getOdds(JSONObject jsonObject) throws JSONException {
		JSONArray prices = jsonObject.getJSONArray("prices");
		for (int j = 0; j < prices.length(); j++) {
			String odds = prices.getJSONObject(j).optString("decimal");
			if (odds != null) {
				return odds;
			}
		}
		return null;
	}
	
	/**
	 * Scans historicPrices for the first entry flagged isOpening and returns its decimal text. It
	 * returns null when the array is absent or no entry is flagged.
	 */
	private static String getHistoricalOdds(JSONObject jsonObject) throws JSONException {
		JSONArray prices = jsonObject.optJSONArray("historicPrices");
		if (prices == null) {
			return null;
		}
		for (int j = 0; j < prices.length(); j++) {
			JSONObject obj = prices.getJSONObject(j);
			boolean isOpening = obj.optBoolean("isOpening", false);
			if (isOpening) {
				String odds = obj.optString("decimal");
				if (odds != null) {
					return odds;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns an empty list for null input. At the first JSONException parsing stops and only the
	 * events already completed are returned, so a malformed event drops itself and every event
	 * after it. Leagues starting with "Motor Racing" are skipped, and only active markets are
	 * kept. Each market points back to its event, and selections keep the reply's order.
	 */
	public static List<Event> parseSportsJson(String json) {
		ArrayList<Event> events = new ArrayList<Event>();
		if (json != null) {
			try {
				JSONObject obj = new JSONObject(json);
				JSONArray eventsJson = obj.getJSONArray("events");
				int length = eventsJson.length();
				for (int i = 0; i < length; i++) {
					JSONObject eventJson = eventsJson.getJSONObject(i);
					String league = eventJson.getJSONObject("type").getString("name").trim();
					if (league != null && league.startsWith("Motor Racing")) {
						continue;
					}
					Event event = new Event();
					event.id = eventJson.getString("id");
					event.name = eventJson.getString("name");
					event.date = eventJson.getString("startTime");
					event.venue = eventJson.getString("venue");
					event.isActive = eventJson.getBoolean("isActive");
					event.status = eventJson.getString("eventStatusCode");
					event.isLiveBettingAvailable = eventJson.optBoolean("isLiveBettingAvailable", false);
					event.league = league;
					event.no = getCode(eventJson);
					JSONObject teamJson = eventJson.optJSONObject("teams");
					if (teamJson != null) {
						event.home = teamJson.getString("homeTeam");
						event.away = teamJson.getString("awayTeam");
					}
					event.statsUrl = eventJson.optString("externalStatisticsUrl");
					// markets is required, while teams and externalStatisticsUrl are optional.
					// Once teams is present, both of its team names are required.
					JSONArray marketsJsonArr = eventJson.getJSONArray("markets");
					for (int j = 0; j < marketsJsonArr.length(); j++) {
						JSONObject marketJson = marketsJsonArr.getJSONObject(j);
						boolean isActive = marketJson.getBoolean("isActive");
						if (isActive) {
							Market market = new Market();
							market.name = marketJson.getString("name");
							market.no = getCode(marketJson);
							// A missing maxAccumulator becomes 0, which MatchAdapter shows as no
							// multiples because it tests for more than 1.
							market.maxAccumulator = marketJson.optInt("maxAccumulator", 0);
							JSONArray outcomesJson = marketJson.getJSONArray("outcomes");
							for (int outcomeIndex = 0; outcomeIndex < outcomesJson.length(); outcomeIndex++) {
								JSONObject outcomeJson = outcomesJson.getJSONObject(outcomeIndex);
								Selection sel = new Selection();
								sel.name = outcomeJson.getString("name");
								sel.no = getCode(outcomeJson);
								sel.odds = getOdds(outcomeJson);
								sel.openingOdds = getHistoricalOdds(outcomeJson);
								market.selections.add(sel);
							}
							market.event = event;
							event.markets.add(market);
						}
					}
					events.add(event);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return events;
	}
	
	public static String getLatestOddsWS(int maxMarkets) {
		// maxMarkets fills the first %d and the current time in milliseconds the second. %%
		// becomes a single %, keeping the encoded sequence in the query intact.
		String template = BASE_URL + "/event-list?hierarchyId=3&eventStarted=false&activeEventsOnly=true&maxEvents=1000&maxEventsOrder=startTime&maxMarkets=%d&maxMarketsOrder=displayOrder&futureEventsOnly=true&excludedEventSorts=TNMT%%3ASPCL&t=%d";
		String url = String.format(template, maxMarkets, new Date().getTime());
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(url).build();
		String body = null;
		try {
			// execute blocks until the reply arrives. An IOException is printed and null returned,
			// so callers must handle a null body.
			body = client.newCall(request).execute().body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}
	
	public static String getSingleEventOddsWS(String eventId) {
		// The event id is placed in the path as given, followed by the current time in
		// milliseconds.
		String template = BASE_URL + "/events/%s?language=en-gb&t=%d";
		String url = String.format(template, eventId, new Date().getTime());
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(url).build();
		String body = null;
		try {
			body = client.newCall(request).execute().body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}
	
	public static String getSingleEventOpeningOddsWS(String eventId) {
		// Same request as getSingleEventOddsWS with priceHistory=TRUE added, the reply that
		// getHistoricalOdds reads opening prices from.
		String template = BASE_URL + "/events/%s?language=en-gb&priceHistory=TRUE&t=%d";
		String url = String.format(template, eventId, new Date().getTime());
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(url).build();
		String body = null;
		try {
			body = client.newCall(request).execute().body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}
	
	public static String getSpecialOddsWS() {
		// Asks for up to 100 events of the one sort that getLatestOddsWS excludes, ordered by
		// display order. Only the time stamp fills a placeholder.
		String template = BASE_URL + "/event-list?eventStarted=false&activeEventsOnly=true&allowedEventSorts=TNMT%%3ASPCL&maxEvents=100&maxEventsOrder=displayOrder&futureEventsOnly=true&language=en-gb&t=%d";
		String url = String.format(template, new Date().getTime());
		OkHttpClient client = new OkHttpClient();
		Request request = new Request.Builder().url(url).build();
		String body = null;
		try {
			body = client.newCall(request).execute().body().string();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return body;
	}
}
