/*
 * Displays the contents of one favorite folder by hosting a OneFragment. The folder bean from the
 * launching intent, together with OneFragment's favorite-mode code, is passed in the fragment's
 * arguments, and the fragment is added to the v2 container.
 */
package com.evdavo.whitepeachplanet.activity

import android.os.Bundle
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.EmActivityChatBinding
import com.evdavo.whitepeachplanet.fragment.OneFragment
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse

class FavoriteArticleActivity : BaseActivity<EmActivityChatBinding>() {

    var titleText: String? = null
    var subtitleText: String? = null
    var flag: Boolean = false

    override fun getLayoutResId(): Int {
        return R.layout.E2
    }

    /** The list's own title bar (folder name, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {

    }

    override fun initView() {

        // FavoriteActivity supplies this bean when a row is tapped.
        val bean = intent.getSerializableExtra("bean") as CollectionResponse.Collection

        val oneFragment = OneFragment()
        val args = Bundle()
        args.putSerializable("bean", bean)
        // Tells OneFragment to show this folder's items in favorite mode.
        args.putInt("code", OneFragment.favoriteModeValue())
        oneFragment.setArguments(args)
        // Uses add rather than replace, so the fragment goes into the container as is.
        supportFragmentManager.beginTransaction()
            .add(R.id.v2, oneFragment)
            .commit()
    }
}
