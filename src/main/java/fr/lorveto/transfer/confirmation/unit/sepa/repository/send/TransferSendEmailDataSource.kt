/*
 * Posts an XML string to the service URI as a form field and turns the XML reply into a
 * TransferSendEmailResponse that carries only its return code. execute builds the form body and
 * sends it with the inherited client, then reads the body as text and cuts the code out of the
 * reply. Any IOException on the way is rethrown as DataSource.NetworkException.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.repository.send

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

class TransferSendEmailDataSource : AbstractDataSource<String, TransferSendEmailResponse>() {

    companion object {}

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): TransferSendEmailResponse {
        // The whole param string goes into one form field named "xml", which FormBody URL-encodes.
        val requestBody = FormBody
            .Builder()
            .add(
                name = "xml",
                value = param
            )
            .build()

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(requestBody)
            .build()

        try {
            // The code is the text between the first <code_retour> and the next </code_retour>;
            // for example, a reply holding <code_retour>500</code_retour> gives "500". A reply
            // without the opening tag throws IOException, which the catch below turns into
            // NetworkException.
            val response = client
                .newCall(request)
                .execute()
                .body
                .let { it ?: throw BnppEmptyResponseException(className) }
                .string()

            // A "200" return code is reported as success ("0").
            val responseCode = response
                .split("<code_retour>").getOrNull(1)
                ?.split("</code_retour>")?.get(0)
                ?.let { if (it == "200") "0" else it }
                ?: throw IOException("No code_retour in response of $className")

            return TransferSendEmailResponse().apply {
                setCodeRetour(responseCode)
            }

        } catch (ex: IOException) {
            // Transport failures from execute() and the missing-tag IOException both end up here.
            throw DataSource.NetworkException(ex)
        }
    }
}
