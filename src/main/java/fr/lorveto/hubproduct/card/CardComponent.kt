package fr.lorveto.hubproduct.card

import fr.lorveto.hubproduct.card.infrastructure.CardView2
import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

class CardComponent(val view: CardView2) {
    /**
     * Builds a new mapper on each call, using the base URL of the factory's server and the
     * given endpoint resolver.
     */
    fun createNextStepActionParser(factory: DataSourceFactory, endPointStore: EndpointResolver): NextStepMapper {
        return NextStepMapper(factory.server.buildBaseUrl(), endPointStore)
    }
}
