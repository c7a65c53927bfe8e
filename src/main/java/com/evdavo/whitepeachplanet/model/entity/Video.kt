/*
 * Describes one media file, whose kind (image, voice, video or unknown) is set by fileType.
 * @Parcelize generates the Parcelable code, so instances can be passed in Android Bundles.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Video(
    //封面URL
    var coverUrl: String? = null,
    //视频详细信息
    var detailsInfo: VideoDetailsInfo? = null,
    //文件名字
    var fileName: String? = null,
    //文件大小
    var fileSize: Double? = null,
    //0-未知 1-照片 2-语音 3-视频
    var fileType: Int = FILE_TYPE_OTHER,
    //1-横屏 2-竖屏
    var screenType: Int? = null,
    //文件后缀
    var suffix: String? = null,
    //上传时间
    var uploadTime: String? = null,
    //文件URl
    var url: String? = null,
    var width: Int = 0,
    var height: Int = 0
) : Parcelable {

    /**
     * Codes for screenType and fileType. A new Video defaults to FILE_TYPE_OTHER, while screenType
     * stays null until it is set.
     */
    companion object{
        //横屏
        const val LANDSCAPE = 1
        //竖屏
        const val PORTRAIT = 2

        //0-未知
        const val FILE_TYPE_OTHER = 0
        //1-照片
        const val FILE_TYPE_IMAGE = 1
        //2-语音
        const val FILE_TYPE_VOICE = 2
        //3-视频
        const val FILE_TYPE_VIDEO = 3
    }

    /**
     * Replaces the data-class output and leaves out width and height.
     */
    override fun toString(): String {
        return "Video(coverURL=$coverUrl, detailsInfo=$detailsInfo, fileName=$fileName, fileSize=$fileSize, fileType=$fileType, screenType=$screenType, suffix=$suffix, uploadTime=$uploadTime, url=$url)"
    }
}
