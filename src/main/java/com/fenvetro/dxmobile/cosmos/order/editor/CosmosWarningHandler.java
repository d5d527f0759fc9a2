/*
 * Collects warning messages for input fields in three colour buckets (green, yellow and red), each
 * tied to its own TextView, and shows a bucket's joined text only while the error view is not
 * visible. setWarningToField, clear(EditText) and keyboard state changes store or remove the
 * messages and then refresh every bucket through updateWarnings. clear() empties and hides all
 * buckets directly without that refresh. The constructor registers the handler as a keyboard
 * listener with the application, so refreshes also follow keyboard changes.
 */
package com.fenvetro.dxmobile.cosmos.order.editor;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.editor.WarningHandler;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;

import app.resources.ViewIds;

import java.util.HashMap;
import java.util.Map;

public class CosmosWarningHandler extends SimpleViewHolder implements WarningHandler, DXMarketApplication.KeyboardListener {
	/**
	 * One colour bucket. Its map is keyed by field, so each field holds at most one message per
	 * colour, and a later put replaces the earlier one.
	 */
	private static class WarningHolder {
		private final TextView warningView;
		private final HashMap<EditText, String> warnings = new HashMap<>();
	
		public WarningHolder(TextView warningView) {
			this.warningView = warningView;
		}
		
		public void clear() {
			warningView.setText("");
			warningView.setVisibility(View.GONE);
			warnings.clear();
		}
	
		/**
		 * Joins the non-empty messages with ".\n", so {"A", "", "B"} gives "A.\nB". The order
		 * follows HashMap iteration, not the order of insertion.
		 */
		public String getMessage() {
			final StringBuilder message = new StringBuilder("");
			for (String value : warnings.values()) {
				if (value.length() > 0) {
					if (message.length() > 0) {
						message.append(".\n");
					}
					message.append(value);
				}
			}
			return message.toString();
		}
		
		public TextView getWarningView() {
			return warningView;
		}
		
		public HashMap<EditText, String> getWarnings() {
			return warnings;
		}
		
		/**
		 * True only when at least one stored message is non-empty; a field stored with "" does not
		 * make the bucket show.
		 */
		public boolean isVisible() {
			return getMessage().length() > 0;
		}
		
		/**
		 * The message is parsed as HTML, and LinkMovementMethod makes any links in it tappable.
		 * When the flag is false or there is no text, the view is hidden but its last text is
		 * kept.
		 */
		public void updateView(boolean orderEditorState) {
			if (orderEditorState && isVisible()) {
				warningView.setText(Utils.fromHtml(getMessage()));
				warningView.setMovementMethod(LinkMovementMethod.getInstance());
				warningView.setVisibility(View.VISIBLE);
			} else {
				warningView.setVisibility(View.GONE);
			}
		}
	}
	
	private final Map<WarningColor, WarningHolder> warningHolderMap = new HashMap<WarningColor, WarningHolder>();
	private final TextView errorView;
	private boolean keyboardOpened = false;

	public CosmosWarningHandler(Context context, View root, UIEventListener uiEventListener) {
		super(context, root, uiEventListener);

		warningHolderMap.put(WarningHandler.WarningColor.GREEN, new WarningHolder((TextView) root.findViewById(ViewIds.green_warning_text_field)));
		warningHolderMap.put(WarningHandler.WarningColor.YELLOW, new WarningHolder((TextView) root.findViewById(ViewIds.yellow_warning_text_field)));
		warningHolderMap.put(WarningHandler.WarningColor.RED, new WarningHolder((TextView) root.findViewById(ViewIds.red_warning_text_field)));
		errorView = (TextView) root.findViewById(ViewIds.error_text_field);

		getApp().addKeyboardListener(this);
	}
	
	private void updateWarnings() {
		// The flag is true only when the error view is not VISIBLE, so a shown error hides every
		// warning bucket.
		final boolean opened = errorView.getVisibility() != View.VISIBLE;
		for (WarningHolder holder : warningHolderMap.values()) {
			holder.updateView(opened);
		}
	}
	
	@Override
	public void clear() {
		for (WarningHolder holder : warningHolderMap.values()) {
			holder.clear();
		}
	}
	
	@Override
	public void onKeyboardStateChanged(boolean opened, int keyboardHeight) {
		// The stored state is not read by the refresh, which depends only on the error view's
		// visibility.
		keyboardOpened = opened;
		updateWarnings();
	}
	
	@Override
	public void setWarningToField(EditText field, String warning, WarningColor color) {
		// The colour must be GREEN, YELLOW or RED, the only keys put in the constructor; any other
		// colour makes get return null.
		warningHolderMap.get(color).getWarnings().put(field, warning);
		updateWarnings();
	}

	@Override
	protected CosmosApplication getApp() {
		return (CosmosApplication) super.getApp();
	}
	
	@Override
	public void clear(EditText errorField) {
		// Removes the field's message from every colour, because the caller does not say which
		// bucket holds it.
		for (WarningHolder holder : warningHolderMap.values()) {
			holder.getWarnings().remove(errorField);
		}
		updateWarnings();
	}
}
