/*
 * Holds the views of the pending bonus banner, eight in all: the bonus value text, the progress
 * bar and its container, the current and target points texts, the outer container, a second row
 * and a footer text. It declares no variable or setter of its own. Subclasses find the views and
 * pass them to the constructor, and TabsBaseBinding keeps one as an included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PendingBonusBaseBinding extends ViewDataBinding {

    /**
     * The parameter order differs from the field order below, so a subclass must pass the views in
     * exactly this sequence. Swapping two TextViews would still compile but would wire the wrong
     * view to each field.
     */
    protected PendingBonusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView bannerPendingBonusValue, @NonNull ProgressBar bannerPendingBonusProgress
        , @NonNull RelativeLayout container, @NonNull TextView bannerPendingBonusCurrentPoints
        , @NonNull TextView bannerPendingBonusTargetPoints, @NonNull LinearLayout bannerPendingBonusProgressContainer
        , @NonNull LinearLayout secondRow, @NonNull TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.bannerPendingBonusValue = bannerPendingBonusValue;
        this.bannerPendingBonusProgress = bannerPendingBonusProgress;
        this.container = container;
        this.bannerPendingBonusCurrentPoints = bannerPendingBonusCurrentPoints;
        this.bannerPendingBonusTargetPoints = bannerPendingBonusTargetPoints;
        this.bannerPendingBonusProgressContainer = bannerPendingBonusProgressContainer;
        this.secondRow = secondRow;
        this.footerText = footerText;
    }

    @NonNull
    public final TextView bannerPendingBonusValue;
    @NonNull
    public final ProgressBar bannerPendingBonusProgress;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView bannerPendingBonusCurrentPoints;
    @NonNull
    public final TextView bannerPendingBonusTargetPoints;
    @NonNull
    public final LinearLayout bannerPendingBonusProgressContainer;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView footerText;
}
