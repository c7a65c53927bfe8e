/*
 * Shows a platform-entry application form and sends the result to customer service. The form has a
 * question whose options are loaded for the given type id, an optional free-text answer and a grid
 * of proof images. Callers launch it through start, and its extras are read lazily into the title,
 * type id, banner and upload hint. Compose state for the chosen option and the typed text lives in
 * fields that both the composable and the click handlers read and write. On submit, an optional
 * blocked-word check runs first, then the view model uploads the images. The observers registered
 * in initData chain these steps, then open CustomerServiceActivity and finish. The image list is
 * one ArrayList, shared by the adapter, the drag callback, the picker and onActivityResult.
 */
package com.evdavo.whitepeachplanet.activity.platform

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.CustomerServiceActivity
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import com.evdavo.whitepeachplanet.`fun`.captureImageUri
import com.evdavo.whitepeachplanet.model.bundle.DefaultEntryMsg
import com.evdavo.whitepeachplanet.model.entity.PlatformEntryQuestion
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.ui.adapter.PictureChooseAdapter
import com.evdavo.whitepeachplanet.ui.dialog.InputTextField
import com.evdavo.whitepeachplanet.utils.GridSpacingItemDecoration1
import com.evdavo.whitepeachplanet.utils.ImagePicker
import com.evdavo.whitepeachplanet.utils.PicItemTouchHelperCallback
import com.evdavo.whitepeachplanet.viewmodel.ApplyEntryViewModel
import com.ypx.imagepicker.bean.ImageItem

import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import androidx.compose.foundation.clickable

/**
 * Activity for applying platform entry.
 * Handles user input, option selection, image upload, and validation.
 */
class ApplyEntryActivity : BaseComposeViewModelActivity<ApplyEntryViewModel>() {

    companion object {

        /**
         * Tag used for the debug logs written in onActivityResult.
         */
        const val TAG = "ApplyEntryActivity"

        /**
         * Intent extra keys; start writes them and the lazy fields below read them back under the
         * same names.
         */
        const val EXTRA_TITLE = "title"
        const val EXTRA_TYPE_ID = "typeId"
        const val EXTRA_BANNER = "banner"
        const val EXTRA_FILE_UPLOAD_HINT = "fileUploadHint"

        /**
         * Builds an explicit intent for this activity, carrying the four values as extras, and
         * starts it from the given context.
         */
        @JvmStatic
        fun start(
            context: Context,
            title: String,
            typeId: Int,
            banner: Int,
            fileUploadHint: String
        ) {
            val intent = Intent(context, ApplyEntryActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TYPE_ID, typeId)
            intent.putExtra(EXTRA_BANNER, banner)
            intent.putExtra(EXTRA_FILE_UPLOAD_HINT, fileUploadHint)
            context.startActivity(intent)
        }
    }

    // Uri of the photo taken with the camera
    private var photoUri: Uri? = null

    // Touch callback for drag operations
    private var touchCallback: PicItemTouchHelperCallback? = null

    // Picture adapter
    private var pictureAdapter: PictureChooseAdapter? = null

    // Read-only parameters from Intent — initialized lazily on first access
    private val titleText: String by lazy { intent.getStringExtra(EXTRA_TITLE) ?: "" }
    /**
     * Falls back to 0 when the extra is absent; initData passes this value to
     * queryPlatformEntryQuestion.
     */
    private val typeId: Int by lazy { intent.getIntExtra(EXTRA_TYPE_ID, 0) }
    /**
     * A drawable resource id, used as-is by painterResource for the banner at the top of the page.
     */
    private val bannerRes: Int by lazy { intent.getIntExtra(EXTRA_BANNER, 0) }
    /**
     * Upload hint text shown under the upload heading, or empty when the extra is absent.
     */
    private val fileUploadHint: String by lazy { intent.getStringExtra(EXTRA_FILE_UPLOAD_HINT) ?: "" }

