/*
 * Screen that shows overdraft information. onCreate injects the presenter and a view holder
 * through the overdraft component and builds the layout. It then registers itself in the holder
 * and asks the presenter to load. Content from the presenter goes to the list adapter, and errors
 * go to the base activity's dialog. onDestroy clears the holder, matching the setValue(this) done
 * in onCreate.
 */
package net.norvemex.mescomptes.account.overdraft

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoContentViewModel
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoPresenter
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.databinding.OverdraftMoreInfoBinding2
import net.norvemex.mescomptes.main.AppComponentHolder

class OverdraftMoreInfoActivity : GreenActivity(), MoreInfoView {
    private lateinit var binding: OverdraftMoreInfoBinding2

    private val adapter: OverdraftMoreInfoAdapter = OverdraftMoreInfoAdapter()

    @Inject lateinit var controller: MoreInfoPresenter
    @Inject lateinit var decorator: com.elnovex.executordecorator.ValueHolder<MoreInfoView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run first: controller and decorator are lateinit and would throw if read
        // before this.
        DaggerOverdraftComponent.createBuilder()
            .setAppComponent(AppComponentHolder.getComponent())
            .build()
            .inject(this)
        binding = OverdraftMoreInfoBinding2.inflate(layoutInflater)
        setContentView(binding.root)

        binding.appBarToolbar.toolbar.also {
            setupToolbar(it)
        }

        // Child 0 stays visible until showMoreInfo switches the flipper to child 1.
        binding.viewFlipper.displayedChild = 0
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Set before load() so the holder already contains this activity when the presenter starts
        // working.
        decorator.setValue(this)
        controller.load()
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showMoreInfo(contentViewModel: List<MoreInfoContentViewModel>) {
        binding.viewFlipper.displayedChild = 1
        adapter.setItems(contentViewModel)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, OverdraftMoreInfoActivity::class.java)
    }
}
