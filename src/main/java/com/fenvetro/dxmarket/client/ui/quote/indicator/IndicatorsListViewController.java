/*
 * Shows the chart's current indicators as a list and lets the user add or remove them, all against
 * the indicators holder inside the ChartParams of the shared ChartDataHolder. The list is filled
 * in onStart and refilled whenever a DataHolderChangedEvent named "chart_params" reaches the
 * controller, which listens to the holder only between onStart and onStop. Adding runs from the
 * menu item through IndicatorsHelper to onIndicatorsReceived, which opens a single-choice dialog
 * and adds a StudyTO built from the chosen description. Removing arrives as a
 * RemoveIndicatorEvent, which removes that index and asks for the options menu to be rebuilt.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.studies.StudyDescTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.indicator.IndicatorsCallback;
import com.fenvetro.dxmarket.client.model.indicator.IndicatorsHelper;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.IndicationModel;
import com.fenvetro.dxmarket.client.ui.generic.ModalProgressViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.ListViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateOptionsMenuEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.indicator.event.RemoveIndicatorEvent;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class IndicatorsListViewController extends ListViewController<StudyTO, IndicatorsListView> implements IndicatorsCallback {

    /**
     * Item id used both when onPrepareOptionsMenu adds the add item and when onOptionsItemSelected
     * recognises it.
     */
    private static final int ADD_INDICATOR_MENU_ID = 277;

    /**
     * Set when the user cancels the loading progress, so the next onIndicatorsReceived skips the
     * dialog; it is cleared after every receive, so it suppresses at most one result.
     */
    private boolean dontShowOnNextReceive;
    /**
     * Progress indicator that exists only after a fetch did not complete at once; hidden on
     * receive or on cancel, and may stay null.
     */
    private IndicationModel loadingIndicators;
    /**
     * The open selection dialog, or null; it blocks a second dialog and is dismissed in onStop.
     */
    private AlertDialog dialog;
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(RemoveIndicatorEvent event) {
            ChartDataHolder holder = getDataHolder(ChartDataHolder.class);
            ChartParams params = holder.getParams();
            // The index comes from the event; afterwards the menu is invalidated so
            // onPrepareOptionsMenu can pick the add icon again from the new count.
            params.getIndicatorsHolder().remove(event.getIndicatorIndex());
            getPerformer().fireEvent(new InvalidateOptionsMenuEvent(IndicatorsListViewController.this, false));
            return true;
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // Only changes to "chart_params" refresh the list, but every DataHolderChangedEvent is
            // reported as handled.
            if (event.getDataName().equals("chart_params")) {
                updateListData();
            }
            return true;
        }
    };

    public IndicatorsListViewController(Context context) {
        super(context);
    }

    @Override
    protected IndicatorsListView newList(Context context, LayoutInflater inflater) {
        IndicatorsListView res = new IndicatorsListView(context, null);
        res.setCacheColorHint(context.getResources().getColor(android.R.color.transparent));
        res.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return res;
    }

    @Override
    protected View createView() {
        View res = super.createView();
        res.setBackgroundResource(R.drawable.generic_details_fragment_background);
        return res;
    }

    protected boolean isMoreIndicatorsAllowed() {
        // One source for the limit, used both to choose the add icon and to decide whether adding
        // may start.
        return getDataHolder(ChartDataHolder.class).getParams().getIndicatorsHolder().isMoreIndicatorsAllowed();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor gets the event first; the base class sees it only when processBy returns
        // false.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    public void onIndicatorsReceived(ListTO list) {
        // Null when no progress was ever shown, for example when the results came back before any
        // wait.
        if (loadingIndicators != null) {
            loadingIndicators.hide(DefaultIndicationTypes.AWAITING_INDICATORS);
        }
        if (!dontShowOnNextReceive) {
            showIndicatorsDialog(list);
        }
        dontShowOnNextReceive = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case ADD_INDICATOR_MENU_ID:
            if (isMoreIndicatorsAllowed()) {
                IndicatorsHelper helper = new IndicatorsHelper(getApp().getRegistry());
                // The controller itself is the callback, so results come back through
                // onIndicatorsReceived; the progress is shown only when getIndicators returns
                // false.
                if (!helper.getIndicators(this)) {
                    loadingIndicators = new IndicationModel(getApp(), getApp().getVendorFactory().newModalProgressViewHolder(getContext(),
                            new ModalProgressViewHolder.OnModalProgressCanceledListener() {
                                @Override
                                public void onModalProgressCanceled() {
                                    // Cancelling does not stop the fetch: it only hides the
                                    // progress and marks the coming result to be dropped.
                                    loadingIndicators.hide(DefaultIndicationTypes.AWAITING_INDICATORS);
                                    dontShowOnNextReceive = true;
                                }
                            }));
                    loadingIndicators.show(DefaultIndicationTypes.AWAITING_INDICATORS);
                }
            } else {
                // At the limit no fetch is made; the user gets the limit message instead.
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.indicators_limit_reached);
            }
            break;
        }
        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        boolean moreIndicatorsAllowed = isMoreIndicatorsAllowed();
        // The item is always added; at the limit it keeps a disabled icon and selecting it shows
        // the limit message.
        MenuItem add = menu.add(Menu.NONE, ADD_INDICATOR_MENU_ID, Menu.NONE, R.string.add_indicator)
                .setIcon(moreIndicatorsAllowed ? R.drawable.ic_menu_add : R.drawable.ic_menu_add_disabled);
        Context context = getContext();
        // Show-as-action is set only when hosted in an ActionBarActivity; otherwise the item keeps
        // default placement.
        if (context instanceof ActionBarActivity) {
            ((ActionBarActivity) context).getActionBarHelper().setShowAsAction(add, ActionBarHelper.ShowAsAction.ALWAYS);
        }
    }

    @Override
    protected void onStart() {
        // Fills the list from current params first, then listens for later "chart_params" changes.
        updateListData();
        getDataHolder(ChartDataHolder.class).addListener(this);
    }

    @Override
    protected void onStop() {
        getDataHolder(ChartDataHolder.class).removeListener(this);
        // Dismissing also fires the dismiss listener set in showIndicatorsDialog, so the menu is
        // invalidated here too.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Copies the names, each plot and only each parameter's value, in index order, into a fresh
     * StudyTO; the description itself is left as it is.
     */
    private static StudyTO fillStudyTOFromData(StudyDescTO data) {
        StudyTO res = new StudyTO();
        res.setLocalizedName(data.getLocalizedName());
        res.setLocalizedFullName(data.getLocalizedFullName());
        res.setFullName(data.getFullName());
        res.setName(data.getName());
        for (int i = 0; i < data.getPlotsCount(); i++) {
            res.addPlot(data.getPlot(i));
        }
        for (int i = 0; i < data.getParametersCount(); i++) {
            res.addParameter(data.getParameter(i).getValue());
        }
        return res;
    }

    private void showIndicatorsDialog(final List<StudyDescTO> data) {
        // At most one dialog at a time: a result arriving while one is open is dropped.
        if (dialog != null) {
            return;
        }
        final Context context = getContext();
        // One-element array so the click listener can store the choice; it starts at 0 to match
        // item 0 checked by default. Example: tapping the third entry sets 2, and Apply adds
        // data.get(2).
        final int[] result = {0};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(context.getString(R.string.select_indicator));
        // Titles keep the order of data, so the checked index maps straight back to its
        // description.
        ArrayList<String> items = Utils.transform(data, new Utils.Transformator<StudyDescTO, String>() {
            @Override
            public String transform(StudyDescTO in) {
                return in.getLocalizedFullName();
            }
        });
        builder.setSingleChoiceItems(items.toArray(new String[items.size()]), 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        });
        builder.setPositiveButton(context.getString(R.string.apply), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ChartDataHolder holder = getDataHolder(ChartDataHolder.class);
                ChartParams params = holder.getParams();
                params.getIndicatorsHolder().add(fillStudyTOFromData(data.get(result[0])));
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.show();
        // Runs on every dismissal (apply, cancel, back or onStop): it rebuilds the menu so the
        // icon matches the new count, and clears the field so a later result can open a dialog
        // again.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getPerformer().fireEvent(new InvalidateOptionsMenuEvent(IndicatorsListViewController.this, false));
                IndicatorsListViewController.this.dialog = null;
            }
        });
    }

    private void updateListData() {
        ChartDataHolder holder = getDataHolder(ChartDataHolder.class);
        ChartParams params = holder.getParams();
        // Replaces the adapter's container with a new one around the holder's current indicators.
        getList().getAdapter().setListDataContainer(
                new SimpleListDataContainer<StudyTO>(params.getIndicatorsHolder().getIndicators()));
    }
}
