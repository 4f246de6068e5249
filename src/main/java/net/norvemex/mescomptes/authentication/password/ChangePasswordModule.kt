/*
 * Holds the ChangePasswordView given at construction as read-only view.
 */
package net.norvemex.mescomptes.authentication.password

import fr.lorveto.changepassword.green.infrastructure.ChangePasswordView

class ChangePasswordModule(val view: ChangePasswordView)
