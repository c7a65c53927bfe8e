/*
 * Shows a pull-to-refresh list of recommendation items held by ConnectionRecommendViewModel.
 * initData asks the view model to load the list using the view model's own request, and renderPage
 * reads the loaded items and the list state and passes both to SwipeListRefresh. Pulling down to
 * refresh runs the same initData load again.
 */
package com.evdavo.whitepeachplanet.activity.connection

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdavo.biz.R
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.widget.SwipeListRefresh
import kotlin.jvm.JvmStatic

class ConnectRecommendV3Activity : BaseComposeViewModelActivity<ConnectionRecommendViewModel>() {

    override fun getContentTheme(): Int = R.drawable.x0

    override fun initData() {
        // The request comes from the view model itself, so a refresh repeats the same query rather
        // than building a new one here.
        activeViewModel.loadVoiceSpaceList(activeViewModel.request)
    }

    @Composable
    override fun renderPage() {

        val recommendBeans = activeViewModel.recommendBeans
        // The list state passed alongside the items is what SwipeListRefresh uses to tell loading
        // apart from showing items.
        val loadingState = activeViewModel.getListState()
        // Pull-to-refresh calls initData again, while the load-more callback does nothing, so
        // reaching the end of the list starts no further request.
        SwipeListRefresh(
            recommendBeans,
            loadingState,
            onRefresh = { initData() },
            onLoad = { },
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(bottom = 15.dp),
            backgroundColor = PlanetTheme.colors.background,
        ) { _, _ ->
        }
    }

    override fun getThemeTitleText(): String {
        return "咨询中心"
    }

    val numbers = listOf<String>("1","2","3","4","5","6","7","8","9","10")
    companion object {

        const val EXTRA_DATA_KEY = "DATA"

        @JvmStatic
        fun start(context: Context) {
            // The intent carries no extras, so every launch starts from the view model's default
            // request.
            val intent = Intent(context, ConnectRecommendV3Activity::class.java)
            context.startActivity(intent)
        }
    }

}
