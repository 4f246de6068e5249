package fr.lorveto.celebrus

import android.view.View
import com.ixmefen.android.AndroidElementInspector

class CelebrusContentMapper {

    private val inspector = AndroidElementInspector()

    /**
     * Each field comes from the Celebrus SDK's element inspector and is passed in order to the
     * constructor: the view's resource name, its value, its parent's resource name (the form) and
     * its id path (the form identifier).
     */
    fun buildContent(view: View): CelebrusContent {
        return CelebrusContent(
            inspector.getResourceName(view)?.toString(),
            inspector.getValue(view)?.toString(),
            inspector.getParentResourceName(view)?.toString(),
            inspector.getIdPath(view)?.toString()
        )
    }
}
