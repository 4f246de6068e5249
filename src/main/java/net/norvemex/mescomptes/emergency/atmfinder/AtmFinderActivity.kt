/*
 * Runs a map screen that lists and details nearby agencies and ATMs, with address search,
 * autocomplete and filters. onCreate injects dependencies, registers the activity as the
 * AgenciesView, and creates the map controller before the bottom sheet is set up. User input goes
 * out to NearbyAgenciesActions and FilterUpdater, and results come back through the overridden
 * view methods. A bottom sheet with a page flipper and a two-tab detail pager holds the list and
 * the summaries; sheetState and the peek height (a 26dp handle or 185dp) decide whether hiding the
 * sheet leaves a handle or removes it. Selecting a place blocks window touches until showAddress,
 * showSearchText or showError lets them through again.
 */
package net.norvemex.mescomptes.emergency.atmfinder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import fr.lorveto.android.common.home.HomeRefresher
import fr.lorveto.android.common.util.createDrawableFromView
import fr.lorveto.atmfinder.AtmFinderModule
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater
import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.agencies.view.AutoCompleteAdapter
import fr.lorveto.atmfinder.agencies.view.AutoCompleteDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions
import fr.lorveto.batch.BatchScreen
import fr.lorveto.shared.android.ui.view.dpToPxInt
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.android.ui.view.setVisibilityOr
import fr.lorveto.shared.error.ErrorDisplayModel

