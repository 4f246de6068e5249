/*
 * Lets a dependency component inject fields into the know-more activity.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib

interface KnowMoreInjector {
    fun inject(activity: PaylibEditKnowMoreActivity)
}
