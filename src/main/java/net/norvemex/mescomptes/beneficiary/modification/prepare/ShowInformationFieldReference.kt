/*
 * Adapts the activity's showInformationFromFieldSelected into a (String, String) -> Unit function
 * object for callback parameters.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare

class ShowInformationFieldReference(private val activity: BeneficiaryPrepareModificationActivity) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String): Unit = activity.showInformationFromFieldSelected(p1, p2)
}
