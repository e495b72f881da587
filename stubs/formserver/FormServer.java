// Stand-in for the feedback form's server, which can't be reached here. It runs on this machine,
// takes URL-encoded form POSTs on any path, prints their decoded fields and keeps them.
// Start: java -cp target/classes formserver.FormServer 8080
package formserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FormServer {
    /** Each form received, its fields in the order sent. */
    public final List<Map<String, String>> forms = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public FormServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::receive);
        server.start();
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void receive(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8),
                    field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + form);
        forms.add(form);
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Form server at " + new FormServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).address());
    }
}
