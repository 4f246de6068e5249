/*
 * Developer menu screen for choosing which backend server the app talks to, by an environment
 * button or by typing a URL. It also edits feature flags, mock JSON, test users, onboarding and
 * network switches. Subclasses supply the dependencies, the server table keyed by button view id,
 * the buttons and the title. A selection is stored under "selected_server" in
 * developerSharedPreferences and pushed to dataSourceFactory, repositoryInitializer and both
 * KeyPass configs. After that, dependencies are injected again and controller is refreshed. The
 * companion functions are the listener handlers and take the activity or binding as an explicit
 * argument. onCreate wires everything in a fixed order so that restoring saved state does not fire
 * the listeners that write state.
 */
package fr.lorveto.android.common.developer.menu

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.collection.SparseArrayCompat

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.textfield.TextInputEditText

import fr.lorveto.android.common.NetworkConfigurator
import fr.lorveto.android.common.R
import fr.lorveto.android.common.ResourceIds
import fr.lorveto.android.common.databinding.ContactLayoutBinding
import fr.lorveto.android.common.databinding.ScrollFormBinding
import fr.lorveto.android.common.developer.DeveloperCallbacks
import fr.lorveto.celebrus.repository.MockJsonPreferences
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.ui.view.hideKeyboard
import fr.lorveto.shared.entity.Server
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.keypass.KeyPassEnvironment
import fr.lorveto.shared.keypass.KeyPassConfig
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.repository.UserRepository

import java.io.IOException

import org.threeten.bp.LocalDateTime

/**
 * Activité de développement.
 */
abstract class DeveloperMenuActivity : AppCompatActivity(), DeveloperMenuView {

    /** Le configurateur du repository, avec la BaseUrl de base par exemple. */
    lateinit var repositoryInitializer: NetworkConfigurator
    /** Données serveur. */
    lateinit var dataSourceFactory: DataSourceFactory
    /** Point d'entrée de lancement de l'application. */
    lateinit var appLauncher: DeveloperCallbacks
    /** Contrôleur role du repository d'utilisateur. */
    lateinit var userRepository: UserRepository
    /** Préférence de stockage des json de mock. */
    lateinit var celebrusMockJsonSharedPreferences: MockJsonPreferences
    /** Préférence */
    lateinit var developerSharedPreferences: android.content.SharedPreferences
    /**
     * Preferences used only by resetOnboarding, kept apart from developerSharedPreferences that
     * hold the menu's own settings.
     */
    lateinit var defaultSharedPrefs: android.content.SharedPreferences

    /** Wrapper pour le Keypass. */
    lateinit var keyPassConfig: KeyPassConfig

    /**
     * Receives refresh after every selection or override change and search on every keystroke in
     * the feature search field.
     */
    lateinit var controller: DeveloperMenuActions
    /**
     * Holds this activity as the view from onCreate, again after each re-injection, and is cleared
     * to null in onDestroy.
     */
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<DeveloperMenuView>

    /** Liste des boutons de choix d'environnement. */
    lateinit var buttonList: List<ButtonVariant>
    /** Tableau dynamique avec l'ensemble des serveurs disponibles. */
    lateinit var serverSparseArray: SparseArrayCompat<Server>

    /** Adaptateur de la liste de features. */
    lateinit var adapter: FeatureListAdapter

    /**
     * Last toast shown, kept so showToast can cancel it before showing a new one.
     */
    private var toast: Toast? = null
    /**
     * Inflated in onCreate; every view access goes through it, so nothing that touches it may run
     * before that.
     */
    lateinit var binding: ContactLayoutBinding


    /**
     * Only its debugEnabled flag is written, in applyKeypassEnvironment, alongside
     * keyPassConfig.environment.
     */
    lateinit var keypassRewriteConfig: fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig

    /**
     * Injection des différentes dépendances.
     */
    abstract fun injectDependencies()

