package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.shared.android.network.datasource.AbstractDataSource

class TermsAcknowledgeDataSource : AbstractDataSource<Unit, Unit>() {

    /**
     * Does nothing, so acknowledging terms never contacts any service.
     */
    fun acknowledge(param: Unit) {
        //No call is done to trigger user consent
    }

    override fun execute(param: Unit) {
        acknowledge(param)
    }

}
