/*
 * Shows a group's member nickname, admin nickname, introduction and head image, and lets each one
 * be edited. Every change goes to GroupViewModel.editTeam as a TeamDetails that carries only the
 * team id and the one changed field. Text edits go out to EditIDActivity or EditInfoActivity and
 * come back through onActivityResult. Head images come from the photo sheet and pass through
 * uploadImages, whose returned URL is then saved. The current values and the four *Changed flags
 * are shared state that is read on exit, when the caller receives them as RESULT_OK extras.
 */
package com.evdavo.whitepeachplanet.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.FreshGroupEvent
import com.evdavo.whitepeachplanet.`fun`.PhotoCallback
import com.evdavo.whitepeachplanet.`fun`.PictureUtil
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.`fun`.showPhotoSheet
import com.evdavo.whitepeachplanet.databinding.ActivityGroupInfoBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClick
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.utils.loadRoundedMipmapImage
import com.evdavo.whitepeachplanet.utils.PhotoUploadManage
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 群组信息 Activity 类
 *
 * 用于实现群组信息的编辑功能。
 */
class GroupInfoActivity : BaseViewModelActivity<ActivityGroupInfoBinding, GroupViewModel>() {

    /**
     * 是否修改了成员昵称标志
     */
    var memberChanged = false

    /**
     * 是否修改了管理员昵称标志
     */
    var managerChanged = false

    /**
     * 是否修改了群头像标志
     */
    var headChanged = false

    /**
     * 头像照片的 Uri
     */
    var headUri: Uri? = null

    /**
     * 是否修改了群简介标志
     */
    var introChanged = false

    /**
     * 群头像的本地文件路径
     */
    var headPath: String? = null

    /**
     * 群组 ID
     */
    var teamId: String? = null

    /**
     * 群头像的网络地址
     */
    var headImg = ""

    /**
     * 成员昵称
     */
    var memberName = ""

    /**
     * 管理员昵称
     */
    var managerName = ""

    /**
     * 群简介
     */
    var introduce = ""

    /**
     * 获取布局资源 ID 的重写方法
     *
     * @return 布局资源 ID
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_group_info
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    /**
     * 初始化数据的重写方法
     *
     * 设置群组头像、成员昵称、管理员昵称、群简介等信息。
     * 初始化群组信息编辑页面的相关数据和 UI。
     */
    public override fun initData() {
        // teamId stays null when the extra is absent, and it is copied into every TeamDetails sent
        // later.
        teamId = intent.getStringExtra("teamId")
        // 设置成员昵称
        if (!TextUtils.isEmpty(intent.getStringExtra("memberName"))) {
            // Each field keeps its empty default unless the caller passed a non-empty extra, so an
            // empty extra never overwrites the label's layout text.
            memberName = intent.getStringExtra("memberName").toString()
            binding?.tvMemberName?.text = memberName
        }

        // 设置管理员昵称
        if (!TextUtils.isEmpty(intent.getStringExtra("managerName"))) {
            managerName = intent.getStringExtra("managerName").toString()
            binding?.tvManagerName?.text = managerName
        }

        // 设置群简介
        if (!TextUtils.isEmpty(intent.getStringExtra("introduce"))) {
            introduce = intent.getStringExtra("introduce").toString()
            binding?.tvInfo?.text = introduce
        }

        // 设置群头像
        if (!TextUtils.isEmpty(intent.getStringExtra("headImg"))) {
            headImg = intent.getStringExtra("headImg").toString()
            // ivHead is force-unwrapped, so the binding must already be inflated when initData
            // runs.
            loadRoundedMipmapImage(this, headImg, binding?.ivHead!!)

        }

        // The back listener returns only the fields whose flags are set.
        setBackListener(createBackListener())

        // Unlike the back listener, this click returns all four current values, whether they were
        // edited or not.
        binding?.title?.llBack?.setDebouncedClick{
            // 通过Intent返回群组信息给调用方，并告知数据已更新
            setResult(
                Activity.RESULT_OK,
                Intent()
                    .putExtra("memberName", memberName)
                    .putExtra("headImg", headImg)
                    .putExtra("managerName", managerName)
                    .putExtra("introduce", introduce)
            )
            finish()
        }

        // Any editTeam result equal to 1 sets headChanged, whichever field was edited, so a later
        // back press also returns headImg. Null and other values are ignored.
        viewModel.editResult.observe(asLifecycleOwner(this)) { result ->
            if (result != null) {
                if (result == 1) {
                    headChanged = true
                    EventBus.getDefault().post(FreshGroupEvent())
                }
            }
        }
    }

