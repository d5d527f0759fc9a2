/*
 * Editor for a stop order whose own price can trail, built on the protected-order editor.
 * TrailingViewHelper handles the trailing widgets and reaches the order through StopOrderWrapper.
 * The trail value, error and mode callbacks just forward to the helper. When trailing is toggled,
 * the main price field and the protection section are both turned off while trailing is on, and
 * both leg status callbacks run again.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.model.order.base.StopOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;

public class StopOrderViewHolder extends ProtectedOrderViewHolder<StopOrder> {
	private final TrailingViewHelper trailingViewHelper;

	public StopOrderViewHolder(@NonNull Context context, @NonNull View view, @Nullable UIEventListener uiEventListener) {
		super(context, view, uiEventListener);
		// Hiding the protection section leaves the legs' model flags unchanged. The two status
		// callbacks then re-sync the leg widgets with those flags.
		trailingViewHelper = new TrailingViewHelper(view, new StopOrderWrapper(), getErrorHandler()) {
			@Override
			protected void trailChecked(boolean isChecked) {
				getPriceEdit().setEnabled(!isChecked);
				setProtectionVisibility(!isChecked);
				final StopOrder order = getCurrentOrder();
				takeProfitStatusChanged(order);
				stopLossStatusChanged(order);
			}
		};
	}

	@Override
	public void attachTrailModeChanged(@NonNull AttachedStopOrder stopOrder) {
		trailingViewHelper.modeChanged();
	}

	@Override
	public void firstUpdate(@NonNull OrderEditorModel orderEditorModel) {
		// The parent fills all other fields first. The helper then shows value, then error, then
		// mode.
		super.firstUpdate(orderEditorModel);
		trailingViewHelper.valueChanged();
		trailingViewHelper.errorChanged();
		trailingViewHelper.modeChanged();
	}

	@Override
	public void trailValueChanged(@NonNull StopOrder order) {
		trailingViewHelper.valueChanged();
	}

	@Override
	public void trailValueErrorChanged(@NonNull StopOrder order) {
		trailingViewHelper.errorChanged();
	}

	/**
	 * Each method reads the order through getCurrentOrder() at call time, so the helper never
	 * holds an order of its own.
	 */
	private class StopOrderWrapper implements TrailingViewHelper.TrailingDataProvider {
		@Override
		public String getTrailValueErrorString() {
			return getCurrentOrder().getTrailValueError();
		}

		@Override
		public String getTrailValueString() {
			return getCurrentOrder().getTrailValueString();
		}

		@Override
		public boolean isTrail() {
			return getCurrentOrder().isTrail();
		}

		@Override
		public boolean isTrailModeEditable() {
			return getCurrentOrder().isTrailModeEditable();
		}

		@Override
		public void setTrail(boolean isTrail) {
			getCurrentOrder().setTrail(isTrail);
		}

		@Override
		public boolean setTrailValue(@Nullable String value) {
			return getCurrentOrder().setTrailValue(value);
		}
	}
}
