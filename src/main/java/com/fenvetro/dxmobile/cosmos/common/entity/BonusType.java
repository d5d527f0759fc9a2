/*
 * Lists the bonus kinds, each paired with a lowercase underscore string that toString returns in
 * place of the constant name.
 */
package com.fenvetro.dxmobile.cosmos.common.entity;

public enum BonusType {
  MANUAL_BONUS("manual"),
  PENDING_BONUS("pending"),
  AUTOMATIC_BONUS("automatic"),
  COMPLIANCE_BONUS("compliance"),
  INSTANT_COMPLIANCE_BONUS("instant_compliance"),
  ELIGIBLE_COMPLIANCE_BONUS("eligible_compliance"),
  SAS_PENDING_BONUS("sas_pending"),
  VERIFIED_ID_BONUS("verified_id"),
  VERIFIED_RESIDENCE_BONUS("verified_residence"),
  FULL_REGISTRATION_BONUS("full_registration"),
  COMPLETE_VERIFICATION_BONUS("complete_verification"),
  DEPOSIT_BONUS("deposit"),
  FIRST_DEPOSIT_BONUS("first_deposit"),
  EXTRA_FIRST_DEPOSIT_BONUS("extra_first_deposit"),
  QUIZ_ASIC_BONUS("quiz_asic"),
  SMS_VERIFICATION_BONUS("sms_verification");

  /**
   * Set only in the constructor; name() still returns the constant name.
   */
  private String value;

  BonusType(String value) {
    this.value = value;
  }

  /**
   * Example: FIRST_DEPOSIT_BONUS prints as "first_deposit", while valueOf("first_deposit") would
   * fail because valueOf matches constant names.
   */
  @Override
  public String toString() {
    return value;
  }
}
