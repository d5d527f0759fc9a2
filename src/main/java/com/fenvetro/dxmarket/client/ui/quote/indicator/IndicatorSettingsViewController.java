/*
 * Builds the indicator settings screen for the study being edited in the ChartDataHolder and keeps
 * that edit session in step with the screen's lifecycle. createViewImpl inflates one row per
 * parameter and one per plot, each with a fixed id so the view holder can find it later. onStart
 * creates the holder once and fills it from the study. The rollback menu item calls startEdit
 * again at the same edit index and refills the holder. onStop ends the edit only while the
 * removing flag, set through onSetRemoving, is true.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.FragmentRemovingStateListener;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.library.R;

public class IndicatorSettingsViewController extends IndicationViewController implements FragmentRemovingStateListener {

	/**
	 * Row ids are PARAM_ID_START plus the parameter index and PLOT_ID_START plus the plot index,
	 * so the second parameter row gets 10001 and the third plot row gets 11002.
	 * IndicatorSettingsViewHolder looks rows up by these same sums.
	 */
	static final int PARAM_ID_START = 10000;
	static final int PLOT_ID_START = 11000;

	private final IndicationManager helper;
	/**
	 * Starts true, so onStop finishes the edit unless onSetRemoving(false) was called before it.
	 */
	private boolean removing = true;
	private GenericViewHolder<StudyTO> viewHolder;

	public IndicatorSettingsViewController(Context context) {
		super(context);
		helper = new DefaultIndicationManagerImpl(context, this);
	}

	private static View inflateViewWithId(int id, LayoutInflater inflater, int resourceId) {
		View view = inflater.inflate(resourceId, null);
		view.setId(id);
		return view;
	}

	private static View newDivider(Context context) {
		View divider = new View(context);
		divider.setBackgroundResource(R.drawable.details_divider);
		// The divider is one scaled-density unit tall, cut down to an int: a scaled density of 1.5
		// gives a 1-pixel line and 2.0 gives 2 pixels.
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) scaledDensity));
		return divider;
	}

	@Override
	protected View createViewImpl(LayoutInflater inflater) {
		Context context = getContext();
		View view = inflater.inflate(R.layout.indicator_settings, null);

		StudyTO study = this.<ChartDataHolder>getDataHolder(ChartDataHolder.class).getIndicator();

		ViewGroup parametersLayout = (ViewGroup)view.findViewById(R.id.parameters_layout);
		for(int i = 0; i < study.getParametersCount(); i++) {
			// Dividers go only between rows, so n parameters give n rows and n-1 dividers, and
			// zero parameters leave the layout empty.
			if(i > 0) {
				parametersLayout.addView(newDivider(context));
			}
			parametersLayout.addView(inflateViewWithId(PARAM_ID_START + i, inflater, R.layout.parameter_settings_item));
		}

		ViewGroup plotsLayout = (ViewGroup)view.findViewById(R.id.plots_layout);
		for(int i = 0; i < study.getPlotsCount(); i++) {
			if(i > 0) {
				plotsLayout.addView(newDivider(context));
			}
			plotsLayout.addView(inflateViewWithId(PLOT_ID_START + i, inflater, R.layout.plot_settings_item));
		}
		
		return view;
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return helper;
	}

	protected GenericViewHolder<StudyTO> newViewHolder() {
		return new IndicatorSettingsViewHolder(getContext(), getView(), this);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		// Rollback calls startEdit again with the current edit index, then redraws the holder from
		// the indicator the data holder returns after that call.
		if (item.getItemId() == R.id.menu_rollback) {
			ChartDataHolder dataHolder = getDataHolder(ChartDataHolder.class);
			dataHolder.startEdit(dataHolder.getParams().getIndicatorsHolder().getEditIndex());
			viewHolder.setDataFromObject(dataHolder.getIndicator());
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		MenuItem rollbackItem;
		// The rollback item is added before the superclass prepares the menu. On an
		// ActionBarActivity it is then marked to show in the action bar at all times.
		rollbackItem = menu.add(Menu.NONE, R.id.menu_rollback, Menu.NONE, R.string.indicators_rollback);
		rollbackItem.setIcon(R.drawable.ic_menu_refresh);
		super.onPrepareOptionsMenu(menu);
		if (getContext() instanceof ActionBarActivity) {
			((ActionBarActivity)getContext()).getActionBarHelper().setShowAsAction(rollbackItem, ActionBarHelper.ShowAsAction.ALWAYS);
		}
	}

	public void onSetRemoving(boolean removing) {
		this.removing = removing;
	}

	@Override
	protected void onStart() {
		// The holder is created only on the first start. Later starts reuse it and only refill it
		// from the current indicator.
		if (viewHolder == null) {
			viewHolder = newViewHolder();
		}
		viewHolder.setDataFromObject(getDataHolder(ChartDataHolder.class).getIndicator());
	}

	@Override
	protected void onStop() {
		if (removing) {
			getDataHolder(ChartDataHolder.class).finishEdit();
		}
	}
}
