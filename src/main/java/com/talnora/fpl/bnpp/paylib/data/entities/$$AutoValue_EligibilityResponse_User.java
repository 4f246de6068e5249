/*
 * Holds ten values describing an eligibility user as final fields. Each value is set once in the
 * constructor and returned through an overriding getter of EligibilityResponse.User, and each
 * getter name differs from the field it returns. equals checks any EligibilityResponse.User
 * through that object's getters, so an equal object of another implementing class also matches.
 * hashCode mixes the same ten fields so that equal values hash alike. toString labels the values
 * by field name.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

abstract class $$AutoValue_EligibilityResponse_User extends EligibilityResponse.User {

  public final boolean strongAuthentication;

  public final boolean strongAuthenticationEnrolled;

  public final String userId;

  public final String familyName;

  public final String firstName;

  public final String telephoneNumber;

  public final int codeOpNine;

  public final String email;

  public final String civility;

  public final String device;

  /**
   * Arguments are stored as given with no null checks, so any of the seven String fields may be
   * null, and equals and hashCode handle that.
   */
  public $$AutoValue_EligibilityResponse_User(
              boolean strongAuthentication,
              boolean strongAuthenticationEnrolled,
              String userId,
              String familyName,
              String firstName,
              String telephoneNumber,
              int codeOpNine,
              String email,
              String civility,
              String device) {
    this.strongAuthentication = strongAuthentication;
    this.strongAuthenticationEnrolled = strongAuthenticationEnrolled;
    this.userId = userId;
    this.familyName = familyName;
    this.firstName = firstName;
    this.telephoneNumber = telephoneNumber;
    this.codeOpNine = codeOpNine;
    this.email = email;
    this.civility = civility;
    this.device = device;
  }

  /**
   * Getters return fields in a fixed pairing: isVerified/strongAuthentication,
   * isLocked/strongAuthenticationEnrolled, getCountry/userId, getAddress/familyName,
   * getCity/firstName, getTitle/telephoneNumber, getLevel/codeOpNine, getPhone/email,
   * getLogin/civility and getEmail/device. equals depends on the same pairing, so changing one
   * getter means changing its line in equals too.
   */
  @Override
  public boolean isVerified() {
    return strongAuthentication;
  }

  @Override
  public boolean isLocked() {
    return strongAuthenticationEnrolled;
  }

  @Override
  public String getCountry() {
    return userId;
  }

  @Override
  public String getAddress() {
    return familyName;
  }

  @Override
  public String getCity() {
    return firstName;
  }

  @Override
  public String getTitle() {
    return telephoneNumber;
  }

  @Override
  public int getLevel() {
    return codeOpNine;
  }

  @Override
  public String getPhone() {
    return email;
  }

  @Override
  public String getLogin() {
    return civility;
  }

  @Override
  public String getEmail() {
    return device;
  }

  @Override
  public String toString() {
    // Labels use field names, not getter names, and a null field prints as "null".
    return "User{"
         + "strongAuthentication=" + strongAuthentication + ", "
         + "strongAuthenticationEnrolled=" + strongAuthenticationEnrolled + ", "
         + "userId=" + userId + ", "
         + "familyName=" + familyName + ", "
         + "firstName=" + firstName + ", "
         + "telephoneNumber=" + telephoneNumber + ", "
         + "codeOpNine=" + codeOpNine + ", "
         + "email=" + email + ", "
         + "civility=" + civility + ", "
         + "device=" + device
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EligibilityResponse.User) {
      EligibilityResponse.User that = (EligibilityResponse.User) o;
      // Each field is compared with the other object's getter from the pairing above, for example
      // this.userId with that.getCountry(). Strings use null-aware equals, so null matches only
      // null, and the boolean and int fields use ==.
      return (this.strongAuthentication == that.isVerified())
           && (this.strongAuthenticationEnrolled == that.isLocked())
           && ((this.userId == null) ? (that.getCountry() == null) : this.userId.equals(that.getCountry()))
           && ((this.familyName == null) ? (that.getAddress() == null) : this.familyName.equals(that.getAddress()))
           && ((this.firstName == null) ? (that.getCity() == null) : this.firstName.equals(that.getCity()))
           && ((this.telephoneNumber == null) ? (that.getTitle() == null) : this.telephoneNumber.equals(that.getTitle()))
           && (this.codeOpNine == that.getLevel())
           && ((this.email == null) ? (that.getPhone() == null) : this.email.equals(that.getPhone()))
           && ((this.civility == null) ? (that.getLogin() == null) : this.civility.equals(that.getLogin()))
           && ((this.device == null) ? (that.getEmail() == null) : this.device.equals(that.getEmail()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declaration order, the hash is multiplied by 1000003 and that field's hash
    // is XORed in. Booleans give 1231 or 1237, a null String gives 0, and codeOpNine is XORed in
    // directly. The int arithmetic wraps on overflow. Reordering these steps changes every hash
    // but keeps it consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= strongAuthentication ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= strongAuthenticationEnrolled ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (userId == null) ? 0 : userId.hashCode();
    h$ *= 1000003;
    h$ ^= (familyName == null) ? 0 : familyName.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (telephoneNumber == null) ? 0 : telephoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= codeOpNine;
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (civility == null) ? 0 : civility.hashCode();
    h$ *= 1000003;
    h$ ^= (device == null) ? 0 : device.hashCode();
    return h$;
  }

}
