// Stand-in for Adobe Experience Platform's log levels (not served).
package com.adobe.marketing.mobile;

public enum LoggingMode {
  ERROR, WARNING, DEBUG, VERBOSE
}
