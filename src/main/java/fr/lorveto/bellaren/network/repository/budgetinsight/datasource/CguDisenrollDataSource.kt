/*
 * Posts a JSON body carrying today's date, read from the injected clock, and treats any 2xx status
 * as success; any other status or I/O failure becomes a NetworkException, and nothing is returned.
 */
package fr.lorveto.bellaren.network.repository.budgetinsight.datasource

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.CguDisenrollJson
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import java.io.IOException
import java.util.Locale
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/**
 * Implements a data source to disenroll from the CGU, sending the current date.
 */
class CguDisenrollDataSource(
    private val clock: Clock
) : AbstractDataSource<Unit, Unit>() {

    /**
     * The pattern gives a four-digit year, two-digit month and two-digit day joined by dashes;
     * since every field is numeric, the French locale does not change the output.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE)

    override fun execute(param: Unit) {
        // LocalDate.now(clock) takes the date in the clock's zone, so passing a fixed clock fixes
        // the date that is sent.
        val dateFormatted = LocalDate.now(clock).format(dateFormatter)

        val jsonBody =
            objectMapper.writeValueAsString(
                CguDisenrollJson(dateFormatted, 0)
            )
                .toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE)

        val request = Request.Builder()
            .setUri(serviceUri)
            .post(jsonBody)
            .build()

        try {
            val call = client.newCall(request)
            FirebasePerfOkHttpClient.execute(call).use { response ->
                if (!response.isSuccessful) {
                    throw NetworkException("Response unsuccessfull")
                }
            }
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
