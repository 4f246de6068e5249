package fr.lorveto.accessibilityspace.helppage.infrastructure

import fr.lorveto.accessibilityspace.helppage.interactor.AccessibilityDocumentsInteractor

/**
 * The accessibility help page's controller (AccessibilitySpaceComponent builds it on the documents
 * interactor): the Acceo entry's display mode from its feature flag, then the accessibility documents.
 */
class AccessibilitySpaceHelpPageController(private val interactor: AccessibilityDocumentsInteractor) {

    fun showDisplayModeInfo() = interactor.applyFeatureFlag()

    fun showAccessibilityInfo() = interactor.loadDocuments()
}
