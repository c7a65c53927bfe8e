/*
 * Lets the user create a new favorites folder, or edit an existing one passed in as the "bean"
 * extra, and returns the outcome to the caller. initView reads the extras to pick the mode. It
 * fills the name field, the length counter and the open switch. It also wires the save button,
 * which builds a name/isOpened map, adds userId for a new folder or id for an existing one, and
 * sends it through the view model. Two LiveData observers finish the screen with a result: a
 * non-null created collection for create, or state 1 for edit. The collection field is shared by
 * the save click and the edit observer, so whether it is null decides the mode throughout.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.`fun`.Constants
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityEditFavoritesBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.FavoriteViewModel
import okhttp3.RequestBody

class EditFavoriteActivity : BaseViewModelActivity<ActivityEditFavoritesBinding, FavoriteViewModel>() {

    /**
     * Null means create mode; in edit mode it comes from the "bean" extra and is changed in place
     * when saving.
     */
    var collection: CollectionResponse.Collection? = null

    /**
     * Caller's list position, sent back unchanged with the edit result; stays -1 when no extras
     * arrive.
     */
    var position = -1

    override fun getLayoutResId(): Int {
        return R.layout.activity_edit_favorites
    }

    /** The layout's own title bar (title, back, 保存) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
    }


    override fun initView() {
        if (intent.extras != null) {
            collection = intent.getSerializableExtra("bean") as CollectionResponse.Collection
            position = intent.getIntExtra("position", -1)
        }
        if (collection == null) {
            binding?.title?.tvTitle?.text = "新建收藏夹"
            // A new folder starts with the switch on, so isOpened is sent as 1 unless the user
            // turns it off.
            binding?.btnSwitch?.isChecked = true
        } else {
            binding?.title?.tvTitle?.text = "编辑收藏夹"
            //显示收藏夹标题
            binding?.input?.setText(collection?.name)
            //显示标题长度
            binding?.tvNum?.text = "${collection?.name?.length}/15"
            //根据收藏夹更改切换按钮状态
            binding?.btnSwitch?.isChecked = collection?.isOpened == 1
        }
        binding?.title?.tvLeft?.isVisible = false
        binding?.title?.tvRight?.setDebouncedClickWithDefaults {
            val name = binding?.input?.text
            if (TextUtils.isEmpty(name)) {
                "收藏夹标题不能为空".showToastWithDefaults()
                return@setDebouncedClickWithDefaults
            }
            // Switch on maps to 1; off or a missing view maps to 0, matching the isOpened == 1
            // test used when loading.
            val isOpened: Int = if (binding?.btnSwitch?.isChecked == true) 1 else 0
            val params: MutableMap<String, Any> = HashMap()
            params["name"] = binding?.input?.text.toString().trim()
            params["isOpened"] = isOpened
            if (collection == null) {
                // Create requests carry the owner's user id, while edit requests carry the folder
                // id instead.
                params["userId"] = LoginUtils.getUserId()
            } else {
                // Updated before the request so the result sent back at editLiveData already
                // holds the new name and flag.
                collection!!.isOpened = isOpened
                collection!!.name = binding?.input?.text.toString().trim()
                params["id"] = collection!!.id
            }
            val body = BaseViewModel.mapToRequestBody(params)
            if (collection == null) {
                submitCreate(body)
            } else {
                submitEdit(body)
            }
        }
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            finish()
        }
        binding?.input?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 实时显示输入框的字符长度
                binding?.tvNum?.text = "${s?.length}/15"
            }
        })
        // Back through the base activity's listener only closes the screen, so no result is set
        // for the caller.
        backListener = object :
            BaseActivity.OnBackListener {
            override fun onBack() {
                finish()
            }
        }
        // A non-null created collection goes back under result code Constants.viewTypeSix; a null
        // value is ignored and the screen stays open.
        viewModel.collectionLiveData.observe(this) { collection ->
            if (collection != null) {
                val intent = Intent()
                intent.putExtra("bean", collection)
                setResult(Constants.viewTypeSix, intent)
                finish()
            }
        }
        // Only state 1 ends the screen; the caller gets the already-updated collection plus the
        // original position under result code Constants.viewTypeEight.
        viewModel.editLiveData.observe(this) { state ->
            if (state == 1) {
                val intent = Intent()
                intent.putExtra("bean", collection)
                intent.putExtra("position", position)
                setResult(Constants.viewTypeEight, intent)
                finish()
            }
        }
    }

    /**
     * Both submit methods only forward the request body; the observers above handle the responses.
     */
    fun submitCreate(requestBody: RequestBody) {
        viewModel.createFavorite(requestBody)
    }


    fun submitEdit(requestBody: RequestBody) {
        viewModel.editFavorite(requestBody)
    }
}
