// Stand-in for the HTTP client library that feedback was written against, which is not served here.
package http;

public class MediaType {
    final String value;

    private MediaType(String value) {
        this.value = value;
    }

    public static MediaType parse(String value) {
        return new MediaType(value);
    }
}
