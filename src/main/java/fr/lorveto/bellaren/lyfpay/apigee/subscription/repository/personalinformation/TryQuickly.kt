package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.personalinformation

import fr.lorveto.shared.android.network.datasource.DataSource
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.OkHttpClient

/**
 * Runs one network exchange made with [client] and reports its transport failures the way the
 * other data sources do: a timeout as NetworkTimeoutException, any other I/O failure as
 * NetworkException (declared nowhere: written from ClientInformationConfirmationDataSource, its
 * only caller).
 */
internal inline fun <T> tryQuickly(@Suppress("UNUSED_PARAMETER") client: OkHttpClient, block: () -> T): T =
    try {
        block()
    } catch (e: SocketTimeoutException) {
        throw DataSource.NetworkTimeoutException(e)
    } catch (e: IOException) {
        throw DataSource.NetworkException(e)
    }
