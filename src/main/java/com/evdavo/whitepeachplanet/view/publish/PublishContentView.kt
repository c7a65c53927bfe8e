/*
 * Hosts the attachment area of a publish screen: a three-column picture grid, a single video cover
 * and a recorded or downloaded voice clip, and packs whatever is present into an UploadContent.
 * The picture list mPicture is shared by reference with the grid adapter, so every change to it is
 * made in place and then followed by an adapter notify. Voice state lives in the recorder's output
 * path plus voiceDuration, and both are kept across instance-state save and restore. initialize
 * must run before the grid or any listener works; it runs from onFinishInflate.
 */
package com.evdavo.whitepeachplanet.view.publish

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.PictureChooseAdapter
import com.evdavo.whitepeachplanet.bean.entity.VoiceState
import com.evdavo.whitepeachplanet.chat.VoicePlayControl
import com.evdavo.whitepeachplanet.databinding.ViewPublishContentBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.Audio
import com.evdavo.whitepeachplanet.model.entity.UploadContent
import com.evdavo.whitepeachplanet.utils.DownloadUtils
import com.evdavo.whitepeachplanet.utils.GridSpacingItemDecoration
import com.evdavo.whitepeachplanet.utils.IVoiceRecorder
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback
import com.evdavo.whitepeachplanet.utils.VoiceRecorderImpl
import com.evdavo.whitepeachplanet.view.VideoCoverView
import com.ypx.imagepicker.bean.ImageItem
import java.io.File
import kotlin.jvm.JvmOverloads

class PublishContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and onRestoreInstanceState for the voice clip.
         */
        const val VoicePathKey = "VoicePath"
        const val VoiceDurationKey = "VoiceDuration"
    }

    /**
     * Amplitude sink; it is read on every recorder callback, so a listener set later through
     * setDbListener still receives values.
     */
    var db: ((Double) -> Unit)? = null
    val voiceRecorder: IVoiceRecorder = VoiceRecorderImpl().apply {
        setAmplitudeListener { db -> this@PublishContentView.db?.invoke(db) }
    }
    val voicePlayControl = VoicePlayControl()

    var mBinding: ViewPublishContentBinding
    var videoItem: ImageItem? = null
    /**
     * Passed to the adapter by reference, so it must be mutated, never replaced; it may end with
     * an empty ImageItem that the grid treats as the add slot.
     */
    var mPicture: ArrayList<ImageItem> = ArrayList()
    var pictureChooseAdapter: PictureChooseAdapter? = null
    var picItemTouchHelperCallback: PicItemTouchHelperCallback? = null
    var showSelectCallBack: (() -> Unit)? = null
    /**
     * Seconds or units as given by the caller to setVoice or the restored Bundle; copied into the
     * upload entity.
     */
    var voiceDuration = 0
    var onVoiceDelete: (() -> Unit)? = null

    init {
        // Attaches the inflated layout directly to this ConstraintLayout; turning off clipping
        // lets children draw outside their bounds.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_publish_content, this, true)
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Counts only items that are not the empty placeholder, for example [a, b, placeholder] gives
     * 2.
     */
    private fun getRealPictureSize(): Int{
        return mPicture.filter { !it.isEmpty }.size
    }

    fun stopVoicePlayback() {
        voicePlayControl.stopIfPlaying()
        mBinding.voicePlayerView.showPlayIcon()
    }

    fun setRecording(isRunning: Boolean){
        // The flag is inverted before it is passed on, so setRecording(false) calls
        // stopRecording(true).
        voiceRecorder.stopRecording(!isRunning)
    }

    /**
     * Shows the duration in a buffering state first, then downloads the clip; on success its file
     * path becomes the recorder's output path, so getVoicePath and playback use the downloaded
     * file.
     */
    fun bindVoiceAudio(audio: Audio?) {
        audio?.detailsInfo?.let { info -> mBinding.voicePlayerView.updateVoice(info.duration, VoiceState.BUFFERING) }
        if (!TextUtils.isEmpty(audio?.url)) {
            DownloadUtils.download(audio?.url ?: "", object : DownloadUtils.DownloadCallback {
                override fun onComplete(file: File?, isSuccess: Boolean) {
                    if (isSuccess && file?.exists() == true) {
                        voiceRecorder.setOutputPath(file.path ?: "")
                        // setVoice touches views, so it is queued on the view's UI thread through
                        // post.
                        post { audio?.detailsInfo?.let { detail -> setVoice(detail.duration) } }
                    }
                }
            })
        }
    }

    /**
     * Needs both isVideo and a non-empty path.
     */
    fun hasVideo(): Boolean = videoItem?.isVideo == true && videoItem?.path?.isNotEmpty() == true

    /**
     * Voice presence is decided only by the recorder's path, not by voiceDuration.
     */
    fun hasVoice(): Boolean = getVoicePath().isNotEmpty()

    fun getVoicePath(): String {
        return voiceRecorder.getRecordPath() ?: ""
    }

    /**
     * Returns a new empty list when any item is a video, otherwise the live shared list,
     * placeholder included.
     */
    fun getSelectPictures(): ArrayList<ImageItem> {
        val hasVideo = mPicture.any { it.isVideo }
        return if (hasVideo) ArrayList() else mPicture
    }

    /**
     * Starts with the TEXT flag and ORs in one flag per attachment, for example a video plus a
     * voice clip gives TEXT, VIDEO and VOICE. The picture list is assigned by reference.
     */
    fun getUploadEntity(): UploadContent = UploadContent(UploadContent.TEXT).apply {
        if (hasVideo()) {
            or(UploadContent.VIDEO)
            videoItem = this@PublishContentView.videoItem
        }
        if (getRealPictureSize() != 0) {
            or(UploadContent.PICTURE)
            mPicture = this@PublishContentView.mPicture
        }
        if (hasVoice()) {
            or(UploadContent.VOICE)
            voicePath = this@PublishContentView.getVoicePath()
            voiceDuration = this@PublishContentView.voiceDuration
        }
    }


    fun hideAttachments() {
        mBinding.voicePlayerView.resetMargins()
        mBinding.recyclerViewPicture.setVisible(false)
        mBinding.viewVideoCover.setVisible(false)
    }

    fun clearVideo() {
        // The grid is reset to just the placeholder only when a video was actually set.
        if (videoItem != null) resetPictures()
        videoItem = null
        mBinding.groupVideo.visibility = View.GONE
    }

    fun bindListeners() {
        // The hide button also acts as voice deletion: it stops playback and recording before
        // cancelling the recording.
        mBinding.hideVoicePlayerImageview.setDebouncedClick {
            mBinding.groupVoice.visibility = View.GONE
            mBinding.voicePlayerView.showPlayIcon()
            voicePlayControl.stopIfPlaying()
            voiceRecorder.stopRecording(true)
            voiceRecorder.cancelRecording()
            // 通知外部语音已被删除
            onVoiceDelete?.invoke()
        }

        // Toggles playback; nothing happens when no voice path exists.
        mBinding.voicePlayerView.setDebouncedClick {
            if (voicePlayControl.isPlaying()) {
                voicePlayControl.stopIfPlaying()
                mBinding.voicePlayerView.showPlayIcon()
            } else {
                if (!TextUtils.isEmpty(getVoicePath())) {
                    voicePlayControl.play(getVoicePath())
                    mBinding.voicePlayerView.playAnimation()
                }
            }
        }

        // Restores the play icon whenever the play control reports success.
        voicePlayControl.successCallback = (object : SuccessCallback {
            override fun onSuccess() {
                mBinding.voicePlayerView.showPlayIcon()
            }
        })

        mBinding.viewVideoCover.setDebouncedClick {
            videoItem?.takeIf { it.isVideo }?.let {
                // NEW_TASK lets a non-activity context start the viewer, and the read grant lets
                // it open the item's content uri.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(it.uri, "video/*")
                }
                context.startActivity(intent)
            }
        }
    }

    fun loadVideoCover(view: VideoCoverView){
        val path = videoItem?.path ?: return
        // The first lambda clears the video from the cover view; the second stores the value the
        // cover view reports into the item's image uri.
        view.showCover(path, {clearVideo()}) { second-> videoItem?.setVideoImageUri(second) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetPictures() {
        mPicture.clear()
        mPicture.add(ImageItem())
        pictureChooseAdapter?.notifyDataSetChanged()
    }

    /**
     * Order matters: the adapter wraps mPicture, the drag helper wraps the adapter, and only then
     * is the placeholder added.
     */
    fun setupPictureRecycler(binding: ViewPublishContentBinding) {
        binding.recyclerViewPicture.setHasFixedSize(true)
        binding.recyclerViewPicture.clipToPadding = false
        binding.recyclerViewPicture.itemAnimator = null
        // The 3 columns must match the span count given to GridSpacingItemDecoration.
        val gridLayoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recyclerViewPicture.layoutManager = gridLayoutManager
        val itemDecoration = GridSpacingItemDecoration(3, 10, 0)
        binding.recyclerViewPicture.addItemDecoration(itemDecoration)
        pictureChooseAdapter = PictureChooseAdapter(context, mPicture, 0).apply {
            deleteMode = true
        }
        binding.recyclerViewPicture.adapter = pictureChooseAdapter
        pictureChooseAdapter?.setPictureChooseListener(object: PictureChooseAdapter.OnPictureChooseItemClickListener<ImageItem> {
            @SuppressLint("CheckResult")
            override fun onItemClick(list: List<ImageItem>?, i: Int, isFromCamera: Boolean) {
                val item = list?.get(i)
                val id = item?.id
                // Items with a non-zero id return early; only an item with a null or zero id and
                // an empty path opens the picker through showSelectCallBack.
                if (id != null && id != 0L) return
                if (TextUtils.isEmpty(item?.path)) {
                    showSelectCallBack?.invoke()
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onDeleteClick(bean: ImageItem, i: Int) {
                mPicture.remove(bean)
                // Re-adds the add slot when the grid had been full. Example: 9 pictures and no
                // slot, delete one, 8 real remain with a real last item, so a placeholder is
                // appended, giving size 9.
                if (!mPicture.last().isEmpty && getRealPictureSize() == 8) {
                    mPicture.add(ImageItem())
                }
                // Keeps the drag helper's count in step with the list and allows dragging again
                // after the grid stops being full.
                picItemTouchHelperCallback?.itemCount = mPicture.size
                picItemTouchHelperCallback?.frozen = false
                pictureChooseAdapter!!.notifyDataSetChanged()
            }
        })
        pictureChooseAdapter?.let {
            picItemTouchHelperCallback = PicItemTouchHelperCallback(it)
            val itemTouchHelper = ItemTouchHelper(picItemTouchHelperCallback!!)
            itemTouchHelper.attachToRecyclerView(binding.recyclerViewPicture)
        }
        resetPictures()
    }

    override fun onFinishInflate() {
        // Runs only when the view is inflated from XML, so a view built in code must call
        // initialize itself.
        super.onFinishInflate()
        initialize()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle written by onSaveInstanceState is unpacked; a missing duration reads as 0,
        // and the voice row is shown only for a non-empty saved path.
        if (state is Bundle) {
            val savedVoicePath = state.getString(VoicePathKey)
            savedVoicePath?.let { voiceRecorder.setOutputPath(it) }
            val savedVoiceDuration = state.getInt(VoiceDurationKey)
            voiceDuration = savedVoiceDuration
            if (!savedVoicePath.isNullOrEmpty()) setVoice(voiceDuration)
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The parent state is nested under "superState" so that restore can hand it back
        // unchanged.
        val superState = super.onSaveInstanceState()
        val bundle = Bundle()
        bundle.putString(VoicePathKey, getVoicePath())
        bundle.putInt(VoiceDurationKey, voiceDuration)
        bundle.putSerializable("bean", getUploadEntity())
        bundle.putParcelable("superState", superState)
        return bundle
    }

    fun initialize() {
        mBinding.apply {
            setupPictureRecycler(this)
            bindListeners()
        }
    }

    fun setDbListener(callBack: ((Double) -> Unit)) {
        db = callBack
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPictureSupport(isPicture: Boolean) {
        // With isPicture false the grid is left empty, with no add slot.
        mPicture.clear()
        if (isPicture) mPicture.add(ImageItem())
        pictureChooseAdapter?.notifyDataSetChanged()
    }

    /**
     * Makes the voice row visible and resets the player view for the new duration.
     */
    fun setVoice(duration: Int) {
        mBinding.apply {
            voiceDuration = duration
            groupVoice.visibility = View.VISIBLE
            voicePlayerView.updateVoice(duration)
            voicePlayerView.resetState()
        }
    }

    /**
     * Stops playback before releasing both players; neither should be used afterwards.
     */
    fun releaseResources() {
        mBinding.voicePlayerView.showPlayIcon()
        voicePlayControl.stopIfPlaying()
        voicePlayControl.release()
        voiceRecorder.release()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedItems(imageItems: ArrayList<ImageItem>) {
        // Drops a trailing placeholder (null path) before the new selection is applied.
        if (mPicture.isNotEmpty() && mPicture[mPicture.size - 1].path == null) mPicture.removeAt(mPicture.size - 1)
        val isVideo = imageItems.any { it.isVideo }
        // Any video in the selection wins: pictures are cleared, the voice clip is removed through
        // the hide button's own click logic (which also fires onVoiceDelete), and the first item
        // becomes the video.
        if (isVideo) {
            mPicture.clear()
            mBinding.hideVoicePlayerImageview.callOnClick()
            pictureChooseAdapter?.notifyDataSetChanged()
            picItemTouchHelperCallback?.dragEnabled = true
            picItemTouchHelperCallback?.itemCount = 0
            videoItem = imageItems.firstOrNull()
            mBinding.groupVideo?.visibility = View.VISIBLE
            mBinding.viewVideoCover?.let { videoCoverView->
                loadVideoCover(videoCoverView)
            }
        } else {
            videoItem = null
            mBinding.groupVideo?.visibility = View.GONE
            mPicture.clear()
            mPicture.addAll(imageItems)
            // Under nine items an add slot is appended and dragging unfrozen; for example 3 picks
            // give 4 items, while 9 picks give 9 items and freeze the grid.
            if (mPicture.size < 9) {
                mPicture.add(ImageItem())
                picItemTouchHelperCallback?.frozen = false
            } else picItemTouchHelperCallback?.frozen = true
            pictureChooseAdapter?.notifyDataSetChanged()
            picItemTouchHelperCallback?.dragEnabled = true
            picItemTouchHelperCallback?.itemCount = mPicture.size
        }
    }

    fun onLayoutCleanup() {}

    fun clearMedia() {
        // Clears the video, then readies the recorder for a new recording.
        clearVideo(); voiceRecorder.prepareRecording()
    }
}
