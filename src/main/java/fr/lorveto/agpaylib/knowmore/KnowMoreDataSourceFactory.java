/*
 * Lets Dagger obtain the know-more DataSource, taking a Unit request and yielding
 * JsonKnowMoreResponse, built by KnowMoreDataProvider from the DataSourceFactory.
 */
package fr.lorveto.agpaylib.knowmore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.agpaylib.knowmore.repository.JsonKnowMoreResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import kotlin.Unit;

public final class KnowMoreDataSourceFactory {
  public static DataSource<Unit, JsonKnowMoreResponse> provideKnowMoreDataSource(KnowMoreDataProvider module,
      DataSourceFactory factory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createDataSource(factory));
  }
}
