/*
 * Runs enrolment for a device that is not yet enrolled. startEnrollment validates the
 * initializeEnrollment envelope, stores its ANR number in resultBundle, then chains initActivation
 * and a SEND_DATA pushActivationData carrying the token and signature, with requests on the IO
 * thread and results handled on the main thread. By result code it moves the view to the next
 * step, reactivates on the same device (REACTIVATION, then startActivation) or treats the user as
 * already enrolled. Each request joins the shared subscriptions so detachView cancels it, and
 * callbacks check view for null because it may have detached meanwhile.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.os.Bundle;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.api.exception.ServiceException;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

import java.util.ArrayList;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Manages showing the correct view when the SDK is in "notEnrolled" state.
 */
public final class NotEnrolledPresenter extends BasePresenter<NotEnrolledView> {

  /**
   * Parameters merged into {@link #resultBundle} before moving to the next step.
   */
  public Bundle initialBundle;

  /**
   * Contains the result data (from back-end) plus some previously defined in {@link #initialBundle}.
   */
  public Bundle resultBundle;

  /**
   * Writes the number onto the profile KeypassManager holds and persists it via ProfileStore; both
   * callers pass the value read from resultBundle only after checking it is non-null.
   */
  public static void saveAnrNumber(final String anrNumber) {
    final EnrolledProfile enrolledProfile = KeypassManager.getInstance().getEnrolledProfile();
    enrolledProfile.setNumTelANRAnonyme(anrNumber);
    ProfileStore.saveProfile(enrolledProfile);
  }

  /**
   * Handles an already enrolled response: merges the bundles, keeps the old device if provided
   * and goes to the next step.
   */
  public static void handleEnrolmentResponse(final NotEnrolledPresenter instance,
      final SdkCommonResponse response) {
    if (KeypassManager.getInstance().getValidationListener() != null) {
      KeypassManager.getInstance()
          .getValidationListener()
          .onActivationInfo(EnrolmentFlow.AppScreen.CONFIRM_RENROLLMENT);
    }
    // initialBundle is merged after the back-end data, so its keys win on clashes, while
    // KEY_OLD_DEVICE is written afterwards and overrides any such key; callers reach here only
    // after startEnrollment created resultBundle.
    instance.resultBundle.putAll(instance.initialBundle);
    // Only the first entry's value is used, whatever its key: for entries [(a, "X"), (b, "Y")]
    // KEY_OLD_DEVICE becomes "X"; a null or empty list leaves it unset.
    if (response.getSdkDataResponseList() != null && !response
        .getSdkDataResponseList().isEmpty()) {
      instance.resultBundle.putString("KEY_OLD_DEVICE",
          response.getSdkDataResponseList().get(0).getValue());
    }
    if (instance.view != null) {
      instance.view.gotoNextStep(instance.resultBundle);
    }
  }

  /**
   * All UI handling, including hiding the loading indicator, is skipped when the view has been
   * detached.
   */
  public static void handleError(final NotEnrolledPresenter instance, final Throwable throwable) {
    if (instance.view != null) {
      hideLoading();
      instance.view.enableActivation();
      // Picks the phone-number dialog for a ServiceException (such as the missing-ANR check) or
      // when resultBundle exists but lacks a non-empty KEY_BNPP_PHONE. A RuntimeException with
      // resultBundle null gives the generic dialog; any error with KEY_BNPP_PHONE "" gives the
      // phone dialog.
      final boolean hasPhoneNoError =
          throwable instanceof ServiceException || !(instance.resultBundle == null || (
              instance.resultBundle.getString("KEY_BNPP_PHONE") != null && !instance.resultBundle
                  .getString("KEY_BNPP_PHONE")
                  .isEmpty()));
      if (hasPhoneNoError) {
        instance.view.dialogPhoneNumberMissing();
      } else {
        instance.view.showErrorDialog();
      }
    }
  }

