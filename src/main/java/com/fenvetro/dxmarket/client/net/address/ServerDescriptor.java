/*
 * Describes one server in one of two forms. A balanced server maps each type, such as "demo" or
 * "live", to a BalancerAddress; a fixed server maps each type to a ServerAddress. The factories
 * set exactly one of the two maps. visitWithType picks the form by which map is present and calls
 * the matching visitor method. Bundle persistence covers only fixed servers.
 */
package com.fenvetro.dxmarket.client.net.address;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServerDescriptor {

  private static final String ADDRESS_KEYS = "a_keys";
  private static final String ADDRESS_KEY_PREFIX = "a_key.";
  private final Map<String, BalancerAddress> balancerAddresses;
  private final Map<String, ServerAddress> serverAddresses;
  public static final String DEMO_ADDRESS = "demo";
  public static final String LIVE_ADDRESS = "live";

  private ServerDescriptor(final Map<String, BalancerAddress> balancerAddresses,final Map<String, ServerAddress> serverAddresses) {
    this.balancerAddresses = balancerAddresses;
    this.serverAddresses = serverAddresses;
  }

  public static ServerDescriptor newBalancedServer(Map<String, BalancerAddress> addresses) {
    return new ServerDescriptor(addresses,null);
  }

  public static ServerDescriptor newFixedServer(Map<String, ServerAddress> addresses) {
    return new ServerDescriptor(null, addresses);
  }

  /**
   * Always yields a fixed descriptor with a read-only map. Keys come back through a HashMap, so
   * the saved order is not kept.
   */
  public static ServerDescriptor newFromBundle(Bundle bundle) {
    final Map<String, ServerAddress> res = new HashMap<String, ServerAddress>();
    final ArrayList<String> keys = bundle.getStringArrayList(ADDRESS_KEYS);
    for (final String key : keys) {
      final Bundle saBundle = bundle.getBundle(ADDRESS_KEY_PREFIX + key);
      res.put(key, new ServerAddress(saBundle));
    }
    return new ServerDescriptor(null,Collections.unmodifiableMap(res));
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final ServerDescriptor that = (ServerDescriptor) o;
    if (balancerAddresses != null ? !balancerAddresses.equals(that.balancerAddresses) : that.balancerAddresses != null)
      return false;
    return !(serverAddresses != null ? !serverAddresses.equals(that.serverAddresses) : that.serverAddresses != null);
  }

  public String getBalancerAddress(String type) {
    // Returns null both for a fixed server and for a type that has no entry.
    BalancerAddress addr= balancerAddresses ==null?null:balancerAddresses.get(type);
    return addr==null?null:addr.getBalancerAddress();
  }

  @Override
  public int hashCode() {
    int result = balancerAddresses != null ? balancerAddresses.hashCode() : 0;
    result = 31 * result + (serverAddresses != null ? serverAddresses.hashCode() : 0);
    return result;
  }

  public void save(final Bundle bundle) {
    // Reads serverAddresses directly, so only fixed descriptors can be saved.
    final ArrayList<String> keysList = new ArrayList<String>(serverAddresses.keySet());
    bundle.putStringArrayList(ADDRESS_KEYS,keysList);

    for (final Map.Entry<String, ServerAddress> entry : serverAddresses.entrySet()) {
      final Bundle saBundle = new Bundle();
      entry.getValue().save(saBundle);
      bundle.putBundle(ADDRESS_KEY_PREFIX + entry.getKey(), saBundle);
    }
  }

  /**
   * A missing type is not checked here; the visitor receives a null address.
   */
  public void visitWithType(String type, DescriptorVisitor visitor, boolean onlyMarket) {
    if (balancerAddresses == null) {
      visitor.visitFixedLayout(serverAddresses.get(type), onlyMarket);
    } else {
      visitor.visitBalanced(balancerAddresses.get(type), onlyMarket);
    }
  }

  /**
   * Lets callers handle both server forms without checking which map is set.
   */
  public interface DescriptorVisitor {
    void visitBalanced(BalancerAddress balancerAddress, boolean onlyMarket);
    void visitFixedLayout(ServerAddress serverAddress, boolean onlyMarket);
  }
}
