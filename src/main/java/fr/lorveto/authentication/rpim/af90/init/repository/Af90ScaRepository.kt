/*
 * Loads an sca through the data source and copies its JSON fields into an Af90ScaEntity wrapped in
 * Af90ScaResult.Success. The sca type string is converted to the ScaType enum. An unrecognised
 * value throws DataSource.NetworkException, which fetchSca catches like a transport error, so it
 * ends as Failure. The other fields are copied without change, including errorCode and
 * errorMessage, so an error carried in the body still yields Success.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

import fr.lorveto.authentication.rpim.af90.init.domain.Af90ScaDetails
import fr.lorveto.authentication.rpim.af90.init.domain.Af90ScaEntity
import fr.lorveto.authentication.rpim.af90.init.domain.ScaType
import fr.lorveto.authentication.rpim.af90.init.domain.Af90ScaTransactionDetails
import fr.lorveto.shared.android.network.datasource.DataSource

class Af90ScaRepository(private val scaDataSource: DataSource<String, JsonAf90ScaResponse>) {

    /**
     * mapSca runs inside the try, so a bad scaType reaches the same NetworkException catch as a
     * failed call.
     */
    fun fetchSca(scaId: String): Af90ScaResult {
        return try {
            val response = scaDataSource.execute(param = scaId)
            val sca: Af90ScaEntity = mapSca(response)
            Af90ScaResult.Success(sca)
        } catch (e: DataSource.NetworkException) {
            Af90ScaResult.Failure
        }
    }

    private fun mapSca(json: JsonAf90ScaResponse): Af90ScaEntity {
        val errorCode = json.errorCode
        val errorMessage = json.errorMessage
        val transactionType = json.transactionType
        val createDate = json.createDate
        val userType = json.userType
        // The nested transaction object is rebuilt field by field into the domain type.
        val transactionDetails = Af90ScaTransactionDetails(
            operationDate = json.transactionDetails.operationDate,
            clientId = json.transactionDetails.clientId,
            clientName = json.transactionDetails.clientName
        )
        // The match is exact and case-sensitive: "SMS-CODE" gives SMS_CODE, "DIGITAL-KEY" gives
        // DIGITAL_KEY, and "sms-code" throws.
        val scaDetails = Af90ScaDetails(
            scaType = when (json.scaDetails.scaType) {
                "SMS-CODE" -> ScaType.SMS_CODE
                "DIGITAL-KEY" -> ScaType.DIGITAL_KEY
                else -> throw DataSource.NetworkException("Deserialization failed: invalid scaType=${json.scaDetails.scaType}")
            },
            scaContext = json.scaDetails.scaContext,
            scaStatus = json.scaDetails.scaStatus
        )
        return Af90ScaEntity(
            errorCode = errorCode,
            errorMessage = errorMessage,
            transactionType = transactionType,
            createDate = createDate,
            userType = userType,
            transactionDetails = transactionDetails,
            scaDetails = scaDetails
        )
    }
}
