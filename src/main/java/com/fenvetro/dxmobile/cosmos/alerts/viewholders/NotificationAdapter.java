/*
 * Lists on/off switches for the notification methods of the alert held in an AlertDataHolder. The
 * constructor reads the holder's local AlertWrapper, or an email-only default when the wrapper is
 * empty, and turns it into one checked state per row. Each switch change is written back through
 * updateNotificationCheck. resetNotificationState rebuilds the rows from the wrapper's current
 * methods and rebinds them.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.NotificationMethodEnum;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.datawrapers.AlertWrapper;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationItemViewHolder> {

    private final AlertDataHolder dataHolder;
    /**
     * Bound row states, kept in the fixed order built by prepareNotificationStateList.
     */
    private List<NotificationState> items = new ArrayList<NotificationState>();

    public NotificationAdapter(AlertDataHolder dataHolder) {
        this.dataHolder = dataHolder;
        items.addAll(prepareNotificationStateList(restoreMethods()));
    }

    private List<NotificationMethodEnum> prepareDefaultNotificationsList() {
        List<NotificationMethodEnum> defaultList = new ArrayList<NotificationMethodEnum>();
        defaultList.add(NotificationMethodEnum.EMAIL);
        return defaultList;
    }

    /**
     * Always yields three rows, EMAIL, PUSH and WEB_PUSH, each checked when the list contains that
     * method; for example, [PUSH] gives off, on, off. SMS gets no row, and duplicates in the list
     * change nothing.
     */
    private Collection<? extends NotificationState> prepareNotificationStateList(List<NotificationMethodEnum> list) {
        List<NotificationState> result = new ArrayList<NotificationState>();
        result.add(new NotificationState(NotificationType.EMAIL, list.contains(NotificationMethodEnum.EMAIL)));
        result.add(new NotificationState(NotificationType.PUSH, list.contains(NotificationMethodEnum.PUSH)));
        result.add(new NotificationState(NotificationType.WEB_PUSH, list.contains(NotificationMethodEnum.WEB_PUSH)));
        return result;
    }

    /**
     * An empty local alert gets [EMAIL], so a new alert starts with only the email switch on.
     */
    private final List<NotificationMethodEnum> restoreMethods() {
        AlertWrapper alertWrapper = dataHolder.getLocal();
        if (alertWrapper.isEmpty()) {
            return prepareDefaultNotificationsList();
        } else {
            return alertWrapper.getNotificationMethods();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void resetNotificationState() {
        items.clear();
        // Here the methods are read straight from the wrapper, with no email default applied.
        items.addAll(prepareNotificationStateList(dataHolder.getLocal().getNotificationMethods()));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NotificationItemViewHolder holder, int position) {
        final NotificationState notificationState = items.get(position);
        holder.descriptionView.setText(notificationState.getType().getDescription());
        // The listener is replaced before setChecked because setChecked fires the current listener
        // when a recycled switch flips state. In this order, that call writes the row's own stored
        // state for its own type rather than sending it to the previous row's type.
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dataHolder.updateNotificationCheck(notificationState.getType(), isChecked);
            }
        });
        holder.checkbox.setChecked(notificationState.isChecked());
    }

    @Override
    public NotificationItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return new NotificationItemViewHolder(
                inflater.inflate(LayoutIds.notification_item_layout, viewGroup, false));
    }
}
