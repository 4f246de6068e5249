/*
 * Single static setter that assigns a BestRewardsLoader to the bestRewardsController field of a
 * CashbackRubricBestRewardsViewController, with no checks.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.bestrewards;

import fr.lorveto.cashback.enlisted.rubric.bestrewards.infrastructure.BestRewardsLoader;

public final class BestRewardsInjector {

    public static void setBestRewards(final CashbackRubricBestRewardsViewController viewController, final BestRewardsLoader bestRewardsController) {
        viewController.bestRewardsController = bestRewardsController;
    }

}
