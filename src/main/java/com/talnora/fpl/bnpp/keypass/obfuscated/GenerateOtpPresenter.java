/*
 * Asks the server to generate a one-time code and routes the answer to the OTP screen. requestOtp
 * builds a single "type" parameter and sends it with pushActivationData on the io scheduler. It
 * handles the result on the main thread and adds the subscription to the presenter's list.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.talnora.fpl.bnpp.keypass.KeypassManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public final class GenerateOtpPresenter extends BasePresenter<EnrolmentOTPView>
{
  /**
   * Passing true sends GEN_OTP and closes the view on success; passing false sends GEN_OTP_IVR and
   * opens vocal OTP validation on success.
   */
  public final void requestOtp(final boolean paramBoolean)
  {
    BasePresenter.showLoading();
    // Text OTP or vocal (IVR) OTP
    SdkResponseUtils.RequestBuilder localRequestBuilder = new SdkResponseUtils.RequestBuilder().addParameter("type", paramBoolean ? "GEN_OTP" : "GEN_OTP_IVR");
    rx.Observable localE = KeypassManager.getInstance().getApiComponent().pushActivationData(localRequestBuilder.requests);
    this.subscriptions.add(localE.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Observer<SdkCommonResponse>()
    {
      public final void onCompleted()
      {
      }

      // Errors are ignored once the view is detached; otherwise loading is hidden and the error
      // dialog is shown.
      public final void onError(Throwable paramThrowable)
      {
        if (GenerateOtpPresenter.this.view == null) {
          return;
        }
        Timber.e(paramThrowable, "Cannot load pending transactions");
        BasePresenter.hideLoading();
        GenerateOtpPresenter.this.view.showErrorDialog();
      }

      public final void onNext(SdkCommonResponse paramSdkCommonResponse)
      {
        // Unlike ActivationCallback, a detached view returns before loading is hidden, so the
        // indicator is left as it was.
        if (GenerateOtpPresenter.this.view == null) {
          return;
        }
        Timber.d("Pending transactions loaded");
        BasePresenter.hideLoading();
        // A null response and every code other than OK both lead to the error dialog.
        if (paramSdkCommonResponse != null)
        {
          ResultCode localResultCode = ResultCode.findByResponse(paramSdkCommonResponse);
          if (ResultCode.OK.equals(localResultCode))
          {
            if (paramBoolean)
            {
              GenerateOtpPresenter.this.view.close();
              return;
            }
            GenerateOtpPresenter.this.view.goToVocalOTPValidation();
            return;
          }
          GenerateOtpPresenter.this.view.showErrorDialog();
          return;
        }
        GenerateOtpPresenter.this.view.showErrorDialog();
      }
    }));
  }
}
