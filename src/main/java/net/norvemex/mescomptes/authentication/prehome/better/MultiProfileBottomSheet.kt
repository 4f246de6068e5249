/*
 * Builds a bottom-sheet dialog for choosing between a personal and a professional profile. The
 * profile list is split on isPro, and only the first profile of each kind is kept. Each kind fills
 * a name, a last-connection line and, when it has an avatar, a circle-cropped image. Tapping a
 * card dismisses the sheet, records an analytics event and passes that profile's hashedId to the
 * caller's callback. The dialog is returned without being shown.
 */
package net.norvemex.mescomptes.authentication.prehome.better

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.BottomSheetMultiProfileSelectionBinding

class MultiProfileBottomSheet(
  private val context: Context,
  private val resources: Resources,
  private val analytics: AnalyticsTracker2,
) {
  companion object {
    /**
     * End of the bold prefix of the tip text, exclusive, so characters 0 to 7 are bold.
     */
    const val SPAN_END_INDEX = 8
  }

  fun createUserSelectionSheet(
    userList: MultiProfileListDisplayModel,
    onUserSelected: (hashedId: String?) -> Unit,
  ): BottomSheetDialog {

    val sheet = BottomSheetDialog(context)
    sheet.setCanceledOnTouchOutside(true)

    // If no profile of a kind exists, that side stays null: its name text becomes null, and the
    // last-connection string gets null as its format argument.
    val particulier = userList.profileList.firstOrNull { !it.isPro }
    val pro = userList.profileList.firstOrNull { it.isPro }

    val binding = BottomSheetMultiProfileSelectionBinding.inflate(sheet.layoutInflater)

    binding.multiProfileButtonSheetPartNameTextView.text = particulier?.user?.authentName

    binding.multiProfileButtonSheetPartLastConnectionTextView.text = resources.getString(
      R.string.multi_profile_bottom_sheet_last_connection,
      particulier?.lastConnection
    )

    binding.multiProfileButtonSheetProNameTextView.text = pro?.user?.authentName

    binding.multiProfileButtonSheetProLastConnectionTextView.text = resources.getString(
      R.string.multi_profile_bottom_sheet_last_connection,
      pro?.lastConnection
    )

    val spannableStringBuilder = SpannableStringBuilder(resources.getText(R.string.multi_profile_bottom_sheet_tip))
    // The tip resource must be at least SPAN_END_INDEX characters long, or setSpan throws
    // IndexOutOfBoundsException.
    spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, SPAN_END_INDEX, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // icon drawn over the single character at index 65 of the tip text
    spannableStringBuilder.setSpan(ImageSpan(sheet.context, R.drawable.ic_switch_multi_profile_rounded), 65, 66, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    binding.multiProfileBottomSheetTipTextView.text = spannableStringBuilder

    // The avatar view keeps its layout visibility unless an avatar exists. Picasso loads
    // asynchronously, so the view is made visible before the image arrives.
    particulier?.user?.avatar?.let {
      Picasso.get()
        .load(it)
        .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
        .into(binding.multiProfileBottomSheetPartCustomImageView)
      binding.multiProfileBottomSheetPartCustomImageView.isVisible = true
    }

    pro?.user?.avatar?.let {
      Picasso.get()
        .load(it)
        .transform(jp.wasabeef.picasso.transformations.CropCircleTransformation())
        .into(binding.multiProfileBottomSheetProCustomImageView)
      binding.multiProfileBottomSheetProCustomImageView.isVisible = true
    }

    binding.multiProfileBottomSheetCloseImageView.setOnClickListener {
      sheet.dismiss()
    }

    // The order is dismiss, then track, then callback. With no personal profile, the callback
    // still fires, with a null hashedId.
    binding.multiProfileBottomSheetPartCardView.setOnClickListener {
      sheet.dismiss()
      analytics.trackButton("Prehome - profil particulier choisi")
      onUserSelected(particulier?.user?.hashedId)
    }

    binding.multiProfileBottomSheetProCardView.setOnClickListener {
      sheet.dismiss()
      analytics.trackButton("Prehome - profil pro choisi")
      onUserSelected(pro?.user?.hashedId)
    }

    // The layout is attached only after every text, image and listener has been set.
    sheet.setContentView(binding.root)

    return sheet
  }
}
