/*
 * Sends the chosen account and quantieme as a JSON PATCH to the project's choices endpoint. It
 * returns nothing: success means executeAndValidate did not throw.
 */
package fr.lorveto.personalloan.validation.repository

import fr.lorveto.personalloan.common.AbstractApiRequest
import fr.lorveto.personalloan.validation.domain.PersonalLoanSaveChoicesRequest
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import okhttp3.RequestBody.Companion.toRequestBody

class SaveChoicesRemoteSource(
    apimMediaHeaderGenerator: MediaHeaderGenerator
) : AbstractApiRequest<PersonalLoanSaveChoicesRequest, Unit>(apimMediaHeaderGenerator) {
    companion object {}
    override fun execute(param: PersonalLoanSaveChoicesRequest) {
        save(param)
    }

    /**
     * The URL puts projectId in place of every "{projectId}". The body maps account to idKacCAV
     * and quantieme to jourPrelevement.
     */
    fun save(param: PersonalLoanSaveChoicesRequest){
        withJsonAccept()
            .url(serviceUri.toString().replace("{projectId}",param.projectId))
            .patch(objectMapper.writeValueAsString(JsonPersonalLoanSaveChoicesRequest(param.account,param.quantieme)).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()
            .also {
                executeAndValidate(it)
            }
    }
}
