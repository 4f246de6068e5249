/*
 * Exposes the NewHubView held by a NewHubViewHolder, throwing a NullPointerException if getView
 * returns null.
 */
package fr.lorveto.hubproduct.newhub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.hubproduct.newhub.view.NewHubView;

public final class NewHubViewFactory {
    public static NewHubView provideNewHubView(NewHubViewHolder holder) {
        return Preconditions.checkNotNullFromProvides(holder.getView());
    }
}