    // Compose state
    private val selectedOption = androidx.compose.runtime.mutableStateOf(PlatformEntryQuestion.Option())
    /**
     * Text typed for an "input" option. onSmartInputChanged writes it, and it is kept when the
     * user switches options.
     */
    private val inputText = androidx.compose.runtime.mutableStateOf("")
    /**
     * Only onOptionSelected sets this; it is true exactly while the selected option's type is
     * "input".
     */
    private val showInput = androidx.compose.runtime.mutableStateOf(false)

    // Image items list
    private var imageItems = ArrayList<ImageItem>()

    /**
     * Title shown in the base activity's header.
     */
    override fun getThemeTitleText(): String = "申请入驻"

    override fun getContentTheme(): Int = R.color.content_theme

    /**
     * The base class's retry action takes the same path as the back button, so it either finishes
     * or asks for confirmation.
     */
    override var retryAction: (() -> Unit)? = { onBackPressed() }

    /**
     * Registers both result observers before the question query is issued, so every later result
     * of the submit chain has a handler.
     */
    override fun initData() {
        // The result of isExistBlacklistedWord. True only shows a toast and stops. False continues
        // the submit chain by uploading imageItems.
        observeLiveData(activeViewModel.blacklistResult) { hasBlacklist ->
            if (hasBlacklist) {
                // has blacklist, show error message
                showToastWithDefaults("提交内容违规，请修改后重试")
            } else {
                // no blacklist, upload images
                activeViewModel.uploadImage(imageItems)
            }
        }
        // Receives the URLs of the uploaded images. An empty list is treated as failure: a toast
        // is shown and the user stays on the form.
        activeViewModel.uploadedUrls.observe(this) { uploadedUrls ->
            activeViewModel.resetUploadState()
            if (uploadedUrls.isEmpty()) {
                showToastWithDefaults("提交失败，建议稍后重试")
            } else {
                // Builds the prefilled chat text. For example, title "A", an input option with
                // desc "Other" and typed text "xyz" give the title line, then an experience line
                // "Other(xyz)", then the proof-file label.
                var message = "申请入驻：" + titleText
                // Only "input" options add the typed text in parentheses; a "radio" option adds
                // just its desc. Any other type adds no experience line.
                if (selectedOption.value.type == "input") {
                    message += "\n经历：" + selectedOption.value.desc + "(" + inputText.value + ")"
                }
                if (selectedOption.value.type == "radio") {
                    message += "\n经历：" + selectedOption.value.desc
                }
                message += "\n经历证明文件："
                // Passes the message and the uploaded URLs to the customer-service screen, tagged
                // with the platform-entry source type.
                CustomerServiceActivity.start(
                    this@ApplyEntryActivity,
                    SourceTypeEnum.SOURCE_PLATFORM_ENTRY.data,
                    defaultEntryMsg = DefaultEntryMsg(message, uploadedUrls)
                )
                // Closing here means a successful submit does not leave the form on the back
                // stack.
                finish()
            }
        }
        // The reply fills entryQuestion, which renderPage observes to draw the form.
        activeViewModel.queryPlatformEntryQuestion(typeId)
    }

