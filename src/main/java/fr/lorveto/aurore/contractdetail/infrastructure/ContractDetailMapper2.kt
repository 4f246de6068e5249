/*
 * Turns the parts of a contract detail (offer, dates, insured goods and persons, guarantees,
 * claims) into flat lists of titled DisplayItem.Item rows. Each public rows method builds
 * candidate rows through stringRow, labelledRow or decimalRow, which return null for a missing
 * value, and then drops the nulls, so an absent field yields no row. Titles come from string
 * resources, except franchise rows, whose title is the data's own label. stringRow also asks
 * alertFor whether a value gets a CtaModel, which depends on the feature flipper and the session's
 * biometric setting.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

import android.content.res.Resources
import fr.lorveto.aurore.AuroreStrings
import fr.lorveto.aurore.contractdetail.domain.newdetail.CompensationGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.FranchiseGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredAddress
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredGood
import fr.lorveto.aurore.contractdetail.domain.newdetail.InsuredPerson
import fr.lorveto.aurore.contractdetail.domain.newdetail.Offer
import fr.lorveto.aurore.contractdetail.domain.newdetail.OfferCharacteristic
import fr.lorveto.aurore.contractdetail.domain.newdetail.PersonalGuarantee
import fr.lorveto.aurore.contractdetail.domain.newdetail.Sinistre
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import org.threeten.bp.LocalDate
import java.math.BigDecimal

/**
 * convert the parts of a contract detail to lists of DisplayItem.Item to be displayed
 * null values are skipped
 **/
