/*
 * Holds the settings for issuing a compound order: a parent simple order plus attached take-profit
 * and stop-loss settings, each with its own enabled flag, on top of OrderIssuePreferencesTO. The
 * parent starts as the empty market-order preferences, and the attached settings start as their
 * own EMPTY instances. Each setter runs checkReadOnly, and the object setters also pass their
 * value to checkIfNull. Diff and patch go through Util for the three object fields. Serialization
 * requires protocol 36 or higher and writes the parent, the stop loss, its flag, the take profit
 * and its flag, in an order that readSelf mirrors.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.order.attached.StopLossPreferencesTO;
import com.fenvetro.dxmarket.api.order.attached.TakeProfitPreferencesTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class ComplexOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
  /**
   * Private shared instance, reachable only through getEmptyInstance, and frozen by the static
   * block.
   */
  private final static ComplexOrderIssuePreferencesTO EMPTY = new ComplexOrderIssuePreferencesTO();

  /**
   * The parent order.
   */
  private SimpleOrderIssuePreferencesTO parent = MarketOrderIssuePreferencesTO.EMPTY;
  /**
   * Take Profit parameters of attached order.
   */
  private TakeProfitPreferencesTO takeProfit = TakeProfitPreferencesTO.EMPTY;
  /**
   * If the take profit attached order is enabled.
   */
  private boolean takeProfitActive;
  /**
   * Stop Loss parameters of attached order.
   */
  private StopLossPreferencesTO stopLoss = StopLossPreferencesTO.EMPTY;
  /**
   * If the stop loss attached order is enabled.
   */
  private boolean stopLossActive;

  static {
    // The setReadOnly override also freezes the default parent, stop-loss and take-profit
    // instances.
    EMPTY.setReadOnly();
  }

  public ComplexOrderIssuePreferencesTO() {
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public SimpleOrderIssuePreferencesTO getParent() {
    return parent;
  }

  public StopLossPreferencesTO getStopLoss() {
    return stopLoss;
  }

  public TakeProfitPreferencesTO getTakeProfit() {
    return takeProfit;
  }

  public boolean isStopLossActive() {
    return stopLossActive;
  }

  public boolean isTakeProfitActive() {
    return takeProfitActive;
  }

  public void setParent(final SimpleOrderIssuePreferencesTO parent) {
    checkReadOnly();
    // The value goes to checkIfNull before it is assigned; null is not replaced with an empty
    // instance here.
    checkIfNull(parent);
    this.parent = parent;
  }

  public void setStopLoss(final StopLossPreferencesTO stopLoss) {
    checkReadOnly();
    checkIfNull(stopLoss);
    this.stopLoss = stopLoss;
  }

  public void setStopLossActive(final boolean stopLossActive) {
    checkReadOnly();
    this.stopLossActive = stopLossActive;
  }

  public void setTakeProfit(final TakeProfitPreferencesTO takeProfit) {
    checkReadOnly();
    checkIfNull(takeProfit);
    this.takeProfit = takeProfit;
  }

  public void setTakeProfitActive(final boolean takeProfitActive) {
    checkReadOnly();
    this.takeProfitActive = takeProfitActive;
  }

  @Override
  protected Object cloneInternal() {
    final ComplexOrderIssuePreferencesTO clone = new ComplexOrderIssuePreferencesTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies base properties into the specified instance.
   * @param instance The instance to copy into.
   */
  protected void copySelf(final ComplexOrderIssuePreferencesTO instance) {
    super.copySelf(instance);
    // The nested objects are copied by reference, so the clone shares parent, takeProfit and
    // stopLoss with this instance. The flags are copied by value.
    instance.parent = parent;
    instance.takeProfitActive = takeProfitActive;
    instance.takeProfit = takeProfit;
    instance.stopLossActive = stopLossActive;
    instance.stopLoss = stopLoss;
  }

  @Override
  protected void diffImpl(final DiffableObject baseObject) {
    super.diffImpl(baseObject);
    final ComplexOrderIssuePreferencesTO base = (ComplexOrderIssuePreferencesTO) baseObject;

    // Each nested object becomes its diff against the base's counterpart; patchImpl applies
    // parent, stopLoss, takeProfit in the same order.
    parent = (SimpleOrderIssuePreferencesTO) Util.diff(parent, base.parent);
    stopLoss = (StopLossPreferencesTO) Util.diff(stopLoss, base.stopLoss);
    takeProfit = (TakeProfitPreferencesTO) Util.diff(takeProfit, base.takeProfit);

  }

  @Override
  public boolean equals(final Object o) {
    if (!super.equals(o)) return false;

    // The cast is reached only after super.equals(o) has accepted o.
    final ComplexOrderIssuePreferencesTO that = (ComplexOrderIssuePreferencesTO) o;

    if (parent != null ? !parent.equals(that.parent) : that.parent != null) return false;
    if (stopLoss != null ? !stopLoss.equals(that.stopLoss) : that.stopLoss != null) return false;
    if (stopLossActive != that.stopLossActive) return false;
    if (takeProfit != null ? !takeProfit.equals(that.takeProfit) : that.takeProfit != null) return false;
    if (takeProfitActive != that.takeProfitActive) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (parent != null ? parent.hashCode() : 0);
    result = 31 * result + (stopLoss != null ? stopLoss.hashCode() : 0);
    // Each flag contributes 1 or 0. The field order matches equals, so equal objects give equal
    // hashes.
    result = 31 * result + (stopLossActive ? 1 : 0);
    result = 31 * result + (takeProfit != null ? takeProfit.hashCode() : 0);
    result = 31 * result + (takeProfitActive ? 1 : 0);

    return result;
  }

  @Override
  protected void patchImpl(final DiffableObject diffObject) {
    super.patchImpl(diffObject);
    final ComplexOrderIssuePreferencesTO diff = (ComplexOrderIssuePreferencesTO) diffObject;
    // Rebuilds each nested object from its current value and the diff's value.
    parent = (SimpleOrderIssuePreferencesTO) Util.patch(parent, diff.parent);
    stopLoss = (StopLossPreferencesTO) Util.patch(stopLoss, diff.stopLoss);
    takeProfit = (TakeProfitPreferencesTO) Util.patch(takeProfit, diff.takeProfit);
  }
  @Override
  public void readSelf(final CustomInputStream in) throws IOException {
    final int protocolVersion = in.getProtocolVersion();
    // Protocols below 36 cannot carry this class, so reading fails before any field is consumed.
    if (protocolVersion < 36) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
        protocolVersion);
    }
    super.readSelf(in);
    // Read order must match writeSelf exactly: parent, stopLoss, stopLossActive, takeProfit,
    // takeProfitActive.
    this.parent = (SimpleOrderIssuePreferencesTO) in.readCustomSerializable();
    this.stopLoss = (StopLossPreferencesTO) in.readCustomSerializable();
    this.stopLossActive = in.readBoolean();
    this.takeProfit = (TakeProfitPreferencesTO) in.readCustomSerializable();
    this.takeProfitActive = in.readBoolean();
  }

  @Override
  public boolean setReadOnly() {
    // The nested objects are frozen only when super.setReadOnly() returns true. The boolean flags
    // need no freezing.
    if (super.setReadOnly()) {
      parent.setReadOnly();
      stopLoss.setReadOnly();
      takeProfit.setReadOnly();

      return true;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return "ComplexOrderIssuePreferencesTO{" +
      "parent=" + parent + ", " +
      "stopLoss=" + stopLoss + ", " +
      "stopLossActive=" + stopLossActive + ", " +
      "takeProfit=" + takeProfit + ", " +
      "takeProfitActive=" + takeProfitActive + ", " + super.toString() +
      "}";
  }

  @Override
  public void writeSelf(final CustomOutputStream out) throws IOException {
    final int protocolVersion = out.getProtocolVersion();
    // Uses the same protocol limit as readSelf, so an object written here can be read back.
    if (protocolVersion < 36) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " +
        protocolVersion);
    }
    super.writeSelf(out);
    // The parent goes first; the attached orders and their flags follow in the order readSelf
    // expects.
    out.writeCustomSerializable(this.parent);
    out.writeCustomSerializable(this.stopLoss);
    out.writeBoolean(this.stopLossActive);
    out.writeCustomSerializable(this.takeProfit);
    out.writeBoolean(this.takeProfitActive);
  }
}
