/*
 * Stand-in for the odds web service that WebserviceHelper calls, which can't be reached from here.
 * It serves GET <base>/event-list and GET <base>/events/{id} from a JSON data file, on the JDK's
 * HTTP server alone, and is not the real service. Run it by itself with
 *   java stubs/OddsServer.java [port] [data file]
 * and point WebserviceHelper.BASE_URL at http://127.0.0.1:<port>; the tests start it in-process.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OddsServer {
	/** Requests answered since the start, so that a caller can tell a cached start from a fetch. */
	public static volatile int requests = 0;

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
				Path.of(args.length > 1 ? args[1] : "stubs/odds.json"));
	}

	/** Starts serving on 127.0.0.1; port 0 takes a free one. The data file is read on each request. */
	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, data));
		server.start();
		System.out.println("odds stub: listening on http://127.0.0.1:" + server.getAddress().getPort());
		return server;
	}

	@SuppressWarnings("unchecked")
	static void answer(HttpExchange exchange, Path data) throws IOException {
		requests++;
		String path = exchange.getRequestURI().getPath();
		System.out.println("odds stub: GET " + exchange.getRequestURI());
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		List<Object> events = (List<Object>) ((Map<String, Object>) new Json(Files.readString(data)).value()).get("events");
		List<Object> found = new ArrayList<>();
		if (path.endsWith("/event-list")) {
			List<String> allowed = list(query.get("allowedEventSorts"));
			List<String> excluded = list(query.get("excludedEventSorts"));
			for (Object e : events) {
				Map<String, Object> event = (Map<String, Object>) e;
				if (allowed != null && !allowed.contains(event.get("eventSort")))
					continue;
				if (excluded != null && excluded.contains(event.get("eventSort")))
					continue;
				if ("true".equals(query.get("activeEventsOnly")) && !Boolean.TRUE.equals(event.get("isActive")))
					continue;
				found.add(event);
			}
			if ("startTime".equals(query.get("maxEventsOrder")))
				found.sort((a, b) -> ((String) ((Map<String, Object>) a).get("startTime"))
						.compareTo((String) ((Map<String, Object>) b).get("startTime")));
			if (query.containsKey("maxEvents"))
				found = new ArrayList<>(found.subList(0, Math.min(found.size(), Integer.parseInt(query.get("maxEvents")))));
		} else if (path.matches(".*/events/[^/]+")) {
			String id = path.substring(path.lastIndexOf('/') + 1);
			for (Object e : events)
				if (id.equals(((Map<String, Object>) e).get("id")))
					found.add(e);
		}
		if (found.isEmpty() && !path.endsWith("/event-list")) {
			send(exchange, 404, "{\"error\":\"not found\"}");
			return;
		}
		for (Object e : found) {
			List<Object> markets = (List<Object>) ((Map<String, Object>) e).get("markets");
			if (query.containsKey("maxMarkets") && markets.size() > Integer.parseInt(query.get("maxMarkets")))
				markets.subList(Integer.parseInt(query.get("maxMarkets")), markets.size()).clear();
			// Opening prices come back only when the price history is asked for.
			if (!"TRUE".equals(query.get("priceHistory")))
				for (Object m : markets)
					for (Object o : (List<Object>) ((Map<String, Object>) m).get("outcomes"))
						((Map<String, Object>) o).remove("historicPrices");
		}
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("events", found);
		StringBuilder body = new StringBuilder();
		Json.write(answer, body);
		send(exchange, 200, body.toString());
	}

	static List<String> list(String commaSeparated) {
		return commaSeparated == null ? null : Arrays.asList(commaSeparated.split(","));
	}

	static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** Just enough JSON for the data file: objects keep their order, numbers keep their text. */
	static class Json {
		final String s;
		int i;

		Json(String s) {
			this.s = s;
		}

		Object value() {
			skip();
			char c = s.charAt(i);
			if (c == '{' || c == '[') {
				boolean object = c == '{';
				Map<String, Object> map = new LinkedHashMap<>();
				List<Object> list = new ArrayList<>();
				i++;
				skip();
				if (s.charAt(i) == (object ? '}' : ']')) {
					i++;
				} else {
					do {
						if (object) {
							String key = (String) value();
							skip();
							i++; // ':'
							map.put(key, value());
						} else {
							list.add(value());
						}
						skip();
					} while (s.charAt(i++) == ',');
				}
				return object ? map : list;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char d = s.charAt(i);
					if (d == '\\') {
						d = s.charAt(++i);
						if (d == 'u') {
							d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
							i += 4;
						} else if ("bfnrt".indexOf(d) >= 0) {
							d = "\b\f\n\r\t".charAt("bfnrt".indexOf(d));
						}
					}
					b.append(d);
				}
				i++;
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0)
				i++;
			String word = s.substring(start, i);
			return word.equals("null") ? null
					: word.equals("true") || word.equals("false") ? (Object) Boolean.valueOf(word) : new BigDecimal(word);
		}

		void skip() {
			while (Character.isWhitespace(s.charAt(i)))
				i++;
		}

		@SuppressWarnings("unchecked")
		static void write(Object v, StringBuilder b) {
			if (v instanceof Map || v instanceof List) {
				boolean object = v instanceof Map;
				b.append(object ? '{' : '[');
				String sep = "";
				for (Object item : object ? ((Map<String, Object>) v).entrySet() : (List<Object>) v) {
					b.append(sep);
					sep = ",";
					if (object) {
						write(((Map.Entry<String, Object>) item).getKey(), b);
						b.append(':');
						item = ((Map.Entry<String, Object>) item).getValue();
					}
					write(item, b);
				}
				b.append(object ? '}' : ']');
			} else if (v instanceof String) {
				b.append('"');
				for (char c : ((String) v).toCharArray())
					b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
				b.append('"');
			} else {
				b.append(v);
			}
		}
	}
}
