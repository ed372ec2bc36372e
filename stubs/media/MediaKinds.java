// Stand-in for ExoPlayer's MimeTypes.
package media;

public class MediaKinds {
	public static boolean isVideo(String mimeType) { return mimeType != null && mimeType.startsWith("video/"); }
}
