/*
 * Static creation point that builds a SettingsPresenter around the given eligibility service and
 * holds no state itself.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;

/**
 * @see com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsPresenter
 */
public final class SettingsPresenterFactory {
    public static SettingsPresenter newInstance(EligibilityService eligibilityService) {
        return new SettingsPresenter(eligibilityService);
    }
}
