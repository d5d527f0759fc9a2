/*
 * Gson type token for the String-to-Boolean visibility map.
 */
package ua.gartevan.cosmos.ui.bet

import com.google.gson.reflect.TypeToken

class StateMapTypeToken : TypeToken<HashMap<String, Boolean>>()
