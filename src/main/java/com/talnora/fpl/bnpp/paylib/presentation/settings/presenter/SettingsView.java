/*
 * Screen contract that only receives the eligibility result.
 */
package com.talnora.fpl.bnpp.paylib.presentation.settings.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

public interface SettingsView extends BaseView {

    void setEligible(boolean eligible);
}
