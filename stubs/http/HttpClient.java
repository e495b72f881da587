// Stand-in for the HTTP client library that feedback was written against, which is not served here.
// It really sends, with java.net.HttpURLConnection. The system property http.redirect (for example
// http://127.0.0.1:8080) sends every request to that address instead of its own host, same path.
package http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {
    public Call newCall(HttpRequest request) {
        return new Call(request);
    }

    public static class Call {
        private final HttpRequest request;

        Call(HttpRequest request) {
            this.request = request;
        }

        /** Sends the request and gives the response code; IOException when it can't be sent. */
        public int execute() throws IOException {
            URL url = new URL(request.url);
            String redirect = System.getProperty("http.redirect");
            if (redirect != null) {
                url = new URL(redirect + url.getFile());
            }
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (request.body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", request.body.contentType.value);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(request.body.content);
                    }
                }
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        }
    }
}
