/*
 * A fragment that only shows the fragment_motion_input layout; newInstance attaches an empty
 * argument Bundle, and onCreateView inflates the layout without a parent.
 */
package com.evdavo.whitepeachplanet.utils.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evdavo.biz.R

class MotionInputFragment : Fragment() {

    companion object {
        fun newInstance(): MotionInputFragment {
            val fragment = MotionInputFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With a null root, the inflated view takes no layout params from container; the fragment
        // manager adds the returned view to the container itself.
        return inflater.inflate(R.layout.fragment_motion_input, null)
    }
}
