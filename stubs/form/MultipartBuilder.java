// Stand-in for the bundled OkHttp multipart builder under its obfuscated name: hands on to OkHttp's.
package form;

import http.MultipartBody;
import okhttp3.MediaType;

public class MultipartBuilder {
    final okhttp3.MultipartBody.Builder builder = new okhttp3.MultipartBody.Builder();

    public MultipartBuilder(int kind) { }

    public void setType(MediaType type) { builder.setType(type); }

    public void addPart(String name, String value) { builder.addFormDataPart(name, value); }

    public MultipartBody build() { return new MultipartBody(builder.build()); }
}
