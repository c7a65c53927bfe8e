/*
 * Shows a bottom dialog where the user picks up to maxSelectCount contacts from a paged,
 * searchable list, and passes the picked users to successCall when the selection view reports
 * completion. Typing schedules a search 300 ms later through one shared Runnable. resetAndSearch
 * sets page to 1 and asks UserViewModel to load; load-more increments page. One observer on
 * friendAppUsers uses page to choose between replacing and appending the adapter list. The checked
 * state lives both in the row beans and in viewShowContact, and onItemClick keeps the two in step.
 */
package com.evdavo.whitepeachplanet.dialog

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.adapter.ContactsSelectAdapter
import com.evdavo.whitepeachplanet.databinding.DialogContactsSelectBinding
import com.evdavo.whitepeachplanet.`fun`.getScreenHeight
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.ext.hideKeyboard
import com.evdavo.whitepeachplanet.ext.observeImeInsetsWithDefaults
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.CommonCheckBean
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import evdavo.taobaibai.base.R

/**
 * If the system rebuilds the fragment, maxSelectCount falls back to the default of 9.
 */
class ContactsSelectDialog(
    private var maxSelectCount: Int = 9,
    private var successCall: (List<HxUserInfo>) -> Unit = {},
) : DialogFragment() {
    private val viewModel by viewModels<UserViewModel>()
    private lateinit var mBinding: DialogContactsSelectBinding

    // Recreated by the system, the dialog has lost successCall, so it closes.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            com.evdavo.whitepeachplanet.R.layout.dialog_contacts_select,
            container,
            false
        )
        return mBinding.root
    }

    // onCreateDialog reads these to place and size the window; a 2000 px tall screen gives a 1600
    // px dialog.
    fun getAnimationStyle(): Int = R.style.BottomDialogAnimation
    fun getGravity(): Int = Gravity.BOTTOM
     fun getDialogHeight(): Int = (requireContext().getScreenHeight() * 0.8).toInt()
    fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

     // Page of the most recent request. The observer reads it when results arrive, so it must be
     // set before each load call.
     var page = 1

    // The visibility check stops a delayed search that fires after the dialog is gone from calling
    // the view model.
    val searchAction: () -> Unit = {
            if (isVisible()) {
        resetAndSearch()
    }
    }

    // One shared instance so that removeCallbacks can cancel a pending search
    private val searchRunnable = Runnable { searchAction() }

    // The limit only blocks new checks; unchecking always works. With maxSelectCount 9 and nine
    // already chosen, tapping an unchecked row shows the tip with 9 and changes nothing.
    private fun onItemClick(position: Int, bean: CommonCheckBean<HxUserInfo>) {
        if (!bean.checked && mBinding.viewShowContact.getSelectCount() == maxSelectCount) {
            showToastWithDefaults(String.format(requireContext().getString(com.evdavo.whitepeachplanet.R.string.contacts_select_max_tip),maxSelectCount))
            return
        }
        bean.checked = !bean.checked
        mBinding.viewShowContact.updateSelection(bean)
        // Rebinds only the tapped row, so its checkbox matches the flipped bean.
        mBinding.rvContacts.adapter?.notifyItemRangeChanged(position,1)
    }

    // The default keyword is read from the search box at call time, so paging keeps the current
    // filter.
    private fun loadNextPage(keyword: String? = mBinding.etSearch.text?.trim().toString()) {
        page++
        viewModel.loadFriendAppUsers(keyword, page)
    }
    private fun resetAndSearch(keyword: String? = mBinding.etSearch.text?.trim().toString()) {
        page = 1
        viewModel.loadFriendAppUsers(keyword, page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadContacts()
    }

    private fun loadContacts() {
        viewModel.friendAppUsers.observe(this) { list ->
            val checkBeanList = list!!.map {
                // Users already held by the selection view start checked, so choices made earlier
                // stay visible after a new search.
                val contain =
                    mBinding.viewShowContact.containsUser(it)
                CommonCheckBean(
                    checked = contain,
                    data = it
                )
            }

            // With page 1 the list is replaced and scrolled to the top; any later page is
            // appended. An empty later page is passed as the third argument of finishLoadMore,
            // which ends further paging.
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                (mBinding.rvContacts.adapter as ContactsSelectAdapter).updateList(checkBeanList)
                mBinding.rvContacts.scrollToPosition(0)
            }
            else{
                mBinding.refreshLayout.finishLoadMore(
                    0,
                    true,
                    list.isEmpty()
                )
                (mBinding.rvContacts.adapter as ContactsSelectAdapter).addData(checkBeanList)
            }
        }
        // Runs after the observer is registered, so the first page's result has a listener.
        resetAndSearch()
    }

    private fun initView() {
        mBinding.rvContacts.apply {
            // With no animator, the single-row change in onItemClick redraws at once.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = ContactsSelectAdapter { position, bean ->
                onItemClick(position, bean)
            }
        }

        mBinding.viewShowContact.apply {
            // The dialog closes before the chosen list is handed back.
            setOnCompleteCallback { list ->
                dismiss()
                successCall.invoke(list)
            }
            // Gives the selection view the same limit that onItemClick enforces.
            this.maxSelectCount = this@ContactsSelectDialog.maxSelectCount
        }

        mBinding.tvSelectCancel.setDebouncedClickWithDefaults {
            dismiss()
        }

        mBinding.etSearch.apply {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchAction()
                    mBinding.etSearch.hideKeyboard()
                }
                // Returning false still lets the editor's default action handling run after the
                // search.
                false
            }

            addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // Removing before reposting restarts the wait on each edit. Typing "abc"
                    // quickly gives one search, 300 ms after the last letter.
                    mBinding.etSearch.removeCallbacks(searchRunnable)
                    mBinding.etSearch.postDelayed(searchRunnable, 300)
                }
            })
        }

        mBinding.etSearch.observeImeInsetsWithDefaults(mBinding.viewShowContact)

        mBinding.refreshLayout.setOnLoadMoreListener {
            loadNextPage()
        }
        // Pull-to-refresh reloads from page 1 with the current keyword.
        mBinding.refreshLayout.setOnRefreshListener {
            resetAndSearch()
        }

    }

    @Suppress("unused")
    private fun updateAdapterList(list: List<HxUserInfo>) {
        val update = list.map { data ->
            val contain =
                mBinding.viewShowContact.containsUser(data)
            CommonCheckBean(
                checked = contain,
                data = data
            )
        }
        mBinding.rvContacts?.adapter.let {
            if (it is ContactsSelectAdapter) {
                it.setList(update)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomDialogTheme).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)

            window?.apply {
                val dimAmount = 0.5f
                setDimAmount(dimAmount)
                // Clearing the decor padding lets the MATCH_PARENT width reach the screen edges.
                decorView.setPadding(0, 0, 0, 0)

                // From API 30 the window draws behind the system bars and handles keyboard insets
                // itself, as the inset observer set in initView does. Older versions resize the
                // window for the keyboard instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowCompat.setDecorFitsSystemWindows(this, false)
                } else {
                    @Suppress("DEPRECATION")
                    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)
                }

                setWindowAnimations(getAnimationStyle())

                // Set after the flags so the size and gravity apply to the final window layout.
                setLayout(getDialogWidth(), getDialogHeight())
                setGravity(getGravity())
            }
        }
    }
}
