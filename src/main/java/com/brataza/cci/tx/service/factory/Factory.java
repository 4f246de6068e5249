package com.brataza.cci.tx.service.factory;

/**
 * Factory that provides a facade.
 *
 * @param <I> Generic type(Facade type)
 */

public interface Factory<I> {
    /**
     * Each implementation decides whether it hands out a fresh or a shared facade.
     */
    I getFacade();
}
