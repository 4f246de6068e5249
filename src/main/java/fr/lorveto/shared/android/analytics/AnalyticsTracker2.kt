/*
 * Builds analytics key/value maps and sends them to two trackers. A caller starts with newContent,
 * picks a screen, button, event, PDF or widget through ContentBuilder, and may refine a
 * ScreenEvent with a form, error or group before calling send. Each PropertySource builds its map
 * only when send runs. Screen views go through adobeWrapper.trackState and actions through
 * trackAction, and answersWrapper gets the same map only when that call returns true. Values added
 * with addParam wait in pendingParams until a content, button or PDF map takes them in and clears
 * them, and the last screen name is kept for later hits as the previous screen.
 */
package fr.lorveto.shared.android.analytics

import android.net.Uri
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * adobeWrapper decides whether a hit counts: answersWrapper and the previous-screen update are
 * skipped whenever its track call returns false.
 */
class AnalyticsTracker2(private val adobeWrapper: AnalyticsTracker, private val answersWrapper: AnalyticsReporter) {
    interface TrackAction {
        fun send()
    }

    /**
     * Produces the key/value payload for one hit; implementations fill their map lazily inside
     * toMap, so queued params are read at send time.
     */
    interface PropertySource {
        fun toMap(): Map<String, String>
    }

    // Parameters queued until the next tracked hit consumes them
    private val pendingParams = ConcurrentHashMap<String, String>()

    /**
     * Set on every withScreen call; nothing in this class reads these two fields back.
     */
    private var currentContentType: String? = null
    private var currentScreen: String? = null

    /**
     * Entry point of the fluent chain; contentType becomes the Content.type value and the hit key
     * for action events.
     */
    inner class ContentBuilder(private val contentType: String) {
        /**
         * Returns a ScreenEvent rather than a TrackAction so the caller can still add a form,
         * error or group before sending.
         */
        fun withScreen(screenName: String?): ScreenEvent {
            setCurrentContent(contentType, screenName)

            return ScreenEvent(contentType, screenName)
        }

        fun withButton(button: Button): TrackAction = ActionEvent(contentType, ButtonProperties(button))

        fun withEvent(event: String): TrackAction = ActionEvent(contentType, EventProperties(event))

        fun withPdf(pdf: PDF): TrackAction = ActionEvent(contentType, PdfProperties(pdf))

        fun withWidget(widget: Widget): TrackAction = ActionEvent(contentType, WidgetProperties(widget))
    }

    /**
     * group defaults to screenName, so a screen named "A/B" produces Content.group A and subgroup1
     * "A/B" unless withGroup replaces it.
     */
    inner class ScreenEvent(private val contentType: String, private val screenName: String?) : TrackAction {
        private var group: String? = screenName

        override fun send() {
            ScreenViewEvent(screenName, ContentProperties(contentType).withScreenName(screenName).withGroup(group))
                .send()
        }

        /**
         * Form keys are merged after content keys, so on a duplicate key the form value wins.
         */
        fun withForm(form: Form): TrackAction =
            ScreenViewEvent(
                screenName,
                MergedProperties(
                    ContentProperties(contentType).withScreenName(screenName).withGroup(group),
                    FormProperties(form)
                )
            )

        /**
         * Sent as an action keyed by contentType, not as a screen view, so previousScreen is set
         * from Ecran.nom without the blank check.
         */
        fun withError(error: Error): TrackAction =
            ActionEvent(
                contentType,
                MergedProperties(
                    ContentProperties(contentType).withScreenName(screenName).withGroup(group),
                    ErrorProperties(error)
                )
            )

        /**
         * Same content map as send, but tracked through trackAction instead of trackState.
         */
        fun asEvent(): TrackAction =
            ActionEvent(contentType, ContentProperties(contentType).withScreenName(screenName).withGroup(group))

        fun withGroup(group: String): ScreenEvent {
            this.group = group
            return this
        }
    }

    abstract inner class TrackingEvent(val key: String?, val mapper: PropertySource) : TrackAction

    /**
     * Screen views are keyed by the screen name; after a successful hit a blank or missing
     * Ecran.nom resets previousScreen to "Entry".
     */
    inner class ScreenViewEvent(key: String?, mapper: PropertySource) : TrackingEvent(key, mapper) {
        override fun send() {
            val map = mapper.toMap()

            if (adobeWrapper.trackState(key, map)) {
                answersWrapper.track(key, map)
                map["Ecran.nom"]?.takeIf { it.isNotBlank() }?.let { previousScreen = it } ?: run {
                    previousScreen = ENTRY_SCREEN_NAME
                }
            }
        }
    }

