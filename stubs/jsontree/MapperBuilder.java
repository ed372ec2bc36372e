// Stand-in for the bundled JSON library's builder: hands on to Gson's.
package jsontree;

import com.google.gson.GsonBuilder;

public class MapperBuilder {
    final GsonBuilder builder = new GsonBuilder();

    public void configure() {
        builder.disableHtmlEscaping();
    }

    public Mapper create() {
        return new Mapper(builder.create());
    }
}
