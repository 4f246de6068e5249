/*
 * Downloads a PDF document as raw bytes with a GET whose query parameters come from the document
 * and its optional bpfAttributes. Before the call, every "axes" cookie for the request host is
 * removed from the injected CookieStore; then the call runs and the whole body is returned as a
 * byte array. A non-2xx status closes the response and, like any other I/O failure, surfaces as
 * DataSource.NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.HttpUrl
import okhttp3.Request
import java.io.IOException
import java.net.CookieStore
import java.net.URI

internal class DocumentDataSource(
    private val cookieStore: CookieStore
) : AbstractDataSource<DocumentPdfConfiguration, ByteArray>() {

    private companion object {
        private const val QUERY_PARAM_IBAN_CRYPTE = "ibanCrypte"
        private const val QUERY_PARAM_ID_DOCUMENT = "idDocument"
        private const val QUERY_PARAM_ID_LOCALISATION = "idLocalisation"
        private const val QUERY_PARAM_VID_DOC_DOCUMENT = "viDocDocument"
        private const val QUERY_PARAM_NUM_CLIENT = "numClient"
        private const val QUERY_PARAM_HEURE_DOCUMENT = "heureDocument"
        private const val QUERY_PARAM_TYPE_REPORT = "typeReport"
    }

    /**
     * OkHttp writes a null value as the bare name; orEmpty makes it "name=" instead, e.g. a null
     * hour gives heureDocument= in the query.
     */
    private fun HttpUrl.Builder.appendQueryParameter(
        name: String,
        value: String?
    ): HttpUrl.Builder = addQueryParameter(name, value.orEmpty())

    /**
     * Removes the previous "axes" cookie of the given domain from the cookie store.
     */
    private fun clearCookie(domain: String) {
        // Cookies are selected by name "axes" and by domain, both compared ignoring case; each
        // match is then removed with this root URI.
        val uri = URI.create("/")
        cookieStore.cookies
            .filter { it.name.equals("axes", true) && it.domain.equals(domain, true) }
            .forEach { cookieStore.remove(uri, it) }
    }

    override fun execute(param: DocumentPdfConfiguration): ByteArray {
        val pdfDocument = param.document
        val bpfAttributes = pdfDocument.bpfAttributes
        // ibanCrypte is always sent empty; id, location and viDoc go through addQueryParameter
        // directly, while the three bpfAttributes values use appendQueryParameter because
        // bpfAttributes may be null.
        val httpRequest = buildBaseUrl()
            .addQueryParameter(QUERY_PARAM_IBAN_CRYPTE, "")
            .addQueryParameter(QUERY_PARAM_ID_DOCUMENT, pdfDocument.id)
            .addQueryParameter(QUERY_PARAM_ID_LOCALISATION, pdfDocument.idLocation)
            .addQueryParameter(QUERY_PARAM_VID_DOC_DOCUMENT, pdfDocument.viDoc)
            .appendQueryParameter(QUERY_PARAM_NUM_CLIENT, bpfAttributes?.numClient)
            .appendQueryParameter(QUERY_PARAM_HEURE_DOCUMENT, bpfAttributes?.hour)
            .appendQueryParameter(QUERY_PARAM_TYPE_REPORT, bpfAttributes?.reportType)
            .build()
            .let { url -> Request.Builder().url(url) }
            .get()
            .build()
        // Keyed on the host of the built URL and done before the call, so this store holds no
        // "axes" cookie for that host when the request starts.
        clearCookie(httpRequest.url.host)
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(httpRequest))
            // Closing first releases the connection; the IOException is caught below and wrapped,
            // so a 404 surfaces as NetworkException with message "HTTP 404".
            if (!response.isSuccessful) {
                response.close()
                throw IOException("HTTP ${response.code}")
            }
            val documentBytes =
                response.body
                    ?: throw BnppEmptyResponseException(serviceName)
            // bytes() reads the whole body into memory and closes it.
            return documentBytes.bytes()
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
