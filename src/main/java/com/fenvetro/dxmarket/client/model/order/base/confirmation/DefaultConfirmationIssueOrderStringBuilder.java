/*
 * Builds the confirmation text for a new order request by visiting its order template.
 * getConfirmationString stores the request and the caller's builder in fields, then the template's
 * visitBy calls back the matching visit method, and that method appends to the shared builder.
 * Priced orders start with a side, quantity, instrument and "@" prefix from buildPriced, followed
 * by a price or offset and a type label. Protected templates visit their inner order first, then
 * add stop-loss and take-profit lines. Because the state lives in fields, one call must finish
 * before the next starts on the same instance.
 */
package com.fenvetro.dxmarket.client.model.order.base.confirmation;

import com.fenvetro.dxmarket.api.editor.OrderEditorRequest;
import com.fenvetro.dxmarket.api.editor.template.LimitAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.LimitOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.MarketOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.OrderTemplateVisitor;
import com.fenvetro.dxmarket.api.editor.template.PositionOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.PricedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.ProtectedOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopAttachOrderTemplateTO;
import com.fenvetro.dxmarket.api.editor.template.StopOrderTemplateTO;
import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.StopTypeEnum;
import com.fenvetro.dxmarket.client.model.order.OrderEditorModel;
import com.fenvetro.dxmarket.client.model.order.OrderStringBuilderHelper;
import com.fenvetro.dxmarket.client.util.CharSequenceBuilder;
import com.fenvetro.dxmarket.client.util.ConfirmationStringBuilder;
import com.fenvetro.dxmarket.client.util.QuantityFormatter;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.LongDecimal;

