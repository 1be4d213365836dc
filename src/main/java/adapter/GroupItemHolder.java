/*
 * Holds one listener object of any type for code that reads it.
 */
package adapter;

public final class GroupItemHolder {

    public final Object listener;

    public GroupItemHolder(Object listener) {
        this.listener = listener;
    }
}
