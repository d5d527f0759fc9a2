package com.fenvetro.dxmobile.cosmos;

import android.os.Bundle;

/**
 * Handles a deep link carried in a bundle (intent extras, push or campaign data).
 */
public interface DeepLinkHandler {
    void checkDeepLinkBundle(Bundle bundle);
}
