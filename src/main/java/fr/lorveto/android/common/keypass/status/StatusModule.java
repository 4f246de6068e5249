/*
 * Builds a BrandViewHolder bound to an executor, and later hands out the view that such a holder
 * decorates.
 */
package fr.lorveto.android.common.keypass.status;

import fr.lorveto.shared.android.MainThreadExecutor;

public class StatusModule {

    // Hands out the decorated view held by the decorator
    public StatusView unwrapStatus(com.elnovex.executordecorator.ValueHolder<StatusView> holder) {
        return holder.getDecorated();
    }

    public com.elnovex.executordecorator.ValueHolder<StatusView> createStatusDecorator(MainThreadExecutor executor) {
        // Each call constructs a new holder, so no two calls share one.
        return new BrandViewHolder(executor);
    }

}
