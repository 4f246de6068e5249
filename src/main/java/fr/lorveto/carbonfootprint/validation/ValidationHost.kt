/*
 * Holds a ValidationView in a public property and defines nothing else.
 */
package fr.lorveto.carbonfootprint.validation

import fr.lorveto.carbonfootprint.validation.infrastructure.ValidationView

class ValidationHost(val view: ValidationView) {

}
