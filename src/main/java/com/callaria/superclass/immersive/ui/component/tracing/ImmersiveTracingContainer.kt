/*
 * Runs a handwriting tracing exercise inside a book-styled shell. openSession stores the config,
 * view model and lifecycle owner, registers an exit guard, lays out the pages once the shell is
 * measured, and then loads stroke data for every character in parallel to build a TracingSession.
 * Strokes from the canvas go through handleStroke into the session, and its results drive the
 * tips, the character cards and the button states in updateProgress. A CountDownTimer feeds idle
 * ticks for hints and ends the session when it runs out. finalizeSession settles only once, may
 * render and upload an artwork image, and reports to the view model. release() must be called on
 * teardown, and its released flag guards later posted callbacks and coroutine results.
 */
package com.callaria.superclass.immersive.ui.component.tracing

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valdenix.hanzi.tracing.Point
import com.valdenix.hanzi.tracing.session.TracingSession
import com.callaria.superclass.base.session.SignInUser
import com.callaria.superclass.immersive.tracing.TracingArtwork
import com.callaria.superclass.immersive.tracing.TracingConfig
import com.callaria.superclass.immersive.tracing.TracingLogger
import com.callaria.superclass.immersive.viewmodel.ImmersiveInteractiveViewModel
import com.callaria.superclass.live.R
import com.callaria.superclass.live.databinding.ItemTracingCharCardBinding
import com.callaria.superclass.live.databinding.ViewImmersiveTracingBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 沉浸式课 — 描红组件（书本样式外壳 + 原生描红画板）。
 */
