/*
 * Shows one page of the registration questionnaire, chosen by the position argument, and rebuilds
 * it each time the questionnaire is delivered or a qualifying answer changes. onCreateView makes a
 * scrolling vertical container, and onViewCreated takes the activity-scoped view model and
 * observes the questionnaire. renderPage turns the page's step into controls, registers them with
 * the view model and adds a view for each one through addControl. Every listener writes into the
 * view model's shared answers map, so each rebuild starts from the current answers.
 */
package ua.gartevan.dynamicregistration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.step.render.FormControl
import app.step.render.StepRenderer
import com.google.android.material.textfield.TextInputLayout
import n.registration.text.RegistrationStrings
import ua.gartevan.dynamicregistration.R
import ua.gartevan.dynamicregistration.components.CheckBoxComponent
import ua.gartevan.dynamicregistration.components.ComponentView
import ua.gartevan.dynamicregistration.components.DateComponent
import ua.gartevan.dynamicregistration.components.DropDownComponent
import ua.gartevan.dynamicregistration.components.ExposedDropDownMenuComponent
import ua.gartevan.dynamicregistration.components.HintTextFieldComponent
import ua.gartevan.dynamicregistration.components.MultiSelectComponent
import ua.gartevan.dynamicregistration.components.PhoneComponent
import ua.gartevan.dynamicregistration.components.TextFieldComponent
import ua.gartevan.dynamicregistration.components.types.ComponentType
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

/**
 * One page of the registration questionnaire: the controls of one step, built by StepRenderer from
 * the answers given so far. Answers and validation live in the activity's RegistrationViewModel.
 */
class RegistrationFragment : Fragment() {

    private lateinit var viewModel: RegistrationViewModel
    /**
     * Set in onCreateView and emptied on each render. addControl expects each component to append
     * its view here.
     */
    private lateinit var container: LinearLayout
    /**
     * Null until the first questionnaire arrives, and renderPage does nothing while it is.
     */
    private var model: RegistrationModel? = null

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was made
     * without arguments, so create it through newInstance.
     */
    private val position: Int
        get() = requireArguments().getInt(POSITION)

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        container = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // A ScrollView holds a single child, so all controls go into the inner container.
        return ScrollView(inflater.context).apply { addView(container) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity gives every page the same view model and therefore the same
        // answers map.
        viewModel = ViewModelProvider(requireActivity()).get(RegistrationViewModel::class.java)
        // Tied to viewLifecycleOwner, so updates stop when this view is destroyed. Each emission
        // replaces the model and redraws the page.
        viewModel.loadQuestionnaire().observe(viewLifecycleOwner) { registrationModel ->
            model = registrationModel
            renderPage()
        }
    }

    /**
     * Rebuilds the page, so the deriving rules of the questions follow the answers given.
     */
    private fun renderPage() {
        val form = model?.registrationForm ?: return
        // getOrNull leaves the page blank when position lies past the last step, instead of
        // throwing.
        val step = form.steps.getOrNull(position) ?: return
        // Localizations that have not loaded yet give an empty map rather than null.
        val strings = RegistrationStrings(viewModel.getLocalizationsLiveData().value ?: emptyMap())
        val controls = StepRenderer(requireContext(), strings)
            .render(step, form.countries, viewModel.answers, mutableMapOf(), false)

        // Old views are removed before new ones are added. clearViewChangeDetailsAnswers also runs
        // before the addControl calls post fresh entries for this position, so these steps must
        // keep their order.
        container.removeAllViews()
        viewModel.clearViewChangeDetailsAnswers(position)
        viewModel.setInputs(position, controls)
        // toMutableList hands the view model a copy, leaving step.questions unchanged.
        viewModel.addOtherAnswers(position, step.questions.toMutableList())
        controls.forEach { addControl(it) }
    }

    private fun addControl(control: FormControl) {
        val listener: (String, String, String) -> Unit = { _, key, value ->
            if (viewModel.answers[key] != value) {
                viewModel.answers[key] = value
                viewModel.clearError(key)
                // A choice may show, hide or disable other questions of the page.
                if (control is FormControl.Select && control.refreshRequirements) {
                    // Posting delays the rebuild until this callback returns, so the control
                    // raising the event is not removed from the container while its own listener
                    // is still running.
                    container.post { renderPage() }
                }
            }
        }
        // Types not listed below fall back to a hint text field. DateComponent receives the
        // activity through setContext before render.
        when (control.type) {
            ComponentType.LABEL.code -> ComponentView(container).bind(control, listener)
            ComponentType.EDIT_TEXT_AREA.code -> TextFieldComponent(container).bind(control, listener)
            ComponentType.DATE.code -> DateComponent(container).apply { setContext(requireActivity()) }
                .render(control, listener)
            ComponentType.CHECKBOX.code -> CheckBoxComponent(container).render(control, listener)
            ComponentType.COUNTRY.code,
            ComponentType.ALLOWED_COUNTRIES.code -> DropDownComponent(container).render(control, listener)
            ComponentType.LIST.code,
            ComponentType.RADIO.code,
            ComponentType.HORIZONTAL_RADIO.code -> ExposedDropDownMenuComponent(container).bind(control, listener)
            ComponentType.PHONE.code -> PhoneComponent(container).bind(control, listener)
            ComponentType.MULTI_CHECKBOX.code,
            ComponentType.MULTISELECT_ALL.code -> MultiSelectComponent(container).bind(control, listener)
            else -> HintTextFieldComponent(container).bind(control, listener)
        }
        // The field that shows the control's validation error.
        val added = container.getChildAt(container.childCount - 1) ?: return
        // The last child is taken as the view this control just added. A TextInputLayout is
        // preferred, then a checkbox, and a control with neither posts nothing.
        val errorView: View? = added.findViewById<TextInputLayout>(R.id.textInputLayout)
            ?: added.findViewById<CheckBox>(app.res.id.ViewIds.checkBox)
        errorView?.let { viewModel.postViewChangeDetailsAnswers(position, control.uniqueKey, it) }
    }

    companion object {
        /**
         * Key under which the page index is stored in the arguments bundle.
         */
        private const val POSITION = "position"

        /**
         * Stores the page index under POSITION. Bundle.getInt would read a missing key as 0, the
         * first step.
         */
        fun newInstance(position: Int): RegistrationFragment = RegistrationFragment().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }
}
