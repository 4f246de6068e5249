/*
 * Turns enrolment inputs into request objects for the injected EnrolmentRepository and forwards
 * status calls to it. The three enrol methods all go through the single pushActivationData entry
 * and differ only in the request type they build. The four getters delegate with no parameters or
 * conversion. No call order is enforced here, so the caller and the repository handle any
 * sequencing of the enrolment steps.
 */
package fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment

import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ConfigurationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushBelTokenRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushCheckOtpRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.PushDeviceAndProfileNameRequest
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceActivationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceDataResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceEnrolmentResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceStatusResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.repository.enrolment.EnrolmentRepository

class TaEnrolmentInteractor(private val taEnrolmentRepository: EnrolmentRepository) {
    /**
     * Both arguments go by name into one PushBelTokenRequest, and neither is validated or trimmed
     * before the call.
     */
    fun enrolWithBelToken(belToken: String, belTokenSignature: String): ServiceDataResult =
        taEnrolmentRepository.pushActivationData(
            PushBelTokenRequest(
                belToken = belToken,
                belTokenSignature = belTokenSignature,
            ),
        )

    fun enrolWithDevice(
        deviceName: String,
        profileName: String,
    ): ServiceDataResult = taEnrolmentRepository.pushActivationData(
        PushDeviceAndProfileNameRequest(
            deviceName = deviceName,
            profileName = profileName,
        ),
    )

    /**
     * The OTP is passed by position as the only constructor argument of PushCheckOtpRequest.
     */
    fun enrolWithOtp(otp: String): ServiceDataResult = taEnrolmentRepository.pushActivationData(
        PushCheckOtpRequest(
            otp,
        ),
    )

    /**
     * Each getter returns its repository call's result as is. Status comes from activate, step
     * from deactivate, result from getActivationStatus and confirmation from initActivation.
     */
    fun getEnrolmentStatus(): ServiceEnrolmentResult = taEnrolmentRepository.activate()

    fun getEnrolmentStep(): ServiceActivationResult = taEnrolmentRepository.deactivate()

    fun getEnrolmentResult(): ConfigurationResult = taEnrolmentRepository.getActivationStatus()

    fun getEnrolmentConfirmation(): ServiceStatusResult = taEnrolmentRepository.initActivation()
}
