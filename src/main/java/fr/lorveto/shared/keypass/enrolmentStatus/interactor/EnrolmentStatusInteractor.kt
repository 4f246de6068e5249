/*
 * Refreshes the locally kept key state from the enrolment status repository. Only a Success
 * updates keyPassConfig, copying isEnrolled into remembered and the possibly null deviceName into
 * deviceId. A Failure leaves both values as they were.
 */
package fr.lorveto.shared.keypass.enrolmentStatus.interactor

import fr.lorveto.shared.keypass.KeyPassConfig
import fr.lorveto.shared.keypass.enrolmentStatus.repository.EnrolmentStatusRepository
import fr.lorveto.shared.keypass.enrolmentStatus.repository.KeyPassEnrolmentStatusResponse

class EnrolmentStatusInteractor(
    private val repository: EnrolmentStatusRepository,
    private val keyPassConfig: KeyPassConfig
) {


    fun refreshEnrolmentStatus() {

        val result: KeyPassEnrolmentStatusResponse = repository.fetchEnrolmentStatus()
        if (result is KeyPassEnrolmentStatusResponse.Success) {
            keyPassConfig.remembered = result.isEnrolled
            keyPassConfig.deviceId = result.deviceName
        }

    }
}
