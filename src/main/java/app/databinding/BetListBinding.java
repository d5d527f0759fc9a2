/*
 * Drives the visibility of the bet list, its progress bar, the empty state and the take-tour
 * button from two ObservableBoolean values of BetListViewModel. setBetViewModel, the two watched
 * fields (through onFieldChange) and invalidateAll each set a bit in dirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the bits under the lock and recomputes only the
 * views whose inputs are dirty. Bits 0x1, 0x2, 0x4 and 0x8 stand for loading, has-bets, model and
 * full refresh, as the flag mapping at the end records.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.BR;
import ua.gartevan.cosmos.ui.bet.BetListViewModel;

public class BetListBinding extends BetListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ProgressBar progress;

    /**
     * Asks mapBindings for five slots. With no id map, every view is found by its binding tag.
     */
    public BetListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    /**
     * A watched-field count of 2 reserves slot 0 for the loading flag and slot 1 for the has-bets
     * flag. Each view's binding tag is cleared once it has been found, and invalidateAll queues
     * the first full bind.
     */
    private BetListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2
            , (RecyclerView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[4]
            );
        this.betList.setTag(null);
        this.progress = (ProgressBar) bindings[2];
        this.progress.setTag(null);
        this.emptyState.setTag(null);
        this.rootLayout.setTag(null);
        this.takeTourButton.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Besides forcing every visibility to be recomputed,
                // it is the only bit that sets the take-tour button text.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false. A variable of another
        // type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setBetViewModel((BetListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetViewModel(@Nullable BetListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model, so both flags are read from it again and re-registered.
            // notifyPropertyChanged then tells listeners of this binding about the change.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 is the loading flag and 1
        // is the has-bets flag.
        switch (localFieldId) {
            case 0 :
                return onChangeBetLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeHasBets((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBetLoading(ObservableBoolean BetLoading, int fieldId) {
        // Only a change to the whole field (BR._all) dirties bit 0x1. Returning true makes the
        // base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasBets(ObservableBoolean HasBets, int fieldId) {
        // Same rule as for the loading flag, but it sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the bits and zeroing the field in one locked step means a change arriving during
        // the bind sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model field is read once, so a model swapped in mid-bind can't mix values from two
        // models.
        BetListViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean betLoading = null;
        androidx.databinding.ObservableBoolean hasBets = null;
        boolean betLoadingGet = false;
        boolean hasBetsGet = false;
        boolean listVisible = false;
        boolean emptyStateHidden = true;
        int listVisibility = 0;
        int progressVisibility = 0;
        int emptyStateVisibility = 0;

        // 0xf is any of the four input bits. 0xd is loading, model or full refresh, which are the
        // inputs the progress bar depends on.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.betLoading
                        betLoading = viewModel.getProgressVisible();
                    }
                // Registering slot 0 makes later loading changes come back through onFieldChange.
                // With no model, the value stays false and the bar becomes GONE.
                updateRegistration(0, betLoading);


                    if (betLoading != null) {
                        // read viewModel.betLoading.get()
                        betLoadingGet = betLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                        if(betLoadingGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                    // read viewModel.betLoading.get() ? View.VISIBLE : View.GONE
                    progressVisibility = ((betLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Has-bets is read whenever any input is dirty, because the list, the empty state
                // and the button all depend on it.
                if (viewModel != null) {
                    // read viewModel.hasBets
                    hasBets = viewModel.getHasBetsObservable();
                }
            updateRegistration(1, hasBets);


                if (hasBets != null) {
                    // read viewModel.hasBets.get()
                    hasBetsGet = hasBets.get();
                }
            // True sets 0x80 and false sets 0x400, so the block that follows always runs after
            // this one. That block therefore reads the loading flag even when only has-bets
            // changed.
            if((dirtyFlags & 0xfL) != 0) {
                        if(hasBetsGet) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
            }
        }
        // Example: only has-bets changed (dirty bits 0x2), so the 0xd block skipped loading and
        // betLoadingGet still holds its false default. Here loading is read again, so the list and
        // empty state use its current value.
        if ((dirtyFlags & 0x480L) != 0) {

                if (viewModel != null) {
                    // read viewModel.betLoading
                    betLoading = viewModel.getProgressVisible();
                }
            updateRegistration(0, betLoading);


                if (betLoading != null) {
                    // read viewModel.betLoading.get()
                    betLoadingGet = betLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                    if(betLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }
            // listVisible takes the inverse of loading only when there are bets (bit 0x80). With
            // no bets it keeps its false default.
            if((dirtyFlags & 0x80L) != 0) {
                    // read viewModel.betLoading.get() ? false : true
                    listVisible = !betLoadingGet;
            }
        }
        // Example: hasBets false with loading true gives listVisible false and emptyStateHidden
        // true, so only the progress bar shows. hasBets false with loading false shows the empty
        // state and the button. hasBets true with loading false shows the list.
        if ((dirtyFlags & 0xfL) != 0) {

                // the list shows only when there are bets and loading is done
                if (!hasBetsGet) {
                        listVisible = false;
                }
                // the empty state hides while loading or when there are bets
                if (!hasBetsGet) {
                        emptyStateHidden = betLoadingGet;
                }
            if((dirtyFlags & 0xfL) != 0) {
                    if(listVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if((dirtyFlags & 0xfL) != 0) {
                    if(emptyStateHidden) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }

                // The list maps true to VISIBLE. The empty state maps true to GONE, because its
                // flag means hidden.
                listVisibility = ((listVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                emptyStateVisibility = ((emptyStateHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The button shares the empty state's value, so it appears exactly when the empty state
        // does.
        if ((dirtyFlags & 0xfL) != 0) {

            this.betList.setVisibility(listVisibility);
            this.emptyState.setVisibility(emptyStateVisibility);
            this.takeTourButton.setVisibility(emptyStateVisibility);
        }
        // The progress bar is updated only when loading, the model or a full refresh is dirty. A
        // has-bets change alone leaves it as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progress.setVisibility(progressVisibility);
        }
        // Only a full refresh sets the button text, passing the key take_tour to setLocalizedText.
        if ((dirtyFlags & 0x8L) != 0) {

            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.takeTourButton, "take_tour");
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.betLoading
        flag 1 (0x2L): viewModel.hasBets
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
