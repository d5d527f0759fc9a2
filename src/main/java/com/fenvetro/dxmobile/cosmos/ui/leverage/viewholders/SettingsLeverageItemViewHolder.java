/*
 * Renders a selectable leverage row. bind first calls baseBind to set the enabled and selected
 * state and attach the click hook, then writes the level text and a sample sentence. The sample
 * uses one of two format strings, picked by comparing the item's sample multiplier with a resource
 * integer. Subclasses override bindLeverageValue or bindLeverageSample to change the text while
 * keeping the state and click handling.
 */
package com.fenvetro.dxmobile.cosmos.ui.leverage.viewholders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmobile.cosmos.ui.leverage.LeverageItemWrapper;

import app.resources.ResourceIntegers;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class SettingsLeverageItemViewHolder extends LeverageItemViewHolder {

    private final TextView leverageLevelTextView;
    /**
     * Null-checked in updateContainerState, since the lookup returns null if the layout has no
     * view with this id.
     */
    private final TextView leverageLevelDescriptionTextView;
    private final View container;

    public SettingsLeverageItemViewHolder(View itemView) {
        super(itemView);
        this.container = itemView;
        this.leverageLevelTextView = (TextView)itemView.findViewById(ViewIds.leverage_ratio_value);
        this.leverageLevelDescriptionTextView =
                (TextView)itemView.findViewById(ViewIds.leverage_level_description);
    }

    /**
     * Example: with currency sign "$", sample multiplier 100 and ratio 50, the format arguments
     * are "$100" and "$5000".
     */
    private String buildEligibleSample(final LeverageItemWrapper item) {
        return String.format(getContext().getString(StringResourceIds.leverage_example_description),
                item.getCurrencySign() + item.getSampleMultiplier(),
                item.getCurrencySign() + (item.getItem().getRatio() * item.getSampleMultiplier()));
    }

    /**
     * Takes the same two amounts as the eligible sample, preceded by the level text from getValue
     * as the first format argument.
     */
    private String buildNonEligibleSample(final LeverageItemWrapper item) {
        return String.format(getContext().getString(StringResourceIds.leverage_example_non_eligible),
                item.getItem().getValue(), item.getCurrencySign() + item.getSampleMultiplier(),
                item.getCurrencySign() + (item.getItem().getRatio() * item.getSampleMultiplier()));
    }

    /**
     * For a modifiable item, enabled, clickable and the text views follow the item's own enabled
     * flag, and selection follows the wrapper. For a non-modifiable item only enabled is cleared
     * on the container.
     */
    private void updateContainerState(final LeverageItemWrapper item, final int position) {
        if (item.isModifiable()) {
            container.setEnabled(item.getItem().isEnabled());
            container.setClickable(item.getItem().isEnabled());
            leverageLevelTextView.setEnabled(item.getItem().isEnabled());
            if (leverageLevelDescriptionTextView != null) {
                leverageLevelDescriptionTextView.setEnabled(item.getItem().isEnabled());
            }
            container.setSelected(item.isSelected());
        } else {
            container.setEnabled(false);
        }
    }

    /**
     * A listener is attached only for items that are both modifiable and enabled. The leverage
     * listener is looked up when the click happens, so one set after binding still receives it.
     */
    protected void baseBind(final LeverageItemWrapper item, final int position) {
        updateContainerState(item, position);
        if (item.isModifiable() && item.getItem().isEnabled()) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnLeverageItemClickListener() != null) {
                        getOnLeverageItemClickListener().onLeverageItemClicked(v, item, position);
                    }
                }
            });
        }
    }

    @Override
    public void bind(final LeverageItemWrapper item,  final int position) {
        baseBind(item, position);
        bindLeverageValue(item);
        bindLeverageSample(item);
    }

    protected void bindLeverageSample(LeverageItemWrapper item) {
        // The non-eligible text is chosen only when the multiplier equals
        // leverage_eligible_multiplier; any other value uses the eligible text. For example, a
        // resource value of M and a multiplier of M give buildNonEligibleSample.
        String leverageDescription = item.getSampleMultiplier() ==
                getContext().getResources().getInteger(ResourceIntegers.leverage_eligible_multiplier) ?
                buildNonEligibleSample(item)
                : buildEligibleSample(item);
        // The formatted string is parsed as HTML by Utils.fromHtml before it is shown.
        leverageLevelDescriptionTextView.setText(Utils.fromHtml(leverageDescription));
    }

    protected void bindLeverageValue(LeverageItemWrapper item) {
        leverageLevelTextView.setText(item.getItem().getValue());
    }
}
