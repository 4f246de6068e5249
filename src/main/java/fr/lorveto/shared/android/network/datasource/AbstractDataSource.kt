package fr.lorveto.shared.android.network.datasource

import android.net.Uri
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.shared.android.network.globalerror.GlobalErrorHandler
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Base for OkHttp-backed data sources; client, objectMapper and globalErrorManager are lateinit,
 * so the factory's initDataSource must run before any request or a property access fails.
 */
abstract class AbstractDataSource<PARAM, RESPONSE> : DataSource<PARAM, RESPONSE> {

    companion object {
        /**
         * Nullable because toMediaTypeOrNull returns null on a string it cannot parse.
         */
        val JSON_MEDIA_TYPE: MediaType? = "application/json".toMediaTypeOrNull()
        /**
         * A JSON "{}" body for calls that need a body but have no payload.
         */
        val EMPTY_BODY: RequestBody = "{}".toRequestBody(JSON_MEDIA_TYPE)
    }

    lateinit var client: OkHttpClient
    lateinit var objectMapper: ObjectMapper
    lateinit var globalErrorManager: GlobalErrorHandler
    private var rawServiceUri: Uri? = null
    var className: String = javaClass.name

    /**
     * The name that subclasses report in their errors: the versioning key or fixed path.
     */
    val serviceName: String
        get() = className

    override val endpointName: String
        get() = className

    /**
     * Resolved once on first read, so the Uri must be set through setServiceUri before
     * getServiceUri is called; a later setServiceUri no longer changes the value already read.
     */
    private val lazyServiceUri: Lazy<Uri> =
        lazy {
            // A missing Uri surfaces as a NetworkException naming the key or fixed path stored in
            // className.
            rawServiceUri ?: throw DataSource.NetworkException(
                "null Uri in ${javaClass.name} - t(-_-t) - Nice Job Versioning\n" +
                        "Could not find versioning key or fixed path : \"$className\" (╯°□°）╯︵ ┻━┻"
            )
        }

    override fun validate(param: PARAM) {
        // Nothing to validate by default
    }

    /**
     * Any status outside 200..299 becomes an OkHttpError carrying the code and the raw body stream
     * for the caller to read.
     */
    protected fun checkResponse(httpResponse: Response) {
        if (!httpResponse.isSuccessful) {
            throw OkHttpError(
                httpResponse.code,
                httpResponse.body?.byteStream(),
                "Response unsuccessfull  (" + httpResponse.code + " - " + httpResponse.message + ")"
            )
        }
    }

    protected fun executeChecked(request: Request) {
        try {
            // The call goes through FirebasePerfOkHttpClient so it is traced; timeouts are caught
            // before IOException because SocketTimeoutException is a subclass of it.
            checkResponse(FirebasePerfOkHttpClient.execute(client.newCall(request)))
        } catch (timeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    /**
     * Only transport failures throw here; any HTTP status, including errors, is accepted.
     */
    protected fun executeUnchecked(request: Request) {
        try {
            FirebasePerfOkHttpClient.execute(client.newCall(request))
        } catch (timeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    protected fun executeAndValidate(request: Request) {
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
        } catch (timeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    @Throws(DataSource.NetworkTimeoutException::class, BnppEmptyResponseException::class)
    protected fun executeForStream(request: Request): InputStream {
        return try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)

            // The stream stays open for the caller, who owns closing it; a null body throws
            // BnppEmptyResponseException.
            response.body?.byteStream()
                ?: throw BnppEmptyResponseException(className)
        } catch (timeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    /**
     * Returns the status as is, with no success check, so callers can branch on codes such as 404.
     */
    protected fun executeForCode(request: Request): Int {
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            return response.code
        } catch (timeoutException: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(timeoutException)
        } catch (ioException: IOException) {
            throw DataSource.NetworkException(ioException)
        }
    }

    /**
     * Copies every query parameter of the service Uri into a form body, e.g. "...?a=1&b=2" gives
     * fields a=1 and b=2.
     */
    protected fun buildFormBody(): FormBody.Builder {
        val formBodyBuilder: FormBody.Builder = FormBody.Builder()
        for (queryKey in serviceUri.queryParameterNames) {
            val queryParameter: String = serviceUri.getQueryParameter(queryKey)!!
            formBodyBuilder.add(queryKey, queryParameter)
        }

        return formBodyBuilder
    }

    protected val serviceUri: Uri
        get() = lazyServiceUri.value

    internal fun setServiceUri(uri: Uri?) {
        this.rawServiceUri = uri
    }

    /**
     * Query parameters of the service Uri are not carried over; scheme, host and path must be
     * present or the !! throws. A port that the Uri names is kept.
     */
    protected open fun buildBaseUrl(): HttpUrl.Builder {
        return HttpUrl.Builder()
            .scheme(serviceUri.scheme!!)
            .host(serviceUri.host!!)
            .apply { if (serviceUri.port != -1) port(serviceUri.port) }
            .encodedPath(serviceUri.path!!)
    }

    /** Executes the call and throws [OkHttpError] for an unsuccessful HTTP status. */
    protected fun okhttp3.Call.executeAndCheck(): Response =
        FirebasePerfOkHttpClient.execute(this).also { checkResponse(it) }

    /** The body as text, read from a copy so that the body stays readable. */
    protected fun Response.getResponseAsString(): String = peekBody(Long.MAX_VALUE).string()

    /** Reads the stream as JSON with this data source's mapper. */
    protected inline fun <reified T> InputStream.deserialize(): T = objectMapper.readValue(this, T::class.java)

    /** The body of the response; a response without one throws [BnppEmptyResponseException]. */
    protected fun Response.bodyOrThrow(): okhttp3.ResponseBody = body ?: throw BnppEmptyResponseException(className)

    /** Reads the stream as JSON; a null result (an empty document) throws [BnppEmptyResponseException]. */
    protected inline fun <reified T> ObjectMapper.readValueNotNull(stream: InputStream): T =
        readValue(stream, T::class.java) ?: throw BnppEmptyResponseException(className)

    /** Reads the body of [response] as JSON with this data source's mapper; no body throws [BnppEmptyResponseException]. */
    protected inline fun <reified T> mapJsonFromResponse(response: Response): T =
        objectMapper.readValueNotNull(response.bodyOrThrow().byteStream())
}