    /**
     * Crée le tableau des serveurs.
     *
     * @return Le tableau des serveurs.
     */
    abstract fun createServerSparseArray(): SparseArrayCompat<Server>

    /**
     * Crée la liste des boutons d'environnement.
     *
     * @return La liste des boutons.
     */
    abstract fun createEnvButtons(): List<ButtonVariant>

    /**
     * Effectue les opérations nécessaires à l'initialisation des views.
     */
    abstract fun initViews()

    /**
     * Retourne le titre de l'application qui sera affiché.
     *
     * @return Le nom de l'application.
     */
    abstract fun getAppTitle(): String

    /**
     * Au redémarrage de l'application, effectuer un check du bouton ayant été sélectionné avant l'arrêt.
     */
    fun restoreSelectedServer() {
        // firstOrNull has a side effect here: selectIfMatches selects and applies the first button
        // whose server host equals the stored one and stops the search there.
        val match = buttonList.firstOrNull { selectIfMatches(it) }
        if (match == null) {
            // If no button matches, a stored non-empty value is taken as a custom URL; an absent
            // or empty value leaves the current configuration unchanged.
            val customUrl = developerSharedPreferences.getString("selected_server", "")
            if (!customUrl.isNullOrEmpty()) selectCustomUrl(customUrl)
        }
    }

