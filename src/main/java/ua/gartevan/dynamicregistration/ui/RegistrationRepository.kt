/*
 * Declares the two model sources the view model reads; the company-change one returns
 * MutableLiveData, so callers can also write to it.
 */
package ua.gartevan.dynamicregistration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.gartevan.dynamicregistration.companychangemodel.CompanyChangeDetailsModel
import ua.gartevan.dynamicregistration.registrationmodel.RegistrationModel

interface RegistrationRepository {
    fun getRegistrationModel(): LiveData<RegistrationModel>
    fun getCompanyChangeDetails(): MutableLiveData<CompanyChangeDetailsModel>
}
