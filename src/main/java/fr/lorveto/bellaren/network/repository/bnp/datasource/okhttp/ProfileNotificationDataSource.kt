/*
 * Registers or updates a device's notification profile by POSTing a form built from the
 * ProfileNotificationConfiguration to the service URI. The reply is parsed into a
 * ProfileNotificationResponse. Its raw text goes to the global error manager. An Unknown error
 * type keeps the first response, and SuccessWithRetry sends the same form once more and returns
 * the second result.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.bellaren.network.model.bnp.profilenotification.ProfileNotificationResponse
import fr.lorveto.profile.core.profilenotification.ProfileNotificationConfiguration
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Request

class ProfileNotificationDataSource : AbstractDataSource<ProfileNotificationConfiguration, ProfileNotificationResponse>() {
    override fun execute(param: ProfileNotificationConfiguration): ProfileNotificationResponse {
        // with(param) makes deviceId, OSVersion, status, token, idCrypt and the other names below
        // read from the configuration, and the whole request is built before the try block.
        val request = with(param) {
            // deviceOS is always Android, and the status boolean becomes actif 1 or 0. A null
            // token throws SimpleNetworkException before any call, so the caller sees it
            // unwrapped. idClient is appended last, and only when idCrypt is non-null, because
            // also/apply add it to the same builder before build.
            Request.Builder().setUri(serviceUri)
                .post(
                    buildFormBody()
                        .add("deviceOS", "Android")
                        .add("deviceID", deviceId)
                        .add("versOS", OSVersion)
                        .add("nomDevice", deviceName)
                        .add("deviceType", deviceType)
                        .add("versAppli", appVersion)
                        .add("appID", appId)
                        .add("actif", if (status) "1" else "0")
                        .add("token", token ?: throw SimpleNetworkException("token is required for this call"))
                        .also { it.apply { idCrypt?.let { idCrypt -> add("idClient", idCrypt) } } }
                        .build()
                )
                .build()
        }

        return try {
            client.newCall(request).executeAndCheck().run {
                // A null body or null parse result throws BnppEmptyResponseException at once, so
                // the error check below always has a first response to fall back on.
                getResponseAsString().let { errorRawData ->
                    val profileNotificationResponse =
                        body?.byteStream()?.deserialize<ProfileNotificationResponse>() ?: throw BnppEmptyResponseException(serviceName)

                    // The request is sent once more when the global error handler asks for a retry
                    return when (val errorType = globalErrorManager.parseErrorType(errorRawData)) {
                        is ErrorType.Unknown -> profileNotificationResponse
                        else -> when (globalErrorManager.handleError(errorType)) {
                            // The retry is sent only once and is not checked against the error
                            // manager again; its null body is turned into
                            // BnppEmptyResponseException by the trailing elvis.
                            GlobalErrorAction.SuccessWithRetry -> client.newCall(request).executeAndCheck()
                                .body?.byteStream()?.deserialize<ProfileNotificationResponse>()
                            else -> profileNotificationResponse
                        }
                    } ?: throw BnppEmptyResponseException(serviceName)
                }
            }
        } catch (e: SocketTimeoutException) {
            // Ordered before the IOException catch so timeouts reach callers as
            // NetworkTimeoutException rather than NetworkException.
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
