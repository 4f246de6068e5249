/*
 * Renders the profile screen in Jetpack Compose. A view model built through a custom factory
 * exposes user and UI state flows. The screen collects those flows and passes them down to a user
 * card, a card of navigation entries, a legal-notice card and a footer with login and version
 * text. Tapping an entry hands its section type to dispatchProfileAction, which either navigates
 * inside the NavHostController graph or starts another activity. The user card registers an
 * activity-result launcher, and only an OK result from the password check reloads the user display
 * through the view model.
 */
package net.norvemex.mescomptes.newmc.profile

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import fr.lorveto.designsystem.common.NoRippleInteractionSource
import fr.lorveto.designsystem.components.buttons.ButtonsComponent
import fr.lorveto.designsystem.components.cards.CardsComponent
import fr.lorveto.designsystem.components.cards.HorizontalPadding
import fr.lorveto.designsystem.components.cards.VerticalPadding
import fr.lorveto.designsystem.components.links.LinksComponent
import fr.lorveto.designsystem.components.lists.NavigationComponent
import fr.lorveto.designsystem.components.lists.NavigationComponentNew
import fr.lorveto.designsystem.components.lists.NavigationItem
import fr.lorveto.designsystem.components.lists.NavigationItemIcon
import fr.lorveto.designsystem.components.lists.NavigationItemNew
import fr.lorveto.designsystem.foundation.GYTheme
import fr.lorveto.profile.vous.infrastructure.ProfileUiState
import fr.lorveto.profile.vous.infrastructure.ProfileViewModel
import fr.lorveto.profile.vous.infrastructure.UserDisplayModel
import fr.lorveto.profile.vous.interactor.ProfileSection
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.verifypassword.VerifyPasswordActivity
import net.norvemex.mescomptes.gedeo.inquiry.GedeoInquiriesActivity
import net.norvemex.mescomptes.legalnotice.LegalNoticeFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.newmc.home.AppRoute
import net.norvemex.mescomptes.newmc.util.FragmentLauncherActivity
import net.norvemex.mescomptes.webview.WebViewActivity

/**
 * Draws one navigation row per entry, but only when the state is the list variant. Any other
 * ProfileUiState still draws the card frame, just with no rows in it.
 */
@Composable
private fun EntriesCard(
    uiState: ProfileUiState,
    context: Context,
    navController: NavHostController,
) {
    CardsComponent.Default(
        modifier = Modifier.fillMaxWidth(),
        horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
        verticalPadding = VerticalPadding.VerticalPaddingSpacious,
        content = {
            Column {
                if (uiState is ProfileUiState.ProfileListUiState) {
                    // Rows follow the order of the entries list, and an empty list yields an empty
                    // card.
                    val entries = (uiState as ProfileUiState.ProfileListUiState).entries
                    entries.forEach { entry ->
                        NavigationComponent.Primary(
                            navigationItem = NavigationItem(
                                illustrationIcon = NavigationItemIcon(entry.icon),
                                navigationIcon = NavigationItemIcon(R.drawable.ic_chevron_right),
                                header = stringResource(entry.title),
                                body = entry.description?.let { stringResource(it) },
                            ),
                            onClick = {
                                dispatchProfileAction(
                                    entry = entry.entryType,
                                    context = context,
                                    navController = navController,
                                )
                            },
                        )
                    }
                }
            }
        },
    )
}

/**
 * The last-login line appears only when both the user and its lastLogin are non-null, while the
 * version line is always shown.
 */
@Composable
private fun LoginAndAppInfo(user: UserDisplayModel?) {
    user?.lastLogin?.let {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = it,
            textAlign = TextAlign.Center,
            style = GYTheme.typography.body,
        )
    }
    Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
    // The version text is passed as the format argument of the profile_app_version string
    // resource.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.profile_app_version, "4.58.1"),
        textAlign = TextAlign.Center,
        style = GYTheme.typography.body,
    )
}

@Composable
fun ProfileScreenContent(navController: NavHostController) {
    // The factory ignores modelClass and returns the profileInfrastructure object of a freshly
    // built component, cast to T. It is used only for the ProfileViewModel request below.
    val profileFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DaggerProfileComponent.builder()
                .setMainDeps(AppComponentHolder.component)
                .build()
                .profileInfrastructure as T
        }
    }
    // viewModel keeps the instance scoped to the current ViewModelStoreOwner. The factory's create
    // therefore runs only when no instance exists yet, not on every recomposition.
    val profileViewModel: ProfileViewModel = viewModel(factory = profileFactory)
    // collectAsState recomposes the screen whenever either flow emits. user may be null, and each
    // child below handles that case.
    val user by profileViewModel.userState.collectAsState()
    val uiState by profileViewModel.uiState.collectAsState()
    val context = LocalContext.current

    // The whole screen scrolls as one column. The horizontal padding applies to every card, and
    // the bottom padding keeps the footer off the edge.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = GYTheme.spacing.m.dp)
            .padding(bottom = GYTheme.spacing.s.dp),
    ) {
        // onSwitchUser reloads the user display and is what the password-check launcher calls
        // after an OK result. Any change to the user then reaches the card through userState.
        UserInfoCard(user = user, onSwitchUser = { profileViewModel.loadUserDisplay() }, context = context)
        Spacer(modifier = Modifier.height(GYTheme.spacing.l.dp))
        EntriesCard(uiState = uiState, context = context, navController = navController)
        Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
        // run only scopes the label, so the same resolved string serves as the row header and as
        // the title of the launched fragment screen.
        run {
            val label = stringResource(R.string.info_legal_mentions_label)
            CardsComponent.Default(
                horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
                verticalPadding = VerticalPadding.VerticalPaddingSpacious,
                content = {
                    Column {
                        // This row starts FragmentLauncherActivity hosting LegalNoticeFragment
                        // directly, rather than going through dispatchProfileAction.
                        NavigationComponentNew.Default(
                            navigationItem = NavigationItemNew(
                                header = label,
                                onClick = {
                                    context.startActivity(
                                        FragmentLauncherActivity.createIntent(
                                            context = context,
                                            fragmentClass = LegalNoticeFragment::class.java,
                                            title = label,
                                        ),
                                    )
                                },
                            ),
                        )
                    }
                },
            )
        }
        Spacer(modifier = Modifier.height(GYTheme.spacing.l.dp))
        LoginAndAppInfo(user)
    }
}

