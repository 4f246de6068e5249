/*
 * Single-method callback that receives the PaylibActivity when activation is triggered.
 */
package net.norvemex.mescomptes.paylib.activation

interface PaylibActivationListener {

    fun onActivate(activity: PaylibActivity)
}
