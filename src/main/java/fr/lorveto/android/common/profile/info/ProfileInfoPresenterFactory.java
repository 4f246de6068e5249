/*
 * Builds the profile info presenter by passing all its arguments straight to
 * ProfileInfoModule.provideProfileInfoPresenter, and rejects a null result with
 * NullPointerException.
 */
package fr.lorveto.android.common.profile.info;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class ProfileInfoPresenterFactory {
    public static ProfileInfoPresenter provide(ProfileInfoModule module, Executor executor, UserProfileInteractor userProfileInteractor,
                                               ProfileStatusView profileStatusView, ProfileUnderAgeView profileUnderAgeView,
                                               ErrorProvider errorProvider, ProfileDisplayModelMapper profileDisplayModelMapper,
                                               SessionStore sessionStore, AuthenticationRepository authenticationRepository,
                                               DeviceInfoManager deviceInfoManager, Context context,
                                               FingerprintAuthenticator fingerprintAuthenticator,
                                               FeatureFlipper featureFlipper, ProfileResolver profileResolver, Resources resources,
                                               ProfileInfoRepository profileInfoRepository, ApplicationName applicationName) {
        // Arguments are forwarded in the module's parameter order. All sixteen have distinct
        // declared types, so a misordered argument normally shows up as a compile error. Context
        // is forwarded even though the module does not hand it on to the impl. The result is the
        // executor wrapper built there, so the bare ProfileInfoPresenterImpl is never handed out.
        // The shown module method always returns a new object, so a null can come only from an
        // overriding module.
        return Preconditions.checkNotNullFromProvides(module.provideProfileInfoPresenter(executor, userProfileInteractor, profileStatusView, profileUnderAgeView,
                errorProvider, profileDisplayModelMapper, sessionStore, authenticationRepository, deviceInfoManager,
                context, fingerprintAuthenticator, featureFlipper, profileResolver, resources, profileInfoRepository,
                applicationName));
    }
}
