/*
 * Static helpers that each store one dependency into a ChangePasswordActivity field: the
 * controller, the resizing grid view, and a ValueHolder wrapping a GridView. Each one assigns the
 * value without any check, so a null argument is stored as given. Calling a helper again replaces
 * the earlier value.
 */
package net.norvemex.mescomptes.authentication.password;

import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.changepassword.green.infrastructure.ChangePasswordController;

import net.norvemex.mescomptes.authentication.grid.ResizingGridView;

public final class ChangePasswordActivityInjector {
  public static void injectController(
      ChangePasswordActivity instance,
      ChangePasswordController analyticChangePasswordController) {
    instance.controller = analyticChangePasswordController;
  }

  public static void injectGridViewController(
      ChangePasswordActivity instance,
      ResizingGridView gridViewContainer) {
    instance.gridViewController = gridViewContainer;
  }

  public static void injectGridViewDecorator(
      ChangePasswordActivity instance,
      com.elnovex.executordecorator.ValueHolder<GridView> gridViewLogger) {
    instance.gridViewDecorator = gridViewLogger;
  }
}
