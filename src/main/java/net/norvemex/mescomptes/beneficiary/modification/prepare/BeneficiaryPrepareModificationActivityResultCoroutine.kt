package net.norvemex.mescomptes.beneficiary.modification.prepare

import kotlinx.coroutines.CoroutineScope

// Block launched once an activity result registered by the activity comes back.
class BeneficiaryPrepareModificationActivityResultCoroutine(
        private val activity: BeneficiaryPrepareModificationActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; the only work is handing the returned result to the confirm
     * controller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.confirmController.onKeypassSuccess()
    }
}
