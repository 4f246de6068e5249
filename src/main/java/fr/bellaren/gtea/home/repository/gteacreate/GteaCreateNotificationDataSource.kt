/*
 * Registers the device for GTEA push notifications by posting a JSON subscription to the APIM
 * service, built from the request parameters, the injected device information list and fixed app
 * identifiers, with headers for media, brand, segment scope, device model and device name. execute
 * builds the request once and sends it through the Firebase-instrumented OkHttp client. It peeks
 * the body so the global error manager can inspect it, and maps the response only once that check
 * passes. When the manager answers SuccessWithRetry, the same request is sent again and that
 * response is mapped directly. Socket timeouts and other IO failures are rethrown as the data
 * source network exceptions.
 */
package fr.bellaren.gtea.home.repository.gteacreate

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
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
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Datasource des notifications GTEA. Permet d'abonner le device pour recevoir des notifications,
 * via l'APIM.
 *
 * DataSource notification GTEA create.
 *
 * @property apimMediaHeaderGenerator générateur du header Media
 * @property deviceInformationList informations device
 * @property commercialBrandValue code commercial
 * @property appMobileIdValue identifiant de l'application mobile
 * @property callerValue appelant
 */
class GteaCreateNotificationDataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val deviceInformationList: List<DeviceInformation>,
    private val commercialBrandValue: String,
    private val appMobileIdValue: String,
    private val callerValue: String,
) : ApimDataSource<NotificationGteaCreateRequest, JsonNotificationGteaCreateResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: NotificationGteaCreateRequest): JsonNotificationGteaCreateResponse {
        // headers() replaces every header already on the builder, so it must stay the first header
        // call; placed after the addHeader calls, it would drop the Media, brand, scope and model
        // headers.
        val request = Request.Builder()
            // The device name is the one its user gave, accents included, which addHeader refuses.
            .headers(Headers.Builder().addUnsafeNonAscii(HEADER_DEVICE_NAME, findDeviceInfoValue(TERMINAL_NAME)).build())
            .addHeader(HEADER_MEDIA, apimMediaHeaderGenerator.getAppCode())
            .addHeader(HEADER_COMMERCIAL_BRAND, commercialBrandValue)
            .addHeader(HEADER_COMMERCIAL_THIRD_PARTY_SCOPE, segmentCode(param.isSegmentPro))
            .addHeader(HEADER_DEVICE_MODEL, deviceModelInitial)
            .setUri(serviceUri)
            .post(
                objectMapper.writeValueAsString(
                    JsonNotificationGteaCreateRequest(
                        param.deviceAppKey,
                        findDeviceInfoValue(ANDROID_UDID),
                        findDeviceInfoValue(TERMINAL_NAME),
                        deviceModelInitial,
                        buildPlatform,
                        findDeviceInfoValue(TERMINAL_OS_VERSION),
                        notificationFlag(param.isNotificationEnabled),
                        appMobileIdValue,
                        findDeviceInfoValue(VERSION),
                        notificationFlag(param.isNotificationEnabled),
                        callerValue,
                    )
                ).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)
            )
            .build()
        // The try covers both the first call and the retry, so either one's IO failure is
        // converted by the catch blocks below.
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Warning : must be executed BEFORE accessing normal body !
            val body = response.peekBody(Long.MAX_VALUE).string()
            // Mapped only when read, after the global error check, since an error payload lacks
            // the response fields.
            val jsonEntity by lazy {
                // A null body turns into BnppEmptyResponseException when the lazy value is first
                // read, not when the response arrives.
                response.body
                ?.let { objectMapper.readValue(it.byteStream(), JsonNotificationGteaCreateResponse::class.java) }
                ?: throw BnppEmptyResponseException(serviceName)
            }
            // ErrorType.Unknown means the body held no recognised global error, so the normally
            // mapped entity is returned.
            when (val error = globalErrorManager.parseErrorType(body)) {
                is ErrorType.Unknown -> jsonEntity
                else -> {
                    // The global error manager decides from the parsed error whether to retry; any
                    // action other than SuccessWithRetry still returns the first response's
                    // mapping.
                    val action = globalErrorManager.handleError(error)
                    when (action) {
                        GlobalErrorAction.SuccessWithRetry -> {
                            // The same Request is reused, but a new Call is needed because an
                            // OkHttp Call can be executed only once.
                            val responseAfterRetry = FirebasePerfOkHttpClient.execute(client.newCall(request))

                            checkResponse(responseAfterRetry)
                            // The retried body is streamed straight into the mapper, with no peek
                            // and no second global error parse.
                            val bodyAfterRetry = responseAfterRetry.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName)
                            // This return leaves execute directly instead of yielding the when
                            // value; the result is the same.
                            return objectMapper.readValue(bodyAfterRetry, JsonNotificationGteaCreateResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                        }
                        else -> jsonEntity
                    }
                }
            }
        } catch (exception: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay first or timeouts
            // would be reported as generic network errors.
            throw NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw NetworkException(exception)
        }
    }

    /**
     * Recomputed on each read; a value such as "ANDROID" is lowercased with the default locale to
     * "android" before capitalize is applied.
     */
    private val buildPlatform: String
        get() = findDeviceInfoValue(BUILD_PLATEFORM)
            .lowercase(Locale.getDefault())
            .capitalize()

    /**
     * Takes the first entry with the tag. When none matches, the safe call yields null and
     * toString turns it into the text "null", which is then sent instead of failing.
     */
    private fun findDeviceInfoValue(tag: DeviceInformationTag): String = deviceInformationList
        .find { deviceInfo -> deviceInfo.tag == tag }
        ?.value
        .toString()

    // Si true, push de type PRO, sinon PRI
    private fun segmentCode(isSegmentPro: Boolean) = if (isSegmentPro) {
        SEGMENT_CODE_PRO
    } else {
        SEGMENT_CODE_PRI
    }

    /**
     * Recomputed on each read and used for both the header and the body; "phone" gives "P", and an
     * empty value gives an empty string.
     */
    private val deviceModelInitial: String
        get() = findDeviceInfoValue(DEVICE_INFO_TYPE)
            .take(1)
            .uppercase(Locale.getDefault())

    /**
     * The same Y or N flag fills two separate fields of the request body.
     */
    private fun notificationFlag(isNotificationEnabled: Boolean) = if (isNotificationEnabled) {
        NOTIFICATION_FLAG_ENABLED
    } else {
        NOTIFICATION_FLAG_DISABLED
    }

    companion object {

        private const val SEGMENT_CODE_PRO = "PRO"
        private const val SEGMENT_CODE_PRI = "PRI"
        private const val NOTIFICATION_FLAG_ENABLED = "Y"
        private const val NOTIFICATION_FLAG_DISABLED = "N"
        private const val HEADER_DEVICE_MODEL = "deviceModel"
        private const val HEADER_DEVICE_NAME = "deviceName"
        private const val HEADER_COMMERCIAL_THIRD_PARTY_SCOPE = "CommercialThirdPartyScope"
        private const val HEADER_COMMERCIAL_BRAND = "CommercialBrand"
        private const val HEADER_MEDIA = "Media"
    }
}
