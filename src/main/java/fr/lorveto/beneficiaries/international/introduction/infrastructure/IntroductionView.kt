/*
 * Display contract the introduction flow calls: show the introduction or show home.
 */
package fr.lorveto.beneficiaries.international.introduction.infrastructure

interface IntroductionView{

    fun  displayIntroduction()

    fun displayHome()
}
