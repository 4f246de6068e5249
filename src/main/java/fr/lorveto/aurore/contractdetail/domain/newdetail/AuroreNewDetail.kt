/*
 * Groups one contract's detail: the offer and its characteristic, three guarantee lists by kind,
 * insured persons and goods, and sinistres entries.
 */
package fr.lorveto.aurore.contractdetail.domain.newdetail

data class AuroreNewDetail(
    val offer: Offer,
    val personalGuarantees: List<PersonalGuarantee>,
    val compensationGuarantees: List<CompensationGuarantee>,
    val franchiseGuarantees: List<FranchiseGuarantee>,
    val personsInsured: List<InsuredPerson>,
    val goodsInsured: List<InsuredGood>,
    val offerCharacteristic: OfferCharacteristic,
    val sinistres: List<Sinistre>
)
