/*
 * Contract with two navigation methods, one taking the remote activity and one taking the local
 * activity.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

interface Af90KeyPassNavigator {
    fun navigateToRemote(activity: Af90KeyPassRemoteActivity)
    fun navigateToLocal(activity: Af90KeyPassLocalActivity)
}
