/*
 * Builds launcher shortcuts that open https deep links on the configured host and publishes them
 * as the app's dynamic shortcut list. publishShortcuts calls four private builders, each of which
 * writes its own URL and ACTION_VIEW into the one routerIntent it is given and attaches that
 * intent to a ShortcutInfo with a fixed id. DeviceInfoManager decides whether the Paylib P2P
 * shortcut is built at all.
 */
package fr.lorveto.android.common.splashscreen

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.StringResources
import fr.lorveto.shared.android.managers.DeviceInfoManager

class ShortcutPublisher(deepLinkHost: String,
                        private val ribDeepLinkPath: String,
                        private val helpDeepLinkPath: String,
                        private val paylibP2PDeepLinkPath: String,
                        private val transferDeepLinkPath: String,
                        private val deviceManager: DeviceInfoManager) {

    private val baseUrl: String = "https://$deepLinkHost"

    /**
     * Publish ShortcutInfos to the ShortcutManager.
     */
    fun publishShortcuts(routerIntent: Intent, context: Context) {
        // Dynamic shortcuts exist from API 25 (N_MR1); below that the method does nothing, which
        // lets the builders carry @TargetApi(25).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {

            // If the service is unavailable the result is null and nothing is published.
            val realShortcutManager = ContextCompat.getSystemService(context, ShortcutManager::class.java)
            if (realShortcutManager != null) {
                // Create  shortcutInfos
                val newShortcutInfo = createHelpShortcut(routerIntent, context)
                // Builders run in this order, and each overwrites routerIntent's data and action
                // before handing it to its ShortcutInfo.
                val newSecondShortcutInfo = createTransferShortcut(routerIntent, context)
                val newThirdShortcutInfo = createRibShortcut(routerIntent, context)
                // Phones get four shortcuts in this order; other devices skip the Paylib P2P
                // shortcut and get three.
                if (deviceManager.isPhone) {
                    val newFourthShortcutInfo = createPaylibP2PShortcut(routerIntent, context)
                    // Assigning the list replaces every dynamic shortcut already published; list
                    // order is help, RIB, Paylib P2P, transfer, so ids id1, id3, id2, id4 do not
                    // follow list position.
                    realShortcutManager.dynamicShortcuts =
                        listOf(newShortcutInfo, newThirdShortcutInfo, newFourthShortcutInfo, newSecondShortcutInfo)
                } else {
                    // Non-phones get help, RIB and transfer; the Paylib builder is never called,
                    // so id2 is not in the list.
                    realShortcutManager.dynamicShortcuts =
                        listOf(newShortcutInfo, newThirdShortcutInfo, newSecondShortcutInfo)
                }

            }
        }
    }

    @TargetApi(25)
    private fun createHelpShortcut(routerIntent: Intent, context: Context): ShortcutInfo {
        // After this line the caller's routerIntent points at the help path, until a later builder
        // overwrites it.
        routerIntent.data = Uri.parse(baseUrl + helpDeepLinkPath)
        routerIntent.action = Intent.ACTION_VIEW
        // Short and long labels use the same string resource.
        return ShortcutInfo.Builder(context, "id1")
            .setShortLabel(context.resources.getString(StringResources.shortcutHelpLabel))
            .setLongLabel(context.resources.getString(StringResources.shortcutHelpLabel))
            .setIcon(
                Icon.createWithResource(
                    context,
                    AccountTitleStrings.shortcutHelpIcon
                )
            )
            .setIntent(routerIntent)
            .build()
    }

    @TargetApi(25)
    private fun createPaylibP2PShortcut(routerIntent: Intent, context: Context): ShortcutInfo {
        routerIntent.data = Uri.parse(baseUrl + paylibP2PDeepLinkPath)
        routerIntent.action = Intent.ACTION_VIEW
        // This is the only builder whose call depends on the device check, so it runs on phones
        // alone.
        return ShortcutInfo.Builder(context, "id2")
            .setShortLabel(context.resources.getString(StringResources.shortcutPaylibP2pLabel))
            .setLongLabel(context.resources.getString(StringResources.shortcutPaylibP2pLabel))
            .setIcon(
                Icon.createWithResource(
                    context,
                    AccountTitleStrings.shortcutPaylibP2pIcon
                )
            )
            .setIntent(routerIntent)
            .build()
    }

    @TargetApi(25)
    private fun createRibShortcut(routerIntent: Intent, context: Context): ShortcutInfo {
        routerIntent.data = Uri.parse(baseUrl + ribDeepLinkPath)
        routerIntent.action = Intent.ACTION_VIEW
        return ShortcutInfo.Builder(context, "id3")
            .setShortLabel(context.resources.getString(StringResources.shortcutRibLabel))
            .setLongLabel(context.resources.getString(StringResources.shortcutRibLabel))
            .setIcon(
                Icon.createWithResource(
                    context,
                    AccountTitleStrings.shortcutRibIcon
                )
            )
            .setIntent(routerIntent)
            .build()
    }

    @TargetApi(25)
    private fun createTransferShortcut(routerIntent: Intent, context: Context): ShortcutInfo {
        routerIntent.data = Uri.parse(baseUrl + transferDeepLinkPath)
        routerIntent.action = Intent.ACTION_VIEW
        // Transfer is built second but placed last in both published lists.
        return ShortcutInfo.Builder(context, "id4")
            .setShortLabel(context.resources.getString(StringResources.shortcutTransferLabel))
            .setLongLabel(context.resources.getString(StringResources.shortcutTransferLabel))
            .setIcon(
                Icon.createWithResource(
                    context,
                    AccountTitleStrings.shortcutTransferIcon
                )
            )
            .setIntent(routerIntent)
            .build()
    }

}
