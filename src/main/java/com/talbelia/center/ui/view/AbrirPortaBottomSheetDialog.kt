package com.talbelia.center.ui.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.talbelia.center.R
import com.talbelia.center.databinding.DialogSheetBottonAbrirPortaBinding
import com.talbelia.center.extension.animationsLeft
import com.talbelia.center.extension.animatorLeftToRightSize
import com.talbelia.center.extension.animatorUpdateView
import com.talbelia.center.extension.corPrincipal
import com.talbelia.center.extension.dp
import com.talbelia.center.extension.fadeIn
import com.talbelia.center.extension.isTrue
import com.talbelia.center.extension.resultFalse
import com.talbelia.center.extension.setColor
import com.talbelia.center.extension.setGone
import com.talbelia.center.extension.setInVisibles
import com.talbelia.center.extension.setVisible
import com.talbelia.center.extension.string
import com.talbelia.center.helper.GarteDor
import com.talbelia.center.model.ConfigPorta
import com.talbelia.center.model.Porta
import com.talbelia.center.ui.fragment.BaseBindingSheetDialogFragment
import com.talbelia.center.viewModel.AcionamentoViewModel
import com.talbelia.center.viewModel.ButtonCornerRadiusView
import org.apache.commons.lang3.StringUtils
import kotlin.math.abs

/**
 * Diálogo modal para acionamento de portas.
 *
 * Responsável por exibir as opções de abertura para uma porta selecionada.
 */
