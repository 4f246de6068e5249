/*
 * Saves the notification-profile switch with a form-encoded POST. The form carries the same device
 * fields the GET query uses, the login token, and an actif value taken from the request's
 * isChecked. The fields are appended to whatever buildFormBody returns. The call then follows the
 * shared flow: check the response, peek the body for the global error manager, parse the JSON, and
 * resend the identical request once when a retry is requested. IO failures are mapped to
 * DataSource network exceptions.
 */
package net.norvemex.mescomptes.notifications.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.capitalize
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.DeviceInformationTag
import fr.lorveto.shared.entity.DeviceInformationTag.ANDROID_UDID
import fr.lorveto.shared.entity.DeviceInformationTag.BUILD_PLATEFORM
import fr.lorveto.shared.entity.DeviceInformationTag.DEVICE_INFO_TYPE
import fr.lorveto.shared.entity.DeviceInformationTag.TERMINAL_NAME
import fr.lorveto.shared.entity.DeviceInformationTag.TERMINAL_OS_VERSION
import fr.lorveto.shared.entity.DeviceInformationTag.VERSION
import fr.lorveto.user.repository.UserCredentialsRepository
import okhttp3.FormBody
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

class SetNewProfileNotificationDataSource(
        private val deviceInformationList: List<DeviceInformation>,
        private val instanceIdRepository: UserCredentialsRepository
) : AbstractDataSource<JsonSetNewProfileNotificationRequest, JsonSetNewProfileNotificationResponse>() {

    companion object {
        private const val VERSION_APPLICATION_SIZE = 5
    }

    /**
     * The platform value is lowercased with the default locale before capitalize is applied; a
     * missing tag becomes "null".
     */
    val devicePlatform
        get() = findDeviceInformationValue(BUILD_PLATEFORM).lowercase(Locale.getDefault()).capitalize()
    /**
     * The version is cut to five characters, so "4.12.3-beta" becomes "4.12.".
     */
    val appVersion
        get() = findDeviceInformationValue(VERSION).take(VERSION_APPLICATION_SIZE)

    override fun execute(param: JsonSetNewProfileNotificationRequest): JsonSetNewProfileNotificationResponse {
        // Unlike the GET, actif comes from the caller instead of the constant "0", and the values
        // travel in the body instead of the query.
        val builder: FormBody.Builder = buildFormBody()
                .add("deviceOS", devicePlatform)
                .add("deviceID", findDeviceInformationValue(ANDROID_UDID))
                .add("versOS", findDeviceInformationValue(TERMINAL_OS_VERSION))
                .add("nomDevice", findDeviceInformationValue(TERMINAL_NAME))
                .add("deviceType", findDeviceInformationValue(DEVICE_INFO_TYPE))
                .add("versAppli", appVersion)
                .add("appID", "MC")
                .add("actif", param.isChecked)
                .add("token", instanceIdRepository.getLogin())

        val request = Request.Builder()
                .setUri(serviceUri)
                .post(builder.build())
                .build()

        try {
            var call = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(call)

            // Peeking leaves the body stream unread, so the JSON parse below still sees the whole
            // content.
            var peekBodyString = call.peekBody(Long.MAX_VALUE).string()

            var body = call.body ?: throw BnppEmptyResponseException(serviceName)

            var response = objectMapper.readValue(body.byteStream(), JsonSetNewProfileNotificationResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(peekBodyString)
            // On SuccessWithRetry the same request, with the same form body, is sent again. Its
            // parsed result is returned without a second error check.
            if (errorType != ErrorType.Unknown
                    && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                call = FirebasePerfOkHttpClient.execute(client.newCall(request))

                checkResponse(call)

                body = call.body ?: throw BnppEmptyResponseException(serviceName)

                response = objectMapper.readValue(body.byteStream(), JsonSetNewProfileNotificationResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            }
            return response
        } catch (e: SocketTimeoutException) {
            // This catch must come before the IOException one, since SocketTimeoutException
            // extends IOException.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * The first entry with a matching tag wins. A missing tag or null value is turned into the
     * string "null" and sent as such.
     */
    fun findDeviceInformationValue(tag: DeviceInformationTag) = deviceInformationList
            .firstOrNull { it.tag == tag }?.value.toString()
}
