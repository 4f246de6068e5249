/*
 * Holds a list of P2PContact entries, rejecting a null list at construction, with equality,
 * hashing and text over that list.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import java.util.List;

// Value class of ContactRequest: its properties, equality, hashing and text.
abstract class $AutoValue_ContactRequest extends ContactRequest {
  private final List<P2PContact> contacts;

  $AutoValue_ContactRequest(List<P2PContact> contacts) {
    // Only null is refused; an empty list is accepted, and the list is kept without a copy.
    if (contacts == null) {
      throw new NullPointerException("Null contacts");
    }
    this.contacts = contacts;
  }

  @Override
  public List<P2PContact> contacts() {
    return contacts;
  }

  @Override
  public String toString() {
    return "ContactRequest{"
        + "contacts=" + contacts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactRequest)) return false;
    ContactRequest that = (ContactRequest) o;
    // Order matters: the same contacts in a different order make unequal requests.
    return java.util.Objects.equals(contacts, that.contacts());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(contacts);
  }
}
