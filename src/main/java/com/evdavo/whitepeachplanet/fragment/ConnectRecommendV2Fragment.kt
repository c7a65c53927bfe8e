/*
 * Shows a two-column, pull-to-refresh grid of rooms held by ConnectionRecommendViewModel and
 * loaded for the categoryId of one tag item. newInstance serializes that item to JSON in the
 * arguments, and the lazy property parses it back on first read with the shared Gson instance.
 * onFirstCompose starts the first load, and a refresh repeats the same call. Reaching the end of
 * the grid triggers nothing, and an empty list composes no placeholder.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.model.entity.ConnectionRecommendTagItem
import com.evdavo.whitepeachplanet.viewmodel.ConnectionRecommendViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeViewModelFragment
import com.evdavo.whitepeachplanet.view.compose.ConnectRecommendView
import evdavo.taobaibai.base.widget.SwipeGridRefresh
import evdavo.taobaibai.net.network.factory.GsonFactory

class ConnectRecommendV2Fragment : BaseComposeViewModelFragment<ConnectionRecommendViewModel>() {

    // Tag item restored from the JSON stored in the fragment arguments
    private val tagItemLazy: Lazy<ConnectionRecommendTagItem?> = lazy {
        // Without arguments the item is null; since lazy caches its first result, a read before
        // arguments are attached stays null.
        val dataArg = arguments?.getString(DATA_KEY)
        if (dataArg == null) {
            null
        } else {
            // Parses with the same Gson instance newInstance uses to write, so both sides share
            // one field mapping.
            evdavo.taobaibai.net.network.factory.GsonFactory.getSingletonGson()
                .fromJson(dataArg, ConnectionRecommendTagItem::class.java)
        }
    }

    /**
     * Delegates to tagItemLazy, so parsing runs once, on first access.
     */
    val tagItem: ConnectionRecommendTagItem? by tagItemLazy

    @Composable
    fun ListContent() {
        // Pull-to-refresh reloads through the same call as onFirstCompose. With no tag item, categoryId
        // is passed as null.
        SwipeGridRefresh(
            getActiveViewModel().getRooms(),
            GridCells.Fixed(2),
            getActiveViewModel().getListState(),
            onRefresh = {
                getActiveViewModel().loadMoreRooms(tagItem?.categoryId)
            },
            onLoad = { },
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 12.dp, top = 12.dp, end = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(11.dp),
            emptyContent = { }
        ) { _, it ->
            ConnectRecommendView(it)
        }
    }

    @Composable
    override fun Content() {
        ListContent()
    }

    override fun onFirstCompose() {
        // Uses the same nullable categoryId as the refresh path.
        getActiveViewModel().loadMoreRooms(tagItem?.categoryId)
    }

    companion object {
        // Argument key holding the tag item serialized as JSON
        const val DATA_KEY = "DATA"
        /**
         * Attaching the JSON here is what lets tagItem later resolve to a non-null item; a
         * fragment built with the bare constructor gets null.
         */
        fun newInstance(itemTag: ConnectionRecommendTagItem): ConnectRecommendV2Fragment {
            val fragment = ConnectRecommendV2Fragment()
            val bundle = Bundle()
            bundle.putString(
                DATA_KEY,
                evdavo.taobaibai.net.network.factory.GsonFactory.getSingletonGson()
                    .toJson(itemTag)
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
