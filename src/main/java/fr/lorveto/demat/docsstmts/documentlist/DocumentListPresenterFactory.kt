package fr.lorveto.demat.docsstmts.documentlist

import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconMapper
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconProviderImpl
import fr.lorveto.demat.docsstmts.documentlist.common.presentation.UniversIconResolver
import fr.lorveto.shared.entity.versioning.ApplicationName

/**
 * Little factory that builds the correct instance of [UniversIconResolver] when going to the
 * Documents/Statements screen
 */
class DocumentListPresenterFactory {

    /**
     * Creates the appropriate [UniversIconResolver] instance
     */
    fun createPresenter(applicationName: ApplicationName): UniversIconResolver =
        when (applicationName) {
            // The when is exhaustive over ApplicationName, so a new application needs its own
            // resolver here.
            ApplicationName.MESCOMPTES -> UniversIconProviderImpl()
            // Each application gets a different UniversIconResolver implementation.
            ApplicationName.HELLOBANK -> UniversIconMapper()
        }
}
