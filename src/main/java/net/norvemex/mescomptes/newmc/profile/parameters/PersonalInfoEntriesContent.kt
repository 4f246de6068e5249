/*
 * Builds the personal-information block of the profile parameters screen: a section title, a
 * themed gap, then one wide card that stacks a personal-info row above an email row.
 * PersonalInfoEntries is the only public entry point. It hands each UI state to a private
 * composable that uses `when` to pick a row variant or draw nothing. Every row starts its target
 * activity through the supplied Context. In the email row, one signCode decides both the colour of
 * the status badge and the screen that a tap opens.
 */
package net.norvemex.mescomptes.newmc.profile.parameters

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.status.StatusComponent
import fr.lorveto.designsystem.components.status.StatusType
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.fiabilisationemail.common.emailinformation.domain.EmailActivationStatus
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.parameters.presentation.EmailStatusUiState
import fr.lorveto.parameters.presentation.PersonalInfoUiState
import fr.lorveto.shared.capitalize
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.fiabilisationemail.activation.EmailActivationActivity
import net.norvemex.mescomptes.fiabilisationemail.editemail.EmailEditActivity
import net.norvemex.mescomptes.kyc.gsk.hubinfo.PersonalInfoHubActivity

@Composable
fun PersonalInfoEntries(
  personalInfoState: PersonalInfoUiState,
  emailState: EmailStatusUiState,
  context: Context,
) {
  Text(
    text = stringResource(id = R.string.parameters_personal_info),
    style = GYTheme.typography.sectionTitle,
  )
  // The spacing value comes from the theme and is turned into dp here, so the gap follows the
  // design-system scale and not a fixed number.
  Spacer(modifier = Modifier.height(GYTheme.spacing.medium.dp))

  CardsComponent.Default(
    modifier = Modifier.fillMaxWidth(),
    horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
    verticalPadding = VerticalPadding.VerticalPaddingSpacious,
    content = {
      Column {
        // Inside the Column, the order of these calls sets the visual order: personal info first,
        // then email.
        PersonalInfoEntry(
          personalInfoState = personalInfoState,
          context = context
        )

        EmailAddressEntry(
          emailState = emailState,
          context = context
        )
      }
    },
    onClick = {},
  )
}

@Composable
private fun PersonalInfoEntry(
  personalInfoState: PersonalInfoUiState,
  context: Context
) {
  // Initial draws nothing, and Unavailable falls back to the plain row. The visibility state
  // chooses between the row with a header status and that same plain row.
  when (personalInfoState) {
    PersonalInfoUiState.Unavailable -> PersonalInfoDefaultEntry(context = context)
    PersonalInfoUiState.Initial -> Unit
    is PersonalInfoUiState.PersonalInfoVisibilityUiState -> {
      if (personalInfoState.isVisible) {
        // This row matches PersonalInfoDefaultEntry except for headerStatus, so icon, text and
        // destination changes must be made in both places.
        NavigationComponent.Primary(
          navigationItem = NavigationItem(
            illustrationIcon = NavigationItemIcon(R.drawable.icon_profil_badge),
            header = stringResource(id = R.string.parameters_personal_info_label),
            body = stringResource(id = R.string.parameters_personal_info_description),
            navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
            headerStatus = PersonalInfoSingletons.personalInfoContent,
          ),
          onClick = { context.startActivity(PersonalInfoHubActivity.createIntent(context, OriginScreen.PROFILE)) }
        )
      } else {
        PersonalInfoDefaultEntry(context = context)
      }
    }
    else -> Unit
  }
}

/**
 * This fallback row has no headerStatus. A tap still opens the hub with OriginScreen.PROFILE.
 */
@Composable
private fun PersonalInfoDefaultEntry(
  context: Context
) = NavigationComponent.Primary(
  navigationItem = NavigationItem(
    illustrationIcon = NavigationItemIcon(R.drawable.icon_profil_badge),
    header = stringResource(id = R.string.parameters_personal_info_label),
    body = stringResource(id = R.string.parameters_personal_info_description),
    navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
  ),
  onClick = { context.startActivity(PersonalInfoHubActivity.createIntent(context, OriginScreen.PROFILE)) }
)

/**
 * The expression body returns whatever the chosen branch emits, so a state with no matching row,
 * such as Loading, simply adds nothing to the Column.
 */
@Composable
private fun EmailAddressEntry(
  emailState: EmailStatusUiState,
  context: Context,
) = when (emailState) {
  is EmailStatusUiState.Ready -> NavigationComponent.Primary(
    navigationItem = NavigationItem(
      illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_email),
      header = stringResource(id = R.string.parameters_email_label),
      navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
      headerStatus = {
        StatusComponent.primaryDefault(
          text = stringResource(id = emailState.displayModel.status).capitalize(),
          state = when (emailState.displayModel.signCode) {
            // This `when` is used as a value and has no else branch, so adding an
            // EmailActivationStatus constant stops compilation until it is mapped to a StatusType
            // here.
            EmailActivationStatus.A_ACTIVER,
            EmailActivationStatus.A_ACTIVER_ENTRER_CODE,
            EmailActivationStatus.A_CONFIRMER -> StatusType.WARNING
            EmailActivationStatus.ACTIVEE -> StatusType.SUCCESS
            EmailActivationStatus.A_MODIFIER,
            EmailActivationStatus.A_RENSEIGNER -> StatusType.ERROR
          }
        )
      },
    ),
    onClick = { context.startActivity(
      when (emailState.displayModel.signCode) {
        // A_ACTIVER opens activation with the current address and its id, and
        // A_ACTIVER_ENTRER_CODE opens the edit screen with nextStep = true. Every other code opens
        // the default edit screen. For example, ACTIVEE shows a SUCCESS badge, and a tap leads to
        // the default edit screen.
        EmailActivationStatus.A_ACTIVER -> EmailActivationActivity.LAUNCHER.newProfileIntent(context, emailState.displayModel.emailAddress, emailState.displayModel.addressId)
        EmailActivationStatus.A_ACTIVER_ENTRER_CODE -> EmailEditActivity.createIntent(context, nextStep = true)
        else -> EmailEditActivity.createDefaultIntent(context)
      }
    ) }
  )
  // While loading, the card shows only the personal-info row.
  EmailStatusUiState.Loading -> Unit
  // Hidden still shows an email row, but it has no status badge and always opens the default edit
  // screen.
  EmailStatusUiState.Hidden -> NavigationComponent.Primary(
    navigationItem = NavigationItem(
      illustrationIcon = NavigationItemIcon(R.drawable.icon_generic_email),
      header = stringResource(id = R.string.parameters_email_label),
      navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
    ),
    onClick = { context.startActivity(EmailEditActivity.createDefaultIntent(context)) },
  )
}
