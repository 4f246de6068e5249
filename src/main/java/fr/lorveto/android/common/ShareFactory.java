/*
 * Static helper with no factory instance: it passes the given Executor and BitmapExporter to
 * provideShare and returns the Share, throwing NullPointerException if the Share is null.
 */
package fr.lorveto.android.common;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.share.BitmapExporter;
import fr.lorveto.android.common.share.Share;

public final class ShareFactory {
  public static Share create(CommonModule instance, Executor executor, BitmapExporter exporter) {
      return Preconditions.checkNotNullFromProvides(instance.provideShare(executor, exporter));
  }
}
