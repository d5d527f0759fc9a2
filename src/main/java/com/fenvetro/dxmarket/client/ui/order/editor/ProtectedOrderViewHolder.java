/*
 * Binds the take-profit and stop-loss legs of a protected order to their editor widgets, on top of
 * the price-order editing in the parent holder. User input goes one way: checkbox listeners and
 * text watchers write into the leg returned by getCurrentOrder(). Model changes come back through
 * the overridden callbacks. Each callback calls the parent first, then compares the changed order
 * by reference with each leg and refreshes only the matching field. Errors are shown only while
 * that leg is enabled. firstUpdate replays these callbacks once so every field matches the model
 * before editing starts.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AttachedLimitOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedOrder;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.library.R;

/**
 * OT is bound to ProtectedOrder, so getCurrentOrder() always offers the take-profit and stop-loss
 * legs and their enabled flags used throughout.
 */
public abstract class ProtectedOrderViewHolder<OT extends ProtectedOrder> extends PriceOrderViewHolder<OT> {
	/**
	 * The whole protection section, including the master checkbox. setProtectionVisibility hides
	 * or shows it without touching the model flags.
	 */
	@NonNull private final View protectionOrdersLayout;
	/**
	 * The master checkbox only shows or hides the data layout. Unchecking it also turns both legs
	 * off in the model.
	 */
	@NonNull private final CheckBox protectionOrdersCheckbox;
	@NonNull private final CheckBox takeProfitCheckBox, stopLossCheckBox, stopLossTrailingCheckBox;
	@NonNull private final EditText takeProfitPrice;
	/**
	 * Each watcher is kept in a field so the model callbacks can pass it to updateValue together
	 * with its field.
	 */
	@NonNull private final SimpleTextWatcher takeProfitPriceWatcher;
	@NonNull private final EditText stopLossPrice;
	@NonNull private final SimpleTextWatcher stopLossPriceWatcher;
	@NonNull private final EditText stopLossOffset;
	@NonNull private final SimpleTextWatcher stopLossOffsetWatcher;
	@NonNull private final EditText takeProfitOffset;
	@NonNull private final SimpleTextWatcher takeProfitOffsetWatcher;
	@NonNull private final ImageView takeProfitPriceLock, stopLossPriceLock;
	@NonNull private final ImageView takeProfitOffsetLock, stopLossOffsetLock;

	/**
	 * The two profit/loss fields use inline AbstractOrderValueWatcher subclasses, typed here only
	 * as TextWatcher.
	 */
	@NonNull private final EditText takeProfitPL;
	@NonNull private final TextWatcher takeProfitPLWatcher;

	@NonNull private final EditText stopLossPL;
	@NonNull private final TextWatcher stopLossPLWatcher;

