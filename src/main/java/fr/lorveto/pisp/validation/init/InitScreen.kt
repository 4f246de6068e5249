/*
 * Holds the InitView given at construction and has no behavior of its own.
 */
package fr.lorveto.pisp.validation.init

import fr.lorveto.pisp.validation.init.infrastructure.InitView

class InitScreen(val view: InitView)
