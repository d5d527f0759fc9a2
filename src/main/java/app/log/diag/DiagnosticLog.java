/*
 * Writes log4j-prefixed error messages, with an optional stack trace, to standard error unless
 * quietMode is set, and reads system properties with a fallback default.
 */
package app.log.diag;

public class DiagnosticLog {

    private static boolean quietMode;

    static {

        String string = getSystemProperty("log4j.debug", null);
        if (string != null) {
            // The parsed value is not kept.
            org.apache.log4j.helpers.OptionConverter.toBoolean(string, true);
        }
    }

    public static void logError(String message) {
        logErrorWithThrowable(message, null);
    }

    public static void logErrorWithThrowable(String message, Throwable t) {
        if (!quietMode) {
            System.err.println("log4j:ERROR " + message);
            if (t != null)
                t.printStackTrace();
        }
    }

    public static String getSystemProperty(String key, String def) {
        // Any Throwable from the lookup, such as a SecurityException, yields def, so callers never
        // see a failure here.
        try {
            return System.getProperty(key, def);
        } catch (Throwable throwable) {
            return def;
        }
    }
}
