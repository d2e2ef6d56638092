/*
 * Holds a url paired with its login and senha.
 */
package com.talbelia.center.model

data class UrlData(val url: String, val login: String, val senha: String)
