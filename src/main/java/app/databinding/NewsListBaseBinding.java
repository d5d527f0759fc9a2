/*
 * Holds the news list view and the NewsViewModel it shows. Subclasses implement setNewsViewModel
 * to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.feeds.news.NewsViewModel;

public abstract class NewsListBaseBinding extends ViewDataBinding {

    protected NewsListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);

        this.list = list;
    }

    @NonNull
    public final RecyclerView list;

    /**
     * Written only by setNewsViewModel and may be null.
     */
    @Nullable
    protected NewsViewModel viewModel;

    public abstract void setNewsViewModel(@Nullable NewsViewModel ViewModel);
}
