/*
 * Keeps a trailing checkbox and distance field in step with a TrailingDataProvider. User input
 * flows out: toggling the checkbox stores the flag, enables or disables the field and notifies the
 * subclass through trailChecked, while typed text goes to the provider through a text watcher.
 * Provider changes flow in through modeChanged, valueChanged and errorChanged, which the owner
 * calls to refresh the checkbox state, section visibility, field text and field error.
 */
package com.fenvetro.dxmarket.client.ui.order.editor;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.fenvetro.dxmarket.client.model.order.base.PriceOrder;
import com.fenvetro.dxmarket.library.R;

public abstract class TrailingViewHelper {

    private final EditText                trailValue;
    private final TextWatcher             trailValueWatcher;
    private final View                    trailingLayout;
    private final CheckBox                trailCheckBox;
    private final TrailingDataProvider    provider;
    private final ErrorHandler            errorHandler;

    public TrailingViewHelper(View container, final TrailingDataProvider provider, ErrorHandler errorHandler) {
        this.provider = provider;
        this.errorHandler = errorHandler;

        trailingLayout = container.findViewById(R.id.trailing_layout);
        trailCheckBox = (CheckBox) container.findViewById(R.id.trailing_checkbox);
        trailCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                provider.setTrail(isChecked);
                trailValue.setEnabled(isChecked);
                trailChecked(isChecked);
            }
        });

        trailValue = (EditText) container.findViewById(R.id.trailing_distance);
        // Filled before the watcher is attached, so this initial text is not written back to the
        // provider as an edit.
        trailValue.setText(provider.getTrailValueString());

        // The watcher reads and writes only through the provider; order() returns null, so the
        // order argument its overrides receive is null and unused.
        trailValueWatcher = new PriceOrderValueWatcher<PriceOrder>(trailValue, errorHandler) {
            @Override
            protected boolean setValue(PriceOrder order, String value) {
                return provider.setTrailValue(value);
            }

            @Override
            protected String getError(PriceOrder order) {
                return provider.getTrailValueErrorString();
            }

            @Override
            protected String getValueString(PriceOrder order) {
                return provider.getTrailValueString();
            }

            @Override
            protected PriceOrder order() {
                return null;
            }
        };
        trailValue.addTextChangedListener(trailValueWatcher);
    }

    protected abstract void trailChecked(boolean checked);

    public void errorChanged() {
        errorHandler.setErrorToField(trailValue, provider.getTrailValueErrorString());
    }

    public void modeChanged() {
        boolean trail = provider.isTrail();
        // setChecked fires the checkbox listener when the state actually changes, which also
        // updates the provider flag, the field's enabled state and trailChecked.
        trailCheckBox.setChecked(trail);

        if(provider.isTrailModeEditable()) {
            trailCheckBox.setEnabled(true);
            trailingLayout.setVisibility(View.VISIBLE);
        }
        else {
            trailCheckBox.setEnabled(false);
            // When the mode cannot be edited, the section stays hidden unless trailing is already
            // on.
            trailingLayout.setVisibility(trail ? View.VISIBLE : View.GONE);
        }
    }

    public void valueChanged() {
        // The watcher is detached during the update so that writing the provider's own value into
        // the field is not taken as user input and sent back to it.
        trailValue.removeTextChangedListener(trailValueWatcher);
        GenericOrderViewHolder.updateValueInField(trailValue, provider.getTrailValueString());
        trailValue.addTextChangedListener(trailValueWatcher);
    }

    public interface TrailingDataProvider {

        boolean isTrail();

        boolean isTrailModeEditable();

        String getTrailValueErrorString();

        String getTrailValueString();

        void setTrail(boolean isTrail);

        boolean setTrailValue(String value);
    }
}
