/*
 * Drawer footer that shows the current server and API version and lets the user switch servers. A
 * click opens a dialog listing known servers, with an API version field and +/- buttons. A long
 * click, enabled only in debug mode, opens a dialog that adds a custom server by title and live
 * and demo addresses. Both dialogs relabel the button and forward a ServerChangeRequestedEvent to
 * the performer. It also owns the ignore-maintenance checkbox, and as the server data holder's
 * ServerChangingUIListener it shows or hides these controls when debug permission changes.
 */
package com.fenvetro.dxmarket.client.ui.dashboard.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.application.auth.AuthActionWithResult;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.net.address.ServerChangingUIListener;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class DrawerFooterViewHolder
        extends GenericViewHolder<AuthActionWithResult>
        implements ServerChangingUIListener {

    /**
     * Server name first, then API version in brackets: name "Main" with version "5" gives "Main
     * [5]".
     */
    public static final String SERVER_SRTING_FORMAT = "%s [%s]";

    /**
     * Each dialog field is non-null only while its dialog is open, which blocks opening a second
     * copy.
     */
    private AlertDialog chooseServerDialog;
    private AlertDialog inputServerDialog;

    private TextView changeServerButton;
    private View ignoreMaintenanceContainer;
    private CheckBox ignoreMaintenanceCheckBox;

    public DrawerFooterViewHolder(Context context, View rootView, UIEventListener performer) {
        super(context, rootView, performer);

        changeServerButton = (TextView) rootView.findViewById(R.id.footer_change_button);
        // Prefers the last server actually logged into and falls back to the last selected one
        // when that key is null or empty.
        final String lastServer = TextUtils.isEmpty(getPrefs().getLastLoggedInServerKey())
                ? getPrefs().getLastServerKey() : getPrefs().getLastLoggedInServerKey();
        changeServerButton.setText(formatCurrentServerString(lastServer, getApp().getVendorFactory().getApiVersion()));
        changeServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareChooseDialog();
            }
        });
        changeServerButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning false when the dialog is already open leaves the long click
                // unconsumed.
                return prepareInputDialog();
            }
        });

        initIgnoreMaintenanceItems(rootView);
        getPrefs().setServerChangingUIListener(this);
        // The flag is captured first because onPermissionChanged unchecks the box, and the
        // checkbox listener then writes false into the application.
        final boolean ignoreMaintenance = getApp().isIgnoreMaintenance();
        onPermissionChanged(getPrefs().isDebugMode());
        // Keeps the saved ignore-maintenance setting that the call above clears.
        ignoreMaintenanceCheckBox.setChecked(ignoreMaintenance);
    }

    private Spanned formatCurrentServerString(String serverName, String apiVersion) {
        return Utils.underline(String.format(SERVER_SRTING_FORMAT, serverName, apiVersion));
    }

    /**
     * Retrieves API version from {@link EditText}
     *
     * @param value value from {@link EditText}
     * @return API version
     */
    private String getApiVersion(final String value) {
        // A positive integer is returned as typed, so "7" stays "7" and "07" stays "07". Zero,
        // negative, blank or non-numeric text all fall back to the vendor default version.
        final String apiVersionTemp = getApp().getVendorFactory().getDefaultApiVersion();
        try {
            final int apiVersionDigit = Integer.parseInt(value);
            final String apiVersionString = apiVersionDigit <= 0 ?
                    apiVersionTemp : value;
            return apiVersionString;
        } catch (NumberFormatException e) {
            return apiVersionTemp;
        }
    }

    private ServerAddressDataHolder getPrefs() {
        return ((DXMarketApplication) getContext().getApplicationContext()).getServerDataHolder();
    }

    /**
     * Steps the number in the field by one in either direction, with no lower bound. Non-numeric
     * text is left unchanged, and zero or negative results are later mapped to the default by
     * getApiVersion.
     */
    private static class ChangeApiVersionButtonClickListener implements View.OnClickListener {
        private final EditText editText;
        private final boolean shouldIncrement;

        public ChangeApiVersionButtonClickListener(EditText editText, boolean shouldIncrement) {
            this.editText = editText;
            this.shouldIncrement = shouldIncrement;
        }

        @Override
        public void onClick(View view) {
            try {
                int result = Integer.parseInt(editText.getText().toString());
                editText.setText(String.valueOf(shouldIncrement ? result + 1 : result - 1));
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
    }

    private void initIgnoreMaintenanceItems(View rootView) {
        ignoreMaintenanceContainer = rootView.findViewById(R.id.ignore_maintenance_container);
        ignoreMaintenanceCheckBox = (CheckBox) rootView.findViewById(R.id.ignore_maintenance_checkbox);
        // The box is set before its listener is attached, so this initial sync does not write back
        // to the application.
        ignoreMaintenanceCheckBox.setChecked(getApp().isIgnoreMaintenance());
        ignoreMaintenanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getApp().setIgnoreMaintenance(isChecked);
            }
        });
    }

    private void prepareChooseDialog() {
        if (isDialogShowing(chooseServerDialog)) {
            return;
        }
        // Inflated against a throwaway FrameLayout only so layout params resolve; it is not
        // attached because the dialog takes the view.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.select_server_dialog,
                new FrameLayout(getContext()), false);
        final EditText apiVersionEditText = (EditText) content.findViewById(R.id.api_level_edit_text);
        apiVersionEditText.setText(getApp().getVendorFactory().getApiVersion());
        // Offers the keys of the data holder's server map, in that map's key order.
        List<String> servers = new ArrayList<>(getPrefs().getMap().keySet());
        final ListView serversListView = (ListView) content.findViewById(R.id.servers_list_view);
        serversListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking any server resets the API version to the vendor default, discarding a
                // typed or stepped value.
                setToDefault(apiVersionEditText);
            }
        });
        serversListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, servers));
        // Pre-checks the last selected server so that pressing OK without a tap keeps it.
        serversListView.setItemChecked(servers.indexOf(getPrefs().getLastServerKey()), true);
        content.findViewById(R.id.decrement_api_level_button).setOnClickListener(
                new ChangeApiVersionButtonClickListener(apiVersionEditText, false));
        content.findViewById(R.id.increment_api_level_button).setOnClickListener(
                new ChangeApiVersionButtonClickListener(apiVersionEditText, true));

        chooseServerDialog = new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.choose_server_and_api)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Both the label and the event use the resolved version, not the raw text.
                        final String apiVersion = getApiVersion(apiVersionEditText.getText().toString());
                        String server = (String) serversListView.getAdapter().getItem(
                                serversListView.getCheckedItemPosition());
                        changeServerButton.setText(formatCurrentServerString(server, apiVersion));
                        // OK dismisses the dialog without cancelling it, so the field must be
                        // cleared here as well as in the cancel listener.
                        chooseServerDialog = null;
                        getPerformer().forwardEvent(DrawerFooterViewHolder.this,
                                new ServerChangeRequestedEvent(DrawerFooterViewHolder.this,
                                        server, null, apiVersion));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        chooseServerDialog = null;
                    }
                })
                .setView(content)
                .show();

        // A tap outside cancels the dialog, which runs the cancel listener and clears the field.
        chooseServerDialog.setCanceledOnTouchOutside(true);
    }

    private void setToDefault(EditText apiVersionEditText) {
        apiVersionEditText.setText(getApp().getVendorFactory().getDefaultApiVersion());
    }

    protected boolean prepareInputDialog() {
        if (isDialogShowing(inputServerDialog)) {
            return false;
        }
        final Context context = getContext();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(R.string.choose_server_and_api);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText serverNameEditText = new EditText(context);
        serverNameEditText.setHint("Server title");
        final EditText serverEditTextLive = new EditText(context);
        serverEditTextLive.setHint("{live_address}:{port}");
        LinearLayout.LayoutParams liveParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText serverEditTextDemo = new EditText(context);
        serverEditTextDemo.setHint("{demo_address}:{port}");
        LinearLayout.LayoutParams demoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(serverNameEditText, liveParams);
        layout.addView(serverEditTextLive, liveParams);
        layout.addView(serverEditTextDemo, demoParams);
        builder.setView(layout);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String serverName = serverNameEditText.getText().toString();
                String server = serverEditTextLive.getText().toString();
                String demoServer = serverEditTextDemo.getText().toString();

                // Both addresses must end in a colon and digits: "host:8080" passes, while "host"
                // or "host:80a" fail. The title is checked only after both pass.
                if (Pattern.matches(".*:\\d+", server)
                        && Pattern.matches(".*:\\d+", demoServer)) {
                    if (serverName.length() == 0) {
                        Toast.makeText(context, "Please, enter title for the server", Toast.LENGTH_LONG).show();
                        // The dialog still closes after OK, so the typed addresses are lost and
                        // the user must reopen it.
                        return;
                    }
                    // The new server is saved and then requested at once with the default API
                    // version; this dialog has no version field.
                    getPrefs().addDebugServer(serverName, server, demoServer);

                    final String apiVersion = getApp().getVendorFactory().getDefaultApiVersion();
                    changeServerButton.setText(formatCurrentServerString(serverName, apiVersion));
                    getPerformer().forwardEvent(DrawerFooterViewHolder.this,
                            new ServerChangeRequestedEvent(DrawerFooterViewHolder.this,
                                    serverName, null, apiVersion));
                } else {
                    Toast.makeText(context, context.getString(R.string.server_format_error), Toast.LENGTH_LONG).show();
                }
            }
        });

        inputServerDialog = builder.show();
        // A single dismiss listener clears the field for OK and cancel alike.
        inputServerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                inputServerDialog = null;
            }
        });
        return true;
    }

    @Override
    protected AuthActionWithResult getObjectFromUpdate(Object update) {
        // Updates of other types map to null instead of throwing.
        return (update instanceof AuthActionWithResult) ? (AuthActionWithResult) update : null;
    }

    @Override
    public void setDataFromObject(AuthActionWithResult data) {
        //do nothing
    }

    @Override
    public int[] getContentIds() {
        return new int[]
                {
                        R.id.footer_change_button
                };
    }

    @Override
    public void onPermissionChanged(boolean isDebugMode) {
        // Shown in debug mode, or when the map holds more servers than the active environment
        // count. For example, 3 servers with 2 active shows it, while 2 with 2 hides it outside
        // debug.
        boolean withChangeServerButton = isDebugMode || getPrefs().getMap().size() > getPrefs().getActiveEnvsCount();
        changeServerButton.setVisibility(withChangeServerButton ? View.VISIBLE : View.GONE);
        changeServerButton.setTag(R.id.need_to_be_visible, withChangeServerButton);
        // The custom-server dialog is reachable only in debug mode.
        changeServerButton.setLongClickable(isDebugMode);
        ignoreMaintenanceContainer.setVisibility(withChangeServerButton ? View.VISIBLE : View.GONE);
        // The box is unchecked on every call; through its listener this also clears the
        // application flag, which the constructor then restores.
        ignoreMaintenanceCheckBox.setChecked(false);
    }

    private boolean isDialogShowing(AlertDialog dialog) {
        // Open state is tracked by the field being non-null, not by asking the dialog.
        return dialog != null;
    }
}
