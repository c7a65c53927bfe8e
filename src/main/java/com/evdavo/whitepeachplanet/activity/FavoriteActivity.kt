/*
 * Shows the user's favorite folders in a pull-to-refresh list, loading page 1 from
 * FavoriteViewModel into a CollectionAdapter and reloading the same way when a
 * RefreshCollectionEvent arrives. Tapping a row opens its contents, and the row's action sheet
 * leads to editing in EditFavoriteActivity or to a confirmed delete. The shared `position` field
 * remembers which row the user last acted on, and the delete observer and deleteFavorite read it
 * later. Results from child screens come back through onActivityResult, which patches the adapter
 * in place (insert, replace, recount) rather than refetching.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.CollectionAdapter
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.ActivityCollectionBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.`fun`.CollectionCallback
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.RefreshCollectionEvent
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.viewmodel.FavoriteViewModel
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class FavoriteActivity : BaseViewModelActivity<ActivityCollectionBinding, FavoriteViewModel>() {

    /**
     * Holds the row's action sheet after it is shown.
     */
    var dialog: Dialog? = null
    var callback:CollectionCallback? = null
    var deleteDialog: Dialog? = null
    /**
     * Index of the row last tapped or opened; it stays set after the action sheet or child screen
     * closes, so later callbacks can find that row.
     */
    var position:Int? = null

    var adapter:CollectionAdapter = CollectionAdapter(arrayListOf())
    /**
     * Every assignment in this class sets it to 1, and the list observer applies results only when
     * it is 1.
     */
    var page:Int = 1

    override fun getLayoutResId(): Int {
        return R.layout.q
    }

    /** The layout's own title bar (title, back, new folder) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {

    }

    private fun deleteFavorite(){
        // Takes the folder id from the row saved when its action sheet opened, so it must run
        // after onPositionSelected has set `position`.
        viewModel.deleteFavorite(adapter.data[position!!].id)
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding?.title?.tvTitle?.text = "收藏"
        binding?.title?.rightBtn1?.visibility = View.VISIBLE
        binding?.title?.rightIv1?.setImageResource(R.mipmap.u8)
        binding?.title?.llBack?.setDebouncedClickWithDefaults() { finish() }

        setBackListener(object : BaseActivity.OnBackListener {
            override fun onBack() {
                finish()
            }

        })
        binding?.recyclerView?.layoutManager = LinearLayoutManager(toContext(this),LinearLayoutManager.VERTICAL,false)
        binding?.recyclerView?.adapter = adapter
        // A pull resets to page 1 and refetches, and the collection observer ends the refresh
        // animation.
        binding?.smart?.setOnRefreshListener {
            page = 1
            viewModel.getCollection(page)
        }
        viewModel.getCollection(page)
        adapter.callback = (object : PositionCallback {
            override fun onPositionSelected(position: Int) {
                // Folders with isDefault == 0 get collectionEditOptions; any other value gets
                // collectionEditOnly.
                val actionSheet = if (adapter.data[position].isDefault == 0) Constants.collectionEditOptions else Constants.collectionEditOnly
                dialog = DialogUtils.instance.showStringActionSheet(this@FavoriteActivity, actionSheet, object : DialogUtils.onActionSheetClick {
                    override fun onItemClick(mPosition: Int) {
                        when (mPosition) {
                            0 -> {
                                val intent = Intent(toContext(this@FavoriteActivity), EditFavoriteActivity::class.java)
                                    .putExtra("bean", adapter.data[position] as Serializable)
                                    .putExtra("position", position)
                                startActivityForResult(intent,Constants.requestCode)
                            }
                            // Choice 1 asks for confirmation first. The dialog is kept so the
                            // delete observer can dismiss it once the server confirms.
                            1 -> deleteDialog = DialogUtils.instance.showTextSureDialog(toContext(this@FavoriteActivity),
                                "删除收藏夹后该收藏夹中的内容也会被一并删除",
                                successCallback = object : SuccessCallback {
                                    override fun onSuccess() {
                                        deleteFavorite()
                                    }

                                }
                            )
                        }
                    }

                })
                dialog?.show()
                // Runs before any sheet choice is made, so `position` is set by the time a
                // confirmed delete calls deleteFavorite.
                this@FavoriteActivity.position = position
            }

        })
        // Opens an empty EditFavoriteActivity to create a folder, and the viewTypeSix result
        // branch inserts the returned bean.
        binding?.title?.rightBtn1?.setDebouncedClickWithDefaults{
            startActivityForResult(
                Intent(toContext(this), EditFavoriteActivity::class.java),
                Constants.viewTypeSix
            )
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            this.position = position
            val intent = Intent(this,FavoriteArticleActivity::class.java).putExtra("bean",adapter.data[position] as Serializable)
            startActivityForResult(intent,Constants.viewTypeSeven)

        }

        //删除收藏
        viewModel.deleteLiveData.observe(toLifecycleOwner(this), Observer {
                // Only the value 1 counts as success. Any other value leaves the dialog open and
                // the list unchanged.
                if (it == 1) {
                    showToastWithDefaults("删除成功")
                    deleteDialog?.dismiss()
                    // Drops the row locally instead of reloading, using the index saved when its
                    // action sheet opened.
                    adapter.removeAt(position!!)
                }
        })
        viewModel.collectionPageLiveData.observe(toLifecycleOwner(this),Observer{
            binding?.smart?.finishRefresh()
            // Only page 1 replaces the whole list, and there is no append path for later pages.
            if (page == 1)
                adapter.setList(it.records)

        })

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var bean: CollectionResponse.Collection
        var position:Int?
        if (resultCode == Constants.viewTypeSix){
            bean = data?.getSerializableExtra("bean") as CollectionResponse.Collection
            // Inserts at index 1, so the row already at index 0 stays first. In a list [A, B], the
            // new folder N gives [A, N, B].
            adapter.addData(1,bean)
        } else if (resultCode == Constants.viewTypeEight){
            bean = data?.getSerializableExtra("bean") as CollectionResponse.Collection
            // Falls back to -1 when the child sent no position.
            position = data?.getIntExtra("position",-1)
            adapter.data[position!!] = bean
            adapter.notifyItemChanged(position)
        } else if (resultCode == Constants.viewTypeSeven) {
            val baseFavoriteId = data?.getStringExtra("baseFavoriteId")
            val newFavoriteId = data?.getStringExtra("newFavoriteId")

            // When an item moves between folders, the source folder's count drops by one and the
            // target's rises by one. For example, counts 5 and 2 become 4 and 3.
            for (item in adapter.data) {
                if (item.id == baseFavoriteId) {
                    item.count -= 1
                }

                if (item.id == newFavoriteId) {
                    item.count += 1
                }
            }

            // Redraws the whole list because up to two rows changed and their indexes are not
            // tracked.
            adapter.notifyDataSetChanged()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Delivered because isEventBusEnabled returns true. Any posted RefreshCollectionEvent reloads
     * page 1 and replaces the list.
     */
    @Subscribe
    fun onMessageEvent(event: RefreshCollectionEvent) {
        page = 1
        viewModel.getCollection(page)
    }
}
