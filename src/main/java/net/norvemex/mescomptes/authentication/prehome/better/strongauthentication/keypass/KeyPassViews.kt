/*
 * Holds a KeypassView and a KeypassValidationView together as read-only properties, so that both
 * can be passed around as one value.
 */
package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.keypass

import fr.lorveto.authentication.infrastructure.strongauthentication.init.keypass.KeypassView
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationView

class KeyPassViews(
        val initView: KeypassView,
        val validationView: KeypassValidationView)
