package com.talbelia.center.car.session

import android.content.Intent
import androidx.car.app.Screen
import androidx.car.app.Session
import com.talbelia.center.car.screen.ScondCarScreen

/**
 * One connection of the car host: it opens on the door grid, from its first page.
 */
class ScondCarSession : Session() {

    override fun onCreateScreen(intent: Intent): Screen = ScondCarScreen(carContext)
}
