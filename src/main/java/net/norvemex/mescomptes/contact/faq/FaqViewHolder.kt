package net.norvemex.mescomptes.contact.faq

import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqContentView

/**
 * Holds a FaqContentView and has no behaviour of its own.
 */
class FaqViewHolder(val view: FaqContentView)