@SuppressLint("ViewConstructor")
class ImmersiveTracingContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by openSession and never cleared by release, so posted callbacks that reach for config
     * still find it; lifecycleOwner and viewModel are the references that get nulled.
     */
    private var config: TracingConfig? = null
    private var viewModel: ImmersiveInteractiveViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Stays null until every character's stroke data has loaded, which is not immediate. Every
     * handler returns early while it is null, and finalizeSession reports a zeroed result in that
     * case.
     */
    private var session: TracingSession? = null
    /**
     * Same order as cfg.chars and the character cards. TracingArtwork.render receives it together
     * with the finished inks.
     */
    private var slots: List<TracingSession.CharSlot> = emptyList()

    /** 有字形加载失败时置位 */
    private var loadFailed = false
    /** 是否已发过结算（保证只发一次） */
    private var settled = false
    /** 弹窗确认后要执行的动作 */
    private var pendingAction: (() -> Unit)? = null

    /**
     * The coroutine that loads glyphs and builds the session. It is tied to the owner's
     * lifecycleScope and cancelled by release().
     */
    private var sessionJob: Job? = null
    /**
     * The coroutine that renders and uploads the artwork after a complete session. release()
     * cancels it and then flushes pendingReport, so the result is still reported, just without
     * artwork.
     */
    private var submitJob: Job? = null
    /** 作品图上传期间待发的结算（不带作品图） */
    private var pendingReport: (() -> Unit)? = null
    /**
     * Runs in both modes. With no countdown it is a hidden six-hour timer that only feeds
     * onIdleTick and ends the session as a timeout.
     */
    private var timer: CountDownTimer? = null
    /**
     * Index i belongs to slot i of session.progress(). updateProgress skips indexes that have no
     * card.
     */
    private var cardBindings: ArrayList<ItemTracingCharCardBinding> = ArrayList()
    /**
     * One-way flag: it is set in release() and never cleared. Posted runnables and coroutines
     * check it before touching views or reporting.
     */
    private var released = false

    /** 连续写错次数，达阈值时提示下一笔 */
    private var wrongCount = 0

    /** 空闲计数，达阈值时提示下一笔 */
    private var idleCount = 0
    /**
     * Keeps the idle hint to once per quiet period. resetIdle clears it, and an idle-driven
     * highlight leaves it set.
     */
    private var idleTipShown = false

    /** 本会话是否落过笔 */
    private var strokeAttempted = false

    /** 设计稿尺寸（576 高）到实际像素的缩放比 */
    private var scale = 1.0f

    /**
     * Kotlin runs initializers in the order they are declared, so this block runs before binding
     * is inflated and must not touch it.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Inflated with attachToRoot = true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = ViewImmersiveTracingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Plain density conversion, used only for the timer's margin; everything else goes through
     * scaledDp.
     */
    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    /**
     * Takes a size from the 576-high design and truncates it to pixels, e.g. 14 at scale 0.96875
     * gives 13.56, which becomes 13.
     */
    private fun scaledDp(base: Float) = (base * scale).toInt()

    /**
     * The size is set in raw pixels as design value times scale, e.g. 24 at scale 0.96875 is 23.25
     * px, so it does not follow the user's font-size setting.
     */
    private fun setTextScaledSp(textView: TextView, sizeDpAt576: Float) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeDpAt576 * scale)
    }

    // ==================== 会话入口 ====================

    /** 打开会话。 */
    fun openSession(
        cfg: TracingConfig,
        vm: ImmersiveInteractiveViewModel,
        owner: LifecycleOwner
    ) {
        // All three are kept so that callbacks arriving later can reach them. release() later
        // nulls the view model and owner.
        config = cfg
        viewModel = vm
        lifecycleOwner = owner

        TracingLogger.log(
            "打开",
            cfg.title,
            "字数=${cfg.chars.size} 提交方式=${cfg.submitMode} 提示方式=${cfg.hintMode} " +
                "连错阈值=${cfg.wrongThreshold} 空闲阈值=${cfg.idleThreshold} " +
                "判笔顺=${cfg.checkStrokeOrder} 允许重写=${cfg.allowRewrite} " +
                "系统反馈=${cfg.systemFeedback} 加学币=${cfg.coinReward} 倒计时秒数=${cfg.countdownSeconds}"
        )

        // 老师关闭时由 ViewModel 回调：未释放则按超时结算并返回 true
        vm.setExitGuard {
            // The guard returns true while the container is live, even if the session has already
            // settled; in that case finalizeSession finds settled set and does nothing.
            when {
                released -> false
                else -> {
                    TracingLogger.log("开始结算", config?.title, "触发方式=老师关闭")
                    finalizeSession(explicitSubmit = false, timeout = true)
                    true
                }
            }
        }

        // Styles the canvas from the config before layout. applyDesignSizes later applies a second
        // style once scale is known.
        applyDslToCanvas(cfg)
        bindListeners()

        // The first post waits until tracingScroll has a height, so layoutPages can compute scale
        // and page widths. The nested post lets those new layout params apply before startSession
        // reads tracingLeftPage.width to size the cards.
        binding.tracingScroll.post {
            layoutPages()
            binding.tracingScroll.post { startSession() }
        }
    }

    /** 释放计时器、协程与画板资源 */
    fun release() {
        // Copied before the fields are cleared below so that the log line still has the title.
        val cfg = config
        TracingLogger.log("关闭", cfg?.title, "已结算=$settled")

        // Set first so that any callback running during the teardown below already sees the
        // container as released.
        released = true
        // Removes the guard so that a teacher close after teardown cannot call back into this
        // view.
        viewModel?.setExitGuard(null)
        timer?.cancel()
        timer = null
        sessionJob?.cancel()
        sessionJob = null
        submitJob?.cancel()
        submitJob = null
        // If the artwork upload was still running, this sends the result without an artwork URL;
        // without it a cancelled upload would report nothing. It must come after submitJob is
        // cancelled so the result is not sent twice.
        pendingReport?.invoke()
        pendingReport = null
        // The hand bitmap is recycled after the canvas is released and then set to null, so the
        // canvas no longer holds a recycled bitmap.
        binding.tracingCanvas.release()
        binding.tracingCanvas.handBitmap?.recycle()
        binding.tracingCanvas.handBitmap = null
        session = null
        slots = emptyList()
        cardBindings.clear()
        viewModel = null
        lifecycleOwner = null
    }

    /**
     * Applies the config's look (outline visibility, style) and loads the guide-hand bitmap that
     * highlightNextStroke shows when withHand is true.
     */
    private fun applyDslToCanvas(cfg: TracingConfig) {
        binding.tracingCanvas.updateStyle(
            DslCanvasStyle(cfg)
        )
        binding.tracingCanvas.setShowOutline(cfg.showOutline)
        binding.tracingCanvas.handBitmap = BitmapFactory.decodeResource(
            resources, R.drawable.tracing_ic_guide_hand
        )
    }

    /**
     * Connects canvas and button events to the session flow. It is called once per openSession.
     */
    private fun bindListeners() {
        binding.tracingCanvas.onStrokeCollected = { points -> handleStroke(points) }
        // Any change in drawing state counts as activity: it restarts idle counting and refreshes
        // button enablement, which depends on isDrawing.
        binding.tracingCanvas.onDrawingStateChanged = { _ ->
            resetIdle()
            updateProgress()
        }
        // Animations (e.g. a stroke highlight) disable the hint button, so progress is refreshed
        // when they end.
        binding.tracingCanvas.onAnimationEnd = {
            if (!released) updateProgress()
        }
        binding.tracingBtnHint.setOnClickListener { highlightNextStroke() }
        binding.tracingBtnRewrite.setOnClickListener {
            // A second check that repeats the enabled state set in updateProgress.
            if (!binding.tracingBtnRewrite.isEnabled) return@setOnClickListener
            resetIdle()
            // The rewrite only runs after the student confirms in the dialog; the action waits in
            // pendingAction until then.
            showRewriteDialog(R.string.tracing_rewrite_confirm, R.string.tracing_btn_confirm_rewrite) {
                rewriteCurrentChar()
            }
        }
        binding.tracingBtnSubmit.setOnClickListener {
            resetIdle()
            // Submit is enabled only when every character is complete and the session is unsettled
            // (see updateProgress).
            if (binding.tracingBtnSubmit.isEnabled) {
                TracingLogger.log("开始结算", config?.title, "触发方式=学生点提交")
                finalizeSession(explicitSubmit = true, timeout = false)
            }
        }
        binding.tracingBtnCancel.setOnClickListener {
            // Cancel drops the queued action, so a later confirm does nothing.
            pendingAction = null
            binding.tracingDialogMask.visibility = View.GONE
        }
        binding.tracingBtnConfirmRewrite.setOnClickListener {
            // pendingAction is cleared before the action is invoked, so a double tap cannot run it
            // twice.
            val action = pendingAction
            pendingAction = null
            binding.tracingDialogMask.visibility = View.GONE
            action?.invoke()
        }
    }

    // ==================== 会话流程 ====================

    /** 排版完成后建字卡、启动计时并加载字形 */
    private fun startSession() {
        // Returns quietly if release() has already cleared the owner.
        val cfg = config ?: return
        val owner = lifecycleOwner ?: return
        val chars = cfg.chars.map { it.character() }
        val pinyins = cfg.chars.map { it.pinyin() }
        buildCharCards(chars, pinyins, cfg.showPinyin)
        startCountdown(cfg.countdownSeconds)

        // Each character's stroke data is fetched concurrently with async, then awaited in config
        // order so that index idx still matches cfg.chars[idx].
        sessionJob = owner.lifecycleScope.launch {
            try {
                coroutineScope {
                    val loaded = cfg.chars.map { item ->
                        async { ImmersiveTracingRepository.fetchStrokeData(item.character()) }
                    }.map { it.await() }
                    // Teardown can happen while the fetches are running, so nothing is built after
                    // release.
                    if (released) return@coroutineScope

                    val slotList = ArrayList<TracingSession.CharSlot>(loaded.size)
                    // A null result does not abort the session: the slot is kept with null data,
                    // loadFailed is set, and refreshCurrentChar disables input when it reaches
                    // that slot.
                    loaded.forEachIndexed { idx, data ->
                        if (data == null) loadFailed = true
                        val item = cfg.chars[idx]
                        slotList.add(TracingSession.CharSlot(item.character(), item.pinyin(), data))
                    }
                    // slots and session are assigned together, right before the first refresh, so
                    // every handler either sees no session or a fully built one.
                    val newSession = TracingSession(slotList)
                    slots = slotList
                    session = newSession
                    refreshCurrentChar()
                    updateProgress()
                    showIntroOnce(newSession)
                }
            } catch (e: Exception) {
                // Any exception while loading or building marks the load as failed. The session
                // stays null, so finalizeSession later reports the zeroed result.
                if (!released) {
                    loadFailed = true
                    updateProgress()
                }
            }
        }
    }

    /**
     * Rebuilds the row of character cards from scratch. It needs the measured width of
     * tracingLeftPage and the scale set by layoutPages.
     */
    private fun buildCharCards(chars: List<String>, pinyins: List<String>, showPinyin: Boolean) {
        binding.tracingCardRow.removeAllViews()
        cardBindings.clear()
        // An empty list returns here, before the width is divided by chars.size.
        if (chars.isEmpty()) return

        val gap = scaledDp(14f)
        // Width left for each card after padding and gaps. Example: page width 480, padding 24 +
        // 24, 3 chars, gap 14 gives (480 - 48 - 28) / 3 = 134.
        val available = (binding.tracingLeftPage.width - binding.tracingLeftPage.paddingStart -
            binding.tracingLeftPage.paddingEnd - (chars.size - 1) * gap) / chars.size
        // The design size is picked by character count, and 4 or more use the last entry. With 3
        // chars at scale 1 this is min(104, 134) = 104; the floor of 1 keeps the size positive on
        // a very narrow page.
        val cardSize = minOf(scaledDp(CARD_SIZES[(chars.size - 1).coerceIn(0, 3)]), available).coerceAtLeast(1)
        val inflater = LayoutInflater.from(context)
        chars.forEachIndexed { index, ch ->
            val card = ItemTracingCharCardBinding.inflate(inflater, binding.tracingCardRow, false)
            val cardBox = card.tracingCardBox
            (cardBox.layoutParams as LinearLayout.LayoutParams).apply {
                width = cardSize
                height = cardSize
                topMargin = scaledDp(8f)
                cardBox.layoutParams = this
            }
            card.tracingCharText.text = ch
            // The character text size here is replaced by applyCardStyles at the end, which
            // applies CHAR_TEXT_DP times scale.
            card.tracingCharText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * 44f)
            card.tracingPinyin.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * 21f)
            card.tracingPinyin.setPadding(0, scaledDp(3f), 0, scaledDp(3f))
            card.tracingPinyin.text = pinyins.getOrNull(index) ?: ""
            // With showPinyin false the pinyin box is GONE, so it takes no height.
            card.tracingPinyinBox.visibility = if (showPinyin) View.VISIBLE else View.GONE
            val markBox = card.tracingMarkBox
            (markBox.layoutParams as LinearLayout.LayoutParams).apply {
                height = scaledDp(MARK_DP)
                topMargin = scaledDp(6f)
                markBox.layoutParams = this
            }
            val params = LinearLayout.LayoutParams(cardSize, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only cards after the first get a start gap, which matches the (size - 1) gaps
            // counted in available.
            if (index > 0) params.marginStart = gap
            binding.tracingCardRow.addView(card.root, params)
            cardBindings.add(card)
        }
        // Corner radius, text size and mark sizes are kept in applyCardStyles so that
        // applyDesignSizes can apply them again.
        applyCardStyles()
    }

    /**
     * Applies scale-dependent styling to the existing cards. It runs after cards are built and
     * again from applyDesignSizes.
     */
    private fun applyCardStyles() {
        for (card in cardBindings) {
            (card.tracingCardBox.background?.mutate() as? GradientDrawable)?.let {
                it.cornerRadius = scale * CARD_CORNER_DP
                card.tracingCardBox.background = it
            }
            setTextScaledSp(card.tracingCharText, CHAR_TEXT_DP)
            // The done and current marks share one square size so that they can stand in the same
            // spot.
            for (mark in listOf(card.tracingMarkDone, card.tracingMarkCurrent)) {
                (mark.layoutParams as FrameLayout.LayoutParams).apply {
                    width = scaledDp(MARK_DP)
                    height = scaledDp(MARK_DP)
                    mark.layoutParams = this
                }
            }
        }
    }

    /**
     * Plays the guide-hand intro once per user id, stored in SharedPreferences. With no user id
     * the key is the bare prefix, shared by all signed-out users.
     */
    private fun showIntroOnce(s: TracingSession) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val key = INTRO_SHOWN_PREFIX + (SignInUser.getInstance().userId ?: "")
        // An intro already played returns here before anything is scheduled.
        if (prefs.getBoolean(key, false)) return
        binding.tracingCanvas.postDelayed({
            // Checked after the delay: if the student has started writing, or the session was
            // replaced, settled or released, the intro is skipped without saving the flag, so it
            // can play in a later session.
            if (released || session !== s || s.isSettled
                || binding.tracingCanvas.isDrawing || strokeAttempted
            ) {
                TracingLogger.log(
                    "入场引导", config?.title,
                    "跳过 正在书写=${binding.tracingCanvas.isDrawing} 已写过=$strokeAttempted"
                )
                return@postDelayed
            }
            // The flag is saved only when the intro really plays.
            prefs.edit().putBoolean(key, true).apply()
            TracingLogger.log("入场引导", config?.title, "播放")
            // byIdle = false resets idle state; withHand shows the guide hand on the highlighted
            // stroke.
            highlightNextStroke(byIdle = false, withHand = true)
        }, INTRO_DELAY_MS)
    }

    /**
     * Loads the current slot's character into the canvas, restores strokes it has already
     * accepted, and allows input only while the session is unsettled.
     */
    private fun refreshCurrentChar() {
        val s = session ?: return
        val data = s.currentSlot?.data
        // Null data marks a slot whose glyph failed to load; the canvas then takes no input for
        // that character.
        if (data != null) {
            binding.tracingCanvas.setCharacter(data)
            s.currentQuiz?.let { binding.tracingCanvas.setCompletedStrokes(it.completedStrokes) }
            binding.tracingCanvas.setAcceptsInput(!s.isSettled)
        } else {
            binding.tracingCanvas.setAcceptsInput(false)
        }
    }

    /**
     * The ticks double as idle ticks. Expiry in either mode ends the session as a timeout.
     */
    private fun startCountdown(seconds: Int) {
        timer?.cancel()
        // Zero or negative seconds means no countdown is shown, but a long timer still provides
        // idle ticks and an upper bound.
        if (seconds <= 0) {
            binding.tracingTimer.visibility = View.GONE
            timer = object : CountDownTimer(SIX_HOURS_MS, 1000L) {
                override fun onTick(ms: Long) = onIdleTick()
                override fun onFinish() { finalizeSession(explicitSubmit = false, timeout = true) }
            }.start()
            return
        }
        binding.tracingTimer.visibility = View.VISIBLE
        // Ticks come once per second for the whole configured duration.
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(ms: Long) {
                val sec = (ms / 1000).toInt()
                // Shows minutes and seconds, e.g. 75400 ms remaining becomes 75 s, shown as
                // "01:15".
                binding.tracingTimer.text = "%02d:%02d".format(sec / 60, sec % 60)
                onIdleTick()
            }

            override fun onFinish() {
                finalizeSession(explicitSubmit = false, timeout = true)
            }
        }.start()
    }

    /** 计时器每次回调：空闲达阈值时提示一次下一笔 */
    private fun onIdleTick() {
        // Called once per timer tick, so idleThreshold is effectively counted in seconds.
        val s = session ?: return
        val cfg = config ?: return
        // Idle hints depend on showHintOnWrong; with it off, or after settling, ticks do nothing.
        if (cfg.showHintOnWrong && !s.isSettled) {
            // A tick counts as idle only while the canvas takes input and is neither drawing nor
            // animating. Any other tick falls through and resets the count.
            if (binding.tracingCanvas.acceptsInput && !binding.tracingCanvas.isDrawing &&
                !binding.tracingCanvas.isAnimating
            ) {
                idleCount++
                if (!idleTipShown && idleCount >= cfg.idleThreshold) {
                    // Example with threshold 5: the fifth quiet tick shows the tip once. Further
                    // quiet ticks keep counting but add nothing until resetIdle clears
                    // idleTipShown.
                    idleTipShown = true
                    showIdleTip(true)
                }
                // The return skips the reset below, so the count only grows during quiet ticks.
                return
            }
            // Reached while the student is drawing or an animation plays, which restarts the idle
            // run.
            idleCount = 0
        }
    }

    /**
     * Called on any student activity: canvas state changes and button taps.
     */
    private fun resetIdle() {
        idleCount = 0
        idleTipShown = false
    }

    /**
     * Shared by the idle path (idle = true, with the idle tip text) and the repeated-mistake path
     * (idle = false, highlight only).
     */
    private fun showIdleTip(idle: Boolean) {
        val s = session ?: return
        // Does nothing while the student is writing or a stroke animation plays, so the hint does
        // not interrupt them.
        if (s.isSettled || binding.tracingCanvas.isDrawing || binding.tracingCanvas.isAnimating) return
        val quiz = s.currentQuiz ?: return
        // A character with no strokes left has nothing to highlight.
        if (quiz.strokesRemaining <= 0) return
        if (idle) showTip(context.getString(R.string.tracing_tip_idle))
        highlightNextStroke(byIdle = idle)
    }

    /**
     * Animates the stroke that the current quiz recommends next and resets the counters that lead
     * to automatic hints.
     */
    private fun highlightNextStroke(byIdle: Boolean = false, withHand: Boolean = false) {
        if (binding.tracingCanvas.isAnimating) return
        // An idle-driven hint keeps idleTipShown set, so the idle tip is not repeated until real
        // activity; a manual or mistake-driven hint clears both.
        if (byIdle) {
            idleCount = 0
        } else {
            resetIdle()
        }
        // Any hint restarts the count of consecutive wrong strokes.
        wrongCount = 0
        // Nothing is highlighted when there is no session or no current quiz.
        val strokeNum = session?.currentQuiz?.recommendedStrokeNum ?: return
        // Set before each highlight, so only the intro (withHand = true) shows the hand.
        binding.tracingCanvas.setShowHandOnHighlight(withHand)
        binding.tracingCanvas.highlightStroke(strokeNum)
        updateProgress()
    }

    /**
     * Clears the current character only: the session resets its quiz, then the canvas ink and the
     * list of accepted strokes are brought back in line with it.
     */
    private fun rewriteCurrentChar() {
        val s = session ?: return
        s.rewriteCurrentChar()
        // The ink is cleared after the session reset so that the canvas does not keep strokes the
        // session has dropped.
        binding.tracingCanvas.clearInk()
        s.currentQuiz?.let { binding.tracingCanvas.setCompletedStrokes(it.completedStrokes) }
        // Input may have been disabled after the character was finished; it is turned on again
        // unless the session has settled.
        binding.tracingCanvas.setAcceptsInput(!s.isSettled)
        showTip(null)
        updateProgress()
    }

    /**
     * A single confirm dialog is reused: message and confirm label are filled in, and the action
     * runs only from the confirm button.
     */
    private fun showRewriteDialog(@StringRes message: Int, @StringRes confirmText: Int, onConfirm: () -> Unit) {
        binding.tracingDialogMessage.setText(message)
        binding.tracingBtnConfirmRewrite.setText(confirmText)
        // A newer call replaces any action still waiting.
        pendingAction = onConfirm
        binding.tracingDialogMask.visibility = View.VISIBLE
    }

    /**
     * null hides the tip with INVISIBLE rather than GONE, so it keeps its space and the layout
     * below does not shift.
     */
    private fun showTip(text: String?) {
        if (text == null) {
            binding.tracingTip.visibility = View.INVISIBLE
        } else {
            binding.tracingTip.text = text
            binding.tracingTip.visibility = View.VISIBLE
        }
    }

    // ==================== 笔顺判定 ====================

    private fun handleStroke(userPoints: List<Point>) {
        // Gets every finished stroke from the canvas, lets the session judge it, then updates
        // tips, the canvas and progress, and schedules advancing or submitting.
        val s = session ?: return
        val cfg = config ?: return
        // The session decides the outcome; this method only reacts to the flags in the result.
        val result = s.submitStroke(userPoints)
        // A rejected stroke changes nothing, not even strokeAttempted.
        if (result.rejected) return
        result.outcome?.let { outcome ->
            if (!outcome.ignored) strokeAttempted = true
            // Ignored strokes fall through both branches: no tip, no mistake count, and they do
            // not count as an attempt.
            when {
                outcome.accepted -> {
                    // The canvas marks the stroke the session matched, which may differ from the
                    // one recommended.
                    outcome.matchedStrokeNum?.let { binding.tracingCanvas.markStrokeAccepted(it.toInt(), userPoints) }
                    wrongCount = 0
                    showTip(null)
                }
                !outcome.ignored -> {
                    // Example with wrongThreshold 3: the third wrong stroke in a row highlights
                    // the next stroke, and that hint resets wrongCount. If the canvas is drawing
                    // or animating, showIdleTip returns early, the count stays and the next wrong
                    // stroke tries again.
                    wrongCount++
                    if (cfg.showHintOnWrong && wrongCount >= cfg.wrongThreshold) showIdleTip(false)
                    showTip(
                        context.getString(
                            when {
                                // Tip precedence: backwards stroke first, then wrong order when
                                // order checking is on, otherwise a plain retry tip.
                                outcome.isStrokeBackwards -> R.string.tracing_tip_backwards
                                cfg.checkStrokeOrder -> R.string.tracing_tip_wrong_order
                                else -> R.string.tracing_tip_trace_again
                            }
                        )
                    )
                }
            }
        }
        // The canvas's accepted-stroke list is synced to the session after every judged stroke.
        s.currentQuiz?.let { binding.tracingCanvas.setCompletedStrokes(it.completedStrokes) }
        updateProgress()

        // The character is finished but others remain. Input is frozen for 500 ms before the next
        // slot loads so the finished character stays on screen.
        if (result.pendingAdvance) {
            TracingLogger.log("写完一个字", cfg.title, "字=${s.currentSlot?.char} 第几个字=${s.currentIndex + 1}/${s.slotCount} 本字写错次数=${s.currentQuiz?.totalMistakes}")
            binding.tracingCanvas.setAcceptsInput(false)
            // The check on session identity and settled state keeps a late runnable from advancing
            // a session that was replaced, settled or released in the meantime.
            binding.tracingCanvas.postDelayed(
                {
                    if (!released && session === s && !s.isSettled) {
                        s.advance()
                        refreshCurrentChar()
                        updateProgress()
                    }
                },
                500
            )
        } else if (result.allCompleted) {
            TracingLogger.log("全部写完", cfg.title, "提交方式=${cfg.submitMode} 总写错次数=${s.totalMistakes}")
            // Auto-submit waits 500 ms after the last stroke with input off; manual mode only
            // shows a tip and relies on the submit button.
            if (cfg.autoSubmit) {
                binding.tracingCanvas.setAcceptsInput(false)
                binding.tracingCanvas.postDelayed(
                    {
                        if (!released) {
                            TracingLogger.log("开始结算", cfg.title, "触发方式=写完自动提交")
                            finalizeSession(explicitSubmit = true, timeout = false)
                        }
                    },
                    500
                )
            } else {
                showTip(context.getString(R.string.tracing_tip_ready_submit))
            }
        }
    }

    /**
     * Redraws everything that follows the session state: progress pill, card highlights and marks,
     * button layout, and enabled states with their alpha.
     */
    private fun updateProgress() {
        val s = session ?: return
        val cfg = config ?: return
        val quiz = s.currentQuiz
        // With one character the pill uses the single-character string; otherwise it shows
        // position/total, e.g. 2/4.
        binding.tracingProgressPill.text = if (s.slotCount == 1) {
            context.getString(R.string.tracing_progress_single)
        } else {
            context.getString(R.string.tracing_progress_multi, s.currentIndex + 1, s.slotCount)
        }
        // progress() is walked by index and paired with cardBindings.
        s.progress().forEachIndexed { index, progress ->
            val card = cardBindings.getOrNull(index) ?: return@forEachIndexed
            val done = progress.state == TracingSession.SlotState.DONE
            val current = progress.state == TracingSession.SlotState.CURRENT
            // The background resource is replaced on every update, so the mutated corner radius
            // has to be applied again right after.
            card.tracingCardBox.setBackgroundResource(
                if (current) R.drawable.tracing_bg_card_current else R.drawable.tracing_bg_card
            )
            (card.tracingCardBox.background?.mutate() as? GradientDrawable)?.let {
                it.cornerRadius = scale * CARD_CORNER_DP
                card.tracingCardBox.background = it
            }
            card.tracingMarkDone.visibility = if (done) View.VISIBLE else View.GONE
            card.tracingMarkCurrent.visibility = if (current) View.VISIBLE else View.GONE
            card.tracingCharText.setTextColor(if (current) COLOR_CURRENT else COLOR_NORMAL)
        }

        // In auto-submit mode the submit button is hidden, and the rewrite button then gets a
        // fixed scaled width instead of sharing the row.
        val showSubmit = !cfg.autoSubmit
        binding.tracingBtnSubmit.visibility = if (showSubmit) View.VISIBLE else View.GONE
        binding.tracingBtnRewrite.visibility = if (cfg.allowRewrite) View.VISIBLE else View.GONE
        (binding.tracingBtnRewrite.layoutParams as LinearLayout.LayoutParams).apply {
            // With submit shown, width 0 plus weight 1 lets rewrite take the remaining row width;
            // otherwise it is 372 design units times scale.
            width = if (showSubmit) 0 else scaledDp(372f)
            weight = if (showSubmit) 1f else 0f
            marginStart = 0
            marginEnd = 0
        }
        // This margin replaces the one from applyDesignSizes: the gap is only needed when the
        // rewrite button is shown.
        binding.tracingBtnRewrite.requestLayout()
        (binding.tracingBtnSubmit.layoutParams as LinearLayout.LayoutParams).marginStart =
            if (cfg.allowRewrite) scaledDp(24f) else 0
        binding.tracingBtnSubmit.requestLayout()

        // Buttons are locked while the student is drawing or after settling.
        val interactive = !s.isSettled && !binding.tracingCanvas.isDrawing
        binding.tracingBtnSubmit.isEnabled = interactive && s.allCompleted
        binding.tracingBtnSubmit.alpha = if (binding.tracingBtnSubmit.isEnabled) 1f else 0.45f
        // Rewrite needs at least one accepted stroke on the current character; hint needs strokes
        // left and no animation playing.
        binding.tracingBtnRewrite.isEnabled = interactive && quiz?.completedStrokes?.isNotEmpty() == true
        binding.tracingBtnRewrite.alpha = if (binding.tracingBtnRewrite.isEnabled) 1f else 0.45f
        binding.tracingBtnHint.isEnabled = interactive && !binding.tracingCanvas.isAnimating &&
            (quiz?.strokesRemaining ?: 0) > 0
        binding.tracingBtnHint.alpha = if (binding.tracingBtnHint.isEnabled) 1f else 0.5f
    }

    // ==================== 结算 ====================

    private fun finalizeSession(explicitSubmit: Boolean, timeout: Boolean) {
        // The settled flag makes this run once: timer expiry, teacher close, auto-submit and the
        // submit button can all call it. Without a view model nothing is reported and settled
        // stays false.
        if (settled || released) return
        val s = session
        val viewModelRef = viewModel ?: return
        // Set before any other work so that a second trigger arriving during settlement returns
        // immediately.
        settled = true
        timer?.cancel()
        // Input and animation stop and any open confirm dialog is dropped, so nothing changes the
        // session after this point.
        binding.tracingCanvas.stopAnimation()
        binding.tracingCanvas.setAcceptsInput(false)
        pendingAction = null
        binding.tracingDialogMask.visibility = View.GONE

        // Settling before the glyphs loaded reports the configured character count with zero
        // progress, along with the loadFailed and explicitSubmit flags.
        if (s == null) {
            TracingLogger.log("结算书写情况", config?.title, "字形还没加载完就结束了")
            viewModelRef.submitResult(
                config?.chars?.size ?: 0, 0, 0,
                false, false,
                loadFailed, explicitSubmit, ""
            )
            return
        }

        // s.finalize() is called before updateProgress so that the cards and disabled buttons show
        // the settled state.
        val res = s.finalize()
        updateProgress()
        TracingLogger.log(
            "结算书写情况",
            config?.title,
            "写完字数=${res.finishedCount} 总字数=${res.charCount} 全部写完=${res.allCompleted} 总写错次数=${res.totalMistakes} 落过笔=$strokeAttempted 有字加载失败=$loadFailed 当前字=${s.currentSlot?.char} 第几个字=${s.currentIndex + 1}/${s.slotCount} 当前字已写笔数=${s.currentQuiz?.completedStrokes?.size}/${s.currentSlot?.data?.strokes?.size} 当前字写错次数=${s.currentQuiz?.totalMistakes}"
        )

        // The timeout toast appears only when the student wrote something, did not finish, and no
        // glyph failed to load.
        if (timeout && strokeAttempted && !res.allCompleted && !loadFailed) {
            Toast.makeText(context, R.string.tracing_toast_timeout, Toast.LENGTH_SHORT).show()
            TracingLogger.log("弹出提示", config?.title, context.getString(R.string.tracing_toast_timeout))
        }

        val owner = lifecycleOwner
        // Artwork is made only for a fully completed session with every glyph loaded; every other
        // case reports at once with an empty URL.
        if (owner != null && res.allCompleted && !loadFailed) {
            // Fallback report used by release() if teardown interrupts the upload.
            pendingReport = { reportResult(viewModelRef, res, explicitSubmit, "") }
            submitJob = owner.lifecycleScope.launch {
                // Any failure in rendering or upload becomes an empty URL, so the result is still
                // reported.
                val url = runCatching {
                    val bmp = TracingArtwork.render(context, binding.tracingCanvas.style, slots, res.inks)
                    if (bmp == null) {
                        TracingLogger.warn("作品图", config?.title, "生成失败")
                        ""
                    } else {
                        val uploaded = TracingArtwork.upload(bmp, context)
                        // The bitmap is recycled right after upload returns.
                        bmp.recycle()
                        uploaded
                    }
                }.getOrDefault("")
                // release() may run while the upload is in flight. In that case release() has
                // already reported the result without artwork.
                if (released) return@launch
                // Cleared before reporting so that a later release() does not report a second
                // time.
                pendingReport = null
                reportResult(viewModelRef, res, explicitSubmit, url)
            }
            return
        }
        reportResult(viewModelRef, res, explicitSubmit, "")
    }

    private fun reportResult(
        vm: ImmersiveInteractiveViewModel,
        res: TracingSession.TracingResult,
        explicitSubmit: Boolean,
        artworkUrl: String
    ) {
        // Argument order matches the null-session call in finalizeSession: counts first, then
        // flags, then the artwork URL.
        vm.submitResult(
            res.charCount, res.finishedCount, res.totalMistakes,
            strokeAttempted, res.allCompleted,
            loadFailed, explicitSubmit, artworkUrl
        )
    }

    // ==================== 布局（书本外壳对齐） ====================

    private fun layoutPages() {
        // Sizes the book shell from the measured height of tracingScroll; every page, spine and
        // roller size derives from it.
        val sh = binding.tracingScroll.height
        // Returns before measurement, which leaves scale at its previous value (1 at first).
        if (sh <= 0) return

        // Example with sh 600: pageMargin 21, pageHeight 558, scale 558 / 576 = 0.96875, leftInset
        // 39.
        val pageMargin = (sh * 0.0366f).toInt()
        val pageHeight = sh - pageMargin * 2
        val leftInset = (pageHeight * 0.07f).toInt()
        val pageLeftW = (pageHeight * 0.8524306f).toInt()
        val spineWidth = pageHeight * SPINE_WIDTH_RATIO
        val spineW = spineWidth.toInt()
        // scale is set here and then used by every scaledDp and setTextScaledSp call, including
        // the card sizing in startSession.
        scale = pageHeight / REFERENCE_HEIGHT

        // Rollers get negative vertical margins so they stick out above and below the shell.
        val rollerW = (sh * ROLLER_WIDTH_RATIO).toInt()
        val rollerOverhangTop = (sh * ROLLER_TOP_OVERHANG_RATIO).toInt()
        val rollerOverhangBottom = (sh * ROLLER_BOTTOM_OVERHANG_RATIO).toInt()
        for (rollerView in listOf(binding.tracingRollerLeft, binding.tracingRollerRight)) {
            (rollerView.layoutParams as LinearLayout.LayoutParams).apply {
                width = rollerW
                topMargin = -rollerOverhangTop
                bottomMargin = -rollerOverhangBottom
                rollerView.layoutParams = this
            }
        }
        // 卷轴阴影按比例分成压入卷轴与伸向书页的两段
        val rollerShadowW = (sh * SHADOW_WIDTH_RATIO).toInt()
        // Example with sh 600: shadow width 27, of which 16 goes on one side and 11 on the other.
        val rollerShadowInWardL = (rollerShadowW * SHADOW_INNER_RATIO).toInt()
        val rollerShadowInWardR = rollerShadowW - rollerShadowInWardL
        val rollerShadowViews: List<Pair<View, Boolean>> = listOf(
            binding.tracingRollerShadowLeft to true,
            binding.tracingRollerShadowRight to false,
        )
        for ((rollerShadowView, pageLeft) in rollerShadowViews) {
            (rollerShadowView.layoutParams as LinearLayout.LayoutParams).apply {
                width = rollerShadowW
                topMargin = -rollerOverhangTop
                bottomMargin = -rollerOverhangBottom
                // The left and right shadows are mirrored: the 60% side of the left shadow is its
                // start edge, and for the right one its end edge.
                marginStart = if (pageLeft) -rollerShadowInWardL else -rollerShadowInWardR
                marginEnd = if (pageLeft) -rollerShadowInWardR else -rollerShadowInWardL
                rollerShadowView.layoutParams = this
            }
        }

        // The left page gets design width, equal top and bottom margins, and leftInset at the
        // start.
        setLayoutMargins(binding.tracingLeftPage, pageLeftW, pageMargin, leftInset)

        // Example at scale 0.96875: a radius of 16 px, so the spine is 32 px wider than spineW and
        // overlaps each page by 16 px.
        val pageCornerRadius = scaledDp(SPINE_CORNER_DP)
        (binding.tracingSpine.layoutParams as LinearLayout.LayoutParams).apply {
            // The negative margins pull the spine under the rounded corners of both pages, so no
            // gap shows at the corners.
            width = pageCornerRadius * 2 + spineW
            val negativePageCornerRadius = -pageCornerRadius
            marginStart = negativePageCornerRadius
            marginEnd = negativePageCornerRadius
            topMargin = (pageHeight * SPINE_MARGIN_RATIO).toInt() + pageMargin
            bottomMargin = topMargin
            binding.tracingSpine.layoutParams = this
        }

        // centerX sits at the middle of the visible spine band inside the widened view.
        binding.tracingSpine.centerX = pageCornerRadius + spineW / 2f
        binding.tracingSpine.pageCorner = scale * SPINE_CORNER_DP
        // 书脊阴影由外到内逐级收窄
        val sharpHalf = spineWidth / 2f
        // The three half-widths come from separate ratios of pageHeight.
        val softHalf = pageHeight * SPINE_MID_RATIO / 2f
        val coreHalf = pageHeight * SPINE_INNER_RATIO / 2f
        binding.tracingSpine.halfOuter = sharpHalf
        binding.tracingSpine.halfMid = softHalf
        binding.tracingSpine.halfInner = coreHalf
        // The spine's drawing fields were changed directly, so it is redrawn.
        binding.tracingSpine.invalidate()
        // translationZ sets the drawing order: spine at 0, pages at 2, roller shadows at 3,
        // rollers at 4, in scaled pixels.
        binding.tracingSpine.translationZ = 0f
        binding.tracingRightPage.translationZ = scaledDp(2f).toFloat()
        binding.tracingLeftPage.translationZ = scaledDp(2f).toFloat()
        binding.tracingRollerShadowLeft.translationZ = scaledDp(3f).toFloat()
        binding.tracingRollerShadowRight.translationZ = scaledDp(3f).toFloat()
        binding.tracingRollerLeft.translationZ = scaledDp(4f).toFloat()
        binding.tracingRollerRight.translationZ = scaledDp(4f).toFloat()

        // Both pages clip their content to the rounded background, so canvas drawing cannot go
        // past the corners.
        for (pageView in listOf<View>(binding.tracingLeftPage, binding.tracingRightPage)) {
            // 按背景轮廓裁切圆角
            (pageView.background?.mutate() as? GradientDrawable)?.let {
                it.cornerRadius = scale * SPINE_CORNER_DP
                pageView.background = it
            }
            // The outline follows the background, which carries the radius set just above.
            pageView.outlineProvider = ViewOutlineProvider.BACKGROUND
            pageView.clipToOutline = true
        }
        // 书脊不投影
        binding.tracingSpine.outlineProvider = null
        // 去掉书页与书脊的阴影颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Elevation is kept for drawing order, but its shadow colors are set to 0 so the pages
            // and spine cast no visible shadow. These color setters need API 28, hence the check.
            listOf<View>(
                binding.tracingLeftPage,
                binding.tracingSpine,
                binding.tracingRightPage,
            ).forEach { v ->
                v.outlineAmbientShadowColor = 0
                v.outlineSpotShadowColor = 0
            }
        }

        // The right page is narrowed by rightInset on each side and raised by the same amount at
        // top and bottom, with leftInset at its end.
        val rightInset = (pageHeight * RIGHT_PAGE_INSET_RATIO).toInt()
        setLayoutMargins(binding.tracingRightPage, pageHeight - rightInset * 2, pageMargin + rightInset, 0, leftInset)

        // The binders sit in the outer FrameLayout and depend on the spine's final position, so
        // they are placed after another layout pass.
        val binderW = (pageHeight * BINDER_WIDTH_RATIO).toInt()
        val binderH = (pageHeight * BINDER_HEIGHT_RATIO).toInt()
        binding.tracingScroll.post { positionBinders(binderW, binderH, sh) }

        val scrollInsetPadding = (pageHeight * SCROLL_BG_INSET_RATIO).toInt()
        // The InsetDrawable check keeps repeated layout passes from wrapping the background more
        // than once. The insets are fixed on the first pass.
        if (binding.tracingScroll.background !is InsetDrawable) {
            binding.tracingScroll.background = InsetDrawable(
                ContextCompat.getDrawable(context, R.drawable.tracing_bg_scroll),
                scrollInsetPadding, 0, scrollInsetPadding, 0
            )
        }

        // Design sizes are applied after scale is set and the page params are in place.
        applyDesignSizes()
        // Posted so that the parent and the scroll have their widths from this layout.
        binding.tracingScroll.post { positionTimer() }
    }

    /**
     * Places the timer at the left edge of the shell: half the width difference between the parent
     * and tracingScroll, plus 6 dp.
     */
    private fun positionTimer() {
        if (released) return
        // Example: parent 1280, scroll 1000 gives offset 140, so the left margin is 140 + dp(6).
        val shellOffset = ((binding.tracingScroll.parent as View).width - binding.tracingScroll.width) / 2
        (binding.tracingTimer.layoutParams as FrameLayout.LayoutParams).apply {
            // marginStart gets the same value, so the position holds under relative layout rules
            // too.
            leftMargin = shellOffset + dp(6)
            marginStart = leftMargin
        }
        binding.tracingTimer.requestLayout()
    }

    /**
     * Centers the top and bottom binders on the spine in this container's coordinates, by adding
     * the scroll's offset to the spine's offset.
     */
    private fun positionBinders(binderWidth: Int, binderHeight: Int, shellHeight: Int) {
        if (released) return
        // 装订环水平居中于书脊
        val shellCenterX = binding.tracingScroll.left + binding.tracingSpine.left + binding.tracingSpine.width / 2
        // Both binders share size and horizontal position; only the vertical placement differs.
        listOf(
            binding.tracingBinderTop to true,
            binding.tracingBinderBottom to false,
        ).forEach { (binderView, isTop) ->
            (binderView.layoutParams as FrameLayout.LayoutParams).apply {
                width = binderWidth
                height = binderHeight
                marginStart = shellCenterX - binderWidth / 2
                // The top binder's center sits at BINDER_OFFSET_RATIO of the shell height below
                // the scroll's top; the bottom one mirrors it up from the scroll's bottom.
                topMargin = if (isTop) {
                    binding.tracingScroll.top + (shellHeight * BINDER_OFFSET_RATIO - binderHeight / 2f).toInt()
                } else {
                    binding.tracingScroll.top + binding.tracingScroll.height - (shellHeight * BINDER_OFFSET_RATIO + binderHeight / 2f).toInt()
                }
                binderView.layoutParams = this
            }
        }
    }

    /**
     * Writes width and symmetric vertical margins into LinearLayout params and assigns them back
     * so the view lays out again.
     */
    private fun setLayoutMargins(
        view: View,
        width: Int,
        verticalMargin: Int = 0,
        start: Int = 0,
        end: Int = 0
    ) {
        (view.layoutParams as LinearLayout.LayoutParams).apply {
            this.width = width
            topMargin = verticalMargin
            bottomMargin = verticalMargin
            marginStart = start
            marginEnd = end
            view.layoutParams = this
        }
    }

    /**
     * Scales every fixed chrome size from the design values: pill, tip, action buttons, dialog,
     * hint button, timer, page padding and cards. Calling it again after scale changes gives
     * consistent sizes.
     */
    private fun applyDesignSizes() {
        setTextScaledSp(binding.tracingProgressPill, PILL_TEXT_DP)
        // Both minHeight and height are set so the pill keeps exactly the scaled height.
        binding.tracingProgressPill.setPadding(scaledDp(20f), scaledDp(6f), scaledDp(20f), scaledDp(6f))
        binding.tracingProgressPill.minHeight = scaledDp(PILL_HEIGHT_DP)
        binding.tracingProgressPill.setHeight(scaledDp(PILL_HEIGHT_DP))
        // Half the pill height gives fully rounded ends.
        setViewCornerRadius(binding.tracingProgressPill, scaledDp(PILL_HEIGHT_DP) / 2f)

        setTextScaledSp(binding.tracingTip, 23f)
        binding.tracingTip.setPadding(scaledDp(14f), 0, scaledDp(14f), 0)
        binding.tracingTip.minHeight = scaledDp(TIP_HEIGHT_DP)
        binding.tracingTip.setHeight(scaledDp(TIP_HEIGHT_DP))
        setViewCornerRadius(binding.tracingTip, scaledDp(CORNER_SMALL_DP).toFloat())
        (binding.tracingTip.layoutParams as LinearLayout.LayoutParams).topMargin = scaledDp(16f)
        // The compound drawable gets explicit bounds because setCompoundDrawables does not size
        // it.
        ContextCompat.getDrawable(context, R.drawable.tracing_ic_tip_attention)?.also {
            val b = scaledDp(ICON_DP)
            it.setBounds(0, 0, b, b)
            binding.tracingTip.setCompoundDrawables(it, null, null, null)
        }
        binding.tracingTip.compoundDrawablePadding = scaledDp(6f)

        // Rewrite and submit share text size, height and a pill radius.
        listOf(binding.tracingBtnRewrite, binding.tracingBtnSubmit).forEach { b ->
            setTextScaledSp(b, 25f)
            setViewCornerRadius(b, scaledDp(TIP_HEIGHT_DP) / 2f)
            (b.layoutParams as LinearLayout.LayoutParams).apply {
                height = scaledDp(TIP_HEIGHT_DP)
                b.layoutParams = this
            }
        }
        (binding.tracingBtnSubmit.layoutParams as LinearLayout.LayoutParams).marginStart = scaledDp(24f)

        ((binding.tracingScroll.background as? InsetDrawable)?.drawable as? LayerDrawable)?.also {
            // Insets layer 1 of the scroll background, which sits inside the InsetDrawable set in
            // layoutPages; any other background shape is left alone.
            val inset = scaledDp(CORNER_SMALL_DP)
            it.setLayerInset(1, inset, inset, inset, inset)
        }

        // The dialog card and its buttons scale like the rest of the shell.
        setViewCornerRadius(binding.tracingDialogCard, scaledDp(18f).toFloat())
        (binding.tracingDialogCard.layoutParams as FrameLayout.LayoutParams).width = scaledDp(400f)
        binding.tracingDialogCard.setPadding(scaledDp(28f), scaledDp(28f), scaledDp(28f), scaledDp(28f))
        setTextScaledSp(binding.tracingDialogMessage, 21f)
        (binding.tracingDialogButtons.layoutParams as LinearLayout.LayoutParams).topMargin = scaledDp(24f)
        listOf(binding.tracingBtnCancel, binding.tracingBtnConfirmRewrite).forEach { b ->
            setTextScaledSp(b, 17f)
            setViewCornerRadius(b, scaledDp(26f).toFloat())
            (b.layoutParams as LinearLayout.LayoutParams).height = scaledDp(50f)
        }
        (binding.tracingBtnConfirmRewrite.layoutParams as LinearLayout.LayoutParams).marginStart = scaledDp(14f)

        // Hint button text, icon and padding are set before its height is known; the post rounds
        // it later.
        setTextScaledSp(binding.tracingBtnHint, 21f)
        ContextCompat.getDrawable(context, R.drawable.tracing_ic_hint_bulb)?.also {
            val b = scaledDp(ICON_DP)
            it.setBounds(0, 0, b, b)
            binding.tracingBtnHint.setCompoundDrawables(it, null, null, null)
        }
        binding.tracingBtnHint.setPadding(scaledDp(18f), scaledDp(10f), scaledDp(18f), scaledDp(10f))
        // The radius depends on the measured height, so it is set after the next layout pass.
        binding.tracingBtnHint.post { centerHintVertically() }
        (binding.tracingBtnHint.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = scaledDp(MARGIN_SMALL_DP)
            rightMargin = scaledDp(MARGIN_SMALL_DP)
            marginEnd = rightMargin
        }

        // The timer icon is set with relative drawables, so it sits at the start edge.
        setTextScaledSp(binding.tracingTimer, TIMER_TEXT_DP)
        ContextCompat.getDrawable(context, R.drawable.tracing_ic_alarm_png)?.also {
            val b = scaledDp(TIMER_ICON_DP)
            it.setBounds(0, 0, b, b)
            binding.tracingTimer.setCompoundDrawablesRelative(it, null, null, null)
        }
        binding.tracingTimer.setPadding(scaledDp(16f), scaledDp(9f), scaledDp(22f), scaledDp(9f))
        binding.tracingTimer.post { centerTimerVertically() }

        // This padding feeds the card width formula in buildCharCards, which runs after this pass.
        binding.tracingLeftPage.setPadding(scaledDp(24f), scaledDp(28f), scaledDp(24f), scaledDp(33f))
        (binding.tracingCardRow.layoutParams as LinearLayout.LayoutParams).topMargin = scaledDp(25f)
        // Replaces the canvas style from applyDslToCanvas with the design-size style.
        binding.tracingCanvas.updateStyle(
            DesignSizesCanvasStyle()
        )
        // Cards built earlier are styled again with the current scale.
        applyCardStyles()
    }

    /** 计时器排版后按实际高度取半高圆角 */
    private fun centerTimerVertically() {
        // This may run after release(); it returns before touching views.
        if (released) return
        setViewCornerRadius(binding.tracingTimer, binding.tracingTimer.height / 2f)
    }

    /** 提示按钮排版后按实际高度取半高圆角 */
    private fun centerHintVertically() {
        if (released) return
        setViewCornerRadius(binding.tracingBtnHint, binding.tracingBtnHint.height / 2f)
    }

    /**
     * Sets the corner radius on a GradientDrawable background, or on each GradientDrawable state
     * of a StateListDrawable; other background types are left unchanged.
     */
    private fun setViewCornerRadius(view: View, radius: Float) {
        // mutate() keeps the change from reaching other views that share the same drawable
        // resource.
        val background = view.background?.mutate()
        if (background is GradientDrawable) {
            background.cornerRadius = radius
            view.background = background
        } else if (background is StateListDrawable) {
            // State drawables that are not GradientDrawable are skipped.
            for (i in 0 until background.stateCount) {
                (background.getStateDrawable(i) as? GradientDrawable)?.let {
                    it.cornerRadius = radius
                }
            }
            view.background = background
        }
    }

    /**
     * The *_RATIO values are fractions of pageHeight or of the shell height, the *_DP values are
     * design units multiplied by scale, and REFERENCE_HEIGHT is the height that gives scale 1.
     */
    companion object {
        private const val TAG = "ImmersiveTracing"

        private const val SPINE_WIDTH_RATIO = 0.06944445f
        private const val SPINE_MARGIN_RATIO = 0.020833334f
        private const val SPINE_MID_RATIO = 0.046875f
        private const val SPINE_INNER_RATIO = 0.026041666f
        private const val ROLLER_WIDTH_RATIO = 0.053658538f
        private const val ROLLER_TOP_OVERHANG_RATIO = 0.016260162f
        private const val ROLLER_BOTTOM_OVERHANG_RATIO = 0.027642276f
        private const val RIGHT_PAGE_INSET_RATIO = 0.0069444445f
        private const val BINDER_OFFSET_RATIO = 0.104f
        private const val BINDER_WIDTH_RATIO = 0.11111111f
        private const val BINDER_HEIGHT_RATIO = 0.041666668f
        private const val SCROLL_BG_INSET_RATIO = 0.034722224f
        private const val SHADOW_WIDTH_RATIO = 0.045528457f
        private const val SHADOW_INNER_RATIO = 0.6f

        private const val CARD_CORNER_DP = 12.0f
        private const val PILL_HEIGHT_DP = 48.0f
        private const val TIP_HEIGHT_DP = 76.0f
        private const val MARGIN_SMALL_DP = 16.0f
        private const val CHAR_TEXT_DP = 36.0f
        private const val PILL_TEXT_DP = 24.0f
        private const val ICON_DP = 32.0f
        private const val CORNER_SMALL_DP = 8.0f
        private const val TIMER_ICON_DP = 30.0f
        private const val TIMER_TEXT_DP = 24.0f
        private const val MARK_DP = 32.0f
        /**
         * Dividing pageHeight by this value gives scale.
         */
        private const val REFERENCE_HEIGHT = 576.0f
        private const val SPINE_CORNER_DP = 17.0f

        /**
         * The preferences file and key prefix store, per user, whether the intro has played.
         */
        private const val PREFS_NAME = "immersive_tracing"
        private const val INTRO_SHOWN_PREFIX = "intro_shown_"
        private const val INTRO_DELAY_MS = 400L
        /**
         * Timer length used when no countdown is configured.
         */
        private const val SIX_HOURS_MS = 21600000L

        private val COLOR_CURRENT = Color.parseColor("#FF8738")
        private val COLOR_NORMAL = Color.parseColor("#4F5157")

        /** 按字数（1~4 个）取的设计稿字卡边长 */
        private val CARD_SIZES = floatArrayOf(123.0f, 119.0f, 104.0f, 95.0f)
    }
}