    /**
     * Action hits are keyed by contentType; when the map carries Ecran.nom, even a blank one, it
     * becomes previousScreen.
     */
    inner class ActionEvent(key: String?, mapper: PropertySource) : TrackingEvent(key, mapper) {
        override fun send() {
            val map = mapper.toMap()

            if (adobeWrapper.trackAction(key, mapper.toMap())) {
                answersWrapper.track(key, map)
                map["Ecran.nom"]?.let { previousScreen = it }
            }
        }
    }

    /**
     * Combines two sources into a new map; keys from second overwrite those from first.
     */
    private class MergedProperties(
        private val first: PropertySource,
        private val second: PropertySource
    ) : PropertySource {
        override fun toMap(): Map<String, String> = HashMap<String, String>().apply {
            putAll(first.toMap())
            putAll(second.toMap())
        }
    }

    /**
     * Builds the map for screen hits: type, seen flag, previous and current screen, group
     * hierarchy, then any queued params.
     */
    private inner class ContentProperties(private val contentType: String) : PropertySource {
        private val properties = ConcurrentHashMap<String, String>()
        private var screenName: String? = null
        private var group: String? = null

        override fun toMap(): Map<String, String> {
            properties[CONTENT_NODE_TYPE] = contentType
            properties[CONTENT_TYPE_CONV] = contentType

            properties[CONTENT_ECRAN_VU] = "1"

            addScreen()

            addGroup()

            // Flushed last, so a queued param with the same key as a content field replaces that
            // field.
            flushPendingParams()

            return properties
        }

        private fun flushPendingParams() {
            properties.putAll(pendingParams)
            pendingParams.clear()
        }

        /**
         * Splits the group on "/"; the first segment is the top-level group and the rest feed
         * addSubgroups.
         */
        private fun addGroup() {
            group?.let {
                val grouping = it.split("/")
                properties[CONTENT_NODE_GROUP] = grouping[0]
                properties[CONTENT_NODE_GROUP_CONV] = grouping[0]

                addSubgroups(grouping)
            }
        }

        /**
         * Subgroup N is the path up to segment N: "A/B/C" gives subgroup1 "A/B" and subgroup2
         * "A/B/C", each written under a plain and a conv key.
         */
        private fun addSubgroups(grouping: List<String>) {
            for (index in 1 until grouping.size) {
                val subgroup = buildSubgroup(grouping, index)

                properties[String.format(Locale.getDefault(), CONTENT_NODE_SUBGROUP_FORMAT, index)] = subgroup
                properties[String.format(Locale.getDefault(), CONTENT_NODE_SUBGROUP_CONV_FORMAT, index)] = subgroup
            }
        }

        /**
         * Rejoins segments 0..index with SUBGROUP_SEPARATOR, so each subgroup holds its full path
         * from the root.
         */
        private fun buildSubgroup(grouping: List<String>, index: Int): String {
            val stringBuilder = StringBuilder(grouping[0])
            for (group in 1..index) {
                stringBuilder.append(SUBGROUP_SEPARATOR).append(grouping[group])
            }
            return stringBuilder.toString()
        }

        private fun addScreen() {
            // Read before the send updates it, so this is the screen reported by the preceding
            // successful hit.
            properties[CONTENT_PREV] = previousScreen
            screenName?.let {
                properties[CONTENT_ECRAN_NOM] = it
                properties[CONTENT_ECRAN_NOM_CONV] = it
            }
        }

        fun withScreenName(screenName: String?): ContentProperties {
            this.screenName = screenName
            return this
        }

        fun withGroup(group: String?): ContentProperties {
            this.group = group
            return this
        }
    }

    /**
     * Builds a button tap map; queued params go in first, so the fixed button keys override any
     * clash.
     */
    private inner class ButtonProperties(private val button: Button) : PropertySource {
        private val properties = HashMap<String, String>()

        override fun toMap(): Map<String, String> {
            // With no name the map is empty and pendingParams stays queued for the next hit.
            val name = button.name ?: return properties

            properties.putAll(pendingParams)
            pendingParams.clear()
            properties[BUTTON_NODE_NAME] = name
            properties[BUTTON_TAP] = "1"
            properties[CONTENT_NODE_TYPE] = CONTENT_NODE_BUTTON_NAME
            properties[CONTENT_TYPE_CONV] = CONTENT_NODE_BUTTON_NAME

            return properties
        }
    }

