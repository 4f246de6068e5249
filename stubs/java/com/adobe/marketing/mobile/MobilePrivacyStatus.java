// Stand-in for Adobe Experience Platform's privacy status (not served).
package com.adobe.marketing.mobile;

public enum MobilePrivacyStatus {
  OPT_IN, OPT_OUT, UNKNOWN
}
