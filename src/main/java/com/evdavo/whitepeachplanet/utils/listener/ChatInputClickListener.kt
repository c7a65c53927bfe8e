package com.evdavo.whitepeachplanet.utils.listener

interface ChatInputClickListener {
    // 拍照
    fun onCameraClick()
    // 语音通话
    fun onCallClick()

    /**
     * Lets the input view ask the host whether a voice recording is running.
     */
    fun isRecording() : Boolean
    // 开始录音
    fun onStartRecord()
    // 录音结束: state is the RecordVoiceFragment result, duration in seconds
    fun onRecordStateChanged(state: Int, duration: Int)
    // 相册
    fun onAlbumClick()
    // 发送
    fun onSendText(text: String, quoteMsgId: String)
    // 打开语音面板
    fun onPanelShow()
    fun onPanelHide()
    // 点击输入框
    fun onInputClick()
}
