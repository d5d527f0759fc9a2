package com.fenvetro.dxmobile.cosmos.ui.signup;

/**
 * One page of a sign-up flow: the string resource id of the name that analytics track for it and
 * that of its title.
 */
public class SignUpScreenItem {

    private final int gaStepNameId;
    private final int screenTitleId;

    public SignUpScreenItem(int gaStepNameId, int screenTitleId) {
        this.gaStepNameId = gaStepNameId;
        this.screenTitleId = screenTitleId;
    }

    public int getGAStepNameId() {
        return gaStepNameId;
    }

    public int getScreenTitleId() {
        return screenTitleId;
    }
}
