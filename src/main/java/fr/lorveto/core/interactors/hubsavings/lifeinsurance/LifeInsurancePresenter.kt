/*
 * Callbacks that receive the results of a life insurance contract load: the sorted supports, the
 * contract alone or with its regular payment, or a network error.
 */
package fr.lorveto.core.interactors.hubsavings.lifeinsurance

import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContractWithRegularPayments
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport
import fr.lorveto.shared.network.exception.BnpNetworkException

interface LifeInsurancePresenter {

    fun onSupportsLoaded(supports: List<LifeInsuranceSupport>)

    fun onSynthesisOnly(synthese: LifeInsuranceContract)

    fun onError(error: BnpNetworkException)

    fun onSynthesisWithPayment(synthesis: LifeInsuranceContractWithRegularPayments)

}
