/*
 * Screen contract for showing or hiding a loader, opening a file reference and showing errors.
 */
package fr.lorveto.personalloan.subscription.recap.infrastructure

import fr.lorveto.shared.android.providers.FileReference

interface RecapScreen {
    fun hideLoader()

    fun showLoader()

    fun openFile(fileReference: FileReference)

    fun showError()

}
