/*
 * Static setters that each write one dependency into a field of a KeypassVerifyPasswordActivity: a
 * resizing grid, two ValueHolder wrappers, a presenter and a ThemeResolver. Each method is a bare
 * assignment with no null check, so whatever the caller passes, null included, is stored as given,
 * and a later call overwrites an earlier one.
 */
package net.norvemex.mescomptes.keypass.operations.detail;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordPresenter;
import fr.lorveto.android.common.authentication.verifypassword.VerifyPasswordView;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;

import net.norvemex.mescomptes.authentication.grid.ResizingGridView;
import net.norvemex.mescomptes.main.ThemeResolver;

public final class KeypassVerifyPasswordActivityInjector {
    public static void injectGrid(KeypassVerifyPasswordActivity instance, ResizingGridView grid) {
        instance.gridViewController = grid;
    }

    /**
     * The holder lands in gridViewDecorator, not in any feature-flipper field, whatever the method
     * name says.
     */
    public static void injectFeatureFlipperProvider(KeypassVerifyPasswordActivity instance, ValueHolder<GridView> gridProvider) {
        instance.gridViewDecorator = gridProvider;
    }

    public static void injectVerifyPasswordHandler(KeypassVerifyPasswordActivity instance, VerifyPasswordPresenter handler) {
        instance.presenter = handler;
    }

    public static void injectNavigator(KeypassVerifyPasswordActivity instance, ThemeResolver navigator) {
        instance.mainRouter = navigator;
    }

    public static void injectViewModelProvider(KeypassVerifyPasswordActivity instance, ValueHolder<VerifyPasswordView> viewModelProvider) {
        instance.viewDecorator = viewModelProvider;
    }
}
