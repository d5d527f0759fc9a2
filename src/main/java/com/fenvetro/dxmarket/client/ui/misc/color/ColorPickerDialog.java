/*
 * Shows a cancelable dialog holding a grid of color swatches, one row per row of a
 * DefaultRectangleChartPalette and one swatch per column. build stores the initial index and the
 * callback before building the view, because building reads both. Tapping a swatch reports its
 * palette index to the callback and moves the selected overlay onto that swatch. The swatch
 * matching the normalized initial index starts out selected. onStart sizes the window from the
 * swatch dimension and the palette's width and height.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.fenvetro.dxmarket.library.R;

public class ColorPickerDialog extends AlertDialog {

    /**
     * Overlay drawables for an unselected and a selected swatch; select swaps a swatch between
     * them.
     */
    public static final int CHART_COLOR_TITLE = R.drawable.chart_color_title;
    public static final int CHART_SELECTED_COLOR = R.drawable.chart_selected_color;

    private final DefaultRectangleChartPalette palette = new DefaultRectangleChartPalette();
    private ColorPickerCallback callback;
    private int initialColorIndex;
    /**
     * The one swatch currently showing the selected overlay; null until a swatch is selected.
     */
    private MultiColorView selectedView;

    protected ColorPickerDialog(Context context) {
        super(context);
        setCancelable(true);
    }

    /**
     * The order matters: prepareView compares each cell against initialColorIndex, and the click
     * listener calls callback, so both setters must run before the view is built.
     */
    public static ColorPickerDialog build(Context context, ColorPickerCallback callback, int initialColorIndex) {
        ColorPickerDialog dialog = new ColorPickerDialog(context);
        dialog.setInitialColorIndex(initialColorIndex);
        dialog.setCallback(callback);
        dialog.setView(dialog.prepareView());
        return dialog;
    }

    private View prepareView() {
        final View.OnClickListener onItemListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the palette index stored when the swatch was built, so it unboxes
                // to an int.
                int colorIndex = (int) v.getTag();
                // The callback is told first, then the highlight moves; a null callback throws
                // NullPointerException here before the highlight can move.
                callback.onColorSwitched(colorIndex);
                select((MultiColorView) v);
            }
        };

        int viewSize = getContext().getResources().getDimensionPixelSize(R.dimen.color_view_size);

        LinearLayout wrapper = new LinearLayout(getContext());
        wrapper.setOrientation(LinearLayout.VERTICAL);
        for (int y = 0; y < palette.height(); y++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int x = 0; x < palette.width(); x++) {
                MultiColorView item = new MultiColorView(getContext(), null);
                // composeColorIndex turns row y and column x into a single code. getColorByCode
                // takes this code, and the callback receives it.
                int colorIndex = palette.composeColorIndex(y, x);
                int color = palette.getColorByCode(colorIndex);
                item.setAdapter(new SingleColorAdapter(color));
                item.setTag(colorIndex);

                // The initial index is normalized so it is compared in the same form as the
                // composed indices; if no cell matches, no swatch starts selected.
                if (colorIndex == palette.normalizeIndex(initialColorIndex)) {
                    select(item);
                }

                item.setOnClickListener(onItemListener);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(viewSize, viewSize);
                // The margins are 2 raw pixels on each side, not dp.
                layoutParams.setMargins(2, 2, 2, 2);
                row.addView(item, layoutParams);
            }
            wrapper.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        return wrapper;
    }

    /**
     * The previous swatch goes back to the title overlay before the new one is marked, so at most
     * one swatch shows the selected overlay.
     */
    private void select(MultiColorView view) {
        if (selectedView != null) {
            selectedView.setOverlayDrawableId(CHART_COLOR_TITLE);
        }
        view.setOverlayDrawableId(CHART_SELECTED_COLOR);
        selectedView = view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        int viewSize = getContext().getResources().getDimensionPixelSize(R.dimen.color_view_size);
        // Worked example: with a 40 px swatch and a palette 4 wide by 3 high, width is 40*5=200
        // and height is 42*4=168.
        int width = viewSize * (palette.width() + 1);
        int height = (viewSize + 2) * (palette.height() + 1);
        getWindow().setLayout(width, height);
    }

    public void setCallback(ColorPickerCallback callback) {
        this.callback = callback;
    }

    public void setInitialColorIndex(int initialColorIndex) {
        this.initialColorIndex = initialColorIndex;
    }

    public interface ColorPickerCallback {

        void onColorSwitched(int colorIndex);

    }

}
