/*
 * Car app service: each session the host opens gets a fresh ScondCarSession, and
 * createHostValidator decides which hosts may bind.
 */
package com.talbelia.center.car.service

import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import com.talbelia.center.R
import com.talbelia.center.car.session.ScondCarSession

class ScondCarService : CarAppService() {

    override fun onCreateSession(): Session = ScondCarSession()

    override fun createHostValidator(): HostValidator {
        // Debuggable builds accept any host; other builds accept only the hosts in the
        // hosts_allowlist_sample array resource.
        val isDebug = (applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        return if (isDebug) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            HostValidator.Builder(applicationContext)
                .addAllowedHosts(R.array.hosts_allowlist_sample)
                .build()
        }
    }
}
