/*
 * Hosts the search text field, a footer with an apply button, and a container that holds either a
 * tree view or a result list, chosen by the type of the response object. Text changes become
 * TextInputChangedEvents forwarded to the listener, and the footer button fires
 * ApplyInstrumentListChangesEvent. The first response builds the child holder and later responses
 * reuse it, until an InvalidateEvent drops it so the next response builds one that fits its type.
 * The holder also listens to the current favorites manager, whose notification hides the footer.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTreeResponseTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.InvalidateEvent;
import com.fenvetro.dxmarket.client.ui.misc.ButtonEditText;
import com.fenvetro.dxmarket.client.ui.misc.SimpleTextWatcher;
import com.fenvetro.dxmarket.client.ui.quote.event.ApplyInstrumentListChangesEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.InstrumentListClickedEvent;
import com.fenvetro.dxmarket.client.ui.quote.search.event.TextInputChangedEvent;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.library.R;

public class InstrumentSearchViewHolder extends GenericViewHolder<Object> implements FavoritesManager.SubscriptionChangeListener {

    private ViewGroup container;
    /**
     * Null until the first setDataFromObject call, and reset to null by an InvalidateEvent.
     */
    private GenericViewHolder<?> activeViewHolder;
    private ButtonEditText input;
    private Button footerButton;

    private View footerView;
    private UIEventProcessor processor = newProcessor();
    /**
     * Fires on every edit, deletions included, so each keystroke can switch the controller's
     * state.
     */
    private SimpleTextWatcher inputWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            getPerformer().forwardEvent(InstrumentSearchViewHolder.this, new TextInputChangedEvent(InstrumentSearchViewHolder.this, s.toString()));
        }
    };

    public InstrumentSearchViewHolder(Context context, View view, UIEventListener listener) {
        super(context, view, listener);
        footerView = view.findViewById(R.id.search_footer_view);
        container = (ViewGroup) view.findViewById(R.id.instrument_search_content);
        input = resolveInputView(view);
        input.addTextChangedListener(inputWatcher);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard is hidden only for the action id configured on the field. Returning
                // false leaves the default editor action handling in place.
                if (input.getImeOptions() == actionId) {
                    ((InputMethodManager) getApp().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(input.getWindowToken(), 0);
                }
                return false;
            }

        });

        footerButton = (Button) view.findViewById(R.id.addInstrument);
        footerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPerformer().fireEvent(new ApplyInstrumentListChangesEvent(InstrumentSearchViewHolder.this));
            }
        });

        final FavoritesManager currentFavoritesManager = BaseDataHolderHelper.getQuotesDataHolder(getApp()).getCurrentFavoritesManager();
        currentFavoritesManager.addSubscriptionChangeListener(this);
        // Firing at once runs onSubscriptionChanged during construction, so the footer starts out
        // hidden.
        currentFavoritesManager.fireSubscriptionChanged();

        // Posted to the current thread's looper so it runs after construction. updateInput("")
        // clears the field without sending an input event.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                updateInput("");
                if(keyboardRequired()) {
                    ((InputMethodManager) getApp().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
                }
            }
        });

    }

    private void checkChildViewHolder(Object object) {
        if(activeViewHolder == null){
            activeViewHolder = newViewHolderFromResponse(object);
        }
    }

    /**
     * Existing views are removed first, so the container holds only the one child layout built for
     * this response.
     */
    private GenericViewHolder<?> newViewHolderFromResponse(Object object) {
        container.removeAllViews();
        return newViewHolderImpl(object, LayoutInflater.from(getContext()), container);
    }

    @Override
    public int[] getContentIds() {
        return new int[]{R.id.instrument_search_content, R.id.search_footer_view};
    }

    protected UIEventProcessor newProcessor() {

        return new DefaultUIEventProcessor() {

            // The old child's listeners are removed so it no longer sends events, and the field is
            // cleared so the next response builds a new child. The event is then forwarded so the
            // controller can deliver its current live object again.
            @Override
            public boolean process(InvalidateEvent event) {
                activeViewHolder.getPerformer().removeAllListeners();
                activeViewHolder = null;
                getPerformer().forwardEvent(InstrumentSearchViewHolder.this, event);
                return true;
            }

            @Override
            public boolean process(InstrumentListClickedEvent event) {
                return processInstrumentClick(event);
            };

        };
    }

    /**
     * An InstrumentsResponseTO gets the result list and an InstrumentTreeResponseTO gets the tree;
     * any other object gets null. Each layout is inflated without a parent and then added to the
     * container.
     */
    protected GenericViewHolder<?> newViewHolderImpl(Object object, LayoutInflater layoutInflater, ViewGroup container) {
        if(object instanceof InstrumentsResponseTO){
            final View resultView = layoutInflater.inflate(R.layout.instrument_search_result, null);
            container.addView(resultView);
            return new InstrumentListViewHolder(getContext(), resultView, this, isGroupContainingElements());
        } else if(object instanceof InstrumentTreeResponseTO){
            final View treeView = layoutInflater.inflate(R.layout.instrument_search_tree, null);
            container.addView(treeView);
            return new InstrumentTreeViewHolder(getContext(), treeView, this);
        }

        return null;
    }

    @Override
	public boolean onEvent(UIEvent event) {
        final boolean consumed = event.processBy(processor);
        // Events the processor does not consume are forwarded to this holder's listener.
        return !consumed ? getPerformer().forwardEvent(this, event) : consumed;
    }

    /**
     * hasSubscriptions is ignored: the footer is always hidden and tagged as not needing to be
     * visible.
     */
    @Override
    public void onSubscriptionChanged(FavoritesManager favoritesManager, boolean hasSubscriptions) {
        footerView.setVisibility(View.GONE);
        footerView.setTag(R.id.need_to_be_visible, Boolean.FALSE);
    }

    protected ButtonEditText resolveInputView(View view) {
        return (ButtonEditText) view.findViewById(R.id.quotes_manage_edit_text);
    }

    @Override
    public void setDataFromObject(Object object) {
        checkChildViewHolder(object);
        activeViewHolder.setDataFromUpdate(object);
    }

    /**
     * The watcher is detached while the text is set, so this change sends no
     * TextInputChangedEvent. The cursor is then placed at the end.
     */
    protected void updateInput(String s) {
        input.removeTextChangedListener(inputWatcher);
        input.setText(s);
        input.setSelection(s.length());
        input.addTextChangedListener(inputWatcher);
        input.requestFocus();
    }

    @Override
    protected Object getObjectFromUpdate(Object update) {
        return update;
    }

    /**
     * Passed to each new InstrumentListViewHolder; subclasses can override this and the two hooks
     * below.
     */
    protected boolean isGroupContainingElements() {
        return true;
    }

    protected boolean keyboardRequired() {
        return true;
    }

    /**
     * Consumes every instrument click without acting on it.
     */
    protected boolean processInstrumentClick(InstrumentListClickedEvent event) {
        return true;
    }
}
