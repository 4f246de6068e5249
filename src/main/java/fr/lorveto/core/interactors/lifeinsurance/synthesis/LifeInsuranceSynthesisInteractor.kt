/*
 * Loads a life-insurance contract synthesis from the repository and returns it with its supports
 * sorted by descending percent. Either the contract itself or its updated version is returned, and
 * both go through the same sort before leaving the interactor.
 */
package fr.lorveto.core.interactors.lifeinsurance.synthesis

import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisException
import fr.lorveto.core.repository.lifeinsurance.synthesis.SynthesisRepository

open class LifeInsuranceSynthesisInteractor(private val lifeInsuranceContractRepository: SynthesisRepository) {


    // orders supports by descending percent
    private class ValueDescendingComparator : Comparator<LifeInsuranceSupport> {
        /**
         * The arguments go to compareValues in reverse order so that a higher percent sorts
         * earlier.
         */
        override fun compare(
            first: LifeInsuranceSupport,
            second: LifeInsuranceSupport
        ) = compareValues(second.percent, first.percent)
    }


    /**
     * Returns a copy of the contract, and the input is left unchanged. Supports at 10, 50 and 30
     * percent come back as 50, 30, 10. The sort is stable, so equal percents keep their repository
     * order.
     */
    private fun sortOperations(lifeInsuranceContract: LifeInsuranceContract) =
        lifeInsuranceContract.copy(
            supportList = lifeInsuranceContract.supportList.sortedWith(ValueDescendingComparator())
        )


    /**
     * When the synthesis has no updated contract, this throws SynthesisException instead of
     * falling back to the plain contract.
     */
    @Throws(SynthesisException::class)
    open fun getUpdatedContract(id: String): LifeInsuranceContract =
        sortOperations(lifeInsuranceContractRepository.getSynthesis(id).updatedLifeInsuranceContract ?: throw SynthesisException("no updated contract"))


    @Throws(SynthesisException::class)
    open fun getContract(id: String): LifeInsuranceContract =
        sortOperations(lifeInsuranceContractRepository.getSynthesis(id))

}
