package com.fenvetro.dxmobile.cosmos.ui.auth.standalone;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.fenvetro.dxmarket.client.net.address.BalancerAddress;
import com.fenvetro.dxmarket.client.net.address.ServerAddressDataHolder;
import com.fenvetro.dxmarket.client.net.address.ServerDescriptor;
import com.fenvetro.dxmarket.client.ui.dashboard.drawer.event.ServerChangeRequestedEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventPerformer;
import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.auth.standalone.model.Brand;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Server selector of the standalone app. The brands (servers) come as a JSON list from the server
 * selector url; the allowed ones become standalone servers of the server data holder and the
 * entries of the login screen's drop-down. Picking one makes it the last server and asks for a
 * server change.
 */
public class ServersSelectorHandler {

    private final CosmosApplication app;
    private final Context context;
    private final UIEventPerformer performer;
    private final AutoCompleteTextView selectorView;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final List<String> serverNames = new ArrayList<String>();

    public ServersSelectorHandler(CosmosApplication app, Context context, View view, UIEventPerformer performer) {
        this.app = app;
        this.context = context;
        this.performer = performer;
        selectorView = (AutoCompleteTextView) view.findViewById(ViewIds.dropDownExposedServerSelectorEditText);
        if (selectorView != null) {
            selectorView.setOnItemClickListener((parent, itemView, position, id) ->
                    selectServer((String) parent.getItemAtPosition(position)));
        }
    }

    private ServerAddressDataHolder getServers() {
        return app.getServerDataHolder();
    }

    private String getServersListUrl() {
        return context.getString(app.isDebugBuild() ? StringResourceIds.standalone_server_selector_qa_url
                : StringResourceIds.standalone_server_selector_prod_url);
    }

    /**
     * Fetches the brands in the background. A failed request or an unreadable answer leaves the
     * list as it was.
     */
    public void requestStandaloneServersList() {
        String url = getServersListUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Request request = new Request.Builder().url(url).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.body().close();
                    return;
                }
                String body = response.body().string();
                try {
                    List<Brand> brands = new Gson().fromJson(body, new TypeToken<List<Brand>>() {}.getType());
                    if (brands != null) {
                        uiHandler.post(() -> applyBrands(brands));
                    }
                } catch (JsonParseException e) {
                    // the list stays as it was
                }
            }
        });
    }

    /**
     * Each allowed brand becomes a balanced server under its name, with the same platform for the
     * demo and the live address.
     */
    private void applyBrands(List<Brand> brands) {
        Map<String, ServerDescriptor> descriptors = new LinkedHashMap<String, ServerDescriptor>();
        for (Brand brand : brands) {
            if (!brand.getAllowed()) {
                continue;
            }
            Map<String, BalancerAddress> addresses = new HashMap<String, BalancerAddress>();
            addresses.put(ServerDescriptor.DEMO_ADDRESS, new BalancerAddress(brand.getPlatform(), brand.getHost()));
            addresses.put(ServerDescriptor.LIVE_ADDRESS, new BalancerAddress(brand.getPlatform(), brand.getHost()));
            descriptors.put(brand.getName(), ServerDescriptor.newBalancedServer(addresses));
        }
        getServers().updateStandaloneServers(descriptors);

        serverNames.clear();
        serverNames.addAll(getServers().getStandaloneServerDescriptors().keySet());
        if (selectorView != null) {
            selectorView.setAdapter(new ArrayAdapter<String>(context, LayoutIds.dropdown_server_selector_popup_item,
                    ViewIds.txt_standalone_server_name, serverNames));
        }
        updateServerSelectorFieldText();
    }

    private void selectServer(String name) {
        String address = getServers().getLastServerAddress();
        getServers().setLastServerAddress(name, address);
        updateServerSelectorFieldText();
        performer.fireEvent(new ServerChangeRequestedEvent(this, name, address,
                app.getVendorFactory().getApiVersion()));
    }

    /**
     * Shows the last server when it is one of the standalone servers; otherwise the field is
     * empty, so that the login asks for a choice.
     */
    public void updateServerSelectorFieldText() {
        if (selectorView == null) {
            return;
        }
        String lastServer = getServers().getLastServerKey();
        String text = getServers().getStandaloneServerDescriptors().containsKey(lastServer) ? lastServer : "";
        selectorView.setText(text, false);
    }
}
