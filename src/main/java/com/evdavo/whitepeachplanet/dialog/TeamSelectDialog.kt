/*
 * Shows a bottom-anchored, cancelable list of groups loaded page by page from PublishViewModel;
 * tapping a row hands that Group to callback and closes the dialog. onCreateView fills mBinding,
 * then onViewCreated builds the adapter before observeData requests the first page, because the
 * observer writes into that adapter. groupListResult pairs a RefreshTypeEnum with a list: REFRESH
 * replaces the rows or shows an empty view, and anything else appends a page and ends the
 * load-more spinner. onCreateDialog sizes the window to full width by 400 dp at the bottom.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.GroupChooseAdapter
import com.evdavo.whitepeachplanet.databinding.DialogTeamSelectBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.entity.Group
import com.evdavo.whitepeachplanet.model.entity.RefreshTypeEnum
import com.evdavo.whitepeachplanet.viewmodel.PublishViewModel

class TeamSelectDialog : DialogFragment() {
    val viewModel: PublishViewModel by viewModels()
    private lateinit var mBinding: DialogTeamSelectBinding
    /**
     * Created in initRecyclerView; the observer uses adapter?. so a result arriving before that
     * would be silently dropped.
     */
    var adapter: GroupChooseAdapter? = null

    /**
     * Set by the caller; if it is null, a tapped row still dismisses the dialog without reporting
     * anything.
     */
    var callback: ((Group) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        observeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so touching it before this runs throws.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.x2,
            container,
            false
        )
        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(
            requireContext(),
            evdavo.taobaibai.base.R.style.c
        ).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setDimAmount(0.5f) // 设置窗口背景透明度为 0.5
                // Without this, decor padding would keep the MATCH_PARENT width from reaching the
                // screen edges.
                decorView.setPadding(0, 0, 0, 0)
                setWindowAnimations(getAnimationStyle())
                // The size comes from the overridable getters below: MATCH_PARENT wide and 400 dp
                // tall in pixels.
                setLayout(getWidth(), getHeight())
                setGravity(getGravity())
            }
        }
    }

    fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun getHeight(): Int {
        return dpToPixelsI(400, requireContext())
    }

    fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun getAnimationStyle(): Int {
        return evdavo.taobaibai.base.R.style.a
    }

    fun initRecyclerView() {
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        adapter = GroupChooseAdapter {
            callback?.invoke(it)
            dismiss()
        }
        mBinding.btnCancel.setDebouncedClickWithDefaults {
            dismiss()
        }

        mBinding.recyclerview.adapter = adapter

        // Pull-to-refresh stays off; the first page comes only from the REFRESH request in
        // observeData.
        mBinding.smartLayout.setEnableRefresh(false)
        mBinding.smartLayout.setEnableLoadMore(true)

        mBinding.smartLayout.setOnLoadMoreListener {
            // Uses the same arguments as the first request, so any paging position has to be
            // tracked by the view model.
            viewModel.loadTeamList(RefreshTypeEnum.LOAD_MORE, 3, "", "0")
        }
    }

    fun observeData() {
        viewModel.loadTeamList(RefreshTypeEnum.REFRESH, 3, "", "0")
        viewModel.groupListResult.observe(this) { pair ->
            if (pair.first == RefreshTypeEnum.REFRESH) {
                // An empty or null first page turns load-more off, so the user cannot page past
                // nothing.
                mBinding.smartLayout?.setEnableLoadMore(!pair.second.isNullOrEmpty())

                if (!pair.second.isNullOrEmpty()) {
                    adapter?.setList(pair.second)
                } else {
                    // Clearing the rows first means a previous list does not stay visible behind
                    // the empty view.
                    adapter?.setList(emptyList())
                    // 创建空布局视图
                    val emptyView =
                        LayoutInflater.from(requireContext()).inflate(R.layout.F2, null)
                    val imageView = emptyView.findViewById<ImageView>(R.id.r6)
                    val text = emptyView.findViewById<TextView>(R.id.nl)
                    imageView.setImageResource(R.mipmap.Cd)
                    text.setText("暂时还没有加入小组哦~")
                    // 将空布局视图设置给 RecyclerView 的适配器
                    adapter?.setEmptyView(emptyView)
                }

            } else {
                // A null page is appended as an empty list.
                adapter?.addData(pair.second.orEmpty())
                // The third argument is true exactly when the page is null or empty, so such a
                // page ends further loading.
                mBinding.smartLayout?.finishLoadMore(0, true, pair.second.isNullOrEmpty())
            }
        }
    }

    companion object
}
