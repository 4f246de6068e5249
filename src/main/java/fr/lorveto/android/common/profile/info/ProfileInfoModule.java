/*
 * Wires the profile info screen. It builds the presenter implementation and wraps it in
 * ExecutingProfileInfoPresenter so that calls go through the given Executor. It also turns
 * ValueHolders into the views the presenter talks to and constructs the UserProfileInteractor. The
 * unwrap methods call getDecorated(), which for an ExecutingProfile holder returns the holder
 * itself. The presenter then writes to a forwarder that reaches whatever view is installed later
 * with setValue(). The module keeps no state, and each method works from its arguments alone.
 */
package fr.lorveto.android.common.profile.info;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.picasso.Picasso;

import fr.lorveto.aggregation.repository.AuthenticationRepository;
import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.profile.UserProfileInteractor;
import fr.lorveto.core.repository.FileRepository;
import fr.lorveto.profile.core.profilenotification.ProfileNotificationService;
import fr.lorveto.profile.fingerprint.FingerprintAuthenticator;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

import java.util.concurrent.Executor;

public class ProfileInfoModule {

    /**
     * Context is accepted but not passed to ProfileInfoPresenterImpl; the Picasso instance comes from
     * Picasso.get() instead of being injected.
     */
    public ProfileInfoPresenter provideProfileInfoPresenter(Executor executor, UserProfileInteractor userProfileInteractor,
                                                     ProfileStatusView profileStatusView, ProfileUnderAgeView profileView,
                                                     ErrorProvider errorProvider, ProfileDisplayModelMapper profileDisplayModelMapper,
                                                     SessionStore sessionStore, AuthenticationRepository authenticationRepository,
                                                     DeviceInfoManager deviceInfoManager, Context context,
                                                     FingerprintAuthenticator fingerprintAuthenticator,
                                                     FeatureFlipper featureFlipper, ProfileResolver profileResolver, Resources resources,
                                                     ProfileInfoRepository profileInfoRepository, ApplicationName applicationName) {
        // Every other injected argument reaches the impl in the same relative order, with the
        // Picasso instance slotted between deviceInfoManager and fingerprintAuthenticator.
        ProfileInfoPresenterImpl presenter2 = new ProfileInfoPresenterImpl(userProfileInteractor, profileStatusView, profileView,
                errorProvider, profileDisplayModelMapper, sessionStore,
                authenticationRepository, deviceInfoManager, Picasso.get(), fingerprintAuthenticator, featureFlipper,
                profileResolver, resources, profileInfoRepository, applicationName);
        // Callers get only the wrapper, so each presenter method they invoke is first handed to
        // the executor before it reaches the impl.
        return new ExecutingProfileInfoPresenter(executor, presenter2);
    }

    public ProfileUnderAgeView unwrapProfilePresenter(com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView> profileValueHolder) {
        // There is no null check here. When called through ProfilePresenterFactory, a null result
        // is rejected there.
        return profileValueHolder.getDecorated();
    }

    public ProfileStatusView unwrapProfileView(com.elnovex.executordecorator.ValueHolder<ProfileStatusView> profileViewValueHolder) {
        return profileViewValueHolder.getDecorated();
    }

    public UserProfileInteractor provideUserProfileInteractor(SessionStore sessionStore, UserRepository userRepository, FileRepository fileRepository, ProfileNotificationService profileNotificationService) {
        // A new interactor is created on each call.
        return new UserProfileInteractor(sessionStore, userRepository, fileRepository, profileNotificationService);
    }

}
