/*
 * Loads a card's upgrade eligibility and maps the JSON response, whose fields have French names,
 * to a CardEligibility. getUpgradeOptions turns the CardType into a label via CardLabelMapper and
 * passes that label to the inherited load. load uses it as the request parameter and, through
 * buildCacheKey, to form the cache key. The key format lives in the companion object, so it can be
 * built without a repository instance.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.card.domain.CardType
import fr.lorveto.core.entity.card.upgrade.CardEligibility
import fr.lorveto.core.entity.card.upgrade.PossessedCard
import fr.lorveto.core.entity.card.upgrade.UserInfo
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility.CardUpgradeEligibilityResponse
import fr.lorveto.bellaren.network.transformer.CardLabelMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class CardUpgradeEligibilityRepositoryImpl(dataSource: DataSource<String, CardUpgradeEligibilityResponse>,
                                           cacheManager: CacheManager,
                                           exceptionLogger: ErrorReporter,
                                           private val typeTransformer: CardLabelMapper)
  : DataRepository<String, CardUpgradeEligibilityResponse, CardEligibility>(dataSource,
    cacheManager,
    exceptionLogger),
    CardUpgradeOptionsRepository {

  override fun transformResponse(response: CardUpgradeEligibilityResponse): CardEligibility {
    // A response without data fails here with SimpleNetworkException instead of producing a
    // partial eligibility.
    val data = response.data ?: throw SimpleNetworkException("Card Upgrade Eligibility Repository response has null data")

    // The delay compatibility, promo code and typeGacsi come from carteSelectionnee. Each owned
    // card keeps only its number and id, and the user's contact details and priority-banking flag
    // are copied from infosUser.
    return CardEligibility(
        eligibilityLevel = data.niveauEligibilite,
        isDelayCompatible = data.carteSelectionnee.isCompatibleDiffere,
        promoCode = data.carteSelectionnee.codePromo,
        possessedCards = data.cartesPossedees.map { jsonCard -> PossessedCard(jsonCard.numero, jsonCard.id) },
        userInfo = UserInfo(data.infosUser.email, data.infosUser.fixe, data.infosUser.mobile, data.infosUser.isPriorityBanking),
        isFreeSpirit = data.isEspritLibre,
        typeGacsi = data.carteSelectionnee.typeGacsi
    )
  }

  override fun buildCacheKey(param: String): String {
    return CardUpgradeEligibilityKeys.buildCacheKey(param)
  }

  @Throws(BnpNetworkException::class)
  override fun getUpgradeOptions(cardType: fr.lorveto.card.domain.CardType): CardEligibility {
    val label = typeTransformer.getLabel(cardType)
    return load(label)
  }

  companion object CardUpgradeEligibilityKeys {

    /**
     * A label "X" gives the key "cardUpgradeEligibility_X", so each label is cached separately.
     */
    fun buildCacheKey(cardType: String) : String = "cardUpgradeEligibility_" + cardType
  }
}
