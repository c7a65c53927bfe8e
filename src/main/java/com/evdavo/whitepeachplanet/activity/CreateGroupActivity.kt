/*
 * Runs the screen that creates a group. It collects an avatar, a group name, tags and an SMS
 * verification code, then sends them to the view model. The avatar must first be uploaded to get a
 * URL. The name and tags come back from other activities through onActivityResult, and the code is
 * typed into a text field. All inputs live in shared fields, and updateNextButtonState re-reads
 * them after every change. When the view model publishes the new team id, the form is replaced by
 * a success view and a FreshGroupEvent is posted.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.evdavo.whitepeachplanet.`fun`.FreshGroupEvent
import com.evdavo.whitepeachplanet.`fun`.PhotoCallback
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import com.evdavo.whitepeachplanet.`fun`.getColorRes
import com.evdavo.whitepeachplanet.`fun`.maskPhoneNumber
import com.evdavo.whitepeachplanet.`fun`.showPhotoSheet
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.Constants
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityCreateGroupBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.Tag
import com.evdavo.whitepeachplanet.model.entity.TeamRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import evdavo.taobaibai.base.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class CreateGroupActivity :
    BaseViewModelActivity<ActivityCreateGroupBinding, GroupViewModel>() {

    /**
     * Stays null until the tag picker returns a list. A null list and an empty list both count as
     * missing, both for the button state and for the Next check.
     */
    var selectedTags: ArrayList<Tag>? = null
    var avatarUri: Uri? = null
    var avatarPath: String? = null
    /**
     * Set only when an upload succeeds. Its emptiness is the avatar check used by
     * updateNextButtonState and by the Next click.
     */
    var avatarUrl = ""
    var userName = ""
    /**
     * Filled only by the idCardCode result, with any lowercase x made uppercase. The Next check
     * does not require it.
     */
    var teamId: String = ""
    var groupName: String = ""
    var verifyCode: String = ""
    /**
     * Set by the createdTeamId observer and read by the success view's enter button.
     */
    var newGroupId: String = ""

    override fun initView() {
        binding?.title?.tvLeft?.visibility = View.GONE
        binding?.title?.tvRight?.visibility = View.GONE
        binding?.title?.tvTitle?.text = "创建小组"
        binding?.tvPhoneNum?.text = LoginUtils.getPhone()?.maskPhoneNumber()
        binding?.tvSend?.setDebouncedClickWithDefaults {
            // The reply is handled in initData through codeSent, which starts the countdown on
            // this same button.
            viewModel.sendCode(LoginUtils.getPhone(), 2)
        }
        binding?.llGroupName?.setDebouncedClickWithDefaults {
            // The current groupName is passed as "text". The edited value returns through the
            // groupNameCode branch of onActivityResult.
            startActivityForResult(
                Intent(
                    this,
                    EditIDActivity::class.java
                ).putExtra("code", EditIDActivity.groupNameCode)
                    .putExtra("text", groupName), EditIDActivity.groupNameCode
            )
        }
        binding?.tvTeamAgreement?.setDebouncedClickWithDefaults {
            val title = getString(R.string.community_guidelines)
            WebViewActivity.start(
                this,
                title,
                "https://www.community.example/terms/CommunityManagementGuidelines.html"
            )
        }

        binding?.llHead?.setDebouncedClickWithDefaults {
            showPhotoSheet(this, object : PhotoCallback {
                override fun onPhotoResult(code: Int, path: String?, uri: Uri?) {
                    // Code 0 stores only the URI and its string form; the upload then waits for
                    // request 111 in onActivityResult, which reads avatarPath. Any other code
                    // uploads the given path at once.
                    if (code == 0) {
                        avatarUri = uri
                        avatarPath = avatarUri.toString()
                    } else {
                        showLoading("正在上传头像")
                        val images = mutableListOf<String>()
                        images.add(path.toString())
                        uploadImages(images)
                    }
                }

            })
        }

        binding?.checkbox?.setDebouncedClickWithDefaults {
            // Tapping the checkbox only refreshes the button look. The Next click checks isChecked
            // again on its own.
            updateNextButtonState()
        }

        binding?.llTag?.setDebouncedClickWithDefaults {
            // The current selection is passed in, so the picker can start from it. The result
            // comes back under EditIDActivity.otherCode.
            startActivityForResult(
                Intent(
                    this,
                    GroupTagActivity::class.java
                ).putExtra("tag", selectedTags), EditIDActivity.otherCode
            )
        }
        binding?.tvNext?.setDebouncedClickWithDefaults {
            // The checks run in order: avatar, name, tags, then code. The first one that is
            // missing shows its toast and returns, so one tap shows at most one message.
            if (binding?.checkbox?.isChecked == true) {
                if (avatarUrl.isEmpty()) {
                    showToastWithDefaults("小组头像不能为空")
                    return@setDebouncedClickWithDefaults
                }
                if (groupName.isEmpty()) {
                    showToastWithDefaults("小组名称不能为空")
                    return@setDebouncedClickWithDefaults
                }
                if (selectedTags.isNullOrEmpty()) {
                    showToastWithDefaults("小组标签不能为空")
                    return@setDebouncedClickWithDefaults
                }
                if (verifyCode.isEmpty()) {
                    showToastWithDefaults("验证码不能为空")
                    return@setDebouncedClickWithDefaults
                }
                // Tags are split by isSysTag. For A(1), B(0), C(1), sysTags is [A, C] and diyTags
                // is [B]. A tag with any other value goes into neither list.
                val sysTags =
                    selectedTags!!.filter { it.isSysTag == 1 }.map { it.name.toString() } as ArrayList

                val diyTags =
                    selectedTags!!.filter { it.isSysTag == 0 }.map { it.name.toString() } as ArrayList

                // The arguments are positional, so their order must match the TeamRequest
                // constructor. The seventh argument is always an empty string.
                val teamRequest = TeamRequest(
                    LoginUtils.getNickname(),
                    userName,
                    teamId,
                    LoginUtils.getUserId().toLong(),
                    diyTags,
                    avatarUrl,
                    "",
                    groupName,
                    sysTags,
                    verifyCode
                )
                viewModel.createTeam(teamRequest)
            } else {
                showToastWithDefaults("请先阅读并同意小组协议")
            }
        }
        binding?.viewSuccess?.tvEnter?.setDebouncedClickWithDefaults {
            finish()
            // Opens the newly created group using the id saved by the createdTeamId observer.
            GroupActivity.start(this, newGroupId)
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults { finish() }

        binding?.etCode?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Keeps verifyCode in step with the field on every edit, so the button state
                // follows typing.
                verifyCode = s.toString()
                updateNextButtonState()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The back button is hidden and the form is gone, so the enter button in the success view
        // is the way forward. FreshGroupEvent lets EventBus subscribers reload their group lists.
        viewModel.createdTeamId.observe(this) {
            newGroupId = it
            binding?.llAll?.visibility = View.GONE
            binding?.title?.rlTitle?.setBackgroundColor(Color.WHITE)
            binding?.title?.llBack?.setVisible(false)
            binding?.viewSuccess?.tvGroup?.text = groupName + "组创建成功"
            //刷新小组列表
            EventBus.getDefault().post(FreshGroupEvent())
        }
    }

    override fun initData() {
        // Each codeSent emission starts the countdown and shows the message carried in the pair's
        // second value.
        observeLiveData(viewModel.codeSent) {
            binding?.tvSend?.startCountdown()
            ToastUtils().showToast(it.second)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_create_group

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled, so a cancelled screen leaves every field unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.requestCode) {
                // 拍照返回：解析出图片路径后上传头像
                val imgPath: String
                // Adding "" turns a null avatarPath into the text "null", which matches neither
                // prefix. A content URI is resolved to a path through PictureUtil.
                if (("" + avatarPath).startsWith("content")) {
                    imgPath = PictureUtil.getInstance
                        .getDataColumnPath(this, avatarUri).toString()
                } else if (avatarPath?.startsWith("file:///") == true) {
                    imgPath = (avatarPath!!).substring(7, avatarPath!!.length)
                } else {
                    // Any other form falls back to the URI carried in the returned intent.
                    imgPath = data!!.data.toString()
                }
                this.avatarPath = imgPath
                val images = mutableListOf<String>()
                this.avatarPath?.let {
                    showLoading("正在上传头像")
                    images.add(it)
                    uploadImages(images)
                }
            } else if (requestCode == EditIDActivity.creatorNameCode) {
                userName = data?.getStringExtra("text").toString()
                binding?.tvName?.text = data?.getStringExtra("text")
                updateNextButtonState()
            } else if (requestCode == EditIDActivity.groupNameCode) {
                groupName = data?.getStringExtra("text").toString()
                binding?.tvGroupName?.text = data?.getStringExtra("text")
                updateNextButtonState()
            } else if (requestCode == EditIDActivity.idCardCode) {
                // A lowercase x is made uppercase before saving, so "12x" becomes "12X".
                val tem = data?.getStringExtra("text")?.replace("x", "X")
                teamId = tem.toString()
                binding?.tvId?.text = teamId
                updateNextButtonState()
            } else if (requestCode == EditIDActivity.otherCode) {
                // If no tag list came back, the earlier selection and label stay as they were.
                if (data?.getSerializableExtra("tag") == null) {
                    return
                }
                selectedTags = data?.getSerializableExtra("tag") as ArrayList<Tag>
                // Builds the label by joining names with commas and no trailing comma: [A, B, C]
                // becomes "A,B,C". An empty list gives "".
                var s = ""
                for (i in 0 until selectedTags!!.size) {
                    if (i != selectedTags!!.size - 1) {
                        s = "$s${selectedTags!![i].name},"
                    } else {
                        s += selectedTags!![i].name
                    }
                }
                binding?.tvTag?.text = s
                updateNextButtonState()
            }
        }
    }

    // 必填项齐全且已勾选协议时高亮“下一步”按钮
    fun updateNextButtonState() {
        // Reads the code again from the field, so the result is correct even when this runs
        // outside the text watcher.
        verifyCode = binding?.etCode?.text.toString()
        // The button is highlighted only when all five conditions hold. userName and teamId do not
        // affect it.
        if (binding?.checkbox?.isChecked != true || avatarUrl.isEmpty() || groupName.isEmpty() || selectedTags.isNullOrEmpty() || verifyCode.isEmpty()
        ) {
            binding?.tvNext?.isSelected = false
            binding?.tvNext?.setTextColor(getColorRes(R.color.button_text_disabled))
        } else {
            binding?.tvNext?.isSelected = true
            binding?.tvNext?.setTextColor(getColorRes(R.color.button_text_enabled))
        }
    }

    /**
     * Uploads the given paths as IMAGE resources. A loading dialog is already showing from the
     * caller, and both callbacks dismiss it.
     */
    fun uploadImages(paths: MutableList<String>) {
        PhotoUploadManage.obtain(this)?.uploadPhotos(
            paths,
            ResourceTypeEnums.IMAGE,
            object : PhotoUploadManage.OnUploadImageCallBack {
                override fun onSuccess(imagePathList: List<Image>?) {
                    dismissLoading()
                    imagePathList?.let {
                        // The first returned image's URL becomes the avatar, is shown rounded in
                        // ivHead, and the button state is then refreshed.
                        avatarUrl = it[0].url
                        loadRoundedMipmapImage(this@CreateGroupActivity, avatarUrl, binding?.ivHead!!)
                        updateNextButtonState()
                    }
                }

                // On failure avatarUrl is not changed, so any earlier avatar stays in use.
                override fun onFailure3(msg: String?) {
                    showToastWithDefaults("图片上传失败")
                    dismissLoading()
                }
            })
    }
}
