/*
 * Passes view-side requests to IntroductionInteractor: starting the check that chooses between
 * introduction and home, and mapping a boolean onto enabling or disabling the stored flag.
 */
package fr.lorveto.beneficiaries.international.introduction.infrastructure

import fr.lorveto.beneficiaries.international.introduction.interactor.IntroductionInteractor

class IntroductionController(
    private val interactor: IntroductionInteractor
) {
    fun startIntroductionCheck(){
        interactor.checkIntroductionNeeded()
    }

    fun setIntroductionDisplayed(flag : Boolean){
        if(flag){
            interactor.enableIntroductionFlag()
        }else{
            interactor.disableIntroductionFlag()
        }
    }
}
