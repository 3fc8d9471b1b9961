package unnamed;

/** Told before the app exits on a fatal security status; isReady says whether it can report. */
public interface ExitReporter {
    boolean isReady();

    void reportExit();
}
