/*
 * Shows the selected account's doors as a grid of tappable tiles on Android Auto, one page per
 * pushed screen. onGetTemplate rebuilds the template on every call, choosing in order a sign-in
 * template, a message pane, a loading grid or the door grid. The screen observes its own
 * lifecycle, which ties a shared-preferences listener to onStart and onStop. Both that listener
 * and onStart hand loading to CarRequests, which is given this screen.
 */
package com.talbelia.center.car.screen

import android.content.SharedPreferences

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.talbelia.center.helper.SharedPreferencesHelper
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Conta
import com.talbelia.center.model.Porta

class ScondCarScreen(
    carContext: CarContext,
    var page: Int = 0,
    var portas: List<Porta> = listOf()
) :
    Screen(carContext), DefaultLifecycleObserver {

    var latitude: Double = 0.0
    var longitude: Double = 0.0

    private lateinit var paneTemplate: PaneTemplate

    private lateinit var gridItemListBuilder: ItemList.Builder

    private lateinit var gridTemplate: GridTemplate.Builder

    var isFinishedLoading: Boolean = false

    var isVehicleMoving: Boolean = false
    var isNext: Boolean = false
    /**
     * Doors per page. actionIcon also uses it as the threshold for deciding that the list spans
     * pages.
     */
    val maxSize = 6

    var porta: Porta? = null

    var configPorta: ConfigPorta? = null

    /**
     * While false, the tile matching porta is drawn as loading and has no click handler.
     */
    var isFinishedLoadingPorta = true
    /**
     * The account whose doors were last requested, so later starts compare the current
     * account against that one.
     */
    private var contaAtual = Conta.contaSelecionada

    val helper by lazy { CarHelper(this) }

    // Recarrega as portas quando as preferências compartilhadas mudam
    private val accountChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            if (Conta.contaSelecionada != null && helper.isGPSEnable() && helper.isPermissionLocation()) {
                // Runs for any preference key, not only an account change. Resetting the flag
                // shows the loading grid until the new doors arrive.
                isFinishedLoading = false
                contaAtual = Conta.contaSelecionada
                CarRequests(this).updateGpsAndSetupPortas()
            } else {
                // Without an account or location, the redraw lets onGetTemplate show sign-in or
                // the matching pane message.
                safeInvalidate()
            }
        }

    init {
        lifecycle.addObserver(this)
    }

    fun safeInvalidate() {
        CarHostSafety.invalidate { this.invalidate() }
    }

    override fun onStart(owner: LifecycleOwner) {
        // The listener is held only between onStart and onStop, so preference changes while the
        // screen is stopped are ignored.
        SharedPreferencesHelper.getSharedPreferences()
            .registerOnSharedPreferenceChangeListener(accountChangeListener)

        if (helper.isGPSEnable() && helper.isPermissionLocation()) {
            // When the account schema is unchanged, the doors already loaded stay on screen with
            // no loading grid. A switched account or an empty list starts in the loading state
            // while the update runs.
            isFinishedLoading = contaAtual?.schema == Conta.contaSelecionada?.schema &&
                    this.portas.isNotEmpty()
            contaAtual = Conta.contaSelecionada

            CarRequests(this).updateGpsAndSetupPortas()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        SharedPreferencesHelper.getSharedPreferences()
            .unregisterOnSharedPreferenceChangeListener(accountChangeListener)
    }

    override fun onGetTemplate(): Template {
        if (Conta.contaSelecionada == null) {
            return signInTemplate()
        }

        // When isPane returns true it has also built paneTemplate, so the lateinit field is set
        // before it is returned here.
        if (isPane()) {
            return paneTemplate
        }

        // Fresh builders on every call keep tiles from piling up across invalidations.
        setupComponents()
        setupGridTemplate()
        return gridTemplate.build()
    }

    private fun signInTemplate() = helper.signInTemplate(carContext)

    private fun isPane(): Boolean = helper.isPane(isFinishedLoading, portas).let {
        if (it.first) {
            setupPane(it.second)
        }
        it.first
    }

    private fun setupPane(str: String) {
        paneTemplate =
            PaneTemplate
                .Builder(
                    Pane
                        .Builder()
                        .addRow(
                            Row
                                .Builder()
                                .setTitle(str)
                                .build()
                        ).build()
                )
                .setHeaderAction(Action.APP_ICON)
                .build()
    }

    private fun setupComponents() {
        gridItemListBuilder = ItemList.Builder()
        gridTemplate = GridTemplate.Builder()
    }

    private fun setupGridTemplate() {
        // While loading, only the title goes with the loading flag; no header action or list is
        // set.
        if (!isFinishedLoading) {
            gridTemplate
                .setLoading(true)
                .setTitle(helper.title(Conta.contaSelecionada))
            return
        }

        gridTemplate
            .setHeaderAction(helper.actionIcon(portas, isNext))
            .setTitle(helper.title(Conta.contaSelecionada))

        addGridItem()
        nextGridTemplate()
    }

    private fun addGridItem() {
        // page is a start index, not a page number. With page 6 and 10 doors, indices 6 to 9 are
        // added.
        for (i in page..<minOf(page + maxSize, portas.size)) {
            if (!isFinishedLoadingPorta && portas[i] == porta) {
                gridItemListBuilder.addItem(
                    GridItem
                        .Builder()
                        .setTitle(helper.nomePorta(portas[i]))
                        .setLoading(true)
                        .build()
                )
                continue
            }

            gridItemListBuilder.addItem(
                GridItem
                    .Builder()
                    .setImage(CarIcon.Builder(helper.icon(portas[i])).build(), GridItem.IMAGE_TYPE_ICON)
                    .setTitle(helper.nomePorta(portas[i]))
                    .setOnClickListener {
                        // porta is set before acionar so the pressed door is recorded on the
                        // screen, where addGridItem matches it to draw its loading tile.
                        porta = portas[i]
                        CarRequests(this).acionar()
                    }
                    .build()
            )
        }
        gridTemplate.setSingleList(gridItemListBuilder.build())
    }

    private fun nextGridTemplate() {
        // The next-page button appears only when isNext is set.
        if (!isNext) return
        gridTemplate.setActionStrip(
            ActionStrip
                .Builder()
                .addAction(
                    Action.Builder()
                        .setIcon(CarIcon.Builder(helper.iconNext()).build())
                        .setOnClickListener {
                            // The pushed screen reuses the same list and starts maxSize further
                            // on, for example moving from 0 to 6 and then to 12.
                            screenManager.push(ScondCarScreen(carContext, page + maxSize, portas))
                        }
                        .build()
                ).build()
        )
    }
}
