/*
 * Wraps one list of ContactResponse entries as an immutable-reference value with equality, hashing
 * and text over that list. The nested Builder keeps the list given to contacts() and passes it to
 * AutoValue_AuthContactResponse when build() is called, with no null check at any step.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import java.util.List;

// Value class of AuthContactResponse: its properties, equality, hashing and text, and its builder.
abstract class $AutoValue_AuthContactResponse extends AuthContactResponse {
  private final List<ContactResponse> contacts;

  /**
   * Stores the list as passed, without a copy, so later changes to that list show through
   * contacts(), equals and hashCode.
   */
  $AutoValue_AuthContactResponse(List<ContactResponse> contacts) {
    this.contacts = contacts;
  }

  @Override
  public List<ContactResponse> contacts() {
    return contacts;
  }

  @Override
  public String toString() {
    return "AuthContactResponse{"
        + "contacts=" + contacts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AuthContactResponse)) return false;
    AuthContactResponse that = (AuthContactResponse) o;
    // List equality is element by element and in order, using ContactResponse.equals on each pair.
    return java.util.Objects.equals(contacts, that.contacts());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(contacts);
  }

  static final class Builder extends AuthContactResponse.Builder {
    private List<ContactResponse> contacts;

    Builder() {
    }

    @Override
    public AuthContactResponse.Builder contacts(List<ContactResponse> contacts) {
      this.contacts = contacts;
      return this;
    }

    @Override
    public AuthContactResponse build() {
      // A Builder whose contacts() was never called builds a response with a null list.
      return new AutoValue_AuthContactResponse(this.contacts);
    }
  }
}