    /**
     * Actions déclenchées par les listeners de la vue.
     */
    companion object {

        /**
         * Builds a fixed user stamped with the current time and saves it. Only BnpNetworkException
         * is turned into a failure toast; any other exception propagates to the click handler.
         */
        @Suppress("UNUSED_PARAMETER")
        fun createTestUser(activity: DeveloperMenuActivity, view: View) {
            val user = User(
                identifier = "000",
                authentName = "M. Hello",
                lastVisit = LocalDateTime.now(),
                segment = ProfileType.PRO,
                flags = hashMapOf()
            )

            try {
                activity.userRepository.saveUser(user)
                activity.showToast(R.string.userCreatedMessage)
            } catch (e: BnpNetworkException) {
                activity.showToast(R.string.userCreationFailedMessage)
            }
        }

        /**
         * Clears every stored user through the repository, then confirms with a toast.
         */
        @Suppress("UNUSED_PARAMETER")
        fun clearUsers(activity: DeveloperMenuActivity, view: View) {
            activity.userRepository.clearUsers()
            activity.showToast(R.string.usersClearedMessage)
        }

        /**
         * The text is stored only if isValidJson can parse it, so invalid input leaves the
         * previously saved mock JSON in place.
         */
        @Suppress("UNUSED_PARAMETER")
        fun applyCustomJson(activity: DeveloperMenuActivity, binding: ScrollFormBinding, view: View) {
            val json = binding.inputEditText.text.toString()
            if (activity.isValidJson(json)) {
                activity.celebrusMockJsonSharedPreferences.saveMockJson(json)
                activity.showToast(R.string.jsonAppliedMessage)
            } else {
                activity.showToast(R.string.invalidJsonMessage)
            }
        }

        /**
         * Goes through the open resetOnboarding, so a subclass override changes what this button
         * resets.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onResetOnboardingClick(activity: DeveloperMenuActivity, view: View) {
            activity.resetOnboarding()
            activity.showToast(R.string.onboardingResetMessage)
        }

        /**
         * The flipper child indices 0 to 3 follow the order of the flipper's children in the
         * layout.
         */
        @Suppress("UNUSED_PARAMETER")
        fun showPageOne(binding: ContactLayoutBinding, view: View) {
            binding.flipper.displayedChild = 0
        }

        @Suppress("UNUSED_PARAMETER")
        fun showPageTwo(binding: ContactLayoutBinding, view: View) {
            binding.flipper.displayedChild = 1
        }

        @Suppress("UNUSED_PARAMETER")
        fun showPageThree(binding: ContactLayoutBinding, view: View) {
            binding.flipper.displayedChild = 2
        }

        @Suppress("UNUSED_PARAMETER")
        fun showPageFour(binding: ContactLayoutBinding, view: View) {
            binding.flipper.displayedChild = 3
        }

        /**
         * Same effect as showPageOne; it is wired to the button in sectionTwo.
         */
        @Suppress("UNUSED_PARAMETER")
        fun showPageOneFromSearch(binding: ContactLayoutBinding, view: View) {
            binding.flipper.displayedChild = 0
        }

        /**
         * Hands control to appLauncher.onInit with the activity as argument.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onLaunchAppOne(activity: DeveloperMenuActivity, view: View) {
            activity.appLauncher.onInit(activity)
        }

        /**
         * Same as onLaunchAppOne but calls appLauncher.onResume.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onLaunchAppTwo(activity: DeveloperMenuActivity, view: View) {
            activity.appLauncher.onResume(activity)
        }

        /**
         * Writes the clicked server's hostValue into the URL field. That setText fires the watcher
         * from setupUrlWatchers, which does the actual selection and reconfiguration; this handler
         * only updates the buttons' look.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onEnvButtonClicked(
            envButton: ButtonVariant,
            activity: DeveloperMenuActivity,
            view: View
        ) {
            if (view.id != envButton.button.id) envButton.button.isActivated = false
            activity.binding.sectionOne.inputField.setText(
                activity
                    .serverSparseArray
                    .get(view.id)
                    ?.hostValue
            )
            view.isActivated = true
            activity.updateEnvButtonLabel(envButton)
            // Only non-Normal variants send the flipper back to page 0; a Normal variant leaves
            // the current page shown.
            if (envButton !is ButtonVariant.NormalVariant) {
                activity.binding.flipper.displayedChild = 0
            }
        }

        /**
         * Stores the switch state; restoreMockVersioning reads it back into the same switch on the
         * next onCreate.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onMockVersioningChanged(
            activity: DeveloperMenuActivity,
            button: android.widget.CompoundButton,
            checked: Boolean
        ) {
            activity.developerSharedPreferences.edit().putBoolean("mock_versioning", checked).apply()
        }

        /**
         * Persists the override, enables or disables editing in the adapter and refreshes.
         * showFeatures then uses firstSwitch to decide whether to filter, and the status text
         * stays hidden until the new result arrives.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onFeatureFlipOverrideChanged(
            activity: DeveloperMenuActivity,
            button: android.widget.CompoundButton,
            checked: Boolean
        ) {
            activity.developerSharedPreferences.edit().putBoolean("key_feature_flipping_overridden", checked).apply()
            activity.adapter.setEnabled(checked)
            activity.controller.refresh()
            activity.binding.sectionOne.statusText.visibility = android.view.View.INVISIBLE
        }

        @Suppress("UNUSED_PARAMETER")
        fun onHubBetaChanged(
            activity: DeveloperMenuActivity,
            button: android.widget.CompoundButton,
            checked: Boolean
        ) {
            // Read back in onCreate to set sectionFour.switchView.
            activity.developerSharedPreferences.edit().putBoolean("HUB_PRODUCTS_BETA", checked).apply()
        }

        /**
         * Also fires when applyServerEntry sets switchControl programmatically after
         * setupSwitchListeners has run, so pinning is set to the same value twice.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onRepositoryToggle(
            activity: DeveloperMenuActivity,
            button: android.widget.CompoundButton,
            checked: Boolean
        ) {
            activity.repositoryInitializer.setCertificatePinning(checked)
        }

        @Suppress("UNUSED_PARAMETER")
        fun onDiscoverFeatureFlipClick(activity: DeveloperMenuActivity, view: View) {
            activity.startActivity(DiscoverFeatureFlipActivity.createIntent(activity))
        }

        /**
         * Returns true only for IME_ACTION_DONE, consuming it after hiding the keyboard and
         * dropping focus; any other action returns false so default handling goes on.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onHideKeyboard(
            view: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                view.hideKeyboard()
                view.clearFocus()
                true
            } else {
                false
            }
        }

        /**
         * Empties the JSON field only; the saved mock JSON is untouched until applyCustomJson
         * runs.
         */
        @Suppress("UNUSED_PARAMETER")
        fun onClearJsonInput(binding: ScrollFormBinding, view: View) {
            binding.inputEditText.setText("")
        }
    }

