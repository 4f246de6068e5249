/*
 * Builds a domain Recommendation from one advice response plus the account pair it concerns.
 * toRecommendation fills a header with the expert text and parsed dates, derives flags and the
 * sub-type from code strings, and hands the order part to buildTransaction. That method converts
 * both bean lists first, then picks the OrderOperation by transaction type code, passing
 * arbitrations to buildArbitrageTransaction, which builds its own percentage-based propositions
 * from the raw beans. An unrecognised type code throws ConseilException, which leaves
 * toRecommendation without a result.
 */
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
import fr.lorveto.shared.util.parseAmount as convertToBigDecimal
import java.math.BigDecimal

class RecommendationMapper {

    /**
     * The PDF id is kept only when the document bean exists with typeID "1", otherwise it is null;
     * typeConseil "5" gives Standard and any other value gives Extended. Contract and routing
     * fields are copied unchanged.
     */
    @Throws(ConseilException::class)
    fun toRecommendation(newRecommendationsTypeResponseData: NewRecommendationsTypeReponseData, recommendationAccountType: RelatedAccountPair): Recommendation {
        // A missing expert review becomes an empty string, so the header always holds text.
        val header = RecommendationHeader(
                expertReview = newRecommendationsTypeResponseData.avisExpert ?: "",
                account = recommendationAccountType,
                issueDate = toLocalDate(newRecommendationsTypeResponseData.dateEmisssion),
                processingDate = toLocalDate(newRecommendationsTypeResponseData.dateTraitement))
        // Any lifecycle code other than "1" counts as expired, and that flag is what isRead
        // receives below.
        val isExpired = newRecommendationsTypeResponseData.codeCycleVie != "1"
        // Throws before the Recommendation is built when the type code is unrecognised.
        val transaction = buildTransaction(
            newRecommendationsTypeResponseData.typeTransaction,
            newRecommendationsTypeResponseData.recosRinvestirBean,
            newRecommendationsTypeResponseData.recosDiminuerBean)

        return Recommendation(
                id = newRecommendationsTypeResponseData.idConseil,
                recommendationHeader = header,
                isRead = isExpired,
                orderOperation = transaction,
                pdfId = newRecommendationsTypeResponseData.documentBean.takeIf { it?.typeID == "1" }.let { it?.idGDN },
                recommendationSubType = if (newRecommendationsTypeResponseData.typeConseil == "5") RecommendationSubType.Standard else RecommendationSubType.Extended,
                codeRoutage = newRecommendationsTypeResponseData.codeRoutage,
                idGroup = newRecommendationsTypeResponseData.idGroupe,
                typeContrat = newRecommendationsTypeResponseData.infoContrat.typeContrat,
                numContrat = newRecommendationsTypeResponseData.infoContrat.numContrat,
                ibanCrypteUrl = newRecommendationsTypeResponseData.ibanCrypteUrl,
                values = newRecommendationsTypeResponseData.valeurs
        )
    }

    /**
     * Both lists are converted before the type is checked, so for "V" the buy beans are still
     * parsed and any parse error they raise surfaces even though their result is dropped.
     */
    @Throws(ConseilException::class)
    private fun buildTransaction(type: String, recosRinvestirBean: List<Bean>, recosDiminuerBean: List<SellBean>): OrderOperation {
        // codeNature "1" means whole quantities only, and any other code allows decimals. Price
        // and quote date stay null when absent, but reafectTitre is parsed unconditionally.
        val recoBeanToModel: (Bean) -> BasicRecommendationProposition = { it -> BasicRecommendationProposition(
                label = it.libelle ?: "",
                isin = it.isin,
                price = it.cours?.convertToBigDecimal(),
                amount = it.reafectTitre.convertToBigDecimal(),
                allowDecimal = it.codeNature != "1",
                dateCours = it.dateCours?.let { toLocalDate(it) })
        }
        // Sell propositions reuse the same basic fields and add held shares and outstanding
        // amount, each defaulting to zero when missing.
        val sellBeanToModel: (SellBean) -> SellRecommendationProposition = { it -> SellRecommendationProposition(
                minimalRecommendationProposition = BasicRecommendationProposition(
                        label = it.libelle ?: "",
                        isin = it.isin,
                        price = it.cours?.convertToBigDecimal(),
                        amount = it.reafectTitre.convertToBigDecimal(),
                        allowDecimal = it.codeNature != "1",
                        dateCours = it.dateCours?.let { toLocalDate(it) }),
                stockNumber = it.partsDetenues?.convertToBigDecimal() ?: BigDecimal.ZERO,
                outstandingAmount = it.montantEncours?.convertToBigDecimal() ?: BigDecimal.ZERO)
        }
        val buyRecommendations = recosRinvestirBean.map(recoBeanToModel)
        val sellRecommendations = recosDiminuerBean.map(sellBeanToModel)
        // For example, "AV" keeps both converted lists, while "ARB" ignores them and rebuilds from
        // the raw beans; any other code, such as "X", throws with the code in the message.
        return when (type) {
            "V" -> OrderOperation.Sell(sellRecommendations)
            "A" -> OrderOperation.Purchase(buyRecommendations)
            "AV" -> OrderOperation.PurchaseAndSell(buyRecommendations, sellRecommendations)
            "ARB" -> buildArbitrageTransaction(recosRinvestirBean, recosDiminuerBean)
            else -> throw ConseilException("Cannot parse transaction type: $type")
        }
    }

    /**
     * Unlike the other types, these propositions take the reafect percentage rather than
     * reafectTitre, defaulting it to zero, and leave held shares null when absent instead of zero.
     */
    private fun buildArbitrageTransaction(recosRinvestirBean: List<Bean>, recosDiminuerBean: List<SellBean>): OrderOperation.Arbitration {
        // Divested lines also carry the outstanding amount, which is zero when missing.
        val dimRecommendations: List<ArbitrationSellRecommendationProposition> = recosDiminuerBean.map {
            ArbitrationSellRecommendationProposition(
                    divestmentReafectPercentage = it.reafect?.convertToBigDecimal() ?: BigDecimal.ZERO,
                    outstandingAmount = it.montantEncours?.convertToBigDecimal() ?: BigDecimal.ZERO,
                    label = it.libelle ?: "",
                    isin = it.isin,
                    allowDecimal = it.codeNature != "1",
                    price = it.cours?.convertToBigDecimal(),
                    heldSharesQuantity = it.partsDetenues?.convertToBigDecimal(),
                    dateCours = it.dateCours?.let { date -> DateHelper.toLocalDate(date) }
            )
        }
        val reinvRecommendations = recosRinvestirBean.map { ArbitrationPurchaseRecommendationProposition(
                label = it.libelle ?: "",
                isin = it.isin,
                allowDecimal = it.codeNature != "1",
                price = it.cours?.convertToBigDecimal(),
                heldSharesQuantity = it.partsDetenues?.convertToBigDecimal(),
                reinvestmentReafectPercentage = it.reafect?.convertToBigDecimal() ?: BigDecimal.ZERO,
                dateCours = it.dateCours?.let { date -> DateHelper.toLocalDate(date) }
        ) }
        return OrderOperation.Arbitration(reinvRecommendations, dimRecommendations)
    }

    companion object
}
