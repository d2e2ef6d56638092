/*
 * Shows a dialog that lists the permission items passed in its arguments and reacts to its two
 * buttons. newInstance encodes each PermissionItem as a "TYPE|title" string, and onCreateView
 * decodes these with readItems to build one row per item. The primary button acts only on the
 * first decoded item, either through the callback from setOnPrimaryAction or by opening a settings
 * screen itself, and then closes the dialog. The callbacks are plain fields, so they must be set
 * before show, and they are null again if the system recreates the fragment.
 */
package com.talbelia.center.ui.components.permissions

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.talbelia.center.R
import com.talbelia.center.core.permissions.PermissionItem
import com.talbelia.center.core.permissions.PermissionType
import com.talbelia.center.network.seguranca.ScreenProtectionStatusManager

class PermissionsDialogFragment : DialogFragment() {

    /**
     * Invoked from onDismiss after any kind of closing, including after either button; null means
     * nothing is reported.
     */
    private var onDismissAction: (() -> Unit)? = null
    private var onPrimaryAction: ((PermissionItem) -> Unit)? = null
    private var onNotNow: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog_Alert)
        // A back press or outside tap closes the dialog through onDismiss only, so onNotNow is not
        // called in that case.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.dialog_permissions, container, false)
        val itemsContainer = v.findViewById<LinearLayout>(R.id.itemsContainer)
        val btnOpenSettings = v.findViewById<Button>(R.id.btnOpenSettings)
        val btnNotNow = v.findViewById<TextView>(R.id.btnNotNow)

        val items = readItems()
        renderItems(itemsContainer, items)

        btnOpenSettings.setOnClickListener {
            // The arguments are decoded again on each click. If no entry decodes, the click does
            // nothing and the dialog stays open.
            val first = readItems().firstOrNull() ?: return@setOnClickListener
            // With no callback set, the fragment opens settings itself. On Android 13+ a
            // NOTIFICATIONS item then only closes the dialog.
            if (onPrimaryAction != null) {
                onPrimaryAction?.invoke(first)
            } else {
                when (first.type) {
                    PermissionType.NOTIFICATIONS -> {
                        // Android 13+ usa o pedido de permissão do sistema, sem abrir configurações
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                            startActivity(PermissionsFlow.getNotificationSettingsIntent(requireContext()))
                        }
                    }
                    else -> startActivity(PermissionsFlow.getGeneralSettingsIntent(requireContext()))
                }
            }
            // Other item types close 500 ms later on the main thread, while NOTIFICATIONS closes
            // at once. dismissAllowingStateLoss does not throw if the host's state was already
            // saved by then.
            if (first.type != PermissionType.NOTIFICATIONS) {
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissAllowingStateLoss()
                }, 500)
            } else {
                dismissAllowingStateLoss()
            }
        }

        btnNotNow.setOnClickListener {
            // onNotNow runs before dismiss, so its effects are in place when onDismissAction
            // fires.
            onNotNow?.invoke()
            dismiss()
        }

        return v
    }

    override fun onStart() {
        super.onStart()
        
        // Make dialog background transparent
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        
        // Aplica FLAG_SECURE se proteção de tela estiver ativa
        if (ScreenProtectionStatusManager.isScreenProtectionAtiva()) {
            // The check runs on every start, and the flag is only ever added here, never cleared.
            dialog?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    fun setOnDismissListener(action: () -> Unit) { onDismissAction = action }
    fun setOnPrimaryAction(action: (PermissionItem) -> Unit) { onPrimaryAction = action }
    fun setOnNotNow(action: () -> Unit) { onNotNow = action }

    private fun renderItems(container: LinearLayout, items: List<PermissionItem>) {
        // Clearing first keeps rows from doubling if the container already holds rows.
        container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        val themeColor = resolveThemeColor()
        items.forEach { item ->
            val row = inflater.inflate(R.layout.item_permission_row, container, false)
            val icon = row.findViewById<ImageView>(R.id.icon)
            val text = row.findViewById<TextView>(R.id.text)
            icon.setImageResource(iconRes(item.type))
            // Tint icons with the primary color
            icon.imageTintList = ColorStateList.valueOf(themeColor)
            text.text = item.title
            container.addView(row)
        }
    }

    private fun resolveThemeColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.colorPrimary)
    }

    private fun iconRes(type: PermissionType): Int {
        // The when has no else branch, so a new PermissionType constant will not compile here
        // until it gets an icon.
        return when (type) {
            PermissionType.NOTIFICATIONS -> R.drawable.ic_permission_notifications
            PermissionType.MICROPHONE -> R.drawable.ic_permission_microphone
            PermissionType.CAMERA -> R.drawable.ic_permission_camera
            PermissionType.LOCATION -> R.drawable.ic_permission_location
            PermissionType.OVERLAY -> R.drawable.ic_permission_overlay
        }
    }

    private fun readItems(): List<PermissionItem> {
        val args = requireArguments()
        // A missing list gives an empty dialog, but requireArguments still throws if no Bundle was
        // set, so instances should come from newInstance.
        val encoded = args.getStringArrayList(ARG_ITEMS) ?: arrayListOf()
        return encoded.mapNotNull { e -> decodeItem(e) }
    }

    // Items are stored as "TYPE|title"
    private fun decodeItem(value: String): PermissionItem? {
        // Only entries that split into exactly two parts are kept. "CAMERA|Câmera" becomes
        // (CAMERA, "Câmera"), but a title containing '|', as in "CAMERA|A|B", gives three parts
        // and returns null.
        val parts = value.split("|")
        if (parts.size != 2) return null
        // valueOf throws for an unknown name, and runCatching turns that into null so the entry is
        // skipped.
        val type = runCatching { PermissionType.valueOf(parts[0]) }.getOrNull() ?: return null
        return PermissionItem(type = type, title = parts[1])
    }

    companion object {
        private const val ARG_ITEMS = "arg_items"
        /**
         * PermissionsFlow looks the dialog up by this tag to avoid showing a second one.
         */
        const val PERMISSIONS_DIALOG_TAG = "PermissionsDialog"

        fun newInstance(items: List<PermissionItem>): PermissionsDialogFragment {
            val f = PermissionsDialogFragment()
            // Stores the enum name so decodeItem's valueOf can restore it. List order is kept, and
            // this matters because the primary button uses the first item.
            val encoded = items.map { arrayOf(it.type.name, it.title).joinToString("|") }
            f.arguments = Bundle().apply { putStringArrayList(ARG_ITEMS, ArrayList(encoded)) }
            return f
        }
    }
}
