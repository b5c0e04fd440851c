package k.g;

/**
 * Keeps the time of the latest lifecycle callback.
 */
public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    long time;

    public static SessionManager a() {
        return INSTANCE;
    }

    public void b(long time) {
        this.time = time;
    }
}
