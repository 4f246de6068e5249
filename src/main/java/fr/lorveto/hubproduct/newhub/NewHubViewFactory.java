package fr.lorveto.hubproduct.newhub;

import dagger.internal.b;
import dagger.internal.c;

import fr.lorveto.hubproduct.newhub.view.NewHubView;

/**
 * Exposes the view held by NewHubViewHolder.
 */
public final class NewHubViewFactory implements b<NewHubView> {
    public static NewHubView provideNewHubView(NewHubViewHolder holder) {
        return c.e(holder.getView());
    }
}
