package ua.gartevan.cosmos.utils

import com.fenvetro.dxmarket.client.localization.LocalizationService

/**
 * Try construct pair like "Key Value".
 */
fun LocalizationService.createTitle(key: String, value: String) = this.getTextForKey(key) + ' ' + value
