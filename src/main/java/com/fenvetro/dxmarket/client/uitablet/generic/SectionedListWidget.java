/*
 * Builds the header for a list widget whose rows are split into sections. When the data holder
 * reports more than one section, a Spinner lists the section names; otherwise a plain header label
 * shows the widget name. Choosing a spinner entry closes any open details if the section changes,
 * then stores the new index in the data holder. Subclasses supply the data holder, the section
 * names and the widget name.
 */
package com.fenvetro.dxmarket.client.uitablet.generic;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericListWidget;
import com.fenvetro.dxmarket.client.util.TabletUIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

import java.util.ArrayList;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.JELLY_BEAN_MR1;
import static android.util.TypedValue.COMPLEX_UNIT_DIP;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public abstract class SectionedListWidget<S, T> extends GenericListWidget<T> {

    public SectionedListWidget(final Context context, final String name, int xSpan, int ySpan) {
        super(context, name, xSpan, ySpan);
    }

    /**
     * Builds a fresh container on each call, holding both the label and the spinner, then hides
     * whichever one does not apply. The container takes all spare width (weight 1) with an 8dp
     * left margin converted to pixels for the current display.
     */
    private View createTitle() {
        FrameLayout container = new FrameLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT, 1.0f);
        lp.leftMargin = (int) TypedValue.applyDimension(COMPLEX_UNIT_DIP, 8, getContext().getResources().getDisplayMetrics());
        container.setLayoutParams(lp);

        View title = TabletUIUtils.newHeaderTextView(getContext(), getName());
        title.setLayoutParams(new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.LEFT));
        container.addView(title);

        View titleSpinner = newWidgetTitleSpinner();
        container.addView(titleSpinner);


        // Example: 3 sections gives a count of 3, so the spinner is shown; 0 or 1 section gives 1,
        // so the plain label is shown.
        if (getTitlesCount() > 1) {
            title.setVisibility(View.GONE);
            titleSpinner.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            titleSpinner.setVisibility(View.GONE);
        }

        return container;
    }

    private int getSelectedTitle() {
        return getListDataHolder().getSelectedSectionIndex();
    }

    /**
     * An empty section list still counts as one title, so the label branch is used and the count
     * is never zero.
     */
    private int getTitlesCount() {
        int count = getListDataHolder().getSectionList().size();
        return count < 1 ? 1 : count;
    }

    /**
     * Maps each section through getSectionName to get the entries, in the same order as the
     * holder's list, so a spinner position is also a section index.
     */
    private Spinner newWidgetTitleSpinner() {
        Spinner spinner = new Spinner(getContext());

        ArrayList<String> items = Utils.transform(getListDataHolder().getSectionList(), new Utils.Transformator<S, String>() {
            @Override
            public String transform(S value) {
                return getSectionName(value);
            }
        });

        spinner.setAdapter(new PopupListAdapter<String>(getContext(), items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A view is inflated only when none is recycled, and text and style are reset on
                // every call because a recycled view may hold another position's text.
                if (convertView == null) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, null);
                    convertView = tv;

                    // setTextAlignment exists only from API 17, so older devices keep the layout's
                    // default alignment.
                    if (SDK_INT >= JELLY_BEAN_MR1) {
                        tv.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                    }
                }

                TextView text = (TextView) convertView.findViewById(android.R.id.text1);
                text.setText(getItem(position));
                text.setTextAppearance(context, R.style.WidgetABText);

                return convertView;
            }

            @Override
            protected String getItemTitle(String item) {
                return item;
            }
        });


        // The stored index is applied before the listener is attached. Any later report of the
        // same index is harmless, because onTitleChange only closes details when the index
        // differs.
        spinner.setSelection(getSelectedTitle());
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                onTitleChange(i);
            }

            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        return spinner;
    }

    /**
     * Details belong to the previously chosen section, so they are closed only on a real change.
     * The index is written even when unchanged.
     */
    private void onTitleChange(int newId) {
        SectionedListDataHolder<S> definedHolder = getListDataHolder();

        if (definedHolder.getSelectedSectionIndex() != newId) {
            closeDetails();
        }
        definedHolder.setSelectedSection(newId);
    }

    @Override
    public View getTitle() {
        return createTitle();
    }

    protected abstract String getSectionName(S s);

    protected abstract SectionedListDataHolder<S> getListDataHolder();

    protected abstract String getName();
}
