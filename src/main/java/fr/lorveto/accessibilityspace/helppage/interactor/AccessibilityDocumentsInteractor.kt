/*
 * Drives the accessibility help page. loadDocuments fetches documents from the repository,
 * prefixes each URL with the base URL and renders the list through the presenter, while a network
 * error reaches no presenter method. applyFeatureFlag reads the ACCEO feature state and picks the
 * page state. Neither call depends on the other's result.
 */
package fr.lorveto.accessibilityspace.helppage.interactor

import fr.lorveto.accessibilityspace.helppage.infrastructure.AccessibilityDocumentsPresenter
import fr.lorveto.accessibilityspace.helppage.repository.AccessibilityPageDocument
import fr.lorveto.accessibilityspace.helppage.repository.AccessibilityDocumentsRepository
import fr.lorveto.accessibilityspace.helppage.repository.DocumentsResult
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.featureflipper.FeatureState

class AccessibilityDocumentsInteractor(private val presenter: AccessibilityDocumentsPresenter,
                                       private val featureFlipper: FeatureFlipper,
                                       private val repository: AccessibilityDocumentsRepository,
                                       private val baseUrl: String) {

    fun loadDocuments() {
        when (val result = repository.fetchDocuments()) {
            is DocumentsResult.Success -> result.documents.map { doc ->
                AccessibilityPageDocument(doc.title, doc.description, baseUrl + doc.url)
            }.let { presenter.renderDocuments(it) }

            DocumentsResult.NetworkError -> {

            }
        }
    }

    fun applyFeatureFlag() {
        // Any state other than ENABLED or HIDDEN shows the fallback page.
        when (featureFlipper.getFeatureState(FeatureFlag.ACCEO)) {
            FeatureState.ENABLED -> presenter.enablePage()
            FeatureState.HIDDEN -> presenter.hidePage()
            else -> presenter.showFallback()
        }
    }
}
