package com.talbelia.center.model

/**
 * Credentials sent to the Benuvem login, which takes them as form fields.
 */
class UserLogin(
    val email: String,
    val senha: String
)
