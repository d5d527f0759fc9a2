/*
 * Turns an InstrumentItem and five boxed settings into the state of one row. Each setter records
 * one dirty bit: 0x1 instrument, 0x2 buy color, 0x4 alpha, 0x8 sell color, 0x10 favorite and 0x20
 * buying. invalidateAll records 0x40. executeBindings then recomputes and applies only the groups
 * whose mask includes a set bit. The instrument group drives text, enabled state and view alpha;
 * the three color groups each feed one text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources.BR;
import app.resources.ViewIds;
import ua.gartevan.cosmos.ui.instrument.grid.adapter.InstrumentItem;
import ua.gartevan.cosmos.utils.ViewUtilsKt;

/**
 * Binds one instrument row. It sets the name and change text and the enabled state and alpha
 * of the buy and sell halves. It also sets three text colors, each picked between textColorBuy and
 * textColorSell.
 */
public class InstrumentItemBindingImpl extends InstrumentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Five views are found by id into slots 9 to 13. The other nine, in slots 0 to 8, come from
     * binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.favorite_icon, 9);
        sViewsWithIds.put(ViewIds.instrument, 10);
        sViewsWithIds.put(ViewIds.guideline_name_section, 11);
        sViewsWithIds.put(ViewIds.guideline_buy_section, 12);
        sViewsWithIds.put(ViewIds.drag_action, 13);
    }
    /**
     * sellName and buyName are bound here but not exposed by the base class. They get the fixed
     * label keys, alpha and text color.
     */
    private final TextView sellName;
    private final TextView buyName;

    public InstrumentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private InstrumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observables. InstrumentItem fields are read once per pass, so a change inside
        // an item reaches the row only through another setInstrument call.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[8]
                , (ImageView) bindings[13]
                , (ImageView) bindings[9]
                , (Guideline) bindings[12]
                , (Guideline) bindings[11]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
        );
        this.absoluteToPercent.setTag(null);
        this.buy.setTag(null);
        this.buyValue.setTag(null);
        this.instrumentText.setTag(null);
        this.sellName = (TextView) bindings[4];
        this.sellName.setTag(null);
        this.buyName = (TextView) bindings[7];
        this.buyName.setTag(null);
        this.rootLayout.setTag(null);
        this.sell.setTag(null);
        this.sellValue.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x40 alone. Every mask in the pass includes
        // 0x40, so the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirty = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit remains, including one from a setter called after the last pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirty != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.item maps to setInstrument, and each other id calls the setter of the same name. An
     * unknown id returns false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setInstrument((InstrumentItem) variable);
        }
        else if (BR.textColorBuy == variableId) {
            setTextColorBuy((java.lang.Integer) variable);
        }
        else if (BR.alpha == variableId) {
            setAlpha((java.lang.Float) variable);
        }
        else if (BR.textColorSell == variableId) {
            setTextColorSell((java.lang.Integer) variable);
        }
        else if (BR.favorite == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else if (BR.buying == variableId) {
            setBuying((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * buying picks the buyName text color: true picks textColorBuy, and false or null picks
     * textColorSell.
     */
    @Override
    public void setBuying(java.lang.Boolean Buying) {
        this.mBuying = Buying;
        synchronized(this) {
            dirty |= 0x20L;
        }
        notifyPropertyChanged(BR.buying);
        super.requestRebind();
    }

    /**
     * This value is never applied as view alpha; the pass only tests whether it is above zero to
     * pick the absoluteToPercent color.
     */
    @Override
    public void setAlpha(java.lang.Float Alpha) {
        this.mAlpha = Alpha;
        synchronized(this) {
            dirty |= 0x4L;
        }
        notifyPropertyChanged(BR.alpha);
        super.requestRebind();
    }

    @Override
    public void setInstrument(InstrumentItem Instrument) {
        // Setting the same instrument object again still sets 0x1 and rebinds, which is how
        // changes inside an item reach the row.
        this.mInstrument = Instrument;
        synchronized(this) {
            dirty |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setTextColorSell(java.lang.Integer TextColorSell) {
        this.mTextColorSell = TextColorSell;
        synchronized(this) {
            dirty |= 0x8L;
        }
        notifyPropertyChanged(BR.textColorSell);
        super.requestRebind();
    }

    @Override
    public void setTextColorBuy(java.lang.Integer TextColorBuy) {
        this.mTextColorBuy = TextColorBuy;
        synchronized(this) {
            dirty |= 0x2L;
        }
        notifyPropertyChanged(BR.textColorBuy);
        super.requestRebind();
    }

    /**
     * favorite picks the sellName text color: true picks textColorBuy, and false or null picks
     * textColorSell.
     */
    @Override
    public void setFavorite(java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            dirty |= 0x10L;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock so bits set by setters during the pass remain for the
        // next one. The inputs are then copied to locals once.
        synchronized(this) {
            dirtyFlags = dirty;
            dirty = 0;
        }
        InstrumentItem instrument = mInstrument;
        java.lang.Integer textColorBuy = mTextColorBuy;
        java.lang.Float alpha = mAlpha;
        java.lang.Integer textColorSell = mTextColorSell;
        java.lang.Boolean favorite = mFavorite;
        java.lang.Boolean buying = mBuying;
        java.lang.String instrumentAbsoluteToPercentText = null;
        java.lang.String instrumentName = null;
        float canBeSoldAlpha = 0f;
        boolean instrumentCanBeBought = false;
        boolean instrumentCanBeSold = false;
        float canBeBoughtAlpha = 0f;
        boolean alphaPositive = false;
        boolean favoriteValue = false;
        boolean buyingValue = false;

        // Mask 0x41 covers the instrument or a full rebind. A null instrument leaves name and
        // change text null and both flags false.
        if ((dirtyFlags & 0x41L) != 0) {

                // All four instrument values are read together, so one setInstrument refreshes the
                // text, enabled state and alpha in a single pass.
                if (instrument != null) {
                    // read instrument.absoluteToPercentText
                    instrumentAbsoluteToPercentText = instrument.getAbsoluteToPercentText();
                    // read instrument.canBuy
                    instrumentCanBeBought = instrument.getCanBuy();
                    // read instrument.canSell
                    instrumentCanBeSold = instrument.getCanSell();
                    // read instrument.name
                    instrumentName = instrument.getName();
                }
            if((dirtyFlags & 0x41L) != 0) {
                if(instrumentCanBeBought) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(instrumentCanBeSold) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read instrument.canBeBought ? 1.0f : 0.4f
                canBeBoughtAlpha = ((instrumentCanBeBought) ? (1.0f) : (0.4f));
                // read instrument.canBeSold ? 1.0f : 0.4f
                canBeSoldAlpha = ((instrumentCanBeSold) ? (1.0f) : (0.4f));
        }
        // Mask 0x4e covers alpha, either color or a full rebind, because the absoluteToPercent
        // color depends on all three.
        if ((dirtyFlags & 0x4eL) != 0) {

                    // read ViewDataBinding.safeUnbox(alpha) > 0f
                    alphaPositive = (ViewDataBinding.safeUnbox(alpha)) > (0f);
            if((dirtyFlags & 0x4eL) != 0) {
                if(alphaPositive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Mask 0x5a covers favorite, either color or a full rebind, because sellNameTextColor
        // depends on all three.
        if ((dirtyFlags & 0x5aL) != 0) {

                    // read ViewDataBinding.safeUnbox(favorite)
                    favoriteValue = ViewDataBinding.safeUnbox(favorite);
            if((dirtyFlags & 0x5aL) != 0) {
                if(favoriteValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Mask 0x6a covers buying, either color or a full rebind, because buyNameTextColor depends
        // on all three.
        if ((dirtyFlags & 0x6aL) != 0) {

                    // read ViewDataBinding.safeUnbox(buying)
                    buyingValue = ViewDataBinding.safeUnbox(buying);
            if((dirtyFlags & 0x6aL) != 0) {
                if(buyingValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Each color is computed only when its mask is dirty; otherwise it stays 0, but its
        // setTextColor is skipped under the same mask. Example: alpha 0.5 picks textColorBuy,
        // while alpha null or -1 picks textColorSell. A null chosen color unboxes to 0, which is
        // fully transparent as an ARGB int.
        int absoluteToPercentTextColor = ((dirtyFlags & 0x4eL) != 0) ? ViewDataBinding.safeUnbox((alphaPositive) ? (textColorBuy) : (textColorSell)) : 0;
        int buyNameTextColor = ((dirtyFlags & 0x6aL) != 0) ? ViewDataBinding.safeUnbox((buyingValue) ? (textColorBuy) : (textColorSell)) : 0;
        int sellNameTextColor = ((dirtyFlags & 0x5aL) != 0) ? ViewDataBinding.safeUnbox((favoriteValue) ? (textColorBuy) : (textColorSell)) : 0;
        if ((dirtyFlags & 0x41L) != 0) {

            TextViewBindingAdapter.setText(this.absoluteToPercent, instrumentAbsoluteToPercentText);
            // buy is enabled by canBeBought and sell by canBeSold.
            ViewUtilsKt.setItemEnabled(this.buy, instrumentCanBeBought);
            TextViewBindingAdapter.setText(this.instrumentText, instrumentName);
            ViewUtilsKt.setItemEnabled(this.sell, instrumentCanBeSold);
            // View.setAlpha exists from API level 11, so older builds skip the dimming but keep
            // the text and enabled state.
            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                // Buy-half views take canBeBoughtAlpha and sell-half views take canBeSoldAlpha:
                // 1.0f when allowed, 0.4f otherwise. A null instrument therefore dims all four
                // views to 0.4f.
                this.buyValue.setAlpha(canBeBoughtAlpha);
                this.sellName.setAlpha(canBeSoldAlpha);
                this.buyName.setAlpha(canBeBoughtAlpha);
                this.sellValue.setAlpha(canBeSoldAlpha);
            }
        }
        if ((dirtyFlags & 0x4eL) != 0) {

            this.absoluteToPercent.setTextColor(absoluteToPercentTextColor);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            this.sellName.setTextColor(sellNameTextColor);
        }
        // The label keys are constant, so they are set only on a full rebind, which is the first
        // pass or one after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewUtilsKt.setLocalizedText(this.sellName, "cosmos_sell");
            ViewUtilsKt.setLocalizedText(this.buyName, "cosmos_buy");
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            this.buyName.setTextColor(buyNameTextColor);
        }
    }
    // dirty flag
    private  long dirty = 0xffffffffffffffffL;
}
