/*
 * Assigns a DigitalKeyCguPresenter to the presenter field of an EnrCGUStep3Fragment, for field
 * injection.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.cgu;

import com.talnora.fpl.bnpp.paylib.presentation.enrolment.presenter.cgu.DigitalKeyCguPresenter;

// Injector for Field Injection on View Classes
public final class EnrCGUStep3FragmentInjector {
    
    public static void injectPresenter(EnrCGUStep3Fragment target,
            DigitalKeyCguPresenter presenter) {
        target.presenter = presenter;
    }
    
}
