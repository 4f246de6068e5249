package net.norvemex.mescomptes.newmc.dashboard;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import fr.lorveto.dashboard.widget.repository.DashboardWidget;
import fr.lorveto.shared.android.network.datasource.EncryptedFileStorage;

import java.util.List;
import java.util.Map;

public final class WidgetDataSourceFactory implements Factory<EncryptedFileStorage<Map<String, List<DashboardWidget>>>> {
  /**
   * Delegates to the module and throws if it returns null, so callers always get a storage
   * instance or an exception.
   */
  public static EncryptedFileStorage<Map<String, List<DashboardWidget>>> provideWidgetDataSource(DashboardRepositoryModule instance, Context context, com.facebook.crypto.b cryptoConfig, ObjectMapper objectMapper) {
    return checkNotNullFromProvides(instance.createConfigurationDataSource(context, cryptoConfig, objectMapper));
  }

}
