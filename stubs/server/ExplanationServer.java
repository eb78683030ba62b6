// Stand-in for the explanation-vote server that ExplanationService asks (it cannot be had here).
// Runs and tests reach it through the JVM settings http.proxyHost/http.proxyPort; the URL in the code stays.
// Start: java stubs/server/ExplanationServer.java <port>
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves /explanation/vote.php?question=<no>: each request is a vote for an explanation of that
 * question, and the answer is {"explanation":null,"votes":n} with the question's count so far.
 * A proxied request names the whole URL; only its path and query are read.
 */
public class ExplanationServer {

    private final Map<String, Integer> votes = new HashMap<>();
    private final HttpServer server;

    public ExplanationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/explanation/vote.php", this::vote);
    }

    public static void main(String[] args) throws IOException {
        ExplanationServer explanationServer = new ExplanationServer(Integer.parseInt(args[0]));
        explanationServer.start();
        System.out.println("Explanation votes on port " + explanationServer.getPort());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    private void vote(HttpExchange exchange) throws IOException {
        String question = queryParameter(exchange.getRequestURI().getRawQuery(), "question");
        int status = 400;
        String body = "{\"error\":\"question missing\"}";
        if (question != null) {
            int count;
            synchronized (votes) {
                count = votes.merge(question, 1, Integer::sum);
            }
            status = 200;
            body = "{\"explanation\":null,\"votes\":" + count + "}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String queryParameter(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && parts[0].equals(name) && !parts[1].isEmpty()) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
