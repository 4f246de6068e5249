/*
 * Supplies a freshly built Flag on each createCommon call.
 */
package net.norvemex.mescomptes.demat.edoc

import fr.lorveto.edoc.infrastructure.android.common.Flag

class EdocCommonModule {
    fun createCommon(): Flag = Flag()
}
