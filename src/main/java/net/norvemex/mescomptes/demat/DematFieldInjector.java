/*
 * Sets injected values straight into DocumentsFragment fields: the loader into controller and the
 * view holder into decorator. Any earlier value is overwritten.
 */
package net.norvemex.mescomptes.demat;

import fr.lorveto.android.common.demat.DematLoader;
import fr.lorveto.android.common.demat.DematView;

public final class DematFieldInjector {
  public static void injectLoader(DocumentsFragment documentsFragment, DematLoader loader) {
    documentsFragment.controller = loader;
  }

  public static void injectExecutor(DocumentsFragment documentsFragment,
      com.elnovex.executordecorator.ValueHolder<DematView> executor) {
    documentsFragment.decorator = executor;
  }
}
