/*
 * Abstract binding for a grid screen that exposes one RecyclerView for the instruments and holds a
 * view model. setGrid, implemented by a subclass, stores it and drives the loading indicator.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.gartevan.cosmos.ui.instrument.grid.BaseInstrumentListViewModel;

public abstract class InstrumentGridBinding extends ViewDataBinding {
    public final RecyclerView instrumentList;

    protected BaseInstrumentListViewModel grid;

    protected InstrumentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView instrumentList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.instrumentList = instrumentList;
    }

    public abstract void setGrid(BaseInstrumentListViewModel grid);
}
