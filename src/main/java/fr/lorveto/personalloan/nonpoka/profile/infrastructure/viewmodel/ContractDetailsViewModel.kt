/*
 * Pairs a nullable text value with a flag controlling its visibility.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel

data class ContractDetailsViewModel(val value: String?, val isVisible: Boolean)
