/*
 * The operations the presenter calls to render form state, the date text and the permanent
 * transfer description, and to hide the loader.
 */
package fr.lorveto.transfer.configuration.unit.internal.infrastructure

interface InternalTransferView {
    fun showCurrentState(currentState: InternalTransferCurrentState)

    fun hideLoader()

    fun showTransferDateText(transferDateText: String)

    fun showPermanentDescription(description: String?, isPermanentTransfer: Boolean)
}
