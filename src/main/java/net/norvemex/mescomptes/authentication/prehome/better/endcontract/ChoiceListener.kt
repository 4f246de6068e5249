/*
 * Single-method callback that receives an R3cChoiceActivity instance.
 */
package net.norvemex.mescomptes.authentication.prehome.better.endcontract

interface ChoiceListener {

    fun onChoiceSelected(activity: R3cChoiceActivity)
}
