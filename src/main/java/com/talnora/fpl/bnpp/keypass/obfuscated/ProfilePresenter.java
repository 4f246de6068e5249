/*
 * Builds the profile screen's state from a chain of RxJava requests added to subscriptions.
 * fetchProfiles calls checkSdk on an io thread. ProfilePresenter$8 turns a non-OK result into
 * SdkErrorException, or else requests getProfiles. The returned list is stored in sdkProfiles. For
 * a locally enrolled profile, findProfileAndCheckRevoked runs at once; otherwise recupererStatut
 * is asked first and ProfilePresenter$9 continues. findProfileAndCheckRevoked matches the local
 * seaId to pick activeProfile, clears revoked or unmatched ids, may send updateSseInfo and shows
 * the result.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkProfile;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Presenter used by the profile screen to display information.
 */
public final class ProfilePresenter extends BasePresenter<ProfileView> {

    /**
     * Set by findProfileAndCheckRevoked to the matching ACTIVATED profile; fetchProfiles resets it
     * so an earlier match cannot survive a new load.
     */
    public SdkProfile activeProfile = null;

    /**
     * Read by findProfileAndCheckRevoked; it is replaced only when a profiles response carries a
     * non-null list.
     */
    public ArrayList<SdkProfile> sdkProfiles = null;

