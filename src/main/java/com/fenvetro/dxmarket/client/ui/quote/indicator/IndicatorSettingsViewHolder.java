/*
 * Fills the indicator settings screen from a StudyTO and lets the user edit its parameters and
 * plot colors in dialogs. The constructor asks IndicatorsHelper for the available indicator
 * descriptions. Until a non-empty list arrives, setDataFromObject only stores the item and shows
 * the loading indication; onIndicatorsReceived then hides it and redraws the stored item. Each
 * redraw binds the rows that IndicatorSettingsViewController created by their id offsets, and each
 * accepted edit changes the study and calls setDataFromObject again. currentDialog keeps a second
 * dialog from opening and is cleared on dismissal or when the anchor view detaches.
 */
package com.fenvetro.dxmarket.client.ui.quote.indicator;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.studies.StudyDescTO;
import com.fenvetro.dxmarket.api.studies.StudyParameterRangeTO;
import com.fenvetro.dxmarket.api.studies.StudyParameterTO;
import com.fenvetro.dxmarket.api.studies.StudyPlotTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.fenvetro.dxmarket.client.model.indicator.IndicatorsCallback;
import com.fenvetro.dxmarket.client.model.indicator.IndicatorsHelper;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationTypes;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.HideIndicationEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.ShowIndicationEvent;
import com.fenvetro.dxmarket.client.ui.misc.AnchorView;
import com.fenvetro.dxmarket.client.ui.misc.color.ColorPickerDialog;
import com.fenvetro.dxmarket.client.ui.misc.color.MultiColorView;
import com.fenvetro.dxmarket.client.ui.misc.color.SingleColorAdapter;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Collections;
import java.util.List;

public class IndicatorSettingsViewHolder extends GenericViewHolder<StudyTO> implements IndicatorsCallback {

	private final TextView indicatorTypeName;
	private final View paramsHeader;
	private final ViewGroup paramsLayout;
	private final ViewGroup plotsLayout;

	/**
	 * Remembers the study passed to the last setDataFromObject so it can be drawn once the
	 * indicator list arrives; it starts as StudyTO.EMPTY.
	 */
	private StudyTO lastItem = StudyTO.EMPTY;
	private List<StudyDescTO> availableIndicators = Collections.emptyList();
	/**
	 * Set while a dialog opened from this holder is showing. Both the parameter and plot click
	 * paths refuse to open another dialog while it is non-null.
	 */
	private AlertDialog currentDialog;

	public IndicatorSettingsViewHolder(Context context, View view, UIEventListener performer) {
		super(context, view, performer);

		indicatorTypeName = (TextView)view.findViewById(R.id.indicator_type_value);
		paramsHeader = view.findViewById(R.id.parameters_text);
		paramsLayout = (ViewGroup)view.findViewById(R.id.parameters_layout);
		plotsLayout = (ViewGroup)view.findViewById(R.id.plots_layout);

		new IndicatorsHelper(getApp().getRegistry()).getIndicators(this);

		AnchorView anchorView = (AnchorView)view.findViewById(R.id.anchor_view);
		// Dismissing the open dialog when the anchor view detaches stops it from staying on screen
		// after the view is gone. Clearing the field lets a later tap open a dialog again.
		anchorView.setOnDetachListener(new AnchorView.OnDetachListener() {

			public void onDetach() {
				if(currentDialog != null) {
					currentDialog.dismiss();
					currentDialog = null;
				}
			}
		});
	}

	/**
	 * Matches descriptions by exact name and returns null when no entry has the study's name.
	 */
	private StudyDescTO findProperDescTO(StudyTO study) {
		for(StudyDescTO descTO: availableIndicators) {
			if(descTO.getName().equals(study.getName())) {
				return descTO;
			}
		}
		return null;
	}

