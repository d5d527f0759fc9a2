package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.dxmobile.markets.api.MarketsSignUpTO;

/**
 * Receives a sign-up by its mode (see MarketsSignUpTO.visitWith).
 */
public interface MarketsSignUpTOVisitor {
    void visitShortRegistration(MarketsSignUpTO signUp);

    void visitFullRegistration(MarketsSignUpTO signUp);

    void visitPartialRegistration(MarketsSignUpTO signUp);
}
