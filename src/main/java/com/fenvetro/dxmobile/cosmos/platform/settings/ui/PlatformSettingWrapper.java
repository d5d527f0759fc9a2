package com.fenvetro.dxmobile.cosmos.platform.settings.ui;

/**
 * One platform setting shown as a row: its name (which picks the row layout) and its value.
 */
public class PlatformSettingWrapper<T> {

    private String platformSettingName;
    private T platformSettingValue;

    public String getPlatformSettingName() {
        return platformSettingName;
    }

    public T getPlatformSettingValue() {
        return platformSettingValue;
    }

    public void setPlatformSettingName(String platformSettingName) {
        this.platformSettingName = platformSettingName;
    }

    public void setPlatformSettingValue(T platformSettingValue) {
        this.platformSettingValue = platformSettingValue;
    }
}
