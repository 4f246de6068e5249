/*
 * A sealed hierarchy of items for the offers comparison screen, so the header, section titles and
 * comparison rows can share one list and a when over them can be exhaustive.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

sealed class OffersComparisonViewModel {

    /**
     * This is a section heading; the renderer fills the second field with the section's notice
     * text or an empty string.
     */
    data class CardUpgradeOffersComparisonTitleViewModel(
        val title: String,
        val legalIndex: String,
    ) : OffersComparisonViewModel()

    /**
     * This is the header giving each card's offer name and contribution, each paired with a
     * content description for screen readers.
     */
    data class CardUpgradeOffersComparisonDetailViewModel(
        val firstNameContentDescription: String,
        val firstName: String,
        val firstContribution: String,
        val firstContributionContentDescription: String,
        val firstLegalIndex: String,
        val secondNameContentDescription: String,
        val secondName: String,
        val secondContribution: String,
        val secondContributionContentDescription: String,
        val secondLegalIndex: String
    ) : OffersComparisonViewModel()

    /**
     * One comparison row: the row's title, value and legal index for each of the two cards,
     * with their spoken descriptions.
     */
    data class DetailViewModel(
        val firstCardDetailContentDescription: String,
        val firstCardDetailTitle: String,
        val firstCardDetailLegalIndex: String,
        val firstCardDetailLegalIndexContentDescription: String,
        val firstCardDetailValue: String,
        val secondCardDetailContentDescription: String,
        val secondCardDetailTitle: String,
        val secondCardDetailLegalIndex: String,
        val secondCardDetailLegalIndexContentDescription: String,
        val secondCardDetailValue: String
    ) : OffersComparisonViewModel()
}
