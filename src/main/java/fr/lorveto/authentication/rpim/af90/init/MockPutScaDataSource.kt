/*
 * Put-SCA data source that ignores its request and always answers with the
 * JsonAf90PutScaResponseSuccess object. It extends ApimDataSource so that Af90InitFactory can
 * return it wherever the put data source is expected.
 */
package fr.lorveto.authentication.rpim.af90.init

import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRequest
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90PutScaResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator

class MockPutScaDataSource(apimMediaHeaderGenerator: MediaHeaderGenerator) : ApimDataSource<Af90PutScaRequest, JsonAf90PutScaResponse>(apimMediaHeaderGenerator) {
    override fun execute(param: Af90PutScaRequest): JsonAf90PutScaResponse.JsonAf90PutScaResponseSuccess {
        return JsonAf90PutScaResponse.JsonAf90PutScaResponseSuccess
    }
}
