/*
 * Holds the views of the bet list screen and the BetListViewModel they show. Subclasses find the
 * views, and setBetViewModel is where a subclass stores the model and schedules a redraw.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.bet.BetListViewModel;

public abstract class BetListBaseBinding extends ViewDataBinding {

    protected BetListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull RecyclerView betList, @NonNull LinearLayout emptyState
        , @NonNull ConstraintLayout rootLayout, @NonNull Button takeTourButton) {
        super(_bindingComponent, _root, _localFieldCount);

        this.betList = betList;
        this.emptyState = emptyState;
        this.rootLayout = rootLayout;
        this.takeTourButton = takeTourButton;
    }

    @NonNull
    public final RecyclerView betList;
    @NonNull
    public final LinearLayout emptyState;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button takeTourButton;

    /**
     * Written only through setBetViewModel and may be null. With a null model, BetListBinding
     * reads both the loading and the has-bets flags as false.
     */
    @Nullable
    protected BetListViewModel viewModel;

    public abstract void setBetViewModel(@Nullable BetListViewModel ViewModel);
}
