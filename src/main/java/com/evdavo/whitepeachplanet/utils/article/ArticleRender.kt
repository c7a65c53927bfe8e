/*
 * Renders one article by handing every IArticleRender call to an IArticle chosen from the article
 * type, and adds voice playback on top. attachView() swaps the type's views into the container and
 * then wires the voice view's click handler to the shared VoicePlayControl. bindArticle() binds
 * the model and then starts downloading its audio. The downloaded file is kept in voiceFile, and a
 * tap plays it only once that file is set. audioBindId tags each download, so a result that
 * arrives after a clear() or a rebind is dropped. For example, bind A takes id 1, clear() makes it
 * 2, bind B makes it 3, and A's late result (1 ≠ 3) is ignored.
 */
package com.evdavo.whitepeachplanet.utils.article

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.evdavo.whitepeachplanet.bean.entity.VoiceState
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.chat.VoicePlayControl
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.Audio
import com.evdavo.whitepeachplanet.utils.DownloadUtils
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import java.io.File

/**
 * 文章渲染器
 * The article renderer
 */
class ArticleRender constructor(
    val articleType: ArticleTypeEnum,
    val control: VoicePlayControl,
    private val render: IArticle = when (articleType) {
        /**
         * Used only when no render is passed in. The `when` covers these three enum values and
         * gives no fallback.
         */
        ArticleTypeEnum.APP_SHORT_ARTICLE -> ShortArticleRender()
        ArticleTypeEnum.APP_LONG_ARTICLE -> LongArticleRender()
        ArticleTypeEnum.WEB_ARTICLE -> WebArticleRender()
    }
) : IArticleRender {

    // Set only by a successful download for the current bind, and reset to null only in clear();
    // bindAudio does not reset it.
    private var voiceFile: File? = null

    // Incremented on every bind and clear; a download result is applied only while it matches.
    private var audioBindId = 0


    /**
     * 绑定不同的view以渲染文章
     */
    override fun attachView(flContent: ViewGroup) {
        // Clears the container first, so views from an earlier render do not stay next to the new
        // ones.
        flContent.removeAllViews()
        render.attachView(flContent)
        // Runs after render.attachView, so the voice view the render gives back is the one that
        // gets the click handler.
        initVideo(control)
    }

    override fun setLockConfig(
        recommend: Boolean,
        price: Double,
        attachmentRecommendType: Int,
        clickCall: () -> Unit
    ) {
        render.setLockConfig(recommend, price, attachmentRecommendType, clickCall)
    }

    override fun recycle() {
        render.getVoiceView()?.showPlayIcon()
    }

    override fun clear() {
        render.clear()
        voiceFile = null
        // Any download still running now finishes with an old id and is ignored.
        audioBindId++
        render.getVoiceView()?.stopProgress()
    }

    override fun setTags(array: Array<String>) {
        render.setTags(array)
    }

    override fun setSourceText(sourceText: String?) {
        render.setSourceText(sourceText)
    }

    override fun loadContent() {
        render.loadContent()
    }

    override fun bindArticle(model: ArticleResponse.Article) {
        render.bindArticle(model)
        // Runs after the render binds the model, so the voice view it affects belongs to the
        // current article.
        bindAudio(model.audio)
    }

    override fun getLockState(): Pair<Boolean, Int> {
        return render.getLockState()
    }

    fun initVideo(control: VoicePlayControl) {
        render.getVoiceView()?.run {
            setDebouncedClickWithDefaults {
                // A tap while audio is playing stops it. Otherwise it plays only if a downloaded
                // file has been set.
                if (control.isPlaying()) {
                    showPlayIcon()
                    control.stopIfPlaying()
                } else if (voiceFile != null && !TextUtils.isEmpty(voiceFile!!.absolutePath)) {
                    this.playAnimation()
                    control.play(voiceFile!!.absolutePath)
                }
            }
            // Replaces any earlier callback on the shared control, so only the view wired last
            // resets its icon on success.
            control.successCallback = (object : SuccessCallback {
                override fun onSuccess() {
                    showPlayIcon()
                }
            })
        }
    }

    fun bindAudio(audio: Audio?) {
        // The new id is captured for this call; any later bind or clear() makes it out of date.
        val bindId = ++audioBindId
        render.getVoiceView()?.run {
            visibility = if (audio != null) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (audio != null) {
                // Shows the duration in BUFFERING only when detailsInfo is present. Without it the
                // view is visible but keeps its previous state.
                audio.detailsInfo?.run { updateVoice(this.duration, VoiceState.BUFFERING) }
                // With a null or empty URL nothing is downloaded, so a tap cannot play anything
                // until voiceFile is set.
                if (!TextUtils.isEmpty(audio.url)) {
                    DownloadUtils.download(audio.url!!, object : DownloadUtils.DownloadCallback {
                        override fun onComplete(file: File?, success: Boolean) {
                            // A failed download changes nothing, so the view stays as it was, for
                            // example in BUFFERING.
                            if (success) {
                                // View.post applies the file and READY on the UI thread, whatever
                                // thread the download callback runs on.
                                post {
                                    if (bindId == audioBindId) {
                                        voiceFile = file
                                        setState(VoiceState.READY)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }
}
