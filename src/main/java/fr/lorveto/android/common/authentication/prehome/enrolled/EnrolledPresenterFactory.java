/*
 * Static helper that asks EnrolledModule.createEnrolledPresenter for the enrolled presenter. The
 * module returns an ExecutorEnrolledPresenter around an EnrolledPresenter2, so logIn, start and
 * stop run on the given executor.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.bellaren.gtea.common.gteainvalidate.NotificationGteaInvalidateInteractor;

import java.util.concurrent.Executor;

public final class EnrolledPresenterFactory {
    /**
     * Arguments are forwarded in this method's order; the module reorders them when it calls
     * EnrolledPresenter2 and adds its own name.
     */
    public static EnrolledPresenter providePresenter(EnrolledModule module, Executor executor, EnrolledView view, UserProfileInteractor userProfileInteractor, ProfileNotificationService profileNotificationService, ErrorProvider errorProvider, FeatureFlipper featureFlipper, UserInteractor userInteractor, Resources resources, DeviceInfoManager deviceInfoManager, NotificationGteaInvalidateInteractor gteaInvalidateInteractor) {
        // Preconditions.checkNotNullFromProvides fails fast if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createEnrolledPresenter(executor, view, userProfileInteractor, profileNotificationService, errorProvider, featureFlipper, userInteractor, resources, deviceInfoManager, gteaInvalidateInteractor));
    }
}
