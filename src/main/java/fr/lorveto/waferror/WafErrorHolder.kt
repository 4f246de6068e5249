package fr.lorveto.waferror

import fr.lorveto.waferror.infrastructure.WafErrorView

/**
 * Holds the view that firewall refusals are shown on (the application), for the component.
 */
class WafErrorHolder(val view: WafErrorView)
