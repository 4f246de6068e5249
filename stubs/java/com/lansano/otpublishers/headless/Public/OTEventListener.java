// Stand-in for the OneTrust SDK's consent UI listener (renamed com.lansano.otpublishers, not served).
package com.lansano.otpublishers.headless.Public;

public abstract class OTEventListener {
  public abstract void onShowBanner();

  public abstract void onHideBanner();

  public abstract void onBannerClickedAcceptAll();

  public abstract void onBannerClickedRejectAll();

  public abstract void onShowPreferenceCenter();

  public abstract void onHidePreferenceCenter();

  public abstract void onPreferenceCenterAcceptAll();

  public abstract void onPreferenceCenterRejectAll();

  public abstract void onPreferenceCenterConfirmChoices();

  public abstract void onShowVendorList();

  public abstract void onHideVendorList();

  public abstract void onVendorConfirmChoices();

  public abstract void allSDKViewsDismissed(String interactionType);

  public abstract void onVendorListVendorConsentChanged(String vendorId, int consentStatus);

  public abstract void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitInterest);

  public abstract void onPreferenceCenterPurposeConsentChanged(String purposeId, int consentStatus);

  public abstract void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitInterest);
}
