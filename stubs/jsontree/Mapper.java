// Stand-in for the bundled JSON library's mapper: hands on to Gson.
package jsontree;

import com.google.gson.Gson;

public class Mapper {
    final transient Gson gson;

    public Mapper() {
        this(new Gson());
    }

    Mapper(Gson gson) {
        this.gson = gson;
    }

    /** The object's JSON tree (an object with its non-transient fields). */
    public TreeObject toTree(Object object) {
        return new TreeObject(gson.toJsonTree(object).getAsJsonObject());
    }
}
