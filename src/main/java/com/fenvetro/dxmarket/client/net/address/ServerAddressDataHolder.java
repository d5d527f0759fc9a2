/*
 * Tracks which servers the app can connect to and which one the user last chose, keeping this in
 * the default SharedPreferences. The visible list is the vendor factory's servers merged with
 * standalone descriptors. It also includes custom debug servers, stored as a single serialized
 * Bundle, but only while debug mode is on. Anything that changes debugMode or the standalone map
 * must call updateServerList afterwards, because serverDescriptors is a snapshot built from both.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServerAddressDataHolder extends DataHolder {

  private static final String DEBUG_MODE = "debug.mode";
  private static final String LAST_SERVER_ADDRESS = "last.server.address";
  private static final String LAST_SERVER_KEY = "last.server.key";
  private static final String LAST_LOGGED_IN_SERVER_KEY = "last.logged.in.server.key";
  private static final String CUSTOM_SERVERS = "custom.servers";
  private static final String CUSTOM_SERVERS_KEYS = "custom.servers.keys";

  private static final String CUSTOM_SERVER_KEY_PREFIX = "key.";

  private final SharedPreferences storedPreferences;

  private boolean debugMode;
  private Map<String, ServerDescriptor> serverDescriptors;
  /**
   * Merged after the vendor servers, so a standalone entry replaces a vendor entry with the same
   * key; LinkedHashMap keeps insertion order.
   */
  private Map<String, ServerDescriptor> standaloneServerDescriptors = new LinkedHashMap<String, ServerDescriptor>();
  private Map<String, ServerDescriptor> customDescriptors;
  private WeakReference<ServerChangingUIListener> allowListener;

  public ServerAddressDataHolder(final DXMarketApplication app) {
    super(app);
    storedPreferences = app.getDefaultSharedPreferences();
    debugMode = storedPreferences.getBoolean(DEBUG_MODE, false);
    // Needs debugMode already read, since the vendor list depends on it.
    updateServerList();

    customDescriptors = new HashMap<String, ServerDescriptor>();
    final String customServers = storedPreferences.getString(CUSTOM_SERVERS, "");
    // Layout matches addDebugServer: a key list under "custom.servers.keys" plus one sub-bundle
    // per key under "key." + name.
    Bundle b = Utils.stringToBundle(customServers);
    if (b != null) {
      final ArrayList<String> keys = b.getStringArrayList(CUSTOM_SERVERS_KEYS);
      for (final String key : keys) {
        final Bundle customBundle = b.getBundle(CUSTOM_SERVER_KEY_PREFIX + key);
        final ServerDescriptor d = ServerDescriptor.newFromBundle(customBundle);
        customDescriptors.put(key, d);
      }
    }
  }

  /**
   * Checks both maps whatever the debug mode, so a custom key passes here even when getDescriptor
   * would not return it.
   */
  private boolean isServerInvalid(String key) {
    return !serverDescriptors.containsKey(key) && !customDescriptors.containsKey(key);
  }

  private void updateServerList() {
    if (!standaloneServerDescriptors.isEmpty()) {
      // putAll on a LinkedHashMap keeps an existing key's position, so a standalone server sharing
      // key "A" with a vendor server keeps vendor A's place in the order but takes the standalone
      // value.
      Map<String, ServerDescriptor> newDescriptors = new LinkedHashMap<String, ServerDescriptor>();
      newDescriptors.putAll(getApp().getVendorFactory().getAvailableServers(debugMode));
      newDescriptors.putAll(standaloneServerDescriptors);
      serverDescriptors = Collections.unmodifiableMap(newDescriptors);
    } else {
      serverDescriptors = Collections.unmodifiableMap(getApp().getVendorFactory().getAvailableServers(debugMode));
    }
  }

  /**
   * Both addresses carry only a socket part, with http null. A name already present is replaced,
   * then the whole custom set is reserialized, not just the new entry.
   */
  public void addDebugServer(String name, String liveAddress, String demoAddress) {
    Map<String, ServerAddress> addressMap = new HashMap<String, ServerAddress>();
    addressMap.put(ServerDescriptor.DEMO_ADDRESS, new ServerAddress(demoAddress, null));
    addressMap.put(ServerDescriptor.LIVE_ADDRESS, new ServerAddress(liveAddress, null));
    ServerDescriptor sd = ServerDescriptor.newFixedServer(addressMap);
    customDescriptors.put(name, sd);
    //save all
    Bundle res = new Bundle();
    final ArrayList<String> keysList = new ArrayList<String>(customDescriptors.keySet());
    res.putStringArrayList(CUSTOM_SERVERS_KEYS, keysList);
    for (final Map.Entry<String, ServerDescriptor> entry : customDescriptors.entrySet()) {
      final Bundle bundle = new Bundle();
      entry.getValue().save(bundle);
      res.putBundle(CUSTOM_SERVER_KEY_PREFIX + entry.getKey(), bundle);
    }
    final String serializedServers = Utils.bundleToString(res);

    storedPreferences.edit().
            putString(CUSTOM_SERVERS, serializedServers).
            apply();
  }

  public int getActiveEnvsCount() {
    return getMap().size();
  }

  public ServerDescriptor getDescriptor(String key) {
    final ServerDescriptor descriptor = serverDescriptors.get(key);
    // Falls back to a custom server only in debug mode; a vendor or standalone key always wins
    // over a custom one with the same name.
    return (descriptor == null && debugMode) ? customDescriptors.get(key) : descriptor;
  }

  public String getLastLoggedInServerKey() {
    return storedPreferences.getString(LAST_LOGGED_IN_SERVER_KEY, "");
  }

  public String getLastServerAddress() {
    return storedPreferences.getString(LAST_SERVER_ADDRESS, ServerDescriptor.DEMO_ADDRESS);
  }

  public String getLastServerKey() {
    // The first key of the ordered map is the default, so at least one server must exist. A stored
    // key found in neither map also falls back to it.
    String defaultServer = serverDescriptors.keySet().iterator().next();
    String key = storedPreferences.getString(LAST_SERVER_KEY, defaultServer);
    return isServerInvalid(key) ? defaultServer : key;
  }

  public Map<String, ServerDescriptor> getMap() {
    final Map<String, ServerDescriptor> map;
    if (debugMode) {
      // Builds a new map on each call: custom keys come first, then regular servers, which replace
      // a custom entry of the same key. Outside debug mode the unmodifiable snapshot itself is
      // returned.
      map = new LinkedHashMap<String, ServerDescriptor>(customDescriptors);
      map.putAll(serverDescriptors);
    } else {
      map = serverDescriptors;
    }
    return map;
  }

  public Map<String, ServerDescriptor> getStandaloneServerDescriptors() {
    // Returns the live map; edits made through it show up only after the next updateServerList.
    return standaloneServerDescriptors;
  }

  public boolean isDebugMode() {
    return debugMode;
  }

  public void setLastLoggedInServerName() {
    SharedPreferences.Editor e = storedPreferences.edit();
    // Stores the resolved key, which is the default server when the saved key is no longer valid.
    e.putString(LAST_LOGGED_IN_SERVER_KEY, getLastServerKey()).apply();
  }

  public void setLastServerAddress(String key, String lastServerAddress) {
    // A null key is ignored silently, while an unknown key throws.
    if (key == null)
      return;
    if (isServerInvalid(key)) {
      throw new IllegalStateException("This address is not allowed");
    }

    storedPreferences.edit().
            putString(LAST_SERVER_KEY, key).
            putString(LAST_SERVER_ADDRESS, lastServerAddress).
            apply();
  }

  public void setServerChangingUIListener(ServerChangingUIListener listener) {
    // Held weakly, so this holder does not keep the UI listener alive; it is notified only while
    // still reachable.
    allowListener = new WeakReference<ServerChangingUIListener>(listener);
  }

  public void toggleAllowedServerChange() {
    debugMode = !debugMode;
    // commit writes synchronously, unlike apply elsewhere. The list is then rebuilt because
    // getAvailableServers takes the new flag.
    storedPreferences.edit().putBoolean(DEBUG_MODE, debugMode).commit();
    updateServerList();
    if (allowListener != null) {
      ServerChangingUIListener listener = allowListener.get();
      if (listener != null)
        listener.onPermissionChanged(debugMode);
    }
  }

  public void updateStandaloneServers(Map<String, ServerDescriptor> descriptorMap) {
    // Entries are merged, never removed, so a server once added stays until the process ends.
    standaloneServerDescriptors.putAll(descriptorMap);
    updateServerList();
  }

}
