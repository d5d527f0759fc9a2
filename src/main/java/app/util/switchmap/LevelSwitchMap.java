/*
 * Holds a table indexed by the ordinal of org.koin.core.logger.Level: DEBUG maps to 1, INFO to 2
 * and ERROR to 3, and any other constant keeps the default 0.
 */
package app.util.switchmap;

// Maps log level ordinals to switch case numbers.
public final class LevelSwitchMap {

    /**
     * Sized from values().length, so every ordinal of that enum is a valid index.
     */
    public static final int[] $SwitchMap$m$b$b$g$b = new int[org.koin.core.logger.Level.values().length];

    static {
        $SwitchMap$m$b$b$g$b[org.koin.core.logger.Level.DEBUG.ordinal()] = 1;
        $SwitchMap$m$b$b$g$b[org.koin.core.logger.Level.INFO.ordinal()] = 2;
        $SwitchMap$m$b$b$g$b[org.koin.core.logger.Level.ERROR.ordinal()] = 3;
    }
}
