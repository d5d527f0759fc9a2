/*
 * Limit-order issue preferences that add no fields to SimpleOrderIssuePreferencesTO. Cloning,
 * copying, reading, writing and toString all delegate to the parent class; the class differs by
 * its type and its own frozen EMPTY instance.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class LimitOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO implements CustomSerializable {
  /**
   * OcoOrderIssuePreferencesTO uses this frozen instance as the default value of its limit field.
   */
  public final static LimitOrderIssuePreferencesTO EMPTY = new LimitOrderIssuePreferencesTO();

  static {
    EMPTY.setReadOnly();
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public LimitOrderIssuePreferencesTO() {
  }

  @Override
  protected Object cloneInternal() {
    // Cloning creates an instance of this class, so a clone keeps the limit type before the
    // inherited properties are copied in.
    final LimitOrderIssuePreferencesTO clone = new LimitOrderIssuePreferencesTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies base properties into the specified instance.
   *
   * @param instance The instance to copy into.
   */
  protected void copySelf(final LimitOrderIssuePreferencesTO instance) {
    super.copySelf(instance);
  }

  @Override
  public void readSelf(final CustomInputStream in) throws IOException {
    super.readSelf(in);
  }



  @Override
  public String toString() {
    return
      "LimitOrderIssuePreferencesTO{" + super.toString() +
      "}";
  }

  @Override
  public void writeSelf(final CustomOutputStream out) throws IOException {
    super.writeSelf(out);
  }
}
