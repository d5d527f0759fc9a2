/*
 * Market-order issue preferences that add no fields to SimpleOrderIssuePreferencesTO. Cloning,
 * copying, reading, writing and toString all delegate to the parent class; only the type and the
 * frozen EMPTY instance set it apart.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

import java.io.IOException;

public class MarketOrderIssuePreferencesTO extends SimpleOrderIssuePreferencesTO implements CustomSerializable {
  /**
   * ComplexOrderIssuePreferencesTO uses this frozen instance as the default value of its parent
   * field.
   */
  public final static MarketOrderIssuePreferencesTO EMPTY = new MarketOrderIssuePreferencesTO();

  static {
    EMPTY.setReadOnly();
  }

  @Override
  public DiffableObject getEmptyInstance() {
    return EMPTY;
  }

  public MarketOrderIssuePreferencesTO() {
  }

  @Override
  protected Object cloneInternal() {
    // Cloning creates an instance of this class, so the market type survives cloning before the
    // inherited properties are copied in.
    final MarketOrderIssuePreferencesTO clone = new MarketOrderIssuePreferencesTO();
    copySelf(clone);
    return clone;
  }

  /**
   * Copies base properties into the specified instance.
   * @param instance The instance to copy into.
   */
  protected void copySelf(final MarketOrderIssuePreferencesTO instance) {
    super.copySelf(instance);
  }

  @Override
  public void readSelf(final CustomInputStream in) throws IOException {
    super.readSelf(in);
  }



  @Override
  public String toString() {
    return
      "MarketOrderIssuePreferencesTO{" + super.toString() +
      "}";
  }

  @Override
  public void writeSelf(final CustomOutputStream out) throws IOException {
    super.writeSelf(out);
  }
}
