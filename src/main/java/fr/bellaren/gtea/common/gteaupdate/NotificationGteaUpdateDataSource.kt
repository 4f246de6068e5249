/*
 * Sends a device's notification preferences to a remote service as one HTTP PUT and maps the
 * reply. execute builds headers and a URL from the request and from the device information list,
 * then serializes a JsonNotificationGteaUpdateRequest as the body. It runs the call through the
 * Firebase performance wrapper. The global error manager checks the raw payload first; with no
 * known error the reply is mapped, otherwise the manager's action decides between resending the
 * same request once and mapping the first reply. Timeouts and other I/O failures are rethrown as
 * the data source's own network exceptions.
 */
package fr.bellaren.gtea.common.gteaupdate

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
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

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The brand, application id and caller values are fixed per instance and go unchanged into every
 * request; the device list is searched by tag on each call.
 */
internal class NotificationGteaUpdateDataSource constructor(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val deviceInformationList: List<DeviceInformation>,
    private val commercialBrandValue: String,
    private val appMobileIdValue: String,
    private val callerValue: String
) : ApimDataSource<NotificationGteaUpdateRequest, JsonNotificationGteaUpdateResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: NotificationGteaUpdateRequest): JsonNotificationGteaUpdateResponse {
        // headers() replaces the whole header set, so the device name goes in first and the other
        // headers are added after it. Any {deviceAppKey} placeholder in the service URI is
        // replaced with the request's key.
        val requestBuilder = Request.Builder()
            // The device name is the one its user gave, accents included, which addHeader refuses.
            .headers(Headers.Builder().addUnsafeNonAscii(HEADER_DEVICE_NAME, findDeviceInfo(TERMINAL_NAME)).build())
            .addHeader(HEADER_MEDIA, apimMediaHeaderGenerator.getAppCode())
            .addHeader(HEADER_COMMERCIAL_BRAND, commercialBrandValue)
            .addHeader(HEADER_COMMERCIAL_THIRD_PARTY_SCOPE, toSegmentCode(param.isSegmentPro))
            .addHeader(HEADER_DEVICE_MODEL, getDeviceTypeInitial())
            .url(serviceUri.toString().replace(PATH_DEVICE_APP_KEY_API, param.deviceAppKey))

        // Device fields come from findDeviceInfo, so a missing tag sends the text null. The model
        // initial here matches the deviceModel header.
        val requestBody = objectMapper.writeValueAsString(JsonNotificationGteaUpdateRequest(
            deviceOs = getPlatform(),
            deviceId = findDeviceInfo(ANDROID_UDID),
            deviceModel = getDeviceTypeInitial(),
            deviceName = findDeviceInfo(TERMINAL_NAME),
            deviceOsVersion = findDeviceInfo(TERMINAL_OS_VERSION),
            receptionNtfApplicationMobile = toApplicationMobileFlag(param.receptionNtfApplicationMobile),
            receptionNtfOsNative = toOsNativeFlag(param.receptionNtfOsNative),
            applicationMobileId = appMobileIdValue,
            applicationMobileVersion = findDeviceInfo(VERSION),
            caller = callerValue
        )).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
        // The built Request is kept in a variable so the retry below can reuse it with a new call.
        val postServiceRequest = requestBuilder.put(requestBody).build()

        try {
            var okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(postServiceRequest))
            checkResponse(okHttpResponse)
            // peekBody copies the whole payload without consuming the body, which stays readable
            // for the lazy mapping below.
            var jsonResponse = okHttpResponse.peekBody(Long.MAX_VALUE).string()
            // Mapped only when read, after the global error check, since an error payload lacks
            // the response fields.
            val postServiceResponse by lazy {
                // A null body raises BnppEmptyResponseException with the service name.
                okHttpResponse.body?.let {
                    objectMapper.readValue(it.byteStream(), JsonNotificationGteaUpdateResponse::class.java)
                } ?: throw BnppEmptyResponseException(serviceName)
            }

            // Errors are parsed from the raw payload before it is mapped to the response type.
            val error = globalErrorManager.parseErrorType(jsonResponse)

            // Unknown means the payload matched no known error, so the reply is mapped and
            // returned.
            if (error is ErrorType.Unknown) {
                return postServiceResponse
            }

            val errorManagerResult = globalErrorManager.handleError(error)
            return when (errorManagerResult) {
                // The request is sent once more and the new response is returned
                GlobalErrorAction.SuccessWithRetry -> {
                    // The second reply is not passed to the global error manager; it is mapped
                    // directly, and a missing body throws the same empty response exception.
                    okHttpResponse = FirebasePerfOkHttpClient.execute(client.newCall(postServiceRequest))
                    checkResponse(okHttpResponse)
                    okHttpResponse.body?.let {
                        objectMapper.readValue(it.byteStream(), JsonNotificationGteaUpdateResponse::class.java)
                    } ?: throw BnppEmptyResponseException(serviceName)
                }

                else -> postServiceResponse
            }
        } catch (timeoutException: SocketTimeoutException) {
            // SocketTimeoutException extends IOException, so this catch must stay first or
            // timeouts would be reported as plain network errors.
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    /**
     * Reads the platform tag and lowercases it with the default locale before passing it to
     * capitalize.
     */
    private fun getPlatform(): String =
        findDeviceInfo(BUILD_PLATEFORM).lowercase(Locale.getDefault()).capitalize()

    /**
     * The pro segment maps to PRO, anything else to PRI, for the third-party scope header.
     */
    private fun toSegmentCode(isSegmentPro: Boolean) = if (isSegmentPro) SEGMENT_CODE_PRO else SEGMENT_CODE_PRIVATE
    private fun toApplicationMobileFlag(receptionNtfApplicationMobile: Boolean) =
        if (receptionNtfApplicationMobile) FLAG_Y else FLAG_N
    private fun toOsNativeFlag(receptionNtfOsNative: Boolean) = if (receptionNtfOsNative) FLAG_Y else FLAG_N

    /**
     * Keeps only the first character, uppercased. For example, tablet gives T, an empty type gives
     * an empty string, and a missing tag gives N from the text null.
     */
    private fun getDeviceTypeInitial(): String {
        val deviceType = findDeviceInfo(DEVICE_INFO_TYPE)
        return deviceType.take(1).uppercase(Locale.getDefault())
    }

    /**
     * Returns the first entry with the tag, so later duplicates are ignored. With no match the ?.
     * call yields null, which toString turns into the text null.
     */
    private fun findDeviceInfo(tag: DeviceInformationTag): String {
        val deviceInformation = deviceInformationList.find { it.tag == tag }
        return deviceInformation?.value.toString()
    }

    companion object {
        private const val HEADER_MEDIA = "Media"
        private const val HEADER_COMMERCIAL_BRAND = "CommercialBrand"
        private const val HEADER_COMMERCIAL_THIRD_PARTY_SCOPE = "CommercialThirdPartyScope"
        private const val HEADER_DEVICE_NAME = "deviceName"
        private const val HEADER_DEVICE_MODEL = "deviceModel"
        /**
         * Placeholder text replaced in the service URI by the request's device app key.
         */
        private const val PATH_DEVICE_APP_KEY_API = "{deviceAppKey}"
        private const val FLAG_Y = "Y"
        private const val FLAG_N = "N"
        private const val SEGMENT_CODE_PRO = "PRO"
        private const val SEGMENT_CODE_PRIVATE = "PRI"
    }
}
