// Part of the stand-in for the Easemob (Hyphenate) IM SDK: the HTTP client of the message relay
// that the app backend stand-in serves in place of the Easemob IM server:
//   GET  /im/relay/login?user=<hxAccount>&token=<token>         -> {"ok": true|false}
//   POST /im/relay/send  (one message, see EMMessage.toRelayJson) -> {"seq": n}
//   GET  /im/relay/poll?user=<hxAccount>&after=<seq>&rooms=a,b   -> {"messages": [... with "seq"]}
// The backend's address is the app's own gateway setting, DomainUtils.gatewayHost (read by
// reflection, so the stand-in builds without the app).
package com.hyphenate.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class EMRelay {
    private EMRelay() {
    }

    static String baseUrl() throws IOException {
        try {
            Class<?> domainUtils = Class.forName("evdavo.taobaibai.net.utils.DomainUtils");
            Object instance = domainUtils.getField("INSTANCE").get(null);
            String host = (String) domainUtils.getMethod("getGatewayHost").invoke(instance);
            if (host == null || host.isEmpty()) throw new IOException("no gateway host set");
            return host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
        } catch (ReflectiveOperationException e) {
            throw new IOException("gateway host unavailable", e);
        }
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject get(String pathAndQuery) throws IOException, JSONException {
        return request("GET", pathAndQuery, null);
    }

    static JSONObject post(String path, JSONObject body) throws IOException, JSONException {
        return request("POST", path, body);
    }

    private static JSONObject request(String method, String path, JSONObject body) throws IOException, JSONException {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        conn.setConnectTimeout(10_000);
        conn.setReadTimeout(15_000);
        conn.setRequestMethod(method);
        if (body != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + method + " " + path);
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
                return new JSONObject(buffer.toString("UTF-8"));
            }
        } finally {
            conn.disconnect();
        }
    }
}
