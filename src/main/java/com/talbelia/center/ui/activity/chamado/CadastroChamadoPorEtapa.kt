package com.talbelia.center.ui.activity.chamado

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.talbelia.center.R
import com.talbelia.center.auth.Permission
import com.talbelia.center.helper.BaseActivity
import com.talbelia.center.helper.Constantes

/**
 * Base for the steps of a new occurrence (category, subject). When the last step ends the flow it
 * answers 5, and each step passes the 5 back and closes, so the whole chain closes at once.
 */
abstract class CadastroChamadoPorEtapa : BaseActivity() {

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Constantes.REQUEST_CLOSE_ACTIVITY) {
            setResult(Constantes.REQUEST_CLOSE_ACTIVITY)
            finish()
        }
    }

    protected fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.nova_ocorrencia)
        }
    }

    /**
     * Whether the user may update occurrences (permission "122_U").
     */
    protected fun isRoleChamadoUpdate() = Permission.hasPermission("122_U")
}
