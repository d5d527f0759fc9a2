/*
 * Binds the search screen. The search EditText and SearchViewModel's search text are bound both
 * ways, and the model's empty ObservableBoolean sets whether the no-results title shows.
 * setViewModel, an empty-flag change reported through onFieldChange, and invalidateAll set bits
 * 0x2, 0x1 and 0x4. executeBindings takes those bits and updates only the views that depend on
 * them. Typing in the field flows back to the model through searchTextWatcher, which a full
 * refresh installs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.resources.BR;
import app.R;
import ua.gartevan.cosmos.ui.search.SearchViewModel;

public class SearchBinding extends SearchFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map views to indexes 3 to 7. Index 0 (the root), 1 (the search input) and 2 (the
        // title text) are found by binding tag, and those three tags are the ones cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_input_container, 3);
        sViewsWithIds.put(R.id.search_icon, 4);
        sViewsWithIds.put(R.id.search_clear_all, 5);
        sViewsWithIds.put(R.id.search_field_divider, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private SearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes the views in this order: fragment container, title text, clear-all
        // icon, divider, search icon, input container, search input. A watched-field count of 1
        // reserves slot 0 for the empty flag.
        super(bindingComponent, view, 1
            , (FragmentContainerView) bindings[7]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (EditText) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It alone sets the title text and installs the text
                // watcher.
                dirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted, and other ids return false. A value of another type fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind read both the search text and the empty flag from the
            // new model.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchEmpty(ObservableBoolean SearchEmpty, int fieldId) {
        // Only a whole-field change (BR._all) sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step, so a change arriving during the bind
        // gets its own rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int searchEmptyViewVISIBLEViewGONE = 0;
        boolean searchEmptyGet = false;
        androidx.databinding.ObservableBoolean searchEmpty = null;
        java.lang.String viewModelSearchText = null;
        SearchViewModel viewModel = this.viewModel;

        // The search text is read through a getter that nothing registers. A change to it reaches
        // the field only when bit 0x2 or 0x4 is set.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.getSearchText();
                }
        }
        // The empty flag depends on all three bits, so any dirty input re-reads it and
        // re-registers slot 0.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    searchEmpty = viewModel.getEmpty();
                }
            updateRegistration(0, searchEmpty);


                if (searchEmpty != null) {
                    // read searchEmpty.get()
                    searchEmptyGet = searchEmpty.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                        if(searchEmptyGet) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The title shows only when the empty flag is
            // true, so a null model leaves the flag false and hides the title.
            if((dirtyFlags & 0x7L) != 0) {
                if(searchEmptyGet) {
                        searchEmptyViewVISIBLEViewGONE = 0;
                }
                else {
                        searchEmptyViewVISIBLEViewGONE = 8;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh. The three null arguments are the before, on and after
            // text-change listeners, so only the inverse listener is attached.
            ua.gartevan.cosmos.utils.ViewUtilsKt.setLocalizedText(this.titleText, "no_results_found");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, searchTextWatcher);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.titleText.setVisibility(searchEmptyViewVISIBLEViewGONE);
        }
        // In a full refresh this runs after the watcher was installed in the same pass. Text set
        // here can therefore reach the watcher as well.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, viewModelSearchText);
        }
    }
    // dirty flag
    private  long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private androidx.databinding.InverseBindingListener searchTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText
            //         is viewModel.setSearchText((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // Reads the model field at the moment of the change and sends the field's current text
            // to it. If no model is held, the typed text goes nowhere.
            SearchViewModel viewModel = SearchBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setSearchText(((java.lang.String) callbackArg_0));
            }
        }
    };
}
