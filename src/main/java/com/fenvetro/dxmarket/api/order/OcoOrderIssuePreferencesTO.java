/*
 * Holds issue settings for a pair of orders, a limit order and a stop order, on top of
 * OrderIssuePreferencesTO. Both legs start as their frozen EMPTY instances, and each setter runs
 * checkReadOnly and then checkIfNull. Diff, patch, equals, hashCode and serialization each handle
 * the parent's part first, then limit, then stop. readSelf and writeSelf here check no protocol
 * version.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class OcoOrderIssuePreferencesTO extends OrderIssuePreferencesTO implements CustomSerializable {
  /**
   * Shared instance returned by getEmptyInstance, frozen in the static block.
   */
  public final static OcoOrderIssuePreferencesTO EMPTY = new OcoOrderIssuePreferencesTO();

  /**
   * The limit order.
   */
  private LimitOrderIssuePreferencesTO limit = LimitOrderIssuePreferencesTO.EMPTY;
  /**
   * The stop order.
   */
  private StopOrderIssuePreferencesTO stop = StopOrderIssuePreferencesTO.EMPTY;

  static {
    // The setReadOnly override also freezes the default limit and stop instances.
    EMPTY.setReadOnly();
  }

  public OcoOrderIssuePreferencesTO() {
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public LimitOrderIssuePreferencesTO getLimit() {
    return limit;
  }

  public StopOrderIssuePreferencesTO getStop() {
    return stop;
  }

  public void setLimit(final LimitOrderIssuePreferencesTO limit) {
    checkReadOnly();
    // The value goes to checkIfNull before it is assigned, so null is not replaced with the empty
    // instance.
    checkIfNull(limit);
    this.limit = limit;
  }

  public void setStop(final StopOrderIssuePreferencesTO stop) {
    checkReadOnly();
    checkIfNull(stop);
    this.stop = stop;
  }

  @Override
  protected Object cloneInternal() {
    final OcoOrderIssuePreferencesTO clone = new OcoOrderIssuePreferencesTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies base properties into the specified instance.
   * @param instance The instance to copy into.
   */
  protected void copySelf(final OcoOrderIssuePreferencesTO instance) {
    super.copySelf(instance);
    // The legs are copied by reference, so the clone shares its limit and stop objects with this
    // instance.
    instance.limit = limit;
    instance.stop = stop;
  }

  @Override
  protected void diffImpl(final DiffableObject baseObject) {
    super.diffImpl(baseObject);
    final OcoOrderIssuePreferencesTO base = (OcoOrderIssuePreferencesTO) baseObject;

    // Each leg becomes its diff against the base's leg; patchImpl applies limit and then stop.
    limit = (LimitOrderIssuePreferencesTO) Util.diff(limit, base.limit);
    stop = (StopOrderIssuePreferencesTO) Util.diff(stop, base.stop);
  }

  @Override
  public boolean equals(final Object o) {
    if (!super.equals(o)) return false;

    // The cast is reached only after super.equals(o) has returned true.
    final OcoOrderIssuePreferencesTO that = (OcoOrderIssuePreferencesTO) o;

    if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
    if (stop != null ? !stop.equals(that.stop) : that.stop != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Hashes the same two legs that equals compares, in the same order.
    result = 31 * result + (limit != null ? limit.hashCode() : 0);
    result = 31 * result + (stop != null ? stop.hashCode() : 0);

    return result;
  }

  @Override
  protected void patchImpl(final DiffableObject diffObject) {
    super.patchImpl(diffObject);
    final OcoOrderIssuePreferencesTO diff = (OcoOrderIssuePreferencesTO) diffObject;
    limit = (LimitOrderIssuePreferencesTO) Util.patch(limit, diff.limit);
    stop = (StopOrderIssuePreferencesTO) Util.patch(stop, diff.stop);
  }

  @Override
  public void readSelf(final CustomInputStream in) throws IOException {
    super.readSelf(in);
    // Must read in the order writeSelf writes: the parent's fields, then limit, then stop.
    this.limit = (LimitOrderIssuePreferencesTO) in.readCustomSerializable();
    this.stop = (StopOrderIssuePreferencesTO) in.readCustomSerializable();
  }

  @Override
  public boolean setReadOnly() {
    // The two legs are frozen only when super.setReadOnly() returns true.
    if (super.setReadOnly()) {
      limit.setReadOnly();
      stop.setReadOnly();

      return true;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    return
      "OcoOrderIssuePreferencesTO{" +
      "limit=" + limit + ", " +
      "stop=" + stop + ", " + super.toString() +
      "}";
  }

  @Override
  public void writeSelf(final CustomOutputStream out) throws IOException {
    super.writeSelf(out);
    // The limit leg is written before the stop leg, matching readSelf.
    out.writeCustomSerializable(this.limit);
    out.writeCustomSerializable(this.stop);
  }
}
