/*
 * Provides the home presenter, typed as DrawerActions, by passing every argument unchanged to
 * HomeModule.createHomePresenter. The factory adds no logic of its own apart from rejecting a null
 * result.
 */
package net.norvemex.mescomptes.home;

import android.content.res.Resources;

import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.authentication.interactor.SessionInfosInteractor;
import fr.lorveto.hubproduct.interactors.ClientInfosChecker;
import fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor.OffersNewDrawerIndicatorInteractor;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class HomeDependenciesFactory {
   public static DrawerActions provideHomeModel(final HomeModule homeModule,
         final SessionStore session, final ProfileDisplayModelMapper profileModelMapper,
         final SessionInfosInteractor clientInfosManager, final HomeView2 homeView,
         final Executor mainThreadExecutor, final FeatureFlipper featureFlipper,
         final DeviceInfoManager deviceInfoManager, final ClientInfosChecker clientInfosChecker,
         final OffersNewDrawerIndicatorInteractor offerNewDrawerIndicatorInteractor,
         final Resources resources) {
      // Dagger's checkNotNullFromProvides throws a NullPointerException if createHomePresenter
      // returns null, so a null presenter fails here rather than later inside the activity. The
      // arguments are passed in the same order they are declared.
      return dagger.internal.Preconditions.checkNotNullFromProvides(homeModule.createHomePresenter(session, profileModelMapper, clientInfosManager,
            homeView, mainThreadExecutor, featureFlipper, deviceInfoManager, clientInfosChecker,
            offerNewDrawerIndicatorInteractor, resources));
   }
}
