/*
 * Declares one method that injects dependencies into an
 * InternationalTransferSettingsKeypassPendingActivity.
 */
package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication

interface KeypassPendingInjector {
	fun inject(activity: InternationalTransferSettingsKeypassPendingActivity)
}
