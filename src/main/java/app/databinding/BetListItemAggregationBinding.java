package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.BetItem;

/**
 * Holds the views of an instrument's summary row in the bet lists: the instrument, its net amount
 * and margin with their labels, an optional third label and value, and the expand/collapse icon of
 * the clickable container. This class declares no setter and no binding logic.
 */
public abstract class BetListItemAggregationBinding extends ViewDataBinding {
    protected BetItem.Aggregation mItem;

    public final LinearLayout betContainer;

    public final ImageView expandCollapseIcon;

    public final TextView firstLabel;

    public final TextView instrumentName;

    public final TextView netAmount;

    public final TextView requiredMargin;

    public final ConstraintLayout rootLayout;

    public final TextView secondLabel;

    public final TextView thirdLabel;

    public final TextView thirdValue;

    protected BetListItemAggregationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout betContainer, ImageView expandCollapseIcon, TextView firstLabel,
        TextView instrumentName, TextView netAmount, TextView requiredMargin,
        ConstraintLayout rootLayout, TextView secondLabel, TextView thirdLabel,
        TextView thirdValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.betContainer = betContainer;
        this.expandCollapseIcon = expandCollapseIcon;
        this.firstLabel = firstLabel;
        this.instrumentName = instrumentName;
        this.netAmount = netAmount;
        this.requiredMargin = requiredMargin;
        this.rootLayout = rootLayout;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.thirdValue = thirdValue;
    }
}
