/*
 * Builds the beneficiary list and add objects from dependencies passed in by the caller, creating
 * a new instance on every call with nothing cached. BeneficiaryAddInteractor takes a
 * BeneficiaryAddSession, so the session from createBeneficiaryAddSession must exist first and be
 * handed to whichever interactor should share its state. The list view is wrapped in a ValueHolder
 * built around the main-thread executor, and the view the presenter gets is the one
 * unwrapBeneficiaryListView takes back out of that holder.
 */
package fr.lorveto.transfer.beneficiary.list

import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.shared.android.MainThreadExecutor
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.beneficiary.add.interactor.BeneficiaryAddInteractor
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddSession
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract
import fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository

class BeneficiaryListModule {

    fun createBeneficiaryListInteractor(beneficiaryListRepository: BeneficiaryRepository, sessionRepository: SessionStore, deleteBeneficiaryRepository: DeleteBeneficiaryRepository): BeneficiaryListInteractor {
        return BeneficiaryListInteractor(beneficiaryListRepository, sessionRepository, deleteBeneficiaryRepository)
    }

    fun createBeneficiaryAddSession(): BeneficiaryAddSession {
        return BeneficiaryAddSession()
    }

    fun createBeneficiaryAddInteractor(beneficiaryListRepository: BeneficiaryRepository, beneficiaryAddRepository: BeneficiaryAddRepository, beneficiaryKeyPassActivationRepository : KeyPassRepository , bankInfoRepository: BankInfoContract, keyPassInteractor: KeyPassInteractor, session: BeneficiaryAddSession): BeneficiaryAddInteractor {
        return BeneficiaryAddInteractor(beneficiaryListRepository, beneficiaryAddRepository, beneficiaryKeyPassActivationRepository, bankInfoRepository, keyPassInteractor, session)
    }

    /**
     * Returns the view held inside the holder, so the holder produced by
     * decorateBeneficiaryListView must be passed here to get the view built with the executor.
     */
    fun unwrapBeneficiaryListView(decorator : ValueHolder<BeneficiaryListView>) : BeneficiaryListView {
        return decorator.getDecorated()
    }

    fun decorateBeneficiaryListView(executor : MainThreadExecutor) : ValueHolder<BeneficiaryListView> {
        return ExecutingBeneficiaryListView(executor)
    }

}
