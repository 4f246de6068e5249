/*
 * Forwards interactor decisions to the view: a selected sample shows its text, and a hide request
 * hides the sample area.
 */
package fr.lorveto.personalloan.representativesample.infrastructure

import fr.lorveto.personalloan.representativesample.domain.PersonalLoanRepresentativeSample

public class RepresentativeSamplePresenter(private val view: RepresentativeSampleView) {
    public fun onSampleSelected(sample: PersonalLoanRepresentativeSample) {
        view.showText(sample.text)
    }

    public fun onHideRequested() {
        view.hideSample()
    }
}
