/*
 * A VideoClickHandler that always passes kind 5 with its listener.
 */
package card;

public final class CollectClickHandler extends VideoClickHandler {

    public CollectClickHandler(Listener listener) {
        super(listener, 5);
    }
}
