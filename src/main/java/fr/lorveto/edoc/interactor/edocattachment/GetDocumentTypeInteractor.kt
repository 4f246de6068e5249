/*
 * Fetches an aggregate document type for a collect and type id from EdocRepository. It wraps the
 * result in DocumentTypeResult and always passes it to DocumentByTypePresenter. Errors are turned
 * into a Failure, not thrown, so the presenter receives a response in every handled case.
 */
package fr.lorveto.edoc.interactor.edocattachment

import fr.lorveto.edoc.domain.AggregateDocumentType
import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypePresenter
import fr.lorveto.edoc.interactor.EdocRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore

class GetDocumentTypeInteractor(private val repository: EdocRepository,
                                private val sessionRepository: SessionStore,
                                private val presenter: DocumentByTypePresenter) {

    /**
     * Success carries the fetched aggregate, and Failure carries the caught throwable for the
     * presenter to inspect.
     */
    sealed class DocumentTypeResult {
        data class Success(val aggregateDocumentType: AggregateDocumentType) :
                DocumentTypeResult()

        data class Failure(val throwable: Throwable) : DocumentTypeResult()
    }

    /**
     * Because this runs inside the try in loadDocumentType, a null iKpiPhysical ends up as a
     * Failure, not a crash.
     */
    private fun getUserId() = requireNotNull(sessionRepository.profile.iKpiPhysical) {
        "The user iKpiPhysical is invalid"
    }

    fun loadDocumentType(idCollect: String, idType: String) {
        val loadDocumentTypeResponse = try {
            val aggregateDocumentType = repository.fetchEdoc(
                    idCollect = idCollect,
                    idType = idType,
                    iKpiPhysical = getUserId())
            DocumentTypeResult.Success(aggregateDocumentType = aggregateDocumentType)
        } catch (e: IllegalArgumentException) {
            DocumentTypeResult.Failure(e)

        } catch (e: NetworkException) {
            DocumentTypeResult.Failure(e)
        }
        // Reached after every success or caught error, so the presenter is called exactly once for
        // these paths.
        presenter.handleResponse(loadDocumentTypeResponse)
    }
}
