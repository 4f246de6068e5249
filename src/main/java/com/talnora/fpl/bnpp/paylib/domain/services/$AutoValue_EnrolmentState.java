/*
 * Holds one enrolment snapshot in five fields that are set once by the constructor and read back
 * through the getters. The same fields, in the same order, drive equals, hashCode and toString.
 * equals reads the other object through its EnrolmentState getters, so any EnrolmentState with
 * matching values counts as equal, whatever its concrete class.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import java.util.List;

abstract class $AutoValue_EnrolmentState extends EnrolmentState {

  public final String email;

  public final String password;

  public final List<String> cardsIdList;

  public final String favoriteCardId;

  public final int idTransaction;

  public $AutoValue_EnrolmentState(
      String email,
      String password,
      List<String> cardsIdList,
      String favoriteCardId,
      int idTransaction) {
    this.email = email;
    this.password = password;
    this.cardsIdList = cardsIdList;
    this.favoriteCardId = favoriteCardId;
    this.idTransaction = idTransaction;
  }

  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public List<String> getCardsIdList() {
    return cardsIdList;
  }

  @Override
  public String getFavoriteCardId() {
    return favoriteCardId;
  }

  @Override
  public int getIdTransaction() {
    return idTransaction;
  }

  @Override
  public String toString() {
    // The password is masked, so logging this string does not expose the credential.
    return "EnrolmentState{"
        + "email=" + email + ", "
        + "password=****, "
        + "cardsIdList=" + cardsIdList + ", "
        + "favoriteCardId=" + favoriteCardId + ", "
        + "idTransaction=" + idTransaction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EnrolmentState) {
      EnrolmentState that = (EnrolmentState) o;
      // A null field matches only a null on the other side; otherwise values are compared with
      // equals, and the transaction ids are compared as ints.
      return ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
          && ((this.password == null) ? (that.getPassword() == null) : this.password.equals(that.getPassword()))
          && ((this.cardsIdList == null) ? (that.getCardsIdList() == null) : this.cardsIdList.equals(that.getCardsIdList()))
          && ((this.favoriteCardId == null) ? (that.getFavoriteCardId() == null) : this.favoriteCardId.equals(that.getFavoriteCardId()))
          && (this.idTransaction == that.getIdTransaction());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 before XOR-ing in the next field, so field order changes the
    // result and a null field adds 0. The int multiplication wraps on overflow. An empty state
    // with four null fields and id 0 hashes to 1000003 to the fifth power, wrapped to an int.
    int h = 1;
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (cardsIdList == null) ? 0 : this.cardsIdList.hashCode();
    h *= 1000003;
    h ^= (favoriteCardId == null) ? 0 : this.favoriteCardId.hashCode();
    h *= 1000003;
    h ^= this.idTransaction;
    return h;
  }

}
