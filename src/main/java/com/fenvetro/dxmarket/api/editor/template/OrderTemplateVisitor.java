package com.fenvetro.dxmarket.api.editor.template;

/**
 * Receives an order template by its concrete type (see OrderTemplateTO.visitBy).
 */
public interface OrderTemplateVisitor {
    void visit(MarketOrderTemplateTO template);

    void visit(LimitOrderTemplateTO template);

    void visit(StopOrderTemplateTO template);

    void visit(LimitAttachOrderTemplateTO template);

    void visit(StopAttachOrderTemplateTO template);

    void visit(ProtectedOrderTemplateTO template);

    void visit(PositionOrderTemplateTO template);
}
