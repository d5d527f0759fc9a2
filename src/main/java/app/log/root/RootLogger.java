package app.log.root;

import app.log.diag.DiagnosticLog;
import m.a.a.e;

public final class RootLogger extends m.a.a.b
{
    /**
     * The name is always "root". A null priority is reported rather than thrown, so construction
     * still succeeds.
     */
    public RootLogger(e priority)
    {
        super("root");

        setPriority(priority);
    }

    /**
     * Returns the stored field directly rather than deferring to the superclass.
     */
    @Override
    public final e g() {
        return this.b;
    }

    /**
     * Null is rejected with a diagnostic and the field is left as it was. The new Throwable gives
     * a stack trace that shows the caller.
     */
    public final void setPriority(e priority) {
        if (priority == null)
            DiagnosticLog.logErrorWithThrowable("null priority disallowed", new Throwable());
        else
            this.b = priority;
    }
}
