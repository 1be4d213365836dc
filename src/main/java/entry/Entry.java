/*
 * Key/name pair whose toString returns the name, so list views that print their items show names.
 */
package entry;

public class Entry {

    public final String key, name;

    public Entry(String key, String name) {
        this.key = key;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
