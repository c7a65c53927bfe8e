/*
 * Collects a refund request for one order: a reason of up to 200 characters, up to nine images in
 * a three-column grid, and a submit button that the text watcher enables only while the trimmed
 * reason is non-empty. The picture list keeps a trailing empty ImageItem as the add slot, and it
 * is dropped once nine real images are held. Submitting goes straight to the upload, unless the
 * order state reports isDealService. In that case the view model first loads a fund config, and a
 * deduction dialog may appear before the upload. The view model answers through LiveData observers
 * registered in initView, and a successful result posts a refresh event and closes the screen.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.RefundAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.RefundActivityLayoutBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import com.evdavo.whitepeachplanet.`fun`.captureImageUri
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.getDrawableRes
import com.evdavo.whitepeachplanet.`fun`.selectImage
import com.evdavo.whitepeachplanet.model.entity.EventAction
import com.evdavo.whitepeachplanet.model.entity.EventRefreshOrder
import com.evdavo.whitepeachplanet.model.entity.OrderFundConfigBean
import com.evdavo.whitepeachplanet.model.entity.OrderStateEnum
import com.evdavo.whitepeachplanet.model.entity.getOrderState
import com.evdavo.whitepeachplanet.model.enums.OrderTypeEnums
import com.evdavo.whitepeachplanet.utils.DateUtils
import com.evdavo.whitepeachplanet.view.ReFundItemDecor
import com.evdavo.whitepeachplanet.viewmodel.RefundViewModel
import com.ypx.imagepicker.bean.ImageItem
import org.greenrobot.eventbus.EventBus

class ReFundActivity : BaseViewModelActivity<RefundActivityLayoutBinding, RefundViewModel>() {


    companion object {

        const val TARGET_DATE_KEY = "target_date"
        const val SYSTEM_DATE_KEY = "systemDate"
        const val DELIVER_TYPE_KEY = "order_deliver_type"
        const val ORDER_STATE_KEY = "order_state"
        /**
         * Behaviour is kept as lambdas with a ReFundActivity receiver, so the companion holds no
         * activity state and each call site passes the running activity explicitly.
         */
        private val onAddPicClick: ReFundActivity.() -> Unit = {
            showPhotoPicker()
        }
        private val onDeletePicClick: ReFundActivity.(Int) -> Unit = {
            removePic(it)
        }
        private val onPreviewPicClick: ReFundActivity.(Int) -> Unit = {
            previewPic(it)
        }
        private val onRefundSuccess: ReFundActivity.() -> Unit = {
            // 通知订单中心刷新订单状态
            EventBus.getDefault().post(EventRefreshOrder("order refund", EventAction.REFUND_SUCCESS))
            finish()
        }
        /**
         * Loading is dismissed on every result, but only a true first value shows the toast, whose
         * callback then runs onRefundSuccess; a false result leaves the screen open with no
         * message.
         */
        private val onRefundResult: ReFundActivity.(Pair<Boolean, String>) -> Unit = {
            dismissLoading()
            if (it.first) {
                showToastWithDefaults(it.second) { onRefundSuccess.invoke(this) }
            }
        }
        /**
         * The dialog appears only when both checks hold. For example, with deductionRatio 10,
         * refundTime 3600 and 600 s left, the dialog is shown; a ratio of 0 skips straight to the
         * upload at any time.
         */
        private val onConfigLoaded: ReFundActivity.(OrderFundConfigBean) -> Unit = { config ->
            if (isWithinRefundWindow(config.refundTime) && config.deductionRatio != 0) {
                showDeductionDialog(config)
            } else {
                uploadRefund()
            }
        }

        /**
         * The Boolean is ignored; confirming the dialog always proceeds to the upload.
         */
        private val onDeductionConfirm: ReFundActivity.(Boolean) -> Unit = {
            uploadRefund()
        }

        /**
         * Each extra is written under the key that the matching read function uses; orderId goes
         * under the literal key that initView reads.
         */
        @JvmStatic
        fun launch(context: Context, orderId: String, systemDate: Long?, targetDate: Long, orderDeliverType: String, orderState: Int) {
            val intent = Intent(context, ReFundActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra(SYSTEM_DATE_KEY, systemDate)
                    .putExtra(TARGET_DATE_KEY, targetDate)
                    .putExtra(DELIVER_TYPE_KEY, orderDeliverType)
                    .putExtra(ORDER_STATE_KEY, orderState)
            context.startActivity(intent)
        }
    }

    /**
     * Used as the maximum reason length in characters and shown as the denominator of the counter
     * text.
     */
    private val picLimit = 200
    private lateinit var refundAdapter: RefundAdapter
    /**
     * Set by the camera capture callback and read back in onActivityResult when request 111
     * returns.
     */
    private var pickedUri: Uri? = null
    private lateinit var orderId: String
    /**
     * Lazy reads defer intent access until first use, after the activity has its intent.
     */
    private val deliverType by lazy { readDeliverType() }
    private fun readDeliverType(): String? {
        return intent.getStringExtra(DELIVER_TYPE_KEY)
    }

    override fun getLayoutResId(): Int {
        return R.layout.refund_activity_layout
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    private val systemDate by lazy { readSystemDate() }
    private val targetDate by lazy { readTargetDate() }
    private val orderState by lazy {
        readOrderState()
    }

    private fun readOrderState(): OrderStateEnum? {
        // A missing extra becomes -1, and getOrderState may map it to null, so submitRefund's ==
        // true check then treats the order as not in service.
        val deliver = intent.getIntExtra(ORDER_STATE_KEY, -1)
        return getOrderState(deliver)
    }

    private fun readSystemDate(): Long {
        // A missing extra gives 0 ms.
        return intent.getLongExtra(SYSTEM_DATE_KEY, 0)
    }

    private fun readTargetDate(): Long {
        return intent.getLongExtra(TARGET_DATE_KEY, 0)
    }

    override fun initData() {
        // Starts the countdown from the server time passed in; isWithinRefundWindow later reads
        // the countdown's current value.
        viewModel.startCountdown(systemDate)
    }

    override fun initView() {
        orderId = intent.getStringExtra("orderId") ?: ""
        mBinding?.sureBtn?.isEnabled = false
        mBinding?.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Counting uses the trimmed text, so "  ab " shows "2/200" and whitespace alone
                // keeps the button disabled.
                val userText = s?.trim()
                val length = userText?.length ?: 0
                if (length > 0) {
                    mBinding?.sureBtn?.background = getDrawableRes(R.drawable.H2)
                    mBinding?.sureBtn?.setTextColor(getColorRes(R.color.S0))
                    mBinding?.sureBtn?.isEnabled = true

                    if (length > picLimit) {
                        // The truncation keeps the first 200 trimmed characters, and setText
                        // re-enters this watcher once with the shortened text.
                        mBinding?.editText?.setText(s?.trim()?.subSequence(0, picLimit))
                        mBinding?.editText?.setSelection(picLimit)
                        mBinding?.textNumTv?.text = "$picLimit/$picLimit"
                        return
                    }
                } else {
                    mBinding?.sureBtn?.background = getDrawableRes(R.drawable.I2)
                    mBinding?.sureBtn?.setTextColor(getColorRes(R.color.c0))
                    mBinding?.sureBtn?.isEnabled = false
                }
                mBinding?.textNumTv?.text = "$length/$picLimit"

            }
        })

        /**
         * 图片 RecyclerView 初始化
         */
        mBinding?.picRecyclerView?.let { picRecyclerView ->
            picRecyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            // Assigned here, so the picture handlers and uploadRefund rely on initView having run.
            refundAdapter = RefundAdapter()
            refundAdapter.itemClickListener = (object : RefundAdapter.ItemClickListener {
                override fun onDeleteClick(position: Int) {
                    onDeletePicClick.invoke(this@ReFundActivity, position)
                }

                override fun onImageClick(position: Int) {
                    onPreviewPicClick.invoke(this@ReFundActivity, position)
                }

                override fun onAddClick() {
                    onAddPicClick.invoke(this@ReFundActivity)
                }
            })
            picRecyclerView.adapter = refundAdapter
            picRecyclerView.addItemDecoration(ReFundItemDecor())
        }

        mBinding?.sureBtn?.setDebouncedClickWithDefaults {
            submitRefund()
        }

        mBinding?.titleTv?.setDebouncedClickWithDefaults {
            // Tapping the title calls testPay with the current order id.
            viewModel.testPay(orderId)
        }
        // Both observers route view model output into the companion handlers, with this activity
        // as receiver.
        viewModel.payResultLiveData.observe(this.asLifecycleOwner(), {
            onRefundResult.invoke(this@ReFundActivity, it)
        })
        viewModel.fundConfigLiveData.observe(this.asLifecycleOwner(), {
            onConfigLoaded.invoke(this@ReFundActivity, it)
        })
        mBinding?.backImg?.setDebouncedClickWithDefaults {
            finish()
        }
    }


    private fun showPhotoPicker() {
        DialogUtils.instance.showStringActionSheet(this, Constants.cameraOptions, object : DialogUtils.onActionSheetClick {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClick(postion: Int) {
                if (postion == 0) {
                    captureImageUri(this@ReFundActivity) { f ->
                        pickedUri = f
                    }
                } else {
                    // The gallery branch drops the last entry, which is expected to be the add
                    // slot, so that only real images are passed in as the current selection, with
                    // a cap of nine.
                    val items = refundAdapter.images
                    val currentSelectedImages = ArrayList(items)
                    currentSelectedImages.removeAt(currentSelectedImages.size - 1)
                    selectImage(this@ReFundActivity, currentSelectedImages, 9) {
                        // A full selection of nine has no add slot; any smaller one gets an empty
                        // ImageItem appended so the grid still offers adding.
                        if (it.size == 9) {
                            refundAdapter.images.clear()
                            refundAdapter.images.addAll(it)
                        } else {
                            refundAdapter.images.clear()
                            refundAdapter.images.addAll(it)
                            refundAdapter.images.add(ImageItem())
                        }
                        refundAdapter.notifyDataSetChanged()
                    }
                }
            }
        }).show()
    }


    /**
     * True when the time left before targetDate, measured from the countdown value, is under the
     * threshold in seconds; a target already passed gives a negative difference and also counts as
     * inside.
     */
    private fun isWithinRefundWindow(refundTimeThreshold: Int): Boolean {
        val currentDateMillis = viewModel.countdownLiveData.value!!
        val differenceInMillis = targetDate - currentDateMillis
        // Compared in seconds, e.g. target 1,000,000 ms and current 400,000 ms give 600 s, inside
        // a threshold of 900.
        val differenceInSeconds = differenceInMillis / 1_000
        return differenceInSeconds < refundTimeThreshold
    }

    private fun submitRefund() {
        // 判断服务状态，若为处理服务中需校验是否满足退款状态
        if (orderState?.isDealService() == true) {
            // The first argument is 1 for any deliver type other than TEXT.type, including a
            // missing one, and 0 for TEXT; the upload then waits for fundConfigLiveData.
            viewModel.getRefundInfo(if (deliverType != OrderTypeEnums.TEXT.type) 1 else 0, orderId)
            return
        }

        uploadRefund()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun removePic(position: Int) {
        // Removing shifts later entries down, so the position is only valid against the list as
        // currently shown.
        refundAdapter.images.removeAt(position)
        // Eight entries whose last has a non-empty path leave no add slot, so one is appended to
        // let the user pick again.
        if (refundAdapter.images.size == 8) {
            if (!TextUtils.isEmpty(refundAdapter.images[7].path)) {
                refundAdapter.images.add(ImageItem())
            }
        }
        refundAdapter.notifyDataSetChanged()
    }

    private fun previewPic(position: Int) {
        val previewImages = ArrayList<String>()
        // Only the tapped image is previewed, passed by its path value.
        previewImages.add(refundAdapter.images[position].path)
        val intent = Intent(this, ImagePreviewActivity::class.java)
        intent.putExtra("images", previewImages)
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Only a successful camera capture, request code 111, is handled here; gallery picks return
     * through selectImage's callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                var filePath: String? = pickedUri.toString() + ""
                filePath = if (filePath!!.startsWith("content")) {
                    PictureUtil.getInstance.getDataColumnPath(this, pickedUri)
                } else {
                    if (filePath.startsWith("file:///")) {
                        filePath.substring(7, filePath.length)
                    } else {
                        data?.data.toString()
                    }
                }
                val imageItem = ImageItem().apply {
                    setPath(filePath)
                }
                // With nine entries the last one is the add slot, so it is replaced and the list
                // is full; otherwise the image goes before the slot, e.g. size 3 inserts at index
                // 2.
                if (refundAdapter.images.size == 9) {
                    refundAdapter.images.removeAt(refundAdapter.images.size - 1)
                    refundAdapter.images.add(imageItem)
                } else {
                    refundAdapter.images.add(refundAdapter.images.size - 1, imageItem)
                }
                refundAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun showDeductionDialog(it: OrderFundConfigBean) {
        val warningTime = DateUtils.formatDuration(it.refundTime)
        // The text wording differs by deliver type, but both versions show the formatted
        // refundTime and the deduction percentage.
        val content = if (deliverType == OrderTypeEnums.TEXT.type) {
            "距离交付时间前$warningTime" + "前退款需扣除" + it.deductionRatio + "%手续费"
        } else {
            "预约开始前$warningTime" +
                    "退款需扣除" + it.deductionRatio + "%手续费"
        }
        DialogUtils.instance.createTitleOnShowDialog(this@ReFundActivity,
                "提示",
                content) {
            onDeductionConfirm.invoke(this@ReFundActivity, true)
        }

    }

    private fun uploadRefund() {
        // The reason is sent untrimmed. The image list goes to submit as it stands, with any
        // trailing add slot. A missing binding returns before loading is shown.
        val comment = mBinding?.editText?.text?.toString() ?: return
        showLoading("提交中...")
        viewModel.submit(refundAdapter.images, this@ReFundActivity, orderId, comment)
    }

}
