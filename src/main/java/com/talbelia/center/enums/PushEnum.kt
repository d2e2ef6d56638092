/*
 * Five constants whose ordinals follow declaration order, from RECADO at 0 to AGENDA_AREA_COMUM at
 * 4.
 */
package com.talbelia.center.enums

enum class PushEnum {
    RECADO, CORRESPONDENCIA, CHAMADO, ASSEMBLEIA, AGENDA_AREA_COMUM
}
