/*
 * Turns the save-form call into a SaveFormResult for the interactor layer. saveForm passes the
 * request to the inherited fetchAndTransform, maps the JSON response to a CardUpgradeSummary on
 * success, and folds any BnpNetworkException into Failure.
 */
package fr.lorveto.cardupgrade.saveform.repository

import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormCardPrice as CardPrice
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSummary
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormAddress as SaveFormAddress
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormOptionsDetails as SaveFormOptionsDetails
import fr.lorveto.cardupgrade.saveform.interactor.CardUpgradeSaveFormOptionsPrice as SaveFormOptionsPrice
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardUpgradeSaveFormRepository(
    dataSource: DataSource<JsonCardUpgradeSaveFormRequest, JsonCardUpgradeSaveFormResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonCardUpgradeSaveFormRequest, JsonCardUpgradeSaveFormResponse>(
    dataSource, cacheManager, exceptionLogger
) {

    fun saveForm(request: JsonCardUpgradeSaveFormRequest): SaveFormResult =
        try {
            fetchAndTransform(
                request,
                null
            ) { res -> SaveFormResult.Success(res.toSummary()) }
        } catch (e: BnpNetworkException) {
            // Only BnpNetworkException is caught; other exceptions reach the caller, and Failure
            // carries no detail about the cause.
            SaveFormResult.Failure
        }
}

/**
 * Copies the response field by field onto the interactor model, renaming topEL to isEspritLibre
 * and assurcompte to isAssurcompte. Address parts, email, phone number and domiciliation fall back
 * to an empty string when null, so the summary never holds null for them.
 */
private fun JsonCardUpgradeSaveFormResponse.toSummary() =
    CardUpgradeSummary(
        idJourney = idJourney,
        productCode = productCode,
        productLabel = productLabel,
        accountNumber = accountNumber,
        accountLabel = accountLabel,
        debitType = debitType,
        paymentLimit = paymentLimit,
        withdrawLimit = withdrawLimit,
        cardPrice = this.cardPrice.run { CardPrice(amount, period) },
        options = this.options.map {
            // Each option keeps its name and gets a fresh price object, in the order of the
            // response list.
            SaveFormOptionsDetails(it.name, SaveFormOptionsPrice(it.price.amount, it.price.period))
        },
        isEspritLibre = topEL,
        labelPackageEL = labelPackageEL,
        labelInsurance = labelInsurance,
        isAssurcompte = assurcompte,
        address = SaveFormAddress(
            city = this.address.city ?: "",
            postalCode = this.address.postalCode ?: "",
            shippingAddress1 = this.address.shippingAddress1 ?: "",
            shippingAddress2 = this.address.shippingAddress2 ?: "",
            shippingAddress3 = this.address.shippingAddress3 ?: ""
        ),
        email = email ?: "",
        phoneNumber = phoneNumber ?: "",
        domiciliation = domiciliation ?: ""
    )
