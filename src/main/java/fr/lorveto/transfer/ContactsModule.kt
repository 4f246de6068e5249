/*
 * Wires the contacts feature for the advisor info endpoint. A data source returning
 * ContactsResponse goes into provideContactsRepository, which adds the cache manager and error
 * reporter. That repository and the session store then go into provideContactsInteractor, so the
 * three methods are resolved in that order.
 */
package fr.lorveto.transfer

import fr.lorveto.core.interactors.contact.ContactInteractor
import fr.lorveto.core.repository.contact.ContactInfoRepository
import fr.lorveto.bellaren.network.model.bnp.contact.contacts.ContactsResponse
import fr.lorveto.bellaren.network.repository.bnp.ContactRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.ContactsSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

/**
 * Module for providing contacts data sources, interactors and repositories
 */
class ContactsModule {

    fun provideContactsDataSource(factory: DataSourceFactory):
            DataSource<Unit, ContactsResponse> {
        val mockEnabled = factory.enabled
        // the remote source is created in both cases
        val source = ContactsSource()
        // When factory.enabled is true the result is a mock source for ADVISOR_INFO that yields
        // ContactsResponse; otherwise the factory binds ContactsSource to that same endpoint.
        return if (mockEnabled) {
            MockDataSource.forVersion(ServiceEndpoint.ADVISOR_INFO, ContactsResponse::class.java)
        } else {
            factory.initForEndpoint(source, ServiceEndpoint.ADVISOR_INFO)
        }
    }

    fun provideContactsInteractor(sessionRepository: SessionStore,
                                  contactsRepository: ContactInfoRepository): ContactInteractor =
            ContactInteractor(sessionRepository, contactsRepository)

    /**
     * Each call builds a new ContactRepositoryImpl, because the module keeps no state of its own.
     */
    fun provideContactsRepository(dataSource: DataSource<Unit, ContactsResponse>,
                                  cacheManager: CacheManager,
                                  exceptionLogger: ErrorReporter): ContactInfoRepository =
            ContactRepositoryImpl(dataSource, cacheManager, exceptionLogger)

}
