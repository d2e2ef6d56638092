package com.gartedor

/**
 * Opens native screens on behalf of the JS side; registered by the main activity through
 * GarteDorModule.setNavigationHandler.
 */
interface NativeNavigationHandler {
  fun navigateToScreen(screenName: String)

  fun navigateToScreen(screenName: String, referenceId: Int)
}
