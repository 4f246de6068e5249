/*
 * Names four kinds of professional activity as a closed set of constants.
 */
package fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation

enum class ProfessionalActivityType {
    EMPLOYEE_OR_LIBERAL_OR_MANAGER,
    TEACHER,
    TRADESMAN_OR_CRAFTSMAN_OR_PARAMEDICAL,
    OTHER
}
