/*
 * Static helpers, callable from Java through @JvmStatic, that assemble the claim-saving pieces.
 * newClaimSaver builds an ExecutorSaveClaimService from an Executor and a SaveClaimGateway.
 * createDecorator builds an ExecutorSaveClaimListener from a MainThreadExecutor. unwrapView
 * returns the SaveClaimView obtained from a holder's getDecorated().
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimInformationSaver
import fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.SaveClaimGateway
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor
import kotlin.jvm.JvmStatic

object ClaimSaverFactory {
    @JvmStatic
    fun newClaimSaver(executor: Executor, impl: SaveClaimGateway): ClaimInformationSaver {
        return ExecutorSaveClaimService(executor, impl)
    }

    @JvmStatic
    fun unwrapView(decorator: ValueHolder<SaveClaimView>): SaveClaimView {
        return decorator.getDecorated()
    }

    @JvmStatic
    fun createDecorator(executor: MainThreadExecutor): ValueHolder<SaveClaimView> {
        return ExecutorSaveClaimListener(executor)
    }
}
