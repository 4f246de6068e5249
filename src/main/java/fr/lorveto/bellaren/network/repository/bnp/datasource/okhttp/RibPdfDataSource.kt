/*
 * Downloads a PDF with a GET request and wraps its bytes in a RibPdfResponse. execute appends the
 * contract id and a site type to serviceUri as query parameters; resolveSiteType fixes the site
 * type for one application name and, for the other, derives it from the session segment. A
 * non-success status is raised as an IOException carrying the body text, so it ends up as
 * NetworkException like other I/O failures.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.rib.pdf.RibPdfResponse
import fr.lorveto.bellaren.network.model.bnp.rib.pdf.RibPdfResponseData
import fr.lorveto.bellaren.network.model.bnp.rib.pdf.data.RibPdf
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.network.helpers.readDocumentPdf
import fr.lorveto.shared.session.SessionStore
import okhttp3.Request
import java.io.IOException
import java.io.InputStream

class RibPdfDataSource(
    @JvmField val applicationName: ApplicationName,
    @JvmField val sessionRepository: SessionStore
) :
    AbstractDataSource<String, RibPdfResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: String): RibPdfResponse {
        val initialUrl = serviceUri.toString()
        val request = Request.Builder()
            .url(buildUrl(initialUrl,param))
            .get()
            .build()

        return runCatching {
            with(client.newCall(request).execute()){
                // Reading body?.string() for the message consumes the body; a 404, for example,
                // becomes a NetworkException wrapping "HTTP 404 from" followed by the service name
                // and body text.
                if (!isSuccessful) throw IOException("HTTP $code from $serviceName: ${body?.string()}")
                (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
            }.let { response ->
                buildResponse(response)
            }

        }.recoverCatching { t ->
            when (t) {
                is IOException -> throw NetworkException(t)
                else -> throw t
            }

        }.getOrThrow()
    }

    fun resolveSiteType(): String {
        return when(applicationName){
            ApplicationName.HELLOBANK -> "hb"
            // The when is used as a value without an else branch, so each ProfileType case must be
            // listed; both BPF variants share "bpf".
            ApplicationName.MESCOMPTES -> when(sessionRepository.segment){
                ProfileType.PART -> "part"
                ProfileType.PRO -> "pro"
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> "bpf"
            }
        }

    }

    fun buildUrl(originalUrl : String,contractId: String) : String {
        // For example, an original URL /rib, contract 42 and a PRO session give
        // /rib?contractId=42&i18nSiteType=pro&i18nLang=fr&i18nVersion=V1.
        return ("$originalUrl?contractId={contractId}&i18nSiteType={siteType}&i18nLang=fr&i18nVersion=V1")
            .replace("{contractId}",contractId)
            .replace("{siteType}",resolveSiteType())
    }

    @Throws(IOException::class)
    fun buildResponse(inputStream: InputStream) : RibPdfResponse {
        return RibPdfResponse().apply {
            data = RibPdfResponseData().apply {
                ribPDF = RibPdf().apply {
                    // The content type is fixed here rather than taken from the response headers.
                    contentType = "application/pdf"
                    documentPDF = inputStream.readDocumentPdf()
                }
            }
        }
    }

    companion object
}
