package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication

import fr.lorveto.authentication.infrastructure.strongauthentication.init.InitView

/** Holds the view provided to the strong authentication component */
class ActivityViewHolder(
    val view: InitView
)
