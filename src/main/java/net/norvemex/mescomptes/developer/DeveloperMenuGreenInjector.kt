/*
 * Declares the single-method contract that injects dependencies into DeveloperMenuGreenActivity.
 */
package net.norvemex.mescomptes.developer

fun interface DeveloperMenuGreenInjector {
    fun inject(activity: DeveloperMenuGreenActivity)
}
