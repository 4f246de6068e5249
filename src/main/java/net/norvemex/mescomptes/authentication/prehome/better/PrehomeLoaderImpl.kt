/*
 * Reads the session's segment and pushes its display name and accessibility name to the view in
 * one call. load() runs on whatever thread calls it; PrehomeModule passes it with an executor to
 * ExecutorLoader.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider
import fr.lorveto.shared.session.SessionStore

class PrehomeLoaderImpl(private val contactResourceProvider: SegmentResourceProvider, private val sessionRepository: SessionStore, private val view: PrehomeView2) : PrehomeLoader {

  override fun load() {
    // The segment is read once, so both names derive from the same value.
    val session = sessionRepository.segment
    view.showUserNames(
      name = contactResourceProvider.getSegmentName(session),
      accessibilityName = contactResourceProvider.getSegmentAccessibilityName(session)
    )
  }
}
