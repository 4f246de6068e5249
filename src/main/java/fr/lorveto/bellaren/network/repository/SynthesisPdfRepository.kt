/*
 * Downloads a contract synthesis PDF and stores it as synthesis.pdf in the attachment folder of
 * the cache directory. The GET_CONTRACT endpoint is resolved first and throws if missing, even
 * when factory.enabled then picks a fixed document address instead. Otherwise the contract id and
 * the consult call-source value are added as query parameters. A non-success status closes the
 * response and throws SimpleNetworkException.
 */
package fr.lorveto.bellaren.network.repository

import android.content.Context
import android.net.Uri
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.SynthesisRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

internal class SynthesisPdfRepository(
    private val client: OkHttpClient,
    private val context: Context,
    private val endPointStore: EndpointResolver,
    private val factory: DataSourceFactory
) : SynthesisRepository {
    override fun getSynthesisFile(id: String): FileReference {
        val serviceUri = endPointStore.buildEndpointUri(ServiceEndpoint.GET_CONTRACT, factory.server.buildBaseUrl()) ?: throw SimpleNetworkException("get contract versionning not found")
        // When factory.enabled is true, the id is ignored.
        val uri = if (factory.enabled) {
            Uri.parse("https://docs.example/rsc/contrib/document/bourse/Notice-certif_warrant.pdf")
        } else {
            serviceUri.buildUpon()
                .appendQueryParameter("idGcc", id)
                .appendQueryParameter("srcAppel", "consult")
                .build()
        }
        val request = Request.Builder().setUri(uri).get().build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw SimpleNetworkException("get synthesis failed with status ${response.code}")
        }
        // A missing body gives null, which is passed to writeFile unchanged.
        val bytes = response.body?.bytes()
        val file = FileStorage(File(context.cacheDir, "attachment")).writeFile("synthesis.pdf", bytes)
        return FileReference(contentType = "application/pdf", file = file)
    }
}
