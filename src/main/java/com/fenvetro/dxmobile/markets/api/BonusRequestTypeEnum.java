/*
 * A hand-written enum for bonus request types, built on BaseEnum so that it can go through the
 * custom stream protocol. The static block creates the sixteen constants with ordinals 0 to 15 and
 * registers each one in a name map and in an ordinal-indexed list. valueOf and dynValueOf resolve
 * ordinals through that list. readSelf and writeSelf refuse any stream whose protocol version is
 * below 89 before delegating to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class BonusRequestTypeEnum
extends BaseEnum
implements CustomSerializable {
  /**
   * Filled by the static block with each constant's name as the key.
   */
  private static final Hashtable MAP_BY_NAME = new Hashtable();
  /**
   * Ordinal-indexed list: element i is the constant whose ordinal is i, because the static block
   * adds them in ordinal order. Both maps must be declared above the static block so that they are
   * initialized before it runs.
   */
  private static final Vector LIST_BY_ID = new Vector();
  /**
   * These constants are assigned only in the static block, each one right before it is registered
   * in both maps.
   */
  public static final BonusRequestTypeEnum UNDEFINED;
  public static final BonusRequestTypeEnum MANUAL_BONUS;
  public static final BonusRequestTypeEnum PENDING_BONUS;
  public static final BonusRequestTypeEnum AUTOMATIC_BONUS;
  public static final BonusRequestTypeEnum COMPLIANCE_BONUS;
  public static final BonusRequestTypeEnum INSTANT_COMPLIANCE_BONUS;
  public static final BonusRequestTypeEnum ELIGIBLE_COMPLIANCE_BONUS;
  public static final BonusRequestTypeEnum SAS_PENDING_BONUS;
  public static final BonusRequestTypeEnum VERIFIED_POI;
  public static final BonusRequestTypeEnum VERIFIED_POR;
  public static final BonusRequestTypeEnum FULL_REGISTRATION_BONUS;
  public static final BonusRequestTypeEnum COMPLETE_VERIFICATION_BONUS;
  public static final BonusRequestTypeEnum DEPOSIT_BONUS;
  public static final BonusRequestTypeEnum FIRST_DEPOSIT_BONUS;
  public static final BonusRequestTypeEnum EXTRA_FIRST_DEPOSIT_BONUS;
  public static final BonusRequestTypeEnum QUIZ_ASIC_BONUS;

  /**
   * Private, so named instances are created only by the static block.
   */
  private BonusRequestTypeEnum(String name, int ordinal) {
    super(name, ordinal);
  }

  /**
   * Looks up the constant by list index, which relies on each ordinal equalling its position. An
   * ordinal outside 0 to 15 makes elementAt throw ArrayIndexOutOfBoundsException before the null
   * check is reached.
   */
  public static BonusRequestTypeEnum valueOf(int ordinal) {
    BonusRequestTypeEnum retValue = (BonusRequestTypeEnum)LIST_BY_ID.elementAt(ordinal);
    if (retValue == null) {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return retValue;
  }

  @Override
  protected Object cloneInternal() {
    // Builds an empty instance with the public no-argument constructor, then copies the base state
    // into it.
    BonusRequestTypeEnum clone = new BonusRequestTypeEnum();
    this.copySelf(clone);
    return clone;
  }

  /**
   * Adds no fields of its own, so copying is left entirely to BaseEnum.
   */
  protected void copySelf(BonusRequestTypeEnum copy) {
    super.copySelf(copy);
  }

  @Override
  public BaseEnum dynValueOf(int ordinal) {
    BonusRequestTypeEnum retValue = (BonusRequestTypeEnum)LIST_BY_ID.elementAt(ordinal);
    if (retValue == null) {
      throw new IllegalArgumentException(new StringBuffer().append("No element with ordinal: ").append(ordinal).toString());
    }
    return retValue;
  }

  /**
   * Public no-argument constructor, used by cloneInternal; the result has no name or ordinal until
   * copySelf fills it.
   */
  public BonusRequestTypeEnum() {
  }

  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    // The version check runs before any bytes are read, so an older stream fails with
    // InvalidObjectException rather than being partly consumed.
    int protocolVersion = in.getProtocolVersion();
    if (protocolVersion < 89) {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.readSelf(in);
  }

  @Override
  public String toString() {
    // Wraps the base text, giving BonusRequestTypeEnum{...}.
    return new StringBuffer().append("BonusRequestTypeEnum{").append(super.toString()).append("}").toString();
  }

  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    // This is the same version-89 threshold as readSelf, and it is checked before anything is
    // written.
    int protocolVersion = out.getProtocolVersion();
    if (protocolVersion < 89) {
      throw new InvalidObjectException(new StringBuffer().append("Unable to serialize/deserialize this class for protocol version ").append(protocolVersion).toString());
    }
    super.writeSelf(out);
  }

  static {
    // For each constant, construction and both registrations must keep ordinal order. Adding a
    // constant out of sequence would make the list index and the ordinal disagree.
    UNDEFINED = new BonusRequestTypeEnum("UNDEFINED", 0);
    MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
    LIST_BY_ID.addElement(UNDEFINED);
    MANUAL_BONUS = new BonusRequestTypeEnum("MANUAL_BONUS", 1);
    MAP_BY_NAME.put("MANUAL_BONUS", MANUAL_BONUS);
    LIST_BY_ID.addElement(MANUAL_BONUS);
    PENDING_BONUS = new BonusRequestTypeEnum("PENDING_BONUS", 2);
    MAP_BY_NAME.put("PENDING_BONUS", PENDING_BONUS);
    LIST_BY_ID.addElement(PENDING_BONUS);
    AUTOMATIC_BONUS = new BonusRequestTypeEnum("AUTOMATIC_BONUS", 3);
    MAP_BY_NAME.put("AUTOMATIC_BONUS", AUTOMATIC_BONUS);
    LIST_BY_ID.addElement(AUTOMATIC_BONUS);
    COMPLIANCE_BONUS = new BonusRequestTypeEnum("COMPLIANCE_BONUS", 4);
    MAP_BY_NAME.put("COMPLIANCE_BONUS", COMPLIANCE_BONUS);
    LIST_BY_ID.addElement(COMPLIANCE_BONUS);
    INSTANT_COMPLIANCE_BONUS = new BonusRequestTypeEnum("INSTANT_COMPLIANCE_BONUS", 5);
    MAP_BY_NAME.put("INSTANT_COMPLIANCE_BONUS", INSTANT_COMPLIANCE_BONUS);
    LIST_BY_ID.addElement(INSTANT_COMPLIANCE_BONUS);
    ELIGIBLE_COMPLIANCE_BONUS = new BonusRequestTypeEnum("ELIGIBLE_COMPLIANCE_BONUS", 6);
    MAP_BY_NAME.put("ELIGIBLE_COMPLIANCE_BONUS", ELIGIBLE_COMPLIANCE_BONUS);
    LIST_BY_ID.addElement(ELIGIBLE_COMPLIANCE_BONUS);
    SAS_PENDING_BONUS = new BonusRequestTypeEnum("SAS_PENDING_BONUS", 7);
    MAP_BY_NAME.put("SAS_PENDING_BONUS", SAS_PENDING_BONUS);
    LIST_BY_ID.addElement(SAS_PENDING_BONUS);
    VERIFIED_POI = new BonusRequestTypeEnum("VERIFIED_POI", 8);
    MAP_BY_NAME.put("VERIFIED_POI", VERIFIED_POI);
    LIST_BY_ID.addElement(VERIFIED_POI);
    VERIFIED_POR = new BonusRequestTypeEnum("VERIFIED_POR", 9);
    MAP_BY_NAME.put("VERIFIED_POR", VERIFIED_POR);
    LIST_BY_ID.addElement(VERIFIED_POR);
    FULL_REGISTRATION_BONUS = new BonusRequestTypeEnum("FULL_REGISTRATION_BONUS", 10);
    MAP_BY_NAME.put("FULL_REGISTRATION_BONUS", FULL_REGISTRATION_BONUS);
    LIST_BY_ID.addElement(FULL_REGISTRATION_BONUS);
    COMPLETE_VERIFICATION_BONUS = new BonusRequestTypeEnum("COMPLETE_VERIFICATION_BONUS", 11);
    MAP_BY_NAME.put("COMPLETE_VERIFICATION_BONUS", COMPLETE_VERIFICATION_BONUS);
    LIST_BY_ID.addElement(COMPLETE_VERIFICATION_BONUS);
    DEPOSIT_BONUS = new BonusRequestTypeEnum("DEPOSIT_BONUS", 12);
    MAP_BY_NAME.put("DEPOSIT_BONUS", DEPOSIT_BONUS);
    LIST_BY_ID.addElement(DEPOSIT_BONUS);
    FIRST_DEPOSIT_BONUS = new BonusRequestTypeEnum("FIRST_DEPOSIT_BONUS", 13);
    MAP_BY_NAME.put("FIRST_DEPOSIT_BONUS", FIRST_DEPOSIT_BONUS);
    LIST_BY_ID.addElement(FIRST_DEPOSIT_BONUS);
    EXTRA_FIRST_DEPOSIT_BONUS = new BonusRequestTypeEnum("EXTRA_FIRST_DEPOSIT_BONUS", 14);
    MAP_BY_NAME.put("EXTRA_FIRST_DEPOSIT_BONUS", EXTRA_FIRST_DEPOSIT_BONUS);
    LIST_BY_ID.addElement(EXTRA_FIRST_DEPOSIT_BONUS);
    // The highest ordinal is 15, so the valid range for valueOf and dynValueOf is 0 to 15.
    QUIZ_ASIC_BONUS = new BonusRequestTypeEnum("QUIZ_ASIC_BONUS", 15);
    MAP_BY_NAME.put("QUIZ_ASIC_BONUS", QUIZ_ASIC_BONUS);
    LIST_BY_ID.addElement(QUIZ_ASIC_BONUS);
  }
}
