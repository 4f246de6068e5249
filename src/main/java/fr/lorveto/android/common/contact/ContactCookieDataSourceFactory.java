/*
 * Exposes the module's message detail data source, keyed by String and yielding
 * BmmRecupMsgResponse. It is built from the data source factory and a java.net CookieStore.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.model.bnp.contact.message.BmmRecupMsgResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;

import java.net.CookieStore;

public final class ContactCookieDataSourceFactory {
  public static DataSource<String, BmmRecupMsgResponse> provideCookieDataSource(
      ContactRepositoryFactory module, DataSourceFactory dataSource, CookieStore cookieStore) {
    // Throws NullPointerException if the module returns null, so the result is never null.
    return Preconditions.checkNotNullFromProvides(module.createMessageDetailDataSource(dataSource, cookieStore));
  }
}
