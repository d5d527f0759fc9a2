/*
 * Parses one JSON string with Moshi into either a registration model or a company-change model and
 * publishes the result through LiveData. Each getter parses the string again on every call and
 * sets its LiveData synchronously, so a caller can read the value straight after the call.
 */
package ua.gartevan.dynamicregistration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

internal open class JsonRegistrationRepository(
    private val moshi: Moshi = MoshiHolder.moshi,
    private val json: String?
) : RegistrationRepository {

    private val registrationLiveData = MutableLiveData<RegistrationModel>()
    private val companyChangeLiveData = MutableLiveData<CompanyChangeDetailsModel>()

    override fun getRegistrationModel(): LiveData<RegistrationModel> {
        try {
            val jsonAdapter = moshi.adapter(RegistrationModel::class.java)
            val model = jsonAdapter.fromJson(json)
            // setValue must run on the main thread. If parsing throws, the exception is swallowed,
            // and the LiveData keeps its earlier value, which is none on a new instance.
            registrationLiveData.value = model
        } catch (_: Exception) {
        }
        return registrationLiveData
    }

    override fun getCompanyChangeDetails(): MutableLiveData<CompanyChangeDetailsModel> {
        try {
            val jsonAdapter = moshi.adapter(CompanyChangeDetailsModel::class.java)
            val model = jsonAdapter.fromJson(json)
            // This getter parses the same json string as getRegistrationModel, only into the other
            // model type.
            companyChangeLiveData.value = model
        } catch (_: Exception) {
        }
        return companyChangeLiveData
    }
}
