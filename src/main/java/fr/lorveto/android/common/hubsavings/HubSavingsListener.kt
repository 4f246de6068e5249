package fr.lorveto.android.common.hubsavings

/**
 * Declared nowhere in the first commit; written from its callers: FamilyView extends it and
 * FamilyPresenter / ExecutorFamilyDelegate override onChanged (the savings data changed, the
 * default owner is selected again).
 */
interface HubSavingsListener {
    fun onChanged()
}
