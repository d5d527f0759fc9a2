/*
 * Event signalling the end of a social sign-up, optionally carrying the social credentials;
 * dispatch works only through a CosmosUIEventProcessor.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.api.authentication.social.SocialCredentialsTO;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SocialSignUpFinishEvent extends AbstractUIEvent {

    private SocialCredentialsTO socialCredentials;

    /**
     * Leaves socialCredentials null, so getSocialCredentials returns null for events built with
     * this constructor.
     */
    public SocialSignUpFinishEvent(Object source) {
        super(source);
    }

    public SocialCredentialsTO getSocialCredentials() {
        return socialCredentials;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) processor).process(this);
    }

    /**
     * Use this constructor when the handler needs the credentials; the reference is stored as
     * given.
     */
    public SocialSignUpFinishEvent(Object source, SocialCredentialsTO socialCredentials) {
        super(source);
        this.socialCredentials = socialCredentials;
    }
}
