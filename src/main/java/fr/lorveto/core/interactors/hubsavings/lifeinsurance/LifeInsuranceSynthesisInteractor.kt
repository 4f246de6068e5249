package fr.lorveto.core.interactors.hubsavings.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase
import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase.RegularPayment
import fr.lorveto.core.entity.lifeinsurance.payments.regular.RegularPaymentBase.SuspendedRegularPayment
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContractWithRegularPayments
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport
import fr.lorveto.core.entity.lifeinsurance.synthesis.SupportType
import fr.lorveto.core.repository.lifeinsurance.LifeInsuranceRegularPaymentRepository
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisException
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class LifeInsuranceSynthesisInteractor(
    private val presenter: LifeInsurancePresenter,
    private val lifeInsuranceRepository: SynthesisRepository,
    private val regularPaymentsRepository: LifeInsuranceRegularPaymentRepository
) {

    /**
     * A suspended payment or a network failure both give null, so the synthesis is shown without
     * payment detail instead of failing.
     */
    private fun findRegularPayment(accountId: String): RegularPaymentBase? {
        return try {
            val regularPaymentsBase = regularPaymentsRepository.getRegularPayments(accountId)
            when (regularPaymentsBase) {
                is RegularPayment -> regularPaymentsBase
                is SuspendedRegularPayment -> null
            }
        } catch (e: BnpNetworkException) {
            null
        }
    }

    /**
     * Sorted by amount, highest first, so the top four supports are the largest. Only a synthesis
     * failure reaches onError; a failed regular payment lookup is absorbed.
     */
    fun loadSynthesis(accountId: String) {
        try {
            val lifeInsuranceSynthesis = lifeInsuranceRepository.getSynthesis(accountId)
            val sortedSupportsList =
                lifeInsuranceSynthesis.supportList.sortedByDescending { it.amount }
            val regularPayment = findRegularPayment(accountId)

            // on affiche la synthese sans detail des versements programmes si besoin
            presentSynthesis(lifeInsuranceSynthesis, regularPayment)

            // on affiche les supports avec detail de leur montant de versement programme si besoin,
            // tout en factorisant les supports au dela du top 4
            presentSupports(sortedSupportsList, regularPayment)

        } catch (e: SynthesisException) {
            // si la recuperation du contrat echoue, on affiche une erreur
            presenter.onError(e)
        } catch (e: BnpNetworkException) {
            // si la recuperation du contrat echoue, on affiche une erreur
            presenter.onError(e)
        }
    }

    private fun presentSynthesis(
        synthesis: LifeInsuranceContract,
        regularPayment: RegularPaymentBase?
    ) {
        // A null payment, whether absent, suspended or unreachable, shows the synthesis alone.
        if (regularPayment == null) {
            presenter.onSynthesisOnly(synthesis)
        } else {
            presenter.onSynthesisWithPayment(
                LifeInsuranceContractWithRegularPayments(
                    synthesis,
                    regularPayment.caract.rawAmount,
                    regularPayment.caract.periodicity
                )
            )
        }
    }

    private fun presentSupports(
        sortedSupportsList: List<LifeInsuranceSupport>,
        regularPayment: RegularPaymentBase?
    ) {
        // on affiche les supports avec detail de leur montant de versement programme si besoin
        val supports = sortedSupportsList.map { support ->
            val regularPaymentSupport =
                regularPayment?.caract?.supports?.find { it.label == support.label }
            // Matched by label (the supports carry no isin). Supports missing from the regular payment, or all of them when there is none, get
            // null percentage and amount.
            support.copy(
                regularPaymentPercentage = regularPaymentSupport?.percentage,
                regularPaymentAmount = regularPaymentSupport?.amount
            )
        }
        // Six or more supports become the top four plus one summed entry; exactly five are shown
        // as they are.
        if (supports.size > 5) {
            // si on a plus de 5 supports, on affiche les 4 premiers et un 5eme element contenant la somme des autres
            val lastSupport =
                supports.subList(4, supports.size)
                    .reduce { total, next ->
                        LifeInsuranceSupport(
                            label = "",
                            risk = total.risk,
                            amount = total.amount + next.amount,
                            percent = total.percent + next.percent,
                            performance = listOfNotNull(total.performance, next.performance).takeIf { it.isNotEmpty() }?.sum(),
                            supportType = SupportType.OTHER_FUNDS
                        )
                    }
            val bestSupports = appendOtherSupports(supports, lastSupport)
            presenter.onSupportsLoaded(bestSupports)
        } else {
            presenter.onSupportsLoaded(supports)
        }
    }

    /**
     * Caller guarantees at least five elements, so subList(0, 4) is within bounds.
     */
    private fun appendOtherSupports(
        sortedSupportsList: List<LifeInsuranceSupport>,
        otherSupports: LifeInsuranceSupport
    ): List<LifeInsuranceSupport> =
        sortedSupportsList.subList(0, 4).toMutableList().apply {
            add(otherSupports)
        }
}
