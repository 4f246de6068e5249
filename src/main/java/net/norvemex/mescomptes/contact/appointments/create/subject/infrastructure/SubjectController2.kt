package net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure

import net.norvemex.mescomptes.contact.appointments.create.subject.interactor.SubjectInteractor

/**
 * Forwards view events to the interactor, which does the work and answers through the presenter.
 */
class SubjectController2(val interactor:SubjectInteractor){

    /**
     * Called by the view in order to retrieve the list of possible appointment reasons.
     */
    fun loadReasons(){
        interactor.loadReasons()
    }

    /**
     * Called by the view when a reason is chosen, in order to store it and go to the summary screen.
     */
    fun selectReason(reason:String, comment:String?){
        // The reason arrives as its displayed label and is matched back to an AppointmentReason by
        // the interactor.
        interactor.selectReason(reason,comment)
    }
}
