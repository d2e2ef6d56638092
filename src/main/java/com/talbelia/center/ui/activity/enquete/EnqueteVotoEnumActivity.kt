/*
 * One step of step-by-step poll creation: lists every EnqueteVotoEnum value and stores the tapped
 * one as the poll's quemPodeVotar. The advance button starts disabled and is enabled by the first
 * pick. The overridden properties give EnquetePorEtapa the advance button, EnqueteDatasActivity as
 * the next screen, and the title to animate.
 */
package com.talbelia.center.ui.activity.enquete

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talbelia.center.R
import com.talbelia.center.databinding.ActivityEnumVotoEnqueteBinding
import com.talbelia.center.enums.EnqueteVotoEnum
import com.talbelia.center.ui.adapter.EnqueteVotoEnumListAdapter

class EnqueteVotoEnumActivity :
    EnquetePorEtapa<ActivityEnumVotoEnqueteBinding>(ActivityEnumVotoEnqueteBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        desativarButton()
        setAdapter()
    }

    private fun setAdapter() {
        // Rows come from this list, so a tapped position indexes the same enum value.
        val votos = EnqueteVotoEnum.values().toList()

        with(binding.recyclerView) {
            layoutAnimation = AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_slide_from_right,
            )
            layoutManager = LinearLayoutManager(context)
            adapter =
                EnqueteVotoEnumListAdapter(votos, posicao = { position ->
                    enquete.quemPodeVotar = votos.get(position)
                    ativarButton()
                })
        }
    }

    override val button: FloatingActionButton get() = binding.includeAvancar.avancarButton


    override val proximaClasse: Class<*>
        get() = EnqueteDatasActivity::class.java

    override val animationTextViews: Array<TextView> get() = arrayOf(binding.tituloTextView)
}
