/*
 * Static helper that gets the user-info presenter from EnrolledModule.createUserInfoPresenter. The
 * module builds a UserInfoPresenter with its name and wraps it, together with the given executor,
 * in a ThreadedUserInfoAction.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoAction;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public final class UserInfoPresenterFactory {
    /**
     * Parameters are passed in this method's order; the module reorders them for UserInfoPresenter
     * and hands the executor to the wrapper instead.
     */
    public static UserInfoAction providePresenter(EnrolledModule module, Resources resources, Executor executor, UserInteractor userInteractor, UserInfoView view, OfflineBalanceService offlineBalanceService, FeatureFlipper mffPresenter, ErrorReporter errorReporter) {
        // Preconditions.checkNotNullFromProvides rejects a null presenter.
        return Preconditions.checkNotNullFromProvides(module.createUserInfoPresenter(resources, executor, userInteractor, view, offlineBalanceService, mffPresenter, errorReporter));
    }
}
