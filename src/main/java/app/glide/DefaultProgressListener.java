package app.glide;

/**
 * The progress listener every wrapped image response gets. It carries no state: the progress of a
 * load is delivered to the ProgressCallback registered for its URL in ProgressRegistry.
 */
public final class DefaultProgressListener implements ProgressResponseBody.ProgressListener {
    public static final DefaultProgressListener PROGRESS_LISTENER = new DefaultProgressListener();

    /**
     * Private: share PROGRESS_LISTENER, since one stateless instance serves every response.
     */
    private DefaultProgressListener() {
    }
}
