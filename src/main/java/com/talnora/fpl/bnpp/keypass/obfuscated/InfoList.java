/*
 * Gson target for the advice JSON, with the items kept under its array field.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import java.util.List;

public final class InfoList {

  private List<InfoItem> array;

  public final List<InfoItem> getArray() {
    return array;
  }
}
