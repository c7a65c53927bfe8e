/*
 * Lets the user choose up to five group tags and hand them back to the calling screen. initView
 * loads any tags passed in the "tag" extra into tagAdapter, and initData asks the view model for
 * tags and observes them. Each list that arrives goes to onTagListChanged, which appends a
 * trailing custom-tag entry, pre-checks tags that are already selected, and wires the
 * recommendation clicks. tagAdapter.data is the shared selection state. A recommended item's
 * isChecked flag tracks whether a tag with its id is in that selection.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.GroupTagAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityGroupTagBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Tag
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class GroupTagActivity : BaseViewModelActivity<ActivityGroupTagBinding, GroupViewModel>(){
    /**
     * Tags passed in through the "tag" extra. onTagListChanged pre-checks every recommended tag
     * whose id matches one of these.
     */
    var selectedTags: ArrayList<Tag>? = null
    /**
     * Recommended tags from the view model plus the custom entry. Clicking one toggles its
     * isChecked flag and copies it into or out of tagAdapter.
     */
    var recommendAdapter: GroupTagAdapter =
        GroupTagAdapter(ArrayList(), false)
    /**
     * The current selection. Confirm returns its data, and every remaining-count label is computed
     * as 5 minus its size.
     */
    var tagAdapter: GroupTagAdapter = GroupTagAdapter(ArrayList(), true)

    override fun getLayoutResId(): Int {
        return R.layout.activity_group_tag
    }

    /** The layout's own title bar (title, back, 保存) stands in for the base one. */
    override fun hasTitleBar() = false

    fun requestTags() {
        viewModel.getTag()
    }


    override fun initData() {
        requestTags()
        // Clicking a selected tag removes it. Any recommended tag with the same id is unchecked as
        // well. Tags are matched by id rather than by reference, so tags restored from the intent
        // also clear their recommended counterpart.
        tagAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                tagAdapter.data[position].isChecked = false
                for (tag in recommendAdapter.data as ArrayList<Tag>) {
                    if (tagAdapter.data[position].id == tag.id) {
                        tag.isChecked = false
                    }
                }
                tagAdapter.data.removeAt(position)
                tagAdapter.notifyDataSetChanged()
                // For example, if two tags remain after the removal, the label shows 还可选择3个.
                binding?.tvNum?.text = "（还可选择" + (5 - tagAdapter.data.size) + "个）"
                recommendAdapter.notifyDataSetChanged()
                updateConfirmButton()

            }
        })
        // tvRight acts as the confirm button.
        binding?.title?.tvRight?.setDebouncedClickWithDefaults { onConfirmClick(it)  }
        binding?.title?.llBack?.setDebouncedClickWithDefaults { onBackClick(it)  }
        // Every new tag list rebuilds the recommendation adapter and re-attaches its click
        // listener.
        viewModel.tags.observe(toLifecycleOwner(this)) { onTagListChanged(it) }
    }

    /**
     * An empty selection only shows a toast. Otherwise the selection is returned with RESULT_OK
     * under "tag", the same key initView reads on the way in.
     */
    private fun onConfirmClick(view: View) {
        if (tagAdapter.data.size == 0) {
            showToastWithDefaults("选择标签不能为空")
            return
        }
        val intent = Intent()
        intent.putExtra("tag", tagAdapter.data as ArrayList<Tag>)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * A null or empty list leaves the recommendation list and its listener as they were.
     */
    private fun onTagListChanged(list: List<Tag>?) {
        if (!list.isNullOrEmpty()) {
            val list1 = list as ArrayList<Tag>
            // The custom entry is added to the received list itself and always sits last. The
            // click handler below detects it by position size - 1.
            Tag("", "0", 1, " + 自定义标签 ", 1)
                .also { list1.add(it) }
            if (!selectedTags.isNullOrEmpty()) {
                // Each passed-in tag is compared with every recommended entry by id. Every match
                // is marked checked, so it shows as selected.
                for (i in 0 until selectedTags!!.size) {
                    for (j in 0 until list1.size) {
                        if (selectedTags!![i].id == list1[j].id) {
                            list1[j].isChecked = true
                        }
                    }
                }

            }
            recommendAdapter.setList(list1)
            binding?.rvRecommend?.adapter = recommendAdapter
            recommendAdapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // The last item is the "+ custom tag" entry
                    if (position != adapter.data.size - 1){
                        val tag = adapter.data[position] as Tag
                        // With fewer than five selected, a click toggles the tag. For example,
                        // with four selected, checking another adds it and the label drops to 0.
                        if (tagAdapter.data.size < 5) {
                            tag!!.isChecked = !tag!!.isChecked
                            adapter.notifyItemChanged(position)
                            if (tag!!.isChecked) {
                                tagAdapter.addData(tag!!)
                            } else {
                                // Looks up the position of the selected tag with the same id. If
                                // several match, the last one wins, and it is removed from the
                                // selection.
                                var removeId: Int? = null
                                for (i in 0 until tagAdapter.data.size) {
                                    if (tag!!.id == tagAdapter.data[i].id) {
                                        removeId = i
                                    }

                                }
                                if (removeId != null) {
                                    tagAdapter.remove(removeId!!)
                                }

                            }
                            binding?.tvNum?.text = "（还可选择" + (5 - tagAdapter.data.size) + "个）"
                        } else {
                            if (tag!!.isChecked) {
                                tag!!.isChecked = !tag!!.isChecked
                                adapter.notifyItemChanged(position)
                                var removeId: Int? = null
                                for (i in 0 until tagAdapter.data.size) {
                                    if (tag!!.id == tagAdapter.data[i].id) {
                                        removeId = i
                                    }

                                }
                                if (removeId != null) {
                                    tagAdapter.remove(removeId!!)
                                    binding?.tvNum?.text = "（还可选择" + (5 - tagAdapter.data.size) + "个）"
                                }
                            } else {
                                showToastWithDefaults("标签最多只能选择5个")
                            }
                        }
                    }else{
                        // A size above 4 means five are already chosen, so the custom-tag dialog
                        // opens only while a slot is free.
                        if (tagAdapter.data.size > 4) {
                            showToastWithDefaults("标签最多只能选择5个")
                        } else {
                            DialogUtils.instance.showCreateGroupDialog(
                                this@GroupTagActivity,
                                10,
                                "自定义标签",
                                "请输入自定义标签内容",
                                "",
                                "自定义标签内容不能为空",
                                object : DialogUtils.onCommentListener {
                                    override fun onCommentSubmit(comment: String) {
                                        // Empty input, or a name equal to an already selected
                                        // tag's name, is ignored without a message.
                                        if (TextUtils.isEmpty(comment)){
                                            return
                                        }
                                        for (tag in tagAdapter.data) {
                                            if (comment == tag.name) {
                                              return
                                            }
                                        }
                                        // The custom tag is created already checked. It goes only
                                        // into tagAdapter and never into the recommendation list.
                                        Tag("", "1", 0,comment, 1, true)
                                            .also {
                                                tagAdapter.addData(it)
                                                binding?.tvNum?.text = "（还可选择" + (5 - tagAdapter.data.size) + "个）"

                                            }
                                        updateConfirmButton()
                                    }
                                })
                        }
                    }
                    // Runs after every click, including right after the dialog opens. The dialog
                    // callback refreshes the button again once a tag is added.
                    updateConfirmButton()
                }
            })
        }
    }

    override fun initView() {
        binding?.title?.tvLeft?.visibility = View.GONE
        binding?.title?.tvTitle?.text= "小组标签"
        // Both lists lay their tags out in rows that wrap as chips.
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        val manager1 = FlexboxLayoutManager(this)
        manager1.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        binding?.rvRecommend?.layoutManager = manager
        binding?.recyclerviewTag?.layoutManager = manager1
        binding?.recyclerviewTag?.adapter = tagAdapter
        // Restores the caller's earlier selection. The remaining-count label is set here only when
        // that selection is non-empty.
        selectedTags = intent?.getSerializableExtra("tag") as ArrayList<Tag>?
        if (selectedTags != null && selectedTags!!.isNotEmpty()) {
            tagAdapter.setList(selectedTags)
            binding?.tvNum?.text = "（还可选择" + (5 - selectedTags!!.size) + "个）"
        }
        updateConfirmButton()
    }

    /**
     * Greys out the confirm button when nothing is selected and shows it enabled otherwise. This
     * is visual only, because onConfirmClick repeats the emptiness check.
     */
    fun updateConfirmButton() {
        if (tagAdapter.data.size == 0) {
            binding?.title?.tvRight?.setTextColor(resources.getColor(R.color.text_disabled))
            binding?.title?.tvRight?.background =
                getDrawable(R.drawable.bg_button_disabled)
        } else {
            binding?.title?.tvRight?.setTextColor(Color.WHITE)
            binding?.title?.tvRight?.background =
                getDrawable(R.drawable.bg_button_enabled)
        }
    }
}
