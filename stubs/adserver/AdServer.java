/*
 * Stand-in for the app's ad server (the manager hosts of UrlUtil), which cannot be had here: an
 * HTTPS server on 127.0.0.1:443 serving JSON files from a data folder. GET <path> answers the file
 * <data dir><path>.json, GET <path>?type=T the file <data dir><path>/T.json, 404 when it is
 * missing. Its key store is target/adserver.p12, made by the build; stubs/hosts points the hosts
 * here. Run: java stubs/adserver/AdServer.java <data dir>
 */
package adserver;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdServer {

    public static HttpsServer start(File dataDir) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/adserver.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            File file = query != null && query.startsWith("type=")
                    ? new File(dataDir, path + "/" + query.substring("type=".length()) + ".json")
                    : new File(dataDir, path + ".json");
            System.out.println("AdServer GET " + exchange.getRequestURI() + " -> " + file);
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start(new File(args[0]));
        System.out.println("AdServer serving " + args[0] + " on https://127.0.0.1:443");
    }
}
