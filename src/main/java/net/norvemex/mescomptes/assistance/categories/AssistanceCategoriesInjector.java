/*
 * Writes the given view model into the activity's viewModel field as is, with no null check.
 */
package net.norvemex.mescomptes.assistance.categories;

import fr.lorveto.assistance.infrastructure.AssistanceCategoriesViewModel;

public final class AssistanceCategoriesInjector {

    public static void injectCategoriesRepository(AssistanceCategoriesActivity activity, AssistanceCategoriesViewModel presenter) {
        activity.viewModel = presenter;
    }
}
