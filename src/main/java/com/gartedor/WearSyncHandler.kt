package com.gartedor

/**
 * Publishes the current session to the paired watch when the JS side asks.
 */
interface WearSyncHandler {
  fun syncSession()
}
