/*
 * Dagger module wiring the contact journey's views and step services through dispatcher wrappers.
 * Both views (ContactsView and CjMecontentView) are obtained in two stages: a @Reusable
 * ValueHolder built from the MainThreadExecutor, then an unscoped binding that returns
 * holder.getDecorated(). The four step services and the step-four presenter are bound to a
 * dispatcher built from a plain Executor and the concrete implementation, so any class that
 * injects the interface gets the dispatcher and never the implementation itself.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent

import com.elnovex.executordecorator.ValueHolder
import dagger.Module
import dagger.Provides
import dagger.Reusable
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher
import fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresherAdapter
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener
import fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionHandler
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController
import fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionControllerImpl
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTriggerImpl
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener
import fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListenerImpl
import fr.lorveto.shared.android.MainThreadExecutor
import java.util.concurrent.Executor

@Module
internal object CjMecontentModule {
    @Provides @JvmStatic
    fun provideContactsView(decorator: ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView>): fr.lorveto.android.common.contact.contacts.ContactsView = decorator.getDecorated()

    @Provides @JvmStatic @Reusable
    fun provideContactsDecorator(executor: MainThreadExecutor): ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> {
        return ContactsDispatcher(executor)
    }

    @Provides @JvmStatic @Reusable
    fun provideStep4Service(executor: Executor, impl: AgenciesTriggerImpl): AgenciesTrigger {
        return StepFourDescriptionDispatcher(executor, impl)
    }

    @Provides @JvmStatic @Reusable
    fun provideStep3Service(executor: Executor, impl: CauseSelectionControllerImpl): CauseSelectionController {
        return StepThreeCausesDispatcher(executor, impl)
    }

    @Provides @JvmStatic
    fun provideCjMecontentView(decorator: ValueHolder<CjMecontentView>): CjMecontentView = decorator.getDecorated()

    @Provides @JvmStatic @Reusable
    fun provideCjMecontentViewDecorator(executor: MainThreadExecutor): ValueHolder<CjMecontentView> {
        return ViewModelDispatcher(executor)
    }

    @Provides @JvmStatic @Reusable
    fun provideStep4Presenter(executor: Executor, impl: AgencySelectionListenerImpl): AgencySelectionListener {
        return StepFourPageDispatcher(executor, impl)
    }

    @Provides @JvmStatic @Reusable
    fun provideStep1Service(executor: Executor, impl: ThemesRefresherAdapter): ThemesRefresher {
        return StepOneThemesDispatcher(executor, impl)
    }

    @Provides @JvmStatic @Reusable
    fun provideStep2Service(executor: Executor, impl: SubThemeSelectionHandler): SubThemeSelectionListener {
        return StepTwoSubthemesDispatcher(executor, impl)
    }

}