import net.norvemex.mescomptes.GreenLockedActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.AtmFinderBinding
import net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmnearbyagencies.AgencyAdapter
import net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules.AtmScheduleFragment
import net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmservices.AgencyServicesFragment
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class AtmFinderActivity : GreenLockedActivity(), AgenciesView {

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, AtmFinderActivity::class.java)
        }
    }

    /**
     * Decides what hiding the sheet means. In COMPACT, the STATE_HIDDEN callback shrinks the peek
     * to 26dp and collapses again, leaving a handle; in BIG the sheet stays hidden. For example,
     * with a 185dp peek in COMPACT, a back press hides the sheet and the callback re-collapses it
     * at 26dp. A second back press then leaves the screen.
     */
    private enum class SheetState {
        COMPACT, BIG
    }

    /**
     * Assigned in onCreate before any listener is attached; every handler below reaches its views
     * through it.
     */
    lateinit var binding: AtmFinderBinding
    /**
     * Assigned while the map fragment is wired in onCreate, before setupBottomSheet runs. The
     * sheet callbacks and the show methods can therefore use it before the map itself is ready.
     */
    private lateinit var mapViewController: AtmFinderMapController
    /**
     * Changed only by this activity; read by the STATE_HIDDEN callback and by onBackPressed.
     */
    private var sheetState = SheetState.COMPACT

    @Inject
    lateinit var themePicker: ThemeResolver

    @Inject
    lateinit var controller: NearbyAgenciesActions

    @Inject
    lateinit var filterController: FilterUpdater

    /**
     * Set to this activity in onCreate and back to null in onDestroy.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<AgenciesView>

    private lateinit var adapterAutocomplete: AutoCompleteAdapter
    private lateinit var sheetBehavior: BottomSheetBehavior<View>
    /**
     * Built after binding exists, because it receives the binding to drive the filter overlay.
     */
    private lateinit var filterViewController: AtmFilterPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because themePicker and the other @Inject fields are used right
        // below; AtmFinderModule receives this activity.
        AtmFinderComponent.builder().setAppComponent(AppComponentHolder.getComponent()).setModule(AtmFinderModule(this))
                .build().inject(this)

        // The theme is applied before super.onCreate and before inflation, so the inflated views
        // use it.
        setTheme(themePicker.mesComptesTheme())
        super.onCreate(savedInstanceState)
        binding = AtmFinderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Picking an autocomplete row calls search with that row's text.
        adapterAutocomplete = AutoCompleteAdapter(::search)
        binding.autocompleteRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.autocompleteRecyclerView.adapter = adapterAutocomplete

        setupToolbar(binding.includeToolbar.toolbar)

        viewDecorator.setValue(this)

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(
                AtmFinderMapController(this, controller, deviceManager, activityResultRegistry)
                        .also { mapViewController = it })

        HomeRefresher.create(this).refresh()
        // Sheet setup comes after mapViewController is assigned, because its STATE_HIDDEN handler
        // calls clearSelection on it.
        setupBottomSheet()
        setupSearchField()
        // Clearing the text fires the TextWatcher, which updates this icon and sends an empty
        // query to onSearchChanged. Setting BIG before hiding makes the STATE_HIDDEN callback
        // leave the sheet fully hidden instead of showing the 26dp handle.
        binding.searchCloseImageView.setOnClickListener {
            binding.searchEditText.setText("")
            adapterAutocomplete.clear()
            sheetState = SheetState.BIG
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            binding.searchEditText.isCursorVisible = false
            binding.searchEditText.hideKeyboard()
        }

        filterViewController = AtmFilterPanel(this, filterController, binding)
        // A tap opens the filter overlay with a circular reveal; while the overlay is visible,
        // back presses go to submitFilters.
        binding.filterButtonLayout.setOnClickListener {
            playRevealAnimation()
        }
    }

    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * The sheet starts hidden with sheetState BIG, so it is not reduced to a handle. The callback
     * then keeps the floating buttons above it and reacts to settled states.
     */
    private fun setupBottomSheet() {
        sheetBehavior = BottomSheetBehavior.from<View>(binding.agencySummaryBottomSheet.root)
                .apply {
                    sheetState = SheetState.BIG
                    setState(BottomSheetBehavior.STATE_HIDDEN)

                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        // Keeps the location and filter buttons above the sheet while it slides
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            val locationFab = binding.myLocationFab

                            // Negative offsets mean the sheet is moving between its collapsed and
                            // hidden positions. At -1 the buttons sit at their resting place
                            // (translation 0), and at 0 they are lifted by the full getPeekHeight() value.
                            if (slideOffset in -1.0f..0.0f) {
                                locationFab.translationY = -sheetBehavior.getPeekHeight() * (1 + slideOffset)
                                locationFab.alpha = 1f
                                binding.backgroundExpandView.alpha = 0f
                                binding.filterButtonLayout.translationY = locationFab.translationY
                                binding.filterButtonText.visibility = View.VISIBLE
                            } else if (slideOffset in 0.0f..1.0f) {
                                // The fade runs twice as fast as the slide: at offset 0.25 the
                                // alpha is 0.5 and at 0.5 it reaches 0. The dark background fades
                                // in linearly with the offset.
                                val fraction = 1 - (2 * slideOffset)
                                locationFab.alpha = fraction
                                binding.searchCardView.alpha = fraction
                                binding.backgroundExpandView.alpha = slideOffset
                                // Moves the buttons up by the part of the flipper height that lies
                                // beyond getPeekHeight(). With a flipper height of 600 and a getPeekHeight() of 185, an
                                // offset of 1 gives -415. Subtracting getPeekHeight() on the next line then
                                // lands the buttons at -600, the top of the sheet.
                                val translationY =
                                        (-slideOffset) * (binding.agencySummaryBottomSheet.bottomSheetviewFlipper.height - sheetBehavior.getPeekHeight())
                                locationFab.translationY = translationY - sheetBehavior.getPeekHeight()
                                binding.filterButtonLayout.translationY = locationFab.translationY
                                binding.filterButtonText.visibility = View.VISIBLE
                            }
                        }

                        // Keeps the peek height, the button positions and sheetState in step with
                        // each settled state.
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    binding.searchCardView.visibility = View.GONE
                                    // Expanding always leaves the peek at 185dp, so a later
                                    // collapse lands at the summary height rather than at the
                                    // handle.
                                    sheetBehavior.setPeekHeight(185.dpToPxInt())
                                }
                                // Pins both buttons exactly one peek height up: 26dp above the
                                // bottom with the handle, 185dp above it with a summary.
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    binding.myLocationFab.translationY =
                                            -sheetBehavior.getPeekHeight().toFloat()
                                    binding.filterButtonLayout.translationY =
                                            -sheetBehavior.getPeekHeight().toFloat()
                                    binding.searchCardView.alpha = 1f
                                    binding.myLocationFab.alpha = 1f
                                    // Any collapse counts as COMPACT, so the next hide shrinks the
                                    // sheet to the handle instead of removing it.
                                    sheetState = SheetState.COMPACT
                                }
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    binding.myLocationFab.translationY = 0f
                                    binding.searchCardView.alpha = 1f
                                    binding.myLocationFab.alpha = 1f
                                    // Hiding the sheet drops the highlighted marker on the map.
                                    mapViewController.clearSelection()
                                    if (sheetState == SheetState.COMPACT) {
                                        // onBackPressed, showAgencyMarkers, onPoiSelected and
                                        // searchAround compare against this same 26dp value to
                                        // tell that the sheet is only a handle.
                                        sheetBehavior.setPeekHeight(26.dpToPxInt())
                                        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                                    }
                                }
                                else -> {
                                    // Dragging, settling and other intermediate states show the
                                    // search card again after EXPANDED hid it.
                                    binding.searchCardView.visibility = View.VISIBLE
                                }
                            }
                        }
                    })
                }
    }

    /**
     * Reveals the filter overlay as a circle that grows from the horizontal centre at the filter
     * button's height.
     */
    private fun playRevealAnimation() {
        val centerX = binding.container.width / 2
        val centerY =
                binding.filterButtonLayout.y.toInt() + binding.mapDataContainer.y.toInt()

        // The radius is the container's diagonal, at least the distance from any point inside it
        // to the farthest corner, so the circle ends up covering the whole container. For 1080 by
        // 1920 pixels it is 2202.
        val radiusToComputeCircularAnimation =
                Math.hypot(binding.container.width.toDouble(), binding.container.height.toDouble())
                        .toInt()

        ViewAnimationUtils.createCircularReveal(
                binding.includeFilterAtm.root,
                centerX,
                centerY,
                0f,
                radiusToComputeCircularAnimation.toFloat()
        )
                .apply {
                    duration = 600L
                    // The overlay is made visible just before start, so the clip grows from radius
                    // 0 on a shown view.
                    binding.includeFilterAtm.root.visibility = View.VISIBLE
                    start()
                }
    }

    /**
     * The toolbar's home button, drawn as a close icon by setupToolbar, goes through the same back
     * logic as the system back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The order of the checks matters. An open filter overlay is handled first. A handle-sized
     * sheet or the BIG state then leaves the screen. Otherwise the sheet is hidden, which in
     * COMPACT re-collapses it to the 26dp handle.
     */
    override fun onBackPressed() {
        when {
            binding.includeFilterAtm.root.visibility == View.VISIBLE ->
                filterViewController.submitFilters()
            sheetBehavior.getPeekHeight() == 26.dpToPxInt() -> super.onBackPressed()
            sheetState == SheetState.BIG -> super.onBackPressed()
            else -> sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reports the screen on every start, including returns from other activities.
        batch.trackScreen(BatchScreen.SEARCH_AGENCY)
    }

    /**
     * With 3 active filters, createDrawableFromView draws the icon with the text 3; with 0 or
     * fewer the plain drawable is used.
     */
    override fun showMessage(numberOfActiveFilters: Int) {
        val newDrawable =
                if (numberOfActiveFilters > 0) this.createDrawableFromView(
                        R.drawable.ic_filter_white_8dp_padding,
                        numberOfActiveFilters.toString()
                ) else ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_filter_white_8dp_padding
                )

        binding.filterButtonIcon.setImageDrawable(newDrawable)
    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        // Replaces the default up arrow with a close icon.
        supportActionBar?.setHomeAsUpIndicator(
                ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_webview_mc_close_icon
                )
        )
    }

    private fun setupSearchField() {
        // Only gaining focus clears the details; losing focus does nothing.
        binding.searchEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                clearAgencyDetails()
            }
        }
        binding.searchEditText.setOnClickListener {
            // The cursor is hidden after a search or a clear and comes back only when the user
            // taps the field.
            binding.searchEditText.isCursorVisible = true
            clearAgencyDetails()
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editableText: Editable?) {
                // The field's text is the same as the Editable argument here. Every change,
                // including an empty one, is forwarded to onSearchChanged after the clear icon's
                // visibility is updated.
                val inputText = binding.searchEditText.text.toString()

                binding.searchCloseImageView.setVisibilityOr(inputText.isNotEmpty())
                controller.onSearchChanged(inputText)
            }
        })
    }

    /**
     * Detaches the pager adapter and the tab link so the last selection's detail tabs are dropped.
     * It then shows flipper page 1, the page showAgencyMarkers uses for the nearby list.
     */
    private fun clearAgencyDetails() {
        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.includeAgencySummaryTab.viewPager.apply {
            adapter = null
        }
        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.includeAgencySummaryTab.tabLayout.setupWithViewPager(
                null
        )

        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.displayedChild = 1
    }

    /**
     * onAddressChanged gets the chosen text first. setText then fires the TextWatcher, so
     * onSearchChanged receives the same text right after. The list is cleared after setText, so it
     * ends up empty once the watcher has run.
     */
    private fun search(searchText: String) {
        controller.onAddressChanged(searchText)
        binding.searchEditText.setText(searchText)
        binding.searchEditText.isCursorVisible = false
        adapterAutocomplete.clear()
        binding.searchEditText.hideKeyboard()
    }

    override fun showAgencies(atms: List<AgencyDisplayModel>) {
        mapViewController.setAtms(atms)
    }

    override fun showAgencyMarkers(summaries: List<SummaryDisplayModel>, userLocation: LatLng?) {
        trackScreen("Aide", "Aide/recherche agence et distributeur/liste autour de vous")

        // A new adapter is built from each summaries list; tapping a row calls onAgencySelected
        // with its id.
        binding.agencySummaryBottomSheet.includeNearbyAgencies.nearByAgencieRecyclerView.layoutManager =
                LinearLayoutManager(this)
        binding.agencySummaryBottomSheet.includeNearbyAgencies.nearByAgencieRecyclerView.adapter =
                AgencyAdapter(summaries, ::onAgencySelected)
        // From the 26dp handle, the sheet is expanded and the peek raised to 185dp, so the
        // collapse below settles at the taller peek.
        if (sheetBehavior.getPeekHeight() == 26.dpToPxInt()) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.setPeekHeight(185.dpToPxInt())
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.agencySummaryBottomSheet.includeNearbyAgencies.nearByAgencieRecyclerView.setHasFixedSize(true)

        // A white background with no close button marks list mode; the summary paths switch to the
        // darkened, closable look.
        setSummaryBackground(true)

        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.setDisplayedChild(1)
        // Nested scrolling goes to the list's scroll container, so sheet drags scroll the list and
        // not a tab page left from an earlier selection.
        resetNestedScrolling()

        // When the user location is unknown, the camera stays where it is.
        if (userLocation != null) {
            mapViewController.zoomToBankAndUser(userLocation)
        }
    }

    private fun resetNestedScrolling() {
        // ?. skips the tab fragments' scroll views when those fragments are not in the layout.
        findViewById<NestedScrollView>(R.id.nestedScrollViewContactScheduleFragment)?.isNestedScrollingEnabled =
                false
        findViewById<NestedScrollView>(R.id.nestedScrollViewServicesFragment)?.isNestedScrollingEnabled =
                false
        binding.agencySummaryBottomSheet.includeNearbyAgencies.scrollContainerView.isNestedScrollingEnabled = true
    }

    /**
     * serviceUrl is passed as agencyId. The fragment replaces whatever servicesFragmentContainer
     * held, and detail page 1 is shown.
     */
    override fun showAddress(serviceUrl: String) {
        val fragment = AgencyServicesFragment.newInstance(
                agencyId = serviceUrl,
                title = getString(R.string.atm_operation_title)
        )

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.servicesFragmentContainer, fragment)
            commit()
        }

        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.detailViewFlipper.displayedChild = 1

        // onPoiSelected blocked touches; this response, like showSearchText and showError, lets
        // them through again.
        setTouchEnabled(true)
    }

    /**
     * Shows detail page 0 with a two-tab pager for the given id and links the tabs to it;
     * clearAgencyDetails undoes both.
     */
    override fun showSearchText(agencyId: String) {

        val agencyDetail = binding.agencySummaryBottomSheet.includeAgencySummaryDetail
        agencyDetail.detailViewFlipper.displayedChild = 0
        agencyDetail.includeAgencySummaryTab.viewPager.apply {
            adapter = AgencyPagerAdapter(agencyId)
        }.also {
            agencyDetail.includeAgencySummaryTab.tabLayout.setupWithViewPager(it)
        }
        setTouchEnabled(true)
    }

    override fun showNearbyAgencies(summaries: List<AgencyDisplayModel>) {
        binding.searchEditText.hideKeyboard()
        mapViewController.setAgencies(summaries)
    }

    override fun showLocation(latitude: Double, longitude: Double) {
        mapViewController.zoomTo(LatLng(latitude, longitude))
    }

    /**
     * Hides only the call button; the search text is left as it is.
     */
    override fun clearSearch() {
        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.callButton.visibility = View.GONE
    }

    /**
     * Does the same as showAgencyMarker, but also fills and shows the distance line from the
     * summary.
     */
    override fun showNearbyAgency(summary: SummaryDisplayModel) {
        when (summary) {
            is SummaryDisplayModel.AgencySummaryDisplayModel -> {
                showAgencySummary(summary)
                binding.agencySummaryBottomSheet.includeAgencySummaryDetail.cell.itinaryTextView.text =
                        summary.distance
            }
            is SummaryDisplayModel.AtmSummaryDisplayModel -> {
                showAtmSummary(summary)
                binding.agencySummaryBottomSheet.includeAgencySummaryDetail.cell.itinaryTextView.text =
                        summary.distance
            }
        }
        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.cell.itinaryTextView.visibility = View.VISIBLE
    }

    override fun showAutoCompleteItems(addressList: List<AutoCompleteDisplayModel>) {
        adapterAutocomplete.setItems(addressList)
    }

    override fun showAgencyMarker(summary: SummaryDisplayModel) {
        when (summary) {
            is SummaryDisplayModel.AgencySummaryDisplayModel -> {
                showAgencySummary(summary)
            }
            is SummaryDisplayModel.AtmSummaryDisplayModel -> {
                showAtmSummary(summary)
            }
        }
        // The distance line is hidden here, unlike in showNearbyAgency.
        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.cell.itinaryTextView.visibility = View.GONE
    }

    /**
     * Tracks the error and restores touches, then shows a dialog that only OK can close.
     */
    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        trackError(errorDisplayModel)
        setTouchEnabled(true)
        AlertDialog.Builder(this@AtmFinderActivity)
                .setTitle(errorDisplayModel.title)
                .setMessage(errorDisplayModel.message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialogInterface, i ->
                    dialogInterface.dismiss()
                    // After OK the sheet returns to the darkened, closable look and to page 0. BIG
                    // plus STATE_HIDDEN then hides it completely instead of leaving the handle.
                    setSummaryBackground(false)
                    binding.agencySummaryBottomSheet.bottomSheetviewFlipper.setDisplayedChild(0)
                    sheetState = SheetState.BIG
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }
                .show()
    }

    /**
     * This view hook starts the location permission request through the map controller.
     */
    override fun showLoading() {
        mapViewController.launchPermissionRequest()
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore every touch. While it is set, the map, list and
     * buttons cannot be tapped until something calls this with true.
     */
    fun setTouchEnabled(enabled: Boolean) {
        if (enabled) {
            this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            this.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
    }

    /**
     * true is used for the nearby list; false is used for summaries and after an error.
     */
    private fun setSummaryBackground(isSelected: Boolean) {
        if (isSelected) {
            binding.agencySummaryBottomSheet.closeButton.visibility = View.GONE
            binding.agencySummaryBottomSheet.root.setBackgroundColor(
                    ContextCompat.getColor(this, android.R.color.white)
            )
        } else {
            binding.agencySummaryBottomSheet.closeButton.visibility = View.VISIBLE
            binding.agencySummaryBottomSheet.root.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.operationDarkened)
            )
        }
    }

    /**
     * Fills the summary cell for an agency, highlights its marker and rebinds the close, call and
     * route buttons. The listeners are replaced on each call, so they capture this summary.
     */
    private fun showAgencySummary(summary: SummaryDisplayModel.AgencySummaryDisplayModel) {
        trackScreen("Aide", "Aide/recherche agence et distributeur/resume agence/contact et horaires")

        setSummaryBackground(false)

        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.displayedChild = 0

        with(binding.agencySummaryBottomSheet.includeAgencySummaryDetail.cell) {

            agencySummaryTitleTextView.text = summary.summaryTitle
            if (summary.shouldShowHandicapIcon) {
                handicapImageView.visibility = View.VISIBLE
            } else {
                handicapImageView.visibility = View.GONE
            }

            agencyAddressTextView.text = summary.summaryAddress

            openTextView.visibility = View.VISIBLE
            openingStatusImageView.visibility = View.VISIBLE
            // Text and icon tint come from the same colour resource, so both show the open or
            // closed colour.
            openTextView.text = summary.openOrClosedText
            openTextView.setTextColor(
                    ContextCompat.getColor(
                            this@AtmFinderActivity,
                            summary.openOrClosedColor
                    )
            )
            openingStatusImageView.setColorFilter(
                    ContextCompat.getColor(
                            this@AtmFinderActivity,
                            summary.openOrClosedColor
                    )
            )
        }

        binding.agencySummaryBottomSheet.closeButton.setOnClickListener {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }

        // The marker is matched by idSummary.
        mapViewController.selectMarkerByTag(summary.idSummary)

        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.callButton.visibility = View.VISIBLE

        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.callButton.setOnClickListener {
            trackButton("Appeler - resume")
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${summary.phoneNumber}")
            startActivity(intent)
        }

        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.itinaryButton.setOnClickListener {
            trackButton("Itineraire - resume")
            // A geo URI with 0,0 and q set to latitude,longitude(label) asks the maps app for a
            // pin at those coordinates, labelled with the title.
            val gmmIntentUri =
                    Uri.parse("geo:0,0?q=${summary.latitude},${summary.longitude}(${summary.summaryTitle})")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            // If resolveActivity finds no handler, the tap does nothing instead of letting
            // startActivity throw ActivityNotFoundException.
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            }
        }
    }

    /**
     * Does the same layout work as showAgencySummary for an ATM, but without a phone number or
     * opening status.
     */
    private fun showAtmSummary(summary: SummaryDisplayModel.AtmSummaryDisplayModel) {
        trackScreen("Aide", "Aide/recherche agence et distributeur/resume agence/contact et horaires")

        setSummaryBackground(false)

        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.displayedChild = 0

        with(binding.agencySummaryBottomSheet.includeAgencySummaryDetail.cell) {

            agencySummaryTitleTextView.text = summary.summaryTitle
            if (summary.shouldShowHandicapIcon) {
                handicapImageView.visibility = View.VISIBLE
            } else {
                handicapImageView.visibility = View.GONE
            }

            agencyAddressTextView.text = summary.summaryAddress

            // ATMs have no opening status or phone number, so those views and the call button are
            // hidden. The agency path sets them back to visible.
            openTextView.visibility = View.GONE
            openingStatusImageView.visibility = View.GONE
        }

        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.callButton.visibility = View.GONE

        binding.agencySummaryBottomSheet.closeButton.setOnClickListener {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
        }

        mapViewController.selectMarkerByTag(summary.idSummary)

        binding.agencySummaryBottomSheet.includeAgencySummaryDetail.itinaryButton.setOnClickListener {
            trackButton("Itineraire - resume")
            val gmmIntentUri =
                    Uri.parse("geo:0,0?q=${summary.latitude},${summary.longitude}(${summary.summaryTitle})")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(packageManager) != null) {
                startActivity(mapIntent)
            }
        }
    }

    /**
     * Feeds the two detail tabs for one id. getCount is 2, so the pager only asks for positions 0
     * and 1, and the blank Fragment in getItem is not reached.
     */
    private inner class AgencyPagerAdapter(val idOperation: String) :
            FragmentPagerAdapter(supportFragmentManager) {

        private val tabTitles = arrayOf(
                getString(R.string.atm_contact_tab_title),
                getString(R.string.atm_services_tab_title)
        )

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> AtmScheduleFragment.newInstance(idOperation)
            1 -> AgencyServicesFragment.newInstance(
                    agencyId = idOperation,
                    title = getString(R.string.agency_operation_title)
            )
            else -> Fragment()
        }

        override fun getCount(): Int = tabTitles.size

        override fun getPageTitle(position: Int): CharSequence? = tabTitles[position]

        /**
         * When a page becomes primary, nested scrolling is turned off on the NestedScrollView
         * children and back on for the current page's root, so the sheet forwards drags only to
         * the visible tab. The loop checks the first getCount() children; getChildAt past the end
         * returns null, which fails the is check.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            super.setPrimaryItem(container, position, any)
            if (any is Fragment && any.view != null) {
                for (i in 0 until getCount()) {
                    val child = container.getChildAt(i)
                    if (child is NestedScrollView) {
                        child.isNestedScrollingEnabled = false
                    }
                }
                if (any.view is NestedScrollView) {
                    (any.view as NestedScrollView).isNestedScrollingEnabled = true
                }
                // Lays the container out again after changing which child takes nested scrolling.
                container.requestLayout()
            }
        }
    }

    /**
     * Rows tapped in the nearby list reuse the map path, passing the position the map controller
     * holds; that position may be null.
     */
    private fun onAgencySelected(bankId: String) {
        onPoiSelected(bankId, mapViewController.userLatLng)
    }

    /**
     * Touches are blocked until a response method re-enables them. If needed the sheet is raised
     * from the handle to the 185dp peek; it is then collapsed and switched to page 2 before the
     * controller is asked for the details.
     */
    fun onPoiSelected(poiId: String, userLocation: LatLng?) {
        setTouchEnabled(false)
        if (sheetBehavior.getPeekHeight() == 26.dpToPxInt()) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            sheetBehavior.setPeekHeight(185.dpToPxInt())
        }
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.setDisplayedChild(2)

        controller.onAgencySelected(poiId, userLocation)
    }

    /**
     * Shows flipper page 0; other classes can call it.
     */
    fun setDisplayedListPage() {
        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.setDisplayedChild(0)
    }

    /**
     * A null filter is handed to the panel unchanged.
     */
    override fun showFilters(atmFilter: AgencyFilter?) {
        filterViewController.applyFilters(atmFilter)
    }

    /**
     * Prepares the sheet like onPoiSelected, but keeps touches enabled and raises the peek without
     * expanding first. It then asks the controller to search around the new position.
     */
    fun searchAround(latlng: LatLng) {
        if (sheetBehavior.getPeekHeight() == 26.dpToPxInt()) {
            sheetBehavior.setPeekHeight(185.dpToPxInt())
        }
        binding.agencySummaryBottomSheet.bottomSheetviewFlipper.setDisplayedChild(2)
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        controller.onUserLocationChanged(latlng)
    }


}
