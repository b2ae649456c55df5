/*
 * Small local replacement of the ad-config server that the splash asks, not the real service.
 * Run from the project root with the JDK's single-file launch:
 *   java stubs/adservice/AdService.java [config folder, default stubs/adservice/config]
 * HTTPS on 127.0.0.1:443 with the self-signed certificate in adservice.p12 (adservice.example).
 * A POST of form field "packagename" to /newadservice/com_alrifen_febeighteendown.php answers
 * {"success":1,"data":[entry]}, the entry read on every request from <packagename>.json in the
 * config folder; a package with no file gets {"success":0}; other paths get 404.
 */

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AdService {
    public static void main(String[] args) throws Exception {
        Path folder = Path.of(args.length > 0 ? args[0] : "stubs/adservice/config");
        char[] password = "adservice".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs/adservice/adservice.p12"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            int status = 404;
            String answer = "";
            if (exchange.getRequestURI().getPath().equals("/newadservice/com_alrifen_febeighteendown.php")
                    && exchange.getRequestMethod().equals("POST")) {
                String packageName = "";
                String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String pair : form.split("&")) {
                    String[] field = pair.split("=", 2);
                    if (field.length == 2 && field[0].equals("packagename")) {
                        packageName = URLDecoder.decode(field[1], StandardCharsets.UTF_8);
                    }
                }
                Path config = folder.resolve(packageName + ".json");
                status = 200;
                answer = !packageName.isEmpty() && Files.isRegularFile(config)
                        ? "{\"success\":1,\"data\":[" + Files.readString(config) + "]}"
                        : "{\"success\":0}";
            }
            System.out.println("adservice: " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("adservice: listening on https://127.0.0.1:443, config from " + folder);
    }
}
