/*
 * Display operations driven by ChatEntryPresenter: segment entries fed by a view model, chatbot
 * and masterbot routing outcomes, the legacy or ACCEO entry, and the notice banner.
 */
package fr.lorveto.android.common.contact.contacts

import fr.lorveto.android.common.contact.viewmodel.ChatEntryViewModel

interface ChatEntryView {
    fun showDefaultEntry(chatEntryViewModel: ChatEntryViewModel)
    fun showBusinessEntry(chatEntryViewModel: ChatEntryViewModel)
    fun showProEntry(chatEntryViewModel: ChatEntryViewModel)

    fun showDisabledEntry()
    fun hideCustomerCenter()

    fun showEligibleMasterbot()
    fun showMasterbotEntry()
    fun showBotFallback()

    fun showLegacyEntry()
    fun showAcceoEntry()
    fun showNativeChatbot()
    fun showNoticeBanner()
}
