package app.log.root;

import m.a.a.e;

public class Notifier {

    static {

        System.currentTimeMillis();
    }

    /**
     * Category and message are dereferenced, so null for either throws NullPointerException.
     */
    public Notifier(m.a.a.b category, e priority, Object message, Throwable throwable) {

        category.j();

        message.toString();

        System.currentTimeMillis();
    }
}
