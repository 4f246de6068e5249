/*
 * Subscriber for the recupererStatut call, which fetchProfiles makes when the local profile is not
 * marked ENROLLED. If the status reports enrolment, it copies the returned seaId onto the local
 * profile. It also copies the enrollment id from any stored profile that already holds that seaId,
 * saves the profile and continues with findProfileAndCheckRevoked. Otherwise it hides the loader
 * and shows the not-enrolled state. Errors hide the loader and show the error dialog.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.model.EnrolledProfile;

import rx.Observer;
import timber.log.Timber;

final class ProfilePresenter$9 implements Observer {

    public final ProfilePresenter presenter;


    public ProfilePresenter$9(ProfilePresenter profilepresenter) {
        super();
        presenter = profilepresenter;
    }

    @Override
    public final void onCompleted() {
        // Do nothing.
    }

    @Override
    public final void onError(Throwable throwable) {
        Timber.e(throwable, "recupererStatut Multi-ident Northbank KO");
        BasePresenter.hideLoading();
        if (presenter.view != null) {
            presenter.view.showDialogError();
        }
    }

    @Override
    public final void onNext(Object obj) {
        ResponseEnvelope response = (ResponseEnvelope) obj;
        Timber.d("recupererStatut Multi-ident Northbank OK");
        // Null data counts as not enrolled and takes the else branch.
        if (response.getData() != null && ((EnrollmentStatus) response.getData()).isEnrole()) {
            Timber.d("response.getData().isEnrole()");
            EnrolledProfile profileLocal = ProfileStore.findByTelematicId(
                    KeypassManager.getInstance().getTelematiqueId2());
            // The lookup runs before the seaId is set on the local profile, so it can find another
            // stored profile, or the local one if it already held that id.
            EnrolledProfile profileWithSeaId = ProfileStore.findBySeaId(
                    ((EnrollmentStatus) response.getData()).getIdAtosStaf());
            if (profileWithSeaId != null) {
                profileLocal.setIdEnrollement(profileWithSeaId.getIdEnrollement());
            }
            profileLocal.setSeaId(((EnrollmentStatus) response.getData()).getIdAtosStaf());
            ProfileStore.saveProfile(profileLocal);
            // The loader is still visible here; findProfileAndCheckRevoked hides it first thing.
            ProfilePresenter.findProfileAndCheckRevoked(presenter);
        } else {
            Timber.d("!response.getData().isEnrole()");
            BasePresenter.hideLoading();
            if (presenter.view != null) {
                presenter.view.showNotEnrolledProfile();
            }
        }
    }
}
