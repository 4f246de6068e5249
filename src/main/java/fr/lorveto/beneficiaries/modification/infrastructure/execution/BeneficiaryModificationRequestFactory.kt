/*
 * Builds a beneficiary modification request from the field and value pairs held in the in-memory
 * store. `create` picks the variant by whether an account number is present. It then fills the
 * common block from the same search results. Every search result also becomes one ACH entry.
 * Fields with a list of accepted values, and the two country fields, have their shown label
 * swapped for the matching code.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.execution

import fr.lorveto.beneficiaries.configuration.domain.BeneficiaryType
import fr.lorveto.beneficiaries.modification.domain.BeneficiaryModificationInformation
import fr.lorveto.beneficiaries.modification.repository.BeneficiaryModificationInMemoryStore

class BeneficiaryModificationRequestFactory(private val inMemory: BeneficiaryModificationInMemoryStore) {

    /**
     * A non-blank "nCpt" value selects the account number variant. Otherwise the IBAN variant is
     * built, and its IBAN is "" when no "cIban" field exists.
     */
    fun create(type: BeneficiaryType, hasMandatoryDataBeenModified: Boolean): BeneficiaryModificationRequest =
        if (hasAccountNumber()) BeneficiaryModificationRequest.BeneficiaryModificationAccountNumberRequest(
            common = buildCommon(type, inMemory, hasMandatoryDataBeenModified),
            numCompte = findFieldValue("nCpt", inMemory)
        )
        else BeneficiaryModificationRequest.BeneficiaryModificationIbanRequest(
            common = buildCommon(type, inMemory, hasMandatoryDataBeenModified),
            iban = findFieldValue("cIban", inMemory)
        )


    fun buildCommon(
        type: BeneficiaryType,
        inMemory: BeneficiaryModificationInMemoryStore,
        hasMandatoryDataBeenModified: Boolean
    ) =
        BeneficiaryModificationCommon(
            idBeneficiaire = inMemory.idBeneficiary,
            typeBeneficiaire = type,
            libelleBeneficiaire = findFieldValue("lCpsntNompiVrt", inMemory),
            adresseBeneficiaire = "",
            codeBic = findFieldValue("cBic", inMemory),
            typeEnvoi = "AF",
            typeModif = mandatoryDataFlag(hasMandatoryDataBeenModified),
            notification = "false",
            donneesACH = buildAchDataList()
        )

    /**
     * Gives "1" for true and "0" for false; this becomes the `typeModif` value.
     */
    fun mandatoryDataFlag(hasMandatoryDataBeenModified: Boolean): String {
        return if (hasMandatoryDataBeenModified) "1" else "0"
    }

    /**
     * Uses the first result whose field matches, so for duplicate fields the later ones are
     * ignored. A missing field gives "", never null.
     */
    fun findFieldValue(fieldName: String, inMemory: BeneficiaryModificationInMemoryStore): String =
        inMemory.searchResults
            .find { it.field == fieldName }
            ?.value ?: ""

    /**
     * Blank values, including the "" returned for a missing field, count as having no account
     * number.
     */
    fun hasAccountNumber(): Boolean {
        val account = findFieldValue(
            "nCpt",
            inMemory
        )
        return account.isNotBlank()
    }

    /**
     * Produces exactly one entry per search result, in store order, so the ACH list always has as
     * many entries as the store has results.
     */
    fun buildAchDataList() =
        mutableListOf<AchData>().also { list ->
            inMemory.searchResults.forEach {
                // Fields needing a code go through `toAchData`. All others keep their raw value.
                if (requiresAchData(it))
                    list.add(toAchData(it))
                else
                    list.add(AchData(it.field, it.value))
            }
        }


    /**
     * True for the two named country fields, or for any field that has a non-empty list of
     * accepted values.
     */
    fun requiresAchData(information: BeneficiaryModificationInformation) =
        information.field == "lAdrBenefCPays"
                || information.field == "cPaysNaiss"
                || information.acceptedValues.isNotEmpty()

    // Replaces the displayed label by the code of the matching accepted value
    fun toAchData(information: BeneficiaryModificationInformation) =
        information.acceptedValues.firstOrNull { it.label == information.value }?.code?.let {
            // For example, with accepted value label "Blue" and code "B", a value of "Blue" gives
            // "B". A value matching no label gives "".
            AchData(
                fieldName = information.field,
                value = it
            )
        } ?: AchData(
            fieldName = information.field,
            value = ""
        )

    companion object {}
}
