/*
 * Adapts ClickTracker to FaqTrackingInteractor by passing each clicked code unchanged to its track
 * method.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.FaqTrackingInteractor

class InteractorClickTracker(private val interactor: FaqTrackingInteractor) :
    ClickTracker {

    override fun trackClick(code: String) {
        interactor.track(code)
    }
}
