/*
 * Implements KeyPassService without contacting anything. Every request-style call builds its
 * result type around a new message-less throwable from this package. The remaining calls return
 * freshly built default objects, a Default state, or nothing. Callers can tell which call produced
 * a result only by the throwable's type. The class holds no state, so its methods can be called in
 * any order and any number of times.
 */
package fr.lorveto.shared.keypass

import fr.lorveto.core.entity.keypass.ActivationCodeResult
import fr.lorveto.core.entity.keypass.DeviceInfo
import fr.lorveto.core.entity.keypass.DeviceRecord
import fr.lorveto.core.entity.keypass.DeviceRegistration
import fr.lorveto.core.entity.keypass.EnrollmentRequest
import fr.lorveto.core.entity.keypass.KeyPassSession
import fr.lorveto.core.entity.keypass.OperationActivation
import fr.lorveto.core.entity.keypass.OperationDetailRequest
import fr.lorveto.core.entity.keypass.OperationQuery
import fr.lorveto.core.entity.keypass.OperationStatus
import fr.lorveto.core.entity.keypass.OperationsHistoryRequest
import fr.lorveto.core.entity.keypass.PasswordTokenRequest
import fr.lorveto.core.entity.keypass.PendingOperationsRequest
import fr.lorveto.core.entity.keypass.TransactionDetails
import fr.lorveto.core.entity.keypass.UnenrollRequest
import fr.lorveto.core.interactors.keypass.KeyPassService

class KeyPassNewStubWrapper : KeyPassService {
    /**
     * Every argument in this class is ignored, so the telematic id never reaches the result.
     */
    override fun enrollment(telematicId: String) = EnrollmentRequest.Wrapper(
        EnrollmentStub()
    )

    override fun activation(telematicId: String) = OperationActivation.Wrapper(
        ActivationStub()
    )

    override fun registerDevice(deviceName: String) =
        DeviceRegistration(DeviceRegistrationStub())

    /**
     * The throwable here is an Exception subclass and goes straight to the UnenrollRequest
     * constructor, not to a Wrapper.
     */
    override fun unenroll() = UnenrollRequest(UnenrollException())

    override fun sendPasswordToken(transactionId: String, passwordToken: String, passwordTokenSignature: String) =
        PasswordTokenRequest.Wrapper(
            PasswordTokenStub()
        )

    /**
     * The push token is dropped: nothing is stored or sent.
     */
    override fun updatePushToken(pushToken: String) {

    }

    /**
     * Returns Default for any input, including an empty code, without examining it.
     */
    override fun checkActivationCode(activationCode: String): ActivationCodeResult.ActivationCodeState {
        return ActivationCodeResult.ActivationCodeState.Default
    }

    override fun cancelTransaction(transactionId: String) = TransactionDetails.Wrapper(
        CancelTransactionStub()
    )

    /**
     * Each call constructs a new KeyPassSession, so two calls never return the same instance.
     */
    override fun session() = KeyPassSession()
    override fun fetchOperationDetail(transactionId: String) = OperationDetailRequest.Wrapper(
        OperationDetailException()
    )

    override fun fetchOperationsHistory() = OperationsHistoryRequest(
        OperationsHistoryException()
    )

    override fun fetchPendingOperations() = PendingOperationsRequest.Wrapper(
        PendingOperationsException()
    )

    /**
     * As with session and deviceInfo, each call returns a newly constructed default object.
     */
    override fun deviceRecord() = DeviceRecord()

    override fun fetchOperationStatus() = OperationStatus.Wrapper(OperationStatusStub())

    /**
     * This uses PendingOperationsStub, while fetchPendingOperations uses
     * PendingOperationsException, so the two results carry distinct error types.
     */
    override fun operationQuery() = OperationQuery.Wrapper(PendingOperationsStub())

    override fun deviceInfo() = DeviceInfo()
}
