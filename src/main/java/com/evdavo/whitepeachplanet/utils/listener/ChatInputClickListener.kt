package com.evdavo.whitepeachplanet.utils.listener

interface ChatInputClickListener {
    // 改变高度
    fun onInputSizeChanged(w: Int, h: Int)
    // 发送
    fun onSendClick()
    // 相册
    fun onAlbumClick()
    // 拍照
    fun onCameraClick()
    // 表情
    fun onEmojiClick()
    // 礼物
    fun onGiftClick()
    // 更多
    fun onMoreClick()
    // render文本
    fun onTextChanged(before: String, after: String)
    // 切换语音
    fun onVoiceRecordClick()

    /**
     * Lets the input view ask the host whether voice recording mode is active.
     */
    fun isVoiceMode() : Boolean
}
