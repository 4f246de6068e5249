/*
 * Assigns the given SubCategoryController straight to the activity's controller field; nothing
 * else is touched or checked.
 */
package net.norvemex.mescomptes.account.operations.categories.subcategories;

public final class SubCategoryPickerActivityMembersInjector {
    public static void injectPresenter(OperationSubCategoryPickerActivity instance, SubCategoryController controller) {
        instance.controller = controller;
    }
}