	public ProtectedOrderViewHolder(@NonNull Context context, @NonNull View view, @Nullable UIEventListener uiEventListener) {
		super(context, view, uiEventListener);
		protectionOrdersLayout = view.findViewById(R.id.protection_orders_layout);
		// This must come after protectionOrdersLayout is assigned, because setProtectionVisibility
		// dereferences it.
		setProtectionVisibility(true);
		final View protectOrdersView = view.findViewById(R.id.protection_orders_data_layout);
		// The data layout starts hidden. It appears when the master checkbox becomes checked,
		// either by the user or by a status callback that finds a leg enabled.
		protectOrdersView.setVisibility(View.GONE);
		protectionOrdersCheckbox = (CheckBox) view.findViewById(R.id.add_protection_orders);
		protectionOrdersCheckbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				protectOrdersView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
				// disable order protection when protection orders are hidden
				if (!isChecked) {
					// Both legs are cleared in the model and the status callbacks are run so the
					// widgets follow. A leg checkbox that was checked then fires its own listener
					// through setChecked(false), which also clears that leg's field errors.
					final ProtectedOrder order = getCurrentOrder();
					order.setTakeProfitEnabled(false);
					order.setStopLossEnabled(false);
					takeProfitStatusChanged(order);
					stopLossStatusChanged(order);
				}
			}
		});
		takeProfitCheckBox = (CheckBox) view.findViewById(R.id.take_profit_check);
		takeProfitCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The model flag is written first so that takeProfitStatusChanged reads the new
				// value. The error callbacks skip disabled legs, so errors are restored or cleared
				// here by hand.
				getCurrentOrder().setTakeProfitEnabled(isChecked);
				takeProfitStatusChanged(getCurrentOrder());
				if (isChecked) {
					setError(takeProfitPrice, getCurrentOrder().getTakeProfitOrder().getPriceError());
					setError(takeProfitOffset, getCurrentOrder().getTakeProfitOrder().getOffsetErrorString());
					setError(takeProfitPL, getCurrentOrder().getTakeProfitOrder().getPlError());
				} else {
					setError(takeProfitPrice, null);
					setError(takeProfitOffset, null);
					setError(takeProfitPL, null);
				}
			}
		});
		stopLossCheckBox = (CheckBox) view.findViewById(R.id.stop_loss_check);
		stopLossCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This mirrors the take-profit listener for the stop-loss leg and its three
				// fields.
				getCurrentOrder().setStopLossEnabled(isChecked);
				stopLossStatusChanged(getCurrentOrder());
				if (isChecked) {
					setError(stopLossPrice, getCurrentOrder().getStopLossOrder().getPriceError());
					setError(stopLossOffset, getCurrentOrder().getStopLossOrder().getOffsetErrorString());
					setError(stopLossPL, getCurrentOrder().getStopLossOrder().getPlError());
				} else {
					setError(stopLossPrice, null);
					setError(stopLossOffset, null);
					setError(stopLossPL, null);
				}
			}
		});
		stopLossTrailingCheckBox = (CheckBox) view.findViewById(R.id.stop_loss_trailing);
		stopLossTrailingCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// attachTrailModeChanged also re-evaluates whether the stop-loss price stays
				// editable. It sets this same checkbox to the value it already has, which does not
				// fire the listener again.
				AttachedStopOrder stopOrder = getCurrentOrder().getStopLossOrder();
				stopOrder.setTrail(isChecked);
				attachTrailModeChanged(stopOrder);
			}
		});
		takeProfitPrice = (EditText) view.findViewById(R.id.take_profit_price);
		// order() looks up the leg through getCurrentOrder() on every call instead of keeping a
		// reference, so the watcher always follows the current order.
		takeProfitPriceWatcher = new PriceOrderValueWatcher<AttachedOrder>(takeProfitPrice, getErrorHandler()) {
			@NonNull
			@Override
			protected AttachedOrder order() {
				return getCurrentOrder().getTakeProfitOrder();
			}
		};
		takeProfitPrice.addTextChangedListener(takeProfitPriceWatcher);

		stopLossPrice = (EditText) view.findViewById(R.id.stop_loss_price);
		stopLossPriceWatcher = new PriceOrderValueWatcher<AttachedOrder>(stopLossPrice, getErrorHandler()) {
			@NonNull
			@Override
			protected AttachedOrder order() {
				return getCurrentOrder().getStopLossOrder();
			}
		};
		stopLossPrice.addTextChangedListener(stopLossPriceWatcher);

		stopLossOffset = (EditText) view.findViewById(R.id.stop_loss_offset);
		// Offset watchers resolve their leg in the same late way as the price watchers.
		stopLossOffsetWatcher = new AttachOrderOffsetValueWatcher(stopLossOffset, getErrorHandler()) {
			@NonNull
			@Override
			protected AttachedOrder order() {
				return getCurrentOrder().getStopLossOrder();
			}
		};
		stopLossOffset.addTextChangedListener(stopLossOffsetWatcher);

		takeProfitOffset = (EditText) view.findViewById(R.id.take_profit_offset);
		takeProfitOffsetWatcher = new AttachOrderOffsetValueWatcher(takeProfitOffset, getErrorHandler()) {
			@NonNull
			@Override
			protected AttachedOrder order() {
				return getCurrentOrder().getTakeProfitOrder();
			}
		};
		takeProfitOffset.addTextChangedListener(takeProfitOffsetWatcher);

		takeProfitPriceLock = (ImageView) view.findViewById(R.id.take_profit_price_lock);
		stopLossPriceLock = (ImageView) view.findViewById(R.id.stop_loss_price_lock);
		takeProfitOffsetLock = (ImageView) view.findViewById(R.id.take_profit_offset_lock);
		stopLossOffsetLock = (ImageView) view.findViewById(R.id.stop_loss_offset_lock);

		takeProfitPL = (EditText) view.findViewById(R.id.take_profit_margin_value);
		// The text is set before the watcher is attached, so this initial value never reaches the
		// model through setPl.
		takeProfitPL.setText(" ");
		// The three overrides map the generic watcher onto the leg's profit/loss accessors.
		// setValue passes on whatever boolean setPl returns for the typed string.
		takeProfitPLWatcher = new AbstractOrderValueWatcher<AttachedLimitOrder>(takeProfitPL, getErrorHandler()) {
			@Override
			protected String getError(@NonNull AttachedLimitOrder order) {
				return order.getPlError();
			}

			@NonNull
			@Override
			protected AttachedLimitOrder order() {
				return getCurrentOrder().getTakeProfitOrder();
			}

			@NonNull
			@Override
			protected String getValueString(@NonNull AttachedLimitOrder order) {
				return order.getPlString();
			}

			@Override
			protected boolean setValue(@NonNull AttachedLimitOrder order, String valueString) {
				return order.setPl(valueString);
			}
		};
		takeProfitPL.addTextChangedListener(takeProfitPLWatcher);

		stopLossPL = (EditText) view.findViewById(R.id.stop_loss_margin_value);
		stopLossPL.setText(" ");
		stopLossPLWatcher = new AbstractOrderValueWatcher<AttachedStopOrder>(stopLossPL, getErrorHandler()) {
			@Override
			protected String getError(@NonNull AttachedStopOrder order) {
				return order.getPlError();
			}

			@NonNull
			@Override
			protected AttachedStopOrder order() {
				return getCurrentOrder().getStopLossOrder();
			}

			@NonNull
			@Override
			protected String getValueString(@NonNull AttachedStopOrder order) {
				return order.getPlString();
			}

			@Override
			protected boolean setValue(@NonNull AttachedStopOrder order, String valueString) {
				return order.setPl(valueString);
			}
		};
		stopLossPL.addTextChangedListener(stopLossPLWatcher);
	}

	@Override
	public void attachOffsetChanged(@NonNull AttachedOrder attachedOrder) {
		super.attachOffsetChanged(attachedOrder);
		if (attachedOrder == getCurrentOrder().getStopLossOrder()) {
			updateValue(stopLossOffset, attachedOrder.getOffsetString(), getCurrentOrder().isStopLossEnabled(), stopLossOffsetWatcher);
		} else if (attachedOrder == getCurrentOrder().getTakeProfitOrder()) {
			updateValue(takeProfitOffset, attachedOrder.getOffsetString(), getCurrentOrder().isTakeProfitEnabled(), takeProfitOffsetWatcher);
		}
	}

	@Override
	public void attachOffsetErrorChanged(@NonNull AttachedOrder attachedOrder) {
		// Nothing is written for a disabled leg, so errors cleared when that leg was unchecked
		// stay cleared.
		super.attachOffsetErrorChanged(attachedOrder);
		final ProtectedOrder order = getCurrentOrder();
		if (attachedOrder == order.getStopLossOrder() && order.isStopLossEnabled()) {
			setError(stopLossOffset, attachedOrder.getOffsetErrorString());
		} else if (attachedOrder == order.getTakeProfitOrder() && order.isTakeProfitEnabled()) {
			setError(takeProfitOffset, attachedOrder.getOffsetErrorString());
		}
	}

	@Override
	public void attachTrailModeChanged(@NonNull AttachedStopOrder attachedOrder) {
		super.attachTrailModeChanged(attachedOrder);
		// The price field stays editable only while the stop-loss leg is enabled and the leg
		// reports a changeable price.
		stopLossTrailingCheckBox.setChecked(attachedOrder.isTrail());
		stopLossPrice.setEnabled(getCurrentOrder().isStopLossEnabled() && attachedOrder.isPriceChangeable());
		// hide the trailing option when trail mode is off and cannot be changed
		if (!attachedOrder.isTrailModeEditable() && !attachedOrder.isTrail()) {
			stopLossTrailingCheckBox.setVisibility(View.GONE);
		}
	}

	@Override
	public void firstUpdate(@NonNull OrderEditorModel orderEditorModel) {
		super.firstUpdate(orderEditorModel);

		final ProtectedOrder currentOrder = getCurrentOrder();
		final AttachedStopOrder stopOrder = currentOrder.getStopLossOrder();
		final AttachedLimitOrder takeProfitOrder = currentOrder.getTakeProfitOrder();

		priceChanged(stopOrder);
		priceChanged(takeProfitOrder);
		attachOffsetChanged(stopOrder);
		attachOffsetChanged(takeProfitOrder);
		masterValueUpdated(stopOrder);
		masterValueUpdated(takeProfitOrder);
		takeProfitStatusChanged(currentOrder);
		stopLossStatusChanged(currentOrder);
	}

	@Override
	public void masterValueUpdated(@NonNull AttachedOrder attachedOrder) {
		super.masterValueUpdated(attachedOrder);

		// master value 2 means the price field is the locked one
		final boolean isPriceLockIcon = (attachedOrder.getMasterValue() == 2);
		if (attachedOrder == getCurrentOrder().getStopLossOrder()) {
			stopLossPriceLock.setImageResource(isPriceLockIcon ? R.drawable.ic_lock_field : R.drawable.ic_unlock_field);
			stopLossOffsetLock.setImageResource(isPriceLockIcon ? R.drawable.ic_unlock_field : R.drawable.ic_lock_field);
		} else if (attachedOrder == getCurrentOrder().getTakeProfitOrder()) {
			takeProfitPriceLock.setImageResource(isPriceLockIcon ? R.drawable.ic_lock_field : R.drawable.ic_unlock_field);
			takeProfitOffsetLock.setImageResource(isPriceLockIcon ? R.drawable.ic_unlock_field : R.drawable.ic_lock_field);
		}
	}

	@Override
	public void plChanged(@NonNull AttachedOrder attachedOrder) {
		// The leg is fetched again from the model. Identity was just checked, so it is the same
		// object as the argument.
		super.plChanged(attachedOrder);
		if (attachedOrder == getCurrentOrder().getTakeProfitOrder()) {
			final AttachedOrder order = getCurrentOrder().getTakeProfitOrder();
			updateValue(takeProfitPL, order.getPlString(), getCurrentOrder().isTakeProfitEnabled(), takeProfitPLWatcher);
		} else if (attachedOrder == getCurrentOrder().getStopLossOrder()) {
			final AttachedOrder order = getCurrentOrder().getStopLossOrder();
			updateValue(stopLossPL, order.getPlString(), getCurrentOrder().isStopLossEnabled(), stopLossPLWatcher);
		}
	}

	@Override
	public void plErrorChanged(@NonNull AttachedOrder attachedOrder) {
		// Errors are shown only for an enabled leg, matching the gating used for offset and price
		// errors.
		super.plErrorChanged(attachedOrder);
		final ProtectedOrder order = getCurrentOrder();
		if (attachedOrder == order.getTakeProfitOrder() && order.isTakeProfitEnabled()) {
			setError(takeProfitPL, order.getTakeProfitOrder().getPlError());
		} else if (attachedOrder == order.getStopLossOrder() && order.isStopLossEnabled()) {
			setError(stopLossPL, order.getStopLossOrder().getPlError());
		}
	}

	@Override
	public void priceChanged(@NonNull PriceOrder priceOrder) {
		super.priceChanged(priceOrder);
		if (priceOrder == getCurrentOrder().getStopLossOrder()) {
			final boolean enabled = priceOrder.isPriceChangeable() && getCurrentOrder().isStopLossEnabled();
			updateValue(stopLossPrice, priceOrder.getPriceString(), enabled, stopLossPriceWatcher);
		} else if (priceOrder == getCurrentOrder().getTakeProfitOrder()) {
			final boolean enabled = priceOrder.isPriceChangeable() && getCurrentOrder().isTakeProfitEnabled();
			updateValue(takeProfitPrice, priceOrder.getPriceString(), enabled, takeProfitPriceWatcher);
		}
	}

	@Override
	public void priceErrorChanged(@NonNull PriceOrder priceOrder) {
		super.priceErrorChanged(priceOrder);
		final ProtectedOrder order = getCurrentOrder();
		if (priceOrder == order.getStopLossOrder() && order.isStopLossEnabled()) {
			setError(stopLossPrice, priceOrder.getPriceError());
		} else if (priceOrder == order.getTakeProfitOrder() && order.isTakeProfitEnabled()) {
			setError(takeProfitPrice, priceOrder.getPriceError());
		}
	}

	/**
	 * This only changes visibility, and the take-profit and stop-loss flags in the model stay as
	 * they are.
	 */
	protected void setProtectionVisibility(boolean visible) {
		protectionOrdersLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void stopLossStatusChanged(@NonNull ProtectedOrder order) {
		super.stopLossStatusChanged(order);
		final boolean checked = order.isStopLossEnabled();
		stopLossCheckBox.setChecked(checked);
		stopLossPrice.setEnabled(checked && order.getStopLossOrder().isPriceChangeable());
		stopLossOffset.setEnabled(checked);
		stopLossPL.setEnabled(checked);
		stopLossTrailingCheckBox.setEnabled(order.getStopLossOrder().isTrailModeEditable() && checked);
		stopLossTrailingCheckBox.setChecked(order.getStopLossOrder().isTrail());
		// This never unchecks the master checkbox, so turning off one leg leaves the section open.
		if (checked) {
			protectionOrdersCheckbox.setChecked(true);
		}
	}

	@Override
	public void takeProfitStatusChanged(@NonNull ProtectedOrder order) {
		super.takeProfitStatusChanged(order);
		final boolean checked = order.isTakeProfitEnabled();
		takeProfitCheckBox.setChecked(checked);
		takeProfitPrice.setEnabled(checked && order.getTakeProfitOrder().isPriceChangeable());
		takeProfitOffset.setEnabled(checked);
		takeProfitPL.setEnabled(checked);
		if (checked) {
			protectionOrdersCheckbox.setChecked(true);
		}
	}
}
