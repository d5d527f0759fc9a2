/*
 * Binds a chart settings tab to the shared ChartParams taken from ChartDataHolder: candle type
 * buttons, period and range pickers shown as single-choice dialogs, a show-tips checkbox, and a
 * checkbox that adds or removes the current pair in the app's TimescalesManager favorites. User
 * actions write straight into chartParams. The widgets are repainted by updateFromParams, which
 * runs at construction, on a DataHolderChangedEvent and on every timescales change. The dialog
 * field keeps at most one picker open, and it is cleared when the dialog is dismissed or the
 * anchor view detaches.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsPair;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParamsStringProvider;
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.misc.AnchorView;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class GeneralTabViewHolder extends SimpleViewHolder implements TimescalesManager.TimescalesListener {

	/**
	 * Builds a picker that renders getData() through the transformator as a single-choice list and
	 * applies the checked item only when Select is pressed. The abstract methods are called from
	 * this constructor before any subclass constructor body runs, so overrides may rely only on
	 * outer-class state such as chartParams and chartStringProvider.
	 */
	private abstract class ChartParamDialogBuilder<T> extends MaterialAlertDialogBuilder {

		public ChartParamDialogBuilder(Context context) {
			super(context);
			setTitle(getTitleId());
			final List<T> data = getData();
			ArrayList<String> values = Utils.transform(data, getTransformator());
			// The preselected index is the current value's position in getData(), or -1 if it is
			// absent, in which case nothing is checked. The null item listener means tapping a row
			// only moves the check mark.
			setSingleChoiceItems(values.toArray(new String[values.size()]), getData().indexOf(getCurrent()), null);

			setPositiveButton(context.getString(R.string.select), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					final ListView listView = ((AlertDialog) dialog).getListView();
					// With no checked row the position is -1, so Select just closes the dialog and
					// changes nothing.
					final int position = listView.getCheckedItemPosition();
					if (position >= 0) {
						// This indexes the same list that produced the labels, so the checked
						// position maps to the label the user saw.
						T value = data.get(position);
						applySelection(value);
					}
					dialog.dismiss();
				}
			});
			setNeutralButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

		}

		protected abstract void applySelection(T value);

		protected abstract T getCurrent();

		protected abstract List<T> getData();

		protected abstract int getTitleId();

		protected abstract Utils.Transformator<T, String> getTransformator();

		protected abstract boolean isValid(T value);

	}

	private class PeriodDialogBuilder extends ChartParamDialogBuilder<ChartAggregationPeriodEnum> {

		private PeriodDialogBuilder(Context context) {
			super(context);
		}

		@Override
		protected void applySelection(ChartAggregationPeriodEnum value) {
			// Only the shared params are written here; this tab's labels are repainted through
			// updateFromParams, not by this call.
			GeneralTabViewHolder.this.chartParams.setPeriod(value);
		}

		@Override
		protected ChartAggregationPeriodEnum getCurrent() {
			return chartParams.getPeriod();
		}

		@Override
		protected List<ChartAggregationPeriodEnum> getData() {
			return ChartSettingsUtils.getPeriods();
		}

		@Override
		protected int getTitleId() {
			return R.string.select_period;
		}

		@Override
		protected boolean isValid(ChartAggregationPeriodEnum value) {
			return ChartSettingsUtils.isValidPair(value, chartParams.getRange());
		}

		@Override
		protected Utils.Transformator<ChartAggregationPeriodEnum, String> getTransformator() {
			return new Utils.Transformator<ChartAggregationPeriodEnum, String>() {

				@Override
				public String transform(ChartAggregationPeriodEnum obj) {
					return ChartParamsPair.toFullString(obj, chartStringProvider);
				}
			};
		}

	}

	private class RangeDialogBuilder extends ChartParamDialogBuilder<ChartRangeEnum> {

		@Override
		protected List<ChartRangeEnum> getData() {
			return ChartSettingsUtils.getRanges();
		}

		@Override
		protected int getTitleId() {
			return R.string.select_range;
		}

		@Override
		protected Utils.Transformator<ChartRangeEnum, String> getTransformator() {
			return new Utils.Transformator<ChartRangeEnum, String>() {

				@Override
				public String transform(ChartRangeEnum obj) {
					return ChartParamsPair.toFullString(obj, chartStringProvider);
				}
			};
		}

		private RangeDialogBuilder(Context context) {
			super(context);
		}

		@Override
		protected void applySelection(ChartRangeEnum value) {
			GeneralTabViewHolder.this.chartParams.setRange(value);
		}

		@Override
		protected ChartRangeEnum getCurrent() {
			return chartParams.getRange();
		}

		@Override
		protected boolean isValid(ChartRangeEnum value) {
			return ChartSettingsUtils.isValidPair(chartParams.getPeriod(), value);
		}
	}

	/**
	 * Each button carries its own candle type code, so a click highlights that button and then
	 * stores the code in the params.
	 */
	private class TypeItemOnClickListener implements View.OnClickListener {

		private int type;

		private TypeItemOnClickListener(int type) {
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			setType(type);
			GeneralTabViewHolder.this.chartParams.setCandleType(type);
		}
	}

	/**
	 * Formats period and range labels, both in the dialogs and in the two text views.
	 */
	private final ChartParamsStringProvider chartStringProvider;

	/**
	 * Repaints the tab on a DataHolderChangedEvent and forwards every other event to the
	 * performer.
	 */
	private final UIEventProcessor processor = new DefaultUIEventProcessor() {
		@Override
		public boolean process(DataHolderChangedEvent event) {
			updateFromParams();
			return true;
		}

		@Override
		protected boolean processDefault(UIEvent event) {
			return getPerformer().forwardEvent(GeneralTabViewHolder.this, event);
		}
	};

	private final ChartParams chartParams;

	private final ImageButton lines, bars, candles;

	private final TextView rangeTextView, periodTextView;

	/**
	 * Holds the one open picker dialog, or null when none is showing, so repeated taps cannot
	 * stack dialogs.
	 */
	private AlertDialog dialog;

	private final CheckBox showInTimeScale;

	/**
	 * Kept in a field so setShowInTimescales can detach it and reattach it around programmatic
	 * updates.
	 */
	private final CompoundButton.OnCheckedChangeListener checkChangeListener;

	public GeneralTabViewHolder(Context context, View root, UIEventListener performer) {
		super(context, root, performer);
		chartStringProvider = getApp().getVendorFactory().newChartParamsStringProvider(getApp());
		// The manager keeps only a weak reference, so this holder must stay reachable elsewhere to
		// keep receiving onTimescalesChanged.
		getApp().getTimescalesManager().addListener(this);
		ChartDataHolder dataHolder = getDataHolder(ChartDataHolder.class);
		dataHolder.addListener(this);
		chartParams = dataHolder.getParams();
		final CheckBox showTips = (CheckBox) root.findViewById(R.id.show_messages);
		showTips.setChecked(chartParams.isShowTips());
		showTips.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				chartParams.setShowTips(isChecked);
			}
		});

		// Tapping the whole row toggles the checkbox, which runs the listener above and so updates
		// the params too.
		root.findViewById(R.id.show_messages_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showTips.toggle();
			}
		});

		lines = (ImageButton) root.findViewById(R.id.chart_lines);
		bars = (ImageButton) root.findViewById(R.id.chart_bars);
		candles = (ImageButton) root.findViewById(R.id.chart_candles);

		// candle types: 0 - bars, 1 - candles, 2 - lines
		lines.setOnClickListener(new TypeItemOnClickListener(2));
		bars.setOnClickListener(new TypeItemOnClickListener(0));
		candles.setOnClickListener(new TypeItemOnClickListener(1));

		rangeTextView = (TextView) root.findViewById(R.id.range);
		periodTextView = (TextView) root.findViewById(R.id.period);
		View rangeLayout = root.findViewById(R.id.range_layout);
		root.findViewById(R.id.period_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new builder is created on each click; checkDialogAndShow ignores it when a
				// dialog is already open.
				checkDialogAndShow(new PeriodDialogBuilder(getContext()));
			}
		});

		rangeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkDialogAndShow(new RangeDialogBuilder(getContext()));
			}
		});

		AnchorView anchorView = (AnchorView) root.findViewById(R.id.anchor_view);
		// Dismissing on detach keeps a picker from outliving the tab's views, and resetting the
		// field lets the next tap open a new one.
		anchorView.setOnDetachListener(new AnchorView.OnDetachListener() {

			@Override
			public void onDetach() {
				if (dialog != null) {
					dialog.dismiss();
					dialog = null;
				}
			}
		});
		showInTimeScale = (CheckBox) root.findViewById(R.id.show_in_timescale_list);

		// Adds or removes the current pair. The manager then fires onTimescalesChanged, which
		// calls updateFromParams back on this holder.
		checkChangeListener = new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					getApp().getTimescalesManager().addFavorite(chartParams.getCurrentPair());
				} else {
					getApp().getTimescalesManager().removeFavorite(chartParams.getCurrentPair());
				}
			}
		};

		showInTimeScale.setOnCheckedChangeListener(checkChangeListener);

		root.findViewById(R.id.show_in_timescale_list_layout).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showInTimeScale.toggle();
			}
		});

		// The first paint runs only after every view field is assigned, because updateFromParams
		// touches all of them.
		updateFromParams();
	}

	/**
	 * Shows the builder's dialog only when none is open. The dismiss listener clears the field, so
	 * the next tap can open a picker again, while a tap during an open dialog does nothing.
	 */
	private void checkDialogAndShow(MaterialAlertDialogBuilder builder) {
		if (dialog == null) {
			dialog = builder.create();
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					GeneralTabViewHolder.this.dialog = null;
				}
			});
			dialog.show();
		}
	}

	private void fade(TextView textView, boolean needed) {
		textView.setTextColor(getContext().getResources().getColor(needed ? R.color.secondary_value_text : R.color.default_text_color));
	}

	private void setPeriod(ChartAggregationPeriodEnum period) {
		periodTextView.setText(ChartParamsPair.toFullString(period, chartStringProvider));
	}

	private void setRange(ChartRangeEnum range) {
		rangeTextView.setText(ChartParamsPair.toFullString(range, chartStringProvider));
	}

	private void setShowInTimescales(boolean isFavorite) {
		// The listener is removed while the box is set from code; otherwise syncing the UI would
		// add or remove the favorite and fire another timescales change back into this method.
		showInTimeScale.setOnCheckedChangeListener(null);
		showInTimeScale.setChecked(isFavorite);
		showInTimeScale.setOnCheckedChangeListener(checkChangeListener);
	}

	private void setType(int type) {
		// The codes are 0 for bars, 1 for candles and 2 for lines. Any code from 0 to 2 selects
		// exactly one button, and any other value leaves all three unselected.
		bars.setSelected(type == 0);
		candles.setSelected(type == 1);
		lines.setSelected(type == 2);
	}

	private void updateFromParams() {
		setType(chartParams.getCandleType());
		setPeriod(chartParams.getPeriod());
		setRange(chartParams.getRange());
		setShowInTimescales(getApp().getTimescalesManager().isFavorite(chartParams.getCurrentPair()));
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// Events are dispatched through the processor, which picks the matching process overload
		// or processDefault.
		return event.processBy(processor);
	}

	@Override
	public void onTimescalesChanged(TimescalesManager manager) {
		updateFromParams();
	}
}
