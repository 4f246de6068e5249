/*
 * Posts an advisor-availability configuration as JSON and returns the parsed availability
 * response. execute copies the configuration into a serialisable object, builds a POST on the
 * inherited serviceUri, runs it synchronously on the inherited client and streams the body
 * straight into the inherited objectMapper. A missing body raises BnppEmptyResponseException, an
 * IOException is rewrapped as NetworkException, and any other failure is rethrown unchanged.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import fr.lorveto.core.entity.contact.AdvisorAvailabilityConfiguration
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.advisoravailability.AppointmentsAdvisorAvailabilityResponse
import fr.lorveto.bellaren.network.model.bnp.contacts.appointment.AdvisorAvailabilityConfigurationPOKO
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

class AdvisorAvailabilityDataSource :
    AbstractDataSource<AdvisorAvailabilityConfiguration, AppointmentsAdvisorAvailabilityResponse>() {

    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: AdvisorAvailabilityConfiguration): AppointmentsAdvisorAvailabilityResponse {
        // Arguments are positional, so their order must match the constructor of
        // AdvisorAvailabilityConfigurationPOKO; swapping two fields of the same type would still
        // compile.
        val advisorAvailabilityConfigurationPOKO = AdvisorAvailabilityConfigurationPOKO(
            param.codeOnlineHeadOffice,
            param.codeAppointmentType,
            param.codeDuration,
            param.date,
            param.businessCapital,
            param.businessCapitalType,
            param.advisorUid,
            param.codeAgency
        )
        val request = (Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(advisorAvailabilityConfigurationPOKO)
                .toRequestBody(JSON_MEDIA_TYPE)))
            .build()
        // Without a status check or global error parsing, any non-null body is parsed as is, and a
        // timeout surfaces as NetworkException since SocketTimeoutException is an IOException.
        return runCatching {
            // The body is handed over as a stream, so the mapper reads it directly and no copy is
            // kept for later inspection.
            with(client.newCall(request).execute()){
                (this.body ?: throw BnppEmptyResponseException(serviceName)).byteStream()
            }.let { response ->
                objectMapper.readValue(response, AppointmentsAdvisorAvailabilityResponse::class.java)
            }

        }.recoverCatching { t ->
            when (t) {
                is IOException -> throw NetworkException(t)
                else -> throw t
            }

        }.getOrThrow()
    }
}
