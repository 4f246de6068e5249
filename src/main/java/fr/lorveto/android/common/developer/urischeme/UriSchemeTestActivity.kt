/*
 * Base screen listing the subclass's links, where tapping one opens it through an ACTION_VIEW
 * intent on the parsed URI. onCreate inflates the list, attaches the lazily built adapter and
 * loads the full links. Subclasses must call setupSearch with a SearchView to enable filtering.
 */
package fr.lorveto.android.common.developer.urischeme

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import fr.lorveto.android.common.BaseActivity
import fr.lorveto.android.common.databinding.RecyclerListBinding

abstract class UriSchemeTestActivity : BaseActivity() {

    lateinit var binding: RecyclerListBinding

    protected abstract val links: List<String>

    /**
     * Lazy so the adapter and its startActivity callback are built only on first use in onCreate.
     */
    private val adapter: LinkListAdapter by lazy {
        LinkListAdapter {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setLinks(links)
    }

    fun setupSearch(searchView: SearchView) {
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                filterLinks(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                filterLinks(query)
                return true
            }
        })
    }

    fun filterLinks(searchValue: String) {
        // Filters always start from the full links list, with a case-sensitive substring match: an
        // empty query restores every link, while "Home" does not match a link containing "home".
        links.filter { it.contains(searchValue) }.let(adapter::setLinks)
    }
}
