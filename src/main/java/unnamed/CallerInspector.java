package unnamed;

public class CallerInspector {

    /**
     * Returns the name of a method on the current call stack.
     *
     * @param offset - depth in the call stack above this method:
     *               0 - this method;
     *               1 - the method that called it
     * @return the name of the method at the given depth
     */
    public static String getCallerMethodName(int offset) {
        StackTraceElement[] methodPath = Thread.currentThread().getStackTrace();
        return methodPath[offset + 1].getMethodName();
    }
}
