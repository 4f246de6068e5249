// Stand-in for the Flagship SDK's event hit (renamed com.bridador.flagship, short names as called;
// not served).
package com.bridador.flagship.hits;

public final class d extends Hit {
  public enum a { ACTION_TRACKING, USER_ENGAGEMENT }

  private final a category;

  public d(a category, String action) {
    super(action);
    this.category = category;
  }

  @Override public String toString() {
    return category + " " + super.toString();
  }
}
