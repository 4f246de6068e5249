/*
 * Builds the repository that saves a phone number. The factory's enabled flag decides where the
 * data comes from: a mock data source tied to the save endpoint, or a SaveNumberDataSource
 * prepared by the factory. The cache manager and error reporter are passed straight through to
 * BnppPhoneNumberRepository.
 */
package fr.lorveto.android.common.phonenumber

import fr.lorveto.bellaren.network.model.bnp.phonenumber.enregistrernumero.BnppSaveNumberResponse
import fr.lorveto.bellaren.network.repository.bnp.BnppPhoneNumberRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.SaveNumberDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow

class PhoneNumberRepositoryFactory2 {

    fun createSaveNumberRepository(factory: DataSourceFactory, cacheManager: CacheManager, exceptionLogger: ErrorReporter): PhoneNumberFlow {


        val isDebug = factory.enabled
        val saveNumberDataSource = SaveNumberDataSource()
        val endpoint = ServiceEndpoint.PHONE_NUMBER_SAVE
        // If enabled is true, the factory is not used for the data source, and the mock is built
        // from the endpoint and the BnppSaveNumberResponse class.
        val dataSource = if (isDebug) {
            MockDataSource.forVersion(endpoint, BnppSaveNumberResponse::class.java)
        } else {
            factory.initForEndpoint(saveNumberDataSource, endpoint)
        }

        // Whichever data source was chosen, the caller receives the repository through the
        // PhoneNumberFlow interface.
        return BnppPhoneNumberRepository(dataSource, cacheManager, exceptionLogger)
    }

}
