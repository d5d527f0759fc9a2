package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import ua.gartevan.cosmos.ui.bet.adapter.BetItem;

/**
 * Holds the views of a bet row: the three detail texts on the swipeable foreground card and the
 * left and right actions under it. This class declares no setter and no binding logic.
 */
public abstract class BetDetailsBinding extends ViewDataBinding {
    protected BetItem mItem;

    public final TextView detailsLabel1;

    public final TextView detailsValue1;

    public final TextView detailsValue2;

    public final Guideline firstGuideline;

    public final CardView foreground;

    public final FrameLayout leftAction;

    public final FrameLayout rightAction;

    public final Guideline secondGuideline;

    protected BetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline firstGuideline, CardView foreground, FrameLayout leftAction,
        TextView detailsLabel1, TextView detailsValue1, FrameLayout rightAction,
        Guideline secondGuideline, TextView detailsValue2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGuideline = firstGuideline;
        this.foreground = foreground;
        this.leftAction = leftAction;
        this.detailsLabel1 = detailsLabel1;
        this.detailsValue1 = detailsValue1;
        this.rightAction = rightAction;
        this.secondGuideline = secondGuideline;
        this.detailsValue2 = detailsValue2;
    }
}