    /**
     * Same layout as the button map but with content type "PDF"; a null name leaves pendingParams
     * untouched.
     */
    private inner class PdfProperties(private val pdf: PDF) : PropertySource {
        private val properties = HashMap<String, String>()

        override fun toMap(): Map<String, String> {
            val name = pdf.name ?: return properties

            properties.putAll(pendingParams)
            pendingParams.clear()
            properties[BUTTON_NODE_NAME] = name
            properties[BUTTON_TAP] = "1"
            properties[CONTENT_NODE_TYPE] = PDF_NAME
            properties[CONTENT_TYPE_CONV] = PDF_NAME

            return properties
        }
    }

    /**
     * Only sets the type and event name; pendingParams are neither added nor cleared here.
     */
    private inner class EventProperties(private val event: String) : PropertySource {
        private val properties = HashMap<String, String>()

        override fun toMap(): Map<String, String> {
            properties[CONTENT_NODE_TYPE] = CONTENT_NODE_EVENT_NAME
            properties[EVENT_NODE_NAME] = event

            return properties
        }
    }

    /**
     * A null form name yields an empty map; otherwise name, step and a step-event flag of "1".
     */
    private inner class FormProperties(private val form: Form) : PropertySource {
        private val properties = HashMap<String, String>()

        override fun toMap(): Map<String, String> {
            val name = form.name ?: return properties

            properties[FORM_NODE_NAME] = name
            properties[FORM_NODE_STEP] = form.step
            properties[FORM_EVENTS] = "1"

            return properties
        }
    }

    private inner class ErrorProperties(private val error: Error) : PropertySource {
        private val properties = HashMap<String, String>()

        override fun toMap(): Map<String, String> {
            // A null name leaves the map empty; code and case are each added only when present.
            error.name ?: return properties

            properties[ERROR_NODE_ERROR] = "1"
            error.code?.let { properties[ERROR_NODE_ERROR_CODE] = it }
            error.caseType?.let { properties[ERROR_NODE_ERROR_CASE] = it }
            properties[ERROR_NODE_ERROR_NAME] = error.name

            return properties
        }
    }

    /**
     * Both name and action must be non-null, otherwise nothing is sent beyond an empty map.
     */
    private inner class WidgetProperties(private val widget: Widget) : PropertySource {
        private val properties = HashMap<String, String>()

        override fun toMap(): Map<String, String> {
            val name = widget.name
            val action = widget.action

            if (name == null || action == null) {
                return properties
            }

            properties[WIDGET_NODE_NAME] = name
            // The action string itself is the key, flagged with "1", so each distinct action
            // becomes its own metric.
            properties[action] = "1"

            return properties
        }
    }

    companion object {
        private const val CONTENT_NODE_TYPE = "Content.type"
        private const val CONTENT_TYPE_CONV = "Content.typeconv"
        private const val CONTENT_PREV = "Ecran.prec"

        private const val CONTENT_NODE_GROUP = "Content.group"
        private const val CONTENT_NODE_SUBGROUP_FORMAT = "Content.subgroup%d"
        private const val CONTENT_NODE_GROUP_CONV = "Content.groupconv"
        private const val CONTENT_NODE_SUBGROUP_CONV_FORMAT = "Content.subgroup%dconv"

        private const val CONTENT_ECRAN_NOM = "Ecran.nom"
        private const val CONTENT_ECRAN_NOM_CONV = "Ecran.nomconv"

        private const val CONTENT_ECRAN_VU = "Ecran.vu"

        private const val CONTENT_NODE_BUTTON_NAME = "Bouton"
        private const val CONTENT_NODE_EVENT_NAME = "Event"
        private const val BUTTON_NODE_NAME = "Bouton.nom"
        private const val BUTTON_TAP = "Bouton.tap"

        private const val EVENT_NODE_NAME = "event"
        private const val ENTRY_SCREEN_NAME = "Entry"
        private const val SUBGROUP_SEPARATOR = '/'

        private const val FORM_NODE_NAME = "Form.nom"
        private const val FORM_NODE_STEP = "Form.step"
        private const val FORM_EVENTS = "Form.stepevt"

        private const val ERROR_NODE_ERROR = "Msgerror"

        private const val ERROR_NODE_ERROR_NAME = "Msgerror.nom"
        private const val ERROR_NODE_ERROR_CASE = "Msgerror.cas"
        private const val ERROR_NODE_ERROR_CODE = "Msgerror.code"

        private const val PDF_NAME = "PDF"

        private const val WIDGET_NODE_NAME = "Widget.nom"

        /**
         * Held in the companion object, so every AnalyticsTracker2 instance reads and writes the
         * same previous screen.
         */
        private var previousScreen: String = ENTRY_SCREEN_NAME

        fun createButton(name: String?) = Button(name)
        fun createPdf(name: String?) = PDF(name)
        fun createWidget(name: String?, action: String?) = Widget(name, action)
    }

