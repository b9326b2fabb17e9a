/*
 * Performs one blocking HTTP GET or POST with HttpURLConnection and turns the whole reply body
 * into a JSONObject. Errors are logged under the JSONParser tag and reach the caller only as a
 * null result.
 */
package com.britenia.fun.dtpkrisgethin.internet;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

/**
 * Makes one HTTP request and parses the reply as a JSON object.
 */
public class JSONParser {

    /**
     * GET sends the params as the query, POST as a form. Returns null when the request or the
     * parse fails.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        // Encodes the params as key=value pairs joined by &. An empty list gives an empty string,
        // and a GET then uses the URL unchanged.
        String query = URLEncodedUtils.format(params, "UTF-8");
        // The literal comes first, so a null method is a GET, as is any spelling other than
        // exactly POST, such as "post".
        boolean post = "POST".equals(method);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(post || query.isEmpty() ? url : url + "?" + query).openConnection();
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.getBytes("UTF-8"));
                out.close();
            }
            InputStream in = connection.getInputStream();
            // The \\A delimiter makes next() return the whole stream as one token. An empty body
            // yields "", which JSONObject rejects with a JSONException, so the method returns
            // null.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String json = scanner.hasNext() ? scanner.next() : "";
            in.close();
            connection.disconnect();
            return new JSONObject(json);
        } catch (IOException | JSONException e) {
            Log.e("JSONParser", "Request to " + url + " failed: " + e);
            return null;
        }
    }
}