class AbrirPortaBottomSheetDialog :
    BaseBindingSheetDialogFragment<DialogSheetBottonAbrirPortaBinding>(DialogSheetBottonAbrirPortaBinding::inflate, false) {

    private lateinit var porta: Porta
    private lateinit var portas: ArrayList<Porta>
    private var index = 0
    private lateinit var configPorta: ConfigPorta
    private var acionamentoViewModel: AcionamentoViewModel? = null
    private val gestureDetector by lazy {
        GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            // Deslizar a chave para a direita aciona a abertura da porta
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // e1 can be null when the detector never saw the down event of this gesture. In
                // that case no distance can be measured.
                if (e1 == null) return false
                val distanciaX = e2.x - e1.x
                // Only a rightward move counts, since distanciaX must be positive, while the
                // velocity may point either way. Both thresholds are in pixels and pixels per
                // second, not dp.
                if (distanciaX > GESTURE_FLING_MIN_DISTANCE && abs(velocityX) > GESTURE_FLING_MIN_VELOCITY) {
                    binding.abrirPorta()
                    return true
                }
                return false
            }
        })
    }
    private var isAbrindoPorta = false

    companion object {
        private const val ARG_INDEX = "arg_index"
        private const val ARG_CONFIG_PORTA = "arg_config_porta"
        private const val ARG_PORTAS_LIST = "arg_portas_list"

        // TAGs
        private const val TAG = "AbrirPortaDialog"

        // Delays de Animação e UI
        private const val ANIMATION_ITEM_DELAY_MS = 100L // Delay antes de reexibir os componentes na troca de porta
        private const val ANIMATION_PRE_DURATION_MS = 8000L // Duração da animação de carregamento inicial da chave/progresso
        private const val ANIMATION_SUCCESS_BUTTON_DELAY_MS = 300L // Delay para aplicar estilo sucesso ao botão
        private const val ANIMATION_RETURN_CENTER_DURATION_MS = 200L // Duração da animação de retorno ao centro
        private const val ANIMATION_RETURN_SUCCESS_DELAY_MS = 3000L // Delay até retornar de estado de sucesso
        private const val ANIMATION_RIPPLE_DELAY_MS = 1600L // Duração da exibição do ripple

        // Dimensões e Tamanhos
        private const val KEY_IMAGE_ANIM_TARGET_SIZE_DP = 40 // Tamanho alvo (em dp) da imagem da chave na animação
        private const val PROGRESS_ANIM_TARGET_SIZE_DP = 2 // Tamanho alvo (em dp) da barra de progresso na animação de erro
        /**
         * These offsets are raw pixels, unlike the dp sizes above.
         */
        private const val KEY_IMAGE_FINAL_OFFSET = 250 // Ajuste no posicionamento final da chave
        private const val PROGRESS_BAR_FINAL_OFFSET = 100 // Ajuste no posicionamento final do progresso

        // Índices
        private const val FIRST_PORTA_INDEX = 0 // Índice da primeira porta

        // Thresholds e Divisores de Gesto
        private const val GESTURE_FLING_MIN_VELOCITY = 100 // Velocidade mínima para considerar um fling na detecção de gesto
        private const val GESTURE_FLING_MIN_DISTANCE = 100 // Distância mínima para considerar um fling

        private const val TOUCH_DRAG_INIT_THRESHOLD_DIVISOR = 30 // Divisor da largura para iniciar o drag
        private const val TOUCH_DRAG_SWIPE_THRESHOLD_DIVISOR = 5 // Divisor da largura para determinar swipe completo
        private const val TOUCH_DRAG_MAX_TRANSLATION_DIVISOR = 3F // Divisor da largura para limitar a translação máxima do drag
        // --- Fim das Constantes ---

        /**
         * Cria uma nova instância do diálogo para a porta especificada.
         *
         * @param index Índice inicial da porta na lista.
         * @param configPorta Configurações da porta.
         * @param portas Lista de portas disponíveis para navegação.
         * @return Nova instância do AbrirPortaBottomSheetDialog.
         */
        fun newInstance(index: Int, configPorta: ConfigPorta, portas: List<Porta>): AbrirPortaBottomSheetDialog {
            val fragment = AbrirPortaBottomSheetDialog()
            val args = Bundle()
            args.putInt(ARG_INDEX, index)
            args.putParcelable(ARG_CONFIG_PORTA, configPorta)
            // Convert List to ArrayList for Bundle compatibility
            args.putParcelableArrayList(ARG_PORTAS_LIST, ArrayList(portas))
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retrieve arguments immediately and handle null case
        arguments?.let { args ->
            index = args.getInt(ARG_INDEX)
            configPorta = args.getParcelable<ConfigPorta>(ARG_CONFIG_PORTA)!!
            portas = args.getParcelableArrayList<Porta>(ARG_PORTAS_LIST)!!
            // index must lie within portas, or this throws. The arguments survive recreation, so
            // the same index is read again.
            porta = portas[index]
        } ?: run {
            // Should not happen if created via newInstance, but handle defensively
            dismissAllowingStateLoss()
            // Returning here leaves porta uninitialized. onViewCreated checks that and dismisses.
            return
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Covers the early return in onCreate, where porta was never set.
        if (!::porta.isInitialized) { dismiss(); return }

        binding.nomePortaTextView.text = porta.nomeApresentacao

        // The controls stay hidden and have no listeners until the AcionamentoViewModel callback
        // reaches stopLocation.
        binding.setInvisibles()

        acionamentoViewModel = AcionamentoViewModel(requireContext()) {
            // The location callback can arrive after the fragment is removed.
            if (isAdded) { // Check if Fragment is added before proceeding
                binding.stopLocation()
            } else {
                Log.w(TAG, "onViewCreated callback: View is null or Fragment not added. Skipping stopLocation.")
            }
        }
    }

    override fun onDestroyView() {
        // The camera is cleared before super.onDestroyView(), ahead of the base class's view
        // teardown.
        binding.cameraAbrirPortaView.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Location updates are stopped with the fragment, not with its view.
        acionamentoViewModel?.stopLocation()
    }

    /**
     * Finaliza a animação de carregamento e prepara a UI para interação.
     */
    private fun DialogSheetBottonAbrirPortaBinding.stopLocation() {
        if (!isAdded) { // Double check, as this might be called from callbacks
            Log.w(TAG, "stopLocation: Fragment not added. Aborting.")
            return
        }
        // Listeners are attached only after the components are shown, so nothing can be tapped or
        // dragged before this callback.
        prProgressView.stop()

        setInvisibles(false)
        setupButtons()
        setupCameras()
        setupComponents()
    }

    /**
     * Controla a visibilidade dos componentes principais.
     */
    private fun DialogSheetBottonAbrirPortaBinding.setInvisibles(isVisible: Boolean = true) {
        // Both calls list the same nine views. Keep the two arrays identical when adding or
        // removing a view.
        setInVisibles(
            *arrayOf<View>(
                cadeadoImageView, cameraAbrirPortaView, progressAbertoImageView,
                progressView, proximoImageView, anteriorImageView,
                progressFechadoImageView, chaveImageView, buttonView
            ), isInvisible = isVisible
        )
        if (isVisible.resultFalse()) {
            fadeIn(
                arrayOf<View>(
                    cadeadoImageView, cameraAbrirPortaView, progressAbertoImageView,
                    progressView, proximoImageView, anteriorImageView,
                    progressFechadoImageView, chaveImageView, buttonView
                )
            )
        }
    }

    /** Configura os listeners dos botões e elementos interativos. */
    @SuppressLint("ClickableViewAccessibility")
    private fun DialogSheetBottonAbrirPortaBinding.setupButtons() {
        closeImageView.setOnClickListener { closeDialog() }
        // Neither click checks bounds. trocarPorta indexes portas directly, so these rely on
        // validarChevrons hiding the chevron at either end.
        proximoImageView.setOnClickListener { trocarPorta(index + 1) }
        anteriorImageView.setOnClickListener { trocarPorta(index - 1) }
        buttonView.setOnClickListener { abrirPorta() }
        // Returning true for every event, ACTION_DOWN included, keeps the whole gesture flowing to
        // the detector. onFling needs that down event for e1.
        chaveImageView.setOnTouchListener { _, ev ->
            gestureDetector.onTouchEvent(ev)
            true
        }
        touchConstraint()
    }

    /** Configura o listener de toque para simular o gesto de arrastar. */
    @SuppressLint("ClickableViewAccessibility")
    private fun DialogSheetBottonAbrirPortaBinding.touchConstraint() {
        constraintLayout.setOnTouchListener(object : View.OnTouchListener {
            var dX = 0f
            var dY = 0f
            var isDragging = false

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // Returning false leaves the touch unconsumed, so no drag is tracked while an
                // opening is in progress.
                if (!isAbrindoPorta.resultFalse()) return false // Não permitir drag se a porta está sendo aberta

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        dX = event.rawX
                        dY = event.rawY
                        isDragging = false
                        // A new touch animates back any translation still left from an earlier
                        // gesture before measuring from the new raw position.
                        returnCenter() // Reset position on new touch
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (!isAbrindoPorta.resultFalse()) return false // Checar novamente, pode mudar durante o move
                        var eventDX = event.rawX - dX
                        val eventDy = event.rawY - dY

                        // The drag starts only once horizontal motion dominates vertical motion
                        // and passes width/30, using integer division. For a 1080 px wide layout
                        // that is more than 36 px, so small taps and vertical scrolls do not move
                        // the page.
                        if (!isDragging && abs(eventDX) > abs(eventDy) && abs(eventDX) > view.width / TOUCH_DRAG_INIT_THRESHOLD_DIVISOR) {
                            isDragging = true
                        }

                        if (isDragging) {
                            // Translation is clamped to ±width/3. For 1080 px, that is ±360 px.
                            eventDX = eventDX.coerceIn(-view.width / TOUCH_DRAG_MAX_TRANSLATION_DIVISOR, view.width / TOUCH_DRAG_MAX_TRANSLATION_DIVISOR)
                            constraintLayout.translationX = eventDX
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        if (!isAbrindoPorta.resultFalse()) return false // Checar novamente
                        if (isDragging) {
                            val rawXDiff = event.rawX - dX
                            // A release beyond width/5 (216 px for 1080) changes the door.
                            // Dragging right goes to the previous one and dragging left to the
                            // next. The first and last indices are never passed.
                            val swipeThreshold = view.width / TOUCH_DRAG_SWIPE_THRESHOLD_DIVISOR
                            when {
                                rawXDiff > swipeThreshold -> if (index != FIRST_PORTA_INDEX) trocarPorta(index - 1)
                                rawXDiff < -swipeThreshold -> if (index != portas.lastIndex) trocarPorta(index + 1)
                            }
                        }
                        returnCenter()
                        isDragging = false
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        returnCenter()
                        isDragging = false
                    }
                }
                return true
            }
        })
    }

    /** Retorna o layout principal para a posição central com animação. */
    private fun DialogSheetBottonAbrirPortaBinding.returnCenter() {
        constraintLayout.animate().translationX(0f).setDuration(ANIMATION_RETURN_CENTER_DURATION_MS).start()
    }

    /** Configura os componentes visuais da UI. */
    private fun DialogSheetBottonAbrirPortaBinding.setupComponents() {
        nomePortaTextView.text = porta.nomeApresentacao
        validarChevrons()
    }

    /** Define a visibilidade dos chevrons de navegação (anterior/próximo). */
    private fun DialogSheetBottonAbrirPortaBinding.validarChevrons() {
        anteriorImageView.setVisible(index != FIRST_PORTA_INDEX)
        proximoImageView.setVisible(index != portas.lastIndex)
    }

    /**
     * Navega para a porta no índice especificado.
     */
    private fun DialogSheetBottonAbrirPortaBinding.trocarPorta(novoIndex: Int) {
        // Moving to a higher index counts as "left", and animationsLeft receives the negation.
        val isLeft = novoIndex > index
        index = novoIndex
        // porta must be updated before setupComponents and setupCameras, which both read it.
        porta = portas[index]
        setupAnimationItem(isLeft)
        setupComponents()
        setupCameras()
    }

    /**
     * Configura e exibe a câmera de segurança, se disponível.
     */
    private fun DialogSheetBottonAbrirPortaBinding.setupCameras() {
        val currentActivity = activity
        if (!isAdded || currentActivity == null) {
            Log.w(TAG, "setupCameras: Fragment not added or activity is null. Skipping camera setup.")
            cameraAbrirPortaView.clear()
            setVisibleImageViews(false)
            progressView.visibility = View.INVISIBLE
            return
        }

        // The previous door's camera is cleared first, so switching to a door without a camera
        // never leaves the old stream on screen.
        cameraAbrirPortaView.clear()

        val currentPorta = porta
        val isTemCamera = currentPorta.camera.isTrue()

        setVisibleImageViews(isTemCamera)
        progressView.visibility = View.INVISIBLE

        if (isTemCamera) {
            currentPorta.camera?.let { camera ->
                if (currentActivity is AppCompatActivity) {
                    cameraAbrirPortaView.execute(camera, progressView, currentActivity)
                } else {
                    Log.e(TAG, "setupCameras: Activity is not an AppCompatActivity. Cannot execute camera.")
                    setVisibleImageViews(false) // Fallback
                }
            }
        }
    }

    /** Alterna a visibilidade das imagens do cadeado e da visualização de câmera. */
    private fun DialogSheetBottonAbrirPortaBinding.setVisibleImageViews(isVisible: Boolean = true) {
        setInVisibles(*arrayOf<View>(cadeadoImageView), isInvisible = isVisible)
        cameraAbrirPortaView.setVisible(isVisible)
    }

    /** Configura a animação de transição entre portas. */
    private fun DialogSheetBottonAbrirPortaBinding.setupAnimationItem(isLeft: Boolean) {
        inVisibleComponents() // Esconder componentes antes da animação

        // The delay can outlive the fragment, hence the isAdded check before touching views.
        GarteDor.postDelay(ANIMATION_ITEM_DELAY_MS) {
            if (isAdded) { // Check is added
                inVisibleComponents(false) // Mostrar componentes após delay
                requireContext().animationsLeft(
                    arrayOf<View>(constraintLayout),
                    isLeft = !isLeft
                )
            }
        }
    }

    /** Controla a visibilidade geral do layout de conteúdo durante transições. */
    private fun DialogSheetBottonAbrirPortaBinding.inVisibleComponents(isTrueValue: Boolean = true) {
        setInVisibles(
            *arrayOf<View>(constraintLayout),
            isInvisible = isTrueValue
        )
    }

    /** Inicia o processo de abertura da porta atualmente selecionada. */
    fun DialogSheetBottonAbrirPortaBinding.abrirPorta() {
        if (!isAdded) {
            Log.w(TAG, "abrirPorta: Fragment not added. Aborting.")
            return
        }
        isAbrindoPorta = true // Indica que a abertura começou
        // The two animators are returned so that the success or error path can cancel them before
        // starting its own size animation on the same views. Otherwise two animators would drive
        // one width.
        val animationPair = preAnimation()

        acionamentoViewModel?.onStatusPorta = { statusPorta ->
            if (isAdded && view != null) setarValorTextoStatusPorta(statusPorta)
        }

        acionamentoViewModel?.execute(configPorta, porta) { isSucesso, message ->
            if (isAdded && view != null) {
                if (!isSucesso.resultFalse()) {
                    successAnimation(animationPair)
                } else {
                    errorAnimation(animationPair, message)
                }
            }
        }
    }

    /** Atualiza o TextView com o status da porta (Aberta/Fechada). */
    private fun DialogSheetBottonAbrirPortaBinding.setarValorTextoStatusPorta(statusPorta: String) {
        // Only the exact values "ABERTA" and "FECHADA" change the label. Any other non-blank value
        // leaves the previous text and color in place.
        if (!StringUtils.isBlank(statusPorta)) context?.let { ctx ->
            when {
                "ABERTA" == statusPorta -> {
                    statusPortaTextView.visibility = View.VISIBLE
                    statusPortaTextView.text = ctx.string(R.string.aberta)
                    statusPortaTextView.setTextColor(ContextCompat.getColor(ctx, R.color.md_red_500))
                }
                "FECHADA" == statusPorta -> {
                    statusPortaTextView.visibility = View.VISIBLE
                    statusPortaTextView.text = ctx.string(R.string.fechada)
                    statusPortaTextView.setTextColor(ContextCompat.getColor(ctx, R.color.md_green_500))
                }
            }
        }
    }

    /**
     * Prepara as animações iniciais para a abertura da porta.
     */
    private fun DialogSheetBottonAbrirPortaBinding.preAnimation(): Pair<ValueAnimator, ValueAnimator> {
        // Targets are in raw pixels and stop short of the full track. With
        // progressFechadoImageView 300 px wide, the key goes to 350 px and the progress bar to 200
        // px over 8 s. On success, 600 and 300 px complete the travel.
        val animationChave =
            chaveImageView.animatorLeftToRightSize((progressFechadoImageView.width * 2) - KEY_IMAGE_FINAL_OFFSET, ANIMATION_PRE_DURATION_MS)
        val animationProgress =
            progressAbertoImageView.animatorLeftToRightSize((progressFechadoImageView.width) - PROGRESS_BAR_FINAL_OFFSET, ANIMATION_PRE_DURATION_MS)
        buttonView.text = getString(R.string.abrindo)
        proximoImageView.setGone()
        anteriorImageView.setGone()
        buttonView.desativar()
        chaveImageView.isEnabled = false
        return animationChave to animationProgress
    }

    /**
     * Gerencia o estado da UI quando a abertura da porta falha.
     */
    private fun DialogSheetBottonAbrirPortaBinding.errorAnimation(animationPair: Pair<ValueAnimator, ValueAnimator>, message: String) {
        // The slow pre-animations are cancelled before shrinking the key to 40 dp and the bar to 2
        // dp, so the two do not compete.
        animationPair.first.cancel()
        animationPair.second.cancel()
        chaveImageView.animatorLeftToRightSize(KEY_IMAGE_ANIM_TARGET_SIZE_DP.dp)
        progressAbertoImageView.animatorLeftToRightSize(PROGRESS_ANIM_TARGET_SIZE_DP.dp)
        retornar()
        activity?.let { AlertaDialog(it, message) } ?: Log.e(TAG, "errorAnimation: Activity is null, cannot show AlertaDialog.")
    }

    /**
     * Gerencia o estado da UI quando a abertura da porta é bem-sucedida.
     */
    private fun DialogSheetBottonAbrirPortaBinding.successAnimation(animationPair: Pair<ValueAnimator, ValueAnimator>) {
        val hasCamera = porta.camera.isTrue()

        // The ripple is stopped first so that it restarts from the beginning rather than
        // continuing an earlier run.
        if (hasCamera.resultFalse()) {
            animacaoRipple.stopRippleAnimation()
            animacaoRipple.startRippleAnimation()
        }

        cadeadoImageView.animatorUpdateView(R.drawable.img_cadeado_porta_aberta) {
            GarteDor.postDelay(ANIMATION_RIPPLE_DELAY_MS) {
                if (isAdded && hasCamera.resultFalse()) { // Checar isAdded para o ripple
                    animacaoRipple.stopRippleAnimation()
                }
            }
        }

        // Timeline after a successful result at t: the button turns green at about t+600 ms,
        // because setupSuccessButton waits another 300 ms, and the revert starts at t+3300 ms.
        // isAbrindoPorta stays true, blocking the page drag, until retornar runs after the
        // closed-lock animation.
        GarteDor.postDelay(ANIMATION_SUCCESS_BUTTON_DELAY_MS) {
            if (isAdded) {
                animationPair.first.cancel()
                animationPair.second.cancel()
                chaveImageView.animatorLeftToRightSize(progressFechadoImageView.width * 2)
                progressAbertoImageView.animatorLeftToRightSize(progressFechadoImageView.width)
                buttonView.setupSuccessButton()
                retornarSuccess()
            }
        }
    }

    /**
     * Aplica estilo de sucesso ao botão de ação principal.
     */
    private fun ButtonCornerRadiusView.setupSuccessButton() {
        GarteDor.postDelay(ANIMATION_SUCCESS_BUTTON_DELAY_MS) {
            if (!this@AbrirPortaBottomSheetDialog.isAdded) return@postDelay // Checar se fragment ainda está adicionado
            // `this` aqui é o ButtonCornerRadiusView
            this.setDrawable(R.drawable.selector_icon_button_login)
            this.setColor(R.color.green_confirm)
            this.ativar()
            this.text = this@AbrirPortaBottomSheetDialog.getString(R.string.aberta) // Referenciar o fragment
            // Disabled after ativar(), so the green "aberta" state cannot trigger another opening
            // until setupRetornoButton runs.
            this.isEnabled = false // `this` é o ButtonCornerRadiusView
        }
    }

    /**
     * Agenda o retorno da UI ao estado inicial após um sucesso.
     */
    private fun DialogSheetBottonAbrirPortaBinding.retornarSuccess() {
        GarteDor.postDelay(ANIMATION_RETURN_SUCCESS_DELAY_MS) {
            if (!isAdded) return@postDelay // Checar se fragment ainda está adicionado
            cadeadoImageView.animatorUpdateView(R.drawable.img_cadeado_porta_fechada) {
                if (isAdded) retornar()
            }
            chaveImageView.animatorLeftToRightSize(KEY_IMAGE_ANIM_TARGET_SIZE_DP.dp)
            progressAbertoImageView.animatorLeftToRightSize(PROGRESS_ANIM_TARGET_SIZE_DP.dp)
        }
    }

    /**
     * Restaura a UI ao estado padrão após a conclusão da tentativa de abertura.
     */
    private fun DialogSheetBottonAbrirPortaBinding.retornar() {
        buttonView.setupRetornoButton()
        chaveImageView.isEnabled = true
        proximoImageView.setVisible()
        // The chevrons are first made visible and then validarChevrons hides the one at the
        // current end. Reversing the two calls would show a chevron that leads out of range.
        anteriorImageView.setVisible()
        validarChevrons()
        // Cleared last, so dragging resumes only after the button and chevrons are restored.
        isAbrindoPorta = false // Abertura finalizada
    }

    /**
     * Redefine o estado do botão de ação para o texto e aparência padrão.
     */
    private fun ButtonCornerRadiusView.setupRetornoButton() {
        // `this` aqui é o ButtonCornerRadiusView
        this.clearDrawable()
        // This tint replaces the green set in setupSuccessButton.
        this.backgroundTintList = ColorStateList.valueOf(requireContext().corPrincipal())
        this.text = getString(R.string.abrir)
        this.ativar()
    }
}
