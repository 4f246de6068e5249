/*
 * Obtains a BitmapExporter from CommonModule.provideBitmapExporter for the given Context, throwing
 * NullPointerException if the module returns null.
 */
package fr.lorveto.android.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.BitmapExporter;

public final class ShareManagerFactory {
  public static BitmapExporter provideShareManager(CommonModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideBitmapExporter(context));
  }
}
