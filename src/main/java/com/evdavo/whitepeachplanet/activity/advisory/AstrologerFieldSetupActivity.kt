/*
 * Lets an astrologer pick up to four skilled fields from the list the platform offers, then save
 * them. The caller may pass an existing AstrologerSetting, which launch turns into a JSON extra
 * and the activity parses lazily. initData asks the view model for the platform list. On each
 * composition, syncSelectedFields pre-checks the saved fields once, matching them by name. Taps
 * toggle items in a snapshot state list capped at four; the header's save button hands a copy of
 * that list to the view model, and the page closes when introSaveResult emits.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import com.evdavo.whitepeachplanet.R
import androidx.activity.viewModels
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.AstrologerIntro
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting
import com.evdavo.whitepeachplanet.viewmodel.AstrologerHomeViewModel
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.compose.appBarHeight
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import evdavo.taobaibai.net.utils.GsonUtils

// DESC: 占星师擅长技能领域设置页
class AstrologerFieldSetupActivity : BaseComposeActivity() {
    companion object {
        const val TAG = "AdvisoryFieldSetupActivity"

        /**
         * 入口参数：占星师设置信息
         *
         * [AstrologerSetting]
         */
        const val ASTROLOGER_SETTING_KEY = "astrologerSetting"

        /**
         * With a null setting no extra is added, so the lazy parse below yields null and no field
         * starts checked; the passed object is carried as JSON text rather than as a parcel.
         */
        @JvmStatic
        fun launch(context: Context, setting: AstrologerSetting?) {
            Intent(context, AstrologerFieldSetupActivity::class.java).run {
                setting?.also {
                    putExtra(ASTROLOGER_SETTING_KEY, GsonUtils.toJson(setting))
                }
                context.startActivity(this)
            }
        }
    }

    /**
     * The view model supplies both the platform field list (astrologerIntro) and the save result
     * (introSaveResult) that this page reacts to.
     */
    private val viewModel by viewModels<AstrologerHomeViewModel>()

    /**
     * Parsed only on first access, which happens during the first composition through
     * syncSelectedFields, so the intent is already available.
     */
    private val setting: AstrologerSetting? by lazy {
        // 解析入口参数：占星师基础设置信息
        val settingStr = intent.getStringExtra(ASTROLOGER_SETTING_KEY) ?: ""
        // A missing extra and an empty string are both turned into "" by the elvis above, so both
        // end here with null instead of reaching the JSON parser.
        if (settingStr.isEmpty()) return@lazy null
        GsonUtils.fromJson(settingStr, AstrologerSetting::class.java)
    }

    override fun isDarkTheme(): Boolean = true

    /**
     * 当前选中的个人擅长领域
     */
    private val selectedFields = mutableStateListOf<AstrologerSetting.SkilledField>()

    /**
     * Whether the preselected fields have already been taken from the platform list.
     */
    private var fieldsSynced = false

    /**
     * The save observer is bound to this activity's lifecycle, and the query that fills
     * astrologerIntro is started once here; renderPage picks up the result by observing that
     * LiveData.
     */
    override fun initData() {
        // Every emission closes the page whatever value it carries, so this is the only way a save
        // leaves the screen; the back icon leaves without saving.
        viewModel.introSaveResult.observe(this) { finish() }
        viewModel.queryAstrologerIntro()
    }

    @Preview
    @Composable
    override fun renderPage() {
        // Until the LiveData holds a value, a default AstrologerIntro is used; the skilledField
        // check below decides between the empty view and the list.
        val advisoryIntroList = viewModel.astrologerIntro.observeAsState().value
            ?: AstrologerIntro()
        // Called on every recomposition, but the fieldsSynced flag makes it change selectedFields
        // only once, on the first composition that sees a non-empty platform list.
        syncSelectedFields(setting, advisoryIntroList)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxSize()
                .background(PlanetTheme.colors.pageBackground),
            verticalArrangement = Arrangement.Top
        ) {
            // The explicit activity receiver is needed because this lambda runs with ColumnScope
            // as its receiver, and the header composable is a member of the activity.
            this@AstrologerFieldSetupActivity.showHeader()

            if (advisoryIntroList.skilledField.isEmpty()) {
                this@AstrologerFieldSetupActivity.showEmptyView()
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize()
                ) {
                    // The four-item cap stated here is enforced in the row click handler below.
                    Text(
                        modifier = Modifier.padding(start = 20.dp, top = 4.dp),
                        text = "最多支持选择4个领域",
                        fontSize = 12.sp,
                        color = PlanetTheme.colors.hintText
                    )
                    // Each row reads selectedFields while composing its check icon, so adding to
                    // or removing from that snapshot list recomposes the affected rows.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // 渲染个人擅长领域选项列表
                        itemsIndexed(advisoryIntroList.skilledField
                        ) { index, item ->
                            // 领域的icon和文本描述
                            Row(
                                modifier = Modifier
                                    .padding(top = 8.dp)
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .background(
                                        colorResource(R.color.field_item_background),
                                        RoundedCornerShape(10.dp)
                                    )
                                    .padding(vertical = 16.dp)
                                    .noDoubleClickableModifier(onClick = {
                                        // 已选满4个且当前项未选中时，提示最多只能选4个
                                        if (selectedFields.size == 4 && !selectedFields.contains(item)
                                        ) {
                                            // Only warns; the branch below still runs, and because
                                            // the item is not contained and the size is not under
                                            // 4, it falls into remove, which changes nothing.
                                            // Example: with 4 checked, tapping a fifth shows the
                                            // toast and leaves the list at 4.
                                            showToastWithDefaults("最多支持添加4个擅长领域")
                                        }
                                        // 之前没有选过，而且在4个之内，则加入到选中集合，否则移出集合
                                        if (!selectedFields.contains(item) && selectedFields.size < 4) {
                                            selectedFields.add(item)
                                        } else {
                                            selectedFields.remove(item)
                                        }
                                    }),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // 选中状态图标
                                Image(
                                    modifier = Modifier
                                        .padding(start = 20.dp)
                                        .size(24.dp),
                                    painter = painterResource(
                                        if (selectedFields.contains(item)) {
                                            // Which icon is drawn depends only on membership in
                                            // selectedFields, so pre-checked items from
                                            // syncSelectedFields appear checked with no extra
                                            // state.
                                            R.mipmap.ic_checkbox_selected
                                        } else {
                                            R.mipmap.ic_checkbox_unselected
                                        }
                                    ),
                                    contentDescription = "",
                                    contentScale = ContentScale.Fit
                                )
                                // The same placeholder image is shown while item.img loads and
                                // when loading fails.
                                AsyncImage(
                                    modifier = Modifier
                                        .padding(start = 13.dp)
                                        .size(50.dp)
                                        .clip(RoundedCornerShape(20.dp)),
                                    model = item.img,
                                    contentDescription = "",
                                    placeholder = painterResource(R.mipmap.ic_field_placeholder),
                                    error = painterResource(R.mipmap.ic_field_placeholder),
                                    contentScale = ContentScale.Fit
                                )
                                Column(
                                    modifier = Modifier
                                        .padding(start = 10.dp)
                                        .fillMaxWidth()
                                        .wrapContentHeight(),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = item.name,
                                        color = PlanetTheme.colors.primaryText,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                    Text(
                                        modifier = Modifier.padding(top = 6.dp),
                                        text = item.describe,
                                        color = PlanetTheme.colors.secondaryText,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 准备个人的擅长领域选项列表
     *
     * @param setting 占星师设置信息（[AstrologerSetting]）
     * @param intro 平台可选的占星师擅长领域列表（[AstrologerIntro]）
     */
    private fun syncSelectedFields(setting: AstrologerSetting?, intro: AstrologerIntro) {
        // Runs once, when the platform list first arrives with entries.
        if (fieldsSynced || intro.skilledField.isEmpty()) return
        // The flag is set before the list is filled, so later recompositions skip the sync even
        // when the stored setting had no matching names.
        fieldsSynced = true
        setting?.also {
            // Stored fields are matched to platform entries by name only. The platform instances
            // themselves are then added, so later contains and remove calls in the click handler
            // compare against the same objects the list renders. Stored names missing from the
            // platform list are dropped; if the platform list repeats a name, every copy is
            // checked.
            val skilledField = it.skilledField.map { field ->
                field.name
            }
            selectedFields.addAll(
                intro.skilledField.filter { field ->
                    skilledField.contains(field.name)
                }
            )
        }
    }

    /**
     * 渲染页面默认的空列表视图
     *
     * @param resId 空列表图片id
     * @param desc 空列表文本描述
     */
    @Composable
    fun showEmptyView(
        resId: Int = R.mipmap.ic_empty,
        desc: String = "暂无擅长领域",
        modifier: Modifier = Modifier
    ) {
        // Fills the remaining page below the header and centres its content horizontally; the
        // defaults give the "no skilled fields" image and text.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 190dp top padding places the empty-state image a set distance below the
            // header rather than vertically centring it.
            Image(
                painter = painterResource(resId),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 190.dp)
                    .width(120.dp)
                    .height(60.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = desc,
                fontSize = 14.sp,
                color = PlanetTheme.colors.emptyText,
            )
        }
    }

    /**
     * 渲染页面头部栏
     */
    @Composable
    fun showHeader() {
        // The top padding of appBarHeight pushes the 44dp bar below the area that height reserves
        // at the top of the page.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = appBarHeight)
                .height(44.dp)
                .fillMaxWidth()
        ) {
            // Closes the page without calling the view model, so unsaved selections are discarded.
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .noDoubleClickableModifier(onClick = { finish() }),
                painter = painterResource(R.mipmap.ic_back),
                contentDescription = "",
                contentScale = ContentScale.Fit,
            )
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = "擅长领域",
                color = PlanetTheme.colors.primaryText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // The save button sends a toList copy of the current selection, even when it is empty.
            // Nothing closes here; finishing waits for introSaveResult to emit in the observer set
            // up in initData.
            Text(
                modifier = Modifier
                    .width(56.dp)
                    .height(28.dp)
                    .align(Alignment.CenterEnd)
                    .background(PlanetTheme.colors.buttonBackground, RoundedCornerShape(8.dp))
                    .wrapContentHeight()
                    .noDoubleClickableModifier(onClick = {
                        viewModel.setupAstrologerField(selectedFields.toList())
                    }),
                color = PlanetTheme.colors.buttonText,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                text = "保存"
            )
        }
    }

    /**
     * Draws nothing; this page's title bar is the showHeader composable placed inside renderPage.
     */
    @Composable
    override fun ThemedTopBar() {
    }
}
