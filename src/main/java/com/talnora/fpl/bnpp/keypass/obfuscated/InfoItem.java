/*
 * Mutable entry of an InfoList holding a title, a label and a description. Its fields stay null
 * until they are set or deserialised, and it is Serializable, so it can be passed by Java
 * serialisation.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import java.io.Serializable;

public final class InfoItem implements Serializable {

  private String title;
  private String label;
  private String description;

  public final String getDescription() {
    return description;
  }

  public final String getLabel() {
    return label;
  }

  public final String getTitle() {
    return title;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setLabel(String label) {
    this.label = label;
  }

  public final void setTitle(String title) {
    this.title = title;
  }
}
