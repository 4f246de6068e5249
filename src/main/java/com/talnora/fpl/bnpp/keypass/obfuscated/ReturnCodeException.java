/*
 * Throwable subclass that holds a server return code and sets no message.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class ReturnCodeException extends Throwable {

  private String codeRetour;

  public ReturnCodeException(String codeRetour) {
    this.codeRetour = codeRetour;
  }
}
