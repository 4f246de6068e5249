/*
 * Hands out the online-review view held by the module. A null view is rejected before it reaches
 * injection.
 */
package fr.lorveto.comptes.android.common.onlinereview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewView;

public final class OnlineReviewGatewayFactory {
    public static OnlineReviewView provide(OnlineReviewModule onlineReviewModule) {
        return Preconditions.checkNotNullFromProvides(onlineReviewModule.getView());
    }
}
