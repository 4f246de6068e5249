/*
 * Assigns collaborators to fields of a CjMecontentActivity instance, one static method per field,
 * each copying its argument straight into the field with no checks. Null is stored as is, and a
 * later call replaces the earlier value.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

/**
 * Injects references into the {@link net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity}.
 */
public final class CjMecontentActivityInjector {
  /**
   * Writes into the activity's contactsProvider field, not a field named after the parameter.
   */
  public static void setContactsRepository(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.android.common.contact.contacts.ContactsActions contactsRepository) {
    instance.contactsProvider = contactsRepository;
  }

  /**
   * The AgenciesTrigger ends up in agenciesController.
   */
  public static void setDescriptionStep(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgenciesTrigger descriptionStep) {
    instance.agenciesController = descriptionStep;
  }

  public static void setCausesStep(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.costumerjourneymecontent.step3causes.infrastructure.CauseSelectionController causesStep) {
    instance.causesController = causesStep;
  }

  /**
   * Stores the holder object itself in claimViewDecorator, not a value read from it.
   */
  public static void setSaveClaimTask(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.step5saveclaim.SaveClaimView> saveClaimTask) {
    instance.claimViewDecorator = saveClaimTask;
  }

  /**
   * The ClaimInformationSaver is kept in confirmationController.
   */
  public static void setSaveClaimRepository(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure.ClaimInformationSaver saveClaimRepository) {
    instance.confirmationController = saveClaimRepository;
  }

  public static void setDescriptionController(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.costumerjourneymecontent.step4description.infrastructure.AgencySelectionListener descriptionController) {
    instance.descriptionController = descriptionController;
  }

  /**
   * The SubThemeSelectionListener lands in subThemesController.
   */
  public static void setSubthemesStep(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.costumerjourneymecontent.step2subthemes.infrastructure.SubThemeSelectionListener subthemesStep) {
    instance.subThemesController = subthemesStep;
  }

  /**
   * The ThemesRefresher lands in themesController.
   */
  public static void setThemesStep(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, fr.lorveto.costumerjourneymecontent.step1themes.infrastructure.ThemesRefresher themesStep) {
    instance.themesController = themesStep;
  }

  /**
   * Stores the CjMecontentView holder in viewDecorator.
   */
  public static void setViewModelTask(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentActivity instance, com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> viewModelTask) {
    instance.viewDecorator = viewModelTask;
  }
}
