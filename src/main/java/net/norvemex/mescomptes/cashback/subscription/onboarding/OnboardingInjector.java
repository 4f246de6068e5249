/*
 * Single static setter that stores a CashbackStatisticsPresenter, passed in as bestRewards, in the
 * controller field of a WebViewCashbackOnBoardingActivity.
 */
package net.norvemex.mescomptes.cashback.subscription.onboarding;

import fr.lorveto.extrabankingservices.details.cashback.infrastructure.CashbackStatisticsPresenter;

public final class OnboardingInjector {

    public static void setCashbackDetails(final WebViewCashbackOnBoardingActivity activity, final CashbackStatisticsPresenter bestRewards) {
        activity.controller = bestRewards;
    }

}
