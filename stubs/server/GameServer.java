// Stand-in for the game server, not rebuilt here: it takes the login POST on
// 127.0.0.1 port 80 and answers with the form that it received.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class GameServer {

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/GameServer/ht91LoginServlet", exchange -> {
			byte[] form = exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, form.length);
			exchange.getResponseBody().write(form);
			exchange.close();
		});
		server.start();
		return server;
	}

}
