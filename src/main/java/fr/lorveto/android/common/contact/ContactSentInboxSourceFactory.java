/*
 * Exposes the module's sent-messages data source, keyed by kotlin Unit, producing
 * BmmRecupMsgEnvoyeResponse and built only from the data source factory.
 */
package fr.lorveto.android.common.contact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import kotlin.Unit;

public final class ContactSentInboxSourceFactory {
  public static DataSource<Unit, BmmRecupMsgEnvoyeResponse> provideSentInboxSource(
      ContactRepositoryFactory module, DataSourceFactory dataSource) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createSentMessagesDataSource(dataSource));
  }
}