public class DefaultConfirmationIssueOrderStringBuilder
		extends ConfirmationStringBuilder implements OrderTemplateVisitor {

	private static final String SPACE = " ";
	private static final String AT = "@";
	private static final String NEW_LINE = "\n";

	private final OrderEditorModel model;
	/**
	 * Read only by buildPriced, as the source of the symbol when the model has no display name. It
	 * is replaced on every getConfirmationString call.
	 */
	private OrderEditorRequest lastRequest = OrderEditorRequest.EMPTY;
	private CharSequenceBuilder currentBuilder;

	public DefaultConfirmationIssueOrderStringBuilder(Object builderHelper,
			OrderEditorModel model) {
		super(builderHelper);
		this.model = model;
	}

	/**
	 * Appends "Buy|Sell <quantity> <instrument> @ " and returns the same builder, so each visit
	 * can add its price and label after it. If the model's display name is null or empty, the
	 * request's symbol is used instead.
	 */
	private CharSequenceBuilder buildPriced(PricedOrderTemplateTO template) {
		String capital;
		if (template.getOperation() == OrderOperationEnum.BUY) {
			capital = getHelper().getBuyCapital();
		} else {
			capital = getHelper().getSellCapital();
		}
		String instrument = model.getInstrument().getDisplayName() == null || model.getInstrument().getDisplayName().isEmpty()
				? lastRequest.getParameters().getSymbol()
				: model.getInstrument().getDisplayName();
		return
				currentBuilder.append(capital)
						.append(SPACE)
						.append(formatQuantity(template))
						.append(SPACE)
						.append(instrument)
						.append(SPACE)
						.append(AT)
						.append(SPACE);
	}

	/**
	 * Lot size times quantity, kept to the order factory's quantity precision as in the cancel
	 * confirmation. For example, lot 1000 and quantity 2.5 give "2500", lot 1 and quantity 2.5 give
	 * "2.5".
	 */
	private String formatQuantity(PricedOrderTemplateTO t) {
		return QuantityFormatter.formatQuantity(PriceUtils.formatNumberToString(
				LongDecimal.toDouble(model.getInstrument().getLotSize())
						* LongDecimal.toDouble(t.getQuantity()),
				model.getOrderFactory().getQuantityPrecision()));
	}

	/**
	 * The helper given to the constructor must be an OrderStringBuilderHelper, or this cast throws
	 * ClassCastException.
	 */
	private OrderStringBuilderHelper getHelper() {
		return (OrderStringBuilderHelper) getBuilderHelper();
	}

	@Override
	public CharSequence getConfirmationString(Object obj, CharSequenceBuilder
			builder) {
		OrderEditorRequest req = (OrderEditorRequest) obj;
		this.lastRequest = req;
		currentBuilder = builder;
		// Dispatches to exactly one visit method below, which fills currentBuilder before it is
		// returned.
		req.getOrderTemplate().visitBy(this);
		return currentBuilder.toCharSequence();
	}

	@Override
	public void visit(MarketOrderTemplateTO template) {
		// A market order has nothing after "@ " except type label 1. For example, a buy of
		// quantity 2.5 with lot 1000 reads "Buy 2500 <name> @ " followed by the label.
		buildPriced(template)
				.append(getHelper().getOrderTypeString(1));
	}

	@Override
	public void visit(LimitOrderTemplateTO template) {
		buildPriced(template)
				.append(LongDecimal.toString(template.getPrice()))
				.append(SPACE)
				.append(getHelper().getOrderTypeString(5));
	}

	/**
	 * Uses the same codes as the cancel confirmation for unattached stops: ASK gives 4, BID gives
	 * 3, and any other value, null included, gives 2.
	 */
	private int getStopType(StopTypeEnum type) {
		if (type == StopTypeEnum.ASK) {
			return 4;
		} else if (type == StopTypeEnum.BID) {
			return 3;
		}
		return 2;
	}

	@Override
	public void visit(StopOrderTemplateTO template) {
		OrderStringBuilderHelper helper = getHelper();
		// This local shadows the field, but it holds the same builder that buildPriced returned.
		CharSequenceBuilder currentBuilder = buildPriced(template);
		// A trailing stop shows its offset followed by the points word and label 6. Any other stop
		// shows its price and a label chosen by its stop side.
		if (template.isTrailingStop()) {
			currentBuilder.append(LongDecimal.toString(template.getTrailingOffset()))
			.append(SPACE)
			.append(helper.getPointsString())
			.append(SPACE)
			.append(helper.getOrderTypeString(6));
		} else {
			currentBuilder
					.append(LongDecimal.toString(template.getPrice()))
					.append(SPACE)
					.append(helper.getOrderTypeString(getStopType(template.getStopType())));
		}
	}

	/**
	 * Appends the take-profit tail; both the standalone attached-limit visit and the protected
	 * visit call it. Offset orders show "<offset> <points> " and priced orders show "<price> ",
	 * both ending in label 9.
	 */
	private void buildTakeProfitImpl(LimitAttachOrderTemplateTO template) {
		if (template.isOffsetOrder()) {
			currentBuilder.append(LongDecimal.toString((template.getPriceOffset())))
					.append(SPACE)
					.append(getHelper().getPointsString())
					.append(SPACE);
		} else {
			currentBuilder.append(LongDecimal.toString((template.getPrice()))).append(SPACE);
		}
		currentBuilder.append(getHelper().getOrderTypeString(9));
	}

	@Override
	public void visit(LimitAttachOrderTemplateTO template) {
		buildPriced(template);
		buildTakeProfitImpl(template);
	}

	/**
	 * Appends the stop-loss tail. Offset orders end in label 8 when trailing and 7 otherwise,
	 * while priced orders always end in 7, so their trailing flag does not change the text.
	 */
	private void buildStopLossImpl(StopAttachOrderTemplateTO template) {
		if (template.isOffsetOrder()) {
			currentBuilder.append(LongDecimal.toString((template.getPriceOffset())))
					.append(SPACE)
					.append(getHelper().getPointsString())
					.append(SPACE)
					.append(getHelper().getOrderTypeString(template.isTrailing() ? 8 : 7));
		}
		else {
			currentBuilder.append(LongDecimal.toString((template.getPrice())))
					.append(SPACE)
					.append(getHelper().getOrderTypeString(7));
		}
	}

	@Override
	public void visit(StopAttachOrderTemplateTO template) {
		buildPriced(template);
		buildStopLossImpl(template);
	}

	/**
	 * Wraps the protection word in newlines. It is written once, before whichever protection comes
	 * first.
	 */
	private void withProtection() {
		this.currentBuilder.append(NEW_LINE)
				.append(getHelper().getWithProtectionString())
				.append(NEW_LINE);
	}

	@Override
	public void visit(ProtectedOrderTemplateTO template) {
		// The inner order's text comes first. With both protections enabled the result is: main
		// text, newline, protection word, newline, stop-loss tail, newline, "and" word, newline,
		// take-profit tail. With neither enabled, only the main text is added.
		template.getOrderTemplate().visitBy(this);
		boolean stopLossStatus = template.isStopLossEnabled();
		if (stopLossStatus) {
			withProtection();
			// The tails are appended without buildPriced, so the side and quantity are not
			// repeated for protections.
			buildStopLossImpl(template.getStopLossTemplate());
		}
		if (template.isTakeProfitEnabled()) {
			if (stopLossStatus) {
				currentBuilder
						.append(NEW_LINE)
						.append(getHelper().getAndString())
						.append(NEW_LINE);
			} else {
				withProtection();
			}
			buildTakeProfitImpl(template.getTakeProfitTemplate());
		}
	}

	@Override
	public void visit(PositionOrderTemplateTO template) {
		// A position order shows label 10, the side and the quantity, with no instrument, "@" or
		// price.
		String capital;
		if (template.getOperation() == OrderOperationEnum.BUY) {
			capital = getHelper().getBuyCapital();
		} else {
			capital = getHelper().getSellCapital();
		}
		currentBuilder.append(getHelper().getOrderTypeString(10))
				.append(SPACE)
				.append(capital)
				.append(SPACE)
				.append(formatQuantity(template));
	}
}
