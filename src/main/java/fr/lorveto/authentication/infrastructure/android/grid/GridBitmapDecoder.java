/*
 * Decodes the whole image byte array of a PasswordGrid into a Bitmap; BitmapFactory returns null
 * when the bytes cannot be decoded.
 */
package fr.lorveto.authentication.infrastructure.android.grid;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid;

public class GridBitmapDecoder {

    public Bitmap decodeGridImage(PasswordGrid passwordGrid) {
        return BitmapFactory.decodeByteArray(passwordGrid.getGridByteArray(), 0, passwordGrid.getGridByteArray().length);
    }
}
