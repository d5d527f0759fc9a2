/*
 * Holds two lookup tables that map load status ordinals to case numbers, SUCCESS to 1, EMPTY to 2
 * and ERROR to 3. Each table backs its own switch on status.
 */
package ua.gartevan.cosmos.ui.feeds.commentary;

import ua.gartevan.cosmos.api.result.RestResult;

// Maps load status ordinals to switch case indices.
public final class CommentarySwitchMap {
    public static final int[] $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status = new int[RestResult.Status.values().length];
    /**
     * This is a blank final, so it must be assigned exactly once, in the static block below. It is
     * a separate array, so editing one table leaves the other unchanged.
     */
    public static final int[] $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status$;

    static {
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status[RestResult.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status[RestResult.Status.EMPTY.ordinal()] = 2;
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status[RestResult.Status.ERROR.ordinal()] = 3;
        // Allocated after the first table is filled. Its entries repeat the same 1 to 3 numbering.
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status$ = new int[RestResult.Status.values().length];
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status$[RestResult.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status$[RestResult.Status.EMPTY.ordinal()] = 2;
        $SwitchMap$ua$kstt$cosmos$data$state$LoadState$Status$[RestResult.Status.ERROR.ordinal()] = 3;
    }
}
