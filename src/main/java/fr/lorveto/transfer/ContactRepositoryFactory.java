/*
 * Builds a ContactInfoRepository through ContactsModule.provideContactsRepository() from three
 * inputs: a DataSource<Unit, ContactsResponse>, a cache manager and an error reporter. The single
 * static method keeps no state, and a null result from the module raises a NullPointerException
 * instead of being returned.
 */
package fr.lorveto.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.contact.ContactInfoRepository;
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import kotlin.Unit;

public final class ContactRepositoryFactory {
    public static ContactInfoRepository create(
            ContactsModule contactsModule,
            DataSource<Unit, ContactsResponse> contactsDataSource,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        return Preconditions.checkNotNullFromProvides(contactsModule.provideContactsRepository(contactsDataSource, cacheManager, errorReporter));
    }
}
