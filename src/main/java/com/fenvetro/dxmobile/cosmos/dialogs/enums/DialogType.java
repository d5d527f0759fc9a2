package com.fenvetro.dxmobile.cosmos.dialogs.enums;

/**
 * Which dialog a button click came from.
 */
public enum DialogType {
    DEFAULT,
    VERIFY_ACCOUNT,
    PRE_REGISTRATION,
    NO_DEPOSIT
}
