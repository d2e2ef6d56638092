/*
 * Caches a camera grid cell's views, found by id once at construction: image, name and card for a
 * camera, a separate card and text for the no-camera state, and a settable chaveCache that starts
 * null.
 */
package com.talbelia.center.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talbelia.center.R

class CameraGridViewHolders (itemView: View) : RecyclerView.ViewHolder (itemView) {
    var chaveCache: String? = null
    val icone: ImageView = itemView.findViewById (R.id.row_camera_imagem)
    val titulo: TextView = itemView.findViewById (R.id.row_camera_nome)
    val cardView: LinearLayout = itemView.findViewById (R.id.row_camera_card_view)
    val semCameraCardView: LinearLayout = itemView.findViewById (R.id.row_sem_camera_card_view)
    val semCameraTexto: TextView = itemView.findViewById (R.id.row_sem_camera_nome)
}
