/*
 * Contract with one method, which is handed an Af90KeyPassLocalPopInActivity to inject.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.keypass

interface Af90KeyPassLocalPopInNavigator {
    fun inject(activity: Af90KeyPassLocalPopInActivity)
}
