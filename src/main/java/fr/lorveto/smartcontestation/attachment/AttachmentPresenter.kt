/*
 * Declares a presenter that only holds the ReasonView it was built with.
 */
package fr.lorveto.smartcontestation.attachment

import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonView

class AttachmentPresenter(val view: ReasonView)
