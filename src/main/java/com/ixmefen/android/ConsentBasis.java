/*
 * Two consent bases with identity checks; isMarketingPurpose delegates to isMarketing, so the two
 * always agree.
 */
package com.ixmefen.android;

public enum ConsentBasis {

  LEGITIMATE_INTEREST, MARKETING;

  public boolean isMarketingPurpose() {
    return isMarketing();
  }

  public boolean isLegitimateInterest() {
    return this == LEGITIMATE_INTEREST;
  }

  public boolean isMarketing() {
    return this == MARKETING;
  }
}
