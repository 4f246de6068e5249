/*
 * Sends the captured check image bytes to JalriLor.newCheckRecognition and turns the SDK's Check
 * into a TessiCheck. Partial and full success both store the same four fields as the response: the
 * amount as a Double, the image, cmc7 and the status code. Errors go to onError, and each path
 * counts down the inherited latch.
 */
package fr.lorveto.bellaren.repository.tessi.checkrecognition

import com.jalrilor.sdk.Check
import com.jalrilor.sdk.JalriLor
import com.jalrilor.sdk.interfaces.CaptureCallback
import fr.lorveto.bellaren.repository.tessi.TessiDataSource

open class CheckRecognitionDataSource : TessiDataSource<ByteArray, TessiCheck>() {

    override fun performRequest(request: ByteArray) {
        JalriLor.newCheckRecognition(request, object : CaptureCallback {
            override fun OnCapturePartialDataSucess(check: Check) {
                response = checkToTessi(check)
                latch.countDown()
            }

            override fun OnCaptureError(errorCode: Int) {
                onError(errorCode)
                latch.countDown()
            }

            // Builds the same TessiCheck that checkToTessi builds, field by field.
            override fun OnCaptureFullDataSucess(check: Check) {
                response = TessiCheck(
                        check.amountCaptured.toDouble(),
                        check.imageCaptured,
                        check.cmc7,
                        check.statusCode
                )
                latch.countDown()
            }
        })
    }

    override val serviceName: String = operationName

    companion object {
        private const val operationName: String = "checkRecognition"
    }
}
