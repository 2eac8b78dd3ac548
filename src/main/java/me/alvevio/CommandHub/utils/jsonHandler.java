/*
 * Turns a map of items into a URL-encoded form, posts it to the configured service address with
 * the API key appended, and returns the JSON object it answers as a map of strings. Each call
 * reads the static CHConf settings afresh, and any failure is logged and yields an empty map.
 */
package me.alvevio.CommandHub.utils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import me.alvevio.CommandHub.CHConf;
import me.alvevio.CommandHub.CHLogger;
import me.alvevio.CommandHub.CommandHub;

import org.json.JSONObject;
import org.json.JSONTokener;

public class jsonHandler {

	public jsonHandler(CommandHub plugin) {
	}

	/**
	 * Posts the items to the ban-list service under the API key and returns the fields of its
	 * answer; empty when the service is off or can't be reached.
	 */
	public HashMap<String, String> mainRequest(HashMap<String, String> items) {
		HashMap<String, String> response = new HashMap<String, String>();
		if (!CHConf.useMCBans) {
			return response;
		}
		StringBuilder data = new StringBuilder();
		for (Map.Entry<String, String> item : items.entrySet()) {
			// A null key or value throws here, before the try, so the caller gets that exception.
			data.append(data.length() == 0 ? "" : "&").append(URLEncoder.encode(item.getKey(), StandardCharsets.UTF_8));
			data.append("=").append(URLEncoder.encode(item.getValue(), StandardCharsets.UTF_8));
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(CHConf.MCBansApiUrl + CHConf.MCBansApiKey).openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(data.toString().getBytes(StandardCharsets.UTF_8));
			}
			JSONObject json = new JSONObject(new JSONTokener(connection.getInputStream()));
			for (String key : json.keySet()) {
				// Every value becomes its JSON text, so a number such as altCount 2 comes back as
				// "2".
				response.put(key, json.get(key).toString());
			}
		} catch (Exception e) {
			CHLogger.warning("The ban-list service could not be reached: " + e);
		}
		return response;
	}
}
