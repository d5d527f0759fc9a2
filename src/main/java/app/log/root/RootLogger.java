/*
 * A log4j logger named root whose effective level is its own level, never inherited from a parent;
 * setPriority rejects null by reporting an error through DiagnosticLog and leaving the level
 * unchanged.
 */
package app.log.root;

import app.log.diag.DiagnosticLog;
import org.apache.log4j.Level;

public final class RootLogger extends org.apache.log4j.Logger
{
    public RootLogger(Level priority)
    {
        super("root");

        setPriority(priority);
    }

    @Override
    public final Level getEffectiveLevel() {
        return this.level;
    }

    public final void setPriority(Level priority) {
        if (priority == null)
            DiagnosticLog.logErrorWithThrowable("null priority disallowed", new Throwable());
        else
            this.level = priority;
    }
}
