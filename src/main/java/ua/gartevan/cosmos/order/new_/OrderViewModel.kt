/*
 * Declares an application-bound view model that has no members of its own.
 */
package ua.gartevan.cosmos.order.new_

import androidx.lifecycle.AndroidViewModel
import com.fenvetro.dxmobile.cosmos.CosmosApplication

class OrderViewModel(application: CosmosApplication) : AndroidViewModel(application)
