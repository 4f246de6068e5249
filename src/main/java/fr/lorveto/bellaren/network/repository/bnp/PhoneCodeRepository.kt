/*
 * Reads the country phone codes straight from the data source on every call, with no repository
 * base or cache in between. Each entry's country label and dialling code become one PhoneCode.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.phonenumber.codepays.BnppPhoneCodeData
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository

class PhoneCodeRepository(
    val dataSource: DataSource<Unit, BnppPhoneCodeData>): PhoneNumberRepository {

    override fun getPhoneNumbers(): List<PhoneCode> {
        return dataSource.execute(Unit).indicatifs.map { phoneCode ->
            PhoneCode(phoneCode.libellePays, phoneCode.indicatifTelephonique)
        }
    }
}
