/*
 * Receives results from the presenter: errors, dismissal, the information rows, the synthesis file
 * and loader hiding.
 */
package fr.lorveto.econsentement.checkcontractinformation.infrastructure

import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

interface CheckContractInformationView {

    fun showError(error: ErrorDisplayModel)

    fun onDismiss()

    fun showInformations(information: List<InformationItem>)

    fun showSynthesisFile(file: FileReference)

    fun hideLoader()
}
