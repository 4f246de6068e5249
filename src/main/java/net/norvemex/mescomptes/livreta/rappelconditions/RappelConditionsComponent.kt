package net.norvemex.mescomptes.livreta.rappelconditions

import fr.lorveto.hubproduct.card.repository.NextStepMapper
import fr.lorveto.hubproduct.card.repository.ProductCardRepository
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsView
import fr.lorveto.livreta.rappelconditions.interactor.ComplementaryDocumentInteractor
import fr.lorveto.livreta.rappelconditions.interactor.ProductCardComplementaryDocumentInteractor
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.android.network.datasource.DataSourceFactory

/**
 * The conditions reminder step's module, under the name the Livret A component and the step's factories give it: the
 * view given at construction, the product card's next-step parser (as the product card modules build it) and the
 * interactor that reads the complementary documents from the product card.
 */
class RappelConditionsComponent(val view: RappelConditionsView) {

    fun createRepository(factory: DataSourceFactory, productCardEndpointResolver: EndpointResolver): NextStepMapper =
        NextStepMapper(factory.server.buildBaseUrl(), productCardEndpointResolver)

    fun createInteractor(productCardRepository: ProductCardRepository): ComplementaryDocumentInteractor =
        ProductCardComplementaryDocumentInteractor(productCardRepository)
}
