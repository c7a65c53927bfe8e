/*
 * Callback whose three no-argument hooks signal a load request and its outcome.
 */
package com.evdavo.whitepeachplanet.`fun`

interface MainRecommendFragmentLoadMoreCallback {
    fun onLoadMore()
    fun onLoadFinished()

    fun onLoadFailed()
}
