/*
 * Base application that sets app-wide state-layout behaviour and keeps skeleton views that were
 * shown without shimmer, so shimmer can be turned on for them later. initApp starts third-party
 * loading, runs the subclass's initLogic and sets up file logging, and onLoggedIn runs only when
 * the loader's callback reports a login. initRefreshDefaults installs the StateConfig callbacks.
 * In those callbacks, onLoading veils a VeilLayout or VeilRecyclerFrameView and, when shimmer is
 * off, records it in veilLayouts or veilRecyclerLayouts under its layout resource id, while
 * onContent removes that entry. startShimmer later enables shimmer for every recorded view, and
 * clearVeilLayouts drops all records.
 */
package com.evdavo.whitepeachplanet.app

import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.PageRefreshLayout
import com.drake.statelayout.StateConfig
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.BizAppViewModel
import com.evdavo.whitepeachplanet.model.entity.ContentState
import com.evdavo.whitepeachplanet.model.entity.ErrorState
import com.evdavo.whitepeachplanet.model.entity.LoadingState
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout
import com.skydoves.androidveil.VeilLayout
import com.skydoves.androidveil.VeilRecyclerFrameView
import evdavo.taobaibai.base.R
import evdavo.taobaibai.base.app.BaseApplication
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.FilePathUtils.Companion.getHttpCacheDir
import evdavo.taobaibai.net.utils.LogUtils
import evdavo.taobaibai.net.utils.PlantLogUtils
import java.util.UUID

abstract class App<T : BizAppViewModel> : BaseApplication() {
    /**
     * Must be assigned before getAppViewModel is called, because reading a lateinit property
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: T
    fun getAppViewModel(): T = viewModel

    /**
     * Keyed by the layout resource id from a LoadingState, so a later view recorded with the same
     * id replaces the earlier one.
     */
    var veilLayouts: MutableMap<Int, VeilLayout> = HashMap()
    /**
     * Maps an item layout id to the item count and the recycler skeleton view, which are the extra
     * values setVeilLayout needs when shimmer is applied again.
     */
    var veilRecyclerLayouts: MutableMap<Int, Pair<Int, VeilRecyclerFrameView>> = HashMap()


    /**
     * Only forgets the recorded views; it neither unveils them nor changes their shimmer flag.
     */
    fun clearVeilLayouts() {
        veilLayouts.clear()
        veilRecyclerLayouts.clear()

    }

    /**
     * Entries are not removed here, so calling this again re-veils the same views until onContent
     * or clearVeilLayouts drops them.
     */
    fun startShimmer() {
        for (item in veilLayouts) {
            item.value.shimmerEnable = true
            item.value.veil()
        }
        for (item in veilRecyclerLayouts) {
            item.value.second.shimmerEnable = true
            // Rebuilds the skeleton from the stored layout id and item count, and the empty click
            // lambda takes taps so the real RecyclerView underneath gets none.
            item.value.second.setVeilLayout(
                item.key,
                { index ->
                    //表明拦截 不让点击真实RecyclerView
                },
                item.value.first
            )
        }

    }

    override fun initRefreshDefaults() {
        super.initRefreshDefaults()
        // Runs after the parent's defaults, so the values assigned in initStateConfig are the last
        // ones written.
        initStateConfig()
    }

    override fun initApp() {

        // The policy-accepted flag is passed to the loader, and the callback reaches onLoggedIn
        // only when it reports true.
        ThirdLibraryLoader.init(LoginUtils.isPolicyAccepted(), this) { isLogin ->
            if (isLogin) {
                onLoggedIn()
            }
        }

        initLogic()

        // The file name carries a random UUID, so each process start writes to a different log
        // file.
        PlantLogUtils.getConfig().apply {
            // 设置Log文件保存路径
            setDir(this@App.getHttpCacheDir(DebugConstant.environment))
            //设置设备文件名
            setFileName("white_plant_${UUID.randomUUID()}")
            //设置是否为调试模式
            setDebugMode(true)
        }
    }

    abstract fun initLogic()

    abstract fun onLoggedIn()

