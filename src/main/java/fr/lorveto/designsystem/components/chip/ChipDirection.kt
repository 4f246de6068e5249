/*
 * Two values, DEFAULT and REVERSE, that ChipsComponent passes to its chip resource lookups.
 */
package fr.lorveto.designsystem.components.chip

enum class ChipDirection {

	DEFAULT,
	REVERSE

}
