/*
 * Shows an AI chat welcome from an AiSayHello: a title, three animated cards, a column of extra
 * question rows, and a touch hint. init inflates the layout and fixes the three card triples, so
 * setupGuide relies on init having run. setupGuide fills the views, schedules delayed entrance
 * animations and stores the caller's callback. Every card or question row click later invokes that
 * callback with a (noteType, content) pair, where noteType is null for rows.
 */
package com.evdavo.whitepeachplanet.view.aichat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ViewAiGuideBinding
import com.evdavo.whitepeachplanet.ext.dp2px
import com.evdavo.whitepeachplanet.ext.dpToPixel
import com.evdavo.whitepeachplanet.ext.onViewClick
import com.evdavo.whitepeachplanet.model.entity.aichat.AiSayHello
import com.evdavo.whitepeachplanet.model.entity.aichat.HelloItem
import com.evdavo.whitepeachplanet.model.event.DrawerViewEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class AiGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null only if inflation returned no binding; setupGuide then stops right after posting its
     * event.
     */
    private var binding: ViewAiGuideBinding? = null
    /**
     * Weak wrapper over the list that cardList also holds strongly, so get() returns the three
     * triples once bindCards has run, and the empty list before that.
     */
    private var cardRefs = WeakReference<List<Triple<FrameLayout, TextView, ImageView>>>(emptyList())
    private var cardList: List<Triple<FrameLayout, TextView, ImageView>> = emptyList()
    /**
     * The receiver is (noteType, content) for cards and (null, text) for extra rows; it is
     * replaced by each setupGuide call that gets past the binding check.
     */
    private var questionCallback: Pair<Int?, String?>.() -> Unit = {}

    init {
        orientation = VERTICAL
        val newBinding: ViewAiGuideBinding? =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_ai_guide, this, true)
        binding = newBinding
        if (newBinding != null) {
            bindCards(newBinding)
        }
    }

    fun setupGuide(
        aiSayHello: AiSayHello,
        questionCall: Pair<Int?, String?>.() -> Unit = {},
    ) {
        // Runs before the binding and size checks, so the drawer event for the first type-1 note
        // is posted even when nothing below is shown.
        aiSayHello.stickyNote
            .find { it.noteType == 1 }
            ?.let { EventBus.getDefault().post(DrawerViewEvent.YearBackEvent(true, it.content)) }
        val vb = binding ?: return
        questionCallback = questionCall

        val items = aiSayHello.stickyNote
        // With fewer than three notes the guide is left untouched, because the first three notes
        // fill the three fixed cards.
        if (items.size < 3) return

        val cards = items.take(3)

        vb.tvAiGuideTitle.text = aiSayHello.greeting.content
        vb.tvAiGuideTitle.playTitleEntrance()

        cards.forEachIndexed { i, item ->
            val refs = cardRefs.get() ?: return
            val (container, textView, imageView) = refs[i]
            // Type 1 shows a bundled image and type 2 loads item.cover with Glide, falling back to
            // the H1 mipmap; both clear the text. Any other type shows content as text.
            when (item.noteType) {
                1 -> {
                    textView.text = ""
                    imageView.setImageResource(R.mipmap.c9)
                }
                2 -> {
                    textView.text = ""
                    Glide.with(imageView)
                        .load(item.cover)
                        .placeholder(com.evdavo.biz.R.mipmap.H1)
                        .error(com.evdavo.biz.R.mipmap.H1)
                        .into(imageView)
                }
                else -> textView.text = item.content
            }
            container.onViewClick { onHelloItemClick(item) }
            // Staggers the cards, with delays of 400, 500 and 600 ms for indices 0, 1 and 2.
            container.cardAnim(400L + i * 100L)
        }

        when {
            // Teen mode and a stored is_ai_guide_touch flag both hide the two touch icons; only
            // otherwise does the touch hint play, 1.4 s after setup.
            LoginUtils.isTeen() -> {
                vb.ivTouchMore.alpha = 0f
                vb.ivTouch.alpha = 0f
            }
            SharedPreferencesUtil.getInstance().getBoolean("is_ai_guide_touch", false) -> {
                vb.ivTouchMore.alpha = 0f
                vb.ivTouch.alpha = 0f
            }
            else -> {
                vb.ivTouch.touchGuideAnim(1400L)
            }
        }

        // Cleared first so that a repeated setupGuide call does not stack duplicate rows.
        vb.llAiChatGuide.removeAllViews()
        // Notes after the first three become question rows; with exactly three notes the range is
        // empty.
        items.subList(3, items.size).forEach { item ->
            vb.llAiChatGuide.addView(
                item.content.createQuestionView(),
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 8.dp2px(), 0, 0)
                }
            )
        }
    }

    /**
     * Fades in from 0 while moving y from 200 dp to 110 dp, both over 600 ms.
     */
    private fun View.playTitleEntrance() {
        alphaAnim().also {
            AnimatorSet().apply {
                val y = 200f.dpToPixel(context)
                val transY = transYAnim(y, 110f.dpToPixel(context))
                playTogether(it, transY)
            }.start()
        }
    }

    private fun bindCards(vb: ViewAiGuideBinding) {
        cardList = listOf(
            Triple(vb.flAiChatQ1, vb.tvQuestion1, vb.ivAiChatQ1),
            Triple(vb.flAiChatQ2, vb.tvQuestion2, vb.ivAiChatQ2),
            Triple(vb.flAiChatQ3, vb.tvQuestion3, vb.ivAiChatQ3)
        )
        cardRefs = WeakReference(cardList)
    }

    private fun onHelloItemClick(item: HelloItem) {
        // Passes the card's noteType so the caller can tell cards apart from free-text rows, which
        // pass null.
        questionCallback.invoke(item.noteType to item.content)
    }

    private fun View.cardAnim(delay: Long) {
        postDelayed({ startCardAnim() }, delay)
    }

    private fun View.touchGuideAnim(delay: Long) {
        postDelayed({ startTouchAnim() }, delay)
    }

    /**
     * Over 800 ms, fades in and moves y along the wave path that ends at 150 dp.
     */
    private fun View.startCardAnim() {
        val alphaAnim = alphaAnim()
        val startY = 250f.dpToPixel(context)
        val endY = 150f.dpToPixel(context)
        val waveAnim = waveAnim(startY, endY)
        AnimatorSet().apply {
            playTogether(alphaAnim, waveAnim)
        }.start()
    }

    private fun View.startTouchAnim() {
        alpha = 1f
        // Start position is measured from the guide view's width, not the touch icon's
        val startX = this@AiGuideView.width - 188f
        // Moves 200 px left and back; with repeatCount 1 the hint sweeps twice, 3000 ms in all, in
        // step with the rotation.
        val endX = startX - 200f
        // ivTouchMore becomes visible only after the whole sweep ends.
        val transX = transXAnim(startX, endX) { resetMoreAlpha() }
        val rotation = rotationAnim(0f, -30f)
        AnimatorSet().apply {
            playTogether(transX, rotation)
        }.start()
    }

    private fun View.resetMoreAlpha() {
        binding?.ivTouchMore?.alpha = 1f
    }

    private fun View.transXAnim(start: Float, end: Float, endCall: () -> Unit): ValueAnimator {
        return ValueAnimator.ofFloat(start, end, start).apply {
            addUpdateListener { x = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    endCall.invoke()
                }
            })
            duration = 1500
            repeatCount = 1
        }
    }

    private fun View.transYAnim(start: Float, end: Float): ValueAnimator {
        return ValueAnimator.ofFloat(start, end).apply {
            addUpdateListener { y = it.animatedValue as Float }
            duration = 600
        }
    }

    private fun View.waveAnim(start: Float, end: Float): ValueAnimator {
        // Starts 15% short of start: for 250 dp that is 212.5 dp, so the view moves to 250 dp and
        // then back to 150 dp.
        val startOffsetY = start - (start * 0.15f)
        return ValueAnimator.ofFloat(startOffsetY, start, end).apply {
            addUpdateListener { y = it.animatedValue as Float }
            interpolator = AccelerateDecelerateInterpolator()
            duration = 800
        }
    }

    private fun View.alphaAnim(start: Float = 0f, end: Float = 1f): ValueAnimator {
        // Animates only to 80% of end, e.g. 0 to 0.8 with the defaults; the end listener then sets
        // alpha to 1.
        return ValueAnimator.ofFloat(start, end * 0.8f).apply {
            addUpdateListener { alpha = it.animatedValue as Float }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    this@alphaAnim.alpha = 1f
                }
            })
            duration = 600
        }
    }

    private fun View.rotationAnim(start: Float, end: Float): ValueAnimator {
        // Tilts to end and back to start, two 1500 ms cycles that match transXAnim.
        return ValueAnimator.ofFloat(start, end, start).apply {
            addUpdateListener { rotation = it.animatedValue as Float }
            interpolator = LinearInterpolator()
            duration = 1500
            repeatCount = 1
        }
    }

    /**
     * Builds one extra question row: 37 dp high, text centred vertically, with the L mipmap as the
     * right drawable. A tap sends the string with a null type.
     */
    private fun String.createQuestionView() = TextView(context).apply {
        setShadowLayer(1.0f, 0.0f, 3.0f, 0xFFFFC9CC.toInt())
        text = this@createQuestionView
        height = 37.dp2px()
        setPadding(16.dp2px(), 0, 16.dp2px(), 0)
        setBackgroundResource(R.drawable.A)
        gravity = Gravity.CENTER_VERTICAL
        val iconRes = com.evdavo.biz.R.mipmap.L
        setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, iconRes),
            null
        )
        onViewClick { onTextClick(this@createQuestionView) }
    }

    private fun onTextClick(textStr: String) {
        questionCallback.invoke(null to textStr)
    }
}
