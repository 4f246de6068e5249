/*
 * Wraps a DigitalKeyView in a holder that exposes it unchanged.
 */
package fr.lorveto.authentication.rpim.af90.sca

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyView

class DigitalKeyViewHolder(val view: DigitalKeyView)
