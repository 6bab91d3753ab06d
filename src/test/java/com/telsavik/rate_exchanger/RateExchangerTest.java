/*
 * Tests the exchanger against a local price server started once in a child JVM on port 8099; setup
 * waits for its first printed byte, which comes after the server starts, then points oanda.url at
 * it.
 */
package com.telsavik.rate_exchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class RateExchangerTest {

	static Process stream;

	@BeforeClass
	public static void startStream() throws Exception {
		stream = new ProcessBuilder("java", "stubs/PriceStream.java", "8099").start();
		stream.getInputStream().read();
		System.setProperty("oanda.url", "http://localhost:8099");
	}

	@AfterClass
	public static void stopStream() {
		stream.destroy();
	}

	@Test
	public void testPrintsRate() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		test.main(null);
		// The server divides per-dollar values: USD_JPY gives 150.0 / 1.0 = 150.0.
		assertEquals("[[\"USD_JPY\",\"150.0\"]]\n", printed.toString());
	}

	@Test
	public void getRateRefusesUnknownCurrency() throws Exception {
		// XYZ has no per-dollar value, so the server answers 400.
		assertNull(new RateExchanger().getRate("USD_XYZ"));
	}
}
