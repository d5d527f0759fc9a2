package com.fenvetro.dxmarket.client.ui.generic.event.common;

import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**
 * Asks the component that has the action bar for its custom view; the processor puts the view in
 * the request, and the sender reads it after firing.
 */
public class CustomActionBarViewRequest extends AbstractUIEvent {

    private View resultView;

    public CustomActionBarViewRequest(Object source) {
        super(source);
    }

    public View getResultView() {
        return resultView;
    }

    public void setResultView(View resultView) {
        this.resultView = resultView;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