  /**
   * Sends a REACTIVATION request; an OK result continues to startActivation with the same bundle,
   * any other result goes through handleEnrolmentResponse as for an already enrolled user, and
   * failures go to handleError.
   */
  private static void reactivateEnrollmentOnSameDevice(final NotEnrolledPresenter instance,
      final Bundle smsBundle) {
    Timber.d("[reactivateEnrollmentOnSameDevice]");
    showLoading();
    final ArrayList<SdkDataRequest> reactivationData = new SdkResponseUtils.RequestBuilder()
        .addParameter("type", "REACTIVATION")
        .requests;
    // The tracker call in doOnNext runs on the IO thread, before observeOn moves delivery to the
    // main thread; adding to subscriptions lets detachView cancel the request.
    instance.subscriptions.add(
        KeypassManager.getInstance().getApiComponent().pushActivationData(reactivationData)
            .subscribeOn(Schedulers.io())
            .doOnNext(o -> SdkResultTracker.getInstance().handleSdkResponse((SdkCommonResponse) o))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SdkCommonResponse>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Error while reactivating on same device");
                handleError(instance, e);
              }

              @Override
              public void onNext(final SdkCommonResponse response) {
                hideLoading();
                if (ResultCode.findByResponse(response) == ResultCode.OK) {
                  startActivation(instance, smsBundle);
                  return;
                }
                handleEnrolmentResponse(instance, response);
              }
            })
    );
  }

  /**
   * Sends SEND_DATA for the main profile; on OK the view shows the install dialog with smsBundle,
   * otherwise the generic error dialog, without going through handleError.
   */
  private static void startActivation(final NotEnrolledPresenter instance,
      final Bundle smsBundle) {
    Timber.d("[startActivation]");
    showLoading();
    final ArrayList<SdkDataRequest> sendData = new SdkResponseUtils.RequestBuilder()
        .addParameter("PROFILE_NAME", "main")
        .addParameter("type", "SEND_DATA")
        .requests;
    instance.subscriptions.add(
        KeypassManager.getInstance().getApiComponent().pushActivationData(sendData)
            .subscribeOn(Schedulers.io())
            .doOnNext(o -> SdkResultTracker.getInstance().handleSdkResponse((SdkCommonResponse) o))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SdkCommonResponse>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Error while activating user");
                handleError(instance, e);
              }

              @Override
              public void onNext(final SdkCommonResponse response) {
                hideLoading();
                if (instance.view != null) {
                  if (ResultCode.findByResponse(response) == ResultCode.OK) {
                    instance.view.showEnrolmentInstallDialog(smsBundle);
                    return;
                  }
                  instance.view.showErrorDialog();
                }
              }
            })
    );
  }

  /**
   * Reports the activate-button screen, shows loading, then runs the chain; each stage's response
   * first goes to SdkResultTracker.
   */
  public final void startEnrollment() {
    if (KeypassManager.getInstance().getValidationListener() != null) {
      KeypassManager.getInstance().getValidationListener()
          .onActivationInfo(EnrolmentFlow.AppScreen.NOT_ENROLLED_ACTIVATE_BUTTON);
    }
    showLoading();
    final boolean isVerifyHost =
        KeypassManager.getInstance().getDeviceListener() != null && KeypassManager.getInstance()
            .getDeviceListener().isReady();
    subscriptions.add(
        KeypassManager.getInstance().getCoreComponent().initializeEnrollment(isVerifyHost)
            .subscribeOn(Schedulers.io())
            .doOnNext(o -> SdkResultTracker.getInstance().handleResult((ResponseEnvelope) o))
            .doOnNext(o -> {
              // Throwing here turns the item into onError, so handleError decides the dialog: the
              // plain RuntimeException ends in the generic dialog, the ServiceException in the
              // phone-number dialog.
              final ResponseEnvelope envelope = (ResponseEnvelope) o;
              if (!envelope.getCodeRetour().equals("0") || envelope.getData() == null
                  || !((EnrollmentResult) envelope.getData()).getCodeRetour().equals("0")) {
                throw new RuntimeException();
              }
              if (((EnrollmentResult) envelope.getData()).getNumTelANRAnonyme() == null
                  || ((EnrollmentResult) envelope.getData()).getNumTelANRAnonyme().isEmpty()) {
                throw new ServiceException("ANR is not specified or empty!");
              }
            })
            .flatMap(o -> {
              final ResponseEnvelope envelope = (ResponseEnvelope) o;
              // A fresh bundle replaces any earlier one on each run; it is filled on the IO thread
              // and read later by the main-thread callbacks.
              resultBundle = new Bundle();
              resultBundle.putString("KEY_BNPP_PHONE",
                  ((EnrollmentResult) envelope.getData()).getNumTelANRAnonyme());

              // initActivation is sent with no parameters added to the builder.
              final ArrayList<SdkDataRequest> initializeData = new SdkResponseUtils.RequestBuilder()
                  .requests;
              return KeypassManager.getInstance().getApiComponent().initActivation(initializeData)
                  .doOnNext(r -> SdkResultTracker.getInstance().handleSdkResponse((SdkCommonResponse) r))
                  .flatMap(e -> {
                    // Runs once per item initActivation emits; that response only goes to the
                    // tracker, and the token and signature come from the already validated
                    // envelope.
                    final ArrayList<SdkDataRequest> sendData = new SdkResponseUtils.RequestBuilder()
                        .addParameter("belToken",
                            ((EnrollmentResult) envelope.getData()).getJetonBNPP())
                        .addParameter("belTokenSignature",
                            ((EnrollmentResult) envelope.getData()).getSignature())
                        .addParameter("type", "SEND_DATA")
                        .requests;
                    return KeypassManager.getInstance().getApiComponent().pushActivationData(sendData)
                        .doOnNext(r -> SdkResultTracker.getInstance()
                            .handleSdkResponse((SdkCommonResponse) r));
                  });
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<SdkCommonResponse>() {
              @Override
              public void onCompleted() {
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Error while trying to activate user");
                handleError(NotEnrolledPresenter.this, e);
              }

              @Override
              public void onNext(final SdkCommonResponse response) {
                final NotEnrolledPresenter instance = NotEnrolledPresenter.this;
                hideLoading();
                if (instance.view != null) {
                  final ResultCode resultCode = ResultCode.findByResponse(response);
                  // Non-empty here, since resultBundle was filled in flatMap from an ANR number
                  // that passed the empty check.
                  final String anrNumber = resultBundle.getString("KEY_BNPP_PHONE");
                  if (anrNumber == null) {
                    instance.view.dialogPhoneNumberMissing();
                    return;
                  }
                  if (resultCode == ResultCode.OK) {
                    saveAnrNumber(anrNumber);
                    // True only if an entry keyed reactEligibility exists and its value equals
                    // "true" ignoring case, per Boolean.valueOf: "TRUE" gives true, "yes" or a
                    // missing key gives false.
                    final boolean isSimpleReEnrolment = response.getSdkDataResponseList() != null
                        && response.getSdkDataResponseList().stream()
                            .filter(data -> "reactEligibility".equals(data.getKey())).findFirst()
                            .map(data -> Boolean.valueOf(data.getValue()))
                            .orElse(false);
                    instance.resultBundle.putBoolean("KEY_IS_SIMPLE_REENROLMENT",
                        isSimpleReEnrolment);
                    // Only the next-step branch merges initialBundle here; the reactivation path
                    // merges it later only if it falls back to handleEnrolmentResponse.
                    if (isSimpleReEnrolment) {
                      reactivateEnrollmentOnSameDevice(instance, resultBundle);
                    } else {
                      instance.resultBundle.putAll(initialBundle);
                      instance.view.gotoNextStep(instance.resultBundle);
                    }
                  } else if (resultCode == ResultCode.WARN_ALREADY_ENROL
                      || resultCode == ResultCode.ERROR_MAX_ENROL_REACHED) {
                    // Already-enrolled and maximum-enrolment codes both keep the ANR number and
                    // continue through handleEnrolmentResponse.
                    saveAnrNumber(anrNumber);
                    handleEnrolmentResponse(instance, response);
                  } else {
                    // The null throwable is not a ServiceException and KEY_BNPP_PHONE is non-empty
                    // here, so handleError shows the generic error dialog.
                    handleError(instance, null);
                  }
                }
              }
            })
    );
  }
}
