// Stand-in for the ad SDK's ad error.
package adclient;

public class AdError {
    public final int code;
    public final String message, domain;
    public final Object cause, responseInfo;

    public AdError(int code, String message, String domain, Object cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }
}
