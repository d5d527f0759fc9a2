/*
 * Construction reads the category name, message text and current time without storing them; a null
 * category or message throws NullPointerException.
 */
package app.log.root;

import org.apache.log4j.Category;
import org.apache.log4j.Level;

public class Notifier {

    static {

        System.currentTimeMillis();
    }

    public Notifier(Category category, Level priority, Object message, Throwable throwable) {

        category.getName();

        message.toString();

        System.currentTimeMillis();
    }
}
