/*
 * Shows a dropdown list of widget configurations taken from the application's vendor factory. Each
 * row shows the configuration's name resource and, when one is set, its icon. Tapping a row passes
 * the chosen configuration to the listener given at construction and closes the popup. With a null
 * listener, a tap does nothing and the popup stays open. updatePopupWidth sizes the list to its
 * widest row, capped at half the screen width, so callers run it once the popup exists to fit the
 * content.
 */
package com.fenvetro.dxmarket.client.uitablet.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.uitablet.generic.widget.config.WidgetConfiguration;

import java.util.List;

public class AddWidgetPopup extends ListPopupWindow {

    /**
     * Half the display width in pixels, read once at construction; for example, a 1280 px wide
     * screen gives 640, and later rotation does not change it.
     */
    private final int maxW;
    private OnItemSelectedListener mListener;
    private AddWidgetListAdapter mAdapter;

    public AddWidgetPopup(final Context context, OnItemSelectedListener listener) {
        super(context);
        this.mListener = listener;
        mAdapter = new AddWidgetListAdapter(context,
                ((DXMarketApplication)context.getApplicationContext()).getVendorFactory().
                        getAvailableWidgets(false));
        setAdapter(mAdapter);
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener == null) {
                    return;
                }
                // The position indexes the same adapter that drew the rows, so the configuration
                // passed on is the one the user saw.
                mListener.onItemSelected(mAdapter.getItem(position));
                dismiss();
            }
        });
        maxW = context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /**
     * Worked case on a 1280 px screen: rows measuring 300 and 450 px give a content width of 450,
     * while a 900 px row would be cut to 640.
     */
    public void updatePopupWidth() {
        int contentW = mAdapter.measureContentWidth();
        setContentWidth(Math.min(contentW, maxW));
    }

    public static interface OnItemSelectedListener{
        public void onItemSelected(WidgetConfiguration config);
    }

    private class AddWidgetListAdapter extends PopupListAdapter<WidgetConfiguration>{

        public AddWidgetListAdapter(Context context, List<WidgetConfiguration> items) {
            super(context, items);
        }

        /**
         * Each row is measured with unspecified specs so it reports its natural width, and the
         * last view is passed back as convertView so one view can be reused for every row. An
         * empty list gives 0.
         */
        public int measureContentWidth() {
            int widthMesSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMesSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int max = 0;
            View view = null;
            final int count = getCount();
            for (int i = 0; i < count; i++) {
                // A null parent means rows are measured without any parent layout params.
                view = getView(i, view, null);
                view.measure(widthMesSpec, heightMesSpec);
                max = Math.max(max, view.getMeasuredWidth());
            }
            return max;
        }

        @Override
        protected Drawable getItemDrawable(WidgetConfiguration item) {
            final int iconResourceId = item.getConfigurationIconResourceId();
            // A resource id of 0 means the configuration has no icon, so the base adapter's
            // drawable is used instead.
            if (iconResourceId != 0) {
                return getContext().getResources().getDrawable(iconResourceId);
            }
            return super.getItemDrawable(item);
        }

        @Override
        protected String getItemTitle(WidgetConfiguration item) {
            return  getContext().getResources().getString(item.getNameResourceId());
        }
    }

}
