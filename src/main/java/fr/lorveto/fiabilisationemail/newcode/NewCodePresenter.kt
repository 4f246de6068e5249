/*
 * Holds the NewCodeView it was built with, exposed as a public property.
 */
package fr.lorveto.fiabilisationemail.newcode

import fr.lorveto.fiabilisationemail.newcode.infrastructure.NewCodeView

class NewCodePresenter(val view: NewCodeView)
