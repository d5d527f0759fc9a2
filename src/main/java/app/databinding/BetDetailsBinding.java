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

    public final TextView pl;

    public final TextView position;

    public final TextView usedMargin;

    public final Guideline firstGuideline;

    public final CardView foreground;

    public final FrameLayout leftAction;

    public final FrameLayout rightAction;

    public final Guideline secondGuideline;

    protected BetDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline firstGuideline, CardView foreground, FrameLayout leftAction,
        TextView pl, TextView position, FrameLayout rightAction,
        Guideline secondGuideline, TextView usedMargin) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstGuideline = firstGuideline;
        this.foreground = foreground;
        this.leftAction = leftAction;
        this.pl = pl;
        this.position = position;
        this.rightAction = rightAction;
        this.secondGuideline = secondGuideline;
        this.usedMargin = usedMargin;
    }
}
