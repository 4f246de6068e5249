/*
 * Passes the collect and type ids straight to the interactor's document type load and returns
 * nothing itself.
 */
package fr.lorveto.edoc.infrastructure.android.uploadattachment

import fr.lorveto.edoc.interactor.edocattachment.GetDocumentTypeInteractor

/**
 * Loads the document type details via GetDocumentTypeInteractor.
 */
class DocumentByTypeHandler(private val documentByTypeInteractor: GetDocumentTypeInteractor) {

    fun loadDocumentByType(idCollect: String, idType: String) {
        documentByTypeInteractor.loadDocumentType(idCollect, idType)
    }
}
