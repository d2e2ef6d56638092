/*
 * Reads the device's contacts in two ways: picking one contact through an ACTION_PICK intent whose
 * result becomes a Visitante, and loading pages of contacts as Convidado lists. execute and
 * executeContato first run PermissoesContatoAppDialog, then PermissionHelper for READ_CONTACTS,
 * and only then run their action. The helper needs a host activity or a host fragment, and at
 * least one must be non-null. Paged loading runs its ContentResolver queries on
 * Dispatchers.Default and returns the results on Dispatchers.Main.
 */
package com.talbelia.center.helper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.talbelia.center.R
import com.talbelia.center.application.ScondApplication
import com.talbelia.center.extension.scondActivityResult
import com.talbelia.center.interfaces.VisitanteDelegate
import com.talbelia.center.model.Convidado
import com.talbelia.center.model.Visitante
import com.talbelia.center.viewModel.PermissionHelper
import com.talbelia.center.viewModel.PermissoesContatoAppDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When both hosts are given, the result launcher uses the fragment, while getContactList and
 * getDialog use the activity.
 */
class ContatosHelper(private val activity: AppCompatActivity? = null, private val fragment: Fragment? = null) {

    private val context by lazy { ScondApplication.appContext }
    private val onRequest: ActivityResultLauncher<Intent>?
    private lateinit var listener: (Visitante) -> Unit
    private val permissionHelper: PermissionHelper

    init {
        // The fragment's launcher wins through the elvis, and the activity is used only when no
        // fragment was passed. Each result is routed to listenerVisitante together with the owning
        // Activity.
        onRequest = fragment?.scondActivityResult { intent ->
            listenerVisitante(fragment.requireActivity(), intent)
        } ?: activity?.scondActivityResult { intent ->
            listenerVisitante(activity, intent)
        }
        // Both hosts are passed to PermissionHelper, along with the message string from resources.
        permissionHelper = PermissionHelper(activity, arrayOf(Manifest.permission.READ_CONTACTS),
            fragment, context.getString(R.string.permissao_contato_mensagem))
    }

    /**
     * The listener runs only after the dialog step and then the permission step call back. execute
     * itself reads no contacts.
     */
    fun execute(listener: () -> Unit) {
        getDialog {
            permissionHelper.execute {
              listener()
            }
        }
    }

    fun getConvidados(
        pageSize: Int = 10,
        currentPage: Int = 1,
        currentQuery: String = "",
        listener: (List<Convidado>, hasMorePages: Boolean) -> Unit
    ){
        val contatos: MutableList<Convidado> = mutableListOf()
        // Starts on Main, so the listener is invoked on the main thread after getContactList
        // returns from its Default-dispatcher block.
        GlobalScope.launch (Dispatchers.Main){
            // Each Triple holds (name, phone, email), in the order built in getContactList.
            val (list: List<Triple<String, String, String?>>, hasMorePages: Boolean) = getContactList(
                pageSize,
                currentPage,
                currentQuery
            )
            if(list.isNotEmpty()){
                for (thirdGroup in list){
                    contatos.add(Convidado.tripleToConvidado(thirdGroup))
                }
            }
            listener.invoke(contatos, hasMorePages)
        }
    }

