/*
 * Drives the life-insurance payment flow from state kept in the injected OperationAmounts:
 * getPaymentContract stores the contract id as label and the contract's market as code,
 * updatePaymentAmount stores amount, and getChoice and getOfferBanner read these back. Callers
 * must therefore load the contract, and set the amount, before asking for a choice or a banner, or
 * those calls fall back to ChoiceThree and null. The offer banner combines a matching distribution
 * with the offer description from the payment infos and a product PDF Uri built from a resolved
 * endpoint.
 */
package fr.lorveto.lifeinsurance.interactor.payment

import android.net.Uri
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.lifeinsurance.domain.Choice
import fr.lorveto.lifeinsurance.domain.LifeInsurancePaymentContract
import fr.lorveto.lifeinsurance.domain.LifeInsurancePaymentOfferBanner
import fr.lorveto.lifeinsurance.repository.AntiMoneyLauderingRepository
import fr.lorveto.lifeinsurance.repository.ContractDetailsResult
import fr.lorveto.lifeinsurance.repository.ContractDistributionsRepository
import fr.lorveto.lifeinsurance.repository.ContractOperationParam
import fr.lorveto.lifeinsurance.repository.ContractRepository
import fr.lorveto.lifeinsurance.repository.DistributionsResult
import fr.lorveto.lifeinsurance.repository.JsonAntiMoneyLauderingRequest
import fr.lorveto.lifeinsurance.repository.StateMarker
import fr.lorveto.lifeinsurance.repository.OperationAmounts
import fr.lorveto.lifeinsurance.repository.PaymentInfosRepository
import fr.lorveto.lifeinsurance.repository.PaymentInfosResult
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal

class PaymentInteractor(private val paymentInfosRepository: PaymentInfosRepository,
                        private val contractDistributionsRepository: ContractDistributionsRepository,
                        private val clientContractRepository: ContractRepository,
                        private val antiMoneyLaunderingRepository: AntiMoneyLauderingRepository,
                        private val inMemoryLifeInsurancePaymentRepository: OperationAmounts,
                        private val sessionRepository: SessionStore,
                        private val urlHelper: EndPointResolver) {

    companion object {
        // Placeholder replaced by the product document name in the PDF url
        private const val PDF_NAME = "{pdfName}"
    }

    fun getChoice(): Choice {
        // With no market code yet, that is before a contract has been loaded or when its market
        // was null, the choice is ChoiceThree and no anti-money-laundering request is sent.
        val code = inMemoryLifeInsurancePaymentRepository.code ?: return Choice.ChoiceThree
        return when (antiMoneyLaunderingRepository
                .requestStatus(JsonAntiMoneyLauderingRequest(amount = inMemoryLifeInsurancePaymentRepository.amount, market = code))) {
            // This when must name every segment to compile, so a new ProfileType value needs a
            // branch here.
            StateMarker.Standard -> when (sessionRepository.segment) {
                ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> Choice.ChoiceOne
                ProfileType.PART -> Choice.ChoiceTwo
                ProfileType.PRO -> Choice.ChoiceThree
            }
            StateMarker.Legacy -> Choice.ChoiceFour
            StateMarker.Extended -> Choice.ChoiceThree
        }
    }


    fun getPaymentContract(contractId: String): LifeInsurancePaymentContract? {
        // The label is stored before the load, so it stays set even when this method returns null,
        // and getOfferBanner can still use it.
        inMemoryLifeInsurancePaymentRepository.label = contractId

        val data = when (val result = clientContractRepository.loadContract(contractId)) {
            is ContractDetailsResult.ContractDetailsSuccess -> result
            is ContractDetailsResult.ContractDetailsFailure -> return null
        }
        // The market is stored before the required fields are checked, so a contract rejected
        // below still updates the code used by getChoice.
        inMemoryLifeInsurancePaymentRepository.code = data.contractMarket
        return LifeInsurancePaymentContract(contractId = data.contractId ?: return null,
                categoryName = data.contractCategory ?: return null,
                productLabel = data.contractProductLabel ?: return null,
                lastValuationDate = data.lastValuationDate ?: return null,
                lastValuation = data.lastValuation)
    }

    // The payment infos carry the offer's description (no IBAN): it is the banner's text.
    fun getOfferDescription(): String? {
        return when (val result = paymentInfosRepository.fetchPaymentInfos()) {
            is PaymentInfosResult.Success -> result.paymentInfos.distributionsInfos.paymentOfferDescription
            PaymentInfosResult.PaymentInfosUnavailable -> null
        }
    }

    /**
     * The {pdfName} placeholder in the resolved URL is replaced by the arrangement code: for
     * example, .../{pdfName} with code A1 gives .../A1. A network exception from resolving the
     * endpoint gives null.
     */
    fun buildPdfUri(specialArrangementCode: String): Uri? = try {
        Uri.parse(urlHelper.resolveUri(ServiceEndpoint.API_ASV_DOCProduit).toString()
                .replace(PDF_NAME, specialArrangementCode))
    } catch (e: BnpNetworkException) {
        null
    }


    fun getOfferBanner(): LifeInsurancePaymentOfferBanner? {
        if (sessionRepository.segment != ProfileType.PART) return null
        val contractId = inMemoryLifeInsurancePaymentRepository.label ?: return null

        val distributions = when (val result = contractDistributionsRepository
                .fetchDistributions(ContractOperationParam(contractId, "PAYMENT".lowercase()))) {
            is DistributionsResult.Success -> result.distributions
            DistributionsResult.DistributionsNone -> return null
        }
        // The first non-LIBRE distribution whose bounds hold the amount wins, and both bounds are
        // inclusive: with amount 500, a distribution with minimum 100 and maximum 500 matches.
        val payment = distributions.firstOrNull {
            it.code != "LIBRE" && it.minimumAmount <= inMemoryLifeInsurancePaymentRepository.amount
                    && it.maximumAmount >= inMemoryLifeInsurancePaymentRepository.amount
        } ?: return null
        val specialArrangementCode = payment.specialArrangementCode ?: return null

        // The banner is still returned when the description fetch fails or the Uri cannot be
        // built; those fields are then null.
        return LifeInsurancePaymentOfferBanner(offerName = payment.label,
                offerDescription = getOfferDescription(),
                offerPdfUrl = buildPdfUri(specialArrangementCode))
    }


    fun updatePaymentAmount(paymentAmount: BigDecimal) {
        inMemoryLifeInsurancePaymentRepository.amount = paymentAmount
    }
}
