package com.fenvetro.dxmobile.cosmos.ui.campaignsv2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.resources.StringResourceIds
import com.fenvetro.dxmarket.client.util.TextUtils
import com.fenvetro.dxmobile.cosmos.ui.campaigns.requests.FetchCampaignsRequestBuilder
import com.fenvetro.dxmobile.cosmos.ui.campaignsv2.model.CampaignDataModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.squareup.okhttp.Callback
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Request
import com.squareup.okhttp.Response
import java.io.IOException

/**
 * Campaign messages that the internal campaigns service allows for the customer, highest priority
 * first. Kept in a view model, so a fetched list outlives the activity that asked for it.
 */
class InternalCampaignsDataViewModel(application: Application) : AndroidViewModel(application) {

    val campaigns = MutableLiveData<List<CampaignDataModel>>()

    /**
     * Nothing is fetched when no campaigns host is configured. A failed request, an error status
     * or an unreadable answer leaves the list as it was.
     */
    fun fetchAllowedCampaignMessages(customerId: String, firstLogin: Boolean, debug: Boolean, tablet: Boolean) {
        val app = getApplication<Application>()
        val host = app.getString(if (debug) StringResourceIds.internal_campaigns_qa_host else StringResourceIds.internal_campaigns_prod_host)
        if (TextUtils.isEmpty(host)) {
            return
        }
        val request = FetchCampaignsRequestBuilder(app)
            .addCustomerId(customerId)
            .addFirstLogin(firstLogin)
            .addIsTablet(tablet)
            .addIsDebug(debug)
            .makeRequest()
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(request: Request?, e: IOException?) {
            }

            override fun onResponse(response: Response) {
                if (response.code() != 200) {
                    response.body().close()
                    return
                }
                val type = object : TypeToken<List<CampaignDataModel>>() {}.type
                try {
                    val list: List<CampaignDataModel>? = Gson().fromJson(response.body().string(), type)
                    if (list != null) {
                        campaigns.postValue(list.filter { !it.isEmpty }.sortedByDescending { it.priority })
                    }
                } catch (e: JsonParseException) {
                    // the list stays as it was
                }
            }
        })
    }
}
