package fr.lorveto.bellaren.network.transformer

import fr.lorveto.core.entity.conseilbpf.ArbitrationPurchaseRecommendationProposition
import fr.lorveto.core.entity.conseilbpf.ArbitrationSellRecommendationProposition
import fr.lorveto.core.entity.conseilbpf.BasicRecommendationProposition
import fr.lorveto.core.entity.conseilbpf.OrderOperation
import fr.lorveto.core.entity.conseilbpf.Recommendation
import fr.lorveto.core.entity.conseilbpf.RecommendationHeader
import fr.lorveto.core.entity.conseilbpf.RecommendationSubType
import fr.lorveto.core.entity.conseilbpf.RelatedAccountPair
import fr.lorveto.core.entity.conseilbpf.SellRecommendationProposition
import fr.lorveto.core.repository.conseilbpf.ConseilException
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.Bean
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.NewRecommendationsTypeReponseData
import fr.lorveto.bellaren.network.model.bnp.conseilbpf.SellBean
import fr.lorveto.shared.network.helpers.DateHelper
import fr.lorveto.shared.network.helpers.DateHelper.toLocalDate
import fr.lorveto.shared.util.convertToBigDecimal
import java.math.BigDecimal

class RecommendationMapper {

    @Throws(ConseilException::class)
    fun toRecommendation(newRecommendationsTypeResponseData: NewRecommendationsTypeReponseData, recommendationAccountType: RelatedAccountPair): Recommendation {
        // A missing expert opinion becomes an empty account code rather than null.
        val header = RecommendationHeader(
                accountCode = newRecommendationsTypeResponseData.avisExpert ?: "",
                recommendationAccountType = recommendationAccountType,
                issuedAt = toLocalDate(newRecommendationsTypeResponseData.dateEmisssion),
                processedAt = toLocalDate(newRecommendationsTypeResponseData.dateTraitement))
        // Only lifecycle code "1" marks a live recommendation; null or any other code counts as
        // expired.
        val isExpired = newRecommendationsTypeResponseData.codeCycleVie != "1"
        val transaction = buildTransaction(
            newRecommendationsTypeResponseData.typeTransaction,
            newRecommendationsTypeResponseData.recosRinvestirBean,
            newRecommendationsTypeResponseData.recosDiminuerBean)

        return Recommendation(
                conseilId = newRecommendationsTypeResponseData.idConseil,
                header = header,
                isExpired = isExpired,
                transaction = transaction,
                documentId = newRecommendationsTypeResponseData.documentBean.takeIf { it?.typeID == "1" }.let { it?.idGDN },
                subType = if (newRecommendationsTypeResponseData.typeConseil == "5") RecommendationSubType.Standard else RecommendationSubType.Extended,
                routageCode = newRecommendationsTypeResponseData.codeRoutage,
                groupId = newRecommendationsTypeResponseData.idGroupe,
                insuranceContractNature = newRecommendationsTypeResponseData.infoContrat.typeContrat,
                insuranceNumber = newRecommendationsTypeResponseData.infoContrat.numContrat,
                iban = newRecommendationsTypeResponseData.ibanCrypteUrl,
                validUntil = newRecommendationsTypeResponseData.valeurs
        )
    }

    /**
     * Throws ConseilException for any transaction type other than "V", "A", "AV" or "ARB".
     */
    @Throws(ConseilException::class)
    private fun buildTransaction(type: String, recosRinvestirBean: MutableList<Bean>, recosDiminuerBean: MutableList<SellBean>): OrderOperation {
        // A proposition is unavailable for purchase unless its nature code is exactly "1"; price
        // and price date stay null when absent.
        val recoBeanToModel: (Bean) -> BasicRecommendationProposition = { it -> BasicRecommendationProposition(
                libelle = it.libelle ?: "",
                isin = it.isin,
                price = it.cours?.convertToBigDecimal(),
                reinvestedAmount = it.reafectTitre.convertToBigDecimal(),
                unavailableForPurchase = it.codeNature != "1",
                priceDate = it.dateCours?.let { toLocalDate(it) })
        }
        val sellBeanToModel: (SellBean) -> SellRecommendationProposition = { it -> SellRecommendationProposition(
                proposition = BasicRecommendationProposition(
                        libelle = it.libelle ?: "",
                        isin = it.isin,
                        price = it.cours?.convertToBigDecimal(),
                        reinvestedAmount = it.reafectTitre.convertToBigDecimal(),
                        unavailableForPurchase = it.codeNature != "1",
                        priceDate = it.dateCours?.let { toLocalDate(it) }),
                numberOfSoldSecurities = it.partsDetenues?.convertToBigDecimal() ?: BigDecimal.ZERO,
                amountSold = it.montantEncours?.convertToBigDecimal() ?: BigDecimal.ZERO)
        }
        // Both lists are mapped before the type is known, so a bad entry fails even when its list
        // goes unused by the chosen operation.
        val buyRecommendations = recosRinvestirBean.map(recoBeanToModel)
        val sellRecommendations = recosDiminuerBean.map(sellBeanToModel)
        return when (type) {
            "V" -> OrderOperation.Sell(sellRecommendations)
            "A" -> OrderOperation.Purchase(buyRecommendations)
            "AV" -> OrderOperation.PurchaseAndSell(buyRecommendations, sellRecommendations)
            "ARB" -> buildArbitrageTransaction(recosRinvestirBean, recosDiminuerBean)
            else -> throw ConseilException("Cannot parse transaction type: $type")
        }
    }

    /**
     * Sell lines read the reallocation as the investment percentage and the outstanding amount as
     * the sell percentage, each zero when absent; held units stay nullable.
     */
    private fun buildArbitrageTransaction(recosRinvestirBean: MutableList<Bean>, recosDiminuerBean: MutableList<SellBean>): OrderOperation.Arbitration {
        val dimRecommendations: List<ArbitrationSellRecommendationProposition> = recosDiminuerBean.map {
            ArbitrationSellRecommendationProposition(
                    amountInvestmentPercentage = it.reafect?.convertToBigDecimal() ?: BigDecimal.ZERO,
                    amountSellPercentage = it.montantEncours?.convertToBigDecimal() ?: BigDecimal.ZERO,
                    libelle = it.libelle ?: "",
                    isin = it.isin,
                    unavailableForPurchase = it.codeNature != "1",
                    price = it.cours?.convertToBigDecimal(),
                    numberOfOwnedSecurities = it.partsDetenues?.convertToBigDecimal(),
                    priceDate = it.dateCours?.let { date -> DateHelper.toLocalDate(date) }
            )
        }
        val reinvRecommendations = recosRinvestirBean.map { ArbitrationPurchaseRecommendationProposition(
                libelle = it.libelle ?: "",
                isin = it.isin,
                unavailableForPurchase = it.codeNature != "1",
                price = it.cours?.convertToBigDecimal(),
                numberOfOwnedSecurities = it.partsDetenues?.convertToBigDecimal(),
                investmentPercentage = it.reafect?.convertToBigDecimal() ?: BigDecimal.ZERO,
                priceDate = it.dateCours?.let { date -> DateHelper.toLocalDate(date) }
        ) }
        return OrderOperation.Arbitration(reinvRecommendations, dimRecommendations)
    }

    companion object
}
