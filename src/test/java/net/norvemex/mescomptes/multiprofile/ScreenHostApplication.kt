package net.norvemex.mescomptes.multiprofile

import android.app.Activity
import android.os.Bundle
import fr.lorveto.android.common.BnpApplication
import fr.lorveto.android.common.CommonComponent
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.developer.DeveloperEnvironments
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.waferror.infrastructure.WafErrorDisplayModel
import fr.lorveto.waferror.infrastructure.WafErrorView
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The application that the app's authenticated screens (BaseActivity) cast theirs to, for screen tests: it answers the
 * main component that [start] builds, as MesComptesApplication does, without its SDK start-up steps.
 */
class ScreenHostApplication : BnpApplication() {
    override val bnpComponent: CommonComponent get() = AppComponentHolder.component
    override fun getTrackedActivities(): List<Class<out Activity>> = emptyList()
    override fun restoreState(savedInstanceState: Bundle) = Unit
    override fun saveState(outState: Bundle) = Unit
    override fun onCreate() = fr.lorveto.shared.clickable()

    /** Builds the main component on the MOCK server with a loaded versioning catalogue, as after the splash screen. */
    fun start() {
        AppComponentHolder.INSTANCE.init(this, object : WafErrorView { override fun showError(wafErrorDisplayModel: WafErrorDisplayModel) = Unit })
        AppComponentHolder.component.getDataSourceFactory().server = DeveloperEnvironments.createEnvironments().get(ResourceIds.serverMock)!!
        AppComponentHolder.component.getVersioningUrlRepository()
            .saveUrls(mapOf(ServiceEndpoint.ACCOUNT_LIST_NEW to VersioningUrl("/udc-wspl/rest/getlstcpt")))
    }
}
