/*
 * Shows a list of background images and lets the user pick one and save it. The launcher passes
 * the current background string, and that string preselects the matching tile. initData subscribes
 * to the save result and asks the view model to load the images, which renderPage observes through
 * backgroundImages. The header and the list share one remembered selection state, so a tap on a
 * tile changes what the save button sends. Once the view model posts backgroundSetResult, the
 * screen finishes.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import androidx.activity.viewModels
import com.evdavo.whitepeachplanet.model.entity.ImageResource
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel

import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.getAppBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickableModifier

class AstrologerBackgroundSelectActivity: BaseComposeActivity() {
    /**
     * Obtained through viewModels(), so initData and the composables below all talk to the same
     * instance.
     */
    private val homeViewModel: AstrologerHomeViewModel by viewModels()

    companion object {
        const val TAG = "BackgroundSelectActivity"
        // The value stored under this key is later compared with ImageResource.typeName, the same
        // string each tile hands to AsyncImage as its model.
        const val EXTRA_BACKGROUND = "background"

        @JvmStatic
        fun start(context: Context, background: String) {
            val starter = Intent(context, AstrologerBackgroundSelectActivity::class.java)
            starter.putExtra(EXTRA_BACKGROUND, background)
            context.startActivity(starter)
        }
    }

    /**
     * Forced to true, so this screen always renders in the dark theme regardless of other
     * settings.
     */
    override fun isDarkTheme(): Boolean {
        return true
    }

    /**
     * Left empty because renderHeader draws its own back button, title and save button, padded
     * down by getAppBarHeight().
     */
    @Composable
    override fun ThemedTopBar() {
    }

    /**
     * Read lazily on first use in renderPage. A missing extra falls back to an empty string, so
     * the comparison there never sees null.
     */
    private val background by lazy {
        intent.getStringExtra(EXTRA_BACKGROUND) ?: ""
    }

    override fun initData() {
        // The emitted value is ignored. Any post to backgroundSetResult, whatever it holds, closes
        // the screen.
        homeViewModel.backgroundSetResult.observe(this@AstrologerBackgroundSelectActivity) {
            finish()
        }

        // Called after the observer is registered. The loaded list reaches the UI through
        // backgroundImages rather than through a return value.
        homeViewModel.queryBackground()
    }

    @Preview
    @Composable
    override fun renderPage() {
        // The value is null until the first load arrives, so the list starts out empty.
        val backgroundList = homeViewModel.backgroundImages.observeAsState().value ?: emptyList()
        // Remembered across recompositions and passed by reference to both renderHeader and
        // InitBackgroundList.
        val selectedImageResource = remember {
            mutableStateOf(ImageResource())
        }

        // Preselect the image that matches the background passed in the intent
        backgroundList.forEach {
            // This runs on every recomposition of renderPage. If several items share the same
            // typeName, the last match in list order becomes the selection.
            if (it.typeName == background) {
                selectedImageResource.value = it
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(PlanetTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header is placed first, so it stays above the scrolling list inside this Column.
            renderHeader(selectedImageResource)
            InitBackgroundList(backgroundList, selectedImageResource)
        }
    }

    @Composable
    private fun InitBackgroundList(
        imageResources: List<ImageResource>,
        selectImageResources: MutableState<ImageResource>
    ) {
        // Each item becomes a tile 116dp high with 8dp of top padding. The list scrolls on its own
        // below the fixed header.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceAround,
        ) {
            itemsIndexed(imageResources) { _, item ->
                Box(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                        .height(116.dp)
                        .noDoubleClickableModifier {
                            // Only replaces the shared state. Nothing is sent until the save
                            // button in the header is tapped.
                            selectImageResources.value = item
                        },
                    contentAlignment = Alignment.TopStart
                ) {
                    // The same placeholder resource is shown while the image loads and if loading
                    // fails.
                    AsyncImage(
                        model = item.typeName,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        placeholder = painterResource(com.evdavo.whitepeachplanet.R.mipmap.Z8),
                        error = painterResource(com.evdavo.whitepeachplanet.R.mipmap.Z8),
                        contentScale = ContentScale.Crop
                    )

                    // The corner icon is picked by comparing this item with the current selection
                    // using ==, so the result follows ImageResource's equals.
                    Image(
                        painter = painterResource(
                            if (selectImageResources.value == item) com.evdavo.whitepeachplanet.R.mipmap.f3 else com.evdavo.whitepeachplanet.R.mipmap.g3
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(top = 4.dp, end = 4.dp)
                            .size(24.dp)
                            .align(Alignment.TopEnd),
                        contentScale = ContentScale.Crop
                    )
                }

            }
        }
    }

    @Composable
    private fun renderHeader(selectImageResources: MutableState<ImageResource>) {
        // The top padding equals the app bar height, which keeps the header clear of the area
        // ThemedTopBar would otherwise occupy.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = getAppBarHeight(), end = 16.dp)
                .height(44.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(id = com.evdavo.whitepeachplanet.R.mipmap.b0),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .noDoubleClickableModifier {
                        // Leaves without calling setBackground, so any selection made here is
                        // discarded.
                        finish()
                    },
                contentScale = ContentScale.Crop
            )

            Text(
                text = "选择背景图",
                modifier = Modifier.align(Alignment.Center),
                color = PlanetTheme.colors.titleText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )

            Text(
                text = "保存",
                modifier = Modifier
                    .width(56.dp)
                    .height(28.dp)
                    .align(Alignment.CenterEnd)
                    .background(PlanetTheme.colors.buttonBackground, shape = RoundedCornerShape(8.dp))
                    .wrapContentSize()
                    .noDoubleClickableModifier {
                        // An empty typeName makes the tap do nothing. When setBackground is
                        // called, the screen closes later through the backgroundSetResult
                        // observer, not here.
                        if (selectImageResources.value.typeName.isNotEmpty())
                            homeViewModel.setBackground(selectImageResources.value.typeName)
                    },
                color = PlanetTheme.colors.pageBackground,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
