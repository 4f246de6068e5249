/*
 * Declares an inject entry point taking a CheckInformationActivity.
 */
package net.norvemex.mescomptes.demat.waitingcontract.checkinformation

interface CheckInformationInjector2 {
    fun inject(activity: CheckInformationActivity)
}
