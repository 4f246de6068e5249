/*
 * Builds the fetch and put data sources for the AF90 SCA step, both on the API_SCA endpoint. When
 * isMocked is true, each method returns a local mock instead of a network-backed source. Otherwise
 * the real source is bound through the DataSourceFactory using the given base URL.
 */
package fr.lorveto.authentication.rpim.af90.init

import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitView
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaDataSource
import fr.lorveto.authentication.rpim.af90.init.repository.Af90PutScaRequest
import fr.lorveto.authentication.rpim.af90.init.repository.Af90ScaDataSource
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90PutScaResponse
import fr.lorveto.authentication.rpim.af90.init.repository.JsonAf90ScaResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class Af90InitFactory(val view: InitView) {
  fun createScaDataSource(
      baseUrl: String,
      factory: DataSourceFactory,
      isMocked: Boolean,
      apimMediaHeaderGenerator: MediaHeaderGenerator
  ): DataSource<String, JsonAf90ScaResponse> {
    val dataSource = Af90ScaDataSource(apimMediaHeaderGenerator)
    val endpoint = ServiceEndpoint.API_SCA
    return if (isMocked) {
      MockDataSource.forVersion(endpoint, JsonAf90ScaResponse::class.java)
    } else {
      // If initWithBaseUrl yields null, the source is bound through initForEndpoint without the
      // base URL instead. This way the caller always receives a data source.
      factory.initWithBaseUrl(dataSource, baseUrl, endpoint)
          ?: factory.initForEndpoint(dataSource, endpoint)
    }
  }

  fun createPutScaDataSource(
      baseUrl: String,
      factory: DataSourceFactory,
      isMocked: Boolean,
      apimMediaHeaderGenerator: MediaHeaderGenerator
  ): DataSource<Af90PutScaRequest, JsonAf90PutScaResponse> {
    return if (isMocked) {
      // The mock still takes the header generator because its ApimDataSource base class requires
      // one.
      MockPutScaDataSource(apimMediaHeaderGenerator)
    } else {
      // Unlike createScaDataSource, this method has no initForEndpoint fallback; the put source is
      // bound only through initWithBaseUrl.
      factory.initWithBaseUrl(
          Af90PutScaDataSource(apimMediaHeaderGenerator),
          baseUrl,
          ServiceEndpoint.API_SCA
      )
    }
  }
}
