package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.BetItem;

/**
 * Holds the bet header views and the BetItem.Header reference. This class declares no setter and no
 * binding logic.
 */
public abstract class BetListItemHeaderBinding extends ViewDataBinding {
    protected BetItem.Header mItem;

    public final Guideline firstGuideline;

    public final TextView secondLabel;

    public final TextView firstLabel;

    public final Guideline secondGuideline;

    public final TextView thirdLabel;

    public final ConstraintLayout layout;

    /**
     * Parameter order differs from field order, with layout between firstLabel and
     * secondGuideline. Callers must follow the parameter order.
     */
    protected BetListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline firstGuideline, TextView secondLabel,
        TextView firstLabel, ConstraintLayout layout,
        Guideline secondGuideline, TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGuideline = firstGuideline;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.layout = layout;
        this.secondGuideline = secondGuideline;
        this.thirdLabel = thirdLabel;
    }

}
