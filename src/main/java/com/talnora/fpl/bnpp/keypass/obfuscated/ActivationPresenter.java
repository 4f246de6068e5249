/*
 * Holds the two bundles the activation flow passes between steps and the static handlers its
 * callbacks share. bundle collects values for the next screen, and savedBundle is merged into it
 * before navigating. storeAnrNumber writes the phone number into the enrolled profile and saves
 * it.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.BaseBundle;
import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.api.exception.ServiceException;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

public final class ActivationPresenter extends BasePresenter<ActivationView>
{
  public Bundle bundle;
  public Bundle savedBundle;

  /**
   * Returns at once when the view is detached; otherwise it hides loading and re-enables
   * activation before choosing a dialog. For example, a null throwable with a phone value of ""
   * shows the phone-missing dialog, while a null bundle shows the generic error dialog.
   */
  public static void handleActivationError(final ActivationPresenter paramActivationPresenter, final Throwable paramThrowable)
  {
    if (paramActivationPresenter.view == null) {
      return;
    }
    BasePresenter.hideLoading();
    paramActivationPresenter.view.enableActivation();
    // A service error, or a known bundle without phone number, means the phone number is missing
    boolean bool;
    if ((paramThrowable instanceof ServiceException)) {
      bool = true;
    }
    else
    {
      BaseBundle localBundle = paramActivationPresenter.bundle;
      if (localBundle == null)
      {
        // With no bundle the phone number cannot be judged missing, so the generic error dialog
        // follows.
        bool = false;
      }
      else
      {
        String str = localBundle.getString("KEY_BNPP_PHONE");
        bool = (str == null) || (str.isEmpty());
      }
    }
    if (bool)
    {
      paramActivationPresenter.view.dialogPhoneNumberMissing();
      return;
    }
    paramActivationPresenter.view.showErrorDialog();
  }

  /**
   * Tells the validation listener, if one is set, about the re-enrolment confirm screen and merges
   * savedBundle into bundle. It then stores the first data entry's value as the old device; bundle
   * is updated even when the view is gone.
   */
  public static void handleActivationResponse(ActivationPresenter paramActivationPresenter, SdkCommonResponse paramSdkCommonResponse)
  {
    if (KeypassManager.getInstance().getValidationListener() != null) {
      KeypassManager.getInstance().getValidationListener().onActivationInfo(EnrolmentFlow.AppScreen.CONFIRM_RENROLLMENT);
    }
    paramActivationPresenter.bundle.putAll(paramActivationPresenter.savedBundle);
    if ((paramSdkCommonResponse.getSdkDataResponseList() != null) && (!paramSdkCommonResponse.getSdkDataResponseList().isEmpty())) {
      paramActivationPresenter.bundle.putString("KEY_OLD_DEVICE", ((SdkDataResponse)paramSdkCommonResponse.getSdkDataResponseList().get(0)).getValue());
    }
    if (paramActivationPresenter.view != null) {
      paramActivationPresenter.view.gotoNextStep(paramActivationPresenter.bundle);
    }
  }

  /**
   * Loads the enrolled profile, sets its phone number field and saves it through ProfileStore.
   */
  public static void storeAnrNumber(String paramString)
  {
    EnrolledProfile localEnrolledProfile = KeypassManager.getInstance().getEnrolledProfile();
    localEnrolledProfile.setNumTelANRAnonyme(paramString);
    ProfileStore.saveProfile(localEnrolledProfile);
  }
}
