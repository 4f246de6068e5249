/*
 * Wraps one VersementOuvertureView in a read-only property for callers.
 */
package net.norvemex.mescomptes.livreta.versementouverture

import fr.lorveto.livreta.versementouverture.infrastructure.VersementOuvertureView

class VersementOuvertureHolder(val view: VersementOuvertureView)
