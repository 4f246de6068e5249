/*
 * Dagger factory whose product is a UserChangeListener built by
 * LoginModule.provideAnalyticsManager from seven dependencies. These are the Android Context, the
 * analytics tracker, the status checker, the device info, batch and consent managers, and the
 * fingerprint wrapper. get() resolves each one from its provider and delegates to the static
 * method, which throws on a null result.
 */
package fr.lorveto.android.common.authentication.login;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.batch.BatchManager;
import fr.lorveto.keypass.rewrite.status.StatusChecker;
import fr.lorveto.onetrust.ConsentManager;
import fr.lorveto.profile.fingerprint.FingerprintWrapper;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.UserChangeListener;
import javax.inject.Provider;

public final class LoginEntityFactory implements Factory<UserChangeListener> {
  public final LoginModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsTracker2> analyticsTrackerProvider;

  public final Provider<StatusChecker> statusCheckerProvider;

  public final Provider<DeviceInfoManager> deviceInfoManagerProvider;

  public final Provider<BatchManager> batchManagerProvider;

  public final Provider<ConsentManager> consentManagerProvider;

  public final Provider<FingerprintWrapper> fingerprintWrapperProvider;

  /**
   * Only stores the providers; none is called, and so no dependency is created, until get().
   */
  public LoginEntityFactory(LoginModule module, Provider<Context> contextProvider,
      Provider<AnalyticsTracker2> analyticsTrackerProvider, Provider<StatusChecker> statusCheckerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<BatchManager> batchManagerProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<FingerprintWrapper> fingerprintWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.statusCheckerProvider = statusCheckerProvider;
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.batchManagerProvider = batchManagerProvider;
    this.consentManagerProvider = consentManagerProvider;
    this.fingerprintWrapperProvider = fingerprintWrapperProvider;
  }

  /**
   * Same as the constructor, with the same argument order, exposed as a static creator.
   */
  public static LoginEntityFactory create(LoginModule module, Provider<Context> contextProvider,
      Provider<AnalyticsTracker2> analyticsTrackerProvider, Provider<StatusChecker> statusCheckerProvider,
      Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<BatchManager> batchManagerProvider,
      Provider<ConsentManager> consentManagerProvider,
      Provider<FingerprintWrapper> fingerprintWrapperProvider) {
    return new LoginEntityFactory(module, contextProvider, analyticsTrackerProvider, statusCheckerProvider, deviceInfoManagerProvider, batchManagerProvider, consentManagerProvider, fingerprintWrapperProvider);
  }

  /**
   * Callers that already hold instances can use this directly. The argument order matches the
   * module method, which receives the seven values positionally.
   */
  public static UserChangeListener provideAnalyticsManager(LoginModule instance, Context context,
      AnalyticsTracker2 analyticsTracker2, StatusChecker statusChecker,
      DeviceInfoManager deviceInfoManager, BatchManager batchManager,
      ConsentManager consentManager, FingerprintWrapper fingerprintWrapper) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsManager(context, analyticsTracker2, statusChecker, deviceInfoManager, batchManager, consentManager, fingerprintWrapper));
  }

  @Override
  public UserChangeListener get() {
    // The providers are resolved in the order written, Context first, on every call, and no
    // listener is cached.
    return provideAnalyticsManager(module, contextProvider.get(), analyticsTrackerProvider.get(), statusCheckerProvider.get(), deviceInfoManagerProvider.get(), batchManagerProvider.get(), consentManagerProvider.get(), fingerprintWrapperProvider.get());
  }
}
