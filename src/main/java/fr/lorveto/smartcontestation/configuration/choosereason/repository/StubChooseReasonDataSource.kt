/*
 * Returns a fixed, in-memory choose-reason response and ignores the request, so the flow can run
 * without a network call. The response is one Success holding a single wrong-amount reason. Its
 * level strings "facultatif" and "obligatoire" are values ContestationReasonMapper accepts, so
 * mapping this stub does not throw.
 */
package fr.lorveto.smartcontestation.configuration.choosereason.repository

import fr.lorveto.smartcontestation.configuration.choosereason.repository.SmartContestationChooseReasonRequest as ChooseReasonRequest

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse.Success.ContestationReason
import fr.lorveto.smartcontestation.configuration.choosereason.repository.JsonSmartContestationChooseReasonResponse.Success.ContestationReasonDocument

import java.io.IOException

class StubChooseReasonDataSource :
    AbstractDataSource<ChooseReasonRequest, JsonSmartContestationChooseReasonResponse>() {
    /**
     * param is unused: every call returns an equal Success whatever the operation type, card-lost
     * flag or operation count.
     */
    override fun execute(param: ChooseReasonRequest): JsonSmartContestationChooseReasonResponse {
        try {
            // The reason lists two documents that share one docType but differ in fileType, and it
            // sets topCardCancelled to false and topMentionRecognizedAmount to true.
            return JsonSmartContestationChooseReasonResponse.Success(
                listOf(
                    ContestationReason(
                        code = "M011",
                        label = "Montant erroné",
                        disclaimerText = "En cochant cette case, je reconnais avoir effectué le paiement indiqué ci-dessus mais le montant débité est erroné.",
                        topCardCancelled = false,
                        topMentionFactDescription = "facultatif",
                        topMentionRecognizedAmount = true,
                        exigenceAttachement = "obligatoire",
                        associatedDocuments = listOf(
                            ContestationReasonDocument("20019256", "Ticket"),
                            ContestationReasonDocument("20019256", "Facturette"),
                        ),
                        description = "Le montant débité sur mon compte ne correspond pas au montant attendu"
                    )
                )
            )
        } catch (e: IOException) {
            // Wraps the exception in NetworkException, the same exception type the API data source
            // throws on I/O errors.
            e.printStackTrace()
            throw NetworkException(e)
        }
    }
}