    /**
     * Inside with(binding), this is the binding, so page handlers receive it directly, while
     * activity handlers need this@DeveloperMenuActivity.
     */
    fun bindClickListeners() {
        with(binding) {
            imageButtonOne.setOnClickListener { showPageOne(this, it) }
            imageButtonTwo.setOnClickListener { showPageTwo(this, it) }
            imageButtonThree.setOnClickListener { showPageThree(this, it) }

            sectionOne.eighthButton.setOnClickListener { showPageFour(this, it) }

            sectionTwo.firstButton.setOnClickListener { showPageOneFromSearch(this, it) }

            firstButton.setOnClickListener { onLaunchAppOne(this@DeveloperMenuActivity, it) }
            secondButton.setOnClickListener { onLaunchAppTwo(this@DeveloperMenuActivity, it) }

            sectionFour.firstButton.setOnClickListener { createTestUser(this@DeveloperMenuActivity, it) }
            sectionFour.secondButton.setOnClickListener { clearUsers(this@DeveloperMenuActivity, it) }
            // sectionFour is passed as the ScrollFormBinding holding the JSON input.
            sectionFour.fifthButton.setOnClickListener { applyCustomJson(this@DeveloperMenuActivity, sectionFour, it) }
            sectionFour.sixthButton.setOnClickListener { onClearJsonInput(sectionFour, it) }
            sectionFour.fourthButton.setOnClickListener { onResetOnboardingClick(this@DeveloperMenuActivity, it) }
        }
    }

