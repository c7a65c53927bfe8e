/*
 * Builds a share-poster screen. It shows a document name, a remote QR image, and either a bitmap
 * decoded from "shared.png" or a fortune fragment, then offers save and share buttons. startShare
 * packs the type and name into the launching intent, and setupContent reads them back during
 * initView. Both buttons go through captureRootView, so the saved or shared picture is whatever
 * clRootMain shows at the moment of the tap. Sharing first writes the capture to "shared.png",
 * which is the same name the type-1 branch of setupContent decodes.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.Glide
import com.evdavo.umeng.Platform
import com.evdavo.umeng.UmengClient
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityShareFateBinding
import com.evdavo.whitepeachplanet.ext.setContentWithThemeActivity
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.fragment.FortuneProTodayFragment
import com.evdavo.whitepeachplanet.`fun`.captureViewBitmap
import com.evdavo.whitepeachplanet.`fun`.decodeBitmapFile
import com.evdavo.whitepeachplanet.`fun`.saveBitmapToFile
import com.evdavo.whitepeachplanet.`fun`.saveImageWithPermission
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.utils.noDoubleClickableModifier
import java.io.File

class SharedFateActivity : BaseActivity<ActivityShareFateBinding>() {

    companion object {
        /**
         * Intent extra keys shared by startShare, which writes them, and setupContent, which reads
         * them.
         */
        val INTENT_TYPE_KEY = "INTENT_TYPE"
        val DOCUMENT_NAME_KEY = "DOCUMENT_NAME"

        /**
         * Only this exact value selects the saved-image layout; setupContent treats 0 and every
         * other int as the fortune-fragment layout.
         */
        val SHARE_TYPE = 1

        @JvmStatic
        fun startShare(context: Context, type: Int = 0, documentName: String) {
            val intent = Intent(context, SharedFateActivity::class.java)
            intent.putExtra(INTENT_TYPE_KEY, type)
            intent.putExtra(DOCUMENT_NAME_KEY, documentName)
            context.startActivity(intent)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_share_fate

    override fun initView() {
        titleBar?.setTitle("生成分享海报")
        // setupContent runs before the QR image and buttons are set up, so the layout's main
        // content is chosen first.
        setupContent()
        // 加载二维码图片
        binding?.let {
            // Glide is bound to the ImageView's lifecycle, so the load is cancelled if the view
            // goes away before it finishes.
            Glide
                .with(it.ivCode)
                .load("https://front.app.example/application_download/app_softwareDownload.png")
                .into(it.ivCode)

            // The Compose button row is placed inside compressAction, a view in the XML layout.
            it.compressAction.setContentWithThemeActivity(this) {
                ActionButtons()
            }
        }
    }

    @Composable
    @Preview
    fun ActionButtons() {
        // Each inner Row has weight(1f), so the two buttons split the width equally, with a 1 dp
        // divider between them.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = PlanetTheme.colors.cardBackground,
                    shape = RoundedCornerShape(topStart = 6.dp, topEnd = 6.dp)
                )
                .padding(horizontal = 0.dp, vertical = 13.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 分享到微信按钮
            Row(
                modifier = Modifier
                    .weight(1f)
                    .noDoubleClickableModifier {
                        // Captures and shares the poster; nothing happens if the binding is null
                        // and captureRootView returns null.
                        shareImage()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_share_wechat),
                    contentDescription = "分享到微信",
                )
                Text(
                    text = "分享到微信",
                    modifier = Modifier.padding(start = 6.dp),
                    color = PlanetTheme.colors.text,
                    fontSize = 12.sp,
                )
            }

            VerticalDivider(
                thickness = 1.dp,
                color = PlanetTheme.colors.divider
            )

            // 保存按钮
            Row(
                modifier = Modifier
                    .weight(1f)
                    .noDoubleClickableModifier {
                        // Captures the poster and hands it to saveImageWithPermission.
                        saveImage()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_share_save),
                    contentDescription = "保存",
                )
                Text(
                    text = "保存",
                    modifier = Modifier.padding(start = 6.dp),
                    color = PlanetTheme.colors.text,
                    fontSize = 12.sp,
                )
            }
        }
    }

    @Composable
    fun InfoContent() {
        // Fixed 117 dp tall card with a light top rule, the app name and tagline on one line, and
        // a download prompt beneath them.
        Column(
            modifier = Modifier
                .background(color = PlanetTheme.colors.pageBackground)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .height(117.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            HorizontalDivider(
                thickness = 1.dp,
                color = Color(0xFFF2F2F2)
            )

            Row(
                modifier = Modifier.padding(top = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.app_name),
                            color = PlanetTheme.colors.title,
                            fontSize = 15.sp,
                        )
                        Text(
                            text = "最懂你的星座",
                            modifier = Modifier.padding(start = 6.dp),
                            color = PlanetTheme.colors.text,
                            fontSize = 12.sp,
                        )
                    }
                    Text(
                        text = "识别二维码，立即下载",
                        modifier = Modifier.padding(top = 6.dp),
                        color = PlanetTheme.colors.text,
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    /**
     * 捕获根视图为Bitmap
     */
    fun captureRootView(): Bitmap? {
        // Returns null while binding is null, and saveImage and shareImage then silently skip
        // their work.
        return binding?.let {
            // Captures only clRootMain, so content outside that container is not part of the
            // poster.
            captureViewBitmap(it.clRootMain)
        }
    }

    override fun initData() {}

    fun setupContent() {
        binding?.let {
            // A missing extra yields null, which sets the text to null.
            it.tvDocumentName?.text = intent.getStringExtra(DOCUMENT_NAME_KEY)
        }

        if (intent.getIntExtra(INTENT_TYPE_KEY, 0) == SHARE_TYPE) {
            binding?.let {
                // The setting icon comes from the biz module's resources, not this app's R.
                it.ivMainSetting.setImageResource(com.evdavo.biz.R.mipmap.ic_share_main_setting)

                // 创建ImageView并添加文件
                val imageView = ImageView(this)
                // Reads "shared.png" from filesDir; this is the same name shareImage passes to
                // saveBitmapToFile.
                val file = File(filesDir, "shared.png")
                imageView.apply {
                    // FIT_XY stretches the bitmap to the view bounds without keeping its aspect
                    // ratio.
                    scaleType = ImageView.ScaleType.FIT_XY
                    adjustViewBounds = true
                    setImageBitmap(decodeBitmapFile(file))
                }
                it.flContainer.addView(imageView)
            }
        } else {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()

            // 获取或创建Fragment
            val fragmentTag = "NewFortuneTodayFragment"
            // The lookup by tag reuses a fragment that is already attached, for example after the
            // activity is recreated, instead of stacking a second copy.
            var fortuneFragment =
                fragmentManager.findFragmentByTag(fragmentTag) as? FortuneProTodayFragment
            if (fortuneFragment == null) {
                fortuneFragment = FortuneProTodayFragment()
                // Only a newly created fragment is added with the tag, which lets the next lookup
                // find it.
                transaction.add(R.id.fl_fortune_container, fortuneFragment, fragmentTag)
            } else {
                // The reuse path calls replace without a tag.
                transaction.replace(R.id.fl_fortune_container, fortuneFragment)
            }

            transaction.commit()
            // Called on the fragment right after commit in both branches, whether it was newly
            // created or reused.
            fortuneFragment.onInvisible()
        }
    }

    fun saveImage() {
        // A null capture skips saving without any message to the user.
        captureRootView()?.let { bitmap ->
            saveImageWithPermission(this, bitmap)
        }
    }

    fun shareImage() {
        captureRootView()?.let { bitmap ->
            // 先保存为文件
            val file = saveBitmapToFile(this, bitmap, "shared.png")
            // Prefers a file-backed image when saveBitmapToFile returns a file; if it returns
            // null, the in-memory bitmap is shared instead.
            val shareImage: UMImage = if (file != null) {
                UMImage(this, file)
            } else {
                UMImage(this, bitmap)
            }

            // QUALITY compression is set on the image before it is attached to the ShareAction.
            shareImage.compressStyle = UMImage.CompressStyle.QUALITY
            val action = ShareAction(this).withMedia(shareImage)
            // Targets Platform.WECHAT only; the two callbacks report the result as a toast.
            UmengClient.share2(this, Platform.WECHAT, action,
                onFail = { error ->
                    showToast(error ?: "")
                },
                onSuccess = {
                    showToastWithDefaults("分享成功")
                }
            )
        }
    }

}
