package unnamed;

final class ErrorState extends CameraState.StateError {

    private final int code;
    private final Throwable cause;

    ErrorState(int code, Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        // Equality is defined against any StateError, through its getters. An instance of another
        // implementation with the same code and cause is therefore equal to this one.
        if (obj instanceof CameraState.StateError) {
            CameraState.StateError other = (CameraState.StateError) obj;
            if (code == other.getCode()) {
                Throwable ownCause = cause;
                Throwable otherCause = other.getCause();
                if (ownCause == null ? otherCause == null : ownCause.equals(otherCause)) {
                    return result;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The multiply wraps in int arithmetic. For code 0 it gives 1000003 * 1000003 =
        // -721379959, which is also the final hash when the cause is null. This has to stay
        // consistent with equals.
        int hash = (code ^ 1000003) * 1000003;
        Throwable ownCause = cause;
        return (ownCause == null ? 0 : ownCause.hashCode()) ^ hash;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final int getCode() {
        return code;
    }

    @Override
    public final String toString() {
        return "StateError{code=" + code + ", cause=" + cause + "}";
    }

}
