/*
 * A single shared instance holds the last time passed to setTime.
 */
package k.g;

/**
 * Keeps the time of the latest lifecycle callback.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    long time;

    public static SessionManager get() {
        return INSTANCE;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
