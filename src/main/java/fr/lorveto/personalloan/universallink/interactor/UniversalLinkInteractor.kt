/*
 * Turns an incoming universal-link URL into stored loan parameters and later answers whether that
 * stored loan object is eligible. storeUrlParameters reads five query parameters and writes them
 * to the shared in-memory repository only when all are present and the MY_MOBILITY flag is on.
 * checkEligibility then loads the catalog and, if one comes back, asks the eligibility service
 * about the stored idObjetPret. The order matters: idObjetPret is lateinit, so checking before a
 * successful store throws.
 */
package fr.lorveto.personalloan.universallink.interactor

import android.net.Uri
import fr.lorveto.personalloan.catalog.interactor.CatalogLoader
import fr.lorveto.personalloan.eligibility.interactor.EligibilityCheckService
import fr.lorveto.personalloan.universallink.repository.UniversalLinkRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class UniversalLinkInteractor(
    private val inMemoryRepository: UniversalLinkRepository,
    private val featureFlipper: FeatureFlipper,
    private val catalogInteractorDelegate: CatalogLoader,
    private val eligibilityCheckInteractorDelegate: EligibilityCheckService,
) {
    /**
     * Query-parameter names that the incoming URL must carry; each must be present and non-empty
     * for the link to be accepted.
     */
    companion object {
        const val KEY_ID_OBJET_PRET = "idObjetPret"
        const val KEY_AMOUNT = "amount"
        const val KEY_DURATION = "duration"
        const val KEY_PARTNER_ID = "partnerId"
        const val KEY_PARTNER_PROJECT_ID = "partnerProjectId"
    }

    /**
     * Returns null when fetchCatalog gives null, which the view model maps to Unknown; otherwise
     * it returns the eligibility service's answer. The catalog value itself is not used, only
     * whether it is null.
     */
    fun checkEligibility(): Boolean? {
        return when (catalogInteractorDelegate.fetchCatalog()) {
            null -> null
            else -> eligibilityCheckInteractorDelegate.evaluateEligibility(
                inMemoryRepository.idObjetPret,
            )
        }
    }

    /**
     * Parsing uses android.net.Uri, whose getQueryParameter returns the decoded value, or null
     * when the key is absent.
     */
    fun storeUrlParameters(url: String): Boolean {
        val uri = Uri.parse(url)

        val idObjetPret = uri.getQueryParameter(KEY_ID_OBJET_PRET)
        val amount = uri.getQueryParameter(KEY_AMOUNT)
        val duration = uri.getQueryParameter(KEY_DURATION)
        val partnerId = uri.getQueryParameter(KEY_PARTNER_ID)
        val partnerProjectId = uri.getQueryParameter(KEY_PARTNER_PROJECT_ID)

        // All-or-nothing: for example,
        // "?idObjetPret=A&amount=1000&duration=24&partnerId=P&partnerProjectId=Q" stores all five
        // values and returns true, while the same URL without duration returns false and leaves
        // any earlier repository values untouched.
        return if (featureFlipper.isEnabled(FeatureFlag.MY_MOBILITY) &&
            !idObjetPret.isNullOrEmpty() &&
            amount.isNullOrEmpty().not() &&
            duration.isNullOrEmpty().not() &&
            partnerId.isNullOrEmpty().not() &&
            partnerProjectId.isNullOrEmpty().not()
            ) {
            // The isNullOrEmpty check above smart-casts idObjetPret to String, which the lateinit
            // field requires.
            inMemoryRepository.idObjetPret = idObjetPret
            inMemoryRepository.amount = amount
            inMemoryRepository.duration = duration
            inMemoryRepository.partnerId = partnerId
            inMemoryRepository.partnerProjectId = partnerProjectId
            true
        } else {
            false
        }
    }
}
