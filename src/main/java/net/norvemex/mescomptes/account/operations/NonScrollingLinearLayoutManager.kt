/*
 * Lays items out like LinearLayoutManager but reports vertical scrolling as unavailable, so the
 * list won't scroll vertically.
 */
package net.norvemex.mescomptes.account.operations

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLinearLayoutManager ( context: Context ) : LinearLayoutManager ( context ) {
    override fun canScrollVertically () : Boolean = false
}
