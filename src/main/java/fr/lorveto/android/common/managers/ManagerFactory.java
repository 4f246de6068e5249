/*
 * Builds an AppVersionProvider around a DeviceInfoManager taken from the injected provider. Each
 * get call asks the provider again and constructs a new AppVersionProvider, so nothing is cached
 * in this factory.
 */
package fr.lorveto.android.common.managers;

import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class ManagerFactory implements dagger.internal.Factory<AppVersionProvider> {
  public final javax.inject.Provider<DeviceInfoManager> managerProvider;

  public ManagerFactory(javax.inject.Provider<DeviceInfoManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public AppVersionProvider get() {
    return newInstance(managerProvider.get());
  }

  public static ManagerFactory create(javax.inject.Provider<DeviceInfoManager> managerProvider) {
    return new ManagerFactory(managerProvider);
  }

  /**
   * Static path for callers that already hold a manager and need no provider.
   */
  public static AppVersionProvider newInstance(DeviceInfoManager manager) {
    return new AppVersionProvider(manager);
  }
}
