/*
 * Turns interactor decisions into IntroductionView calls, showing either the introduction or the
 * home screen.
 */
package fr.lorveto.beneficiaries.international.introduction.infrastructure

class IntroductionPresenter(
        private val view: IntroductionView){

    fun presentIntroduction(){
       view.displayIntroduction()
    }

    fun presentHome(){
        view.displayHome()
    }
}
