/*
 * Sends both AuthStateVisitor callbacks to the empty processDefault, so subclasses override only
 * the cases they need.
 */
package com.fenvetro.dxmarket.api.authentication.state;

public class AuthStateVisitorAdapter implements AuthStateVisitor {
	public void processAuthenticated() {
		processDefault();
	}

	public void processNotAuthenticated() {
		processDefault();
	}

	public void processDefault() { }
}
