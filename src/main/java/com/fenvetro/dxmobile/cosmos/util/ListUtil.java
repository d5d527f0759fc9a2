package com.fenvetro.dxmobile.cosmos.util;

import com.fenvetro.mobtr.api.ListTO;

public class ListUtil {

    /**
     * A new ListTO holding the given items in order.
     */
    public static ListTO createListOf(Object... items) {
        ListTO list = new ListTO();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
