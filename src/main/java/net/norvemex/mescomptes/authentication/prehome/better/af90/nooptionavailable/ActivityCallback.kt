/*
 * Single callback that receives the no-option activity once it is created.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable

interface ActivityCallback {

    fun onAttached(activity: Af90ScaRequiredNoOptionAvailableActivity)
}
