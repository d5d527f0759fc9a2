/*
 * Strategy AuthManager calls for auto-login; tryPerformAutoLogin returns its result.
 */
package com.fenvetro.dxmarket.client.application.auth;

public interface AutoLoginPerformer {
    boolean performAutoLogin(AuthManager authManager);
}
