/*
 * Sends a JSON notification request built from NotifyUserParam, the session segment, today's date
 * and a localised title, then returns only the HTTP status code. The agreement code comes from
 * resolveAgreementCode, which uses the session's profile type and the injected application name.
 * Unlike the other data sources, it runs no status check and no global-error handling.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import android.content.res.Resources
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.repository.exception.bnpp.BnppBaseResponse
import fr.lorveto.bellaren.network.OperationLabels
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonAggregationNotifierUser
import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.NotifyUserParam
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.session.SessionStore
import java.io.IOException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

class NotifyUserDataSource(
	val resources: Resources,
	val sessionRepository: SessionStore,
	val clock: Clock,
	val applicationName: ApplicationName,
	val apimMediaHeaderGenerator: MediaHeaderGenerator
) :
	AbstractDataSource<NotifyUserParam, BnppBaseResponse>() {

	override fun execute(param: NotifyUserParam): BnppBaseResponse {
		// The agreement code follows the session's segment.
		val profileType = sessionRepository.segment
		// The injected clock makes today's date fixed and testable.
		val today = LocalDate.now(clock)
		// agencyCode must have at least five characters, the first five being digits; for example,
		// "01234XY" gives 1234. Shorter input throws StringIndexOutOfBoundsException and
		// non-digits throw NumberFormatException, and neither is caught here.
		val jsonAggregationNotifierUser = JsonAggregationNotifierUser(
			sgiCode = param.sgiCode,
			agencyCode = param.agencyCode.substring(0, 5).toInt(),
			messageId = profileType.resolveAgreementCode(),
			sender = "AC${today.toEpochDay()}",
			campaignWording = resources.getString(OperationLabels.aggregation_cgu_email_title)
		)
		// The sender is "AC" followed by the epoch day, so a clock 19000 days after the epoch
		// yields "AC19000".
		val requestBuilder = Request.Builder()
			.addHeader("Channel", "mobile")
			.addHeader("Media", apimMediaHeaderGenerator.getAppCode())
			.setUri(serviceUri)
			.post(
				objectMapper.writeValueAsString(jsonAggregationNotifierUser)
					.toRequestBody(JSON_MEDIA_TYPE)
			)
			.build()

		try {

			val call = client.newCall(requestBuilder)
			val response = FirebasePerfOkHttpClient.execute(call)

			// Non-2xx codes are not thrown here; the caller must inspect the code. The response is
			// closed once its code is read.
			return response.use { BnppBaseResponse(it.code) }
		} catch (e: IOException) {
			// Only IOException is caught, so a socket timeout also ends up as a plain
			// NetworkException.
			throw DataSource.NetworkException(e)
		}
	}

	/**
	 * The branches are checked in order: isBpf wins over PRO, and the application name matters
	 * only when neither applies.
	 */
	fun ProfileType.resolveAgreementCode() =
		when {
			isBpf() -> "BPAGR001"
			this == ProfileType.PRO -> "MBAGR002"
			applicationName == ApplicationName.HELLOBANK -> "BDAGR001"
			else -> "MBAGR001"
		}
}
