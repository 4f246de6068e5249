package fr.lorveto.celebrus

import android.view.View
import com.ixmefen.android.u0

class CelebrusContentMapper {

    /**
     * Each field comes from the u0 call shown and is passed in order to the constructor.
     */
    fun buildContent(view: View): CelebrusContent {
        return CelebrusContent(
            u0.q(view),
            u0.E(view),
            u0.o(view),
            u0.n(view)
        )
    }
}
