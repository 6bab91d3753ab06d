/*
 * Command-line check that requests the USD_JPY rate and prints the result re-encoded as JSON,
 * printing a stack trace on protocol or I/O failure.
 */
package com.telsavik.rate_exchanger;

import java.io.IOException;

import net.arnx.jsonic.JSON;

import org.apache.http.client.ClientProtocolException;

public class test {
	public static void main(String arg[]){
		String instruments="USD_JPY";

		RateExchanger exchanger = new RateExchanger();
		try {
			System.out.println(JSON.encode(exchanger.getRate(instruments)));
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
