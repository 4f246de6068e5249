/*
 * Static helpers, each assigning one dependency directly to a field of a VerifyPasswordActivity,
 * with no null check and no return value.
 */
package net.norvemex.mescomptes.authentication.verifypassword;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordPresenter;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordView;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;

import net.norvemex.mescomptes.authentication.grid.ResizingGridView;
import net.norvemex.mescomptes.main.ThemeResolver;

public final class VerifyPasswordActivityInjector {
  public static void injectGrid(VerifyPasswordActivity instance,
      ResizingGridView gridViewController) {
    instance.gridViewController = gridViewController;
  }

  /**
   * Stores the holder for the grid, which is a different field from the ResizingGridView set by
   * injectGrid.
   */
  public static void injectGridFactory(VerifyPasswordActivity instance,
      ValueHolder<GridView> gridViewDecorator) {
    instance.gridViewDecorator = gridViewDecorator;
  }

  public static void injectVerifier(VerifyPasswordActivity instance,
      VerifyPasswordPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the themePicker field, whatever the method name suggests.
   */
  public static void injectNavigator(VerifyPasswordActivity instance, ThemeResolver themePicker) {
    instance.themePicker = themePicker;
  }

  /**
   * Sets viewDecorator, the holder for the password view, while injectGridFactory sets
   * gridViewDecorator.
   */
  public static void injectVerifierFactory(VerifyPasswordActivity instance,
      ValueHolder<VerifyPasswordView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
