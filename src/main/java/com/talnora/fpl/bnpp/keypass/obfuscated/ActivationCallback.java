/*
 * Handles the result of an activation request on the main thread and picks the next step of the
 * enrolment flow. On an OK code it stores the phone number from the presenter's bundle in the
 * profile and reads the "reactEligibility" entry from the response. If that entry is true, it
 * starts a reactivation request whose result goes to ReactivateCallback; if not, it merges the
 * saved bundle and moves the view on. Already-enrolled and maximum-enrolment codes go through
 * ActivationPresenter.handleActivationResponse; errors and other codes go through
 * handleActivationError.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import java.util.Collections;
import java.util.Iterator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class ActivationCallback implements rx.Observer<SdkCommonResponse>
{
  public final ActivationPresenter presenter;

  public ActivationCallback(ActivationPresenter paramActivationPresenter)
  {
    this.presenter = paramActivationPresenter;
  }

  public final void onCompleted()
  {
  }

  public final void onError(Throwable paramThrowable)
  {
    Timber.e(paramThrowable, "Error while trying to activate user");
    ActivationPresenter.handleActivationError(this.presenter, paramThrowable);
  }

  public final void onNext(SdkCommonResponse paramSdkCommonResponse)
  {
    // Loading is hidden before the detached-view check, so the indicator is cleared even when the
    // screen is gone.
    BasePresenter.hideLoading();
    if (this.presenter.view == null) {
      return;
    }
    ResultCode localResultCode = ResultCode.findByResponse(paramSdkCommonResponse);
    String str = this.presenter.bundle.getString("KEY_BNPP_PHONE");
    // Without the phone number nothing can be stored, so the view asks for it and the result code
    // is never looked at.
    if (str == null)
    {
      this.presenter.view.dialogPhoneNumberMissing();
      return;
    }
    if (localResultCode == ResultCode.OK)
    {
      ActivationPresenter.storeAnrNumber(str);
      // A null data list is treated as empty, so the loop ends at once with bool set to false.
      Iterator localIterator = paramSdkCommonResponse.getSdkDataResponseList() == null ? Collections.emptyList().iterator() : paramSdkCommonResponse.getSdkDataResponseList().iterator();
      boolean bool;
      while (true)
      {
        if (!localIterator.hasNext())
        {
          bool = false;
          break;
        }
        SdkDataResponse localSdkDataResponse = (SdkDataResponse)localIterator.next();
        if ("reactEligibility".equals(localSdkDataResponse.getKey()))
        {
          // The first entry with this key wins. Boolean.valueOf gives true only for "true" in any
          // letter case, so "yes" or null read as false.
          bool = Boolean.valueOf(localSdkDataResponse.getValue()).booleanValue();
          break;
        }
      }
      this.presenter.bundle.putBoolean("KEY_IS_SIMPLE_REENROLMENT", bool);
      if (bool)
      {
        ActivationPresenter localActivationPresenter = this.presenter;
        Bundle localBundle = this.presenter.bundle;
        Timber.d("[reactivateEnrollmentOnSameDevice]");
        BasePresenter.showLoading();
        // The reactivation request runs on the io scheduler and passes each response to
        // ReactivateResponseAction there. It is then delivered on the main thread, and its
        // subscription joins the presenter's list.
        rx.Observable localE1 = KeypassManager.getInstance().getApiComponent().pushActivationData(new SdkResponseUtils.RequestBuilder().addParameter("type", "REACTIVATION").requests);
        localActivationPresenter.subscriptions.add(localE1.subscribeOn(Schedulers.io()).doOnNext(new ReactivateResponseAction(localActivationPresenter)).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReactivateCallback(localActivationPresenter, localBundle)));
        return;
      }
      // Entries in savedBundle overwrite entries with the same key in bundle before the next step
      // reads it.
      this.presenter.bundle.putAll(this.presenter.savedBundle);
      this.presenter.view.gotoNextStep(this.presenter.bundle);
      return;
    }
    if ((localResultCode == ResultCode.WARN_ALREADY_ENROL) || (localResultCode == ResultCode.ERROR_MAX_ENROL_REACHED))
    {
      ActivationPresenter.storeAnrNumber(str);
      ActivationPresenter.handleActivationResponse(this.presenter, paramSdkCommonResponse);
      return;
    }
    // Any other code is reported with no throwable, so handleActivationError picks its dialog from
    // the phone number in bundle.
    ActivationPresenter.handleActivationError(this.presenter, null);
  }
}
