/*
 * Factory that produces the list of DeviceInformation entries from
 * CommonModule.provideDeviceInfos. get resolves a Context, a String, an Integer and a
 * DeviceInfoManager from its providers and forwards them to the static provideEntityList, whose
 * parameter names treat the string as a protocol and the integer as a network port.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.DeviceInformation;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EntityListFactory implements Factory<List<DeviceInformation>> {
  public final CommonModule module;

  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public final Provider<Integer> intProvider;

  public final Provider<DeviceInfoManager> managerProvider;

  public EntityListFactory(CommonModule module, Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Integer> intProvider, Provider<DeviceInfoManager> managerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public List<DeviceInformation> get() {
    // intProvider.get() returns an Integer that is unboxed into the int parameter, so a null from
    // that provider throws NullPointerException here, before the module is called.
    return provideEntityList(module, contextProvider.get(), stringProvider.get(), intProvider.get(), managerProvider.get());
  }

  public static EntityListFactory create(CommonModule module, Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Integer> intProvider, Provider<DeviceInfoManager> managerProvider) {
    return new EntityListFactory(module, contextProvider, stringProvider, intProvider, managerProvider);
  }

  public static List<DeviceInformation> provideEntityList(CommonModule instance, Context context, String protocol, int networkPort, DeviceInfoManager deviceManager) {
    // Only the list reference is checked for null; an empty list or the entries inside it pass
    // through unchecked.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfos(context, protocol, networkPort, deviceManager));
  }
}