    /**
     * Classe observatrice des modification de texte du champ de recherche
     */
    class SearchWatcher(
        private val text: TextInputEditText,
        private val activity: DeveloperMenuActivity
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {}

        /**
         * Reads the whole field rather than s and sends it to controller.search on every change,
         * so each keystroke starts a search.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val query = text.text.toString()
            activity.controller.search(query)
        }
    }

    /**
     * Affiche la liste des indicateurs.
     *
     * @param indicators Liste d'indicateurs.
     */
    override fun showFeatures(indicators: List<FeatureViewModel>) {
        // Sans surcharge, seuls les indicateurs filtrés sont affichés
        val filtered = if (binding.sectionThree.firstSwitch.isChecked) {
            // With the override switch on, every indicator is shown.
            indicators
        } else {
            // With the switch off, only those with isInVersioning are kept; for example 3
            // indicators with 1 in versioning shows 1 row.
            indicators.filter { it.isInVersioning }
        }
        // Defaults are saved from the full list, not the filtered one, so hard-flipped indicators
        // get stored even when hidden.
        saveIndicatorDefaults(indicators)
        adapter.setFeatures(filtered)
        // show status
        binding.sectionOne.statusText.text = getString(R.string.featuresLoadedMessage)
        binding.sectionOne.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.successColor))
        binding.sectionOne.statusText.visibility = View.VISIBLE
        binding.sectionOne.inputField.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.successColor))
    }

    /**
     * Affiche le message d'erreur de chargement des indicateurs.
     */
    override fun hideMenu() {
        // Reuses the status area of showFeatures with the error message and warning colour,
        // including the URL text colour.
        binding.sectionOne.statusText.text = getString(R.string.featuresErrorMessage)
        binding.sectionOne.statusText.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.warningColor))
        binding.sectionOne.statusText.visibility = View.VISIBLE
        binding.sectionOne.inputField.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.warningColor))
    }

    /**
     * Installs the URL field watcher that drives server selection while typing, plus the keyboard
     * and search listeners of the feature search field.
     */
    fun setupUrlWatchers() {
        val text = binding.sectionOne.inputField
        text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val currentStringUnderLook = s.toString()
                var isUrlMatchingServerList = false
                var hasChanged = false

                // Every change first deactivates all env buttons and eighthButton; only a match
                // found below activates one again.
                buttonList.forEach { it.button.isActivated = false }
                binding.sectionOne.eighthButton.isActivated = false

                // Scans every server; when the text equals its host, the button with the same id
                // is selected. If several servers share a host, each is applied in turn and the
                // last one wins.
                for (index in 0 until serverSparseArray.size()) {
                    if (currentStringUnderLook == serverSparseArray.valueAt(index).host) {
                        buttonList.forEach {
                            if (it.button.id == serverSparseArray.keyAt(index)) {
                                selectServerById(it.button.id)
                                it.button.isActivated = true
                                isUrlMatchingServerList = true
                                hasChanged = true
                            }
                        }
                    }
                }
                // The custom URL fallback is used only when no server matched, and the pattern
                // must match the entire text: allowed characters, a dot, a suffix of 1 to 6
                // characters, then an optional path.
                if (!isUrlMatchingServerList &&
                    Regex("[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_+.~#?&/=]*)")
                        .matches(s.toString())
                ) {
                    selectCustomUrl(s.toString())
                    hasChanged = true
                }
                // Text that matches neither a server nor the pattern leaves the previous
                // configuration active but no button highlighted.
                if (hasChanged) resetAfterSelection()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        val searchField = binding.sectionThree.inputEditText
        searchField.setOnEditorActionListener { view, actionId, event ->
            onHideKeyboard(view, actionId, event)
        }
        searchField.addTextChangedListener(SearchWatcher(searchField, this))
    }

    /**
     * A localhost entry enables dataSourceFactory, turns certificate pinning off and unchecks
     * switchControl; any other entry disables it and turns pinning on.
     */
    fun applyServerEntry(entry: Server) {
        dataSourceFactory.server = entry
        dataSourceFactory.enabled = entry.isLocalHost()
        repositoryInitializer.setMockServer(entry)
        binding.sectionOne.switchControl.isChecked = !entry.isLocalHost()
        repositoryInitializer.setCertificatePinning(!entry.isLocalHost())
    }

    /**
     * Called in onCreate before listeners and watchers exist, so setting the field and switch here
     * writes nothing back and selects no server.
     */
    fun restoreSettings() {
        restoreServerUrlText()
        restoreMockVersioning()
    }

    /**
     * Indique si la valeur de l'indicateur est déjà enregistrée dans les préférences.
     *
     * @param indicator Le modèle concerné.
     *
     * @return [true] si le modèle est écrit dans les préférences.
     */
    fun isIndicatorSet(indicator: FeatureViewModel): Boolean {
        // -1 is the sentinel for "not stored", so an indicator whose stored state is -1 counts as
        // unset.
        return developerSharedPreferences.getInt(indicator.indicatorSharedPrefKey, -1) != -1
    }


    /**
     * Re-injecting makes the newly selected server take effect, then the view is registered again
     * and the controller refreshed; the status stays hidden until showFeatures or hideMenu runs.
     */
    fun resetAfterSelection() {
        injectDependencies()
        viewDecorator.setValue(this)
        controller.refresh()
        binding.sectionOne.statusText.visibility = View.INVISIBLE
    }

    fun applyKeypassEnvironment(id: Int) {
        // Only the ids serverProdMc and prodButton2 give RELEASE; every other id, including
        // unknown ones, gives STAGING.
        val keypassEnvironment =
            if (ResourceIds.serverProdMc != id && R.id.prodButton2 != id) KeyPassEnvironment.STAGING
            else KeyPassEnvironment.RELEASE
        keyPassConfig.environment = keypassEnvironment
        // debugEnabled is true for exactly the same two ids that select RELEASE.
        keypassRewriteConfig.debugEnabled =
            (ResourceIds.serverProdMc == id || R.id.prodButton2 == id)

        // The chosen environment is stored by enum name under "keypass_env".
        val prefs =developerSharedPreferences
        prefs.edit().putString("keypass_env", keypassEnvironment.name).apply()
    }

    /**
     * The id must be a key of serverSparseArray, or entry!! throws. KeyPass is set first, then the
     * choice is saved, then it is applied to the network layer.
     */
    fun selectServerById(id: Int): Server? {
        val entry = serverSparseArray.get(id)
        applyKeypassEnvironment(id)
        saveSelectedServer(entry!!)
        applyServerEntry(entry)
        return entry
    }

    /**
     * hostValue is what selectIfMatches and restoreServerUrlText compare against and display on
     * the next start.
     */
    fun saveSelectedServer(entry: Server) {
        developerSharedPreferences.edit()
            .putString("selected_server", entry.hostValue)
            .apply()
    }

    /**
     * Writes only hard-flipped indicators with no stored value, so states already stored are never
     * overwritten.
     */
    fun saveIndicatorDefaults(indicators: List<FeatureViewModel>) {

        indicators.filter { it.isHardFlipped }.forEach {
            if (!isIndicatorSet(it)) {
                developerSharedPreferences.edit().putInt(it.indicatorSharedPrefKey, it.state).apply()
            }
        }
    }

    /**
     * injectDependencies runs before super.onCreate so the lateinit fields are set before anything
     * uses them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        viewDecorator.setValue(this)
        binding = ContactLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The server table must exist before setupEnvButtons, restoreSelectedServer and the
        // watchers read it.
        serverSparseArray = createServerSparseArray()

        restoreSettings()
        repositoryInitializer.applyNetworkSettings()

        binding.sectionFour.titleText.text = getAppTitle()

        // The adapter reads and writes indicator states in the same preferences that
        // isIndicatorSet checks.
        adapter =
            FeatureListAdapter(developerSharedPreferences)
        adapter.setEnabled(
            developerSharedPreferences.getBoolean("key_feature_flipping_overridden", false)
        )
        binding.sectionThree.titleText.setOnClickListener { onDiscoverFeatureFlipClick(this, it) }
        binding.sectionThree.recyclerView.adapter = adapter
        binding.sectionThree.firstSwitch.isChecked =
            developerSharedPreferences.getBoolean("key_feature_flipping_overridden", false)
        binding.sectionFour.switchView.isChecked = developerSharedPreferences.getBoolean("HUB_PRODUCTS_BETA", false)
        // A null result leaves the JSON field empty.
        val json = celebrusMockJsonSharedPreferences.loadMockJson()
        json?.let {
            binding.sectionFour.inputEditText.setText(it)
        }
        // Shows the host application's own icon as the logo.
        val icon = packageManager.getApplicationIcon(application.packageName)
        binding.sectionOne.logoImage.setImageDrawable(icon)

        // Buttons must exist before restoreSelectedServer scans them, and the URL watcher is
        // installed after the restore so the restored text does not trigger a second selection.
        setupEnvButtons()
        restoreSelectedServer()
        setupUrlWatchers()

        // click listeners
        bindClickListeners()
        // Switch listeners come last, so the checked states set above are not written back to
        // preferences.
        setupSwitchListeners()
    }

    /**
     * Clears the held view before destruction so nothing is pushed to a destroyed activity.
     */
    override fun onDestroy() {
        viewDecorator.setValue(null)
        super.onDestroy()
    }

    /**
     * Normal shows the default label with the normal tint. Green activates eighthButton and shows
     * the name of the server keyed by the button's id, which is empty if no server has that id.
     */
    fun updateEnvButtonLabel(envButton: ButtonVariant) {
        val externalText = binding.sectionOne.eighthButton
        when (envButton) {
            is ButtonVariant.NormalVariant -> {
                externalText.text = getString(R.string.defaultEnvLabel)
                externalText.backgroundTintList =
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.normalButtonTint)
            }

            is ButtonVariant.GreenVariant -> {
                externalText.isActivated = true
                val server = serverSparseArray.get(envButton.button.id)
                externalText.text = server?.name
                externalText.backgroundTintList =
                    androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, R.color.greenButtonTint)
            }
        }
    }

    /**
     * initViews runs before createEnvButtons so a subclass can build its buttons from views
     * prepared there.
     */
    fun setupEnvButtons() {
        initViews()
        buttonList = createEnvButtons()
        buttonList.forEach { entry -> entry.button.setOnClickListener { onEnvButtonClicked(entry, this, it) } }
    }

    fun setupSwitchListeners() {
        binding.sectionOne.switchControl.setOnCheckedChangeListener { button, checked -> onRepositoryToggle(this, button, checked) }
        binding.sectionThree.secondSwitch.setOnCheckedChangeListener { button, checked -> onMockVersioningChanged(this, button, checked) }
        binding.sectionThree.firstSwitch.setOnCheckedChangeListener { button, checked -> onFeatureFlipOverrideChanged(this, button, checked) }
        binding.sectionFour.switchView.setOnCheckedChangeListener { button, checked -> onHubBetaChanged(this, button, checked) }
    }

    /**
     * Marks onboarding as unseen and due, both written in one apply.
     */
    open fun resetOnboarding() {
        with(defaultSharedPrefs.edit()) {
            putInt("LAST_ONBOARDING_SEEN", -1)
            putBoolean("SHOULD_SHOW_ONBOARDING", true)
            apply()
        }
    }

    /**
     * Puts the stored host back in the URL field; an absent value gives an empty field.
     */
    fun restoreServerUrlText() {
        val host = developerSharedPreferences.getString("selected_server", "")
        binding.sectionOne.inputField.setText(host)
    }

    /**
     * Restores the mock versioning switch from the value onMockVersioningChanged stores.
     */
    fun restoreMockVersioning() {
        binding.sectionThree.secondSwitch.isChecked =
            developerSharedPreferences.getBoolean("mock_versioning", false)
    }

    /**
     * Wraps the text in a server named "Custom URL", applies it, then saves it. Unlike
     * selectServerById it leaves the KeyPass environment unchanged.
     */
    fun selectCustomUrl(url: String) {
        val custom = Server("Custom URL", url)
        applyServerEntry(custom)
        saveSelectedServer(custom)
    }

    /**
     * Cancelling the previous toast makes rapid taps replace the message instead of queueing them.
     */
    fun showToast(messageId: Int) {
        val message = getString(messageId)
        toast?.cancel()
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
    }

    /**
     * Compares the button's server hostValue with the stored value. On a match it does the full
     * selection, including activation, label, configuration and re-injection, and returns true so
     * restoreSelectedServer stops.
     */
    fun selectIfMatches(envButton: ButtonVariant): Boolean {
        val entry = serverSparseArray.get(envButton.button.id)
        val selectedServer = entry?.hostValue
        val storedServerUrl = developerSharedPreferences.getString("selected_server", "")
        return if (selectedServer == storedServerUrl) {
            envButton.button.isActivated = true
            updateEnvButtonLabel(envButton)
            selectServerById(envButton.button.id)
            resetAfterSelection()
            true
        } else {
            false
        }
    }

    /**
     * Vérifie que le texte saisi est un json lisible.
     */
    fun isValidJson(jsonString: String): Boolean {
        // readTree throws an IOException subtype on malformed input, which is mapped to false; a
        // new ObjectMapper is created on each call.
        return try {
            ObjectMapper().readTree(jsonString)
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Wraps the base context with ViewPump so its inflation handling applies to every view of this
     * activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase)
        )
    }

}
