package jobs.chamado

import com.talbelia.center.auth.Permission

/** Logs in with these authorities, the way the app keeps them from the login token. */
fun logarCom(vararg authorities: String) {
    val payload = """{"authorities":[${authorities.joinToString(",") { "\"$it\"" }}]}"""
    Permission.processLoginToken("h." + java.util.Base64.getEncoder().encodeToString(payload.toByteArray()) + ".s")
}
