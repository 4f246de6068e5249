/*
 * Assigns the given view model directly to the activity's field M, with no null check, and returns
 * nothing.
 */
package net.norvemex.mescomptes.gedeo.oneprev.riskactivities;

import fr.lorveto.oneprev.oneprevsolution.riskactivities.presentation.OnePrevRiskActivitiesViewModel;

public final class RiskActivitiesPresenterInjector {

    public static void setPresenter(OnePrevRiskActivitiesActivity target, OnePrevRiskActivitiesViewModel presenter) {
        target.M = presenter;
    }
}
