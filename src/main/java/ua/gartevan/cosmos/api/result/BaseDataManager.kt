/*
 * Declares an empty abstract base class with no members and no state.
 */
package ua.gartevan.cosmos.api.result

abstract class BaseDataManager
