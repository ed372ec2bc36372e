// Stand-in for Gson's constructor that throws its message.
package support;

import com.google.gson.JsonIOException;
import json.ObjectConstructor;

public class ThrowingConstructor implements ObjectConstructor {
	public String message;
	public ThrowingConstructor(int mode, String message, boolean unused) { this.message = message; }
	public Object construct() { throw new JsonIOException(message); }
}
