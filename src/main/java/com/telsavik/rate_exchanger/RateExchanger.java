/*
 * Fetches current prices for the given instruments with an HTTP GET and decodes the response's
 * first line into a two-dimensional string array. The base URL comes from the oanda.url system
 * property, defaulting to the sandbox host. The result is null unless the status is 200 and a body
 * is present.
 */
package com.telsavik.rate_exchanger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import net.arnx.jsonic.JSON;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public class RateExchanger {

	public String[][] getRate(String instruments) throws ClientProtocolException, IOException{

		String [][] tick = null;

		DefaultHttpClient httpClient = new DefaultHttpClient();

		try {
			// The instruments string is appended to the query as given, without URL encoding.
			HttpUriRequest httpGet = new HttpGet(System.getProperty("oanda.url", "http://stream-sandbox.oanda.com") + "/v1/prices?instruments="+ instruments);
			HttpResponse resp = httpClient.execute(httpGet);
			HttpEntity entity = resp.getEntity();

			if(resp.getStatusLine().getStatusCode() == 200 && entity != null){
				InputStream content = entity.getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(content));

				// only the first line of the response is decoded
				tick = JSON.decode(br.readLine(), String[][].class);
			}
		} finally {
			// This runs even when execute or decoding throws, so each call creates and shuts down
			// its own client.
			httpClient.getConnectionManager().shutdown();
		}
		return tick;
	}
}
