package com.fenvetro.dxmobile.cosmos.dialogs;

/**
 * Why a progress dialog is shown.
 */
public enum ProgressDialogCause {
    DEFAULT
}
