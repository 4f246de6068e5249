/*
 * Wraps another data source that yields a Success directly and copies its four fields into a new
 * Success. The copy is returned as the sealed response type, so this class has the same signature
 * as the API source.
 */
package fr.lorveto.smartcontestation.configuration.followup.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException

@Suppress("BlockingMethodInNonBlockingContext")
class ContactsFileDataSource(
    private val fileDataSource: DataSource<Unit, JsonSmartContestationContactsResponse.Success>,
) : AbstractDataSource<Unit, JsonSmartContestationContactsResponse>() {

    override fun execute(param: Unit): JsonSmartContestationContactsResponse {
        return try {
            fileDataSource.execute(param).let {
                JsonSmartContestationContactsResponse.Success(
                    mailId = it.mailId,
                    maskedMail = it.maskedMail,
                    phoneNumberId = it.phoneNumberId,
                    maskedPhoneNumber = it.maskedPhoneNumber,
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // I/O failures from the wrapped source become the same network exception that the API
            // source throws.
            throw DataSource.NetworkException(e)
        }
    }
}
