/*
 * Assigns an EligibilityCguPresenter to the presenter field of an EnrCGUStep1Fragment, for field
 * injection.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.EligibilityCguPresenter;

// Injector for Field Injection on View Classes
public final class EnrCGUStep1FragmentInjector {
    
    public static void injectPresenter(EnrCGUStep1Fragment target,
            EligibilityCguPresenter presenter) {
        target.presenter = presenter;
    }
    
}
