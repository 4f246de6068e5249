/*
 * Holds one FaqView from the infrastructure package, not this package's own FaqView.
 */
package net.norvemex.mescomptes.contact.faq

import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqView

class FaqViewHolder(val view: FaqView)
