/*
 * Carries what is needed to create and configure one codec: the codec name, the format and its
 * MIME type, the output surface and the crypto.
 */
package app.holder;

import android.media.*;
import android.view.Surface;

public class CodecConfiguration {
	public static class CodecInfo { public String name; }
	public static class Format { public String mimeType; }
	public CodecInfo codecInfo = new CodecInfo();
	public Format format = new Format();
	public MediaFormat mediaFormat;
	public Surface surface;
	public MediaCrypto crypto;
	public CodecConfiguration(String codecName, MediaFormat mediaFormat, Surface surface, MediaCrypto crypto) {
		codecInfo.name = codecName;
		// Copied once here, so later changes to mediaFormat do not update mimeType.
		format.mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
		this.mediaFormat = mediaFormat;
		this.surface = surface;
		this.crypto = crypto;
	}
}
