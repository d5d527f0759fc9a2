/*
 * Builds the rows of a KeyValueLayout from a list of view models, held by reference and addressed
 * by index. createView inflates a row and sets its title. It then passes the title view and icon
 * to the model and appends the value view the model creates.
 */
package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;

public class GenericKeyValueLayoutAdapter implements KeyValueLayoutAdapter {
	
    private final Context context;

    private final ArrayList<KeyValueViewModel<?>> models;

    public GenericKeyValueLayoutAdapter(Context context, ArrayList<KeyValueViewModel<?>> models) {
        this.context = context;
        this.models = models;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> KeyValueViewModel<T> findViewModel(String key, Class<T> cls) {
        for (KeyValueViewModel<?> viewModel : models) {
            if (viewModel.getKey().equals(key)) {
                return (KeyValueViewModel<T>) viewModel;
            }
        }
        return null;
    }

    @Override
    public View createView(int index) {
        final KeyValueViewModel<?> viewModel = getViewModelByIndex(index);
        
        LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.details_row, null, false);
        TextView keyText = (TextView) row.findViewById(R.id.key_text);
        ImageView keyIcon = (ImageView) row.findViewById(R.id.key_icon);
        
        // With titleId -1 the literal title is used. For example, SimpleKeyValueViewModel("Price",
        // "price") shows "Price"; any other id is resolved through the context.
        String title = viewModel.getTitleResId() == -1 ? viewModel.getTitle() : context.getString(viewModel.getTitleResId());
        keyText.setText(title);
        
        viewModel.initTitle(keyText);
        viewModel.initTitleIcon(keyIcon);
        
        View value = viewModel.initView(context);
        // The value view is appended after the key views from the row layout.
        row.addView(value);
        return row;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public int getIndexById(String key) {
        // The index returned matches the child position in KeyValueLayout, which adds one row per
        // index in order. It is -1 when the key is absent, and a duplicated key yields its first
        // position.
        for (int i = 0; i < models.size(); i++) {
        	if (models.get(i).getKey().equals(key)) {
        	    return i;
        	}
        }
        return -1;
    }

    @Override
    public KeyValueViewModel<?> getViewModelByIndex(int index) {
        return models.get(index);
    }
}