	private void openEditorForParam(final StudyTO study, final StudyDescTO descTO, final int i) {
		if(currentDialog != null) {
			return;
		}
		StudyParameterTO param = study.getParameter(i);
		// The description's parameter at the same index gives the range and the editor type. Type
		// 0 opens the numeric input dialog, type 2 opens the value list, and any other type shows
		// the setup error message without a dialog.
		StudyParameterRangeTO range = descTO.getParameter(i);

		switch (range.getType()) {
		case 0:
			currentDialog = showInputDialog(study, i, param, range);
			break;
		case 2:
			currentDialog = showEnumSelectorDialog(study, i, param, range);
			break;
		default:
			getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(R.string.param_setup_error);
			break;
		}
		// Only a dialog that was created gets the listener that clears currentDialog. In the error
		// case the field stays null, so the next tap can try again.
		if(currentDialog != null) {
			currentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				public void onDismiss(DialogInterface dialog) {
					currentDialog = null;
				}
			});
		}
	}

	private AlertDialog showEnumSelectorDialog(final StudyTO item, final int currentParamIndex, final StudyParameterTO parameter, StudyParameterRangeTO range) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.select_value);

		// Choices are the description's values split on '/', so "A/B/C" gives three items.
		final String[] values = range.getDelimitedValues().split(String.valueOf('/'));
		// If the parameter's current value is not among the choices, the first one is preselected.
		int indexOfCurrentValue = 0;
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			if(value.equals(parameter.getValue())) {
				indexOfCurrentValue = i;
				break;
			}
		}

		// The one-element array lets the click listener record the choice from inside the
		// anonymous class; only Apply writes it into the study.
		final int[] selectedIndex = new int[] { indexOfCurrentValue };
		builder.setSingleChoiceItems(values, indexOfCurrentValue, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				selectedIndex[0] = which;
			}
		});

		builder.setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				// The value is set on the parameter returned by changeParameter for this index,
				// then the whole screen is redrawn from the same study.
				StudyParameterTO param = item.changeParameter(currentParamIndex);
				param.setValue(values[selectedIndex[0]]);
				setDataFromObject(item);
				dialog.dismiss();
			}
		});

		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		return builder.show();
	}

	private AlertDialog showInputDialog(final StudyTO item, final int currentParamIndex, final StudyParameterTO parameter,
		StudyParameterRangeTO range) {
		final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
		Resources res = getContext().getResources();

		final String fromStr = range.getFrom();
		// An empty from or till string means that side has no bound. The bound is parsed with 0.0
		// passed as the fallback.
		final boolean hasFrom = fromStr.length() > 0;
		final double fromVal = hasFrom ? Utils.parseDouble(fromStr, 0.0) : 0.0;

		final String tillStr = range.getTill();
		final boolean hasTill = tillStr.length() > 0;
		final double toVal = hasTill ? Utils.parseDouble(tillStr, 0.0) : 0.0;

		builder.setTitle(res.getString(R.string.enter_value));
		final EditText editText = new EditText(getContext());
		int t = parameter.getType();
		// Double parameters accept signed decimal input; every other type gets signed whole
		// numbers only.
		editText.setInputType(t == StudyParameterTO.DOUBLE
			? InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER
			: InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
		editText.setText(parameter.getValue());
		editText.requestFocus();
		builder.setView(editText);

		builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				String value;
				try {
					value = editText.getText().toString();
					// Out-of-range input is replaced by the bound string itself. With from "1" and
					// till "100", typing 0 stores "1", typing 250 stores "100", and 50 is stored
					// as typed.
					double parsed = Double.parseDouble(value);
					if(hasFrom && parsed < fromVal) {
						value = fromStr;
					}
					if(hasTill && parsed > toVal) {
						value = tillStr;
					}
				} catch (NumberFormatException e) {
					// Text that does not parse falls back to the lower bound, else the upper
					// bound, else "0". So an empty field with from "1" stores "1".
					if(hasFrom) {
						value = fromStr;
					} else if(hasTill) {
						value = tillStr;
					} else {
						value = "0";
					}
				}
				StudyParameterTO param = item.changeParameter(currentParamIndex);
				param.setValue(value);
				setDataFromObject(item);
				dialog.dismiss();
			}
		});

		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		// The dialog is created before it is shown so its window can be told to bring up the soft
		// keyboard at once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
		return dialog;
	}

	@Override
	public void onIndicatorsReceived(ListTO availableIndicators) {
		// Hides the indication shown while the list was empty, stores the list and redraws the
		// study last passed in.
		getPerformer().fireEvent(new HideIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
		this.availableIndicators = availableIndicators;
		setDataFromObject(lastItem);
	}

	@Override
	public void setDataFromObject(final StudyTO item) {
		lastItem = item;

		// With no descriptions yet, only the loading indication is shown. The item is already
		// saved in lastItem and is drawn when onIndicatorsReceived runs; an empty received list
		// lands here again.
		if(availableIndicators.size() == 0) {
			getPerformer().fireEvent(new ShowIndicationEvent(this, DefaultIndicationTypes.DEFAULT));
			return;
		}

		ChartDataHolder chartDataHolder = getDataHolder(ChartDataHolder.class);
		// Every redraw, including the one after each edit, tells the data holder that the
		// indicator parameters were updated.
		chartDataHolder.indicatorParameterUpdated();

		//finding StudyDescTO record for given StudyTO
		final StudyDescTO indicatorDesc = findProperDescTO(item);
		indicatorTypeName.setText(item.getLocalizedFullName());

		//do not show for indicators, that have no parameters
		float paramCount = item.getParametersCount();
		paramsHeader.setVisibility(paramCount == 0 ? View.GONE : View.VISIBLE);
		for(int i = 0; i < paramCount; i++) {
			StudyParameterTO param = item.getParameter(i);
			final int currentParamIndex = i;
			// Row i is the one inflated for parameter i. Click listeners are replaced on each
			// redraw and capture that redraw's item and description.
			View view = paramsLayout.findViewById(IndicatorSettingsViewController.PARAM_ID_START + i);
			((TextView)view.findViewById(R.id.indicator_parameter_name)).setText(param.getLocalizedName());
			((TextView)view.findViewById(R.id.indicator_parameter_value)).setText(param.getValue());
			view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					openEditorForParam(item, indicatorDesc, currentParamIndex);
				}
			});
		}

		for(int i = 0; i < item.getPlotsCount(); i++) {
			final StudyPlotTO plot = item.getPlot(i);
			final int currentPlotIndex = i;
			View view = plotsLayout.findViewById(IndicatorSettingsViewController.PLOT_ID_START + i);
			((TextView)view.findViewById(R.id.indicator_plot_name)).setText(plot.getLocalizedName());
			MultiColorView colorView = (MultiColorView)view.findViewById(R.id.indicator_plot_color);
			// A new palette maps the plot's color code to the displayed color on each redraw.
			DefaultRectangleChartPalette palette = new DefaultRectangleChartPalette();
			SingleColorAdapter colorAdapter = new SingleColorAdapter(palette.getColorByCode(plot.getColor()));
			colorView.setAdapter(colorAdapter);
			view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {
					if (currentDialog != null)
						return;
					// Each color switch writes the color into the plot at this index and redraws
					// at once; there is no separate apply step.
					ColorPickerDialog colorPickerDialog = ColorPickerDialog.build(getContext(), new ColorPickerDialog.ColorPickerCallback() {

						public void onColorSwitched(int color) {
							item.changePlot(currentPlotIndex).setColor(color);
							setDataFromObject(item);
						}
					}, plot.getColor());

					colorPickerDialog.show();
					// The dismiss listener is attached after show, and currentDialog is set last.
					// The field therefore holds the picker while it is open and is cleared when it
					// closes.
					colorPickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						public void onDismiss(DialogInterface dialog) {
							currentDialog = null;
						}
					});

					currentDialog = colorPickerDialog;
				}
			});
		}
	}
}
