/*
 * Hosts the quiz in a QuizViewController with no fixed title. The title comes from the current
 * QuizDataHolder step on each resume and from UpdateActivityTitleEvent. While the view exists, the
 * window resizes for the soft keyboard; onDestroyView sets it to pan. A processor that sees every
 * event first turns MarketsCloseScreenEvent into a CloseFragmentEvent for this fragment and passes
 * everything else to the base handling.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.quiz.QuizDataHolder;
import com.fenvetro.dxmobile.cosmos.ui.quiz.QuizViewController;
import com.fenvetro.dxmobile.cosmos.ui.sms.event.UpdateActivityTitleEvent;

public class CosmosQuizFragment extends ViewControllerFragment {

    private DefaultCosmosEventProcessor processor;


    @Override
    protected ViewController newViewController() {
        return new QuizViewController(getActivity());
    }

    public CosmosQuizFragment() {
        // Built in the constructor so it is ready before the first event.
        processor = new DefaultCosmosEventProcessor() {
            @Override
            public boolean process(MarketsCloseScreenEvent event) {
                // The close request is sent back through the performer as a CloseFragmentEvent
                // naming this fragment.
                getPerformer().fireEvent(new CloseFragmentEvent(CosmosQuizFragment.this, true));
                return true;
            }

            @Override
            public boolean process(UpdateActivityTitleEvent event) {
                // With no activity attached, returning false lets the event continue to
                // super.onEvent.
                if (getActivity() == null) {
                    return false;
                }
                getActivity().setTitle(event.getTitle());
                return true;
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rv = super.onCreateView(inflater, container, savedInstanceState);
        // Set after the base view is created; onDestroyView replaces it with ADJUST_PAN.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return rv;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets ADJUST_PAN after teardown whatever mode the window had before this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getActionBarTitleId() {
        // No resource title, because the title is set as text at runtime.
        return 0;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Base handling runs only when the processor returns false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume resets the activity title to the current step's title from QuizDataHolder.
        String title = getDataHolder(QuizDataHolder.class).getStepTitle();
        getActivity().setTitle(title);
    }
}
