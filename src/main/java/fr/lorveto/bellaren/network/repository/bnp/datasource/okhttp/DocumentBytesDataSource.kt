/*
 * Downloads a document as raw bytes with a GET whose query string carries the document's
 * identifiers, attributes, consulted flag, formatted date and the caller's idKpi. Before the call,
 * cookies named axes for the request host are removed from the shared cookieStore. A
 * non-successful status closes the response and raises an IOException, which the catch wraps in
 * NetworkException like any other I/O failure. A missing body raises BnppEmptyResponseException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.document.DocumentPdfConfiguration
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.net.CookieStore
import java.net.URI
import java.util.Locale
import okhttp3.Request
import org.threeten.bp.format.DateTimeFormatter

class DocumentBytesDataSource(
    private val cookieStore: CookieStore
) : AbstractDataSource<DocumentPdfConfiguration, ByteArray>() {

    override fun execute(param: DocumentPdfConfiguration): ByteArray {
        val document = param.document
        val documentAttributes = document.defaultAttributes

        // Attribute values come through a safe call on defaultAttributes and can be null, so they
        // go through addOptionalQueryParameter. The date is formatted as two-digit day, two-digit
        // month and four-digit year joined by slashes. It is added as already encoded, so OkHttp
        // keeps the slashes literal instead of percent-encoding them.
        val request = Request.Builder()
            .url(
                buildBaseUrl()
                    .addOptionalQueryParameter("ibanCrypte", documentAttributes?.ibanCrypted)
                    .addQueryParameter("idDocument", document.id)
                    .addOptionalQueryParameter("typeCpt", documentAttributes?.accountType)
                    .addOptionalQueryParameter("typeDoc", documentAttributes?.documentType)
                    .addQueryParameter("typeFamille", document.familyType)
                    .addOptionalQueryParameter("familleDoc", documentAttributes?.documentFamily)
                    .addQueryParameter("consulted", document.consulted.toString())
                    .addQueryParameter("idLocalisation", document.idLocation)
                    .addQueryParameter("viDocDocument", document.viDoc)
                    .addEncodedQueryParameter(
                        "dateDocument",
                        document.date.format(
                            DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
                        )
                    )
                    .addOptionalQueryParameter("ikpiPersonne", param.idKpi)
                    .build()
            )
            .get()
            .build()

        removeAxesCookie(request.url.host)

        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            // The response is closed here because its body will never be read. The IOException
            // thrown next is caught below and wrapped the same way as a transport failure.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Unexpected HTTP status " + response.code)
            }
            val body = response.body
                ?: throw BnppEmptyResponseException(serviceName)
            // bytes() loads the whole body into memory and closes it.
            return body.bytes()
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

    /**
     * Matches on the exact cookie name and on the domain ignoring case. filter builds a separate
     * list, so removing from the store inside forEach does not alter the list being walked.
     */
    private fun removeAxesCookie(domain: String) {
        cookieStore.cookies
            .filter { it.name == "axes" && it.domain.equals(domain, ignoreCase = true) }
            .forEach { cookieStore.remove(URI.create("/"), it) }
    }

}
