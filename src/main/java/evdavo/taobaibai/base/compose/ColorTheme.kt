package evdavo.taobaibai.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import evdavo.taobaibai.base.R

/**
 * Every color except color14 is a getter with a fixed value, so an instance differs from another
 * only in color14. Each Long is read as packed 0xAARRGGBB, with alpha in the top byte.
 */
@Immutable
class ColorTheme {

    /**
     * A compile-time resource id from this module's R class, not a drawable object.
     */
    val iconRes: Int
        get() = R.drawable.n

    val color1: Color
        get() = Color(0)

    /**
     * Several entries repeat another's value, such as color2 and color41. They are separate
     * properties, so editing one never changes the other.
     */
    val color2: Color
        get() = Color(2164260863)

    val color3: Color
        get() = Color(0)

    val color4: Color
        get() = Color(4294440951)

    val color5: Color
        get() = Color(4294950963)

    val color6: Color
        get() = Color(4278850080)

    val color7: Color
        get() = Color(4294967295)

    val color8: Color
        get() = Color(4283487377)

    val color9: Color
        get() = Color(1304598892)

    val color10: Color
        get() = Color(4281874489)

    val color11: Color
        get() = Color(4287378965)

    val color12: Color
        get() = Color(4293519849)

    val color13: Color
        get() = Color(4285822068)

    // The only mutable color; the companion factories replace it with a resource color
    var color14: Color = Color(4278376306)

    val color15: Color
        get() = Color(4294178039)

    val color16: Color
        get() = Color(4289705156)

    val color17: Color
        get() = Color(4288257185)

    val color18: Color
        get() = Color(4284508277)

    val color19: Color
        get() = Color(4280561986)

    val color20: Color
        get() = Color(4294178039)

    val color21: Color
        get() = Color(4281150256)

    val color22: Color
        get() = Color(4281443575)

    val color23: Color
        get() = Color(4294940234)

    val color24: Color
        get() = Color(4293783282)

    val color25: Color
        get() = Color(4283915884)

    val color26: Color
        get() = Color(4282861381)

    val color27: Color
        get() = Color(4288324268)

    val color28: Color
        get() = Color(4293241920)

    val color29: Color
        get() = Color(4278376306)

    val color30: Color
        get() = Color(4294114808)

    val color31: Color
        get() = Color(4294921984)

    val color32: Color
        get() = Color(4294922064)

    val color33: Color
        get() = Color(2164215632)

    val color34: Color
        get() = Color(452939600)

    val color35: Color
        get() = Color(4278190080)

    val color36: Color
        get() = Color(2147483648)

    val color37: Color
        get() = Color(855638016)

    val color38: Color
        get() = Color(4294967295)

    val color39: Color
        get() = Color(872415231)

    val color40: Color
        get() = Color(3439329279)

    val color41: Color
        get() = Color(2164260863)

    val color42: Color
        get() = Color(4293585642)

    val color43: Color
        get() = Color(4288256409)

    val color44: Color
        get() = Color(4288257185)

    val color45: Color
        get() = Color(4281545523)

    val color46: Color
        get() = Color(4294441212)

    val color47: Color
        get() = Color(4281943655)

    val color48: Color
        get() = Color(4284509583)

    val color49: Color
        get() = Color(4281134481)

    val color50: Color
        get() = Color(4278441073)

    val color51: Color
        get() = Color(4293066738)

    val color52: Color
        get() = Color(4294964200)

    val color53: Color
        get() = Color(4294951873)

    val color54: Color
        get() = Color(4294829279)

    val color55: Color
        get() = Color(4294798464)

    val color56: Color
        get() = Color(4289452797)

    val color57: Color
        get() = Color(4292669180)

    val color58: Color
        get() = Color(4281968632)

    val color59: Color
        get() = Color(4293328618)

    val color60: Color
        get() = Color(4294922064)

    val color61: Color
        get() = Color(4292804592)

    val color62: Color
        get() = Color(4294046193)

    val color63: Color
        get() = Color(4294820885)

    val color64: Color
        get() = Color(4293257195)

    val color65: Color
        get() = Color(4293257196)

    val color66: Color
        get() = Color(4292607980)

    val color67: Color
        get() = Color(4294958074)

    val color68: Color
        get() = Color(4292605695)

    val color69: Color
        get() = Color(4278243482)

    val color70: Color
        get() = Color(4294929591)

    val color71: Color
        get() = Color(4294046454)

    val color72: Color
        get() = Color(4286643092)

    val color73: Color
        get() = Color(2575367060)

    val color74: Color
        get() = Color(4282509019)
    val color75: Color
        get() = Color(4294507003)

    val color76: Color
        get() = Color(4294113789)

    val color77: Color
        get() = Color(4286291646)

    val color78: Color
        get() = Color(4292862440)

    val color79: Color
        get() = Color(4294936511)

    val color80: Color
        get() = Color(4283411455)

    val color81: Color
        get() = Color(4283487378)

    val color82: Color
        get() = Color(4283487342)

    val color83: Color
        get() = Color(4293459444)

    val color84: Color
        get() = Color(4286575761)

    val color85: Color
        get() = Color(4286118318)

    val color86: Color
        get() = Color(2152705023)

    val color87: Color
        get() = Color(441428991)

