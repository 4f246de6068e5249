/*
 * Assigns the given presenter to the installation fragment's public field, which createPresenter
 * returns; a second call replaces the earlier presenter.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.installation;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.installation.EnrolmentInstallationPresenter;

/**
 * Installation presenter UI injector
 *
 */
public final class InstallationPresenterInjector {

    public static void injectPresenter(EnrolmentInstallationFragment instance, EnrolmentInstallationPresenter presenter) {
        instance.presenter = presenter;
    }


}
