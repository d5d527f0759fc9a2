/*
 * Holds a balancer address together with the platform name it serves. Equality and hashing use
 * both fields. toUrl joins them into one request URL.
 */
package com.fenvetro.dxmarket.client.net.address;

public class BalancerAddress {

  private final String platformName;
  private final String balancerAddress;

  public BalancerAddress(String platformName, String balancerAddress) {
    this.platformName = platformName;
    this.balancerAddress = balancerAddress;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BalancerAddress that = (BalancerAddress) o;
    return platformName.equals(that.platformName) && balancerAddress.equals(that.balancerAddress);
  }

  public String getBalancerAddress() {
    return balancerAddress;
  }

  public String getPlatformName() {
    return platformName;
  }

  @Override
  public int hashCode() {
    int result = platformName.hashCode();
    result = 31 * result + balancerAddress.hashCode();
    return result;
  }

  public String toUrl() {
    // Appends the platform as a query parameter with no encoding, so address "bal/path" with
    // platform "p1" gives "bal/path?platform=p1"; an address that already has a query string would
    // get a second '?'.
    return getBalancerAddress() + "?platform=" + getPlatformName();
  }

}
