/*
 * Holds one StrongAuthenticationView in a public read-only property.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure

class StrongAuthenticationViewHolder(
    val view: StrongAuthenticationView
)
