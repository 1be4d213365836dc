/*
 * Immutable value holding a cast request's media URL and title; HomeActivity receives it through
 * EventBus.
 */
package cast;

public final class CastEvent {

    public final String url;
    public final String title;

    public CastEvent(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
