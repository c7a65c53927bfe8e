/*
 * Builds its child views in code and lays them out with ConstraintSet: a mode button, a parameter
 * button and a description stack above a recommendation image, with a time-setting row and a
 * disclaimer tip below it. Callers store items and an action handler with bindData, attach the
 * chart with bindAstrologyView, then call selectPan whenever the chart type changes. selectPan
 * first resets every child to its hidden default and then turns on only the parts that chart type
 * uses. The recommendVisible and tipVisible flags decide how the column collapses, and release
 * drops the bound collaborators.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.ext.dpToPixelsApp
import com.evdavo.whitepeachplanet.ext.dpToPixelsAppInt
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum
import com.evdavo.whitepeachplanet.model.enums.ViewActionEnum
import com.evdavo.whitepeachplanet.view.AstrologyView

class AstrolabeSwitchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each child is lazy, but the init block adds all six, so all of them are created during
     * construction.
     */
    private val topView by lazy { createTopView(context) }
    private val paramView by lazy { createParamView(context) }
    private val panDesc by lazy { createPanDescView(context) }
    private val recommendImg by lazy { createRecommendImgView(context) }
    private val timeSettingView by lazy { createTimeSettingView(context) }
    private val tipTextView by lazy { createTipTextView(context) }
    /**
     * Read by updateConstraints. When false, the recommendation image is collapsed to zero height
     * rather than set to GONE.
     */
    private var recommendVisible = false
    /**
     * When true, the tip shows for every chart type. The setter only stores the value, so it takes
     * effect on the next selectPan.
     */
    private var tipVisible = false

    /**
     * Source of the description text for several chart types. selectPan reads only the first and
     * last entries.
     */
    private var documentItems: List<DocumentEntityItem>? = null
    private var actionSupport: ActionSupport? = null
    private var astrologyView: AstrologyView? = null

    /**
     * Children draw in the order they are added, which leaves topView on top. The constraint pass
     * must come after the adds because it addresses the ids each creator assigns with
     * generateViewId.
     */
    init {
        addView(tipTextView)
        addView(timeSettingView)
        addView(recommendImg)
        addView(paramView)
        addView(panDesc)
        addView(topView)
        setupInitialConstraints()
        initHook()
    }

    private fun createTimeSettingView(
        context: Context
    ) = AstrolabeTimeSettingView(context).apply {
        id = generateViewId()
    }

    private fun createTipTextView(context: Context) = DisclaimerTextView(context).apply {
        id = generateViewId()
    }

    /**
     * Starts visible with the default label, and the first selectPan hides it unless the chart
     * type needs it. This label must stay identical to the literal the click handler compares
     * against.
     */
    private fun createTopView(context: Context) = TextView(context).apply {
        setBackgroundResource(R.drawable.K1)
        text = "单盘"
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.S0))
        gravity = Gravity.CENTER
        id = generateViewId()
    }

    private fun createPanDescView(context: Context) = TextView(context).apply {
        text = "测试时间1234567890"
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.L))
        id = generateViewId()
    }

    /**
     * The 38dp height set later, minus 10dp of top and bottom padding, leaves 18dp for the 13sp
     * text. The icon sits at the start of the text at its intrinsic size.
     */
    private fun createParamView(context: Context) = TextView(context).apply {
        setBackgroundResource(R.drawable.g2)
        val paddingHorizontal = dpToPixelsApp(12f)
        val paddingVertical = dpToPixelsApp(10f)
        setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical
        )
        text = "参数"
        textSize = 13f
        setTextColor(ContextCompat.getColor(context, R.color.L))
        setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, R.mipmap.o7), null, null, null
        )
        id = generateViewId()
    }

    private fun createRecommendImgView(context: Context) = ImageView(context).apply {
        id = generateViewId()
    }

    private fun initHook() {
    }

    /**
     * Resets all children first: the top button is hidden and double mode is turned off, the
     * description, time row and params button are hidden, the tip is recomputed and constraints
     * are reapplied. Only then does the when branch switch on the parts this chart type uses. As a
     * result, the constraint pass sees the time row as just hidden.
     */
    fun selectPan(panEnum: AstrolabePanEnum, showMask: Boolean = true) {
        updateTopView()
        updatePanDesc()
        updateTimeSetting()
        updateTipVisibility(panEnum)
        updateConstraints()
        paramView.visibility = View.GONE
        when (panEnum) {
            AstrolabePanEnum.BEN_MING -> {
                // The argument is the interval forwarded to the time-setting view. Branches that
                // don't call updateTimeSetting leave the row hidden.
                updateTimeSetting(3)
            }

            AstrolabePanEnum.TIAN_XIANG -> {
                paramView.visibility = View.VISIBLE
                updateTimeSetting(3)
            }

            AstrolabePanEnum.XING_YUN -> {
                paramView.visibility = View.VISIBLE
            }

            AstrolabePanEnum.RI_HU, AstrolabePanEnum.FA_DA -> {
                updateTimeSetting(6)
            }

            AstrolabePanEnum.CI_XIAN -> {
                updateTimeSetting(6)
                // Shows the top button as a single/double toggle. Its tag makes a click change
                // chart doubling.
                updateTopView(ViewActionEnum.DOUBLE_MODE)
            }

            AstrolabePanEnum.SAN_XIAN -> {
                updateTimeSetting(4)
                updateTopView(ViewActionEnum.DOUBLE_MODE)
            }

            AstrolabePanEnum.RI_FAN, AstrolabePanEnum.YUE_FAN -> {
                // RI_FAN gives an interval of 6 and YUE_FAN gives 5.
                updateTimeSetting(if (panEnum != AstrolabePanEnum.RI_FAN) 5 else 6)
                updateTopView(ViewActionEnum.DOUBLE_MODE)
            }

            AstrolabePanEnum.ZU_CI -> {
                paramView.visibility = View.VISIBLE
                // With a null or empty list, the fallback is an empty string. That is non-null, so
                // the description is still shown, just blank.
                val num = documentItems?.firstOrNull()?.name ?: ""
                updatePanDesc(num)
            }

            AstrolabePanEnum.SHI_KONG -> {
                paramView.visibility = View.VISIBLE
                val num = documentItems?.lastOrNull()?.name ?: ""
                updatePanDesc(num)
            }

            AstrolabePanEnum.BEN_MING1 -> {
                val centerFangla = documentItems?.firstOrNull()?.name ?: ""
                val position = documentItems?.lastOrNull()?.name ?: ""
                // With items named A then B, this shows "B in A" and BEN_MING2 shows "A in B". A
                // single item X gives "X in X" in both cases.
                updatePanDesc("$position in $centerFangla")
            }

            AstrolabePanEnum.BEN_MING2 -> {
                val centerFangla = documentItems?.firstOrNull()?.name ?: ""
                val position = documentItems?.lastOrNull()?.name ?: ""
                updatePanDesc("$centerFangla in $position")
            }

            AstrolabePanEnum.SHI_CI -> {
                updateTimeSetting(4)
            }

            AstrolabePanEnum.MA_PAN1 -> {
                updateTimeSetting(6)
            }

            AstrolabePanEnum.MA_CI1 -> {
                updateTimeSetting(4)
            }

            AstrolabePanEnum.MA_PAN2 -> {
                updateTimeSetting(6)
            }

            AstrolabePanEnum.MA_SAN2 -> {
                val position = documentItems?.firstOrNull()?.name ?: ""
                updatePanDesc(position)
            }

            AstrolabePanEnum.MA_CI2 -> {
                val position = documentItems?.lastOrNull()?.name ?: ""
                updatePanDesc(position)
            }

            else -> Unit
        }
    }

    /**
     * Call before selectPan so the description branches can read the list. The handler also goes
     * to the time-setting view.
     */
    fun bindData(list: List<DocumentEntityItem>?, actionSupport: ActionSupport) {
        this.documentItems = list
        this.actionSupport = actionSupport
        timeSettingView.setSupportConfig(actionSupport)
    }

    /**
     * Installs the click handlers, so the buttons do nothing until this is called. The lambdas
     * read the fields at click time, so a later bindData is seen.
     */
    fun bindAstrologyView(asView: AstrologyView) {
        astrologyView = asView
        topView.setDebouncedClick {
            // The tag stored by updateTopView picks the action. In double mode, the label flips
            // and the new state goes to both the chart and the handler. The state is derived by
            // comparing text, so the label must only ever hold the two literals this class sets.
            if (topView.tag == ViewActionEnum.DOUBLE_MODE) {
                topView.text = if (topView.text == "单盘") "双盘" else "单盘"
                val double = topView.text == "双盘"
                astrologyView?.setDouble(double)
                actionSupport?.updateDoubleMode(double, true)
            } else if (topView.tag == ViewActionEnum.BEN_MIN) {
                // The remaining tags re-run selectPan with a paired chart type. Those selectPan
                // branches set no tag, so the top button ends up hidden.
                selectPan(AstrolabePanEnum.BEN_MING2)
            } else if (topView.tag == ViewActionEnum.ZU_HE) {
                selectPan(AstrolabePanEnum.ZU_CI)
            } else if (topView.tag == ViewActionEnum.SHI_KONG) {
                selectPan(AstrolabePanEnum.SHI_CI)
            } else if (topView.tag == ViewActionEnum.MA_PAN1) {
                selectPan(AstrolabePanEnum.MA_CI1)
            } else if (topView.tag == ViewActionEnum.MA_PAN2) {
                selectPan(AstrolabePanEnum.MA_CI2)
            }
        }
        paramView.setDebouncedClick {
            actionSupport?.handleAction(ViewActionEnum.PARAMS)
        }
        recommendImg.setDebouncedClick {
            actionSupport?.resetView()
        }
    }

    /**
     * After this, the ?. calls in selectPan and in any remaining click handler skip the dropped
     * chart and handler. The description branches fall back to empty strings.
     */
    fun release() {
        topView.setOnClickListener(null)
        paramView.setOnClickListener(null)
        astrologyView = null
        documentItems = null
        actionSupport = null
        timeSettingView.release()
    }

    /**
     * Initial column: the image sits 80dp below the parent top, the time row 12dp under the image
     * and the tip 16dp under the time row; the time row and tip start GONE. The params button and
     * the description stack upward from the image's top edge on the left, and the top button sits
     * at the same level on the right.
     */
    private fun setupInitialConstraints() {
        ConstraintSet().apply {
            clone(this)
            // 推荐图片约束
            connect(
                recommendImg.id, TOP, PARENT_ID, TOP, dpToPixelsApp(80f)
            )
            connect(
                recommendImg.id, START, PARENT_ID, START, dpToPixelsApp(16f)
            )
            connect(
                recommendImg.id, END, PARENT_ID, END, dpToPixelsApp(16f)
            )
            // MATCH_CONSTRAINT stretches the view between its start and end anchors, less the 16dp
            // margins.
            constrainWidth(recommendImg.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(recommendImg.id, dpToPixelsApp(38f))

            // 时间设置视图约束
            connect(
                timeSettingView.id, TOP, recommendImg.id, BOTTOM, dpToPixelsApp(12f)
            )
            connect(
                timeSettingView.id, START, PARENT_ID, START, dpToPixelsApp(16f)
            )
            connect(
                timeSettingView.id, END, PARENT_ID, END, dpToPixelsApp(16f)
            )
            constrainWidth(timeSettingView.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(timeSettingView.id, dpToPixelsApp(42f))
            setVisibility(timeSettingView.id, View.GONE)

            // 提示文本约束
            connect(
                tipTextView.id, TOP, timeSettingView.id, BOTTOM, dpToPixelsApp(16f)
            )
            connect(
                tipTextView.id, START, PARENT_ID, START, dpToPixelsApp(16f)
            )
            connect(
                tipTextView.id, END, PARENT_ID, END, dpToPixelsApp(16f)
            )
            constrainWidth(tipTextView.id, ConstraintSet.MATCH_CONSTRAINT)
            constrainHeight(tipTextView.id, ConstraintSet.WRAP_CONTENT)
            setVisibility(tipTextView.id, View.GONE)

            // 参数视图约束
            connect(
                paramView.id, BOTTOM, recommendImg.id, TOP, dpToPixelsApp(12f)
            )
            connect(
                paramView.id, START, PARENT_ID, START, dpToPixelsApp(10f)
            )
            constrainWidth(paramView.id, ConstraintSet.WRAP_CONTENT)
            constrainHeight(paramView.id, dpToPixelsApp(38f))

            // 盘面描述约束
            connect(
                panDesc.id, BOTTOM, paramView.id, TOP, dpToPixelsApp(12f)
            )
            connect(
                panDesc.id, START, PARENT_ID, START, dpToPixelsApp(10f)
            )
            constrainWidth(panDesc.id, ConstraintSet.WRAP_CONTENT)
            constrainHeight(panDesc.id, ConstraintSet.WRAP_CONTENT)

            // 顶部视图约束
            connect(
                topView.id, BOTTOM, recommendImg.id, TOP, dpToPixelsApp(12f)
            )
            connect(
                topView.id, END, PARENT_ID, END, dpToPixelsApp(10f)
            )
            constrainWidth(topView.id, dpToPixelsApp(72f))
            constrainHeight(topView.id, dpToPixelsApp(38f))

        }.apply {
            applyTo(this@AstrolabeSwitchView)
        }
    }

    /**
     * Clones the current layout so that only the constraints listed here change. If
     * recommendVisible is true, the image gets 38dp of height and the 12dp and 16dp gaps below it.
     * If false, the image gets zero height and the time row attaches with no margin, so the image
     * takes no space.
     */
    private fun updateConstraints() {
        ConstraintSet().apply {
            clone(this@AstrolabeSwitchView)
            when (recommendVisible) {
                true -> {
                    constrainWidth(recommendImg.id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(recommendImg.id, dpToPixelsAppInt(38))
                    connect(
                        timeSettingView.id,
                        TOP,
                        recommendImg.id,
                        BOTTOM,
                        dpToPixelsApp(12f)
                    )
                    connect(
                        tipTextView.id,
                        TOP,
                        timeSettingView.id,
                        BOTTOM,
                        dpToPixelsApp(16f)
                    )
                }

                false -> {
                    constrainWidth(recommendImg.id, ConstraintSet.MATCH_CONSTRAINT)
                    constrainHeight(recommendImg.id, 0)
                    connect(
                        timeSettingView.id,
                        TOP,
                        recommendImg.id,
                        BOTTOM,
                        dpToPixelsApp(0f)
                    )
                    // A GONE view still keeps the margins that other views place against it.
                    // Without this switch to 0, a hidden time row would leave a 16dp gap above the
                    // tip.
                    if (timeSettingView.visibility == View.VISIBLE) {
                        connect(
                            tipTextView.id,
                            TOP,
                            timeSettingView.id,
                            BOTTOM,
                            dpToPixelsApp(16f)
                        )
                    } else {
                        connect(
                            tipTextView.id,
                            TOP,
                            timeSettingView.id,
                            BOTTOM,
                            dpToPixelsApp(0f)
                        )
                    }
                }
            }
        }.apply {
            applyTo(this@AstrolabeSwitchView)
        }
    }

    /**
     * If tipVisible is true, the tip is forced visible. Otherwise it is hidden only for BEN_MING
     * and BI_JIAO1 and shown for every other chart type.
     */
    private fun updateTipVisibility(ape: AstrolabePanEnum) {
        tipTextView.let {
            if (tipVisible) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility =
                    if (ape == AstrolabePanEnum.BEN_MING || ape == AstrolabePanEnum.BI_JIAO1) View.GONE
                    else View.VISIBLE
            }
        }
    }

    /**
     * A null argument hides the description and keeps its old text. Any string, including an empty
     * one, shows it with that text.
     */
    private fun updatePanDesc(str: String? = null) {
        panDesc.visibility = if (str != null) View.VISIBLE else View.GONE
        str?.let { panDesc.text = it }
    }

    /**
     * Puts a label and a line break before the date. The next selectPan hides this again unless
     * its branch sets a description.
     */
    fun setFanDate(date: String) {
        updatePanDesc("返照时间:\n$date")
    }

    /**
     * DiskCacheStrategy.ALL caches both the fetched data and the decoded result on disk. Showing
     * or collapsing the image is separate and handled by setRecommendVisible.
     */
    fun setRecommendImage(imageUrl: String?) {
        Glide.with(context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(recommendImg)
    }

    /**
     * Unlike setTipVisible, this reapplies the constraints immediately.
     */
    fun setRecommendVisible(isVisible: Boolean) {
        recommendVisible = isVisible
        updateConstraints()
    }

    fun setTipVisible(isVisible: Boolean) {
        this.tipVisible = isVisible
    }

    /**
     * Follows the same rule as updatePanDesc: null hides the row, and the interval is forwarded
     * only when it is non-null.
     */
    private fun updateTimeSetting(interval: Int? = null) {
        timeSettingView.visibility = if (interval != null) View.VISIBLE else View.GONE
        interval?.let {
            timeSettingView.updateInterval(it)
        }
    }

    /**
     * Every call turns double mode off on the chart and in the handler and clears selection, even
     * when a tag is given. This means each selectPan starts in single mode. A null tag hides the
     * button.
     */
    private fun updateTopView(vae: ViewActionEnum? = null) {
        topView?.let {
            astrologyView?.setDouble(false)
            it.visibility = if (vae != null) View.VISIBLE else View.GONE
            it.tag = vae
            it.isSelected = false
            actionSupport?.updateDoubleMode(false)
            when (it.tag) {
                // Resets the label to the literal the click handler reads as single, matching the
                // double mode that was just turned off.
                ViewActionEnum.DOUBLE_MODE -> {
                    it.text = "单盘"
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.q))
                    it.setBackgroundResource(R.drawable.g2)
                }

                // Each pair shares one label. The tag listed second in the pair gets drawable B
                // and the first gets g2.
                ViewActionEnum.ZU_HE, ViewActionEnum.ZU_CI -> {
                    val resources = if (it.tag == ViewActionEnum.ZU_CI) {
                        R.drawable.B
                    } else {
                        R.drawable.g2
                    }
                    it.text = "组次"
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.L))
                    it.setBackgroundResource(resources)
                }

                ViewActionEnum.MA_PAN1, ViewActionEnum.MA_CI1 -> {
                    val resources = if (it.tag == ViewActionEnum.MA_CI1) {
                        R.drawable.B
                    } else {
                        R.drawable.g2
                    }
                    it.text = "马次1"
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.L))
                    it.setBackgroundResource(resources)
                }

                ViewActionEnum.MA_PAN2, ViewActionEnum.MA_CI2 -> {
                    val resources = if (it.tag == ViewActionEnum.MA_CI2) {
                        R.drawable.B
                    } else {
                        R.drawable.g2
                    }
                    it.text = "马次2"
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.L))
                    it.setBackgroundResource(resources)
                }

                ViewActionEnum.SHI_KONG, ViewActionEnum.SHI_CI -> {
                    val resources = if (it.tag == ViewActionEnum.SHI_CI) {
                        R.drawable.B
                    } else {
                        R.drawable.g2
                    }
                    it.text = "时次"
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.L))
                    it.setBackgroundResource(resources)
                }

                ViewActionEnum.BEN_MIN, ViewActionEnum.BEN_MIN2 -> {
                    val resources = if (it.tag == ViewActionEnum.BEN_MIN2) {
                        R.drawable.B
                    } else {
                        R.drawable.g2
                    }
                    it.text = "本命2"
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.L))
                    it.setBackgroundResource(resources)
                }

                else -> Unit
            }
        }
    }

}
