/*
 * Builds a Firebase Cloud Messaging JSON payload from an optional notification object, optional
 * data object and a target, then POSTs it over HTTP and prints the reply. Callers set notify, data
 * and topic through the setters first; sendToDevices and sendToAllDevices then hand the tokens (or
 * null) to createMessageAsJson, whose string goes to doSend. Exceptions from either step are
 * printed, not thrown.
 */
package com.am.ge.push;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushNotificationSubmit {
	/**
	 * The endpoint can be overridden with the fcm.url system property.
	 */
	final String fcmUrl = System.getProperty("fcm.url", "https://fcm.googleapis.com/fcm/send");
	String serverKey;
	JSONObject notify;
	JSONObject data;
	String topic;

	public static void main(String[] args) {
   String serverKey="AAAAi-..............";
   PushNotificationSubmit fcm=new PushNotificationSubmit(serverKey);
   fcm.sendToDevices(null);
	}
	
	public PushNotificationSubmit(String serverKey) {
		this.serverKey = serverKey;
	}
	public JSONObject getNotify() {
		return notify;
	}
	public void setNotify(JSONObject notify) {
		this.notify = notify;
	}
	public JSONObject getData() {
		return data;
	}
	public void setData(JSONObject data) {
		this.data = data;
	}
	public String getTopic() {
		return topic;
	}
	public void setTopic(String to) {
		this.topic = to;
	}
	
	public void sendToDevices(List<String> deviceTokens) {
		try {
			doSend(createMessageAsJson(deviceTokens));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sendToAllDevices() {
		try {
			doSend(createMessageAsJson(null));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Routing rule: a non-null list targets devices by token, while null targets a topic. For
	 * example, null with topic "news" gives "to":"/topics/news", and null with no topic gives
	 * "/topics/all".
	 */
	private String createMessageAsJson(List<String> deviceTokens) {
		JSONObject jsonBody = new JSONObject();
		try {
			if (this.notify != null)
				jsonBody.put("notification", notify);
			if (this.data != null)
				jsonBody.put("data", data);
			if (deviceTokens != null) {
				// An empty list adds neither registration_ids nor to, so the body carries no
				// target at all.
				if (deviceTokens.size() > 0) {
					JSONArray registration_ids = new JSONArray();
					for (int i = 0; i < deviceTokens.size(); i++)
						registration_ids.put(deviceTokens.get(i));
					jsonBody.put("registration_ids", registration_ids);
				}
			} else {
				if (topic != null)
					jsonBody.put("to", "/topics/" + topic);
				else
					jsonBody.put("to", "/topics/all");
			}
			return jsonBody.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	private void doSend(String jsonBody) throws Exception {
		URL url = new URL(fcmUrl);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();

		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json; utf-8");
		// The server key is sent in the form "key=<serverKey>".
		conn.setRequestProperty("Authorization", "key=" + this.serverKey);
		conn.setDoOutput(true);

		try (OutputStream os = conn.getOutputStream()) {
			byte[] input = jsonBody.getBytes("utf-8");
			os.write(input, 0, input.length);
		}

		// Reading the input stream completes the request; response lines are trimmed and joined
		// with no separator before printing.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"))) {
			StringBuilder response = new StringBuilder();
			String responseLine = null;
			while ((responseLine = br.readLine()) != null) {
				response.append(responseLine.trim());
			}
			System.out.println(response);
		}
	}
}
