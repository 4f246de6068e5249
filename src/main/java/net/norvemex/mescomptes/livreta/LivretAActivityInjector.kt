/*
 * Contract for supplying dependencies into a LivretAActivity.
 */
package net.norvemex.mescomptes.livreta

interface LivretAActivityInjector {
    fun inject(activity: LivretAActivity)
}
