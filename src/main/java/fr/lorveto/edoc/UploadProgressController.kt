/*
 * Only holds the DocumentByTypeView it is given; it has no behavior.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.android.uploadattachment.DocumentByTypeView

class UploadProgressController(val view: DocumentByTypeView)
