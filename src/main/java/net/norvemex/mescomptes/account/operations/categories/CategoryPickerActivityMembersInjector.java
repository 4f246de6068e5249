/*
 * Assigns the given controller straight to the activity's controller field, with no checks and no
 * other effects.
 */
package net.norvemex.mescomptes.account.operations.categories;

public final class CategoryPickerActivityMembersInjector {
    public static void injectPresenter(OperationCategoryPickerActivity instance, OperationCategoryController controller) {
        instance.controller = controller;
    }
}
