package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Insurance status of insurance contract.
 */
public class InsuranceStatusEnum extends BaseEnum implements CustomSerializable {
  /**
   * Unknown.
   */
  public static final InsuranceStatusEnum UNKNOWN = new InsuranceStatusEnum("UNKNOWN", 0);

  /**
   * Insurance is open.
   */
  public static final InsuranceStatusEnum INSURANCE_OPEN = new InsuranceStatusEnum("INSURANCE_OPEN", 1);

  /**
   * Insurance could not be opened.
   */
  public static final InsuranceStatusEnum INSURANCE_OPEN_ERROR = new InsuranceStatusEnum("INSURANCE_OPEN_ERROR", 2);

  /**
   * Closed because of expiration
   */
  public static final InsuranceStatusEnum INSURANCE_CLOSE_EXPIRED = new InsuranceStatusEnum("INSURANCE_CLOSE_EXPIRED", 3);

  /**
   * Closed with loss.
   */
  public static final InsuranceStatusEnum INSURANCE_CLOSE_WITH_LOSS = new InsuranceStatusEnum("INSURANCE_CLOSE_WITH_LOSS", 4);

  /**
   * Closed with profit.
   */
  public static final InsuranceStatusEnum INSURANCE_CLOSE_WITH_PROFIT = new InsuranceStatusEnum("INSURANCE_CLOSE_WITH_PROFIT", 5);

  /**
   * Keys are the constants' names, so a new constant needs its own entry here.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  static { MAP_BY_NAME.put("UNKNOWN", UNKNOWN); }
  static { MAP_BY_NAME.put("INSURANCE_OPEN", INSURANCE_OPEN); }
  static { MAP_BY_NAME.put("INSURANCE_OPEN_ERROR", INSURANCE_OPEN_ERROR); }
  static { MAP_BY_NAME.put("INSURANCE_CLOSE_EXPIRED", INSURANCE_CLOSE_EXPIRED); }
  static { MAP_BY_NAME.put("INSURANCE_CLOSE_WITH_LOSS", INSURANCE_CLOSE_WITH_LOSS); }
  static { MAP_BY_NAME.put("INSURANCE_CLOSE_WITH_PROFIT", INSURANCE_CLOSE_WITH_PROFIT); }

  /**
   * Elements must be added in ordinal order, because valueOf finds a constant by its position; a
   * constant with ordinal 6 would have to be the seventh element. Static blocks run in source
   * order, so the constants already exist when they are added.
   */
  private static final Vector LIST_BY_ID = new Vector();
  static { LIST_BY_ID.addElement(UNKNOWN); }
  static { LIST_BY_ID.addElement(INSURANCE_OPEN); }
  static { LIST_BY_ID.addElement(INSURANCE_OPEN_ERROR); }
  static { LIST_BY_ID.addElement(INSURANCE_CLOSE_EXPIRED); }
  static { LIST_BY_ID.addElement(INSURANCE_CLOSE_WITH_LOSS); }
  static { LIST_BY_ID.addElement(INSURANCE_CLOSE_WITH_PROFIT); }

  /**
   * Used by cloneInternal; this constructor sets no name or ordinal of its own.
   */
  public InsuranceStatusEnum() {}

  private InsuranceStatusEnum(String name_, int ordinal_) { super(name_, ordinal_); }

  /**
   * Returns the previously statically created enum instance with the given ordinal.
   *
   * @throws IllegalArgumentException if there is no element with the given ordinal.
   */
  public static InsuranceStatusEnum valueOf(int id_) {
    // The range check comes first, so -1 or 6 yields IllegalArgumentException rather than an index
    // exception.
    InsuranceStatusEnum e2 = id_ >= 0 && id_ < LIST_BY_ID.size() ? (InsuranceStatusEnum) LIST_BY_ID.elementAt(id_) : null;
    if (e2 == null)
      throw new IllegalArgumentException("No element with ordinal: " + id_);
    return e2;
  }

  @Override
  protected Object cloneInternal() {
    InsuranceStatusEnum cloned = new InsuranceStatusEnum();
    copySelf(cloned);
    return cloned;
  }

  /**
   * The class has no fields of its own, so only the base state is copied.
   */
  protected void copySelf(InsuranceStatusEnum copy) {
    super.copySelf(copy);
  }

  /**
   * Returns the previously statically created enum instance with the given ordinal.
   *
   * @throws IllegalArgumentException if there is no element with the given ordinal.
   */
  @Override
  public BaseEnum dynValueOf(int id_) {
    // Same lookup as valueOf, reachable through a BaseEnum reference.
    InsuranceStatusEnum e2 = id_ >= 0 && id_ < LIST_BY_ID.size() ? (InsuranceStatusEnum) LIST_BY_ID.elementAt(id_) : null;
    if (e2 == null)
      throw new IllegalArgumentException("No element with ordinal: " + id_);
    return e2;
  }

  /**
   * Invoked by serialization mechanism to read this object (and it's descendants) from a specified protocol stream.
   *
   * @param in CustomInputStream to read data from.
   * @throws IOException in case of IO problem occurred..
   */
  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    // Requires protocol 112, the same threshold as InsuranceStateTO, which carries this enum.
    if(version < 112) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 112) {
      super.readSelf(in);
    }
  }

  @Override
  public String toString() {
    return "InsuranceStatusEnum{" +
        super.toString() +
        "}";
  }

  /**
   * Invoked by serialization mechanism to write this object (and it's descendants) to specified output stream.
   *
   * @param out CustomOutputStream to write data to.
   * @throws IOException in case of IO problem occurred..
   */
  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    if(version < 112) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 112) {
      super.writeSelf(out);
    }
  }
}
