/*
 * Holds a SaveNumberView in a read-only property and adds no behavior.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.savenumber

import fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure.SaveNumberView

class SaveNumberScreen(val view: SaveNumberView)
