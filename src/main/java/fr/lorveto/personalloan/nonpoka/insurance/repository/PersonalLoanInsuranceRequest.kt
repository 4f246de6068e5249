/*
 * Carries the project id and insurance option that fill the service URL placeholders.
 */
package fr.lorveto.personalloan.nonpoka.insurance.repository

import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode

data class PersonalLoanInsuranceRequest(val projectId: String, val optionAssurance: InsuranceCode)
