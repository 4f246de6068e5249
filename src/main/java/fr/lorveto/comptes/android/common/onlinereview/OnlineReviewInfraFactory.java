/*
 * Supplies the online-review runner, which the module builds from the given executor and
 * online-review interactor. A null runner is rejected before injection.
 */
package fr.lorveto.comptes.android.common.onlinereview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import fr.lorveto.comptes.android.common.onlinereview.infrastructure.OnlineReviewRunner;
import fr.lorveto.comptes.android.common.onlinereview.interactor.OnlineReviewInteractor;

public final class OnlineReviewInfraFactory {
    public static OnlineReviewRunner provide(OnlineReviewModule onlineReviewModule, Executor executor, OnlineReviewInteractor onlineReviewInteractor) {
        return Preconditions.checkNotNullFromProvides(onlineReviewModule.createRunner(executor, onlineReviewInteractor));
    }
}