   private suspend fun getContactList(
       pageSize: Int = 10,
       currentPage: Int = 1,
       currentQuery: String = ""
   ): Pair<List<Triple<String, String, String?>>, Boolean> {
       return withContext(Dispatchers.Default){
           // The page is 1-based, so pageSize 10 and currentPage 3 give offset 20, which skips the
           // first 20 contacts.
           val offset = pageSize * (currentPage - 1)
           val context = activity ?: fragment!!.requireActivity()
           var hasMorePages = false
           val contentResolver = context.getContentResolver()
           val list:MutableList<Triple<String, String, String?>> = mutableListOf()

           // A non-empty query filters by name containing the text anywhere, so "an" becomes the
           // argument "%an%".
           val selection: String? = if (currentQuery.isEmpty()) null else "${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY} LIKE ?"
           val selectionArgs: Array<String>? = if (currentQuery.isEmpty()) null else arrayOf("%${currentQuery}%")
           // LIMIT/OFFSET are appended to the sort order only for an empty query. A filtered query
           // returns every match unsorted in one call, ignoring pageSize and currentPage.
           val sortOrder: String? = if (currentQuery.isNotEmpty()) null else "${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY} ASC LIMIT $pageSize OFFSET $offset"

           val projection = arrayOf(ContactsContract.Contacts._ID,
               ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_URI,
               ContactsContract.Contacts.HAS_PHONE_NUMBER)

           val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projection, selection, selectionArgs, sortOrder)
           cursor?.use { contacts ->

               while (contacts.moveToNext()) {

                   // A failure on one contact is printed and that contact is left out, because
                   // list.add sits inside the try. The loop then goes on to the next row.
                   try {
                       var telefone: String = ""
                       var email: String? = null
                       val id = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts._ID))
                       val nameIndex = contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                       val nome = contacts.getString(nameIndex) //AGORA SIM, TEMOS O NOME DO CONTATO!!!

                       val emails = contentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                           null, "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?", arrayOf(id),
                           null)
                       // Each match overwrites email, so the last email row is kept, and email
                       // stays null when there is none.
                       while (emails != null && emails.moveToNext()) {
                           val emailIndex = emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA)
                           email = emails.getString(emailIndex)
                       }
                       emails?.close()

                       val hasPhoneNumber: Int = contacts.getInt(contacts.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) //AQUI VERIFICAMOS SE O CONTATO POSSUI UM NÚMERO DE TELEFONE CADASTRADO EM SUA CONTA, CASO SIM, ENTRA NO BLOCO:
                       // When the contact has no number, telefone stays "" in the Triple.
                       if (hasPhoneNumber > 0) {
                           val phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                               ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null)
                           if (phones != null) {
                               // Like email, the last phone row read is the one kept.
                               while (phones.moveToNext()) {
                                   val n = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                   telefone = phones.getString(n) //AGORA TEMOS O NÚMERO EM TELEFONE!!! :D
                               }
                               // Probes the full, unfiltered contact list for a single row at
                               // position offset + pageSize.
                               val cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null,
                                   "${ContactsContract.Contacts.DISPLAY_NAME_PRIMARY} ASC LIMIT 1 OFFSET ${offset + pageSize}")
                               val hasNextRecord = cursor?.count ?: 0 > 0
                               cursor?.close()
                               if (!hasNextRecord) {
                                   hasMorePages = true
                               }
                               phones.close()
                           }
                       }

                       val contato:Triple<String, String, String?> = Triple(nome, telefone, email)
                       list.add(contato)

                   } catch (ex: Exception) {
                       println(ex)
                   }
               }
           }
           cursor?.close()
          return@withContext Pair(list, hasMorePages)
       }
    }

    fun executeContato(listener: (Visitante) -> Unit) {
        getDialog {
            permissionHelper.execute {
                // The listener is stored before the picker is launched because listenerVisitante
                // reads it when the result arrives. It is a lateinit, so a result delivered before
                // any executeContato call would throw.
                this.listener = listener
                val chooseContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
                chooseContactIntent.type = ContactsContract.Contacts.CONTENT_TYPE
                // Nothing is launched when neither host produced a launcher.
                onRequest?.launch(chooseContactIntent)
            }
        }
    }

    private fun listenerVisitante(activity: Activity, intent: Intent?){
        // A null result intent ends here without calling the listener.
        intent?.let {
            // ListaContatoHelper builds the Visitante from the picked contact and hands it back
            // through the VisitanteDelegate.
            ListaContatoHelper.getListaContatos(activity, intent, object : VisitanteDelegate{
                override fun retornaVisitante(visitante: Visitante) {
                    listener.invoke(visitante)
                }
            })
        }
    }

    private fun getDialog(listener: () -> Unit){
        // The host is cast to BaseActivity, so this throws ClassCastException when the host
        // activity is not one. It also throws a NullPointerException when both constructor
        // arguments are null.
        val context = activity ?: fragment!!.requireActivity()
        PermissoesContatoAppDialog( context as BaseActivity, listener).execute()
    }
}
