/*
 * Log tag constants that all begin with BASE_TAG, so UI_LAYOUT_TAG, for example, reads
 * "DXM-UI-LAYOUT".
 */
package com.fenvetro.dxmarket.client.util;

public class LogTags {

    public static final String BASE_TAG = "DXM";

    public static final String DATA_TAG = BASE_TAG + "-DATA";
    public static final String MOBTR_TAG = BASE_TAG + "-MOBTR";
    public static final String TRANSPORT_TAG = BASE_TAG + "-TRANSPORT";
    public static final String UI_TAG = BASE_TAG + "-UI";
    public static final String UI_LAYOUT_TAG = BASE_TAG + "-UI-LAYOUT";

}
