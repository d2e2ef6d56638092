package com.talbelia.center.enums

/**
 * Which action a list row reports: a tap on the row, its edit button or its remove button.
 */
enum class ListenerEnum {
    CLICK,
    EDIT,
    DELETE
}
