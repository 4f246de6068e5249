/*
 * Lets a dependency component inject fields into the step-one activity.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib

interface Step1Injector {
    fun inject(activity: PaylibEditStep1Activity)
}
