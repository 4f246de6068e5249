/*
 * Fetches the device's notification-profile settings with a GET request whose query string carries
 * device details from the injected DeviceInformation list, plus the login from
 * UserCredentialsRepository as the token. execute builds the address with buildUri, sends it
 * through the Firebase-instrumented OkHttp client, checks the response and parses the JSON body.
 * The body is also read as text so the global error manager can inspect it. When the manager
 * answers SuccessWithRetry, the same request is sent once more and that parse replaces the first.
 * Socket timeouts and other IO failures are rethrown as DataSource network exceptions.
 */
package net.norvemex.mescomptes.notifications.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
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
import okhttp3.Request
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

class GetNewProfileNotificationDataSource(
        private val deviceInformationList: List<DeviceInformation>,
        private val instanceIdRepository: UserCredentialsRepository
) : AbstractDataSource<JsonGetNewProfileNotificationRequest, JsonGetNewProfileNotificationResponse>() {

    companion object {
        private const val VERSION_APPLICATION_SIZE = 5
    }

    override fun execute(param: JsonGetNewProfileNotificationRequest): JsonGetNewProfileNotificationResponse {

        val uri = buildUri()

        // The built query is joined to the service path with '&' instead of '?'
        val requestUri = uri.toString().replace("gestionTerminalV1?", "gestionTerminalV1&")

        val request = Request.Builder().url(requestUri).get().build()

        try {
            var call = FirebasePerfOkHttpClient.execute(client.newCall(request))

            checkResponse(call)

            // peekBody copies the body text without consuming it, so byteStream below still reads
            // the full content for the JSON parse.
            var peekBodyString = call.peekBody(Long.MAX_VALUE).string()

            var body = call.body ?: throw BnppEmptyResponseException(serviceName)

            var response = objectMapper.readValue(body.byteStream(), JsonGetNewProfileNotificationResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)

            val errorType = globalErrorManager.parseErrorType(peekBodyString)
            // Only one retry happens: the second response is parsed and returned without its error
            // type being checked again.
            if (errorType != ErrorType.Unknown
                    && globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                call = FirebasePerfOkHttpClient.execute(client.newCall(request))

                checkResponse(call)

                body = call.body ?: throw BnppEmptyResponseException(serviceName)

                response = objectMapper.readValue(body.byteStream(), JsonGetNewProfileNotificationResponse::class.java) ?: throw BnppEmptyResponseException(serviceName)
            }
            return response
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

    /**
     * A missing tag gives the literal string "null", because toString on a null value yields
     * "null". versAppli keeps at most five characters, so "4.12.3-beta" is sent as "4.12.".
     */
    fun buildUri() = serviceUri.buildUpon()
            .appendQueryParameter("deviceOS", devicePlatform)
            .appendQueryParameter("deviceID", findDeviceInformation(ANDROID_UDID)?.value.toString())
            .appendQueryParameter("versOS", findDeviceInformation(TERMINAL_OS_VERSION)?.value.toString())
            .appendQueryParameter("nomDevice", findDeviceInformation(TERMINAL_NAME)?.value.toString())
            .appendQueryParameter("deviceType", findDeviceInformation(DEVICE_INFO_TYPE)?.value.toString())
            .appendQueryParameter("versAppli", findDeviceInformation(VERSION)?.value.toString().take(VERSION_APPLICATION_SIZE))
            .appendQueryParameter("appID", "MC")
            .appendQueryParameter("token", instanceIdRepository.getLogin())
            .appendQueryParameter("actif", "0")
            .build()

    /**
     * When several entries share a tag, the first in list order wins; with none it returns null.
     */
    fun findDeviceInformation(tag: DeviceInformationTag) = deviceInformationList
            .firstOrNull { it.tag == tag }

    /**
     * The platform value is lowercased with the default locale before capitalize is applied to it;
     * a missing tag becomes "null".
     */
    val devicePlatform
        get() = findDeviceInformation(BUILD_PLATEFORM)?.value.toString().lowercase(Locale.getDefault()).capitalize()
}
