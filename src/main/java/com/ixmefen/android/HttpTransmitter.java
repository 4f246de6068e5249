/*
 * Sends tracking payloads and fetches configuration over HTTP, each through a connection
 * instrumented by Firebase Performance Monitoring. Both calls set an optional User-agent and the
 * shared header values before any stream is opened, then read the reply as text and close their
 * streams in finally.
 */
package com.ixmefen.android;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class HttpTransmitter implements Transmitter {
	@Override
	public String send(String uri, String dataPayloadJson) throws IOException {
		if (TrackingManager.getEventListener().isEnabled())
			TrackingManager.getEventListener().onDebug("Transmitting data to " + uri + "; payload=" + dataPayloadJson);
		
		String responseText = null;
		OutputStream out = null;
		InputStream in = null;
		try {
			URL url = new URL(uri);
			URLConnection con = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			
			con.setRequestProperty("Content-Type", "application/octet-stream");
			if (CommonUtils.getIntegrationName() != null)
				con.addRequestProperty("User-agent", CommonUtils.getIntegrationName());
            // Request properties must be set before getOutputStream connects, since URLConnection
            // rejects them once connected.
            addHeaders(con);
			con.setUseCaches(false);
			con.setDoInput(true);
			con.setDoOutput(true);
			con.setAllowUserInteraction(true);
			
			// "UTF8" is Java's alias for the UTF-8 charset.
			byte[] body = dataPayloadJson.getBytes("UTF8");
			out = con.getOutputStream();
			out.write(body);
			
			in = con.getInputStream();
			
			responseText = CommonUtils.readStream(in);
		} finally {
			CommonUtils.closeQuietly(out);
			CommonUtils.closeQuietly(in);
		}
		
		return responseText;
	}
	
	@Override
	public String fetch(String uri) throws IOException {
		if (TrackingManager.getEventListener().isEnabled())
			TrackingManager.getEventListener().onDebug("Config request: " + uri);
		
		String result = null;
		InputStream in = null;
		HttpURLConnection con = null;
		try {
			URL url = new URL(uri);
			con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			if (CommonUtils.getIntegrationName() != null)
				con.addRequestProperty("User-agent", CommonUtils.getIntegrationName());
            addHeaders(con);
			in = con.getInputStream();
			// getInputStream already throws IOException for 4xx and 5xx statuses, so this check
			// only sees other codes, such as 204.
			int responseCode = con.getResponseCode();
			
			if (responseCode == HttpURLConnection.HTTP_OK) {
				result = CommonUtils.readStream(in);
			} else {
				String errorText = null;
				if (con.getErrorStream() != null)
					errorText = CommonUtils.readStream(con.getErrorStream());
				// A non-200 reply becomes an IOException carrying the code and any error body
				// text.
				throw new IOException("Response: " + responseCode + "; " + errorText);
			}
		} finally {
			CommonUtils.closeQuietly(in);
			CommonUtils.disconnectQuietly(con);
		}
		
		return result;
	}

    public static void addHeaders(URLConnection uc) {
        ConcurrentHashMap<String, String> headers = Communicator.getSharedValues();
        // the enumeration returned by keys() is also an Iterator
        for (Iterator<String> objIterator = (Iterator<String>) headers.keys(); objIterator.hasNext(); ) {
            String key = objIterator.next();
            String value = headers.get(key);
            // ConcurrentHashMap holds no null values, but a key removed after the iterator reached
            // it returns null here.
            if (value == null) { continue; }
            // addRequestProperty appends, so a key that is already set, such as User-agent, gets a
            // second value instead of being replaced.
            uc.addRequestProperty(key, value);
        }
    }
}
