/*
 * Shows the carbon footprint dashboard widget by hosting a Compose screen inside a widget view
 * holder. The Factory inflates the binding without attaching it to the parent and keeps the
 * LoginNavigator for later navigation. Each bind asks the widget's view model to fetch consent,
 * then sets the composed screen. It passes a reference to the redirect method, so the screen can
 * open the home screen on the carbon footprint drawer item. The error, loading and clear hooks do
 * nothing.
 */
package net.norvemex.mescomptes.dashboard.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator
import net.norvemex.mescomptes.carbon.CarbonFootprintDashboardWidgetScreen
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel
import net.norvemex.mescomptes.databinding.CarbonFootprintWidgetBinding
import net.norvemex.mescomptes.home.DrawerMenuItem

class CarbonFootprintWidgetViewHolder(
        private val binding: CarbonFootprintWidgetBinding,
        private val loginFactory: LoginNavigator
) : WidgetViewHolder<DashboardWidgetDisplayModel.CarbonFootprintWidgetDisplayModel>(binding.root) {

    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup, loginFactory: LoginNavigator): CarbonFootprintWidgetViewHolder {
            val binding = CarbonFootprintWidgetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )

            return CarbonFootprintWidgetViewHolder(
                binding = binding,
                loginFactory = loginFactory)
        }
    }

    override fun bind(data: DashboardWidgetDisplayModel.CarbonFootprintWidgetDisplayModel) {
        // Consent is fetched before the content is set, and again every time the holder is
        // rebound.
        data.carbonFootprintWidgetViewModel.fetchCarbonFootprintConsent()

        binding.composeView.setContent {
            CarbonFootprintDashboardWidgetScreen(data.carbonFootprintWidgetViewModel, ::redirectToCarbonFootprintInformations)
        }
    }

    private fun redirectToCarbonFootprintInformations() {
        context.startActivity(
            loginFactory.getHomeIntentForItem(context, DrawerMenuItem.CARBON_FOOTPRINT, null)
        )
    }

    override fun showError() = Unit

    override fun showLoading() = Unit

    override fun clear() = Unit

}