    /**
     * Retrieves the SDK profiles and shows the enrollment state of the local profile.
     */
    public void fetchProfiles() {
        Timber.d("Keypass");
        // Must be cleared before loading, because findProfileAndCheckRevoked decides between
        // enrolled and not enrolled by whether it is still null.
        activeProfile = null;
        // Hidden again in the branches below, in findProfileAndCheckRevoked, or by the error
        // handlers of the nested requests.
        showLoading();

        KeypassRemoteApi apiComponent = KeypassManager.getInstance().getApiComponent();
        KeypassManager.getInstance().getCoreComponent();
        // Order of the chain: checkSdk on io, a result-code check that may throw, then getProfiles
        // with its own error fallback, then the tracker, and delivery on the main thread.
        subscriptions.add(apiComponent.checkSdk()
            .subscribeOn(Schedulers.io())
            .flatMap(new ProfilePresenter$8(this))
            .doOnNext(response -> {
                // Each profiles response reaches SdkResultTracker before onNext inspects it.
                SdkResultTracker.getInstance().handleSdkResponse((SdkCommonResponse) response);
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    // Nothing to do.
                }

                @Override
                public void onError(Throwable throwable) {
                    // Failures of checkSdk and the SdkErrorException thrown by ProfilePresenter$8
                    // arrive here; getProfiles failures are absorbed by ProfilePresenter$8$1 and
                    // end the stream instead.
                    Timber.e(throwable, "getProfiles() KO");
                    hideLoading();
                    if (view != null) {
                        if (throwable instanceof SdkErrorException) {
                            SdkErrorException sdkError = (SdkErrorException) throwable;
                            ResultCode errorCode = sdkError.errorCode;
                            //If we're in case of data cleared we stop there.
                            if (ResultCode.getClearedCodes().contains(errorCode)) {
                                //Retrieve if we're also in case of migration failure.
                                if (ResultCode.getMigrationFailureCodes().contains(errorCode)) {
                                    // This branch is reached only if both code sets contain null;
                                    // it shows the generic migration error.
                                    if (errorCode == null) {
                                        view.showProfileMigrationError();
                                    } else if (ResultCode.MIGRATION_NO_NETWORK.equals(errorCode)) {
                                        view.showProfileMigrationErrorWithNetworkIssue();
                                    } else if ("81".equals(errorCode.tag)) {
                                        view.showProfileMigrationErrorWithRestartRequired();
                                    } else {
                                        view.showProfileMigrationError();
                                    }
                                } else {
                                    // A cleared code that is not a migration failure means the
                                    // local profile is treated as not enrolled.
                                    view.showNotEnrolledProfile();
                                }
                            } else {
                                // The code tag and message are stored in the tracker before the
                                // dialog is shown, so they are already set when showDialogError
                                // runs.
                                SdkResultTracker.getInstance().returnCode = sdkError.errorCode.tag;
                                SdkResultTracker.getInstance().returnLabel = sdkError.getMessage();
                                view.showDialogError();
                            }
                        } else {
                            // Errors that are not SDK errors only show the generic dialog and
                            // leave the tracker untouched.
                            view.showDialogError();
                        }
                    }
                }

                @Override
                public void onNext(Object o) {
                    SdkCommonResponse response = (SdkCommonResponse) o;
                    if (view != null) {
                        // A return code of "91" in the profiles response is treated as a failure,
                        // even though the checkSdk code passed earlier.
                        if (response.getSdkReturnCode().equals("91")) {
                            Timber.d("checkSDK KO 91");
                            hideLoading();
                            view.showDialogError();
                        } else {
                            Timber.d("checkSDK OK");
                            if (response.getSdkProfileList() != null) {
                                Timber.d("response.getSdkProfileList() != null");
                                // Kept on the presenter because findProfileAndCheckRevoked, and
                                // later ProfilePresenter$9, read it from there.
                                sdkProfiles = response.getSdkProfileList();

                                EnrolledProfile profileLocal = ProfileStore
                                    .findByTelematicId(KeypassManager.getInstance()
                                        .getTelematiqueId2());
                                Timber.d("profileLocal idtelematique = %s",
                                    profileLocal.getTelematiqueId());
                                // A locally ENROLLED profile goes straight to the check. Otherwise
                                // recupererStatut first confirms enrolment and supplies the seaId
                                // used for matching.
                                if (profileLocal.isEnrolled() == KeypassManager.EnrollmentState.ENROLLED) {
                                    Timber.d("KeyPassManager.getInstance().getIdTelematique()= ENROLLED");
                                    findProfileAndCheckRevoked(ProfilePresenter.this);
                                } else {
                                    Timber.d("recupererStatut Multi-ident Northbank");
                                    // The nested request is added to the same subscriptions as the
                                    // outer one; the loader stays visible until ProfilePresenter$9
                                    // or the check hides it.
                                    subscriptions.add(
                                        KeypassManager.getInstance().getCoreComponent()
                                            .recupererStatut()
                                            .subscribeOn(Schedulers.io())
                                            .doOnNext(new ProfilePresenter$10(ProfilePresenter.this))
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new ProfilePresenter$9(ProfilePresenter.this)));
                                }
                            } else {
                                // Without a profile list there is nothing to match, so the screen
                                // shows not enrolled.
                                hideLoading();
                                view.showNotEnrolledProfile();
                            }
                        }
                    }
                }
            }));
    }

    /**
     * Looks for the local profile among the SDK profiles, clears it when revoked and shows the
     * resulting state.
     */
    public static void findProfileAndCheckRevoked(ProfilePresenter presenter) {
        Timber.d("findProfileAndCheckRevoked");
        // The loader is hidden at once; the updateSseInfo request below runs without it.
        hideLoading();
        // With a null list the method only hides the loader, and the view is not updated.
        if (presenter.sdkProfiles != null) {
            Timber.d("sdkProfileArrayList.size() %s", presenter.sdkProfiles.size());
            EnrolledProfile profileLocal = ProfileStore.findByTelematicId(
                    KeypassManager.getInstance().getTelematiqueId2());

            Timber.d("KeyPassManager.getInstance().getIdTelematique() %s",
                KeypassManager.getInstance().getTelematiqueId2());

            // The loop has no break, so every entry is checked. If two ACTIVATED entries share the
            // local seaId, the later one ends up in activeProfile.
            for (SdkProfile sdkProfile : presenter.sdkProfiles) {
                if (sdkProfile.getSeaId().equals(profileLocal.getSeaId())) {
                    Timber.d("profil.getSeaId().equals(profileLocal.getSeaId())");
                    // ACTIVATED counts only when the local profile is ENROLLED, while REVOKED
                    // clears the ids regardless. Any other status, or ACTIVATED with a local
                    // profile that is not enrolled, changes nothing.
                    if (profileLocal.isEnrolled() == KeypassManager.EnrollmentState.ENROLLED
                            && sdkProfile.getStatus().equals("ACTIVATED")) {
                        presenter.activeProfile = sdkProfile;
                        Timber.d(
                            "sdkProfile = " + presenter.activeProfile.getProfileName() + " " + presenter.activeProfile
                                .getSeaId());
                    } else if (sdkProfile.getStatus().equals("REVOKED")) {
                        Timber.d("profil.getStatus().equals(PROFILE_REVOKED) revokedSSE()");
                        Timber.d("revokedSSE()");
                        EnrolledProfile profileLocalRevoked = ProfileStore.findByTelematicId(
                            KeypassManager.getInstance().getTelematiqueId2());
                        // The seaId is read before clearSeaId, so clearSeaIdMatching can still
                        // remove other stored entries with the same id.
                        String seaId = profileLocalRevoked.getSeaId();
                        ProfileStore.clearSeaId(profileLocalRevoked.getTelematiqueId());
                        ProfileStore.clearSeaIdMatching(seaId);
                    }
                }
            }

            // A null activeProfile covers no match, a revoked profile and a local profile that is
            // not enrolled; all of these clear the local seaId and show not enrolled.
            if (presenter.activeProfile != null) {
                Timber.d("sdkProfile != null");
                // updateSseInfo is sent only when KeypassManager's enrolled profile has a seaId.
                // The enrolled state is shown in both branches without waiting for that request.
                if (KeypassManager.getInstance().getEnrolledProfile() != null
                        && KeypassManager.getInstance().getEnrolledProfile().getSeaId() != null) {
                    Timber.d("updateSSEInfo : %s",
                            KeypassManager.getInstance().getEnrolledProfile().getSeaId());
                    // The request carries a single "seaId" parameter taken from KeypassManager's
                    // enrolled profile, not from activeProfile.
                    SdkResponseUtils.RequestBuilder requestBuilder = new SdkResponseUtils.RequestBuilder()
                            .addParameter("seaId", KeypassManager.getInstance()
                                    .getEnrolledProfile()
                                    .getSeaId());
                    presenter.subscriptions.add(KeypassManager.getInstance().getApiComponent()
                            .updateSseInfo(requestBuilder.requests)
                            .subscribeOn(Schedulers.io())
                            .doOnNext(new ProfilePresenter$12(presenter))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ProfilePresenter$11(presenter)));

                    if (presenter.view != null) {
                        presenter.view.showEnrolledProfile(presenter.activeProfile.getDeviceName(),
                                presenter.activeProfile.getNbPendingTrs());
                    }
                } else if (presenter.view != null) {
                    presenter.view.showEnrolledProfile(presenter.activeProfile.getDeviceName(),
                            presenter.activeProfile.getNbPendingTrs());
                }
            } else {
                Timber.d("PreferenceUtils.updateSeaId(profileLocal.getTelematiqueId(), null);");
                ProfileStore.clearSeaId(profileLocal.getTelematiqueId());
                if (presenter.view != null) {
                    presenter.view.showNotEnrolledProfile();
                }
            }
        }
    }
}
