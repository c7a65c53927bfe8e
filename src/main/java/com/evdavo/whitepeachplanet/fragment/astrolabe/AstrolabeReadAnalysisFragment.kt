/*
 * Hosts two child fragments behind a title bar and switches between them, passing along the chart
 * values it received as arguments. newInstance packs those values into a Bundle, and lazy
 * properties read them back with defaults. A click on a title text passes that view's id to
 * showItem, which gets the child from fragmentCache or builds it through createFragment. It then
 * hides the previous child and shows or adds the new one. onDestroyView removes every added child,
 * empties the cache and resets currentItemId, so a recreated view starts from the detail analysis
 * tab again.
 */
package com.evdavo.whitepeachplanet.fragment.astrolabe

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.FragmentAstrolabeReadAnalysisBinding
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment

class AstrolabeReadAnalysisFragment:
    BaseViewModelFragment<FragmentAstrolabeReadAnalysisBinding, AstrolabeViewModel>() {

    companion object {
        /**
         * Null ints are stored as 0, and both arrays go in as Serializable under "phase" and
         * "features".
         */
        fun newInstance(position: Int?, name: String?, signName: String?, house: Int?, score: Int?, phases: Array<AstrolabeResponse.Phase>?, features: Array<AstrolabeSettingResponse.Planet>?): Fragment {
            val fragment = AstrolabeReadAnalysisFragment()
            val bundle = Bundle()
            bundle.putInt("position", position ?: 0)
            bundle.putString("name", name)
            bundle.putString("signName", signName)
            bundle.putInt("house", house ?: 0)
            bundle.putInt("score", score ?: 0)
            bundle.putSerializable("phase", phases)
            bundle.putSerializable("features", features)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds the id of the title view whose child is showing; 0 means no child has been shown yet.
     */
    private var currentItemId = 0
    /**
     * Keys are title view ids, so each tab's fragment is built once and reused while the view
     * lives.
     */
    private val fragmentCache = HashMap<Int, Fragment>()

    /**
     * The -1 default applies only when arguments are null; a missing key still reads as 0.
     */
    val position by lazy { arguments?.getInt("position") ?: -1 }
    val name by lazy { arguments?.getString("name") ?: "" }
    val signName by lazy { arguments?.getString("signName") ?: "" }
    val house by lazy { arguments?.getInt("house") ?: 0 }
    val score by lazy { arguments?.getInt("score") ?: 0 }
    /**
     * A missing or wrongly typed value falls back to an empty array.
     */
    val phases: Array<AstrolabeResponse.Phase> by lazy {
        (arguments?.getSerializable("phase") as? Array<AstrolabeResponse.Phase>) ?: emptyArray() }
    val features: Array<AstrolabeSettingResponse.Planet> by lazy {
        (arguments?.getSerializable("features") as? Array<AstrolabeSettingResponse.Planet>) ?: emptyArray() }

    override fun getLayoutId() = R.layout.Z2

    /**
     * Returns null for any other id, and also when binding is null, since the nullable ids then
     * never match.
     */
    fun createFragment(itemId: Int): Fragment? = when(itemId) {
        binding?.tsvTitle?.recommendReadText?.id -> {
            AstrolabeRecommendReadFragment.newInstance(position, name, signName, house, score, phases, features)
        }
        binding?.tsvTitle?.detailAnalysisText?.id -> {
            XPJDInfoFragment.newInstance(position, name, signName, house, score, phases as Array<AstrolabeResponse.Phase?>, features)
        }
        else -> null
    }

    /**
     * Callers must pass one of the two title ids; any other id makes the !! throw.
     */
    private fun getOrCreateFragment(itemId: Int): Fragment =
        fragmentCache[itemId] ?: createFragment(itemId)!!.also {
            fragmentCache[itemId] = it
        }

    private fun showItem(itemId: Int) {
        if (itemId != currentItemId) {
            val transaction = childFragmentManager.beginTransaction()
            val newlyFragmentItem = getOrCreateFragment(itemId)
            // With currentItemId at 0 nothing has been shown yet, so there is nothing to hide.
            if (currentItemId != 0) {
                transaction.hide(getOrCreateFragment(currentItemId))
            }
            // A cached child that is already added is only shown again, not added a second time.
            if (newlyFragmentItem.isAdded) {
                transaction.show(newlyFragmentItem)
            } else {
                transaction.add(R.id.S3, newlyFragmentItem)
            }
            // commit is asynchronous, but currentItemId changes at once, so a repeat click on the
            // same tab is ignored.
            transaction.commit()
            currentItemId = itemId
        }
    }

    override fun initView() {
        binding?.let {
            binding?.tsvTitle?.setOnTextClickListener { showItem(it) }
            // Opens on the detail analysis tab; this throws if that view is missing.
            showItem(binding?.tsvTitle?.detailAnalysisText?.id!!)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()

        val fragmentActivity: FragmentActivity = requireActivity()

        // Children are removed only while the host activity is still alive.
        if (!fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
            try {
                val transaction = childFragmentManager.beginTransaction()
                if (fragmentCache.isNotEmpty()) {
                    for (entry in fragmentCache.entries) {
                        val fragment = entry.value
                        if (fragment.isAdded) {
                            Log.d("StarChartDoubleView", "Removing fragment: ${fragment.javaClass.simpleName} with id/tag: ${entry.key}")
                            transaction.remove(fragment)
                        }
                    }
                    // Runs synchronously and tolerates saved state, so the removal finishes before
                    // the cache is cleared below.
                    transaction.commitNowAllowingStateLoss()
                }
            } catch (e: IllegalStateException) {
                Log.e("StarChartDoubleView", "Error removing fragments during clearUp: ${e.message}")
            }
        } else {
            Log.w("StarChartDoubleView", "FragmentActivity is null or invalid during clearUp, cannot remove fragments from FragmentManager.")
        }
        fragmentCache.clear()

        binding?.tsvTitle?.reset()

        // Resetting to 0 lets the next initView add the default tab again instead of treating it
        // as already showing.
        currentItemId = 0
    }
}
