/*
 * Read-only holder of four strings that Gson fills from the data of initializeEnrollment and
 * confirmEnrollment responses. It has no setters, so its values come only from deserialisation.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class EnrollmentResult {

  private String codeRetour;
  private String numTelANRAnonyme;
  private String jetonBNPP;
  private String signature;

  public final String getCodeRetour() {
    return codeRetour;
  }

  public final String getJetonBNPP() {
    return jetonBNPP;
  }

  public final String getNumTelANRAnonyme() {
    return numTelANRAnonyme;
  }

  public final String getSignature() {
    return signature;
  }
}
