package com.melsalia.collector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

// Stand-in for the tracking server: keeps and prints each body, answers 200 with its size (400 if empty).
public class TrackCollector {

	public List<String> bodies = new Vector<String>();
	private HttpServer server;

	// Port 0 takes any free one.
	public TrackCollector(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {

			@Override
			public void handle(HttpExchange exchange) throws IOException {
				byte[] body = exchange.getRequestBody().readAllBytes();
				bodies.add(new String(body, "UTF-8"));
				System.out.println("collector received: " + bodies.get(bodies.size() - 1));
				byte[] reply = ("took " + body.length + " bytes").getBytes();
				exchange.sendResponseHeaders(body.length == 0 ? 400 : 200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			}
		});
		server.start();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}
}
