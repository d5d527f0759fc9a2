/*
 * Collects the validating field containers of the change-password form and checks them as one
 * group. Containers are added and removed through the listener methods and kept in the order they
 * were first added. validate runs every container, combines their results, remembers the first
 * failing BaseFieldValueContainer and, for that one only, notifies data listeners with this
 * class's simple name.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmobile.cosmos.common.auth.validation.BaseFieldValueContainer;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueContainer;

import java.util.LinkedHashSet;
import java.util.Set;

public class ChangePasswordDataHolder extends DataHolder {

	/**
	 * The LinkedHashSet iterates in insertion order, so the first error found follows registration
	 * order, and adding the same container twice keeps a single entry.
	 */
	private Set<FieldValueContainer> fieldValueContainers = new LinkedHashSet<FieldValueContainer>();
    private BaseFieldValueContainer firstErrorContainer;

	public ChangePasswordDataHolder(DXMarketApplication app) {
		super(app);
	}

    public void addValidationListener(FieldValueContainer fieldValueContainer) {
        if (fieldValueContainers == null) {
            fieldValueContainers = new LinkedHashSet<FieldValueContainer>();
        }

        fieldValueContainers.add(fieldValueContainer);
    }

    @Override
    public void clear() {
        // Empties the set without nulling it, so containers must be added again before the next
        // validate can check anything.
        fieldValueContainers.clear();
    }

    public void removeValidationListener(FieldValueContainer fieldValueContainer) {
        if (fieldValueContainers == null) {
            fieldValueContainers = new LinkedHashSet<FieldValueContainer>();
        }

        fieldValueContainers.remove(fieldValueContainer);
    }

    public Boolean validate() {
		boolean result = true;
        // Reset on each run so an error from an earlier run is not reported again.
        firstErrorContainer = null;

		if (fieldValueContainers != null) {
			for (FieldValueContainer fieldValueContainer : fieldValueContainers) {
                boolean valid = fieldValueContainer.validate();
                // Using &= instead of returning early makes every container validate and show its
                // own error, while result stays false once any one fails.
                result &= valid;
				// Only the first failure that is a BaseFieldValueContainer triggers dataChanged.
				// Other failing containers still make the result false but send no notification.
				if (!valid && firstErrorContainer == null && fieldValueContainer instanceof BaseFieldValueContainer) {
                    firstErrorContainer = (BaseFieldValueContainer) fieldValueContainer;
					dataChanged(ChangePasswordDataHolder.class.getSimpleName());
                }
			}
		}
		return result;
	}
}
