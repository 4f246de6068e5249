/*
 * Contract with a single inject method that receives a PersonalInfoHubActivity.
 */
package net.norvemex.mescomptes.kyc.gsk.hubinfo

interface PersonalInfoHubInjector2{

    fun inject(activity: PersonalInfoHubActivity)
}