    /**
     * Renders the main UI page content.
     * Displays banner, title, options list, conditional input field, image upload section, and submit button.
     */
    @Preview
    @Composable
    override fun renderPage() {
        // Until the question has loaded, the function returns before emitting anything, so the
        // page stays empty.
        val question = activeViewModel.entryQuestion.observeAsState().value ?: return
        Box(modifier = Modifier.fillMaxSize()) {
            // Bottom padding of 72dp keeps the scrolled content clear of the submit button, which
            // is drawn over the Box's bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 72.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Image(
                    painter = painterResource(id = bannerRes),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 12.dp)
                        .fillMaxWidth()
                        .height(52.dp)
                        .wrapContentHeight(Alignment.CenterVertically)
                ) {
                    Text(
                        text = "*",
                        color = PlanetTheme.colors.requiredMark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = question.question,
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                androidx.compose.material3.Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround
                ) {
                    // Each option row is clickable and routes to onOptionSelected, which updates
                    // both the checked mark and the input field's visibility.
                    question.options.forEach { item ->
                        Row(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 50.dp)
                                .wrapContentHeight(Alignment.CenterVertically)
                                .clickable { onOptionSelected(item) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(
                                    id = if (selectedOption.value == item) R.mipmap.ic_option_checked else R.mipmap.ic_option_unchecked
                                ),
                                contentDescription = "",
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.FillBounds
                            )
                            Text(
                                text = item.desc,
                                modifier = Modifier
                                    .padding(start = 8.dp)
                                    .weight(1.0f),
                                color = PlanetTheme.colors.textPrimary,
                                fontSize = 14.sp
                            )
                        }
                    }
                }
                // Animates the free-text field in and out as showInput changes.
                AnimatedVisibility(visible = showInput.value) {
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth()
                            .height(50.dp)
                            .border(1.dp, PlanetTheme.colors.divider, RoundedCornerShape(8.dp))
                    ) {
                        val focusRequester = remember { FocusRequester() }
                        val focusManager = LocalFocusManager.current
                        InputTextField(
                            inputText,
                            50.dp,
                            Modifier
                                .focusRequester(focusRequester)
                                .padding(start = 12.dp, end = 12.dp)
                                .fillMaxWidth()
                                .height(50.dp),
                            maxLength = selectedOption.value.maxLen,
                            placeholderStyle = TextStyle.Default.copy(
                                color = PlanetTheme.colors.textInputHint,
                                fontSize = 15.sp,
                                textAlign = TextAlign.Start
                            ),
                            textStyle = TextStyle.Default.copy(
                                color = PlanetTheme.colors.textInput,
                                fontSize = 15.sp
                            ),
                            alignment = Alignment.CenterStart,
                            placeholder = selectedOption.value.hint,
                            singleLine = false,
                            cursorColor = PlanetTheme.colors.textInput,
                            keyboardOptions = KeyboardOptions(
                                imeAction = ImeAction.Done
                            ),
                            keyboardActions = KeyboardActions(
                                onAny = { focusManager.clearFocus() }
                            ),
                            autoFocus = showInput.value,
                            onValueChange = {
                                onSmartInputChanged(it)
                            }
                        )
                    }
                }
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 26.dp)
                        .fillMaxWidth()
                        .wrapContentHeight(Alignment.CenterVertically)
                ) {
                    Text(
                        text = "*",
                        color = PlanetTheme.colors.requiredMark,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = "请上传经历证明文件",
                        color = PlanetTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = fileUploadHint,
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    color = PlanetTheme.colors.textHint,
                    fontSize = 12.sp
                )
                androidx.compose.material3.Divider(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 15.dp),
                    thickness = 0.5.dp,
                    color = PlanetTheme.colors.divider
                )
                // The factory runs when the view is created and builds the image grid once; later
                // updates reach it through the adapter's notify calls.
                AndroidView(
                    factory = {
                        createPictureList()
                    },
                    modifier = Modifier
                        .padding(horizontal = 13.dp)
                        .fillMaxWidth()
                )
            }
            // Drawn in the outer Box rather than the scrolling Column, so the submit button stays
            // pinned to the bottom while the form scrolls.
            Text(
                text = "提交客服",
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 14.dp)
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(44.dp)
                    .background(PlanetTheme.colors.buttonBackground, RoundedCornerShape(8.dp))
                    .wrapContentHeight()
                    .clickable { onSubmitClick() },
                color = PlanetTheme.colors.buttonText,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Creates and configures the picture list RecyclerView for image selection.
     */
    private fun createPictureList(): RecyclerView {
        // The RecyclerView, adapter and drag callback are kept in fields because the picker, the
        // removal listener and onActivityResult all update them later.
        return RecyclerView(this@ApplyEntryActivity).apply {
            setHasFixedSize(true)
            clipToPadding = false
            // A three-column vertical grid; the item decoration below is given the same span count
            // of 3, and the two must match.
            layoutManager = GridLayoutManager(this@ApplyEntryActivity, 3, RecyclerView.VERTICAL, false)
            val spanCount = 3
            val spacing = 10
            addItemDecoration(GridSpacingItemDecoration1(spanCount, spacing, false))
            // Seeds the list with one empty ImageItem, which acts as the "add picture" slot. The
            // list starts as [empty], and later inserts go in front of it.
            imageItems.add(ImageItem())
            // The adapter receives the same imageItems list. Any change to the list shows up only
            // after a notify call.
            pictureAdapter = PictureChooseAdapter(this@ApplyEntryActivity, imageItems, 1)
            pictureAdapter!!.editable = true
            pictureAdapter!!.showTips = true
            adapter = pictureAdapter
            // Enables drag reordering through the shared callback; onItemClick later updates its
            // frozen flag and item count.
            touchCallback = PicItemTouchHelperCallback(pictureAdapter!!)
            ItemTouchHelper(touchCallback!!).attachToRecyclerView(this)
            pictureAdapter!!.setItemListener(object :
                PictureChooseAdapter.OnPictureChooseItemClickListener<ImageItem> {
                // Tapping a tile reaches this method. It opens the photo source sheet only for an
                // add slot.
                override fun onItemsAction(
                    items: List<ImageItem>?,
                    position: Int,
                    isShowing: Boolean
                ) {
                    val item = items?.get(position)
                    // A tile whose id is set and non-zero is an existing picture and is ignored.
                    // Only an id of 0 or a null id goes on to the path check.
                    if (item?.id != null && items?.get(position)?.id != 0L) {
                        return
                    }
                    val path = items?.get(position)?.path

                    // An empty or null path marks the add slot, so the camera/gallery sheet is
                    // shown.
                    if (TextUtils.isEmpty(path)) showPhotoSheet()
                }

                // Removes the tapped picture from the shared list and then refreshes the drag
                // callback and the adapter.
                override fun onItemClick(bean: ImageItem, position: Int) {
                    imageItems.remove(bean)
                    // In a full list of six the empty slot was replaced (see onActivityResult).
                    // After a removal leaves five, an empty ImageItem is appended again when the
                    // fifth entry's path is non-null.
                    if (imageItems.size == 5 && imageItems[4].path != null) {
                        // Example: six photos [A,B,C,D,E,F] have no add slot. Removing C leaves
                        // [A,B,D,E,F], all with paths, so an empty slot is appended to give
                        // [A,B,D,E,F,empty].
                        imageItems.add(ImageItem())
                    }
                    // After a removal the drag callback is unfrozen, and its item count is synced
                    // to the new list size so drag bounds match the data.
                    touchCallback?.frozen = false
                    touchCallback?.itemCount = imageItems.size
                    pictureAdapter!!.notifyDataSetChanged()
                }
            })
        }
    }

    /**
     * Limits the input to 30 characters.
     */
    private fun onSmartInputChanged(input: String) {
        // Example: a 31-character input is cut to its first 30 characters, and a toast explains
        // the limit; input up to 30 characters is stored unchanged.
        if (input.length <= 30) {
            inputText.value = input
        } else {
            inputText.value = input.substring(0, 30)
            showToastWithDefaults("最多可输入30个字")
        }
    }

    /**
     * Handles option selection when user clicks on a radio option.
     */
    private fun onOptionSelected(item: PlatformEntryQuestion.Option) {
        // Both writes are Compose state, so the field's visibility and the checked icons update on
        // the next recomposition.
        showInput.value = item.type == "input"
        selectedOption.value = item
    }

    /**
     * Handles submit button click.
     * Validates the selected option, the input and the uploaded files before submitting.
     */
    private fun onSubmitClick() {
        // An empty type is treated as no option chosen yet, both here and in onBackPressed.
        if (selectedOption.value.type == "") {
            showToastWithDefaults("请选择您的经历")
            return
        }

        val requireInput = selectedOption.value.type == "input"
        // Only "input" options need text; the blank check uses isEmpty, so text of only spaces
        // passes.
        if (requireInput && inputText.value.isEmpty()) {
            // Message depends on the question type
            val question = activeViewModel.entryQuestion.value
            // The toast depends on the loaded question's type; for any type other than 1 or 3 no
            // toast is shown, but the submit still stops.
            when (question?.type) {
                1 -> showToastWithDefaults("请输入您的其他经历")
                3 -> showToastWithDefaults("请输入您擅长的项目")
            }
            return
        }

        // A single-item list whose path is null or empty holds only the add slot, meaning no
        // picture was chosen.
        if (imageItems.size == 1) {
            val emptyPath = imageItems[0].path
            if (emptyPath == null || emptyPath.isEmpty()) {
                showToastWithDefaults("请上传经历证明文件")
                return
            }
        }

        // With typed text, the blocked-word check runs first, and its observer in initData starts
        // the upload. Otherwise the upload starts at once.
        if (selectedOption.value.type == "input" && inputText.value.isNotEmpty()) {
            activeViewModel.isExistBlacklistedWord(inputText.value)
        } else {
            activeViewModel.uploadImage(imageItems)
        }
    }

    /**
     * Shows photo source selection bottom sheet (camera or gallery).
     */
    private fun showPhotoSheet() {
        // Position 0 of the action sheet opens the camera; every other position opens the gallery
        // picker.
        DialogUtils.getInstance().showStringActionSheet(this, Constants.cameraOptions,
            object : DialogUtils.onActionSheetClick {
                @SuppressLint("NotifyDataSetChanged")
                override fun onItemClick(selectedPosition: Int) {
                    when (selectedPosition) {
                        // Saves the capture target uri; onActivityResult reads photoUri back when
                        // the camera returns under request code 111.
                        0 -> captureImageUri(this@ApplyEntryActivity) { uri -> photoUri = uri }
                        else -> {
                            // The picker receives the shared list, a limit of 6, the drag callback
                            // and the adapter, so it can update the grid itself.
                            ImagePicker().pickMultipleImages(
                                this@ApplyEntryActivity,
                                this@ApplyEntryActivity.imageItems,
                                6,
                                touchCallback!!,
                                pictureAdapter!!
                            )
                        }
                    }
                }
            }).show()
    }

    /**
     * Shows confirmation dialog when user tries to go back with unsaved data.
     */
    private fun showExitConfirm() {
        // On dismissal of the dialog, its callback passes the user's choice to finishOnConfirm.
        DialogUtils.getInstance().showConfirmDialog(
            this,
            "确认返回吗?",
            "您有未提交的数据，返回将导致数据丢失!",
            "取消",
            "确定"
        ) { isConfirm -> finishOnConfirm(isConfirm) }
    }

    /**
     * Handles back button/gesture behavior.
     * If user has selected options, shows confirmation dialog instead of finishing immediately.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // If no option has been chosen, there is nothing to lose, so the screen closes at once;
        // otherwise the user must confirm.
        if (selectedOption.value.type == "") {
            finish()
            return
        }
        showExitConfirm()
    }

    /**
     * Finishes the activity after confirmation (called from dialog).
     */
    private fun finishOnConfirm(isConfirm: Boolean) {
        finish()
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult: " + resultCode + " " + requestCode)
        // Only successful results are handled; with request code 111 and a null photoUri the
        // method returns without changes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                111 -> {
                    val uri = photoUri ?: return
                    var path = "" + uri
                    Log.d(TAG, "onActivityResult: $path")
                    path = if (path.contains("content")) {
                        PictureUtil.getInstance.getDataColumnPath(this, uri) ?: ""
                    } else if (path.contains("file:///")) {
                        path.substring(7)
                    } else {
                        uri.toString()
                    }
                    Log.d(TAG, "onActivityResult: $path")
                    val imageItem = ImageItem()
                    imageItem.setPath(path)
                    // At six items the last entry, the add slot, is replaced, so [A,B,C,D,E,empty]
                    // becomes [A,B,C,D,E,new]. Otherwise the new photo goes in front of the last
                    // entry, so [A,empty] becomes [A,new,empty].
                    if (imageItems.size == 6) {
                        imageItems.removeAt(imageItems.lastIndex)
                        imageItems.add(imageItem)
                    } else {
                        imageItems.add(imageItems.size - 1, imageItem)
                    }
                    pictureAdapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
