/*
 * Pairs the introduction screen with the IntroductionView it displays through.
 */
package fr.lorveto.beneficiaries.international.introduction

import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionView

class IntroductionScreen(val view: IntroductionView)
