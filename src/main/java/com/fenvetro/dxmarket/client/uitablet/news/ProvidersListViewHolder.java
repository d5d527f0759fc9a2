/*
 * Builds the categories popup: a focusable PopupWindow holding a list with one checkbox row per
 * news category. Each row reads and writes the matching enabled flag in NewsDetailsDataHolder.
 * Adapter positions equal category indices in the vendor holder, which keeps isEnabled and
 * setEnabled pointed at the right flag. Each getPopupWindow call builds a new window, adapter and
 * row list.
 */
package com.fenvetro.dxmarket.client.uitablet.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.news.NewsCategoriesHolder;
import com.fenvetro.dxmarket.client.ui.news.NewsCategory;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;
import java.util.List;

public class ProvidersListViewHolder extends SimpleViewHolder {

    private final NewsCategoriesHolder holder;
    /**
     * Field initializers run after the superclass constructor, so the data holder must be
     * reachable by then.
     */
    private final NewsDetailsDataHolder data = getDataHolder(NewsDetailsDataHolder.class);

    private class ProvidersListAdapter extends ArrayAdapter<NewsCategory> {

        private ProvidersListAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // convertView is ignored and every row is inflated fresh, so each row carries
            // listeners bound only to its own position.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final RelativeLayout row = (RelativeLayout) inflater.inflate(R.layout.provider, parent, false);
            final TextView providerTitle = (TextView) row.findViewById(R.id.provider_name);
            final CheckBox checkbox = (CheckBox) row.findViewById(R.id.provider_checkbox);

            providerTitle.setText(getItem(position).getTitleResId());

            // The checked state is set before the listener is attached, so showing a row never
            // calls setEnabled or fires NEWS_FILTER.
            checkbox.setChecked(data.isEnabled(position));
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Each toggle writes the flag at once and fires NEWS_FILTER, which
                    // TabletNewsListView answers by reloading its adapter data.
                    data.setEnabled(position, isChecked);
                }
            });
            // A tap anywhere in the container is forwarded to the checkbox's performClick, which
            // toggles it and runs onCheckedChanged.
            row.findViewById(R.id.provider_checkbox_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row.findViewById(R.id.provider_checkbox).performClick();
                }
            });

            return row;
        }
    }

    public ProvidersListViewHolder(Context context, View mainView, UIEventListener parent) {
        super(context, mainView, parent);
        holder = getApp().getVendorFactory().getNewsCategoriesHolder(context);
    }

    public int getCategoriesCount() {
        return this.holder.getCategoriesCount();
    }

    public PopupWindow getPopupWindow() {

        final PopupWindow result = createPopup();
        RelativeLayout mainView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.provider_list, null);

        final ListView providersList = (ListView) mainView.findViewById(R.id.providers_list);
        result.setContentView(mainView);
        ArrayAdapter<NewsCategory> adapter = new ProvidersListAdapter(getContext(), R.id.provider_name);
        providersList.setAdapter(adapter);
        // Categories are copied in index order. With 3 categories, list positions 0, 1 and 2 map
        // to holder indices 0, 1 and 2.
        List<NewsCategory> provider = new ArrayList<NewsCategory>(holder.getCategoriesCount());
        for (int i = 0; i < holder.getCategoriesCount(); i++) {
            provider.add(holder.getCategory(i));
        }

        adapter.addAll(provider);
        return result;
    }

    private PopupWindow createPopup() {
        PopupWindow popup = new PopupWindow(getContext());
        popup.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.popup_bg_no_shadow));
        // Width mode 0 uses the explicit width that NewsWidget sets; the height wraps the content.
        popup.setWindowLayoutMode(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back.
        popup.setFocusable(true);
        return popup;
    }
}
