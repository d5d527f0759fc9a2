package com.fenvetro.mobtr.api;

public final class Util {
    private Util() {
    }

    /**
     * Returns target in case it is not equal to base and null in the other case.
     * Implemented in terms of equals
     */
    public static Object diff(Object target, Object base) {
        if (target == null)
            throw new NullPointerException("Target can not be null!");
        // Null means unchanged; patch(Object, Object) then falls back to the base.
        return target.equals(base) ? null : target;
    }

    /**
     * Patch target with its difference with base.
     */
    public static Object[] patch(Object[] target, Object[] base) {
        if (target == null) {
            // A null target means no diff was sent, so the base is used as is.
            return base;
        }
        if (base == null || base.length == 0 || target.length == 0) {
            return target;
        }
        // Only the first elements decide how the whole array is handled. All other elements are
        // cast to match them.
        boolean use_patch = target[0] instanceof TransferObject && base[0] instanceof TransferObject;
        int i;
        for (i = 0; i < Math.min(target.length, base.length); i++) {
            // Elements are patched in place over the common length. Target elements past the base
            // length are patched against empty.
            target[i] = use_patch ? patch((TransferObject) target[i], (TransferObject) base[i]) : patch(target[i], base[i]);
        }
        if (use_patch)
            for (; i < target.length; i++)
                ((TransferObject) target[i]).patchEmpty();
        return target;
    }

    public static Object[] diff(Object[] target, Object[] base) {
        if (target == null)
            throw new NullPointerException("Target array can not be null!");
        if (base == null || base.length == 0 || target.length == 0) {
            return target;
        }
        boolean use_diff = target[0] instanceof TransferObject && base[0] instanceof TransferObject;
        int i;
        boolean different = false;
        for (i = 0; i < Math.min(target.length, base.length); i++) {
            target[i] = use_diff ? diff((TransferObject) target[i], (TransferObject) base[i]) : diff(target[i], base[i]);
            // A null element diff means that element is equal to its base. Any non-null one marks
            // the array as changed.
            different |= target[i] != null;
        }
        if (target.length != base.length)
            different = true;
        // Target elements past the base length have no counterpart, so they are diffed against
        // empty.
        if (different && target.length > i && use_diff) {
            for (; i < target.length; i++)
                ((TransferObject) target[i]).diffEmpty();
        }
        // Null means the arrays match in length and element by element.
        return different ? target : null;
    }

    /**
     * Patches target with base when both are of the same class,
     * otherwise patches target against an empty object.
     * Returns base if target is null.
     */
    public static TransferObject patch(TransferObject target, TransferObject base) {
        if (target == null)
            return base;
        // Base must be non-null here. A base of another class cannot be used, so the target is
        // patched against empty.
        if (target.getClass().equals(base.getClass()))
            target.patch(base);
        else
            target.patchEmpty();
        return target;
    }

    /**
     * Wrapper for TransferObject diff-ing.
     * Target can not be null.
     * Returns null for a target equal to base unless target is instance of ChangeRequest.
     */
    public static TransferObject diff(TransferObject target, TransferObject base) {
        if (target == null)
            throw new NullPointerException("Target can not be null!");
        // A ChangeRequest is always sent, even when it equals its base.
        if (target.equals(base) && !(target instanceof ChangeRequest))
            return null;
        if (!target.getClass().equals(base.getClass()))
            return target.diffEmpty();
        return target.diff(base);
    }

    /**
     * Returns transferable diff between target and base.
     * Diff is such an object D, than D.patch(base) == target.
     */
    public static int diff(int target, int base) {
        // The subtraction wraps on overflow and patch's addition wraps back. For example,
        // diff(MIN_VALUE, 1) is MAX_VALUE, and patch(1, MAX_VALUE) is MIN_VALUE.
        return target - base;
    }

    /**
     * Returns transferable diff between target and base.
     * Diff is such an object D, than D.patch(base) == target.
     */
    public static long diff(long target, long base) {
        return target - base;
    }

    /**
     * Construct result of patching primitive int value 'base' with difference 'diff'.
     */
    public static int patch(int base, int diff) {
        return base + diff;
    }

    /**
     * Construct result of patching primitive long value 'base' with difference 'diff'.
     */
    public static long patch(long base, long diff) {
        return base + diff;
    }

    /**
     * Construct result of patching reference object 'base' with difference 'diff'.
     */
    public static Object patch(Object base, Object diff) {
        // A null base takes the diff; otherwise the base wins and the diff is ignored.
        return base == null ? diff : base;
    }
}
