/*
 * Wraps an Android TextToSpeech engine tied to a LifecycleOwner: construction registers a destroy
 * observer, then starts the engine, which reports readiness later through its init callback. speak
 * speaks once that callback has set the ready flag, and shows the text as a toast until then.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evdavo.whitepeachplanet.ext.showToast
import evdavo.taobaibai.net.utils.LogUtils
import java.util.Locale

/**
 * 文本转语音
 */
class TtsUtils(
    val context: Context,
    lifecycleOwner: LifecycleOwner
) {
    companion object{
        const val TAG ="TtsUtils"
    }

    private var tts: TextToSpeech? = null
    private var isReady = false
    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Stops and releases the engine when its owner is destroyed.
                shutdownTts()
            }
        })
        initTts()
    }
    private fun initTts() {
        tts=TextToSpeech(context, object : TextToSpeech.OnInitListener {
            override fun onInit(status: Int) {
                if (status == TextToSpeech.SUCCESS) {
                    isReady = true
                    // The language is set only after a successful init; missing or unsupported
                    // data is just logged, and the ready flag stays true.
                    val result = tts?.setLanguage(Locale.CHINESE)
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        LogUtils.e(TAG,"onCreate: 语言不支持")
                    }
                } else {
                    LogUtils.e(TAG,"onCreate: 初始化失败")
                }
            }
        })
        tts?.setSpeechRate(1.0f)  // 正常速度
        tts?.setPitch(1.0f)       // 正常音调
    }

    private fun shutdownTts() {
        tts?.apply {
            stop()
            shutdown()
        }
        // isReady is never reset, so later speak calls reach a null engine and do nothing.
        tts = null
    }

    fun speak(text: String) {
        if (isReady) {
            // QUEUE_FLUSH drops any utterance still playing or queued, so only the latest text is
            // heard.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        } else {
            showToast(text)
        }
    }

}
