/*
 * Declares the single injection entry point for CardSOSActivity.
 */
package net.norvemex.mescomptes.emergency.soscard

interface CardSOSActivityInjector2 {
    fun inject(activity: CardSOSActivity)
}
