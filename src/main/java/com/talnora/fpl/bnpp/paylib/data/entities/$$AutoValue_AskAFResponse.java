/*
 * Immutable value class that pairs an int status code with a message string. The getters return
 * the two constructor arguments, and equals and hashCode compare both.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

abstract class $$AutoValue_AskAFResponse extends AskAFResponse {

  public final int clePrivee;

  public final String clePrivee2;

  public $$AutoValue_AskAFResponse(
      int clePrivee,
      String clePrivee2) {
    this.clePrivee = clePrivee;
    this.clePrivee2 = clePrivee2;
  }

  @Override
  public int getStatusCode() {
    return clePrivee;
  }

  @Override
  public String getMessage() {
    return clePrivee2;
  }

  @Override
  public String toString() {
    // The printed labels are transactionId for the int and clePrivee for the string.
    return "AskAFResponse{"
        + "transactionId=" + clePrivee + ", "
        + "clePrivee=" + clePrivee2
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AskAFResponse is compared through its getters, so this equals a differently built
    // instance with the same code and message. A null message matches only a null message.
    if (o instanceof AskAFResponse) {
      AskAFResponse that = (AskAFResponse) o;
      return (this.clePrivee == that.getStatusCode())
           && ((this.clePrivee2 == null) ? (that.getMessage() == null) : this.clePrivee2.equals(that.getMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For code 0 and a null message, h ends as 1000003 squared wrapped to an int, which is
    // -721379959.
    int h = 1;
    h *= 1000003;
    h ^= this.clePrivee;
    h *= 1000003;
    h ^= (clePrivee2 == null) ? 0 : clePrivee2.hashCode();
    return h;
  }

}
