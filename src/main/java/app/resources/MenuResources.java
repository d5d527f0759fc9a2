/*
 * Holds named int constants. Those assigned in the static block are not compile-time constants, so
 * other classes read them at run time and cannot use them as switch case labels.
 */
package app.resources;

public final class MenuResources {
    public static final int action_bar = 2131558400;

    public static final int category_filter_menu;

    public static final int main_bottom_navigation_menu = 2131558402;

    public static final int positions_list_menu = 2131558403;

    public static final int watchlist_menu;

    static {
        category_filter_menu = 2131558401;
        watchlist_menu = 2131558404;
    }
}
