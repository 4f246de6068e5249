/*
 * Holds a PdfView2 instance in one read-only property.
 */
package fr.lorveto.econsentement.checkuserinformation

import fr.lorveto.econsentement.checkuserinformation.infrastructure.PdfView2

class PdfViewHolder(val view : PdfView2)
