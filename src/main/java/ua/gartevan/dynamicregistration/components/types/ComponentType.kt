/*
 * Lists the form component kinds. Each constant carries a code string spelled exactly like its own
 * name, EDIT_TEXT through LABEL, plus NONE.
 */
package ua.gartevan.dynamicregistration.components.types

enum class ComponentType(val code: String) {
    EDIT_TEXT("EDIT_TEXT"),
    EDIT_TEXT_AREA("EDIT_TEXT_AREA"),
    LIST("LIST"),
    COUNTRY("COUNTRY"),
    ALLOWED_COUNTRIES("ALLOWED_COUNTRIES"),
    RADIO("RADIO"),
    HORIZONTAL_RADIO("HORIZONTAL_RADIO"),
    PHONE("PHONE"),
    DATE("DATE"),
    CHECKBOX("CHECKBOX"),
    MULTI_CHECKBOX("MULTI_CHECKBOX"),
    MULTISELECT_ALL("MULTISELECT_ALL"),
    LABEL("LABEL"),
    NONE("NONE"),
}
