/*
 * Shows a bitmap in a DialogPlus sheet as soon as the object is built, with back, download and
 * change-photo actions wired through FotoDialogAdapter. The adapter's callbacks call the
 * constructor lambdas, and a local flag notes whether change-photo was tapped last, so the dismiss
 * listener calls closeListener only then. dismissDialog lets the owner close the sheet.
 */
package com.talbelia.center.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.orhanobut.dialogplus.DialogPlus
import com.talbelia.center.ui.adapter.FotoDialogAdapter

class FotoDialogPlus(
    private val context: Context,
    private val imageFotoFacial: Bitmap,
    private val alterarListener: () -> Unit = {},
    private val shouldDismissOnAlterarListener: Boolean = false,
    private val esconderAlterarButton: Boolean = false,
    private val showDownloadButton: Boolean = false,
    private val downloadListener: () -> Unit = {},
    private val closeListener: () -> Unit = {},
) {
    private lateinit var dialogPlus: DialogPlus

    // Building the object opens the dialog, so dialogPlus is assigned before dismissDialog can be
    // called.
    init {
        chamarDialogFoto()
    }

    private fun chamarDialogFoto() {
        // Captured by the closures: back sets it false and change-photo sets it true. Tap
        // change-photo, then close the sheet any way other than back, and closeListener runs.
        var refElement = false

        val builder = DialogPlus.newDialog(context)
        dialogPlus = builder
            .setContentHolder(builder.holder)
            .setExpanded(false)
            .setAdapter(
                FotoDialogAdapter(
                    imageFotoFacial,
                    voltarClick = {
                        refElement = false
                        Log.i("DismissDialog", "YES")
                        dismissDialog()
                    },
                    downloadListener = {
                        downloadListener()
                    },
                    alterarFotoClick = {
                        refElement = true

                        if (shouldDismissOnAlterarListener) {
                            // With shouldDismissOnAlterarListener, the sheet is dismissed and
                            // alterarListener still runs after.
                            dismissDialog()
                        }
                        alterarListener()
                    },
                    showDownloadButton = showDownloadButton,
                    esconderAlterarButton = esconderAlterarButton
                )
            )
            .setOnDismissListener {
                if (refElement) {
                    closeListener()
                }
            }
            .create()

        dialogPlus.show()

    }


    fun dismissDialog() {
        dialogPlus.dismiss()
    }
}
