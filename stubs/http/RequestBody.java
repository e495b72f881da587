// Stand-in for the HTTP client library that feedback was written against, which is not served here.
package http;

import java.nio.charset.StandardCharsets;

public class RequestBody {
    final MediaType contentType;
    final byte[] content;

    private RequestBody(MediaType contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    /** The text is sent as UTF-8, the charset that feedback's media type names. */
    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(contentType, content.getBytes(StandardCharsets.UTF_8));
    }
}
