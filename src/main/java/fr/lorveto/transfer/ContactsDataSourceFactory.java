/*
 * Creates the DataSource<Unit, ContactsResponse> that ContactRepositoryFactory.create() takes, by
 * handing a DataSourceFactory to ContactsModule.provideContactsDataSource(). The method is static,
 * keeps no state, and throws NullPointerException on a null result.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import kotlin.Unit;

public final class ContactsDataSourceFactory {
    public static DataSource<Unit, ContactsResponse> create(
            ContactsModule contactsModule, DataSourceFactory dataSourceFactory
    ) {
        return Preconditions.checkNotNullFromProvides(contactsModule.provideContactsDataSource(dataSourceFactory));
    }
}
