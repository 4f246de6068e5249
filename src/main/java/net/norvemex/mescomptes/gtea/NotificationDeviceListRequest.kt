/*
 * Fetches the notification device list with an HTTP GET whose headers carry the device name, app
 * media code, commercial brand, PRO or PRI scope and device-type initial. execute delegates to
 * fetchDeviceList, which runs the call and deserializes the body. It then checks that same body
 * for a global error; when the error manager answers SuccessWithRetry, it repeats the identical
 * request once and returns that second result. Network failures are rethrown as DataSource
 * exceptions.
 */
package net.norvemex.mescomptes.gtea

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.DeviceInformationTag
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.Locale

/**
 * Fetches the notification device list for the current device; the Boolean param says whether the
 * segment is PRO.
 */
class NotificationDeviceListRequest(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator,
    private val deviceInformationList: List<DeviceInformation>,
    private val commercialBrandValue: String
) : ApimDataSource<Boolean, NotificationDeviceListResponse>(apimMediaHeaderGenerator) {

     fun fetchDeviceList(param: Boolean): NotificationDeviceListResponse {

         val request = Request.Builder()
             // The device name is the one its user gave, accents included, which addHeader refuses.
             .headers(Headers.Builder().addUnsafeNonAscii("deviceName", getDeviceValue(DeviceInformationTag.TERMINAL_NAME)).build())
             .addHeader("Media", apimMediaHeaderGenerator.getAppCode())
             .addHeader("CommercialBrand", commercialBrandValue)
             .addHeader("CommercialThirdPartyScope", getCommercialThirdPartyScope(param))
             .addHeader("deviceModel", getDeviceInfoTypeInitial())
             .url(serviceUri.toString())
             .get().build()

        val response: Response
        try {
            response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // Peeks a copy of the whole body without consuming it, so the copy can be parsed for
            // errors while the body itself is still streamed into the mapper below. This must run
            // before byteStream is read.
            val errorBodyLog = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)


            var apimResponse: NotificationDeviceListResponse
            objectMapper.readValue<NotificationDeviceListResponse>(
                body.byteStream(),
                NotificationDeviceListResponse::class.java
            ).also {
                // A null result from the mapper is handled the same way as a missing body.
                apimResponse = when(it) {
                    null -> throw BnppEmptyResponseException(serviceName)
                    else -> it
                }
            }

            // The error type is parsed from the peeked copy, so a body that parsed successfully
            // can still carry a global error. Unknown means no recognised error, and the first
            // response is returned as is.
            val errorType: ErrorType = globalErrorManager.parseErrorType(errorBodyLog)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Retries once with the same Request object. A missing or null second body
                        // throws rather than falling back to the first response.
                        val execute = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(execute)
                        objectMapper.readValue<NotificationDeviceListResponse>(
                            execute.body?.byteStream() ?: throw BnppEmptyResponseException(serviceName),
                            NotificationDeviceListResponse::class.java)
                            ?.also {
                                apimResponse = it
                            } ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> Unit
                }
            }
            return apimResponse

        } catch (e: SocketTimeoutException) {
            // SocketTimeoutException is an IOException, so this catch must stay before the broader
            // one or timeouts would surface as generic network errors.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }


    fun getDeviceValue(tag: DeviceInformationTag): String{
        // Uses the first entry with the tag. If none matches, value is null and toString() on it
        // yields the string "null", which is then used as the header value.
        return deviceInformationList.firstOrNull{deviceInfo->
            deviceInfo.tag== tag
        }?.value.toString()
    }


    private fun getCommercialThirdPartyScope(isSegmentPro: Boolean): String {
        return when (isSegmentPro) {
            true -> "PRO"
            else -> "PRI"
        }
    }

    private fun getDeviceInfoTypeInitial(): String {
        // Example: "tablet" gives "T", an empty value gives "", and a missing tag gives "N" from
        // "null".
        return getDeviceValue(DeviceInformationTag.DEVICE_INFO_TYPE).
        take(1).uppercase(Locale.getDefault())
    }

    override fun execute(param: Boolean): NotificationDeviceListResponse = fetchDeviceList(param)

    companion object
}
