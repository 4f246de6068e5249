/*
 * Declares how a Dagger-style component injects dependencies into AssistanceCategoriesActivity.
 */
package net.norvemex.mescomptes.assistance

import net.norvemex.mescomptes.assistance.categories.AssistanceCategoriesActivity

interface AssistanceMemberInjector {
    fun inject(target: AssistanceCategoriesActivity)
}
