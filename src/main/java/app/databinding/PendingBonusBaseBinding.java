package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the pending bonus banner. There are no bound variables at this level.
 */
public abstract class PendingBonusBaseBinding extends ViewDataBinding {

    protected PendingBonusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull TextView title, @NonNull ProgressBar progress
        , @NonNull RelativeLayout container, @NonNull TextView primaryText
        , @NonNull TextView secondaryText, @NonNull LinearLayout firstRow
        , @NonNull LinearLayout secondRow, @NonNull TextView footerText) {
        // The local field count is passed through unchanged for any observables the subclass
        // registers.
        super(_bindingComponent, _root, _localFieldCount);

        this.title = title;
        this.progress = progress;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.footerText = footerText;
    }

    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final TextView footerText;
}
