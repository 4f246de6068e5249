package fr.lorveto.personalloan.nonpoka.profile

import fr.lorveto.personalloan.nonpoka.profile.infrastructure.ProfileView

/**
 * Holds the [ProfileView] to expose it.
 */
class ProfileViewHolder(val view: ProfileView)
