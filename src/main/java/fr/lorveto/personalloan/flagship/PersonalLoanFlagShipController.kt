/*
 * Reads two feature flags for the step 1 popup from the flag provider and pushes each value
 * through the presenter to its view. The two suspend calls are independent, so either can run
 * without the other.
 */
package fr.lorveto.personalloan.flagship

import fr.lorveto.flagship.FeatureKey
import fr.lorveto.flagship.flags.FlagProvider

class PersonalLoanFlagShipController (private val flagShipPresenter: FlagShipPresenter, private val flagShipFlagsImpl: FlagProvider) {

    suspend fun checkEnableFlag(){
        // The fixed default passed to the provider is false.
        val enabled = flagShipFlagsImpl.getBooleanFlag(FeatureKey.PERSONAL_LOAN_STEP1_POP_IN, false)
        flagShipPresenter.setFlagEnabled(enabled)
    }

    suspend fun getFlagWording(defaultFlag : String){
        val wording =
            flagShipFlagsImpl.getFlag(FeatureKey.PERSONAL_LOAN_STEP1_POPIN_CONTENT, defaultFlag)
        flagShipPresenter.setFlagWording(wording)
    }
}
