/*
 * Holds one access token string and defines equality, hashing and text over it; the constructor
 * accepts null.
 */
package com.talnora.fpl.bnpp.paylib.data.entities.p2p;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

// Value class of AuthLoginResponse: its properties, equality, hashing and text.
abstract class $AutoValue_AuthLoginResponse extends AuthLoginResponse {
  private final String accessToken;

  $AutoValue_AuthLoginResponse(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public String toString() {
    // The text form contains the full token value, so printing or logging this object exposes it.
    return "AuthLoginResponse{"
        + "accessToken=" + accessToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AuthLoginResponse)) return false;
    AuthLoginResponse that = (AuthLoginResponse) o;
    // Two responses are equal only when their tokens match exactly, or when both are null.
    return java.util.Objects.equals(accessToken, that.accessToken());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(accessToken);
  }
}
