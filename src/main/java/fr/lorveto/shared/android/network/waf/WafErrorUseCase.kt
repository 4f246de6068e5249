package fr.lorveto.shared.android.network.waf

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.globalerror.ErrorType

class WafErrorUseCase : AbstractDataSource<Unit, Unit>() {
    override fun execute(param: Unit) {
        // Simulates a WAF error and passes it to the global error manager
        globalErrorManager.handleError(ErrorType.WafError("id","eq"))
    }
    }
