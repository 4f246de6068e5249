// Stand-in for the Flagship SDK's screen hit (renamed com.bridador.flagship, short names as called;
// not served).
package com.bridador.flagship.hits;

public final class f extends Hit {
  public f(String screenName) {
    super(screenName);
  }
}
