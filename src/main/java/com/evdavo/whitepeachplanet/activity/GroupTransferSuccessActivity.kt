/*
 * Shows a success screen that works in one of two modes, chosen only by whether a team id came in
 * the launch intent. The two static starters build that intent: startWithTeamId puts in a team id,
 * and startWithRealName puts in a name and an id number. Lazy properties read those extras back,
 * using an empty string when one is absent. The title and renderPage both test teamId for
 * emptiness, so they always pick the same mode. Both modes draw their text below the same centred
 * success icon from renderIconColumn.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseComposeActivity
import evdavo.taobaibai.base.compose.PlanetTheme

class GroupTransferSuccessActivity: BaseComposeActivity() {
    companion object{
        /**
         * Intent extra keys; the starters write them and the lazy properties below read them.
         */
        const val TEAM_ID = "team_id"
        const val REAL_NAME = "realName"
        const val ID_NUMBER = "idNumber"
        @JvmStatic
        fun startWithTeamId(context: Context, teamId: String) {
            context.startActivity(Intent(context, GroupTransferSuccessActivity::class.java).putExtra(
                TEAM_ID, teamId))
        }
        @JvmStatic
        fun startWithRealName(context: Context, realName: String?, idNumber: String?) {
            context.startActivity(Intent(context, GroupTransferSuccessActivity::class.java)
                .putExtra(REAL_NAME, realName)
                .putExtra(ID_NUMBER, idNumber))
        }
    }

    /**
     * Uses the same emptiness test as renderPage, so the title always matches the body.
     */
    override fun getThemeTitleText(): String = if(teamId.isEmpty()) "实名认证" else "提交成功"

    override fun getContentTheme(): Int = R.color.page_theme

    /**
     * Nothing is loaded here; everything shown comes from intent extras.
     */
    override fun initData() { }


    // Without a team id the page confirms a real-name verification, otherwise a group transfer.
    @Composable
    override fun renderPage() = renderIconColumn {
        if(teamId.isEmpty())
            renderVerifiedInfo()
        else
            renderLeaderHintAndButton()
    }


    /**
     * Lazy, so the intent is read on first use. For example, after startWithRealName there is no
     * TEAM_ID extra, so this yields "" and the page shows verification details.
     */
    val teamId by lazy { intent?.getStringExtra(TEAM_ID) ?: "" }
    val realName by lazy { intent?.getStringExtra(REAL_NAME) ?: ""}
    val idNumber by lazy { intent?.getStringExtra(ID_NUMBER) ?: "" }



    @Preview
    @Composable
    override fun PreviewContent(){
        super.PreviewContent()
    }

    @Composable
    fun renderIconColumn(content: @Composable ColumnScope.()->Unit){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(Color.White)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))
            Image(painter = painterResource(id = R.mipmap.ic_success),
                contentDescription = "",
                modifier = Modifier.size(74.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            content()
        }
    }


    /**
     * Being non-restartable, this gets no restart scope of its own and is recomposed together with
     * its caller.
     */
    @NonRestartableComposable
    @Composable
    fun renderLeaderHintAndButton(){
        val themeColors = PlanetTheme.colors
        Text(text = "您已成为新任组长",
            color = themeColors.textPrimary(),
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(24.dp))
        // Inside a member function, this refers to the activity. It is passed with the current
        // teamId to GroupActivity.start.
        Button(onClick = { GroupActivity.start(this, teamId) },
            modifier = Modifier
                .width(100.dp)
                .height(36.dp),
            contentPadding = PaddingValues(0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(containerColor = themeColors.primary)
        ) {
            Text(text = "查看小组",
                fontSize = 14.sp,
                lineHeight = 20.sp)
        }

    }


    @Composable
    fun renderVerifiedInfo(){
         val themeColors = PlanetTheme.colors
        Text(
            text = "您已完成实名认证",
            color = themeColors.textPrimary(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 17.sp)
        Spacer(modifier = Modifier.height(16.dp))
        Row(modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = realName,
                color = themeColors.textSecondary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 17.sp)
            Text(
                text = idNumber,
                color = themeColors.textSecondary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 17.sp
            )
        }
    }
}
