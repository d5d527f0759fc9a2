/*
 * Carries the inputs for validating an edit of an order or position: its type, action, side, ids,
 * amount, fill price and user-entered entry, stop-loss and take-profit prices, plus on/off and
 * user-specified flags. Every setter calls checkReadOnly before changing a field, and the shared
 * EMPTY instance is frozen at class load. Cloning, diffing, patching, equality and stream I/O each
 * walk the fields by hand. A new field therefore has to be added to copySelf, equals, hashCode,
 * toString, readSelf and writeSelf, and also to diffImpl and patchImpl if it should take part in
 * deltas.
 */
package com.fenvetro.dxmarket.api.editor.calculations;

import com.fenvetro.dxmarket.api.order.OrderOperationEnum;
import com.fenvetro.dxmarket.api.order.OrderTypeEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class OrderEditValidationTO extends DiffableObject implements CustomSerializable{
  /**
   * Shared template returned by getEmptyInstance. It keeps the field defaults, and its setReadOnly
   * call also calls setReadOnly on the shared UNDEFINED action and order-type constants it
   * references.
   */
  public static final OrderEditValidationTO EMPTY = new OrderEditValidationTO();
  static {
    EMPTY.setReadOnly();
  }
  /**
   * Reference fields start at non-null defaults, so equals, hashCode and the stream writers see a
   * value even when no setter ran; operation alone defaults to BUY rather than an undefined
   * marker.
   */
  private OrderTypeEnum orderType = OrderTypeEnum.UNDEFINED;
  private OrderActionEnum action = OrderActionEnum.UNDEFINED;
  /**
   * Amount and the four price fields are plain longs. They are stored exactly as given, with no
   * range checks, and are written in compact form on the stream.
   */
  private long amount;
  private String orderId = "";
  private String positionId = "";
  private long fillPrice;
  private long entryUserSpecifiedPrice;
  private long stopLossUserSpecifiedPrice;
  private long takeProfitUserSpecifiedPrice;
  private OrderOperationEnum operation = OrderOperationEnum.BUY;
  private boolean stopLossOn;
  private boolean takeProfitOn;
  private boolean entryLimitOn;
  private boolean entryStopOn;
  private boolean userSpecifiedAmount;
  private boolean userSpecifiedEntryPrice;
  private boolean userSpecifiedStopLossPrice;
  private boolean userSpecifiedTakeProfitPrice;

  public OrderActionEnum getAction() {
    return action;
  }

  public long getAmount() {
    return amount;
  }

  /**
   * Always returns the single shared EMPTY instance, never a fresh one.
   */
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public long getEntryUserSpecifiedPrice() {
    return entryUserSpecifiedPrice;
  }

  public long getFillPrice() {
    return fillPrice;
  }

  public OrderOperationEnum getOperation() {
    return operation;
  }

  public String getOrderId() {
    return orderId;
  }

  public OrderTypeEnum getOrderType() {
    return orderType;
  }

  public String getPositionId() {
    return positionId;
  }

  public long getStopLossUserSpecifiedPrice() {
    return stopLossUserSpecifiedPrice;
  }

  public long getTakeProfitUserSpecifiedPrice() {
    return takeProfitUserSpecifiedPrice;
  }

  public boolean isEntryLimitOn() {
    return entryLimitOn;
  }

  public boolean isEntryStopOn() {
    return entryStopOn;
  }

  public boolean isStopLossOn() {
    return stopLossOn;
  }

  public boolean isTakeProfitOn() {
    return takeProfitOn;
  }

  public boolean isUserSpecifiedAmount() {
    return userSpecifiedAmount;
  }

  public boolean isUserSpecifiedEntryPrice() {
    return userSpecifiedEntryPrice;
  }

  public boolean isUserSpecifiedStopLossPrice() {
    return userSpecifiedStopLossPrice;
  }

  public boolean isUserSpecifiedTakeProfitPrice() {
    return userSpecifiedTakeProfitPrice;
  }

  /**
   * Like the setters for orderId, orderType and positionId, this one passes the value to
   * checkIfNull after the read-only check.
   */
  public void setAction(OrderActionEnum action) {
    checkReadOnly();
    checkIfNull(action);
    this.action = action;
  }

  public void setAmount(long amount) {
    checkReadOnly();
    this.amount = amount;
  }

  public void setEntryLimitOn(boolean entryLimitOn) {
    checkReadOnly();
    this.entryLimitOn = entryLimitOn;
  }

  public void setEntryStopOn(boolean entryStopOn) {
    checkReadOnly();
    this.entryStopOn = entryStopOn;
  }

  public void setEntryUserSpecifiedPrice(long entryUserSpecifiedPrice) {
    checkReadOnly();
    this.entryUserSpecifiedPrice = entryUserSpecifiedPrice;
  }

  public void setFillPrice(long fillPrice) {
    checkReadOnly();
    this.fillPrice = fillPrice;
  }

  /**
   * Unlike the other reference setters, this one does not call checkIfNull, so operation may hold
   * null; setReadOnly, equals and hashCode all allow for that.
   */
  public void setOperation(OrderOperationEnum operation) {
    checkReadOnly();
    this.operation = operation;
  }

  public void setOrderId(String orderId) {
    checkReadOnly();
    checkIfNull(orderId);
    this.orderId = orderId;
  }

  public void setOrderType(OrderTypeEnum orderType) {
    checkReadOnly();
    checkIfNull(orderType);
    this.orderType = orderType;
  }

  public void setPositionId(String positionId) {
    checkReadOnly();
    checkIfNull(positionId);
    this.positionId = positionId;
  }

  public void setStopLossOn(boolean stopLossOn) {
    checkReadOnly();
    this.stopLossOn = stopLossOn;
  }

  public void setStopLossUserSpecifiedPrice(long stopLossUserSpecifiedPrice) {
    checkReadOnly();
    this.stopLossUserSpecifiedPrice = stopLossUserSpecifiedPrice;
  }

  public void setTakeProfitOn(boolean takeProfitOn) {
    checkReadOnly();
    this.takeProfitOn = takeProfitOn;
  }

  public void setTakeProfitUserSpecifiedPrice(long takeProfitUserSpecifiedPrice) {
    checkReadOnly();
    this.takeProfitUserSpecifiedPrice = takeProfitUserSpecifiedPrice;
  }

  public void setUserSpecifiedAmount(boolean userSpecifiedAmount) {
    checkReadOnly();
    this.userSpecifiedAmount = userSpecifiedAmount;
  }

  public void setUserSpecifiedEntryPrice(boolean userSpecifiedEntryPrice) {
    checkReadOnly();
    this.userSpecifiedEntryPrice = userSpecifiedEntryPrice;
  }

  public void setUserSpecifiedStopLossPrice(boolean userSpecifiedStopLossPrice) {
    checkReadOnly();
    this.userSpecifiedStopLossPrice = userSpecifiedStopLossPrice;
  }

  public void setUserSpecifiedTakeProfitPrice(boolean userSpecifiedTakeProfitPrice) {
    checkReadOnly();
    this.userSpecifiedTakeProfitPrice = userSpecifiedTakeProfitPrice;
  }

  /**
   * Builds the copy through the public no-argument constructor, then overwrites every field
   * through copySelf.
   */
  protected Object cloneInternal() {
    OrderEditValidationTO tObj = new OrderEditValidationTO();
    copySelf(tObj);
    return tObj;
  }

  /**
   * Copies all eighteen fields after the base state. Enum and string values are shared by
   * reference, not duplicated, so a clone points at the same enum constants as its source.
   */
  protected void copySelf(OrderEditValidationTO tObj) {
    super.copySelf(tObj);
    tObj.amount = amount;
    tObj.orderType = orderType;
    tObj.action = action;
    tObj.orderId = orderId;
    tObj.positionId = positionId;
    tObj.fillPrice = fillPrice;
    tObj.entryUserSpecifiedPrice = entryUserSpecifiedPrice;
    tObj.stopLossUserSpecifiedPrice = stopLossUserSpecifiedPrice;
    tObj.takeProfitUserSpecifiedPrice = takeProfitUserSpecifiedPrice;
    tObj.operation = operation;
    tObj.stopLossOn = stopLossOn;
    tObj.takeProfitOn = takeProfitOn;
    tObj.entryLimitOn = entryLimitOn;
    tObj.entryStopOn = entryStopOn;
    tObj.userSpecifiedAmount = userSpecifiedAmount;
    tObj.userSpecifiedEntryPrice = userSpecifiedEntryPrice;
    tObj.userSpecifiedStopLossPrice = userSpecifiedStopLossPrice;
    tObj.userSpecifiedTakeProfitPrice = userSpecifiedTakeProfitPrice;
  }

  /**
   * Replaces each of the ten non-boolean fields with the Util.diff of its own value and the other
   * object's value. The eight boolean flags are not part of the delta and keep their current
   * values. The argument is cast without a check, so it must be an OrderEditValidationTO.
   */
  protected void diffImpl(DiffableObject obj) {
    super.diffImpl(obj);
    OrderEditValidationTO tObj = (OrderEditValidationTO)obj;
    action = (OrderActionEnum)Util.diff(action, tObj.action);
    amount = Util.diff(amount, tObj.amount);
    entryUserSpecifiedPrice = Util.diff(entryUserSpecifiedPrice, tObj.entryUserSpecifiedPrice);
    fillPrice = Util.diff(fillPrice, tObj.fillPrice);
    operation = (OrderOperationEnum)Util.diff(operation, tObj.operation);
    orderId = (String)Util.diff(orderId, tObj.orderId);
    orderType = (OrderTypeEnum)Util.diff(orderType, tObj.orderType);
    positionId = (String)Util.diff(positionId, tObj.positionId);
    stopLossUserSpecifiedPrice = Util.diff(stopLossUserSpecifiedPrice, tObj.stopLossUserSpecifiedPrice);
    takeProfitUserSpecifiedPrice = Util.diff(takeProfitUserSpecifiedPrice, tObj.takeProfitUserSpecifiedPrice);

  }

  /**
   * The cast runs only after super.equals has returned true. All eighteen fields are then
   * compared, with reference fields using null-safe equals.
   */
  public boolean equals(Object obj) {
    if (!super.equals(obj)) {
      return false;
    }
    OrderEditValidationTO tObj = (OrderEditValidationTO)obj;
    if (action != null ? !action.equals(tObj.action) : tObj.action != null) return false;
    if (amount != tObj.amount) return false;
    if (entryLimitOn != tObj.entryLimitOn) return false;
    if (entryStopOn != tObj.entryStopOn) return false;
    if (entryUserSpecifiedPrice != tObj.entryUserSpecifiedPrice) return false;
    if (fillPrice != tObj.fillPrice) return false;
    if (operation != null ? !operation.equals(tObj.operation) : tObj.operation != null) return false;
    if (orderId != null ? !orderId.equals(tObj.orderId) : tObj.orderId != null) return false;
    if (orderType != null ? !orderType.equals(tObj.orderType) : tObj.orderType != null) return false;
    if (positionId != null ? !positionId.equals(tObj.positionId) : tObj.positionId != null) return false;
    if (stopLossOn != tObj.stopLossOn) return false;
    if (stopLossUserSpecifiedPrice != tObj.stopLossUserSpecifiedPrice) return false;
    if (takeProfitOn != tObj.takeProfitOn) return false;
    if (takeProfitUserSpecifiedPrice != tObj.takeProfitUserSpecifiedPrice) return false;
    if (userSpecifiedAmount != tObj.userSpecifiedAmount) return false;
    if (userSpecifiedEntryPrice != tObj.userSpecifiedEntryPrice) return false;
    if (userSpecifiedStopLossPrice != tObj.userSpecifiedStopLossPrice) return false;
    return userSpecifiedTakeProfitPrice == tObj.userSpecifiedTakeProfitPrice;

  }

  /**
   * Hashes the same eighteen fields that equals compares, in the same order, which keeps the two
   * consistent. Longs are cast to int, which keeps only the low 32 bits: an amount of 4294967297
   * (2^32 + 1) adds 1, the same as an amount of 1.
   */
  public int hashCode() {
    int rc = super.hashCode();
    rc = rc * 31 + (action != null ? action.hashCode() : 0);
    rc = rc * 31 + (int)amount;
    rc = rc * 31 + (entryLimitOn ? 1 : 0);
    rc = rc * 31 + (entryStopOn ? 1 : 0);
    rc = rc * 31 + (int)entryUserSpecifiedPrice;
    rc = rc * 31 + (int)fillPrice;
    rc = rc * 31 + (operation != null ? operation.hashCode() : 0);
    rc = rc * 31 + (orderId != null ? orderId.hashCode() : 0);
    rc = rc * 31 + (orderType != null ? orderType.hashCode() : 0);
    rc = rc * 31 + (positionId != null ? positionId.hashCode() : 0);
    rc = rc * 31 + (stopLossOn ? 1 : 0);
    rc = rc * 31 + (int)stopLossUserSpecifiedPrice;
    rc = rc * 31 + (takeProfitOn ? 1 : 0);
    rc = rc * 31 + (int)takeProfitUserSpecifiedPrice;
    rc = rc * 31 + (userSpecifiedAmount ? 1 : 0);
    rc = rc * 31 + (userSpecifiedEntryPrice ? 1 : 0);
    rc = rc * 31 + (userSpecifiedStopLossPrice ? 1 : 0);
    rc = rc * 31 + (userSpecifiedTakeProfitPrice ? 1 : 0);
    return rc;
  }

  /**
   * Mirror of diffImpl: applies Util.patch to the same ten non-boolean fields and leaves the
   * boolean flags unchanged.
   */
  protected void patchImpl(DiffableObject obj) {
    super.patchImpl(obj);
    OrderEditValidationTO tObj = (OrderEditValidationTO)obj;
    action = (OrderActionEnum)Util.patch(action, tObj.action);
    amount = Util.patch(amount, tObj.amount);
    entryUserSpecifiedPrice = Util.patch(entryUserSpecifiedPrice, tObj.entryUserSpecifiedPrice);
    fillPrice = Util.patch(fillPrice, tObj.fillPrice);
    operation = (OrderOperationEnum)Util.patch(operation, tObj.operation);
    orderId = (String)Util.patch(orderId, tObj.orderId);
    orderType = (OrderTypeEnum)Util.patch(orderType, tObj.orderType);
    positionId = (String)Util.patch(positionId, tObj.positionId);
    stopLossUserSpecifiedPrice = Util.patch(stopLossUserSpecifiedPrice, tObj.stopLossUserSpecifiedPrice);
    takeProfitUserSpecifiedPrice = Util.patch(takeProfitUserSpecifiedPrice, tObj.takeProfitUserSpecifiedPrice);

  }

  /**
   * Protocol versions below 114 are rejected before anything is read. The base state is read
   * first, then the fields in the alphabetical order used by writeSelf, not in declaration order.
   * Any change to the order in one method must be made in the other too, or every later field is
   * decoded from the wrong bytes.
   */
  public void readSelf(CustomInputStream in) throws IOException {
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 114)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.readSelf(in);

    action = (OrderActionEnum)in.readCustomSerializable();
    amount = in.readCompactLong();
    entryLimitOn = in.readBoolean();
    entryStopOn = in.readBoolean();
    entryUserSpecifiedPrice = in.readCompactLong();
    fillPrice = in.readCompactLong();
    operation = (OrderOperationEnum)in.readCustomSerializable();
    orderId = in.readString();
    orderType = (OrderTypeEnum)in.readCustomSerializable();
    positionId = in.readString();
    stopLossOn = in.readBoolean();
    stopLossUserSpecifiedPrice = in.readCompactLong();
    takeProfitOn = in.readBoolean();
    takeProfitUserSpecifiedPrice = in.readCompactLong();
    userSpecifiedAmount = in.readBoolean();
    userSpecifiedEntryPrice = in.readBoolean();
    userSpecifiedStopLossPrice = in.readBoolean();
    userSpecifiedTakeProfitPrice = in.readBoolean();
  }

  /**
   * Calls setReadOnly on the nested enum values only when super.setReadOnly returns true, and
   * passes that result back. Action and orderType are used without a null check, relying on their
   * non-null defaults and their setters' checkIfNull; operation is guarded because its setter has
   * no such check.
   */
  public boolean setReadOnly() {
    if (super.setReadOnly()) {

      action.setReadOnly();

      if (operation != null)
        operation.setReadOnly();

      orderType.setReadOnly();

      return true;
    }
    return false;
  }

  /**
   * Lists the fields in the same alphabetical order as the stream methods, followed by the base
   * class text.
   */
  public String toString() {
    return "OrderEditValidationTO{" +
        "action=" + action + ", " +
        "amount=" + amount + ", " +
        "entryLimitOn=" + entryLimitOn + ", " +
        "entryStopOn=" + entryStopOn + ", " +
        "entryUserSpecifiedPrice=" + entryUserSpecifiedPrice + ", " +
        "fillPrice=" + fillPrice + ", " +
        "operation=" + operation + ", " +
        "orderId=" + orderId + ", " +
        "orderType=" + orderType + ", " +
        "positionId=" + positionId + ", " +
        "stopLossOn=" + stopLossOn + ", " +
        "stopLossUserSpecifiedPrice=" + stopLossUserSpecifiedPrice + ", " +
        "takeProfitOn=" + takeProfitOn + ", " +
        "takeProfitUserSpecifiedPrice=" + takeProfitUserSpecifiedPrice + ", " +
        "userSpecifiedAmount=" + userSpecifiedAmount + ", " +
        "userSpecifiedEntryPrice=" + userSpecifiedEntryPrice + ", " +
        "userSpecifiedStopLossPrice=" + userSpecifiedStopLossPrice + ", " +
        "userSpecifiedTakeProfitPrice=" + userSpecifiedTakeProfitPrice + ", " +
        super.toString() + "}";
  }

  /**
   * Writes the base state, then each field in a fixed order that readSelf must match exactly.
   * Longs go through writeCompactLong and enums through writeCustomSerializable.
   */
  public void writeSelf(CustomOutputStream out) throws IOException {
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 114)
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
    super.writeSelf(out);

    out.writeCustomSerializable(action);
    out.writeCompactLong(amount);
    out.writeBoolean(entryLimitOn);
    out.writeBoolean(entryStopOn);
    out.writeCompactLong(entryUserSpecifiedPrice);
    out.writeCompactLong(fillPrice);
    out.writeCustomSerializable(operation);
    out.writeString(orderId);
    out.writeCustomSerializable(orderType);
    out.writeString(positionId);
    out.writeBoolean(stopLossOn);
    out.writeCompactLong(stopLossUserSpecifiedPrice);
    out.writeBoolean(takeProfitOn);
    out.writeCompactLong(takeProfitUserSpecifiedPrice);
    out.writeBoolean(userSpecifiedAmount);
    out.writeBoolean(userSpecifiedEntryPrice);
    out.writeBoolean(userSpecifiedStopLossPrice);
    out.writeBoolean(userSpecifiedTakeProfitPrice);
  }
}
