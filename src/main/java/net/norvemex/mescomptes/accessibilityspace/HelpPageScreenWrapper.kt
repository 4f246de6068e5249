/*
 * Holds a HelpPageView so it can be passed around as one value.
 */
package net.norvemex.mescomptes.accessibilityspace

import net.norvemex.mescomptes.accessibilityspace.infrastucture.HelpPageView

class HelpPageScreenWrapper(val view: HelpPageView)
