/*
 * Note widget chosen by its subtype; each subtype holds a private x and y pair.
 */
package fr.lorveto.core.entity.widget

/**
 * Display a note
 */
data class NoteWidget(val subtype: NoteSubtype): Widget {
    enum class NoteSubtype( private val x: Int, private val y:Int) {
        STRATEGY(1,1),
        EXPERTS(1,1),
        WEALTH(1,2),
        SUBSCRIPTION(1,1),
        MAG(1,2),
        CLUB(1,2);
    }

}