    val color88: Color
        get() = Color(4292861919)

    val color89: Color
        get() = Color(4294941007)

    val color90: Color
        get() = Color(2164234575)

    val color91: Color
        get() = Color(452958543)

    val color92: Color
        get() = Color(4280275479)

    val color93: Color
        get() = Color(4281698303)

    val color94: Color
        get() = Color(4294935165)

    val color95: Color
        get() = Color(4294952322)

    val color96: Color
        get() = Color(4293525493)

    val color97: Color
        get() = Color(4294964206)

    val color98: Color
        get() = Color(4292927712)

    val color99: Color
        get() = Color(4289243304)

    val color100: Color
        get() = Color(4294953277)

    val color101: Color
        get() = Color(4294956651)

    val color102: Color
        get() = Color(4294952458)

    val color103: Color
        get() = Color(4285249791)

    val color104: Color
        get() = Color(4287613439)

    val color105: Color
        get() = Color(4281561323)

    val color106: Color
        get() = Color(4290873317)

    val color107: Color
        get() = Color(4288764640)

    val color108: Color
        get() = Color(4292908267)

    val color109: Color
        get() = Color(4284407491)

    val color110: Color
        get() = Color(4282509019)

    val color111: Color
        get() = Color(4280012479)

    val color112: Color
        get() = Color(4294960078)

    val color113: Color
        get() = Color(4294949007)

    val color114: Color
        get() = Color(4293750028)

    val color115: Color
        get() = Color(4293684525)

    val color116: Color
        get() = Color(4294309363)

    val color117: Color
        get() = Color(4293130215)

    val color118: Color
        get() = Color(4283065514)

    val color119: Color
        get() = Color(4293066728)

    val color120: Color
        get() = Color(4293064959)

    val color121: Color
        get() = Color(4278371799)

    val color122: Color
        get() = Color(2147483648)

    val color123: Color
        get() = Color(4287424511)

    val color124: Color
        get() = Color(4293783282)

    val color125: Color
        get() = Color(4292607982)

    val color126: Color
        get() = Color(4284112231)

    val color127: Color
        get() = Color(4287466893)

    val color128: Color
        get() = Color(4294962926)

    val color129: Color
        get() = Color(4294944527)

    val color130: Color
        get() = Color(4282999978)

    val color131: Color
        get() = Color(4294964450)

    val color132: Color
        get() = Color(4294913325)

    val color133: Color
        get() = Color(4294918970)

    val color134: Color
        get() = Color(4284935673)

    val color135: Color
        get() = Color(4284871573)

    val color136: Color
        get() = Color(4292467161)

    val color137: Color
        get() = Color(3425502726)

    val color138: Color
        get() = Color(3423154457)

    val color139: Color
        get() = Color(3423677762)

    val color140: Color
        get() = Color(4294114808)

    val color141: Color
        get() = Color(4294635351)

    val color142: Color
        get() = Color(3424725045)

    val color143: Color
        get() = Color(4293651953)

    val color144: Color
        get() = Color(4294944258)

    val color145: Color
        get() = Color(4294572537)

    val color146: Color
        get() = Color(4281607969)

    val color147: Color
        get() = Color(4285160514)

    val color148: Color
        get() = Color(4294957183)

    val color149: Color
        get() = Color(2583681151)

    val color150: Color
        get() = Color(4281189375)

    val color151: Color
        get() = Color(4288908906)

    val color152: Color
        get() = Color(4288585374)

    val color153: Color
        get() = Color(4293523710)

    val color154: Color
        get() = Color(4294896124)

    val color155: Color
        get() = Color(4294965211)

    val color156: Color
        get() = Color(4284078818)

    val color157: Color
        get() = Color(4291844578)

    val color158: Color
        get() = Color(4293043545)

    val color159: Color
        get() = Color(4294965221)

    val color160: Color
        get() = Color(4293585136)

    val color161: Color
        get() = Color(4294440951)

    val color162: Color
        get() = Color(4283265168)

    val color163: Color
        get() = Color(4287647119)

    val color164: Color
        get() = Color(4293256677)

    val color165: Color
        get() = Color(4284769380)

    val color166: Color
        get() = Color(4294896105)

    val color167: Color
        get() = Color(4293525235)

    val color168: Color
        get() = Color(4284067298)

    val color169: Color
        get() = Color(4293024089)

    val color170: Color
        get() = Color(4293024201)

    val color171: Color
        get() = Color(4283224728)

    val color172: Color
        get() = Color(4290559164)

    companion object {
        // Needs no composition, so color14 keeps its constant default and no resources are read.
        fun create(): ColorTheme { return ColorTheme() }

        // ReadOnlyComposable limits this body to composables that only read, such as
        // colorResource. There is no remember call, so every recomposition builds a new instance.
        @Composable
        @ReadOnlyComposable
        fun rememberColorTheme(): ColorTheme { return ColorTheme().apply {
            // Assigned inside apply before the instance is returned, so callers never see the
            // default value here.
            color14 = colorResource(R.color.r)
        } }
        // This builds exactly what rememberColorTheme builds, reading the same resource.
        @Composable
        @ReadOnlyComposable
        fun rememberDefaultColorTheme(): ColorTheme { return ColorTheme().apply {
            color14 = colorResource(R.color.r)
        } }
    }
}
