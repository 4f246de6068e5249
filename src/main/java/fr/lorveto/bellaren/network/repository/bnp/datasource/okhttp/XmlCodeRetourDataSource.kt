/*
 * Posts an XML string as the form field "xml" and turns the XML answer into a
 * DefaultServiceResponse that holds its return code. The call runs through
 * FirebasePerfOkHttpClient. The code is cut out of the raw text by splitting on the tags, without
 * XML parsing; for example, "<r><code_retour>42</code_retour></r>" yields "42".
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException

internal class XmlCodeRetourDataSource : AbstractDataSource<String, DefaultServiceResponse>() {

    override fun execute(param: String):DefaultServiceResponse {
        val formBody: FormBody = FormBody.Builder()
            .add("xml", param)
            .build()
        val request = with(Request.Builder()) {
            setUri(serviceUri)
                .post(formBody)
                .build()
        }
        try {
            // Here the body is read as text directly, with no checkResponse call and no global
            // error handling.
            val body = FirebasePerfOkHttpClient.execute(client.newCall(request)).body ?: throw BnppEmptyResponseException(serviceName)
            // The return code is read between the <code_retour> tags of the XML answer
            val codeRetour: String = body.string()
                .split("<code_retour>").getOrNull(1)
                ?.split("</code_retour>")?.get(0)
                ?: throw IOException("No code_retour in response of $serviceName")
            return DefaultServiceResponse().apply {
                // A code of "200" is stored as "0". Any other text, for example "500", is stored
                // unchanged.
                setCodeRetour(if (codeRetour == "200") "0" else codeRetour)
            }
        } catch (exception: IOException) {
            // Both the missing-tag IOException and socket timeouts end here as NetworkException,
            // since SocketTimeoutException is an IOException.
            throw DataSource.NetworkException(exception)
        }
    }

    companion object
}
