package com.fenvetro.dxmarket.api.order.attached;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

/**
 * Preferences of an attached take profit order. Adds no fields: state, equality and wire layout all come from
 * SimpleOrderIssuePreferencesTO, and the overrides here only delegate.
 */
public class TakeProfitPreferencesTO extends AttachedPreferencesTO implements CustomSerializable {
  public final static TakeProfitPreferencesTO EMPTY = new TakeProfitPreferencesTO();

  static {
    EMPTY.setReadOnly();
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public TakeProfitPreferencesTO() {
  }

  @Override
  protected Object cloneInternal() {
    // Creates this subclass, not the parent type, so a clone keeps its take profit type.
    final TakeProfitPreferencesTO clone = new TakeProfitPreferencesTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies base properties into the specified instance.
   *
   * @param instance The instance to copy into.
   */
  protected void copySelf(final TakeProfitPreferencesTO instance) {
    super.copySelf(instance);
  }

  @Override
  public void readSelf(final CustomInputStream in) throws IOException {
    super.readSelf(in);
  }



  @Override
  public String toString() {
    return
      "TakeProfitPreferencesTO{" + super.toString() +
      "}";
  }

  @Override
  public void writeSelf(final CustomOutputStream out) throws IOException {
    super.writeSelf(out);
  }
}
