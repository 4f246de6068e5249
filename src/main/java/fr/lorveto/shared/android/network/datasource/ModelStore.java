package fr.lorveto.shared.android.network.datasource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This contract provides a cache interface for a model
 *
 * @param <MODEL> The model type.
 */
public interface ModelStore<MODEL> {

    /**
     * This extends Throwable rather than Exception, so catch (Exception) blocks will not intercept
     * it.
     */
    class StoreException extends Throwable {
        public StoreException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Retrieve the stored model.
     *
     * @return The model or nothing if miss.
     */
    @Nullable
    MODEL read() throws StoreException;

    /**
     * Save the model.
     *
     * @param model The model to store.
     */
    void write(@NotNull MODEL model) throws StoreException;
}
