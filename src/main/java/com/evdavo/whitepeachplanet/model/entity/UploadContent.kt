/*
 * Describes content to upload as a bit mask in type plus optional media fields; each flag property
 * needs its bit set and, apart from text, its media present.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.ypx.imagepicker.bean.ImageItem
import java.io.Serializable

/**
 * Description : 用于数据上传，描述需要上传的数据内容
 */
class UploadContent(var type: Int) : Serializable {
    var videoItem: ImageItem? = null
    var videoCover: String? = null
    var voicePath: String? = null
    var voiceDuration: Int? = 0
    var mPicture: List<ImageItem>? = null
     val isText: Boolean get() {
        return (type and TEXT) != 0
    }

    /**
     * 根据 type 的第二位判断是否含有图片
     */
    val isPicture: Boolean get() {
        return (type and PICTURE) != 0 && (mPicture != null)
    }

    /**
     * 根据 type 的第三位判断是否含有语音
     */
     val isVoice: Boolean get() {
        return (type and VOICE) != 0 && !voicePath.isNullOrEmpty()
    }

    /**
     * 根据 type 的第四位判断是否含有视屏
     */
     val isVideo: Boolean get() {
        return (type and VIDEO) != 0 && videoItem != null
    }

    /**
     * If any requested bit is already set, nothing is added, not even the other bits.
     */
    fun or(newType: Int) {
        if (type and newType == 0) {
            type = type or newType
        }
    }

    /**
     * Adds 3, 2, 1, 0 for text, picture, video and voice in that order; type 5 with voicePath set
     * gives [3, 0].
     */
    fun toPayloads() = mutableListOf<Int>().let {
        if (isText) it.add(3)
        if (isPicture) it.add(2)
        if (isVideo) it.add(1)
        if (isVoice) it.add(0)
        return@let it.toTypedArray()
    }

    companion object  {
        const val VOICE = 0x00000004
        const val VIDEO = 0x00000008
        const val PICTURE = 0x00000002
        const val TEXT  = 0x00000001
    }
}
