/*
 * A VideoClickHandler that always passes kind 6 with its listener.
 */
package card;

public final class KeepClickHandler extends VideoClickHandler {

    public KeepClickHandler(Listener listener) {
        super(listener, 6);
    }
}
