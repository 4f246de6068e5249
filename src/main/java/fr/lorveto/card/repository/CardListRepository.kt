package fr.lorveto.card.repository

import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.model.JsonCard
import fr.lorveto.card.model.ListDetailCardsResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.DateHelper

class CardListRepository(
    dataSource: DataSource<Unit, ListDetailCardsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val featureFlipper: FeatureFlipper,
    private val cardTypeMapper: CardTypeResolver
) : ResponseRepository<Unit, ListDetailCardsResponse, List<Card>>(dataSource, cacheManager, exceptionLogger),
    CardListSource {

    override fun buildCacheKey(param: Unit): String? {
        return getCardListKey()
    }

    /**
     * A null at any level of the chain throws CardRequestException, while an empty listeCartes
     * yields an empty list; one card missing a required field makes the whole transform throw.
     */
    override fun transformResponse(response: ListDetailCardsResponse): List<Card> {
        return response.data?.responseRestitutionCarte?.listeCartes?.map {
            toDomainCard(it)
        }
                ?.filter {
                    it.cardType != CardType.VIRTUAL_HELLO_PRIME ||
                        !featureFlipper.isEnabled(FeatureFlag.VIRTUAL_CARD)
                }
                ?.filter {
                    !(it.cardType == CardType.VIRTUAL_MES_COMPTES &&
                        featureFlipper.isEnabled(FeatureFlag.PARCOURS_VIRTUAL_CARD))
                } ?: throw CardRequestException("Empty WS")
    }

    override fun loadCards(): List<Card> {
        return this.load(Unit)
    }

    override fun clearCache() {
        cacheManager.remove(getCardListKey())
    }

    /**
     * Each required field that is null throws CardRequestException; numCarteCrypte,
     * indicOpposition and dateOpposition may be absent, and numContratCarte falls back to an empty
     * string.
     */
    private fun toDomainCard(card: JsonCard): Card {
        val cardNc = card.typeCarte ?: throw CardRequestException("No JsonCard Type")
        val number = card.numCarte ?: throw CardRequestException("No JsonCard Number")
        val ownerName = card.nomPorteur ?: throw CardRequestException("No JsonCard Owner")
        val expiry = card.dateFinValidite ?: throw CardRequestException("No JsonCard Type")
        val debitType = card.typeDebit ?: throw CardRequestException("No JsonCard Type")
        val accountIdentifier = card.ibanCrypte ?: throw CardRequestException("No Account Id ")
        val ownerNameOnAccount = card.titulaireCompte ?: throw CardRequestException("No Bearer ")
        // Only cartePro equal to 1 marks the card as pro and only isMineurPorteur equal to 0 marks
        // the bearer as an adult; any other value gives false. The card type is resolved from the
        // same typeCarte string stored in type.
        return Card(
                accountId = accountIdentifier,
                cardId = card.numCarteCrypte,
                type = cardNc,
                number = number,
                bearer = ownerName,
                owner = ownerNameOnAccount,
                debitType = debitType,
                validityDate = DateHelper.toLocalDate(expiry),
                indicOpposition = card.indicOpposition,
                oppositionDate = card.dateOpposition?.let { DateHelper.toLocalDate(it) },
                pro = card.cartePro == 1,
                cardType = this.cardTypeMapper.parseCardType(cardNc),
                isAnAdult = card.isMineurPorteur == 0,
                numContratCarte = card.numContratCarte ?: "",
                accountName = null,
                accountNumber = null
        )

    }

    companion object {
        /**
         * Kept in the companion so the key can be read without an instance.
         */
        fun getCardListKey() = "cardList"
    }
}
