// Stand-in for OANDA's sandbox price stream, which is gone: java stubs/PriceStream.java PORT
import java.net.InetSocketAddress;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class PriceStream {
	static Map<String, Double> perDollar = Map.of("USD", 1.0, "EUR", 0.9, "GBP", 0.8, "JPY", 150.0);

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
		server.createContext("/v1/prices", exchange -> {
			String line = "";
			try {
				for (String instrument : exchange.getRequestURI().getQuery().replace("instruments=", "").split(",")) {
					String[] pair = instrument.split("_");
					line += ",[\"" + instrument + "\",\"" + perDollar.get(pair[1]) / perDollar.get(pair[0]) + "\"]";
				}
				exchange.sendResponseHeaders(200, 0);
				exchange.getResponseBody().write(("[" + line.substring(1) + "]\n").getBytes());
			} catch (RuntimeException e) {
				exchange.sendResponseHeaders(400, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("listening on " + args[0]);
	}
}
