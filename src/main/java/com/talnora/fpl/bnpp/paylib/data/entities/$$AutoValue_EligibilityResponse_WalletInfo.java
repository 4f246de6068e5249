/*
 * Holds five strings for a wallet entry as final fields set once in the constructor. They are
 * exposed through EligibilityResponse.WalletInfo getters: getBankCode returns reference, getNumber
 * returns email, getBranchCode returns status, getLabel returns statusCode and getHolder returns
 * authenticationMode. equals and hashCode use all five fields, and equals reads the other object
 * through those getters.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

abstract class $$AutoValue_EligibilityResponse_WalletInfo extends EligibilityResponse.WalletInfo {

  public final String reference;

  public final String email;

  public final String status;

  public final String statusCode;

  public final String authenticationMode;

  /**
   * No argument is checked, so every field may be null.
   */
  public $$AutoValue_EligibilityResponse_WalletInfo(
              String reference,
              String email,
              String status,
              String statusCode,
              String authenticationMode) {
    this.reference = reference;
    this.email = email;
    this.status = status;
    this.statusCode = statusCode;
    this.authenticationMode = authenticationMode;
  }

  @Override
  public String getHolder() {
    return authenticationMode;
  }

  @Override
  public String getNumber() {
    return email;
  }

  @Override
  public String getBankCode() {
    return reference;
  }

  @Override
  public String getBranchCode() {
    return status;
  }

  @Override
  public String getLabel() {
    return statusCode;
  }

  @Override
  public String toString() {
    return "WalletInfo{"
         + "reference=" + reference + ", "
         + "email=" + email + ", "
         + "status=" + status + ", "
         + "statusCode=" + statusCode + ", "
         + "authenticationMode=" + authenticationMode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EligibilityResponse.WalletInfo) {
      EligibilityResponse.WalletInfo that = (EligibilityResponse.WalletInfo) o;
      // Each field is compared against the other object's getter from the pairing above. A null
      // field matches only a null from that getter.
      return ((this.reference == null) ? (that.getBankCode() == null) : this.reference.equals(that.getBankCode()))
           && ((this.email == null) ? (that.getNumber() == null) : this.email.equals(that.getNumber()))
           && ((this.status == null) ? (that.getBranchCode() == null) : this.status.equals(that.getBranchCode()))
           && ((this.statusCode == null) ? (that.getLabel() == null) : this.statusCode.equals(that.getLabel()))
           && ((this.authenticationMode == null) ? (that.getHolder() == null) : this.authenticationMode.equals(that.getHolder()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field in declaration order it is multiplied by 1000003
    // and the field's hash is XORed in, with null contributing 0. Wrapping int overflow is
    // expected.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (reference == null) ? 0 : reference.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (statusCode == null) ? 0 : statusCode.hashCode();
    h$ *= 1000003;
    h$ ^= (authenticationMode == null) ? 0 : authenticationMode.hashCode();
    return h$;
  }

}
