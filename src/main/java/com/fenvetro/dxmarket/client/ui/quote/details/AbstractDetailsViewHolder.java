/*
 * Binds a symbol-details result to a details row. Bid and ask prices go into their text views
 * through a vendor-supplied PriceTextHelper, a direction arrow is set from the quote's bid
 * direction, and only then is the subclass's setDataInternal called. The arrow drawables and the
 * red and green colors are static: the first instance loads them and every later one shares them.
 * The constructor fixes, once, which side's direction image is used, based on isLeftPage.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.library.R;

public abstract class AbstractDetailsViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {

    /**
     * These are defaults only; the first constructed instance overwrites both with the resource
     * colors.
     */
    protected static int colorGreen = 0xFF3D9D02;
    protected static int colorRed = 0xFFCC3300;
    private static Drawable drawableQuoteDown;
    private static Drawable drawableQuoteUp;
    private final PriceTextHelper priceHelper;
    private final TextView quoteBidPrice;
    private final TextView quoteAskPrice;
    private final ImageView quoteDirectionImage;

    public AbstractDetailsViewHolder(Context context, View itemView, UIEventListener lookUpListener) {
        super(context, itemView, lookUpListener);
        priceHelper = getApp().getVendorFactory().newPriceTextHelper(context);
        // Only the first instance enters here, so resources are not read again for each row.
        if(drawableQuoteDown == null) {
            drawableQuoteDown = getApp().getResources().getDrawable(R.drawable.ic_quote_down);
            drawableQuoteUp = getApp().getResources().getDrawable(R.drawable.ic_quote_up);
            colorRed = context.getResources().getColor(R.color.quote_item_view_holder_red);
            colorGreen = context.getResources().getColor(R.color.quote_item_view_holder_green);
        }
        quoteBidPrice = (TextView) itemView.findViewById(R.id.quoteBidPrice);
        quoteAskPrice = (TextView) itemView.findViewById(R.id.quoteAskPrice);
        ImageView quoteDirectionImageLeft = (ImageView) itemView.findViewById(R.id.quote_direction_image_left);
        ImageView quoteDirectionImageRight = (ImageView) itemView.findViewById(R.id.quote_direction_image_right);
        ImageView arrowImageLeft = (ImageView) itemView.findViewById(R.id.arrow_image_left);
        ImageView arrowImageRight = (ImageView) itemView.findViewById(R.id.arrow_image_right);
        // A layout missing any of the four images leaves quoteDirectionImage null, and
        // setDataFromObject then skips the arrow.
        if (quoteDirectionImageLeft != null && quoteDirectionImageRight != null
                && arrowImageLeft != null && arrowImageRight != null) {
            // isLeftPage runs inside this constructor, before subclass fields are assigned, so its
            // answer must not depend on them. The left page keeps the left direction image and
            // hides the right one and the left arrow; the right page mirrors this.
            if (isLeftPage()) {
                quoteDirectionImage = quoteDirectionImageLeft;
                quoteDirectionImageRight.setVisibility(View.GONE);
                arrowImageLeft.setVisibility(View.GONE);
            } else {
                quoteDirectionImage = quoteDirectionImageRight;
                quoteDirectionImageLeft.setVisibility(View.GONE);
                arrowImageRight.setVisibility(View.GONE);
            }
        } else {
            quoteDirectionImage = null;
        }
    }

    protected PriceTextHelper getPriceHelper() {
        return priceHelper;
    }

    protected abstract void setDataInternal(SymbolDetailsResultTO data);

    @Override
    public final void setDataFromObject(final SymbolDetailsResultTO data) {
        // Null data leaves every view as it was and never reaches setDataInternal.
        if (data == null) {
            return;
        }
        final QuoteTO quote = data.getQuote();
        if (quoteBidPrice != null) {
            priceHelper.updateQuote(quoteBidPrice, PriceTextHelper.QuoteValue.BID, quote);
        }
        if (quoteAskPrice != null) {
            priceHelper.updateQuote(quoteAskPrice, PriceTextHelper.QuoteValue.ASK, quote);
        }
        // A direction other than 1 or 2 leaves the drawable set earlier, so the arrow keeps its
        // last state.
        if (quoteDirectionImage != null) {
            final int bidDirection = quote.getBidDirection();
            // 2 - bid went down, 1 - bid went up
            if (2 == bidDirection) {
                quoteDirectionImage.setImageDrawable(drawableQuoteDown);
            } else if (1 == bidDirection) {
                quoteDirectionImage.setImageDrawable(drawableQuoteUp);
            }
        }
        // This runs last, so subclasses see the price views already updated.
        setDataInternal(data);
    }

    protected abstract boolean isLeftPage();

}
