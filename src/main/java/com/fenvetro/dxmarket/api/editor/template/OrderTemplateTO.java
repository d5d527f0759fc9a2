package com.fenvetro.dxmarket.api.editor.template;

import com.fenvetro.dxmarket.api.editor.validation.OrderValidationParamsTO;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;

/**
 * Abstract base of the order templates an order editor request carries. Each concrete template
 * names the validation params that fit it and dispatches itself to a visitor.
 */
public abstract class OrderTemplateTO extends DiffableObject implements CustomSerializable {

    /**
     * Returns new, empty validation params of the kind that fits this template.
     */
    public abstract OrderValidationParamsTO constructParams();

    public abstract void visitBy(OrderTemplateVisitor visitor);
}
