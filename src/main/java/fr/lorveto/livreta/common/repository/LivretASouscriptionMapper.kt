/*
 * Converts the Livret A subscription POST response into domain objects. The load methods take the
 * whole response and delegate to wrapResponse. A failure becomes a specific or general failure
 * result, and a success becomes a Success wrapping whatever the given transform builds from the
 * payload. The transform and map methods copy payload fields one by one into domain types. The
 * mapper keeps no state, so calls can happen in any order.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.AccountSubscription
import fr.lorveto.livreta.common.domain.CommercialRelationship
import fr.lorveto.livreta.common.domain.Frequency
import fr.lorveto.livreta.common.domain.LivretAInitialisationValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAObject
import fr.lorveto.livreta.common.domain.LivretASouscriptionAlimentationAutomatique

class LivretASouscriptionMapper {

    /**
     * Copies every field as is, except dueDateList, which goes through mapDueDates and so stays
     * null when the JSON list is null.
     */
    fun mapAccountSubscription(jsonAccountSubscription: JsonPostLivretASouscriptionResponse.Success.AccountSubscription) =
        AccountSubscription(
            productId = jsonAccountSubscription.productId,
            accountRate = jsonAccountSubscription.accountRate,
            capAmount = jsonAccountSubscription.capAmount,
            taxOption = jsonAccountSubscription.taxOption,
            openingReason = jsonAccountSubscription.openingReason,
            openingMode = jsonAccountSubscription.openingMode,
            dueDate = jsonAccountSubscription.dueDate,
            dueDateNumber = jsonAccountSubscription.dueDateNumber,
            dueDateList = mapDueDates(jsonAccountSubscription)
        )

    /**
     * Drops any entry whose debited account or internal id is blank. For example, three entries
     * where one has a blank internalAccountId give a list of two.
     */
    fun buildAutomaticDebitedAccounts(jsonSuccess: JsonPostLivretASouscriptionResponse.Success) = jsonSuccess.accountSubscription
        .automaticDebitedAccounts
        .mapNotNull { account ->
            if (account.automaticDebitedAccount.isBlank() || account.internalAccountId.isBlank()) null
            else {
                val ibanOrNumber = account.automaticDebitedAccount
                val id = account.internalAccountId
                // Account takes the internal id first and the debited account value second.
                Account(id, ibanOrNumber)
            }
        }

    /**
     * Straight field-for-field copy with no filtering or defaults.
     */
    fun mapCommercialRelationship(jsonCommercialRelationship: JsonPostLivretASouscriptionResponse.Success.CommercialRelationship) = CommercialRelationship(
        telematicId = jsonCommercialRelationship.telematicId,
        relationshipId = jsonCommercialRelationship.relationshipId,
        addressId = jsonCommercialRelationship.addressId,
        commercialBrand = jsonCommercialRelationship.commercialBrand,
        paperless = jsonCommercialRelationship.paperless
    )

    /**
     * The safe call keeps a null list null rather than empty, while an empty list maps to an empty
     * list.
     */
    fun mapDueDates(jsonAccountSubscription: JsonPostLivretASouscriptionResponse.Success.AccountSubscription) = jsonAccountSubscription
            .dueDateList
            ?.map { jsonDueDate ->
                fr.lorveto.livreta.common.domain.DueDate(
                    dueDateValue = jsonDueDate.dueDateValue,
                    libDueDate = jsonDueDate.libDueDate
                )
            }

    /**
     * Applies the same blank filter as the debited accounts: the value becomes the key and the lib
     * text becomes the label.
     */
    fun mapAutomaticPaymentsFrequencies(response: JsonPostLivretASouscriptionResponse.Success) = response
        .accountSubscription
        .automaticPaymentsFrequencyList
        .mapNotNull { frequency ->
            if (frequency.automaticPaymentsFrequencyValue.isBlank() || frequency.libAutomaticPaymentsFrequency.isBlank()) null
            else Frequency(key = frequency.automaticPaymentsFrequencyValue, label = frequency.libAutomaticPaymentsFrequency)
        }

    /**
     * Copies the names into the Person2 fields with their different casing, e.g. lastName into
     * lastname, with no other change.
     */
    fun mapPerson(jsonPerson: JsonPostLivretASouscriptionResponse.Success.Person) = fr.lorveto.livreta.common.domain.Person2(
        customerId = jsonPerson.customerId,
        civility = jsonPerson.civility,
        lastname = jsonPerson.lastName,
        marriedname = jsonPerson.marriedName,
        firstname = jsonPerson.firstName,
        longname = jsonPerson.longName,
        birthDate = jsonPerson.birthDate,
        birthCity = jsonPerson.birthCity,
        juridicalStatus = jsonPerson.juridicalStatus
    )

    /**
     * Both lists come from the same accountSubscription and are filtered independently, so either
     * can be empty while the other is not.
     */
    fun transformToAlimentationAutomatique(response: JsonPostLivretASouscriptionResponse.Success) = LivretASouscriptionAlimentationAutomatique(
        paymentFrequencies = mapAutomaticPaymentsFrequencies(response),
        debitedAccounts = buildAutomaticDebitedAccounts(response)
    )

    fun loadAlimentationAutomatique(response: JsonPostLivretASouscriptionResponse) =
        wrapResponse(response, ::transformToAlimentationAutomatique)

    fun loadAutomaticDebitedAccounts(response: JsonPostLivretASouscriptionResponse) =
        wrapResponse(response, ::buildAutomaticDebitedAccounts)

    /**
     * Runs transform only for Success. For FailureWithMessage, only the first return code's
     * message is used, so two codes yield the first message. An empty returnCode list yields
     * GeneralFailure.
     */
    private fun <ResponseType> wrapResponse(
        response: JsonPostLivretASouscriptionResponse,
        transform: (JsonPostLivretASouscriptionResponse.Success) -> ResponseType
    ): Result<ResponseType> = when (response) {
        is JsonPostLivretASouscriptionResponse.FailureWithMessage -> response.returnCode.firstOrNull()
            ?.let { Result.SpecificFailure(it.message) }
            ?: Result.GeneralFailure()
        is JsonPostLivretASouscriptionResponse.Success -> Result.Success(transform(response))
    }

    /**
     * Needs commercialRelationship, person and accountSubscription from the payload, each mapped
     * by its own method.
     */
    fun transformToInitialisationValidationSouscription(response: JsonPostLivretASouscriptionResponse.Success) = LivretAInitialisationValidationSouscription(
        commercialRelationship = mapCommercialRelationship(response.commercialRelationship),
        person = mapPerson(response.person),
        accountSubscription = mapAccountSubscription(response.accountSubscription)
    )

    fun loadInitialisationValidation(response: JsonPostLivretASouscriptionResponse) =
        wrapResponse(response, ::transformToInitialisationValidationSouscription)

    /**
     * Ignores the success payload entirely: a successful confirmation carries only LivretAObject
     * itself.
     */
    fun loadConfirmation(response: JsonPostLivretASouscriptionResponse) = wrapResponse(response) {
        LivretAObject
    }

}
