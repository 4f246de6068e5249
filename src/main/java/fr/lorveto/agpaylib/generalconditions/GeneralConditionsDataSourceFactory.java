/*
 * Lets Dagger obtain the general-conditions DataSource, which sends a JsonGeneralConditionRequest
 * and expects no response body (Unit), by delegating to GeneralConditionsDataSourceProvider.
 */
package fr.lorveto.agpaylib.generalconditions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

import kotlin.Unit;

public final class GeneralConditionsDataSourceFactory {
  public static DataSource<JsonGeneralConditionRequest, Unit> provideGeneralConditionsDataSource(
      GeneralConditionsDataSourceProvider module, DataSourceFactory factory, boolean isTablet,
      String deviceName, MediaHeaderGenerator mediaHeaderGenerator) {
    // The tablet flag, device name and header generator pass straight through to the module; a
    // null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createDataSource(factory, isTablet, deviceName, mediaHeaderGenerator));
  }
}
