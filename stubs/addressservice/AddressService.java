/*
 * Stand-in for the maker's address service, which cannot be had here. It listens on 127.0.0.1
 * only: a POST to /IP_Service/services/address_list.php with the form fields app_name, version
 * and tag is answered {"status":1,"address":"..."} from its own table of tags, built on its own
 * base URL, or {"status":0} for an unknown tag; each address it hands out serves a plain page.
 * Start: java stubs/addressservice/AddressService.java [port]   (default 8765)
 */
package addressservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AddressService {

    public static final String PATH = "/IP_Service/services/address_list.php";

    /** The tags it knows and the page each one is sent to. */
    static final String[] TAGS = {"comment", "news"};

    private final HttpServer server;

    /** Starts the service on 127.0.0.1 at port (0: any free port). */
    public AddressService(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::answer);
        for (String tag : TAGS)
            server.createContext("/" + tag, exchange -> send(exchange, "text/html",
                    "<html><body><h1>" + tag + "</h1></body></html>"));
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The service's own URL, for the app's Address_Service_URL setting. */
    public String serviceUrl() {
        return baseUrl() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2)
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        String tag = form.getOrDefault("tag", "");
        String json = "{\"status\":0}";
        for (String known : TAGS)
            if (known.equals(tag) && "POST".equals(exchange.getRequestMethod()))
                json = "{\"status\":1,\"address\":\"" + baseUrl() + "/" + known + "\"}";
        send(exchange, "application/json", json);
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        AddressService service = new AddressService(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("address service at " + service.serviceUrl());
    }
}
