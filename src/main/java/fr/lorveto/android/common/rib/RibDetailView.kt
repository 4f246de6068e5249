package fr.lorveto.android.common.rib

import fr.lorveto.android.common.rib.viewmodel.RibViewModel
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Display callbacks driven by the RIB presenter.
 */
interface RibDetailView {
    /**
     * Shows a loading animation
     */
    fun showLoading()

    /**
     * Shows RIB details information
     */
    fun showRibDetails(ribModel: RibViewModel)

    /**
     * Copies a specific item of RIB to user's clipboard
     *
     * @param textToCopy text to copy
     * @param label label of the text to show to user
     */
    fun copyToClipboard(textToCopy: String?, label: Int)

    /**
     * Open the RIB PDF
     */
    fun openPdfFile(file: FileReference)

    /**
     * Shows RIB details PDF
     *
     * @param file the file containing the PDF
     */
    fun showPdf(file: FileReference)

    /**
     * Shows an error message to user
     */
    fun showError(error: ErrorDisplayModel)

    /**
     * Used when the RIB feature is disabled, separate from showError used for network failures.
     */
    fun showErrorMessage(error: ErrorDisplayModel)

    /**
     * Shows download PDF loading animation
     *
     * @param enable should show animation or not
     */
    fun setDownloadLoading(enable: Boolean)

    /**
     * Shows PDF visualization loading animation
     *
     * @param enable should show animation or not
     */
    fun setPdfLoading(enable: Boolean)
}
