/*
 * Downloads a contract PDF for an id, stores it through FileStorage, and can copy the stored file
 * into the public Downloads folder. getContractFile fetches the bytes over OkHttp, writes them as
 * contract.pdf and keeps the resulting FileReference in a field. deleteFile reads that field, so
 * it only works after a successful getContractFile. IOExceptions on both paths are rethrown as
 * SimpleNetworkException.
 */
package fr.lorveto.bellaren.network.repository

import android.net.Uri
import android.os.Environment
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractRepository as ContractRepository2
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.StringProvider
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.persistence.FileStorage
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.SimpleNetworkException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

class ContractRepository(private val client: OkHttpClient,
                         private val endPointStore: EndpointResolver,
                         private val factory: DataSourceFactory,
                         private val initRepository: ContractRepository2,
                         private val fileWriter: FileStorage,
                         private val devideIdentifier: StringProvider
) : ContractFileRepository2 {

    /**
     * Set only by getContractFile and read by deleteFile; it holds the most recent download,
     * whatever id that download was for.
     */
    private lateinit var fileReference: FileReference

    private fun fetchContractBytes(id: String): ByteArray? {
        // Runs before the endpoint lookup, so any exception it throws stops the download; its
        // return value is not kept.
        initRepository.getContract(id)
        val url = endPointStore.buildEndpointUri(ServiceEndpoint.GET_CONTRACT, factory.server.buildBaseUrl())
                ?: throw SimpleNetworkException("get contract versionning not found")
        // When the factory is enabled, a fixed PDF address is used and the id is not sent,
        // although the endpoint lookup above must still succeed.
        val uri = if (factory.enabled) {
            Uri.parse("https://www.itm.lu/files/live/sites/Itm/files/formulaires/contrats/02.pdf")
        } else {
            url.buildUpon()
                    .appendQueryParameter("idGcc", id)
                    .appendQueryParameter("calling-canal", devideIdentifier.getText())
                    .appendQueryParameter("srcAppel", "initialize")
                    .build()
        }
        val request = Request.Builder()
                .setUri(uri)
                .get()
                .build()
        val response = client.newCall(request)
                .execute()
        // A non-2xx status closes the response and throws with its code; for example, 404 gives
        // "get contract failed: 404".
        if (!response.isSuccessful) {
            response.close()
            throw SimpleNetworkException("get contract failed: ${response.code}")
        }
        // Returns null when there is no body.
        return response.body?.bytes()
    }


    override fun deleteFile(id: String) {
        try {
            // The id only names the copy, contrat<id>.pdf; its content is whatever getContractFile
            // stored last. A field that was never set is reported as "contract not downloaded
            // yet".
            val bytes = fileReference.file.readBytes()
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "contrat$id.pdf")
            file.writeBytes(bytes)
        } catch (e: IOException) {
            throw SimpleNetworkException("get contract versionning not found")
        } catch (e: UninitializedPropertyAccessException){
            throw SimpleNetworkException("contract not downloaded yet")
        }
    }

    override fun getContractFile(id: String): FileReference {
        try {
            val contractBytes = fetchContractBytes(id)
            val file = fileWriter.writeFile("contract.pdf", contractBytes)
            fileReference = FileReference("application/pdf", file)
            return fileReference
        } catch (e: IOException) {
            throw SimpleNetworkException("get contract versionning not found")
        }
    }

}
