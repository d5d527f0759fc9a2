/*
 * Turns a list object into list data that shows only the currently selected section. On the first
 * getNewData that finds a sectioned data holder, it registers itself on that holder and on the
 * details holder. Until such a holder exists, each call returns an empty container and the lookup
 * is tried again on the next call. Each call pushes the new sections to the holder, then takes the
 * element of the list of lists at the selected index. The listener calls dataChanged when either
 * of two named properties changes.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.data.EmptyListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.mobtr.api.ListTO;

import java.util.Collections;
import java.util.List;

public abstract class SectionedListAdapterHelper<S, TO, LO> implements UIEventListener {

    /**
     * Null until a getNewData call finds a holder; after that it is kept, so the listeners are
     * added only once.
     */
    SectionedListDataHolder<S> holder;

    public ListDataContainer<TO> getNewData(LO listObjects) {
        if (holder == null) {
            holder = getListDataHolder();
            if (holder == null) {
                return new EmptyListDataContainer<TO>();
            }
            holder.addListener(this);
            // The details holder must be non-null once the list holder has been found.
            getDetailsDataHolder().addListener(this);
        }

        List<S> newSections = getSections(listObjects);

        holder.setSections(newSections);

        // The index is read after the new sections are set. Example: with three lists and index 1,
        // the second list is shown; an index of 3, or an empty list, gives an empty container.
        int selectedSectionIndex = holder.getSelectedSectionIndex();

        ListTO dataList = getListOfObjectList(listObjects);

        if (dataList.isEmpty() || dataList.size() <= selectedSectionIndex) {
            return new EmptyListDataContainer<TO>();
        }

        ListTO sectionData = (ListTO) dataList.get(selectedSectionIndex);

        // A single-entry map keyed by the selected section, so the container holds only that
        // section's rows.
        return MappedListDataContainer.newContainerForTO(Collections.singletonMap(holder.getSelectedSection(), sectionData));
    }

    protected abstract List<S> getSections(LO listObjects);

    protected abstract ListTO getListOfObjectList(LO listObjects);

    protected abstract SectionedListDataHolder<S> getListDataHolder();

    protected abstract DataHolder getDetailsDataHolder();

    protected abstract void dataChanged();

    @Override
    public boolean onEvent(UIEvent event) {

        if (event instanceof DataHolderChangedEvent) {
            DataHolderChangedEvent ev = (DataHolderChangedEvent) event;
            String name = ev.getDataName();
            // The property names must match the sender's strings exactly. The method returns false
            // either way, so the event is never consumed here.
            if (name.equals("list_detials_screen_property") || name.equals("columns_property")) {
                dataChanged();
            }
        }

        return false;
    }

}
