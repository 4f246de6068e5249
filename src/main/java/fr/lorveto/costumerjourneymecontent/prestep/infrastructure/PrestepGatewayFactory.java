/*
 * Static helper that returns the PrestepView held by a PrestepViewHolder, throwing
 * NullPointerException if that view is null.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure;

import dagger.internal.Factory;

public final class PrestepGatewayFactory {
    public static PrestepView create(PrestepViewHolder prestepViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(prestepViewHolder.getView());
    }
}
