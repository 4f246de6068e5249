/*
 * Single callback that hands the user-information step fragment to the implementer when a result
 * is reported.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkuserinformation

interface CheckUserInformationListener {
    fun onResult(fragment: SignProcessCheckUserInformationStepFragment)
}
