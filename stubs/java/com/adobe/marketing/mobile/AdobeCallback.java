// Stand-in for Adobe Experience Platform's callback type (not served).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
  void call(T value);
}
