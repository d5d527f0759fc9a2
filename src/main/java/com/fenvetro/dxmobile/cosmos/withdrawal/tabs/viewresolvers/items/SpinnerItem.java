/*
 * Describes a spinner row: its title, option list, selection callbacks, an optional default
 * selection and the hint text shown before anything is chosen. Every setter returns this, so a row
 * can be configured in one chained expression.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.SpinnerSelectCallBack;

import app.resources.StringResourceIds;

import java.util.List;

public class SpinnerItem extends ValidationItem<SpinnerItem> {

  private String          title;
  /**
   * Defaults to the sign-up "please select" hint string unless setUnselectedTextId replaces it.
   */
  private int             unselectedTextId = StringResourceIds.sign_up_hint_please_select;
  /**
   * Raw List and Object types let one class hold options of any type, so callers must keep items,
   * defaultSelection and the callback's type argument consistent themselves.
   */
  private List            items;
  private Object          defaultSelection;
  private SpinnerSelectCallBack callbacks;

  public SpinnerSelectCallBack getCallbacks() {
    return callbacks;
  }

  public Object getDefaultSelection() {
    return defaultSelection;
  }

  public List getItemsList() {
    return items;
  }

  public String getTitle() {
    return title;
  }

  public int getUnselectedTextId() {
    return unselectedTextId;
  }

  public SpinnerItem setDefaultSelection(Object defaultSelection) {
    this.defaultSelection = defaultSelection;
    return this;
  }

  public SpinnerItem setItemsList(List items) {
    this.items = items;
    return this;
  }

  public SpinnerItem setSelectCallbacks(SpinnerSelectCallBack callbacks) {
    this.callbacks = callbacks;
    return this;
  }

  public SpinnerItem setTitle(String title) {
    this.title = title;
    return this;
  }

  public SpinnerItem setUnselectedTextId(int unselectedTextId) {
    this.unselectedTextId = unselectedTextId;
    return this;
  }

}
