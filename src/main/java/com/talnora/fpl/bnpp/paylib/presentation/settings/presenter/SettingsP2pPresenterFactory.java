/*
 * Static creation point for SettingsP2pPresenter that passes the four dependencies straight to its
 * constructor; it holds no state and returns a new presenter on each call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.domain.services.EligibilityService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;

/**
 * @see com.talnora.fpl.bnpp.paylib.presentation.settings.presenter.SettingsP2pPresenter
 */
public final class SettingsP2pPresenterFactory {
    public static SettingsP2pPresenter newInstance(EligibilityService eligibilityService,
            P2PTransferService favoriteBankService, ErrorMessageMapper errorMapper, Context context) {
        return new SettingsP2pPresenter(eligibilityService, favoriteBankService, errorMapper, context);
    }
}
