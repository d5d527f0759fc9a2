/*
 * Feeds a RecyclerView with withdrawal requests and shows one placeholder row while the list is
 * empty. The row count and the view type both come from the backing list, so the count never drops
 * below one, and the placeholder sits at position size, which exists only when the list is empty.
 * add and remove edit that list and pick a change or an insert/remove notification so the
 * placeholder swap stays consistent. Each request row shows date, amount, method, account and
 * status. In-progress requests also get a cancel link, whose confirmation dialog sends a
 * CancelWithdrawalRequestEvent to the listener given to the constructor.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalHistoryItemTO;
import com.fenvetro.dxmarket.api.withdrawal.automatic.WithdrawalStatus;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.DialogBuilder;
import com.fenvetro.dxmarket.client.util.TextViewUtil;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUtils;

import app.resources.DrawableIds;
import app.resources.ViewIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WithdrawalHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder tests only EMPTY_VIEW, and
     * every other value inflates a request row.
     */
    private static final int EMPTY_VIEW = 1;

    private static final int NORMAL_VIEW = 0;

    /**
     * Used to inflate rows, resolve strings and build the cancel dialog.
     */
    private final Context context;

    /**
     * Receives the CancelWithdrawalRequestEvent fired when the user confirms a cancellation.
     */
    private final UIEventListener uiEventListener;

    /**
     * The caller's list itself, not a copy, so edits made through add and remove are seen by the
     * caller too.
     */
    private List<WithdrawalHistoryItemTO> values;

    /**
     * Wraps the placeholder row, which has no content to fill.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds one request row and looks up its seven child views once, when the row is inflated, so
     * binding only sets their content.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        private TextView dateView;

        private TextView amountView;

        private TextView methodView;

        private TextView accountView;

        private TextView actionView;

        private TextView statusView;

        private ImageView statusImageView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            this.dateView = itemView.findViewById(ViewIds.request_date_view);
            this.amountView = itemView.findViewById(ViewIds.request_amount_view);
            this.methodView = itemView.findViewById(ViewIds.request_method_view);
            this.accountView = itemView.findViewById(ViewIds.request_account_view);
            this.actionView = itemView.findViewById(ViewIds.request_action_view);
            this.statusView = itemView.findViewById(ViewIds.request_status_view);
            this.statusImageView = itemView.findViewById(ViewIds.request_status_image_view);
        }
    }

    public WithdrawalHistoryAdapter(List<WithdrawalHistoryItemTO> values, UIEventListener uiEventListener, Context context) {
        this.values = values;
        this.uiEventListener = uiEventListener;
        this.context = context;
    }

    /**
     * position may range from 0 to the current size, as List.add requires.
     */
    public void add(int position, WithdrawalHistoryItemTO item) {
        values.add(position, item);
        // The first request takes the placeholder's row, so the row count stays at one.
        if (values.size() == 1) {
            notifyItemChanged(position);
        } else {
            notifyItemInserted(position);
        }
    }

    /**
     * position must point at an existing request, otherwise List.remove throws
     * IndexOutOfBoundsException.
     */
    public void remove(int position) {
        values.remove(position);
        // The placeholder takes the last request's row, so the row count stays at one.
        if (values.isEmpty()) {
            notifyItemChanged(position);
        } else {
            notifyItemRemoved(position);
        }
    }

    /**
     * Reports one row for an empty list so the placeholder can show; for example, sizes 0, 1 and 3
     * give counts 1, 1 and 3.
     */
    @Override
    public int getItemCount() {
        int size = values.size();
        return size == 0 ? 1 : size;
    }

    /**
     * The only position equal to the list size is position 0 of an empty list; with three
     * requests, positions 0 to 2 are all request rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position == values.size() ? EMPTY_VIEW : NORMAL_VIEW;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EmptyViewHolder) {
            bindEmptyView((EmptyViewHolder) holder, position);
        } else if (holder instanceof NormalViewHolder) {
            bindNormalView((NormalViewHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder;
        View view;

        if (viewType == EMPTY_VIEW) {
            view = inflater.inflate(LayoutIds.withdrawal_history_empty_item_layout, parent, false);
            viewHolder = new EmptyViewHolder(view);
        } else {
            view = inflater.inflate(LayoutIds.withdrawal_request_info_layout, parent, false);
            viewHolder = new NormalViewHolder(view);
        }
        return viewHolder;
    }

    private void bindEmptyView(EmptyViewHolder holder, int position) {
    }

    private void bindNormalView(NormalViewHolder holder, int position) {
        // position is a valid index here because request rows exist only when the list is
        // non-empty.
        WithdrawalHistoryItemTO item = values.get(position);
        holder.dateView.setText(formatDate(item.getCreationDate()));
        holder.amountView.setText(formatAmount(context, item));
        holder.methodView.setText(item.getMethodDisplayName());
        // The account line fills a string resource pattern with platform type, account id and
        // requested currency, in that order.
        String accountText = holder.accountView.getContext().getString(StringResourceIds.withdrawal_history_account_display_pattern,
                item.getAccount().getPlatformType(), item.getAccount().getAccountId(), item.getRequestedCurrency());
        holder.accountView.setText(accountText);
        holder.statusView.setText(WithdrawalUtils.resolveStatusText(item.getStatus()));
        holder.statusImageView.setImageResource(resolveStatusImage(item.getStatus()));

        // Rows are recycled, so the link must be hidden explicitly for other statuses, or a reused
        // row would keep a cancel link from an earlier in-progress request.
        if (WithdrawalStatus.IN_PROGRESS.equals(item.getStatus())) {
            holder.actionView.setVisibility(View.VISIBLE);
            String cancelButtonText = context.getString(StringResourceIds.withdrawal_cancel_request);
            holder.actionView.setText(cancelButtonText);
            // The click handler captures this item's id, so the dialog targets the request the row
            // was bound to when the handler was set.
            TextViewUtil.initClickableText(holder.actionView, cancelButtonText, v -> displayAcceptCancelWithdrawalDialog(item.getItemId()));
        } else {
            holder.actionView.setVisibility(View.GONE);
        }
    }

    private void displayAcceptCancelWithdrawalDialog(final String requestId) {
        // Only the yes button gets a handler, and it posts requestId to uiEventListener; the
        // adapter does not change its own list here.
        new DialogBuilder(context).setTitle(StringResourceIds.withdrawal_cancel_withdrawal_request).setMessage(
                StringResourceIds.withdrawal_accept_cancel_request_description)
                .setPositiveButtonMessage(StringResourceIds.yes)
                .setPositiveButtonClickHandler(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uiEventListener.onEvent(new CancelWithdrawalRequestEvent(this, requestId));
                    }
                })
                .setNegativeButtonMessage(StringResourceIds.no)
                .build()
                .show();
    }

    /**
     * The long amount goes through formatLongAsDouble and is then placed with the requested
     * currency into the amount pattern.
     */
    private String formatAmount(Context context, WithdrawalHistoryItemTO item) {
        return context.getString(StringResourceIds.withdrawal_history_amount_display_pattern,
                ValueFormatUtils.formatLongAsDouble(item.getAmount()), item.getRequestedCurrency());
    }

    /**
     * date is in milliseconds since the epoch, as java.util.Date expects, and is shown as
     * day/month/four-digit year in the device's default time zone; a new formatter is built on
     * each call.
     */
    private String formatDate(long date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date(date));
    }

    /**
     * IN_PROGRESS and PROCESSED share the in-review icon, and CANCELLED and CANCELLING share the
     * canceled icon.
     */
    private int resolveStatusImage(WithdrawalStatus status) {
        if (status.equals(WithdrawalStatus.COMPLETED)) {
            return DrawableIds.withdrawal_request_status_complete;
        } else if (status.equals(WithdrawalStatus.IN_PROGRESS)) {
            return DrawableIds.withdrawal_request_status_in_review;
        } else if (status.equals(WithdrawalStatus.PROCESSED)) {
            return DrawableIds.withdrawal_request_status_in_review;
        } else if (status.equals(WithdrawalStatus.CANCELLED)) {
            return DrawableIds.withdrawal_request_status_canceled;
        } else if (status.equals(WithdrawalStatus.CANCELLING)) {
            return DrawableIds.withdrawal_request_status_canceled;
        } else if (status.equals(WithdrawalStatus.REJECTED)) {
            return DrawableIds.withdrawal_request_status_rejected;
        }
        // Statuses not listed fall through to 0; a null status throws NullPointerException at the
        // first equals call.
        return 0;
    }
}
