package fr.lorveto.android.common.developer.menu

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.databinding.RadioGroupBinding

/**
 * A RecyclerView adapter showing one radio-group row per feature. It owns a private copy of the
 * feature list and a single enabled flag shared by every row. Both setters replace their state and
 * then redraw the whole list.
 */
class FeatureListAdapter(private val developerPreferences: SharedPreferences) : RecyclerView.Adapter<FeatureViewHolder>() {
    private val features: MutableList<FeatureViewModel> = mutableListOf()
    /**
     * Starts false, so rows stay disabled until setEnabled(true) is called.
     */
    private var featuresEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FeatureViewHolder(developerPreferences, RadioGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(feature: FeatureViewHolder, position: Int) {
        feature.bind(features[position], featuresEnabled)
    }


    override fun getItemCount(): Int = features.size

    /**
     * Calls notifyDataSetChanged because the flag applies to every bound row, not to one position.
     */
    fun setEnabled(enabled: Boolean) {
        featuresEnabled = enabled
        notifyDataSetChanged()
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list
     * don't reach the adapter.
     */
    fun setFeatures(featureList: List<FeatureViewModel>) {
        features.clear()
        features.addAll(featureList)
        notifyDataSetChanged()
    }

}
