/*
 * Payload of confirmPassword responses that Gson fills with a return code, a token and a
 * signature, readable only through getters.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class PasswordConfirmation extends BaseResponse2 {

  private String codeRetour;
  private String tokenMdpBNPP;
  private String signatureBNPP;

  public final String getCodeRetour() {
    return codeRetour;
  }

  public final String getSignatureBNPP() {
    return signatureBNPP;
  }

  public final String getTokenMdpBNPP() {
    return tokenMdpBNPP;
  }
}
