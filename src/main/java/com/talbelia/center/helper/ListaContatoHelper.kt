/*
 * Reads the picked contact in three content-resolver queries: the contact row for its id and
 * display name, then a phone number and an e-mail matched by that id. All three fill one
 * Visitante, which goes to the delegate. With no data URI or no contact row it returns without
 * calling the delegate. A contact with no phone or e-mail is still delivered, with those fields
 * left as the new Visitante had them.
 */
package com.talbelia.center.helper

import android.app.Activity
import android.content.Intent
import android.provider.ContactsContract
import com.talbelia.center.interfaces.VisitanteDelegate
import com.talbelia.center.model.Visitante

/**
 * Turns the contact picked in the contacts app into a Visitante (name, phone and e-mail).
 */
object ListaContatoHelper {

    @JvmStatic
    fun getListaContatos(activity: Activity, intent: Intent, delegate: VisitanteDelegate) {
        val uri = intent.data ?: return
        val contentResolver = activity.contentResolver
        val projection = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)

        val visitante = Visitante()
        // The id is held outside the first use block so the later queries can filter by it after
        // that cursor closes.
        var id: String? = null
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                visitante.nome = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
            }
        }
        val contactId = id ?: return

        // The "?" placeholder binds contactId as a selection argument, and only the first row
        // returned is kept when the contact has several numbers.
        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )?.use { phones ->
            if (phones.moveToFirst()) visitante.telefone = phones.getString(0)
        }

        contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.DATA),
            "${ContactsContract.CommonDataKinds.Email.CONTACT_ID} = ?",
            arrayOf(contactId),
            null
        )?.use { emails ->
            if (emails.moveToFirst()) visitante.email = emails.getString(0)
        }

        // Runs on the calling thread once every cursor has been closed by use.
        delegate.retornaVisitante(visitante)
    }
}
