/*
 * Supplies GridBitmapDecoder instances for injection, creating a new one on every get() since no
 * instance is kept.
 */
package fr.lorveto.authentication.infrastructure.android.grid;

import dagger.internal.Factory;

public final class GridBitmapDecoderFactory implements Factory<GridBitmapDecoder> {
    @Override
    public GridBitmapDecoder get() {
        return newGridBitmapDecoder();
    }

    public static GridBitmapDecoder newGridBitmapDecoder() {
        return new GridBitmapDecoder();
    }
}
