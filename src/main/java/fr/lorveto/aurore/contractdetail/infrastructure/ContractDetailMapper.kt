/*
 * Turns an AuroreNewDetail into the flat, ordered list of DisplayItems that a screen renders.
 * ContractDetailMapper2 supplies each section's rows, HeaderTransformer resolves each section
 * title, and RpsCtaProvider may add a closing call-to-action. Sections always appear in a fixed
 * order: common information, guarantees, covered items, offer characteristics, then claims. A
 * section that has no rows gets no header either.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

import androidx.annotation.StringRes
import fr.lorveto.aurore.AuroreStrings
import fr.lorveto.aurore.contractdetail.domain.newdetail.AuroreNewDetail
import fr.lorveto.aurore.contractdetail.domain.newdetail.CompensationGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.FranchiseGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredGood
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredPerson
import fr.lorveto.aurore.contractdetail.domain.newdetail.Offer
import fr.lorveto.aurore.contractdetail.domain.newdetail.OfferCharacteristic
import fr.lorveto.aurore.contractdetail.domain.newdetail.PersonalGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.Sinistre

class ContractDetailMapper(
    private val displayModelHeaderTransformer: HeaderTransformer,
    private val itemDisplayModelTransformer: ContractDetailMapper2,
    private val ctaDisplayModelTransformer: RpsCtaProvider,
) {

    /**
     * Builds the rows of every section first, then assembles the list; rpsCode only affects the
     * closing CTA. Example: an offer with two rows and every other section empty gives a header,
     * the two items, and then the CTA if there is one.
     */
    fun toDisplayModels(auroreNewDetail: AuroreNewDetail, rpsCode: String?): List<DisplayItem> {
        val commonInformation: List<DisplayItem.Item> = mapOffer(auroreNewDetail.offer)

        // Personal, compensation and franchise guarantee rows are joined in that order under a
        // single guarantees header.
        val delay =
            mapPersonalGuarantees(auroreNewDetail.personalGuarantees) +
                    mapCompensationGuarantees(auroreNewDetail.compensationGuarantees) +
                    mapFranchiseGuarantees(auroreNewDetail.franchiseGuarantees)

        // Insured persons come before insured goods within the covered items section.
        val coveredItems =
            mapPersonsInsured(auroreNewDetail.personsInsured) + mapGoodsInsured(auroreNewDetail.goodsInsured)

        val offerCharacteristicItems =
            mapOfferCharacteristic(auroreNewDetail.offerCharacteristic)
        val sinistresItems =
            mapSinistres(auroreNewDetail.sinistres)

        val displayItems = mutableListOf<DisplayItem>().apply {
            // The header is added only together with its rows, so an empty section leaves no stray
            // title.
            if (commonInformation.isNotEmpty()) {
                add(mapHeader(AuroreStrings.commonInformationTitle))
                addAll(commonInformation)
            }
            if (delay.isNotEmpty()) {
                add(mapHeader(AuroreStrings.guaranteesTitle))
                addAll(delay)
            }
            if (coveredItems.isNotEmpty()) {
                add(mapHeader(AuroreStrings.coveredItemsTitle))
                addAll(coveredItems)
            }
            if (offerCharacteristicItems.isNotEmpty()) {
                add(mapHeader(AuroreStrings.offerCharacteristicsTitle))
                addAll(offerCharacteristicItems)
            }
            if (sinistresItems.isNotEmpty()) {
                add(mapHeader(AuroreStrings.sinistresTitle))
                addAll(sinistresItems)
            }

            // When present, the CTA always comes last, after every section; a null rpsCode or a
            // code that does not match adds nothing.
            ctaDisplayModelTransformer.ctaFor(rpsCode)?.let { add(it) }
        }


        // Returns a read-only copy, so callers do not hold the mutable builder list.
        return displayItems.toList()
    }

    /**
     * The id must be a string resource; HeaderTransformer resolves it to text.
     */
    fun mapHeader(@StringRes titleId: Int): DisplayItem.Header = displayModelHeaderTransformer.toHeader(titleId)

    /**
     * This and the map functions below delegate one section source each to ContractDetailMapper2;
     * sinistres go through claimRows.
     */
    fun mapOffer(offer: Offer) = itemDisplayModelTransformer.offerRows(offer)
    fun mapPersonalGuarantees(
        personalGuarantees: List<PersonalGuarantee>
    ) = itemDisplayModelTransformer.personalGuaranteeRows(personalGuarantees)

    fun mapCompensationGuarantees(
        compensationGuarantees: List<CompensationGuarantee>
    ) = itemDisplayModelTransformer.compensationGuaranteeRows(compensationGuarantees)

    fun mapFranchiseGuarantees(
        franchiseGuarantees: List<FranchiseGuarantee>
    ) = itemDisplayModelTransformer.franchiseGuaranteeRows(franchiseGuarantees)

    fun mapPersonsInsured(personsInsured: List<InsuredPerson>) =
        itemDisplayModelTransformer.personsInsuredRows(personsInsured)

    fun mapGoodsInsured(goodsInsured: List<InsuredGood>) =
        itemDisplayModelTransformer.goodsInsuredRows(goodsInsured)

    fun mapOfferCharacteristic(offerCharacteristic: OfferCharacteristic) =
        itemDisplayModelTransformer.offerCharacteristicRows(offerCharacteristic)

    fun mapSinistres(sinistres: List<Sinistre>) =
        itemDisplayModelTransformer.claimRows(sinistres)
}
