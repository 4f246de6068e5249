/*
 * Runs the delete-enrolment call through a CachedRepository over the given data source and turns
 * the reply into a DeleteEnrolmentResult.
 */
package fr.lorveto.keypass.rewrite.repository.supprimerenrolment

import fr.lorveto.keypass.rewrite.domain.DeleteEnrolmentError
import fr.lorveto.keypass.rewrite.domain.DeleteEnrolmentResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class DeleteEnrolmentRepository(
        dataSource: DataSource<String, JsonKeypassDeleteEnrolmentResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : CachedRepository<String, JsonKeypassDeleteEnrolmentResponse>(
        dataSource, cacheManager, exceptionLogger) {

    /**
     * seaId is the key handed to fetchAndTransform and on to the data source.
     */
    fun deleteEnrolment(seaId: String): DeleteEnrolmentResult {
        return try {
            fetchAndTransform(seaId, null) { response: JsonKeypassDeleteEnrolmentResponse ->
                when (response.returnCode) {
                    // Return code 0 means success; any other code, say 12, gives a Failure that
                    // carries 12 and the server's message.
                    0 -> DeleteEnrolmentResult.Succeeded
                    else -> DeleteEnrolmentResult.Failure(DeleteEnrolmentError(
                            errorCode = response.returnCode,
                            errorMessage = response.message
                    ))
                }
            }
        } catch (e: BnpNetworkException) {
            // A BnpNetworkException does not leave this method: it becomes a Failure with code -1
            // and a message naming the endpoint.
            DeleteEnrolmentResult.Failure(
                    DeleteEnrolmentError(-1, "Error from ${dataSource.endpointName}"))
        }
    }

    companion object
}
