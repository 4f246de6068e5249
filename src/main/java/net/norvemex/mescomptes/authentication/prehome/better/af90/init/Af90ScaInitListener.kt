/*
 * Declares a callback that receives the SCA init activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.init

interface Af90ScaInitListener {
    fun onInit(activity: Af90ScaInitActivity)
}
