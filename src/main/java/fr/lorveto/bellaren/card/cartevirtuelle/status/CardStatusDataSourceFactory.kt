/*
 * Builds the data source that fetches a virtual card's status from the authentication status
 * endpoint. In mock mode it returns a MockDataSource for that endpoint producing
 * JsonStatusResponse. Otherwise it takes a CardStatusDataSource set up with the media header
 * generator and binds it to the given base URL, falling back to the endpoint's own configuration.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.status

import fr.lorveto.bellaren.card.cartevirtuelle.status.infrastructure.CardStatusView
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CardStatusDataSource
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.CarteVirtuelleStatusRequest
import fr.lorveto.bellaren.card.cartevirtuelle.status.repository.JsonStatusResponse
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class CardStatusDataSourceFactory(val view: CardStatusView) {
  fun createDataSource(
    datasourceFactory: DataSourceFactory,
    isMocked: Boolean,
    baseUrl: String,
    apimMediaHeaderGenerator: MediaHeaderGenerator
  ): DataSource<CarteVirtuelleStatusRequest, JsonStatusResponse> {
    val statusDataSource = CardStatusDataSource(
      apimMediaHeaderGenerator
    )
    // The same endpoint drives both the mock and the real setup, so changing it affects both
    // paths.
    val service = ServiceEndpoint.WS_VIRTUALCARD_AUTHENTICATION_STATUS
    return if (isMocked) {
      MockDataSource.forVersion(
        service,
        JsonStatusResponse::class.java
      )
    } else {
      datasourceFactory.initWithBaseUrl(
        statusDataSource,
        baseUrl,
        service
      )
        ?: datasourceFactory.initForEndpoint(
          statusDataSource,
          service
        )
    }
  }

}