    fun initStateConfig() {

        // The field is static, so every PageRefreshLayout in the app counts pages from 0.
        PageRefreshLayout.startIndex = 0


        StateConfig.emptyLayout = R.layout.b
        StateConfig.loadingLayout = R.layout.d
        StateConfig.errorLayout = R.layout.c

        // The tag chooses the content: a ContentState supplies text, text size, image and vertical
        // bias, a String sets only the text, and any other tag, null included, gets the built-in
        // text; both fallbacks also set the built-in image.
        StateConfig.onEmpty { tag ->
            val contentTextView = findViewById<TextView>(R.id.s)
            val emptyImageView = findViewById<ImageView>(R.id.e)
            val iLayout = findViewById<LinearLayout>(R.id.i)
            if (tag is ContentState) {
                contentTextView.text = tag.content //空布局 内容
                contentTextView.textSize = tag.textSize //空布局 内容 TextSize
                emptyImageView.setImageResource(tag.res)
                (iLayout.layoutParams as? ConstraintLayout.LayoutParams)?.let { layoutParams ->
                    layoutParams.verticalBias = tag.bias
                }
            } else if (tag is String) {
                contentTextView.text = tag
                emptyImageView.setImageResource(R.mipmap.e)
            } else {
                contentTextView.text = "暂时没有内容哦～"
                emptyImageView.setImageResource(R.mipmap.e)
            }
        }
        // Wrapped in try, so a missing view, or a Pair whose second element is not a String (the
        // cast throws), is printed instead of crashing the state switch.
        StateConfig.onError { errorTag ->

            val errorTextView = findViewById<TextView>(R.id.r)
            val errorImageView = findViewById<ImageView>(R.id.f)
            val refreshTextView = findViewById<TextView>(R.id.p)
            val plantToolBarLayout = findViewById<PlantToolBarLayout>(R.id.o)
            val errorContentLayout = findViewById<LinearLayout>(R.id.j)
            try {
                if (errorTag is ContentState) {
                    errorTextView.text = errorTag.content
                    errorImageView.setImageResource(errorTag.res)
                    if (errorTag is ErrorState) {
                        // The back bar and refresh text are shown only when their blocks are
                        // non-null, while both click handlers are set regardless, and a null block
                        // invokes nothing.
                        plantToolBarLayout.isVisible = errorTag.leftBackBlock != null
                        refreshTextView.isVisible = errorTag.refreshBlock != null
                        refreshTextView.setDebouncedClickWithDefaults {
                            errorTag.refreshBlock?.invoke()
                        }
                        errorContentLayout.setDebouncedClickWithDefaults {
                            errorTag.leftBackBlock?.invoke()
                        }
                    }
                } else if (errorTag is String) {
                    errorTextView.text = errorTag
                } else if (errorTag is Pair<*, *>) {
                    errorTextView.text = errorTag.second as String?
                } else {
                    errorTextView.text = "数据错误"
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
        // An Int tag is used as a layout resource and is always shimmered, a LoadingState picks a
        // list or single-view skeleton, and any other tag is only logged.
        StateConfig.onLoading { stateTag ->
            val veilLayout = findViewById<VeilLayout>(R.id.x)
            val loadingContentLayout = findViewById<ConstraintLayout>(
                R.id.a
            )
            try {
                when (stateTag) {

                    is Int -> {
                        val inflate = LayoutInflater.from(context).inflate(
                            stateTag, veilLayout, false
                        )
                        veilLayout.setLayout(inflate)
                        veilLayout.shimmerEnable = true
                        veilLayout.veil()

                    }

                    is LoadingState -> {
                        loadingContentLayout.setBackgroundResource(stateTag.backGroundColor)
                        if (stateTag.isRecycler) {
                            // 如果是RecyclerView
                            val recyclerLoading =
                                findViewById<VeilRecyclerFrameView>(R.id.y)

                            // Both the veiled list and the real list stop taking part in nested
                            // scrolling with a parent.
                            recyclerLoading.getVeiledRecyclerView().isNestedScrollingEnabled = false
                            recyclerLoading.getRecyclerView().isNestedScrollingEnabled = false

                            // Only skeletons shown without shimmer are recorded, for startShimmer
                            // to enable later; for example, itemSize 5 is stored as Pair(5,
                            // recyclerLoading) under resId.
                            if (stateTag.isEnable.not()){
                                veilRecyclerLayouts[stateTag.resId] = Pair(stateTag.itemSize, recyclerLoading)
                            }
                            recyclerLoading.shimmerEnable = stateTag.isEnable
                            recyclerLoading.isVisible = true
                            // Only one of the two skeleton views is visible at a time.
                            veilLayout.isGone = true
                            recyclerLoading.setLayoutManager(
                                LinearLayoutManager(recyclerLoading.context, LinearLayoutManager.VERTICAL, false))

                            recyclerLoading.setVeilLayout(
                                stateTag.resId,
                                { index ->
                                    //表明拦截 不让点击真实RecyclerView
                                },
                                stateTag.itemSize
                            )
                            recyclerLoading.veil()


                        } else {
                            val inflate = LayoutInflater.from(context).inflate(
                                stateTag.resId, veilLayout, false
                            )
                            veilLayout.setLayout(inflate)
                            veilLayout.shimmerEnable = stateTag.isEnable
                            // With shimmer off, the view is not veiled here but is recorded, so
                            // startShimmer can veil it later.
                            if (stateTag.isEnable){
                                veilLayout.veil()
                            }else{
                                LogUtils.i("VeilLayout", "App.initStateView: ")
                                veilLayouts[stateTag.resId] = veilLayout
                            }
                        }

                    }

                    else -> Log.i(
                        BaseApplication::class.java.simpleName,
                        "BaseApplication.initStateView: 数据错误"
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }

        // Removes the entry for the same resId, so a later startShimmer skips views whose content
        // has already arrived, and tags other than LoadingState leave both maps unchanged.
        StateConfig.onContent { stateTag ->
            try {

                if (stateTag is LoadingState) {

                    if (stateTag.isRecycler) {
                        veilRecyclerLayouts.remove(stateTag.resId)
                    } else {
                        veilLayouts.remove(stateTag.resId)

                    }

                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

        }
    }
}
