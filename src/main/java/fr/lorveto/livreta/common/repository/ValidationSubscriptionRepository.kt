/*
 * Submits a Livret A subscription for validation. The domain parameters are copied into the JSON
 * request, sent through the inherited CachedRepository, and the JSON reply is turned into a
 * LivretASouscriptionResponse. A success reply gives the account and gcc identifiers. A failure
 * reply gives a SpecificFailure with its first return-code message, or a GeneralFailure when there
 * is none. A BnpNetworkException during the fetch also becomes a GeneralFailure.
 */
package fr.lorveto.livreta.common.repository

import fr.lorveto.livreta.common.domain.LivretAValidationSouscription
import fr.lorveto.livreta.common.domain.LivretAValidationSouscriptionParameters
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ValidationSubscriptionRepository(
    dataSource: DataSource<JsonPostLivretAValidationSouscriptionParams, JsonLivretAValidationSouscription>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ValidationRepository,
    CachedRepository<JsonPostLivretAValidationSouscriptionParams, JsonLivretAValidationSouscription>(
        dataSource, cacheManager, exceptionLogger
    ) {

    override fun validate(parameters: LivretAValidationSouscriptionParameters): LivretASouscriptionResponse<LivretAValidationSouscription> =
        try {
            // Passes null as the cache key, unlike the fixed endpoint key in
            // InitSubscriptionRepository; the request is built fresh from the given parameters on
            // every call.
            fetchAndTransform(
                param = buildParams(parameters),
                cacheKey = null
            ) { transformToEntity(it) }
        } catch (e: BnpNetworkException) {
            LivretASouscriptionResponse.GeneralFailure()
        }

    /**
     * The when has no else branch, so a new JsonLivretAValidationSouscription subtype must be
     * handled here before this compiles. For a FailureWithMessage whose return codes carry the
     * messages "A" then "B", only "A" is reported; an empty list yields GeneralFailure.
     */
    private fun transformToEntity(response: JsonLivretAValidationSouscription): LivretASouscriptionResponse<LivretAValidationSouscription> = when (response) {
        is JsonLivretAValidationSouscription.Success -> LivretASouscriptionResponse.Success(LivretAValidationSouscription(
            accountId = response.accountId,
            gccId = response.gccId
        ))
        is JsonLivretAValidationSouscription.FailureWithMessage ->
            response.returnCode
                .firstOrNull()
                ?.let { LivretASouscriptionResponse.SpecificFailure(it.message) }
                ?: LivretASouscriptionResponse.GeneralFailure()
    }

    /**
     * Copies the three domain parts field by field into the JSON request types. The names match
     * one to one, so a field added on either side must also be added here.
     */
    private fun buildParams(entity: LivretAValidationSouscriptionParameters): JsonPostLivretAValidationSouscriptionParams {
        val person = entity.person.run {
            JsonPostLivretAValidationSouscriptionParams.Person(
                customerId = customerId,
                civility = civility,
                lastname = lastname,
                marriedname = marriedname,
                firstname = firstname,
                longname = longname,
                birthDate = birthDate,
                birthCity = birthCity,
                juridicalStatus = juridicalStatus
            )
        }

        val relationship = entity.commercialRelationship.run {
            JsonPostLivretAValidationSouscriptionParams.CommercialRelationship(
                telematicId = telematicId,
                relationshipId = relationshipId,
                addressId = addressId,
                commercialBrand = commercialBrand,
                paperless = paperless
            )
        }

        // dueDateList is nullable: null stays null, and each entry becomes a JSON DueDate built
        // from its value and its label.
        val accountSubscription = entity.accountSubscription.run {
            JsonPostLivretAValidationSouscriptionParams.AccountSubscription(
                productId = productId,
                accountRate = accountRate,
                capAmount = capAmount,
                initialDepositAmount = initialDepositAmount,
                debitedAccountInitialDeposit = debitedAccountInitialDeposit,
                alimAutoFlag = alimAutoFlag,
                automaticPaymentsAmount = automaticPaymentsAmount,
                automaticNextPaymentDate = automaticNextPaymentDate,
                automaticDebitedAccount = automaticDebitedAccount,
                automaticPaymentsFrequency = automaticPaymentsFrequency,
                taxOption = taxOption,
                openingMode = openingMode,
                openingReason = openingReason,
                dueDate = dueDate,
                dueDateNumber = dueDateNumber,
                dueDateList = dueDateList?.map {
                    JsonPostLivretAValidationSouscriptionParams.AccountSubscription.DueDate(
                        it.dueDateValue, it.libDueDate)
                },
                customerAcceptance = customerAcceptance
            )
        }

        // The request nests the three parts in the same way the domain parameters do.
        return JsonPostLivretAValidationSouscriptionParams(
            person = person,
            commercialRelationship = relationship,
            accountSubscription = accountSubscription
        )
    }
}
