/*
 * Hosts the search screen: an input field with a localized hint, a clear button, and a child
 * container that switches between the categories list and search results as the view model's
 * searchEnabled value changes. The keyboard is shown during view setup and hidden on pause.
 */
package ua.gartevan.cosmos.ui.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.cosmos.mobile.R
import app.databinding.SearchFragmentBinding
import com.fenvetro.dxmobile.cosmos.CosmosApplication
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.categories.CategoriesFragment
import ua.gartevan.cosmos.utils.KeyboardUtils

class SearchFragment : BaseBindingFragment<SearchFragmentBinding>() {

    private val viewModel: SearchViewModel by viewModel()

    override val layoutId: Int
        get() = R.layout.fragment_main_search

    override fun onPause() {
        super.onPause()
        // Hides the keyboard opened in setupInputField so it does not stay up once the screen
        // loses the foreground.
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputField()
        // Categories go into the container first, so the screen starts on the categories list.
        showCategoriesFragment()

        binding.searchClearAll.setOnClickListener {
            binding.searchInput.text.clear()
        }
        // Each emitted value goes through showChildFragment, whose type checks skip the swap when
        // the wanted fragment is already shown.
        viewModel.searchEnabled.observe(viewLifecycleOwner, Observer { searchActive -> showChildFragment(searchActive) })
        binding.setViewModel(viewModel)
    }

    private fun setupInputField() {
        binding.searchInput.hint =
            (activity?.application as CosmosApplication).localizationService.getTextForKey("search_hint")

        binding.searchInput.requestFocus()
        KeyboardUtils.showKeyboard(activity)
    }

    private fun showCategoriesFragment() {
        val categoriesFragment = CategoriesFragment()
        // Hand the deep link category on to the categories list
        arguments?.getString("deepLinkCategory")?.run {
            // Inside run, this is the string, so arguments still means this fragment's bundle; the
            // whole bundle is passed on, and only when the key holds a non-null string.
            categoriesFragment.arguments = arguments
        }
        childFragmentManager.beginTransaction().apply {
            replace(binding.fragmentContainer.id, categoriesFragment)
            commit()
        }
    }

    private fun showChildFragment(searchActive: Boolean) {
        val currentFragment = childFragmentManager.findFragmentById(binding.fragmentContainer.id)
        when {
            // Example: true while CategoriesFragment is shown switches to results; true while
            // results are already shown does nothing.
            searchActive && currentFragment !is SearchResultFragment -> showSearchResultFragment()
            !searchActive && currentFragment !is CategoriesFragment -> showCategoriesFragment()
        }
    }

    private fun showSearchResultFragment() {
        SearchResultFragment().let {
            childFragmentManager.beginTransaction().apply {
                replace(binding.fragmentContainer.id, it)
                commit()
            }
        }
    }
}
