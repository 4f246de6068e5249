/*
 * Downloads the certification contract as a PDF and returns it as a file reference.
 * getContractFile resolves the endpoint URI against the base URL of the data source factory's
 * server, runs a GET through the Firebase Performance wrapped OkHttp call, and writes the body to
 * certification.pdf in an attachment folder under the cache directory.
 */
package fr.lorveto.bellaren.network.repository

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class CertificationContractRepository(
    private val client: OkHttpClient,
    private val context: Context,
    private val endPointStore: EndpointResolver,
    private val factory: DataSourceFactory,
) : ContractFileRepository {

    override fun getContractFile(id: String): FileReference {
        // A null URI from the resolver means no endpoint is configured for
        // GET_CERTIFICATION_CONTRACT, so no request is built and the call fails at once.
        val uri = endPointStore.buildEndpointUri(
            ServiceEndpoint.GET_CERTIFICATION_CONTRACT,
            factory.server.buildBaseUrl()
        ) ?: throw SimpleNetworkException("get contract versionning not found")
        val request = Request.Builder().setUri(uri).get().build()

        val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
        // A non-2xx status closes the response before throwing, and the message carries the status
        // code, e.g. "get contract failed: 404".
        if (!response.isSuccessful) {
            response.close()
            throw SimpleNetworkException("get contract failed: ${response.code}")
        }

        val bytes = response.body?.bytes()
        // Every call passes the same folder and the same file name, certification.pdf.
        val attachmentDir = File(context.cacheDir, "attachment")
        val fileWriter = FileStorage(attachmentDir)
        val file = fileWriter.writeFile("certification.pdf", bytes)

        return FileReference("application/pdf", file)
    }
}
