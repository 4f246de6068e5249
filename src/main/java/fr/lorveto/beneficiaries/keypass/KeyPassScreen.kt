/*
 * Pairs the key pass screen with the KeyPassView it displays through.
 */
package fr.lorveto.beneficiaries.keypass

import fr.lorveto.beneficiaries.keypass.infrastructure.KeyPassView

class KeyPassScreen(val view: KeyPassView)
