// Stand-in for Adobe Experience Platform's extension registration failure (not served).
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
  public InvalidInitException(String message) {
    super(message);
  }
}
