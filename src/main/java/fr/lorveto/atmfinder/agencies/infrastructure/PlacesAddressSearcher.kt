/*
 * Looks up French address suggestions with the Google Places autocomplete API. start must run
 * first to initialize Places and create the client; without it, searches send no request. Each
 * search fires an asynchronous request, and its listener replaces the stored predictions with at
 * most five results. The search itself returns the predictions stored from earlier requests,
 * converted to text with place type codes.
 */
package fr.lorveto.atmfinder.agencies.infrastructure

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import fr.lorveto.atmfinder.AtmFinderStrings
import fr.lorveto.atmfinder.agencies.interactor.AddressRepository
import java.util.Locale
import kotlin.math.min

class PlacesAddressSearcher(private val activity: FragmentActivity) : AddressRepository {
    /**
     * Null until start succeeds; stays null if initialization or client creation throws.
     */
    private var placesClient: PlacesClient? = null
    /**
     * Shared between searchAddresses, which reads it, and the completion listener, which replaces
     * it. It starts empty, so the first search returns an empty list.
     */
    private var predictions: MutableList<AutocompletePrediction> = ArrayList()
    
    override fun start() {
        // If Places cannot be initialized, no client is created and every later search only
        // returns the stored predictions.
        if (!initializePlaces()) {
            return
        }
        createPlaceClient()
    }
    
    // The new predictions arrive asynchronously; this returns the ones currently held.
    override fun searchAddresses(search: String): List<Pair<String, List<Int>>> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setCountry(Locale.FRANCE.country)
            .setQuery(search)
            .build()
        // With a null client the safe call sends nothing and no listener is added.
        placesClient?.findAutocompletePredictions(request)?.addOnCompleteListener { task -> onPredictionsComplete(task) }
        // getFullText(null) gives the plain text without highlight styling.
        return predictions.map { Pair(it.getFullText(null).toString(), toPlaceTypeCodes(it.placeTypes)) }
    }
    
    /**
     * Codes are the enum ordinals of Place.Type, that is, positions in its declaration, and
     * toAgencyType compares these numbers.
     */
    private fun toPlaceTypeCodes(placeTypeList: List<Place.Type>): List<Int> = placeTypeList.map { it.ordinal }
    
    private fun onPredictionsComplete(task: Task<FindAutocompletePredictionsResponse>) {
        if (task.isSuccessful) {
            val response = task.result
            // take(min(size, 5)) keeps the first five or fewer, e.g. 8 predictions give 5. A
            // missing response or prediction list leaves the stored list empty.
            predictions = response?.autocompletePredictions?.take(min(response.autocompletePredictions.size, 5))?.toMutableList()
                ?: mutableListOf()
        } else {
            val exception = task.exception
            // This runs inside the completion listener, so the failure is logged and the held predictions stay.
            Log.w(PlacesAddressSearcher::class.java.simpleName, exception?.message, exception)
        }
    }
    
    private fun initializePlaces(): Boolean {
        try {
            // Initialization happens only once per process; later calls reuse the existing setup.
            if (!Places.isInitialized()) {
                val apiKey = activity.getString(AtmFinderStrings.places_api_key)
                Places.initialize(activity, apiKey)
            }
        } catch (t: Throwable) {
            // Any failure, such as a missing key resource, is swallowed and reported only through
            // the false result.
            return false
        }
        return true
    }
    
    private fun createPlaceClient() {
        try {
            placesClient = Places.createClient(activity)
        } catch (t: Throwable) {
            // Without a client, searches return the predictions already held.
        }
    }
}
