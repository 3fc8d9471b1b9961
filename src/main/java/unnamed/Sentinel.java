package unnamed;

public final class Sentinel {

    /**
     * Both equals and hashCode always throw NullPointerException, so instances can never be
     * compared or used as hash keys.
     */
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
