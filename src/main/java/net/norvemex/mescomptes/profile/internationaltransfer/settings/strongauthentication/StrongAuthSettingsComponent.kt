package net.norvemex.mescomptes.profile.internationaltransfer.settings.strongauthentication

/**
 * What StrongAuthSettingsDaggerComponent builds: the injector of the key pass pending screen.
 */
interface StrongAuthSettingsComponent {
    fun inject(target: InternationalTransferSettingsKeypassPendingActivity)
}
