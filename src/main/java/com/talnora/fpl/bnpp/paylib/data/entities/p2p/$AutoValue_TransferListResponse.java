/*
 * Holds one list of P2PTransfer entries, accepting null, with equality, hashing and text over that
 * list.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import java.util.List;

// Value class of TransferListResponse: its properties, equality, hashing and text.
abstract class $AutoValue_TransferListResponse extends TransferListResponse {
  private final List<P2PTransfer> content;

  /**
   * The list is kept as passed, without a copy or null check.
   */
  $AutoValue_TransferListResponse(List<P2PTransfer> content) {
    this.content = content;
  }

  @Override
  public List<P2PTransfer> content() {
    return content;
  }

  @Override
  public String toString() {
    return "TransferListResponse{"
        + "content=" + content
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferListResponse)) return false;
    TransferListResponse that = (TransferListResponse) o;
    // Equal only when both lists hold equal transfers in the same order, or both are null.
    return java.util.Objects.equals(content, that.content());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(content);
  }
}
