/*
 * Immutable wrapper around a list of accounts. Equality and hashing delegate to the list, so two
 * responses match when their lists hold equal accounts in the same order.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.util.List;

// Value class of AccountsResponse: its properties, equality, hashing and text.
abstract class $AutoValue_AccountsResponse extends AccountsResponse {
  private final List<AccountP2P> accounts;

  $AutoValue_AccountsResponse(List<AccountP2P> accounts) {
    // The list reference is stored as given and returned by accounts(), so later changes to the
    // caller's list show through.
    this.accounts = accounts;
  }

  @Override
  public List<AccountP2P> accounts() {
    return accounts;
  }

  @Override
  public String toString() {
    return "AccountsResponse{"
        + "accounts=" + accounts
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AccountsResponse)) return false;
    AccountsResponse that = (AccountsResponse) o;
    return java.util.Objects.equals(accounts, that.accounts());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(accounts);
  }
}
