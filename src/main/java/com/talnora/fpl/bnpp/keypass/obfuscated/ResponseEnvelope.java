/*
 * Generic Gson wrapper for server answers, holding a return code string and a typed data payload.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class ResponseEnvelope<T> {

  private String codeRetour;
  private T data;

  public final String getCodeRetour() {
    return codeRetour;
  }

  public final T getData() {
    return data;
  }
}
