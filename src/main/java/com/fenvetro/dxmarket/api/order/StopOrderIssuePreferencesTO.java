package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

/**
 * Preferences of a stop order. Adds no fields: state, equality and wire layout all come from
 * SimpleOrderIssuePreferencesTO, and the overrides here only delegate.
 */
public class StopOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO implements CustomSerializable {
  public final static StopOrderIssuePreferencesTO EMPTY = new StopOrderIssuePreferencesTO();

  static {
    EMPTY.setReadOnly();
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public StopOrderIssuePreferencesTO() {
  }

  @Override
  protected Object cloneInternal() {
    // Creates this subclass, not the parent type, so a clone keeps its stop-order type.
    final StopOrderIssuePreferencesTO clone = new StopOrderIssuePreferencesTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies base properties into the specified instance.
   *
   * @param instance The instance to copy into.
   */
  protected void copySelf(final StopOrderIssuePreferencesTO instance) {
    super.copySelf(instance);
  }

  @Override
  public void readSelf(final CustomInputStream in) throws IOException {
    super.readSelf(in);
  }



  @Override
  public String toString() {
    return
      "StopOrderIssuePreferencesTO{" + super.toString() +
      "}";
  }

  @Override
  public void writeSelf(final CustomOutputStream out) throws IOException {
    super.writeSelf(out);
  }
}
