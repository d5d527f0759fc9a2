package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsStaCfdOwnerAssetEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    public static final MarketsStaCfdOwnerAssetEnum UNKNOWN = new MarketsStaCfdOwnerAssetEnum("UNKNOWN", 0);
    public static final MarketsStaCfdOwnerAssetEnum NEXT_DAY = new MarketsStaCfdOwnerAssetEnum("NEXT_DAY", 1);
    public static final MarketsStaCfdOwnerAssetEnum NOT_ENTITLE = new MarketsStaCfdOwnerAssetEnum("NOT_ENTITLE", 2);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsStaCfdOwnerAssetEnum() {
    }

    private MarketsStaCfdOwnerAssetEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsStaCfdOwnerAssetEnum valueOf(int ordinal) {
        return (MarketsStaCfdOwnerAssetEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        MarketsStaCfdOwnerAssetEnum to = new MarketsStaCfdOwnerAssetEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsStaCfdOwnerAssetEnum to) {
        super.copySelf(to);
    }

    public String toString() {
        return "MarketsStaCfdOwnerAssetEnum{" + super.toString() + "}";
    }
}