/**
 * The card is pushed 68dp down and its content padded 55dp at the top, while the avatar block
 * starts 24dp down. With an 80dp picture, the avatar spans 24 to 104dp, so its lower 36dp overlaps
 * the card's top area, which the padding keeps clear.
 */
@Composable
private fun UserInfoCard(user: UserDisplayModel?, onSwitchUser: () -> Unit, context: Context) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (cardRef, avatarLayoutRef) = createRefs()
        // The launcher is remembered across recompositions. Its callback reacts only to RESULT_OK,
        // so a cancelled password check leaves the state unchanged.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onSwitchUser()
            }
        }
        CardsComponent.Default(
            modifier = Modifier
                .constrainAs(cardRef) {
                    top.linkTo(parent.top, 68.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth(),
            horizontalPadding = HorizontalPadding.HorizontalPaddingWide,
            verticalPadding = VerticalPadding.VerticalPaddingSpacious,
            interactionSource = NoRippleInteractionSource(),
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = GYTheme.spacing.m.dp)
                        .padding(top = 55.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // With a null user the card has no content, and the avatar below falls back to
                    // the placeholder.
                    user?.let { safeUser ->
                        Text(text = safeUser.userName, style = GYTheme.typography.title)
                        Spacer(modifier = Modifier.height(GYTheme.spacing.xs.dp))
                        // When the id must be hidden, a link opens VerifyPasswordActivity through
                        // the launcher instead of showing the id. Otherwise the id is shown only
                        // if it is non-null.
                        if (safeUser.shouldHideUserId) {
                            LinksComponent.SecondaryLink(
                                text = stringResource(R.string.profile_show_user_id),
                                enabled = true,
                            ) {
                                launcher.launch(
                                    VerifyPasswordActivity.buildWithTargetBundle(
                                        context = context,
                                        titleResId = R.string.verify_password_description_client_id,
                                    ),
                                )
                            }
                        } else {
                            safeUser.userId?.let { userId ->
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = stringResource(
                                        R.string.profile_user_id,
                                        userId,
                                    ),
                                    textAlign = TextAlign.Center,
                                    style = GYTheme.typography.subtitle,
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(GYTheme.spacing.s.dp))
                        // The switch-user button and its trailing spacer appear only for
                        // multi-profile users.
                        if (safeUser.isMultiProfile) {
                            ButtonsComponent.TertiaryWithRightIcon(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.profile_switch_user),
                                enabled = true,
                                icon = painterResource(R.drawable.ic_mutliprofil),
                                onClick = {},
                            )
                            Spacer(modifier = Modifier.height(GYTheme.spacing.m.dp))
                        }
                    }
                }
            },
            onClick = {},
        )
        // The avatar sits above the card and overlaps its top edge.
        ConstraintLayout(
            modifier = Modifier
                .constrainAs(avatarLayoutRef) {
                    top.linkTo(parent.top, 24.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .wrapContentSize(),
        ) {
            val (editRef, pictureRef) = createRefs()
            // When userAvatar is non-null, the remote avatar is loaded asynchronously through
            // Coil's painter. Otherwise the local placeholder drawable is used.
            val avatarPainter = user?.userAvatar?.let { rememberAsyncImagePainter(it) }
                ?: painterResource(R.drawable.ic_profile_placeholder)
            Image(
                painter = avatarPainter,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(pictureRef) {
                        // The 6dp end and bottom margins leave room in the inner layout for the
                        // edit badge. The badge is pinned to the layout's bottom-right corner, so
                        // it overlaps the picture's corner.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end, 6.dp)
                        bottom.linkTo(parent.bottom, 6.dp)
                    }
                    .height(80.dp)
                    .width(80.dp)
                    .clip(RoundedCornerShape(GYTheme.spacing.s.dp)),
                contentScale = ContentScale.Crop,
            )
            Image(
                painter = painterResource(R.drawable.ic_profile_update),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(editRef) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                    .clickable {},
            )
        }
    }
}

/**
 * Maps a section type to its destination. Parameters navigate within the nav graph, requests and
 * sponsorship start activities from the given context, and any other section does nothing.
 */
private fun dispatchProfileAction(entry: ProfileSection, context: Context, navController: NavHostController) {
    when (entry) {
        ProfileSection.PARAMETER -> {
            // The route string comes from the AppRoute hierarchy. navigate requires it to match a
            // destination registered in the graph this controller owns.
            navController.navigate(route = AppRoute.ProfileRoute.ProfileParametersRoute.route)
        }
        ProfileSection.REQUEST -> {
            context.startActivity(GedeoInquiriesActivity.createIntent(context))
        }
        ProfileSection.Sponsorship -> {
            // Sponsorship opens a web view on the SPONSORSHIP service endpoint.
            context.startActivity(WebViewActivity.createIntent(context, ServiceEndpoint.SPONSORSHIP))
        }
        else -> {}
    }
}
