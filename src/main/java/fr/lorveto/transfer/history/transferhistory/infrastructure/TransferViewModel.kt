/*
 * Immutable display model for one transfer row, with hand-written equality, hashing and string
 * form that cover all ten properties. Two instances with equal fields compare equal and hash the
 * same, so lists of them can be compared by content.
 */
package fr.lorveto.transfer.history.transferhistory.infrastructure

import fr.lorveto.transfer.common.domain.TransferStatus

class TransferViewModel(
        val reason: String,
        val date: String?,
        val amount: String,
        val id: String,
        val titleResId: Int,
        val transferStatus: TransferStatus,
        val transferStatusDrawableResId: Int,
        val colorResId: Int,
        val ConvertedAmount: String?,
        val isEuro: Boolean) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TransferViewModel -> false
            reason != other.reason -> false
            date != other.date -> false
            amount != other.amount -> false
            id != other.id -> false
            titleResId != other.titleResId -> false
            transferStatus != other.transferStatus -> false
            transferStatusDrawableResId != other.transferStatusDrawableResId -> false
            colorResId != other.colorResId -> false
            // The nullable-receiver equals treats two null converted amounts as equal.
            !ConvertedAmount.equals(other.ConvertedAmount) -> false
            isEuro != other.isEuro -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        // A nullable field contributes 0 when null. Each step multiplies the running result by 31
        // before adding the next field's hash.
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + amount.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + titleResId
        result = 31 * result + transferStatus.hashCode()
        result = 31 * result + transferStatusDrawableResId
        result = 31 * result + colorResId
        result = 31 * result + ConvertedAmount.hashCode()
        // The boolean contributes 1 for true and 0 for false.
        result = 31 * result + (if (isEuro) 1 else 0)
        return result
    }

    /**
     * Lists every property by name, including the capitalised ConvertedAmount.
     */
    override fun toString(): String {
        return "TransferViewModel(reason=$reason, date=$date, amount=$amount, id=$id, titleResId=$titleResId, " +
                "transferStatus=$transferStatus, transferStatusDrawableResId=$transferStatusDrawableResId, " +
                "colorResId=$colorResId, ConvertedAmount=$ConvertedAmount, isEuro=$isEuro)"
    }
}
