/*
 * Editor for a standalone stop-loss attached order that adds a trailing checkbox to the parent
 * attached-order editor. The checkbox writes the trail flag into the current order and refreshes
 * through attachTrailModeChanged. firstUpdate also calls attachTrailModeChanged so the initial
 * state matches the model. hasTrail gates the wiring, the refresh and the first update.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.base.AttachedStopOrder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class StopLossOrderViewHolder extends AttachedOrderViewHolder<AttachedStopOrder> {
	/**
	 * This is null whenever hasTrail returns false, and every use is behind a hasTrail check.
	 */
	@Nullable private CheckBox trailCheckBox;

	public StopLossOrderViewHolder(@NonNull Context context, @NonNull View view, @Nullable UIEventListener uiEventListener) {
		super(context, view, uiEventListener);
		// hasTrail runs from the constructor before subclass fields are initialised, so an
		// override must not depend on its own fields.
		if (hasTrail()) {
			trailCheckBox = (CheckBox) view.findViewById(R.id.stop_loss_trailing);
			trailCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					final AttachedStopOrder order = getCurrentOrder();
					order.setTrail(isChecked);
					attachTrailModeChanged(order);
				}
			});
		}
	}

	@Override
	public void attachTrailModeChanged(@NonNull AttachedStopOrder attachedOrder) {
		if (hasTrail()) {
			trailCheckBox.setChecked(attachedOrder.isTrail());
			trailCheckBox.setEnabled(attachedOrder.isTrailModeEditable());
			// The checkbox is hidden only when trail is off and cannot be changed. With trail on
			// but not editable, it stays visible but disabled.
			trailCheckBox.setVisibility((attachedOrder.isTrail() || attachedOrder.isTrailModeEditable()) ? View.VISIBLE : View.GONE);
			getPriceEdit().setEnabled(attachedOrder.isPriceChangeable());
		}
	}

	@Override
	public void firstUpdate(@NonNull OrderEditorModel orderEditorModel) {
		super.firstUpdate(orderEditorModel);
		if (hasTrail()) {
			attachTrailModeChanged(getCurrentOrder());
		}
	}

	/**
	 * Whether the trailing checkbox is shown; subclasses may override.
	 */
	protected boolean hasTrail() {
		return true;
	}
}
