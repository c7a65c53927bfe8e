package com.evdavo.whitepeachplanet.utils.router

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Starts an activity for a result and hands the result to a callback instead of onActivityResult.
 * A headless fragment added to the activity (or to the calling fragment) receives the result.
 */
object Router {

    private const val TAG = "Router"

    fun with(activity: FragmentActivity): RouterFragment = findOrCreateFragment(activity)

    fun of(activity: FragmentActivity): RouterFragment = findOrCreateFragment(activity)

    fun from(fragment: Fragment): RouterFragment = findFragment(fragment)

    fun findFragment(fragment: Fragment): RouterFragment = findOrCreate(fragment.childFragmentManager)

    fun findOrCreateFragment(activity: FragmentActivity): RouterFragment = findOrCreate(activity.supportFragmentManager)

    private fun findOrCreate(manager: FragmentManager): RouterFragment {
        (manager.findFragmentByTag(TAG) as? RouterFragment)?.let { return it }
        val fragment = RouterFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }
}

@Suppress("DEPRECATION")
class RouterFragment : Fragment() {

    private val callbacks = SparseArray<(Int, Intent?) -> Unit>()

    private var nextRequestCode = 1

    fun startActivityForResult(intent: Intent, callback: (Int, Intent?) -> Unit) {
        val requestCode = nextRequestCode++
        callbacks.put(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    fun startForResult(intent: Intent, callback: (Int, Intent?) -> Unit) = startActivityForResult(intent, callback)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val callback = callbacks.get(requestCode) ?: return
        callbacks.remove(requestCode)
        callback(resultCode, data)
    }
}
