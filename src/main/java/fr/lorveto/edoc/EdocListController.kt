/*
 * Only holds the EdocListView it is given; it has no behavior.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.android.edoclist.EdocListView

class EdocListController(val view: EdocListView)