    /**
     * Extra properties are queued first so the button map absorbs them; note contentType is the
     * hit key, while Content.type is always "Bouton".
     */
    fun trackButton(button: String, properties: Map<String, String>? = null, contentType: String = CONTENT_NODE_BUTTON_NAME) {
        properties?.forEach { (title, value) -> addParam(title, value) }

        newContent(contentType)
            .withButton(createButton(button))
            .send()
    }

    /**
     * Sends the screen as an action hit rather than a screen view.
     */
    fun trackScreen(contentType: String, screen: String) {
        newContent(contentType)
            .withScreen(screen)
            .asEvent()
            .send()
    }

    /**
     * Queued properties are taken in by the content map; with a form, form keys are merged over
     * the content keys.
     */
    fun trackScreenView(contentType: String, screen: String, properties: Map<String, String>? = null, form: Form? = null) {
        properties?.let { it.forEach { (title, value) -> addParam(title, value) } }

        val content = newContent(contentType).withScreen(screen)

        if (form == null) {
            content.send()
        } else {
            content.withForm(form).send()
        }
    }

    fun trackQuickAccess(quickAccess: String) {
        newContent("Quick access")
            .withScreen(quickAccess)
            .asEvent()
            .send()
    }

    /**
     * Only http and https URLs go to adobeWrapper.appendVisitorId, which receives the callback;
     * any other scheme calls it right away with the unchanged URL string.
     */
    fun handleUrl(url: Uri, actionInsideCallback: (url: String) -> Unit) {
        when (url.scheme) {
            "https", "http" -> {
                adobeWrapper.appendVisitorId(url, actionInsideCallback)
            }
            else -> {
                actionInsideCallback(url.toString())
            }
        }
    }

    /**
     * The screen path makes the group "Messages erreur" with subgroups ending in the error title;
     * the case is fixed to "N.C".
     */
    fun trackFieldError(errorDisplayModel: ErrorDisplayModel) {
        newContent("Message utilisateur")
            .withScreen("Messages erreur/champs errones/${errorDisplayModel.title}")
            .withError(
                Error(
                name = errorDisplayModel.title,
                code = errorDisplayModel.code,
                caseType = "N.C"
            )
            )
            .send()
    }

    /**
     * Same shape as field errors but under "popin" and with the case taken from the model's
     * errorCas.
     */
    fun trackPopinError(errorDisplayModel: ErrorDisplayModel) {
        newContent("Message utilisateur")
            .withScreen("Messages erreur/popin/${errorDisplayModel.title}")
            .withError(
                Error(
                name = errorDisplayModel.title,
                code = errorDisplayModel.code,
                caseType = errorDisplayModel.errorCas
            )
            )
            .send()
    }

    /**
     * Sends nothing now: Form.end and the form keys are queued and ride on the next content,
     * button or PDF hit.
     */
    fun trackFormEnd(form: Form) {
        addParam("Form.end", "1")
        pendingParams.putAll(FormProperties(form).toMap())
    }

    private fun setCurrentContent(contentType: String?, screenName: String?) {
        currentContentType = contentType
        currentScreen = screenName
    }

    /**
     * Overwrites any queued value for the key; returns this so calls can be chained.
     */
    fun addParam(key: String, value: String): AnalyticsTracker2 {
        pendingParams[key] = value
        return this
    }

    /**
     * Keeps an already queued value, so the first caller to set a key wins.
     */
    fun addParamIfAbsent(key: String, value: String): AnalyticsTracker2 {
        if (!pendingParams.containsKey(key)) {
            pendingParams[key] = value
        }
        return this
    }

    /**
     * Each call makes a fresh builder; nothing is sent until send is called on the final
     * TrackAction.
     */
    fun newContent(contentType: String) = ContentBuilder(contentType)
}
