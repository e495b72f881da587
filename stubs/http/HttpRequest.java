// Stand-in for the HTTP client library that feedback was written against, which is not served here.
package http;

public class HttpRequest {
    final String url;
    final RequestBody body;

    private HttpRequest(String url, RequestBody body) {
        this.url = url;
        this.body = body;
    }

    public static class Builder {
        private String url;
        private RequestBody body;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder post(RequestBody body) {
            this.body = body;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(url, body);
        }
    }
}
