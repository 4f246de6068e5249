/*
 * Turns loan figures and the counter-proposal into a display model, formatting the durations and
 * the TAEG through string resources. Success and error signals go straight to the view.
 */
package fr.lorveto.personalloan.nonpoka.contreproposition.infrastructure

import android.content.res.Resources
import fr.lorveto.personalloan.AppResourceIds
import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal.ContrePropositionNonPoka
import java.math.BigDecimal

class ContrePropositionPresenter(private val view: ContrePropositionView, private val resources: Resources) {

    fun showRecap(
        monthlyPayment: BigDecimal,
        duration: Int,
        contreProposition: ContrePropositionNonPoka
    ) {
        // Both durations go through the same durationFormat resource. The proposal's
        // projectDuration is converted with toInt() first, so a projectDuration of 48 and a
        // duration of 48 render identically.
        view.showRecap(
            PersonalLoanNonPokaContrePropositionViewModel(
                monthlyPayment = monthlyPayment,
                duration = resources.getString(AppResourceIds.durationFormat, duration),
                recommendedMonthlyPayment = contreProposition.monthlyPaymentWithInsurance,
                recommendedDuration = resources.getString(AppResourceIds.durationFormat, contreProposition.projectDuration.toInt()),
                projectAmount = contreProposition.projectAmount,
                taegRate = resources.getString(AppResourceIds.taegFormat, contreProposition.taeg)
            )
        )
    }

    fun showError() = view.showError()
    fun showSuccess() = view.showSuccess()
}
