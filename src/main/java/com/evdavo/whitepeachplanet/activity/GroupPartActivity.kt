/*
 * Lets the user manage a team's partitions: it takes a team id and the current partition list from
 * the intent, shows them in a list, and supports adding, renaming, deleting and reordering them.
 * Add, rename and delete each send a request through PartViewModel, and the matching LiveData
 * observers in initData apply or undo the change when the answer arrives. clickedPosition and
 * previousName carry the row and its old name across that round trip. Saving either submits the
 * new ID order or closes at once, returning the adapter's items as "list" with RESULT_OK when
 * something changed.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.GroupPartAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityGroupPartBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.PositionStrCallback
import com.evdavo.whitepeachplanet.`fun`.containsSpecialChar
import com.evdavo.whitepeachplanet.model.entity.TeamDetails
import com.evdavo.whitepeachplanet.utils.PartTouchHelperCallback
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.PartViewModel

@StabilityInferred(parameters = 0)
class GroupPartActivity : BaseViewModelActivity<ActivityGroupPartBinding, PartViewModel>() {
    override fun getLayoutResId() = R.layout.activity_group_part
    /** The layout's own title bar (title, back, 保存) stands in for the base one. */
    override fun hasTitleBar() = false
    /**
     * Read in initView and sent with each create request.
     */
    var teamId: String? = null
    /**
     * Set after a successful add, rename or delete; back and an unchanged-order save return the
     * list to the caller only when this is true.
     */
    var modified = false
    var adapter: GroupPartAdapter? = null
    var touchHelperCallback: PartTouchHelperCallback? = null

    var initialCount = 0
    /**
     * A separate list that keeps the partitions in their starting order; adds and deletes are
     * applied here and in the adapter at the same index, so the save button's index-by-index
     * comparison only flags a reorder.
     */
    var partitions = ArrayList<TeamDetails.Partition>()
    /**
     * The observers act on this index when the response arrives, so it must still point to the
     * same row by then.
     */
    var clickedPosition = 0 //点击的item的position
    private var previousName: String? = null

    override fun initData() {
        // A value of 1 means the rename succeeded; any other non-null value reverts the name.
        viewModel.editSuccess.observe(asLifecycleOwner(this)) {
            if (it != null) {
                if (it == 1) {
                    modified = true
                    adapter?.notifyItemChanged(clickedPosition)
                } else {
                    previousName?.let { oldName -> adapter?.data?.get(clickedPosition)?.name = oldName }
                    adapter?.notifyItemChanged(clickedPosition)
                }
            }
        }
        // On success the row is removed from the adapter and from partitions at the same index,
        // which keeps the two aligned.
        viewModel.deleteSuccess.observe(asLifecycleOwner(this), Observer {
            if (it == 1) {
                adapter?.removeAt(clickedPosition)
                partitions.removeAt(clickedPosition)
                modified = true
            }
        })
        // Runs after submitOrder succeeds: the reordered items are copied into a new ArrayList,
        // returned as "list", and the screen closes.
        viewModel.sortSuccess.observe(asLifecycleOwner(this), Observer {
            if (it == 1) {
                showToastWithDefaults("成功")
                val list = adapter?.data
                setResult(RESULT_OK, Intent().putExtra("list", ArrayList(list)))
                finish()
            }
        })
        // 成功创建后使用创建返回的Partition对象
        viewModel.partition.observe(asLifecycleOwner(this)) { newPartition ->
            adapter?.addData(0, newPartition!!)
            partitions.add(0, newPartition)  // 保持与adapter同步
            modified = true
        }
    }


    override fun initView() {
        teamId = intent.getStringExtra("teamId")
        // The caller is expected to pass both "teamId" and a serializable "list".
        val list = intent.getSerializableExtra("list") as ArrayList<TeamDetails.Partition>

        if (list.isNotEmpty()) {
            adapter = GroupPartAdapter(list)

            partitions.addAll(list)  // 初始化分区列表
            initialCount = partitions.size
        } else {
            val listNew = ArrayList<TeamDetails.Partition>()
            adapter = GroupPartAdapter(listNew)
        }

        adapter?.apply {
            positionStrCallback = object : PositionStrCallback {
                override fun onPositionStrSelected(position: Int, str: String) {
                    clickedPosition = position
                    // The name is written into the adapter item before the request; editSuccess
                    // redraws that row, restoring the previous name if the edit fails.
                    previousName = this@GroupPartActivity.adapter?.data?.get(position)?.name
                    this@GroupPartActivity.adapter?.data?.get(position)?.name = str
                    updatePartition(this@GroupPartActivity.adapter?.data?.get(position)!!)
                }
            }

        }
        adapter?.apply {
            positionCallback = object : PositionCallback {
                override fun onPositionSelected(position: Int) {
                    clickedPosition = position
                    // The row itself is removed only once deleteSuccess reports 1.
                    deletePartition(this@GroupPartActivity.adapter?.data?.get(position)?.partitionId.toString())
                }
            }
        }

        getBinding()?.let { binding ->
            binding.title.tvLeft.visibility = View.GONE
            binding.title.tvTitle.text = "分区管理"
            binding.recyclerViewMember.adapter = adapter
            binding.tvAdd.setDebouncedClickWithDefaults {
                val count = adapter?.data?.size!!
                // At most five partitions: with five rows no dialog opens, only a toast.
                if (count < 5) {
                    // 弹框添加分区
                    DialogUtils.instance
                        .showCreateGroupDialog(
                            toContext(this), 5, "添加分区", "请输入分区名称",
                            "", "输入分区名称不能为空",
                            object : DialogUtils.onCommentListener {
                                override fun onCommentSubmit(partName: String) {
                                    // 检查分区名称是否有不合法字符
                                    if (partName.trim().containsSpecialChar()) {
                                        showToastWithDefaults("分区名称不能包含字符")
                                        return
                                    }
                                    // 检查是否重名
                                    adapter?.data?.forEach {
                                        if (it!!.name == partName) {
                                            showToastWithDefaults("分区名不能重复")
                                            return
                                        }
                                    }
                                    addPartition(partName)
                                }
                            }
                        )
                } else {
                    showToastWithDefaults("分区数量不能超过5个")
                }
            }

            binding.title.tvRight.setDebouncedClickWithDefaults {
                var hasChange = false
                // Compares IDs position by position against the starting order. For example,
                // partitions [A, B, C] against adapter [B, A, C] differ at index 0, so the order
                // is submitted and the sortSuccess observer returns the result.
                for (i in partitions.indices) {
                    if (partitions[i].partitionId != adapter?.data?.get(i)?.partitionId) {
                        hasChange = true
                    }
                }
                if (hasChange) {
                    submitOrder()
                } else {
                    // With the order unchanged, the list is returned only if a request changed
                    // something; otherwise the screen closes without setting a result.
                    if (modified) {
                        val list = adapter?.data
                        setResult(RESULT_OK, Intent().putExtra("list", ArrayList(list)))
                    }
                    finish()
                }

            }
            binding.title.llBack.setDebouncedClickWithDefaults {
                // Uses the same rule as save but never submits the order, so a reorder alone is
                // not sent.
                if (modified) {
                    val list = adapter?.data
                    setResult(RESULT_OK, Intent().putExtra("list", ArrayList(list)))
                }
                finish()
            }
        }

        // Attaches the touch helper built on the adapter to the list; any reorder it makes in the
        // adapter's items is what the save button detects.
        touchHelperCallback = PartTouchHelperCallback(adapter!!)
        val touchHelper = ItemTouchHelper(touchHelperCallback!!)
        touchHelper.attachToRecyclerView(getBinding()?.recyclerViewMember)


    }


    //--------接口请求-------

    /**
     * 添加分区
     */
    private fun addPartition(partName: String) {
        // The created Partition comes back through the partition observer, which inserts it at the
        // top of both lists.
        val map: MutableMap<String, Any> = HashMap()
        map["name"] = partName
        map["teamId"] = teamId.toString()
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.createPart(body)
    }

    /**
     * 删除分区
     */
    private fun deletePartition(partitionId: String) {
        viewModel.deletePart(partitionId)
    }


    /**
     * 重命名分区
     */
    private fun updatePartition(partition: TeamDetails.Partition) {
        viewModel.editPart(partition)
    }

    fun submitOrder() {
        // IDs are taken in the adapter's current order, so the request carries the order shown on
        // screen.
        var idList = adapter?.data?.map { it!!.partitionId!! }
        val map: MutableMap<String, Any> = HashMap()
        idList?.let { map["idList"] = it }
        val body = BaseViewModel.mapToRequestBody(map)
        viewModel.sortPartList(body)
    }

}
