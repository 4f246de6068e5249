/*
 * Pairs nullable display text and a visibility flag with a threetenbp LocalDate default.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel

data class DateViewModel(val displayValue: String?, val isVisible: Boolean, val defaultDate: org.threeten.bp.LocalDate)
