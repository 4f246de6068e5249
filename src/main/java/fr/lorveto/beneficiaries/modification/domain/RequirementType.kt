/*
 * Lists the four requirement levels a RequiredData entry can carry.
 */
package fr.lorveto.beneficiaries.modification.domain

enum class RequirementType { MANDATORY, PARTICULAR, COMPLEMENTARY, NOT_HANDLED }
