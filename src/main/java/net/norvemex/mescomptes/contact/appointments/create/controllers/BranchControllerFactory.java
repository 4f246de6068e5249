/*
 * Builds BranchController objects for Dagger's Factory contract, each given a DeviceInfoManager
 * and Resources taken from the two providers held since construction.
 */
package net.norvemex.mescomptes.contact.appointments.create.controllers;

import android.content.res.Resources;
import dagger.internal.Factory;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import javax.inject.Provider;

public final class BranchControllerFactory implements Factory<BranchController> {
  /**
   * Holding providers rather than values means each get call fetches its dependencies at that
   * moment.
   */
  private final Provider<DeviceInfoManager> deviceInfoManagerProvider;
  private final Provider<Resources> resourcesProvider;

  public BranchControllerFactory(Provider<DeviceInfoManager> deviceInfoManagerProvider, Provider<Resources> resourcesProvider) {
    this.deviceInfoManagerProvider = deviceInfoManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Lets callers that already hold both dependencies skip the providers.
   */
  public static BranchController newBranchController(DeviceInfoManager deviceInfoManager, Resources resources) {
    return new BranchController(deviceInfoManager, resources);
  }

  public BranchController get() {
    return new BranchController(deviceInfoManagerProvider.get(), resourcesProvider.get());
  }
}
