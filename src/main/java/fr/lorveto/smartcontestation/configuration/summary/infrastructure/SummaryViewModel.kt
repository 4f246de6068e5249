/*
 * Immutable bundle of ready-to-display strings and flags for the summary screen, which
 * SummaryViewPresenter.showSummary builds and hands to SummaryView.renderSummary. Equality,
 * hashing and text form are written by hand over all twelve properties, so instances behave as
 * values: two models built from the same summary compare equal.
 */
package fr.lorveto.smartcontestation.configuration.summary.infrastructure

import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel

class SummaryViewModel(
        val cardName: String,
        val cardNumber: String,
        val reasonLabel: String,
        val numberOperationsContested: String,
        val amountContested: String,
        val amountCorrect: String,
        val showAmountCorrect : Boolean,
        val reasonPrecisions: String,
        val attachments : List<AttachmentViewModel>,
        val disclaimerText: String,
        val autoOpposedCardInfoVisible: Boolean,
        val opposedCardWarningMessage: String
){
    /**
     * Returns true only when every property matches. The identity check short-circuits
     * self-comparison, and the type check rejects null and other classes. attachments uses List
     * equality, which compares elements in order, so the same attachments in a different order
     * make two models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SummaryViewModel) return false

        if (cardName != other.cardName) return false
        if (cardNumber != other.cardNumber) return false
        if (reasonLabel != other.reasonLabel) return false
        if (numberOperationsContested != other.numberOperationsContested) return false
        if (amountContested != other.amountContested) return false
        if (amountCorrect != other.amountCorrect) return false
        if (showAmountCorrect != other.showAmountCorrect) return false
        if (reasonPrecisions != other.reasonPrecisions) return false
        if (attachments != other.attachments) return false
        if (disclaimerText != other.disclaimerText) return false
        if (autoOpposedCardInfoVisible != other.autoOpposedCardInfoVisible) return false
        if (opposedCardWarningMessage != other.opposedCardWarningMessage) return false

        return true
    }

    /**
     * Mixes the same twelve properties that equals compares, so equal models always get equal
     * hashes. Each step multiplies the running value by 31 and adds the next hash, and Int
     * overflow wraps silently. Booleans add 1 or 0, so with showAmountCorrect true that step is 31
     * * result + 1.
     */
    override fun hashCode(): Int {
        var result = cardName.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + reasonLabel.hashCode()
        result = 31 * result + numberOperationsContested.hashCode()
        result = 31 * result + amountContested.hashCode()
        result = 31 * result + amountCorrect.hashCode()
        result = 31 * result + (if (showAmountCorrect) 1 else 0)
        result = 31 * result + reasonPrecisions.hashCode()
        result = 31 * result + attachments.hashCode()
        result = 31 * result + disclaimerText.hashCode()
        result = 31 * result + (if (autoOpposedCardInfoVisible) 1 else 0)
        result = 31 * result + opposedCardWarningMessage.hashCode()
        return result
    }

    /**
     * Prints each property by name. The leading label is literal text, so renaming the class does
     * not change it.
     */
    override fun toString(): String {
        return "SmartContestationSummaryViewModel(cardName=$cardName, cardNumber=$cardNumber, reasonLabel=$reasonLabel, numberOperationsContested=$numberOperationsContested, amountContested=$amountContested, amountCorrect=$amountCorrect, showAmountCorrect=$showAmountCorrect, reasonPrecisions=$reasonPrecisions, attachments=$attachments, disclaimerText=$disclaimerText, autoOpposedCardInfoVisible=$autoOpposedCardInfoVisible, opposedCardWarningMessage=$opposedCardWarningMessage)"
    }
}
