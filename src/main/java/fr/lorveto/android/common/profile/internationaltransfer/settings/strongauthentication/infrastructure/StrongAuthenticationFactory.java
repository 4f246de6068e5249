/*
 * Supplies the StrongAuthenticationView held by a StrongAuthenticationViewHolder to Dagger,
 * turning a null view into a NullPointerException through Preconditions.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure;

public final class StrongAuthenticationFactory {
    public static StrongAuthenticationView provideView(StrongAuthenticationViewHolder viewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(viewHolder.getView());
    }
}
