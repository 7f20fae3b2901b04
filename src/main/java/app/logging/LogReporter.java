/*
 * Static helpers that print messages to standard error, an SLF4J-prefixed info line or an error
 * with its stack trace, plus public static fields holding initialization state.
 */
package app.logging;

public final class LogReporter {
    public static final void printInfo(String msg) {
        System.err.println("SLF4J: " + msg);
    }

    public static boolean initialized = false;
    public static CallerClassResolver nopLogger;

    /**
     * Makes getClassContext public so callers outside a SecurityManager subclass can read the
     * classes on the current call stack.
     */
    public static final class CallerClassResolver extends SecurityManager {
        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    public static final void printError(String msg, Throwable th) {
        System.err.println(msg);
        System.err.println("Reported exception:");
        th.printStackTrace();
    }
}
