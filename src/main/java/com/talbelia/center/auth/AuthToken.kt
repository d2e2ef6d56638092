package com.talbelia.center.auth

/** O payload do token de login, de onde Permission lê as permissões ("126_CRUD", ...). */
class AuthToken(val authorities: List<String>? = null)
