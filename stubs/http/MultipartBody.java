// Stand-in for the bundled OkHttp multipart body under its obfuscated name: holds OkHttp's own.
package http;

import okhttp3.MediaType;

public class MultipartBody {
    public static final MediaType FORM = okhttp3.MultipartBody.FORM;
    public final okhttp3.MultipartBody body;

    public MultipartBody(okhttp3.MultipartBody body) { this.body = body; }
}
