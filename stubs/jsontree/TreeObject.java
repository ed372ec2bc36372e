// Stand-in for the bundled JSON library's tree object: wraps Gson's JsonObject.
package jsontree;

import com.google.gson.JsonObject;

public class TreeObject {
    public final JsonObject object;

    public TreeObject(JsonObject object) {
        this.object = object;
    }

    public void addProperty(String name, String value) {
        object.addProperty(name, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
