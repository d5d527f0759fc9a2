/*
 * Abstract helper that shows one reusable popup for a position's take-profit or stop-loss order.
 * The popup holds two buttons, "set value" and "remove order". showForType records the order type,
 * relabels the buttons from it, and hides the remove button on request. It then measures and shows
 * the popup above the given decor view and hands the window to that view. A button click passes
 * the recorded type to the matching abstract callback, then dismisses the popup.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvetro.dxmarket.client.ui.misc.PopupLinearLayout;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

public abstract class DetailsPopupHelper {

    private final Context context;
    private final PopupWindow popupWindow;
    private final View contentView;
    private final TextView removeOrderButton;
    private final TextView setValueButton;

    /**
     * Written by showForType and read by both click listeners, so a click reports the type of the
     * latest show; it is 0 before the first show.
     */
    private int type;

    public DetailsPopupHelper(Context context) {
        this.context = context;

        contentView = LayoutInflater.from(context).inflate(R.layout.position_details_popup, null);
        // Built once in the constructor from the inflated layout and reused by every showForType
        // call.
        popupWindow = new PopupWindow(contentView);
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(getRes().getDrawable(R.drawable.popup_bg_no_shadow));

        setValueButton = (TextView)contentView.findViewById(R.id.set_value);
        setValueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSetButtonClicked(type);
                popupWindow.dismiss();
            }
        });

        removeOrderButton = (TextView)contentView.findViewById(R.id.remove);
        removeOrderButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onRemoveButtonClicked(type);
                 popupWindow.dismiss();
             }
        });

    }

    private Resources getRes() {
        return context.getResources();
    }

    private String getTypeString() {
        return isTakeProfit() ? context.getString(R.string.details_take_profit) : context.getString(R.string.details_stop_loss);
    }

    // Type 5 is the take profit order type
    private boolean isTakeProfit() {
        // Any other value, including the initial 0, gets the stop-loss labels.
        return this.type == 5;
    }

    public void showForType(int type, boolean disableRemoveButton, PopupLinearLayout decorView) {
        this.type = type;

        final String typeStr = getTypeString();

        setValueButton.setText(context.getString(R.string.pos_details_set_value, typeStr));
        removeOrderButton.setText(context.getString(R.string.pos_details_remove_order, typeStr));
        UIUtils.setVisible(removeOrderButton, !disableRemoveButton);

        // Both views are measured with UNSPECIFIED specs so their natural sizes are known before
        // showing; the offsets below depend on them.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        decorView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // Example: a width of 100 minus 8 gives 92. The width is already in pixels; only the 8 is converted as dip.
        int innerW = (int)(getRes().getDimension(R.dimen.details_button_width) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getRes().getDisplayMetrics()));
        // Example: content 152 wide and innerW 92 give x offset -(152-92)/2 = -30. With content
        // height 80 and decor height 40, y is -80-40-10 = -130, which moves the popup from below
        // the anchor to 10 px above its top.
        popupWindow.showAsDropDown(decorView, -(contentView.getMeasuredWidth() - innerW)/2, -contentView.getMeasuredHeight()-decorView.getMeasuredHeight() - 10);

        // Passes the popup window to the decor view after it is shown.
        decorView.setPopupWindow(popupWindow);
    }

    protected abstract void onSetButtonClicked(int type);

    protected abstract void onRemoveButtonClicked(int type);

}
