/*
 * Puts a permission explanation in front of an action. execute runs the listener at once when the
 * subclass reports the permission is held. Otherwise it initializes the dialog and fills it with
 * the subclass's title, description and image. Accepting runs the listener and then closes the
 * dialog, while rejecting only closes it.
 */
package com.talbelia.center.viewModel

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.talbelia.center.R
import com.talbelia.center.databinding.DialogPermissoesBaseAppBinding

abstract class BasePermissoesDialog(activity: AppCompatActivity, private val listener: ()->Unit)
    : BaseDialog<DialogPermissoesBaseAppBinding>(activity,DialogPermissoesBaseAppBinding::inflate,isInit = false){

    protected abstract fun verificaSeTemPermissao():Boolean

    protected abstract fun getTitulo():String

    protected abstract fun getDescricao():String

    @DrawableRes
    protected abstract fun getImageResource():Int

    /**
     * The dialog is built with isInit = false, so init() here is called only on the branch that
     * shows the dialog. It runs before the buttons and content are set up.
     */
    fun execute(){
        if(verificaSeTemPermissao()){
            listener.invoke()
        }else {
            init()
            setupButton()
            setupContent()
        }
    }

    private fun setupButton(){
        binding.aceitarTextView.setOnClickListener {
            listener()
            closeDialog()
        }
        binding.rejeitarTextView.setOnClickListener {  closeDialog() }
    }

    private fun setupContent(){
        binding.root.findViewById<TextView>(R.id.tituloDialogBaseTextView).text = getTitulo()
        binding.root.findViewById<TextView>(R.id.descricaoDialogBaseTextView).text = getDescricao()
        binding.root.findViewById<ImageView>(R.id.dialogBaseImageView).setImageResource(getImageResource())
    }

}
