/*
 * Uses the session profile's add_inter_benef_display_info flag to decide whether the presenter
 * shows the introduction or home. Changes to that flag are written through UserRepository.
 */
package fr.lorveto.beneficiaries.international.introduction.interactor

import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionPresenter
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserRepository

class IntroductionInteractor(
    private val presenter : IntroductionPresenter,
    private val userRepository : UserRepository,
    private val sessionRepository: SessionStore
) {
    fun checkIntroductionNeeded(){
        // When hasFlag reports the flag, the introduction is shown; otherwise the user goes
        // straight to home.
        if(sessionRepository.profile.hasFlag("add_inter_benef_display_info")){
            presenter.presentIntroduction()
        }else{
            presenter.presentHome()
        }
    }

    private fun updateIntroductionFlag(newValue : Boolean) {
        val user =  sessionRepository.profile
        // The pair is added to a copied profile's flags, so the session profile object is left
        // unchanged and only the saved copy carries the new value.
        val newUser = user.copy(
             flags = user.flags + Pair("add_inter_benef_display_info", newValue)
        )
        userRepository.saveUser(newUser)
    }

    fun enableIntroductionFlag(){
        updateIntroductionFlag(true)
    }

    fun disableIntroductionFlag(){
        updateIntroductionFlag(false)
    }
}
