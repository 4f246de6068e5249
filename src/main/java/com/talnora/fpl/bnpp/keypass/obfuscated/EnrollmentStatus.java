/*
 * Payload of recupererStatut responses, filled by Gson with an enrolled flag and an identifier
 * string.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class EnrollmentStatus {

  private boolean enrole;

  private String idAtosStaf;

  public final String getIdAtosStaf() {
    return idAtosStaf;
  }

  public final boolean isEnrole() {
    return enrole;
  }
}
