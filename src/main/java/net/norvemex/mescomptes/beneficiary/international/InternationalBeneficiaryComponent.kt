/*
 * Declares the factory methods of the international-beneficiary component. Each method takes the
 * provider, holder and presenter objects one screen needs and returns an object tied to that
 * screen. A screen gets the component from the app's scope manager, calls its matching create
 * method and then attaches itself to the result, as the choices activity does.
 */
package net.norvemex.mescomptes.beneficiary.international

import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder
import fr.lorveto.beneficiaries.add.ValidationViewsHolder
import fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter
import fr.lorveto.beneficiaries.errors.ErrorsViewHolder
import fr.lorveto.beneficiaries.international.choices.ChoicesViewHolder
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.AuthorizedCountriesDataSourceProvider
import fr.lorveto.beneficiaries.international.information.init.CountryInformationProvider
import fr.lorveto.beneficiaries.international.information.init.GmtDataLabelProvider
import fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.SelectedListValueViewHolder
import fr.lorveto.beneficiaries.international.information.save.SaveViewHolder
import fr.lorveto.beneficiaries.international.information.validation.ValidationPresenter
import net.norvemex.mescomptes.beneficiary.international.choices.ChoicesActivityBinder
import net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer.ActivityCallback as AuthorizedCountriesActivityInjector
import net.norvemex.mescomptes.beneficiary.international.country.list.ActivityInjector
import net.norvemex.mescomptes.beneficiary.international.information.ActivityCallback

interface InternationalBeneficiaryComponent {
    /**
     * The authorized-countries screen and the country-list screen (next method) take the same data
     * source provider type but return different injector types.
     */
    fun createAuthorizedCountries(authorizedCountriesInternationalTransferModule: AuthorizedCountriesDataSourceProvider): AuthorizedCountriesActivityInjector
    fun createCountryList(authorizedCountriesInternationalTransferModule: AuthorizedCountriesDataSourceProvider): ActivityInjector
    /**
     * Used by AddInternationalBeneficiaryChoicesActivity, which passes a ChoicesViewHolder
     * wrapping itself and a new CountryInformationProvider, then calls attach on the returned
     * binder.
     */
    fun createChoices(choicesModule: ChoicesViewHolder, informationRepositoryModule: CountryInformationProvider): ChoicesActivityBinder
    /**
     * The information screen needs nine objects covering init, save, validation, list-value
     * loading, configuration, add views, confirmation, field errors and strong authentication. It
     * returns the information package's ActivityCallback.
     */
    fun createInformation(
        initModule: GmtDataLabelProvider,
        saveModule: SaveViewHolder,
        validationModule: ValidationPresenter,
        loadSelectedListValueViewModule: SelectedListValueViewHolder,
        configurationModule: BeneficiaryConfigurationPresenter,
        addViewModule: ValidationViewsHolder,
        confirmationModule: ConfirmationViewHolder,
        fieldsInputsErrorModule: ErrorsViewHolder,
        strongAuthenticationViewModule: StrongAuthenticationViewHolder
    ): ActivityCallback
}
