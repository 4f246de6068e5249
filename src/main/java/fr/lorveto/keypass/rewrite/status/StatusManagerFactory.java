/*
 * Assembles a StatusChecker from eight collaborators: the rewrite manager, the KeyPass API, a core
 * status repository, the ProfileInteractor, the KeyPassConfig, the device info manager, a feature
 * flipper and a KeyPass status checker. Each one comes from a separate provider held in a field.
 * get() resolves them and passes them by position to newInstance, which calls the StatusChecker
 * constructor. Because the arguments are positional, their order in the constructor, create,
 * newInstance and get must stay aligned.
 */
package fr.lorveto.keypass.rewrite.status;

import fr.lorveto.keypass.rewrite.KeypassRewriteManager;
import fr.lorveto.shared.keypass.KeyPassApi;

public final class StatusManagerFactory implements dagger.internal.Factory<StatusChecker> {
    public final javax.inject.Provider<KeypassRewriteManager> rewriteProvider;
    public final javax.inject.Provider<KeyPassApi> keypassProvider;
    public final javax.inject.Provider<fr.lorveto.core.repository.status.StatusRepository> coreStatusProvider;
    /**
     * Takes the same ProfileInteractor type that PreferencesCacheFactory produces.
     */
    public final javax.inject.Provider<fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor> preferencesCacheProvider;
    /**
     * Takes the same type that WrapperConfigFactory returns.
     */
    public final javax.inject.Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig> wrapperConfigProvider;
    public final javax.inject.Provider<fr.lorveto.shared.android.managers.DeviceInfoManager> managersProvider;
    public final javax.inject.Provider<fr.lorveto.shared.featureflipper.FeatureFlipper> featureFlipperProvider;
    /**
     * Not to be confused with keypassProvider: this one supplies KeyPassStatusChecker and that one
     * supplies KeyPassApi. Swapping them would not compile, because the types differ.
     */
    public final javax.inject.Provider<fr.lorveto.shared.keypass.status.KeyPassStatusChecker> keypassStatusProvider;

    public StatusManagerFactory(javax.inject.Provider<KeypassRewriteManager> rewriteProvider, javax.inject.Provider<KeyPassApi> keypassProvider, javax.inject.Provider<fr.lorveto.core.repository.status.StatusRepository> coreStatusProvider, javax.inject.Provider<fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor> preferencesCacheProvider, javax.inject.Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig> wrapperConfigProvider, javax.inject.Provider<fr.lorveto.shared.android.managers.DeviceInfoManager> managersProvider, javax.inject.Provider<fr.lorveto.shared.featureflipper.FeatureFlipper> featureFlipperProvider, javax.inject.Provider<fr.lorveto.shared.keypass.status.KeyPassStatusChecker> keypassStatusProvider) {
        this.rewriteProvider = rewriteProvider;
        this.keypassProvider = keypassProvider;
        this.coreStatusProvider = coreStatusProvider;
        this.preferencesCacheProvider = preferencesCacheProvider;
        this.wrapperConfigProvider = wrapperConfigProvider;
        this.managersProvider = managersProvider;
        this.featureFlipperProvider = featureFlipperProvider;
        this.keypassStatusProvider = keypassStatusProvider;
    }

    /**
     * Static entry point used instead of the constructor; it only forwards the same eight
     * providers.
     */
    public static StatusManagerFactory create(javax.inject.Provider<KeypassRewriteManager> rewriteProvider, javax.inject.Provider<KeyPassApi> keypassProvider, javax.inject.Provider<fr.lorveto.core.repository.status.StatusRepository> coreStatusProvider, javax.inject.Provider<fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor> preferencesCacheProvider, javax.inject.Provider<fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig> wrapperConfigProvider, javax.inject.Provider<fr.lorveto.shared.android.managers.DeviceInfoManager> managersProvider, javax.inject.Provider<fr.lorveto.shared.featureflipper.FeatureFlipper> featureFlipperProvider, javax.inject.Provider<fr.lorveto.shared.keypass.status.KeyPassStatusChecker> keypassStatusProvider) {
        return new StatusManagerFactory(rewriteProvider, keypassProvider, coreStatusProvider, preferencesCacheProvider, wrapperConfigProvider, managersProvider, featureFlipperProvider, keypassStatusProvider);
    }

    /**
     * The parameter names differ from the field names: cacheStore pairs with
     * preferencesCacheProvider, tasdkConfig with wrapperConfigProvider and infoManager with
     * managersProvider. Only the position links them.
     */
    public static StatusChecker newInstance(KeypassRewriteManager rewriteManager, KeyPassApi keyPassApi, fr.lorveto.core.repository.status.StatusRepository statusRepository, fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor cacheStore, fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig tasdkConfig, fr.lorveto.shared.android.managers.DeviceInfoManager infoManager, fr.lorveto.shared.featureflipper.FeatureFlipper featureFlipper, fr.lorveto.shared.keypass.status.KeyPassStatusChecker tasdkStatusChecker) {
        return new StatusChecker(rewriteManager, keyPassApi, statusRepository, cacheStore, tasdkConfig, infoManager, featureFlipper, tasdkStatusChecker);
    }

    @Override
    public fr.lorveto.keypass.rewrite.status.StatusChecker get() {
        // Providers are resolved left to right in argument order. If one throws, later providers
        // are not called and no StatusChecker is built. Every successful call creates a new
        // instance.
        return fr.lorveto.keypass.rewrite.status.StatusManagerFactory.newInstance(rewriteProvider.get(), keypassProvider.get(), coreStatusProvider.get(), preferencesCacheProvider.get(), wrapperConfigProvider.get(), managersProvider.get(), featureFlipperProvider.get(), keypassStatusProvider.get());
    }
}
