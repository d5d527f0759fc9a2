package com.fenvetro.dxmobile.cosmos.withdrawal.tabs.viewresolvers.items;

import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

/**
 * One row of a withdrawal method form: the row layout (inflated as the row's container), the ids
 * of its input and error views, and the validators of its value. The setters return the item
 * itself so they can be chained.
 */
public abstract class ValidationItem<T extends ValidationItem<T>> {

  private int layoutId;
  private int inputId;
  private int errorId;
  private FieldValueValidator[] validators = new FieldValueValidator[0];

  public int getContainerId() {
    return layoutId;
  }

  public int getErrorId() {
    return errorId;
  }

  public int getInputId() {
    return inputId;
  }

  public FieldValueValidator[] getValidators() {
    return validators;
  }

  @SuppressWarnings("unchecked")
  public T setErrorId(int errorId) {
    this.errorId = errorId;
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T setInputId(int inputId) {
    this.inputId = inputId;
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T setLayoutId(int layoutId) {
    this.layoutId = layoutId;
    return (T) this;
  }

  @SuppressWarnings("unchecked")
  public T setValidators(FieldValueValidator[] validators) {
    this.validators = validators;
    return (T) this;
  }
}
