/*
 * Answers every SCA validation request with a success carrying the fixed token "token", without
 * reading the request or calling anything; the header generator is only passed to the
 * ApimDataSource parent constructor.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaTokenResult
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.ScaValidationRequest
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator

data class MockOkHttpValidationScaDataSource(
    private val apimMediaHeaderGenerator: MediaHeaderGenerator
) : ApimDataSource<ScaValidationRequest, ScaTokenResult>(apimMediaHeaderGenerator) {
    override fun execute(param: ScaValidationRequest): ScaTokenResult = ScaTokenResult.ScaTokenSuccess("token")

}
