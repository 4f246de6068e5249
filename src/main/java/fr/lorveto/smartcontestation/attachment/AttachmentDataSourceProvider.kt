/*
 * Builds the data sources used to add, delete and fetch attachments. Each factory method creates a
 * repository that carries the media header generator and picks a service endpoint. When mocked, it
 * returns a mock source tied to that endpoint and its response class. Otherwise it asks the
 * factory for a source at the given base URL, and falls back to the endpoint alone when that call
 * yields null. The delete and get sources share one endpoint and differ only in repository and
 * response type.
 */
package fr.lorveto.smartcontestation.attachment

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentView
import fr.lorveto.smartcontestation.attachment.repository.AddAttachmentRepository
import fr.lorveto.smartcontestation.attachment.repository.DeleteAttachmentRepository
import fr.lorveto.smartcontestation.attachment.repository.GetAttachmentRepository
import fr.lorveto.smartcontestation.attachment.repository.JsonAddAttachmentResponse
import fr.lorveto.smartcontestation.attachment.repository.JsonDeleteAttachmentResponse
import fr.lorveto.smartcontestation.attachment.repository.JsonGetAttachmentResponse
import java.io.File

class AttachmentDataSourceProvider(val view: AttachmentView) {

    fun createAddAttachmentDataSource(
            datasourceFactory: DataSourceFactory,
            isMocked: Boolean,
            baseUrl: String,
            apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<File, JsonAddAttachmentResponse> {
        val repository = AddAttachmentRepository(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_SMC_JOINDRE_DOCUMENT

        // The mock branch does not use baseUrl or the factory: only the endpoint and the response
        // class decide which mock data is served.
        return if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonAddAttachmentResponse::class.java)
        } else {
            // initWithBaseUrl may return null, in which case the elvis operator resolves the
            // source from the endpoint alone.
            datasourceFactory.initWithBaseUrl(repository, baseUrl, endpoint)
                    ?: datasourceFactory.initForEndpoint(repository, endpoint)
        }
    }

    /**
     * Takes a String input, whereas the add source takes a File.
     */
    fun createDeleteAttachmentDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<String, JsonDeleteAttachmentResponse> {
        val repository = DeleteAttachmentRepository(apimMediaHeaderGenerator)
        // Same endpoint as the get source; only the repository and the response type differ
        // between them.
        val endpoint = ServiceEndpoint.API_SMC_GESTION_DOCUMENT

        return if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonDeleteAttachmentResponse::class.java)
        } else {
            datasourceFactory.initWithBaseUrl(repository, baseUrl, endpoint)
                ?: datasourceFactory.initForEndpoint(repository, endpoint)
        }
    }

    fun createGetAttachmentDataSource(
        datasourceFactory: DataSourceFactory,
        isMocked: Boolean,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): DataSource<String, JsonGetAttachmentResponse> {
        val repository = GetAttachmentRepository(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_SMC_GESTION_DOCUMENT

        return if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonGetAttachmentResponse::class.java)
        } else {
            datasourceFactory.initWithBaseUrl(repository, baseUrl, endpoint)
                ?: datasourceFactory.initForEndpoint(repository, endpoint)
        }
    }
}
