package ua.gartevan.cosmos.ui.custom.expandabletoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.databinding.ExpandableToolbarBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ua.gartevan.cosmos.ui.custom.expandabletoolbar.accountinfo.AccountInfoAdapter

/**
 * The toolbar of the main screens with the account's equity; tapping its arrow expands it into
 * the list of account figures, tapping the arrow or the dimmed area collapses it again. The model
 * comes from the screen that holds the view.
 */
class ExpandableToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A screen holding an expandable toolbar hands it to its child screens.
     */
    interface ToolbarProvider {
        fun getExpandableToolbarView(): ExpandableToolbar
    }

    private val binding = ExpandableToolbarBinding.inflate(LayoutInflater.from(context), this, true)
    private var model: ExpandableToolbarViewModel? = null
    private val infoAdapter = AccountInfoAdapter(context) { labelId -> model?.trackPromptDialog(labelId) }

    var isExpanded = false
        private set

    init {
        binding.accountInfoList.adapter = infoAdapter
        binding.expandIcon.setOnClickListener { setExpanded(!isExpanded) }
        binding.dimView.setOnClickListener { setExpanded(false) }
        setExpanded(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val storeOwner = ViewTreeViewModelStoreOwner.get(this)
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this)
        if (model == null && storeOwner != null && lifecycleOwner != null) {
            val toolbarModel = storeOwner.getViewModel(ExpandableToolbarViewModel::class)
            model = toolbarModel
            binding.setModel(toolbarModel)
            binding.lifecycleOwner = lifecycleOwner
            toolbarModel.getInfoLiveData().observe(lifecycleOwner, Observer { infoAdapter.submitList(it) })
        }
    }

    private fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        val visibility = if (expanded) View.VISIBLE else View.GONE
        binding.accountInfoList.visibility = visibility
        binding.dimView.visibility = visibility
        binding.expandIcon.animate().rotation(if (expanded) 180f else 0f).start()
        if (!expanded) {
            infoAdapter.dismissPopup()
        }
    }
}