    /**
     * 初始化视图的重写方法
     *
     * 设置页面标题栏的标题，添加点击事件监听器。
     * 初始化视图相关的设置和初始化操作。
     */
    public override fun initView() {
        binding?.title?.tvLeft?.visibility = View.GONE
        binding?.title?.tvRight?.visibility = View.GONE
        binding?.title?.tvTitle?.text = "基本信息"

        binding?.llHead?.setDebouncedClick {
            showPhotoSheet(this, object : PhotoCallback {
                override fun onPhotoResult(type: Int, path: String?, uri: Uri?) {
                    // Type 0 only records the Uri and keeps its string form in headPath, which is
                    // resolved to a file path when a result with request code 111 arrives in
                    // onActivityResult. Any other type already has a path and is uploaded at once.
                    if (type == 0) {
                        headUri = uri
                        headPath = "$headUri"
                    } else {
                        showLoading("正在上传头像")
                        val images: MutableList<String> = ArrayList()
                        images.add("$path")
                        uploadImages(images)
                    }
                }
            })

        }

        // Each editor receives the current value as "text" and is started with its own code as the
        // request code, which onActivityResult uses to pick the field to update.
        binding?.llMember?.setDebouncedClick {
            startActivityForResult(
                Intent(this, EditIDActivity::class.java)
                    .putExtra("code", EditIDActivity.memberNicknameCode)
                    .putExtra("text", memberName),
                EditIDActivity.memberNicknameCode
            )
        }
        binding?.llManager?.setDebouncedClick {
            startActivityForResult(
                Intent(this, EditIDActivity::class.java)
                    .putExtra("code", EditIDActivity.adminNicknameCode)
                    .putExtra("text", managerName),
                EditIDActivity.adminNicknameCode
            )
        }
        binding?.llInfo?.setDebouncedClick {
            startActivityForResult(
                Intent(getActivityContext(this), EditInfoActivity::class.java)
                    .putExtra("code", EditInfoActivity.groupIntroCode)
                    .putExtra("text", introduce),
                EditInfoActivity.groupIntroCode
            )
        }
        // This click action only finishes and sets no result.
        binding?.title?.llBack?.setDebouncedClick {
            finish()
        }
    }

    /**
     * Builds the listener registered in initData. The extras hold only the fields whose flags were
     * set, so a caller can tell unchanged fields by their missing keys.
     */
    private fun createBackListener(): BaseActivity.OnBackListener {
        return object :BaseActivity.OnBackListener{
            override fun onBack() {
                val intent = Intent()
                if (memberChanged){
                    intent.putExtra("memberName", memberName)
                }
                if (managerChanged){
                    intent.putExtra("managerName", managerName)
                }
                if (headChanged){
                    intent.putExtra("headImg", headImg)
                }
                if (introChanged){
                    intent.putExtra("introduce", introduce)
                }
                // 通过Intent返回已修改的信息给调用方，并告知数据已更新
                setResult(
                    Activity.RESULT_OK,intent
                )
                finish()
            }
        }
    }

    /**
     * 处理 Activity 结果的重写方法
     *
     * 根据请求码和结果码处理返回的数据，并进行相应的操作。
     * requestCode 请求码，用于标识请求是哪个 Activity 返回的结果
     * resultCode 结果码，用于标识结果的类型
     * data 包含返回结果的数据的 Intent 对象
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 如果结果码为 RESULT_OK
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.requestCode) {
                // 处理头像照片的路径
                headPath = if (("" + headPath).startsWith("content")) {
                    PictureUtil.getInstance.getDataColumnPath(this, headUri)
                } else if (headPath?.startsWith("file:///") == true) {
                    headPath!!.substring(7, headPath!!.length)
                } else {
                    "${data!!.data}"
                }

                val images: MutableList<String> = ArrayList()
                // The upload runs only when a path was found, and the loading shown here is hidden
                // by either upload callback.
                if (headPath != null) {
                    showLoading("正在上传头像")
                    images.add(headPath!!)
                    uploadImages(images)
                }
            } else if (requestCode == EditIDActivity.memberNicknameCode) {
                // 处理成员昵称编辑的结果
                memberName = data?.getStringExtra("text").toString()
                // If data or its "text" extra is null, toString() yields the string "null", which
                // is then shown and saved.
                binding?.tvMemberName?.text = memberName

                // Only id and memberNickname are set, so the request carries just this one field.
                val team = TeamDetails()
                team.id = teamId
                team.memberNickname = memberName
                viewModel.editTeam(team)
                // The flag is set as soon as the request is sent, not when editResult arrives.
                memberChanged = true
            } else if (requestCode == EditIDActivity.adminNicknameCode) {
                // 处理管理员昵称编辑的结果
                managerName = data?.getStringExtra("text").toString()
                binding?.tvManagerName?.text = managerName

                val team = TeamDetails()
                team.id = teamId
                team.adminNickname = managerName
                viewModel.editTeam(team)
                managerChanged = true
            } else if (requestCode == EditInfoActivity.groupIntroCode) {
                // 处理群简介编辑的结果
                introduce = data?.getStringExtra("text").toString()
                binding?.tvInfo?.text = introduce

                val team = TeamDetails()
                team.id = teamId
                team.introduction = introduce
                viewModel.editTeam(team)
                introChanged = true
            }
        }
    }

    /**
     * 上传图片的方法
     *
     * 将图片上传到服务器，并更新群头像。
     * paths 图片路径列表
     */
    fun uploadImages(paths: List<String>) {
        // 获取 PhotoUploadManage 的实例
        val photoUploadManage: PhotoUploadManage? = PhotoUploadManage.obtain(this)

        // 上传图片
        if (photoUploadManage != null) {
            // Only the first returned image is used, and both callers pass a list holding a single
            // path.
            photoUploadManage.uploadPhotos(
                paths,
                ResourceTypeEnums.IMAGE,
                object : PhotoUploadManage.OnUploadImageCallBack {
                    // On failure, headImg and the displayed head image stay unchanged.
                    override fun onFailure3(msg: String?) {
                        showToastWithDefaults("图片上传失败")
                        dismissLoading()
                    }

                    override fun onSuccess(images: List<Image>?) {
                        dismissLoading()
                        if (images != null) {
                            // 获取上传成功后的头像 URL
                            headImg = images[0].url
                            // headImg now holds the uploaded URL, which is both shown here and
                            // sent with editTeam below.
                            loadRoundedMipmapImage(this@GroupInfoActivity, headImg, binding?.ivHead!!)

                            // 更新群头像
                            val team = TeamDetails()
                            team.id = teamId
                            team.headImage = headImg
                            viewModel.editTeam(team)
                            headChanged = true
                        }
                    }
                })
        }
    }
}
