/*
 * Maps the SUCCESS, EMPTY and ERROR ordinals to case numbers 1, 2 and 3 for a switch on load
 * status.
 */
package ua.gartevan.cosmos.ui.feeds.news;

import ua.gartevan.cosmos.api.result.RestResult;

// Maps load status ordinals to switch case indices.
public final class NewsSwitchMap {
    /**
     * Any status constant that is not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status = new int[RestResult.Status.values().length];

    static {
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status[RestResult.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status[RestResult.Status.EMPTY.ordinal()] = 2;
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status[RestResult.Status.ERROR.ordinal()] = 3;
    }
}
