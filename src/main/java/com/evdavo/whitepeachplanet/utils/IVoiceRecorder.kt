package com.evdavo.whitepeachplanet.utils

/**
 * 语音录制器接口
 *
 * 定义语音消息录制功能的标准操作。
 */
interface IVoiceRecorder {
    /**
     * Limits shared by all implementations. Recordings stop at 60 seconds, each PCM sample takes 2
     * bytes (16-bit), and output files use the .wav extension.
     */
    companion object {
        /** 录音最大时长（秒） */
        const val maxDurationSeconds = 60

        /** PCM 音频每样本字节数 */
        const val bytesPerSample = 2

        /** 音频文件输出扩展名 */
        const val fileExtension = ".wav"
    }

    /** 检查当前是否正在录音 */
    fun isRecording(): Boolean

    /**
     * 停止录音
     * @param onStopped 录音停止后的回调
     */
    fun stopRecording(save: Boolean, onStopped: (() -> Unit)? = null) {}

    /** 获取录音文件的路径 */
    fun getRecordPath(): String

    /**
     * 设置录音文件输出路径
     * @param path 输出文件路径
     */
    fun setOutputPath(path: String)

    /** 准备录制 */
    fun prepareRecording()

    /** 取消录音 */
    fun cancelRecording()

    /** 设置音量监听器，接收音频振幅值 */
    fun setAmplitudeListener(listener: (Double) -> Unit)

    /** 释放录音相关资源 */
    fun release()
}
