// Stand-in of the ban-list web service that CommandHub's ban.MCBans.* settings point at: a small
// HTTP server on 127.0.0.1 that keeps its bans in memory; a ban also refuses other names from the
// banned player's IP. A request is a form POST to <ban.MCBans.apiUrl><apikey> with an "exec"
// field; the answer is a JSON object.
// Start: java -cp server-standin-1.0.jar banlist.BanListService <port>
package banlist;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BanListService {
	private record Ban(String reason, String admin, String status, String ip) {
	}

	private final Map<String, Ban> bans = new HashMap<String, Ban>();
	private final Map<String, Set<String>> namesByIp = new HashMap<String, Set<String>>();
	private final HttpServer server;

	public BanListService(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		BanListService service = new BanListService(Integer.parseInt(args[0]));
		System.out.println("Ban-list service on http://127.0.0.1:" + service.getPort() + "/");
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> items = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] parts = pair.split("=", 2);
			items.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length < 2 ? "" : URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
		}
		StringBuilder json = new StringBuilder();
		for (Map.Entry<String, Object> field : answer(path.substring(path.lastIndexOf('/') + 1), items).entrySet()) {
			json.append(json.length() == 0 ? "{" : ",").append(quote(field.getKey())).append(":");
			json.append(field.getValue() instanceof Number ? field.getValue() : quote(field.getValue().toString()));
		}
		byte[] body = json.append("}").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private synchronized Map<String, Object> answer(String apiKey, Map<String, String> items) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		String exec = apiKey.isEmpty() ? "" : items.getOrDefault("exec", "");
		String player = items.getOrDefault("player", "");
		switch (exec) {
		case "localBan", "globalBan" -> {
			if (bans.containsKey(player.toLowerCase())) {
				answer.put("result", "a");
			} else {
				bans.put(player.toLowerCase(), new Ban(items.get("reason"), items.get("admin"), exec.equals("localBan") ? "l" : "g", items.getOrDefault("playerip", "")));
				answer.put("result", "y");
			}
		}
		case "unBan" -> answer.put("result", bans.remove(player.toLowerCase()) != null ? "y" : "n");
		case "playerConnect" -> {
			Set<String> names = namesByIp.computeIfAbsent(items.getOrDefault("playerip", ""), ip -> new TreeSet<String>(String.CASE_INSENSITIVE_ORDER));
			names.add(player);
			List<String> alts = new ArrayList<String>(names);
			alts.removeIf(player::equalsIgnoreCase);
			Ban ban = bans.get(player.toLowerCase());
			for (Ban other : bans.values()) {
				if (ban == null && other.ip().equals(items.getOrDefault("playerip", ""))) {
					ban = new Ban(other.reason(), other.admin(), "i", other.ip());
				}
			}
			answer.put("banStatus", ban == null ? "n" : ban.status());
			if (ban != null) {
				answer.put("banReason", ban.reason());
			}
			answer.put("altList", String.join(",", alts));
			answer.put("altCount", alts.size());
		}
		default -> answer.put("result", "e");
		}
		return answer;
	}
}
