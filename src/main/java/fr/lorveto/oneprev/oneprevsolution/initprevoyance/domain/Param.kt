/*
 * Groups one question type's answer options under its code and label.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

data class Param(
    val typeParamCode: PrevoyanceQuestionType,
    val typeParamLabel: String,
    val valueParams: List<ValueParam>,
)
