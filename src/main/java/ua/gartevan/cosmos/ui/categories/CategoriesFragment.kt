package ua.gartevan.cosmos.ui.categories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.cosmos.mobile.R
import app.databinding.CategoriesListBinding
import app.resources.LayoutIds
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.gartevan.cosmos.core.BaseBindingFragment
import ua.gartevan.cosmos.ui.categories.items.CategoriesAdapter

/**
 * The list of instrument categories shown under the search field while no query is typed. A
 * category opens its tabs screen; a category named by a deep link opens at once.
 */
class CategoriesFragment : BaseBindingFragment<CategoriesListBinding>(), CategoriesAdapter.CategoryClickListener {

    override val layoutId: Int
        get() = LayoutIds.fragment_categories_list

    private val viewModel: CategoriesViewModel by viewModel()

    private val categoriesAdapter: CategoriesAdapter by lazy { CategoriesAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(viewModel)
        binding.categoriesList.adapter = categoriesAdapter
        viewModel.categoriesList.observe(viewLifecycleOwner, Observer(categoriesAdapter::submitList))

        // The deep link category is taken out of the arguments, so coming back here shows the list.
        arguments?.getString("deepLinkCategory")?.let { category ->
            arguments?.remove("deepLinkCategory")
            onCategorySelected(category)
        }
    }

    /**
     * The name is the category path, the key of the tabs screen's view model.
     */
    override fun onCategorySelected(categoryName: String) {
        findNavController().navigate(
            R.id.action_search_fragment_to_category_tabs_fragment,
            bundleOf("category_path" to categoryName)
        )
    }
}
