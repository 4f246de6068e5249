/*
 * Downloads a signed contract PDF and stores it locally. fetchContractBytes resolves the
 * GET_CONTRACT endpoint against the server base URL and adds the contract id, a fixed call-source
 * value and the device text as query parameters. It returns the raw bytes. getSignedFile writes
 * those bytes to contrat.pdf and wraps the file as a PDF FileReference.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.SignedContractRepository
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

internal class ContractPdfRepository(
    private val client: OkHttpClient,
    private val endPointStore: EndpointResolver,
    private val factory: DataSourceFactory,
    private val fileWriter: FileStorage,
    private val deviceIdentifier: StringProvider
) : SignedContractRepository {
    /**
     * Returns null when the response has no body; an error status throws SimpleNetworkException.
     */
    @Throws(SimpleNetworkException::class, IOException::class)
    fun fetchContractBytes(id: String): ByteArray? {
        // The endpoint resolver giving no URI for GET_CONTRACT aborts the fetch before any request
        // is made.
        val serviceUri = endPointStore.buildEndpointUri(ServiceEndpoint.GET_CONTRACT, factory.server.buildBaseUrl()) ?: throw SimpleNetworkException("get contract versionning not found")
        val uri = serviceUri.buildUpon()
            .appendQueryParameter("idGcc", id)
            .appendQueryParameter("srcAppel", "afficher")
            .appendQueryParameter("calling-canal", deviceIdentifier.getText())
            .build()

        val request = Request.Builder().setUri(uri).get().build()
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            // The failed response is closed before throwing so its connection is released;
            // response.code can still be read afterwards.
            response.close()
            throw SimpleNetworkException("get contract failed: ${response.code}")
        }
        // bytes() reads the whole body into memory.
        return response.body?.bytes()
    }

    override fun getSignedFile(id: String): FileReference {
        try {
            // An IOException from either the fetch or the file write is replaced by a
            // SimpleNetworkException with no message.
            val bytes = fetchContractBytes(id)
            // A null result from fetchContractBytes is passed to writeFile as it is.
            val file = fileWriter.writeFile("contrat.pdf", bytes)
            return FileReference(contentType = "application/pdf", file = file)
        } catch (e: IOException) {
            throw SimpleNetworkException()
        }
    }

    companion object
}
