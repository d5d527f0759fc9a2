package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.localization.LocalizationService

object BaseUtils {

    /**
     * The order editor title: the localized direction text, then a space and the instrument name
     * when one is given.
     */
    fun createTitle(localizationService: LocalizationService, directionKey: String, instrumentName: String?): String {
        return localizationService.getTextForKey(directionKey) + (instrumentName?.let { " $it" } ?: "")
    }
}
