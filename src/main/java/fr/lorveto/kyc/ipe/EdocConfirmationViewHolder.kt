/*
 * Holds an EdocConfirmationView, exposed unchanged through its view property.
 */
package fr.lorveto.kyc.ipe

import fr.lorveto.kyc.ipe.infrastructure.edocconfirmation.EdocConfirmationView

class EdocConfirmationViewHolder constructor(val view: EdocConfirmationView)
