package com.fenvetro.dxmarket.client.model.order.base;

import com.fenvetro.dxmarket.api.editor.OrderValidationDetailsTO;

/**
 * Picks the backend connector for an integration strategy: "SERVER_BASED" lets the server compute
 * the order's values, anything else ("RULE_BASED") checks them against the server's rules.
 */
final class OrderEditBackendConnectorCreator {

    private OrderEditBackendConnectorCreator() {
    }

    static OrderEditBackendConnector create(String strategy, AbstractOrder order, OrderValidationDetailsTO details) {
        if ("SERVER_BASED".equals(strategy)) {
            return new ServerBasedOrderEditBackendConnector(details, order);
        }
        return new RuleBasedOrderEditBackendConnector(details, order);
    }
}