class ContractDetailMapper2(
    private val dateFormatter: DateFormatter,
    private val resources: Resources,
    private val featureFlipper: FeatureFlipper,
    private val sessionRepository: SessionStore) {

    /**
     * Rows keep this fixed order and a null field produces no row; the options are first merged
     * into one space-separated string.
     */
    fun offerRows(offer: Offer): List<DisplayItem.Item> {
        return listOfNotNull(
                stringRow(offer.formula, AuroreStrings.formulaTitle),
                stringRow(offer.cotisation, AuroreStrings.contributionTitle),
                stringRow(joinOfferLabels(offer), AuroreStrings.optionsTitle),
                stringRow(offer.numAccountLinked, AuroreStrings.linkedAccountNumberTitle),
                stringRow(offer.creditType, AuroreStrings.creditTypeTitle),
                stringRow(offer.ensureAmount, AuroreStrings.ensureAmountTitle),
                stringRow(offer.periodicity, AuroreStrings.periodicityTitle),
                stringRow(offer.prelevementAccount, AuroreStrings.prelevementAccountTitle)
        )
    }

    // each option is put after the ones before it
    private fun joinOfferLabels(offer: Offer) : String? {
        // Reduce walks left to right and appends each item, so options [a, b, c] give "a b c";
        // reduce throws on an empty list, hence the empty check returning null and dropping the
        // row.
        return if(offer.options.isEmpty()) null else offer.options.reduce { total, item ->  "$total $item" }
    }

    /**
     * The subscription date is formatted from a LocalDate and can be withheld, while the end and
     * echeance dates pass through as given.
     */
    fun offerCharacteristicRows(offerCharacteristic: OfferCharacteristic): List<DisplayItem.Item> {
        return listOfNotNull(
                stringRow(formatSubscriptionDate(offerCharacteristic.subscriptionDate, offerCharacteristic.effectiveDate), AuroreStrings.subscriptionDateTitle),
                stringRow(offerCharacteristic.endDate, AuroreStrings.endDateTitle),
                stringRow(offerCharacteristic.echeanceDate, AuroreStrings.echeanceDateTitle),
                stringRow(formatDate(offerCharacteristic.effectiveDate), AuroreStrings.effectiveDateTitle)
        )
    }

    // return the subscription date only if both dates are set and it passes the comparison with the effective date
    private fun formatSubscriptionDate(subscriptionDate: LocalDate?, effectiveDate: LocalDate?): String? {
        // isBefore or isAfter together mean the dates differ, so a subscription date on the same
        // day as the effective date is hidden and only the effective date row shows it.
        return if (subscriptionDate != null &&
                effectiveDate != null &&
                (subscriptionDate.isBefore(effectiveDate) || subscriptionDate.isAfter(effectiveDate))) {
            formatDate(subscriptionDate)
        } else {
            null
        }
    }

    /**
     * For each insured good the rows come out grouped: usage, type, brand and model for each of
     * its goods, then immatriculation and quality, then one row per address; groups follow the
     * input order.
     */
    fun goodsInsuredRows(goodsInsured: List<InsuredGood>): List<DisplayItem.Item> {
        // The address rows are built with map rather than listOfNotNull, so they can hold nulls
        // for empty addresses; the final filterNotNull removes them after flattening.
        return goodsInsured.map { insuredGood ->
            insuredGood.goods.flatMap { good ->
                listOfNotNull(
                        stringRow(good.usage, AuroreStrings.goodUsageTitle),
                        stringRow(good.type, AuroreStrings.goodTypeTitle),
                        stringRow(good.marque, AuroreStrings.goodBrandTitle),
                        stringRow(good.modele, AuroreStrings.goodModelTitle)
                )
            }.plus(
                    listOfNotNull(
                            stringRow(insuredGood.immatriculation, AuroreStrings.immatriculationTitle),
                            stringRow(insuredGood.qualityInsured, AuroreStrings.qualityInsuredTitle)
                    )

            ).plus(
                    insuredGood.address.map {stringRow(formatInsuredAddress(it), AuroreStrings.insuredAddressTitle)}
            )
        }.flatten().filterNotNull()
    }

    /**
     * Joins the non-null address parts with single spaces, so parts a, null, b give "a b"; when
     * every part is null the text is blank, becomes null and the row is dropped.
     */
    private fun formatInsuredAddress(insuredAddress: InsuredAddress): String? {
        return listOfNotNull(
                insuredAddress.addressLine1,
                insuredAddress.addressLine2,
                insuredAddress.addressLine3,
                insuredAddress.postalCode,
                insuredAddress.addressCity,
                insuredAddress.addressCountry)
                .joinToString(" ")
                .ifBlank { null }
    }


    /**
     * Each person gives up to two rows, identity then birth date, in input order.
     */
    fun personsInsuredRows(personsInsured: List<InsuredPerson>): List<DisplayItem.Item> {
        return personsInsured.map { insuredPerson ->
            listOfNotNull(
                    stringRow(formatInsuredPerson(insuredPerson), AuroreStrings.insuredIdentityTitle),
                    stringRow(insuredPerson.birthDate, AuroreStrings.birthDateTitle)
            )
        }.flatten()
    }

    /**
     * Non-null civility, first and last name are joined with spaces; a person with all three null
     * gets no identity row.
     */
    private fun formatInsuredPerson(insuredPerson: InsuredPerson): String? {
        return listOfNotNull(
                insuredPerson.civility,
                insuredPerson.firstName,
                insuredPerson.lastName
        )
        .joinToString(" ")
        .ifBlank { null }
    }

    /**
     * Up to four rows per guarantee, in input order; the identity is shown as given, not built
     * like formatInsuredPerson.
     */
    fun personalGuaranteeRows(personalGuarantees: List<PersonalGuarantee>): List<DisplayItem.Item> {
        return personalGuarantees.map { personalGuarantee ->
            listOfNotNull(
                    stringRow(personalGuarantee.identiteAssure, AuroreStrings.insuredIdentityTitle),
                    stringRow(personalGuarantee.typeGuarantee, AuroreStrings.personalGuaranteeTypeTitle),
                    stringRow(personalGuarantee.quotiteDelAssure, AuroreStrings.quotiteDelAssureTitle),
                    stringRow(personalGuarantee.quotitePerteEmploi, AuroreStrings.quotitePerteEmploiTitle)
            )
        }.flatten()
    }

    /**
     * Null stays null, so the result can go straight into stringRow and drop the row.
     */
    private fun formatDate(localDate: LocalDate?): String? {
        return localDate?.let { dateFormatter.formatSmallDate(it) }
    }


    /**
     * Each franchise guarantee gives one row titled by its own label with its amount as value, or
     * none when either is missing.
     */
    fun franchiseGuaranteeRows(franchiseGuarantees: List<FranchiseGuarantee>): List<DisplayItem.Item> {
        return franchiseGuarantees.map { franchiseGuarantee ->
            listOfNotNull(
                    labelledRow(franchiseGuarantee.labelFranchise, franchiseGuarantee.amountFranchise)
            )
        }.flatten()
    }

    fun compensationGuaranteeRows(compensationGuarantees: List<CompensationGuarantee>): List<DisplayItem.Item> {
        return compensationGuarantees.map { compensationGuarantee ->
            listOfNotNull(
                    stringRow(compensationGuarantee.typeDeGarantie, AuroreStrings.compensationGuaranteeTypeTitle),
                    stringRow(compensationGuarantee.formeCompensation, AuroreStrings.compensationFormTitle),
                    stringRow(compensationGuarantee.levelGuaranteeEuro, AuroreStrings.guaranteeLevelEuroTitle),
                    stringRow(compensationGuarantee.amountCapitalSubscribed, AuroreStrings.capitalSubscribedAmountTitle),
                    stringRow(compensationGuarantee.capitalGuaranteeRevalue, AuroreStrings.guaranteeCapitalRevalueTitle)
            )
        }.flatten()
    }

    /**
     * Each claim contributes up to seven rows; the payment amount is the one numeric field and
     * goes through decimalRow.
     */
    fun claimRows(sinistres: List<Sinistre>): List<DisplayItem.Item> {
        return sinistres.flatMap {
            // The explicit type argument lets the nullable results of both row helpers share one
            // list.
            listOfNotNull<DisplayItem.Item>(
                    stringRow(it.numero, AuroreStrings.claimNumberTitle),
                    stringRow(it.type, AuroreStrings.claimTypeTitle),
                    stringRow(it.declationDate, AuroreStrings.declarationDateTitle),
                    stringRow(it.sinisterDate, AuroreStrings.sinisterDateTitle),
                    stringRow(it.statut, AuroreStrings.claimStatusTitle),
                    stringRow(it.paymentDate, AuroreStrings.paymentDateTitle),
                    decimalRow(it.paymontAmount, AuroreStrings.paymentAmountTitle))
        }
    }

    /**
     * Unlike stringRow, the title is the label itself rather than a resource, and no alert is
     * attached.
     */
    private fun labelledRow(label: String?, amount: String?): DisplayItem.Item? {
        return if (label != null && amount != null) DisplayItem.Item(label, amount) else null
    }

    /**
     * title is a string resource id resolved through resources; the value is shown unchanged and
     * alertFor decides its CtaModel.
     */
    private fun stringRow(data: String?, title: Int): DisplayItem.Item? {
        return data?.let { DisplayItem.Item(resources.getString(title), it, alertFor(it)) }
    }

    /**
     * NoCta is returned only when the value equals the europAssistanceProtegerValue resource
     * string, the EUROP_ASSISTANCE_PROTEGER flag is enabled and the session has biometrics
     * disabled; otherwise the item gets null.
     */
    private fun alertFor(dataValue: String): CtaModel? {
        return if (dataValue == resources.getString(AuroreStrings.europAssistanceProtegerValue) &&
                featureFlipper.isEnabled(FeatureFlag.EUROP_ASSISTANCE_PROTEGER) &&
                !sessionRepository.isBiometricEnabled) CtaModel.NoCta else null
    }

    /**
     * BigDecimal.toString keeps the scale, so 12.50 shows as "12.50" rather than "12.5"; no alert
     * is attached.
     */
    private fun decimalRow(data: BigDecimal?, title: Int): DisplayItem.Item? {
        return data?.let { DisplayItem.Item(resources.getString(title), it.toString()) }
    }

}
