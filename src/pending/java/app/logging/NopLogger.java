/*
 * Shared no-op logger: info and warn discard messages, and getName always returns "NOP".
 */
package app.logging;

public class NopLogger extends BaseLogger {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void info(String str) {
    }

    @Override
    public final void warn(String str) {
    }

    @Override
    public String getName() {
        return "NOP";
    }
}
