/*
 * Loads the card-upgrade form through the shared DataRepository and turns the JSON response into
 * domain types. fetchForm copies the request into its JSON shape and calls load. The
 * transformResponse override builds a Success from the mapping helpers. A BnpNetworkException
 * thrown during load becomes Failure, and any other exception propagates to the caller.
 * buildCacheKey returns no key for any request.
 */
package fr.lorveto.cardupgrade.form.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeFormRepository(
    dataSource: DataSource<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse>,
    cacheManager: CacheManager,
    exceptionLogger : ErrorReporter
) : DataRepository<JsonCardUpgradeFormRequest, JsonCardUpgradeFormResponse, CardUpgradeFormResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Loads the form for the given request; network errors give [CardUpgradeFormResult.Failure].
     */
    fun fetchForm(form: CardUpgradeFormRequest): CardUpgradeFormResult = try {
        // Only the three request fields are copied, since the JSON request has the same shape.
        load(
            JsonCardUpgradeFormRequest(
                idJourney = form.idJourney,
                cardId = form.cardId,
                offerCode = form.offerCode
            )
        )
    } catch (exception: BnpNetworkException) {
        CardUpgradeFormResult.Failure
    }


    /**
     * Copies fields one to one, and rebuilds the JSON price as a domain price instead of passing
     * it through.
     */
    fun mapNewCard(newCard: JsonCardUpgradeFormNewCard) = CardUpgradeFormNewCard(
        productCode = newCard.productCode,
        productLabel = newCard.productLabel,
        paymentLimit = newCard.paymentLimit,
        withdrawLimit = newCard.withdrawLimit,
        cardPrice = CardUpgradeFormPrice(
            amount = newCard.cardPrice.amount,
            period = newCard.cardPrice.period
        )
    )

    /**
     * A missing visual becomes empty text because the domain field cannot be null.
     */
    fun mapOldCard(oldCard: JsonCardUpgradeFormOldCard) = CardUpgradeFormOldCard(
        visual = oldCard.visual.orEmpty(),
        cardId = oldCard.cardId,
        productCode = oldCard.productCode,
        productLabel = oldCard.productLabel,
        cardPrice = CardUpgradeFormPrice(
            amount = oldCard.cardPrice.amount,
            period = oldCard.cardPrice.period
        )
    )

    /**
     * Maps each option in the same order, so an empty list gives an empty list.
     */
    fun mapOptions(options:List<JsonCardUpgradeFormOption>)= options.map {
        // An unrecognised category string maps to UNKNOWN, a null price stays null, and compatible
        // options keep only their names.
        CardUpgradeFormOption(
            category = OptionCategory.fromStringValue(it.category),
            name = it.name,
            price = it.price?.let { price -> CardUpgradeFormPrice(price.amount,price.period) },
            status = it.status,
            isOwned = it.owned,
            isEligible = it.eligible,
            compatibleOptions = it.compatibleOptions?.map{ comp -> comp.name }
        )
    }
    /**
     * Never produces Failure, because network errors are turned into Failure in fetchForm instead.
     */
    override fun transformResponse(response: JsonCardUpgradeFormResponse): CardUpgradeFormResult.Success {
        return CardUpgradeFormResult.Success(
            options = mapOptions(response.options),
            oldCard = mapOldCard(response.oldCard),
            newCard = mapNewCard(response.newCard),
            idJourney = response.idJourney,
            espritLibre = mapEspritLibre(response.espritLibre)
        )
    }

    /**
     * A missing espritLibre section yields null rather than an object with all fields null.
     */
    fun mapEspritLibre(espritLibre: JsonCardUpgradeFormEspritLibre?) = espritLibre?.let { jsonData ->
        CardUpgradeFormEspritLibre(
            oldPackageLabel = jsonData.oldPackageLabel,
            oldInsuranceLabel = jsonData.oldInsuranceLabel,
            newPackageLabel = jsonData.newPackageLabel,
            newInsuranceLabel = jsonData.newInsuranceLabel,
            accountNumber = jsonData.accountNumber
        )
    }
    override fun buildCacheKey(param: JsonCardUpgradeFormRequest): String? = null
}
