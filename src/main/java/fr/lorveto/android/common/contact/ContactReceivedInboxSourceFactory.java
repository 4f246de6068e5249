/*
 * Provides the module's received-messages data source, built only from the data source factory and
 * yielding BmmRecupMsgRecuResponse. Its key type is kotlin Unit, so a lookup carries no input
 * beyond the call itself.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import kotlin.Unit;

public final class ContactReceivedInboxSourceFactory {
  public static DataSource<Unit, BmmRecupMsgRecuResponse> provideReceivedInboxSource(
      ContactRepositoryFactory module, DataSourceFactory dataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createReceivedMessagesDataSource(dataSource));
  }
}
