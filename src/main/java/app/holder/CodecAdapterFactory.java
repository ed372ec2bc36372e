/*
 * Makes the codec adapter for one configuration; creating the codec may fail with an IOException.
 */
package app.holder;

import java.io.IOException;

/** Creates a configured, started codec adapter. */
public interface CodecAdapterFactory {
	CodecAdapter createCodec(CodecConfiguration configuration) throws IOException;
}
