/*
 * Lists questionnaire outcomes: yes to one, two or three questions, or no to all.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

enum class ProfessionalQuestionnaireAnswer {
    YES_FOR_ONE_QUESTION,
    YES_FOR_TWO_QUESTION,
    YES_FOR_THREE_QUESTIONS,
    NO_FOR_ALL_QUESTIONS
}
