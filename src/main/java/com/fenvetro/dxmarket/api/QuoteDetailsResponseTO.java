/*
 * Carries a quote-details reply on top of UpdateResponse: the quote, chart data, an aggregation
 * period, the request that produced it and a count of trading accounts. Setters call
 * checkReadOnly, and the object setters also reject null. Once setReadOnly succeeds, the response
 * and its chart, quote and request are frozen together. cloneInternal, diffImpl and patchImpl
 * handle the same five fields after the superclass. readSelf and writeSelf must keep one field
 * order, and the account count is on the wire only from protocol version 16.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class QuoteDetailsResponseTO extends UpdateResponse implements CustomSerializable {

	/**
	 * Shared read-only default. The static block below runs after this initializer because it
	 * comes later in the text, so it freezes this instance and, through setReadOnly, its chart,
	 * quote and request.
	 */
	public static final QuoteDetailsResponseTO EMPTY = new QuoteDetailsResponseTO();

	static {
		EMPTY.setReadOnly();
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	/**
	 * Checks read-only first, then replaces the held request with the result of change(). The cast
	 * requires that result to be a QuoteDetailsRequestTO. getChangeRequest returns the same field
	 * without any check.
	 */
	@Override public ChangeRequest changeRequest() {
		checkReadOnly();
		return request = (QuoteDetailsRequestTO) request.change();
	}

	private int tradingAccountsAmount;
	private QuoteDetailsRequestTO request = QuoteDetailsRequestTO.EMPTY;
	/**
	 * Each new response gets its own ChartTO and QuoteTO, while request starts as the shared
	 * QuoteDetailsRequestTO.EMPTY instance.
	 */
	private ChartTO chart = new ChartTO();
	private QuoteTO quote = new QuoteTO();
	private ChartAggregationPeriodEnum aggregation = ChartAggregationPeriodEnum.MIN1;

	/**
	 * Returns aggregation period used to aggregate data in the interval with the specified {@link #request} in connection to {@link #chart}.
	 */
	public ChartAggregationPeriodEnum getAggregation() {
		return aggregation;
	}

	/**
	 * Returns models for  the specified {@link #request} in connection to {@link #chart}.
	 */
	public ChartTO getChart() {
		return chart;
	}

	@Override
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	/**
	 * Returns quote object.
	 */
	public QuoteTO getQuote() {
		return quote;
	}

	/**
	 * Request to subscribe to quote which was used to generate response.
	 */
	public QuoteDetailsRequestTO getRequest() {
		return request;
	}

	/**
	 * The amount of trading accounts that client can see from current client&#x27;s session.
	 */
	public int getTradingAccountsAmount() {
		return tradingAccountsAmount;
	}

	/**
	 * Sets aggregation period used to aggregate data in the interval with the specified {@link #request} in connection to {@link #chart}.
	 */
	public void setAggregation(ChartAggregationPeriodEnum aggregation) {
		checkReadOnly();
		checkIfNull(aggregation);
		this.aggregation = aggregation;
	}

	/**
	 * Sets models for  the specified {@link #request} in connection to {@link #chart}.
	 */
	public void setChart(ChartTO chart) {
		checkReadOnly();
		checkIfNull(chart);
		this.chart = chart;
	}

	/**
	 * Sets quote object.
	 */
	public void setQuote(QuoteTO quote) {
		checkReadOnly();
		checkIfNull(quote);
		this.quote = quote;
	}

	/**
	 * Sets request to subscribe to quote which was used to generate response.
	 */
	public void setRequest(QuoteDetailsRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	/**
	 * Sets the amount of trading accounts that client can see from current client&#x27;s session.
	 */
	public void setTradingAccountsAmount(int tradingAccountsAmount) {
		// No null check applies to a primitive, so any int is accepted, including negatives.
		checkReadOnly();
		this.tradingAccountsAmount = tradingAccountsAmount;
	}

	@Override
	protected Object cloneInternal() {
		QuoteDetailsResponseTO c = new QuoteDetailsResponseTO();
		copySelf(c);
		return c;
	}

	/**
	 * Shallow copy: the clone shares the same chart, quote and request objects as this one, so a
	 * change made to a child through either response is seen by both.
	 */
	protected void copySelf(QuoteDetailsResponseTO c) {
		super.copySelf(c);
		c.request = request;
		c.chart = chart;
		c.quote = quote;
		c.aggregation = aggregation;
		c.tradingAccountsAmount = tradingAccountsAmount;
	}

	@Override
	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		QuoteDetailsResponseTO baseTO = (QuoteDetailsResponseTO) base;
		// Each field is replaced by Util.diff of its own value against the base's value. The base
		// must be a QuoteDetailsResponseTO or the cast throws.
		this.aggregation = (ChartAggregationPeriodEnum) Util.diff(this.aggregation, baseTO.aggregation);
		this.chart = (ChartTO) Util.diff(this.chart, baseTO.chart);
		this.quote = (QuoteTO) Util.diff(this.quote, baseTO.quote);
		this.request = (QuoteDetailsRequestTO) Util.diff(this.request, baseTO.request);
		this.tradingAccountsAmount = Util.diff(this.tradingAccountsAmount, baseTO.tradingAccountsAmount);
	}

	@Override
	public boolean equals(Object o) {
		if (!super.equals(o)) return false;
		QuoteDetailsResponseTO that = (QuoteDetailsResponseTO) o;
		// These field comparisons tolerate a null value on either side.
		if (aggregation != null ? !aggregation.equals(that.aggregation) : that.aggregation != null) return false;
		if (chart != null ? !chart.equals(that.chart) : that.chart != null) return false;
		if (quote != null ? !quote.equals(that.quote) : that.quote != null) return false;
		if (request != null ? !request.equals(that.request) : that.request != null) return false;
		if (tradingAccountsAmount != that.tradingAccountsAmount) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Combines the same five fields that equals compares, in a 31-multiplier chain seeded by
		// the superclass hash, so equal objects hash equally.
		result = 31 * result + (aggregation != null ? aggregation.hashCode() : 0);
		result = 31 * result + (chart != null ? chart.hashCode() : 0);
		result = 31 * result + (quote != null ? quote.hashCode() : 0);
		result = 31 * result + (request != null ? request.hashCode() : 0);
		result = 31 * result + tradingAccountsAmount;
		return result;
	}

	@Override
	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		QuoteDetailsResponseTO baseTO = (QuoteDetailsResponseTO) base;
		this.aggregation = (ChartAggregationPeriodEnum) Util.patch(this.aggregation, baseTO.aggregation);
		this.chart = (ChartTO) Util.patch(this.chart, baseTO.chart);
		this.quote = (QuoteTO) Util.patch(this.quote, baseTO.quote);
		this.request = (QuoteDetailsRequestTO) Util.patch(this.request, baseTO.request);
		this.tradingAccountsAmount = Util.patch(this.tradingAccountsAmount, baseTO.tradingAccountsAmount);
	}

	@Override
	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		super.readSelf(in);
		// Fields are read in the order writeSelf writes them: aggregation, chart, quote, request,
		// then the account count.
		this.aggregation = (ChartAggregationPeriodEnum) in.readCustomSerializable();
		this.chart = (ChartTO) in.readCustomSerializable();
		this.quote = (QuoteTO) in.readCustomSerializable();
		this.request = (QuoteDetailsRequestTO) in.readCustomSerializable();
		// Below protocol version 16 the account count is not in the stream, so the field keeps its
		// current value, which is 0 for a fresh instance. At version 15 nothing is read here; at
		// 16 one compact int is read.
		if (version >= 16) {
			this.tradingAccountsAmount = in.readCompactInt();
		}
	}

	@Override
	public boolean setReadOnly() {
		// Children are frozen only when the superclass call returns true. On false this returns
		// false without touching them.
		if (super.setReadOnly()) {
			chart.setReadOnly();
			quote.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	@Override public String toString() {
		return "QuoteDetailsResponseTO{" +
			"aggregation=" + aggregation + ", " +
			"chart=" + chart + ", " +
			"quote=" + quote + ", " +
			"request=" + request + ", " +
			"tradingAccountsAmount=" + tradingAccountsAmount + ", " +
			super.toString() +
		"}";
	}

	@Override
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeCustomSerializable(aggregation);
		out.writeCustomSerializable(chart);
		out.writeCustomSerializable(quote);
		out.writeCustomSerializable(request);
		// Mirrors the gate in readSelf: a version-16 stream carries the account count and a
		// version-15 stream omits it.
		if (version >= 16) {
			out.writeCompactInt(tradingAccountsAmount);
		}
	}
}
