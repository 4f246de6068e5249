/*
 * Lets Dagger obtain the subscription-control DataSource, taking a Unit request and yielding
 * JsonSubscriptionControlResponse, by delegating to the SubscriptionControlDataSourceFactory
 * module.
 */
package fr.lorveto.agpaylib.subscriptioncontrol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.subscriptioncontrol.repository.JsonSubscriptionControlResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;

import kotlin.Unit;

public final class SubscriptionControlDataSourceFactory2 {
  public static DataSource<Unit, JsonSubscriptionControlResponse> provideSubscriptionControlDataSource(
      SubscriptionControlDataSourceFactory module, DataSourceFactory dataSourceFactory, boolean isTablet,
      String deviceName, MediaHeaderGenerator mediaHeaderGenerator) {
    // Tablet flag, device name and header generator go to the module unchanged; a null data source
    // from it becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createDataSource(dataSourceFactory, isTablet, deviceName, mediaHeaderGenerator));
  }
}
