/*
 * Holds the expandable toolbar, the list and the progress bar of the menu screen, together with
 * the MenuViewModel they show. Subclasses supply the views and implement setExpandableViewModel to
 * store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.custom.expandabletoolbar.ExpandableToolbar;
import ua.gartevan.cosmos.ui.menu.MenuViewModel;

public abstract class ExpandableBaseBinding extends ViewDataBinding {

    protected ExpandableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ExpandableToolbar expandableToolbar, @NonNull RecyclerView list
        , @NonNull ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);

        this.expandableToolbar = expandableToolbar;
        this.list = list;
        this.progress = progress;
    }

    @NonNull
    public final ExpandableToolbar expandableToolbar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar progress;

    /**
     * Written by setExpandableViewModel and may be null. ExpandableBinding then treats loading as
     * false.
     */
    @Nullable
    protected MenuViewModel viewModel;

    public abstract void setExpandableViewModel(@Nullable MenuViewModel ViewModel);
}
