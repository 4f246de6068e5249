/*
 * Declares one inject operation on LyfPayPersonalInformationActivity, returned by
 * providePersonalInfo.
 */
package net.norvemex.mescomptes.mobilepayments.lyfpay.personalinfo

interface PersonalInfoInjector2 {
    fun inject(activity: LyfPayPersonalInformationActivity)
}
