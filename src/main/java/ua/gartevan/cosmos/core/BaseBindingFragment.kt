/*
 * Base fragment that inflates a data-binding layout named by the subclass and ties it to the view
 * lifecycle. It releases the binding in onDestroyView. Between onAttach and onDetach, it holds the
 * attached context as a CosmosListenerHost.
 */
package ua.gartevan.cosmos.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import ua.gartevan.cosmos.base.CosmosListenerHost

abstract class BaseBindingFragment<B: ViewDataBinding> : Fragment() {
    @get:LayoutRes
    protected abstract val layoutId: Int

    protected var callbacks: CosmosListenerHost? = null
        private set

    private var viewBinding: B? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    val binding: B
        get() = viewBinding ?: throw IllegalArgumentException("Binding is null and can't be used anymore")

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Stays null when the context does not implement CosmosListenerHost.
        callbacks = context as? CosmosListenerHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding?.lifecycleOwner = viewLifecycleOwner
        return viewBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the owner and unbinding stop the binding from observing and from holding the
        // destroyed view.
        viewBinding?.lifecycleOwner = null
        viewBinding?.unbind()
        viewBinding = null
    }

    override fun onDetach() {
        super.onDetach()

        callbacks = null
    }

}
