// Stand-in for the ad SDK's banner size.
package banner;

public class AdSize {
    public static final AdSize STANDARD = new AdSize(320, 50);
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
