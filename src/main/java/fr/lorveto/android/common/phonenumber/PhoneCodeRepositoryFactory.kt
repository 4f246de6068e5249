/*
 * Creates the repository for phone country codes. It builds a data source for the PHONE_CODES
 * endpoint from the given factory and wraps it in PhoneCodeRepository, which is returned as a
 * PhoneNumberRepository.
 */
package fr.lorveto.android.common.phonenumber

import fr.lorveto.bellaren.network.model.bnp.phonenumber.codepays.BnppPhoneCodeData
import fr.lorveto.bellaren.network.repository.bnp.PhoneCodeRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository

class PhoneCodeRepositoryFactory {

    fun createPhoneCodeRepository(factory: DataSourceFactory): PhoneNumberRepository {

        // Unit and BnppPhoneCodeData are passed as type arguments, and the class object is also
        // passed, because the generic type is not available at run time.
        val dataSource = factory.createForEndpoint<Unit, BnppPhoneCodeData>(ServiceEndpoint.PHONE_CODES, BnppPhoneCodeData::class.java)

        return PhoneCodeRepository(dataSource)
    }

}
