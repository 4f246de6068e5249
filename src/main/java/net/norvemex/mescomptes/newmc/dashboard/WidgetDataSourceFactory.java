/*
 * Supplies the encrypted file storage for dashboard widget lists keyed by string, by delegating to
 * DashboardRepositoryModule.createConfigurationDataSource. It works either as a Factory, resolving
 * context, crypto and object mapper providers on each get(), or through the static
 * provideWidgetDataSource. DashboardComponentFactory calls the static method with values it
 * already holds.
 */
package net.norvemex.mescomptes.newmc.dashboard;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

import fr.lorveto.dashboard.widget.repository.DashboardWidget;
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage;

import java.util.List;
import java.util.Map;

public final class WidgetDataSourceFactory implements Factory<EncryptedFileStorage<Map<String, List<DashboardWidget>>>> {
  public final DashboardRepositoryModule instance;
  public final Provider<Context> contextProvider;
  public final Provider<com.facebook.crypto.Crypto> cryptoConfigProvider;
  public final Provider<ObjectMapper> objectMapperProvider;

  public WidgetDataSourceFactory(DashboardRepositoryModule instance, Provider<Context> contextProvider, Provider<com.facebook.crypto.Crypto> cryptoConfigProvider, Provider<ObjectMapper> objectMapperProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.cryptoConfigProvider = cryptoConfigProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public EncryptedFileStorage<Map<String, List<DashboardWidget>>> get() {
    // Providers are resolved in argument order, context first, on every call; nothing is stored
    // between calls.
    return provideWidgetDataSource(instance, contextProvider.get(), cryptoConfigProvider.get(), objectMapperProvider.get());
  }

  public static WidgetDataSourceFactory create(DashboardRepositoryModule instance, Provider<Context> contextProvider, Provider<com.facebook.crypto.Crypto> cryptoConfigProvider, Provider<ObjectMapper> objectMapperProvider) {
    return new WidgetDataSourceFactory(instance, contextProvider, cryptoConfigProvider, objectMapperProvider);
  }

  public static EncryptedFileStorage<Map<String, List<DashboardWidget>>> provideWidgetDataSource(DashboardRepositoryModule instance, Context context, com.facebook.crypto.Crypto cryptoConfig, ObjectMapper objectMapper) {
    // Throws NullPointerException if the module returns null storage, so a caller of this method
    // never receives null.
    return checkNotNullFromProvides(instance.createConfigurationDataSource(context, cryptoConfig, objectMapper));
  }

}
