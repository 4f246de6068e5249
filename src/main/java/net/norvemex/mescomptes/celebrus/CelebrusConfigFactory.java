/*
 * Dagger factory that assembles a CelebrusApi from eleven dependencies. The constructor, or
 * create, only stores one Provider per dependency. get() resolves all of them and hands them to
 * the static provideCelebrusConfig, which forwards them to
 * CelebrusModule.INSTANCE.createCelebrusTracker and rejects a null result. Nothing is cached, so
 * every get() resolves the providers again and calls the module again.
 */
package net.norvemex.mescomptes.celebrus;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.celebrus.CelebrusConfig;
import fr.lorveto.celebrus.ApplicationNameProvider;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.CelebrusAppNameTransformer;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class CelebrusConfigFactory implements Factory<CelebrusApi> {

    /**
     * There is one provider for each argument of createCelebrusTracker, and several names differ
     * from the types they hold. configProvider yields the CelebrusAppNameTransformer,
     * lifecycleProvider yields a NotificationManagerCompat, clientProvider yields an
     * ApplicationNameProvider, and stringProvider yields the String that is passed on as baseUrl.
     */
    public final Provider<CelebrusConfig> celebrusTrackerProvider;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;
    public final Provider<CelebrusAppNameTransformer> configProvider;
    public final Provider<ApplicationName> versioningProvider;
    public final Provider<NotificationManagerCompat> lifecycleProvider;
    public final Provider<ConsentManager> onetrustProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ApplicationNameProvider> clientProvider;
    public final Provider<String> stringProvider;
    public final Provider<EndpointResolver> networkProvider;

    /**
     * The constructor stores the providers without calling any of them, so no dependency is built
     * until get() runs.
     */
    public CelebrusConfigFactory(Provider<CelebrusConfig> celebrusTrackerProvider,
                                 Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<CelebrusAppNameTransformer> configProvider, Provider<ApplicationName> versioningProvider, Provider<NotificationManagerCompat> lifecycleProvider, Provider<ConsentManager> onetrustProvider, Provider<Context> contextProvider, Provider<ApplicationNameProvider> clientProvider, Provider<String> stringProvider, Provider<EndpointResolver> networkProvider) {
        this.celebrusTrackerProvider = celebrusTrackerProvider;
        this.sessionProvider = sessionProvider;
        this.featureFlipperProvider = featureFlipperProvider;
        this.configProvider = configProvider;
        this.versioningProvider = versioningProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.onetrustProvider = onetrustProvider;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.stringProvider = stringProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public CelebrusApi get() {
        // The eleven argument types are all distinct, so passing them in the wrong order fails to
        // compile instead of silently swapping values. The order here matches the parameters of
        // provideCelebrusConfig.
        return provideCelebrusConfig(celebrusTrackerProvider.get(), sessionProvider.get(), featureFlipperProvider.get(), configProvider.get(), versioningProvider.get(), lifecycleProvider.get(), onetrustProvider.get(), contextProvider.get(), clientProvider.get(), stringProvider.get(), networkProvider.get());
    }

    /**
     * Same as the constructor, and takes the providers in the same order.
     */
    public static CelebrusConfigFactory create(Provider<CelebrusConfig> celebrusTrackerProvider,
                                               Provider<SessionStore> sessionProvider, Provider<FeatureFlipper> featureFlipperProvider, Provider<CelebrusAppNameTransformer> configProvider, Provider<ApplicationName> versioningProvider, Provider<NotificationManagerCompat> lifecycleProvider, Provider<ConsentManager> onetrustProvider, Provider<Context> contextProvider, Provider<ApplicationNameProvider> clientProvider, Provider<String> stringProvider, Provider<EndpointResolver> networkProvider) {
        return new CelebrusConfigFactory(celebrusTrackerProvider, sessionProvider, featureFlipperProvider, configProvider, versioningProvider, lifecycleProvider, onetrustProvider, contextProvider, clientProvider, stringProvider, networkProvider);
    }

    /**
     * Forwards every argument unchanged and in the same order to createCelebrusTracker. The String
     * from stringProvider arrives here as baseUrl. If the tracker comes back null,
     * checkNotNullFromProvides throws a NullPointerException.
     */
    public static CelebrusApi provideCelebrusConfig(CelebrusConfig trackerConfig, SessionStore session, FeatureFlipper featureFlipper, CelebrusAppNameTransformer appNameTransformer, ApplicationName versioning, NotificationManagerCompat lifecycle, ConsentManager consentManager, Context context, ApplicationNameProvider clientProvider, String baseUrl, EndpointResolver networkResolver) {
        return Preconditions.checkNotNullFromProvides(CelebrusModule.INSTANCE.createCelebrusTracker(trackerConfig, session, featureFlipper, appNameTransformer, versioning, lifecycle, consentManager, context, clientProvider, baseUrl, networkResolver));
    }
}
