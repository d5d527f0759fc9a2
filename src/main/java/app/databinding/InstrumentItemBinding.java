/*
 * Abstract binding for one instrument grid row. It holds the row's views as public fields and six
 * boxed inputs, declares a setter for each input and inflates the instrument_item layout.
 * InstrumentItemBindingImpl supplies the setters and turns the inputs into text, enabled state,
 * alpha and text colors.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutIds;
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem;

public abstract class InstrumentItemBinding extends ViewDataBinding {
    public final TextView absoluteToPercent;
    public final LinearLayout buy;
    public final TextView buyValue;
    public final ImageView dragAction;
    public final ImageView favoriteIcon;
    public final Guideline guidelineBuySection;
    public final Guideline guidelineNameSection;
    public final LinearLayout instrument;
    public final TextView instrumentText;
    public final ConstraintLayout rootLayout;
    public final LinearLayout sell;
    public final TextView sellValue;
    /**
     * These inputs are boxed and may be null. The implementation unboxes them with safeUnbox, so a
     * null reads as false, 0 or 0f.
     */
    protected Boolean mBuying;
    protected Float mAlpha;
    protected InstrumentItem mInstrument;
    protected Integer mTextColorSell;
    protected Integer mTextColorBuy;
    protected Boolean mFavorite;

    /**
     * Receives views already resolved from the layout and only stores them. The subclass clears
     * their tags and starts binding.
     */
    protected InstrumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView absoluteToPercent, LinearLayout buy, TextView buyValue, ImageView dragAction,
            ImageView favoriteIcon, Guideline guidelineBuySection, Guideline guidelineNameSection,
            LinearLayout instrument, TextView instrumentText, ConstraintLayout rootLayout,
            LinearLayout sell, TextView sellValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.absoluteToPercent = absoluteToPercent;
        this.buy = buy;
        this.buyValue = buyValue;
        this.dragAction = dragAction;
        this.favoriteIcon = favoriteIcon;
        this.guidelineBuySection = guidelineBuySection;
        this.guidelineNameSection = guidelineNameSection;
        this.instrument = instrument;
        this.instrumentText = instrumentText;
        this.rootLayout = rootLayout;
        this.sell = sell;
        this.sellValue = sellValue;
    }

    /**
     * In the implementation, each setter stores its value, sets its own dirty bit and requests a
     * rebind, so the setters can be called in any order before the pass.
     */
    public abstract void setBuying(Boolean buying);

    public abstract void setAlpha(Float alpha);

    public abstract void setInstrument(InstrumentItem instrument);

    public abstract void setTextColorSell(Integer textColorSell);

    public abstract void setTextColorBuy(Integer textColorBuy);

    public abstract void setFavorite(Boolean favorite);

    public static InstrumentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static InstrumentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (InstrumentItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.instrument_item, root, attachToRoot, component);
    }
}
