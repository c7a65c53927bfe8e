/*
 * Supplies one palette object for Compose screens: numbered colors built from packed ARGB
 * literals, semantic aliases that forward to them, and a drawable id for back or logo icons. Every
 * numbered color except color14 is a getter, so its value is fixed by its literal. color14 is a
 * stored field, so every alias that reads it (accent, primary, buttonActive, switchTrackOn and
 * many more) follows whatever value that instance holds. create() and currentTheme build instances
 * with color14 at its built-in literal and need no composition. The two composable factories must
 * run during composition, because they set color14 from an Android color resource before
 * returning.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import evdavo.taobaibai.base.R

/**
 * Marks instances as stable for Compose, so it can skip recomposing a reader when the same
 * instance is passed again. Every factory and every currentTheme read returns a new instance. The
 * class keeps default identity equality, so two separately created themes never compare equal even
 * when their colors match.
 */
@Immutable
class ColorTheme {

    /**
     * Resource id of one drawable from this module's R class, exposed again as backIcon,
     * backIcon(), backIconRes and logo. It is an Int id, not an image, so callers must pass it to
     * a resource loader such as painterResource before drawing.
     */
    val iconRes: Int
        get() = R.drawable.n

    /**
     * Literals that fit in an Int, such as 0 here or 1304598892 in color9, resolve to Compose's
     * Color(Int) overload. Larger ones, such as 2164260863 in color2, exceed Int.MAX_VALUE
     * (2147483647), become Long literals and resolve to Color(Long). Both overloads read the
     * number as packed ARGB bits, so the split does not change the result. color3 uses the same
     * literal as this one.
     */
    val color1: Color
        get() = Color(0)

    /**
     * Each numbered color is a getter with no backing field, so every read rebuilds the Color from
     * its literal and returns the same value each time. color41 holds the same literal, but the
     * two are separate names, so editing one leaves the other unchanged.
     */
    val color2: Color
        get() = Color(2164260863)

    val color3: Color
        get() = Color(0)

    /**
     * Shares its literal with color161. Neither is read by any alias below, so changing them
     * affects only direct callers.
     */
    val color4: Color
        get() = Color(4294440951)

    val color5: Color
        get() = Color(4294950963)

    /**
     * Main text tone, read by text, textPrimary, titleText, bodyText, inputText, nicknameText,
     * selectedTabText, iconTint and similar aliases.
     */
    val color6: Color
        get() = Color(4278850080)

    /**
     * Same literal as color38. It is the source for white, surface, cardBackground,
     * dialogBackground, sheetBackground, and the text-on-button and text-on-primary aliases.
     */
    val color7: Color
        get() = Color(4294967295)

    /**
     * Differs from color81 by exactly one in the raw number (4283487377 against 4283487378), so
     * the two produce slightly different colors rather than the same one.
     */
    val color8: Color
        get() = Color(4283487377)

    val color9: Color
        get() = Color(1304598892)

    val color10: Color
        get() = Color(4281874489)

    val color11: Color
        get() = Color(4287378965)

    /**
     * Disabled and inactive tone, used for buttonDisabled, disabledColor, avatarBackground,
     * indicatorUnselected and switchTrackOff. It pairs with color14, which marks the enabled or on
     * state of those same controls.
     */
    val color12: Color
        get() = Color(4293519849)

    val color13: Color
        get() = Color(4285822068)

    // The only mutable color; the companion factories replace it with a resource color
    var color14: Color = Color(4278376306)

    /**
     * Page-level background, read by background, pageBackground, bgColor, searchBgColor,
     * chipBackground, tagBackground and the unselected or waiting states of several buttons.
     * color20 holds an identical literal but no alias reads it.
     */
    val color15: Color
        get() = Color(4294178039)

    /**
     * Hint tone, used for hintText, textPlaceholder, textDisabled, buttonDisabledText,
     * searchBarTextColor and versionTextColor.
     */
    val color16: Color
        get() = Color(4289705156)

    /**
     * Tertiary text tone, used for mutedText, textEmpty, countTextColor, rankText,
     * memberCountColor and systemMessageText. color44 has the same literal.
     */
    val color17: Color
        get() = Color(4288257185)

    /**
     * Secondary text tone, used for descriptions, tips, unselected tabs, chip and tag text, cancel
     * and ignore buttons, and onSurfaceVariant.
     */
    val color18: Color
        get() = Color(4284508277)

    val color19: Color
        get() = Color(4280561986)

    val color20: Color
        get() = Color(4294178039)

    val color21: Color
        get() = Color(4281150256)

    /**
     * Link tone, read by linkColor, textLink, textLink() and outlookColor.
     */
    val color22: Color
        get() = Color(4281443575)

    val color23: Color
        get() = Color(4294940234)

    /**
     * Outline tone for borders, dividers, input borders, seat borders, progress tracks, slider
     * inactive and score arc backgrounds. color124 holds the same literal.
     */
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

    /**
     * Same literal as the initial value of color14. Because this is a getter, it keeps that value
     * even after a factory replaces color14 with a resource color. No alias in this class reads
     * it.
     */
    val color29: Color
        get() = Color(4278376306)

    /**
     * Tinted background for selected or highlighted states, such as accentBackground,
     * chipSelectedBackground, selectedTabBackground and onlineBackground. color140 has the same
     * literal.
     */
    val color30: Color
        get() = Color(4294114808)

    /**
     * Read only by priceText and textPrice.
     */
    val color31: Color
        get() = Color(4294921984)

    /**
     * Alert tone shared by badges, red and bad points, required marks, rejected text and every
     * warn or warning foreground. color60 has the same literal.
     */
    val color32: Color
        get() = Color(4294922064)

    val color33: Color
        get() = Color(2164215632)

    /**
     * Background paired with color32: rejectedBackground, warnBackground and warningBackground all
     * read it.
     */
    val color34: Color
        get() = Color(452939600)

    val color35: Color
        get() = Color(4278190080)

    /**
     * Read by bgDark. color122 has the same literal.
     */
    val color36: Color
        get() = Color(2147483648)

    /**
     * Read only by bgTranslucent.
     */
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

    /**
     * Read by secondary and secondaryColor. Unlike primary, it does not follow the color14
     * resource override.
     */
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

    /**
     * Light variant read by accentLight, primaryLight and progressSecondaryColor. It is a fixed
     * literal, not derived from color14, so a resource override changes primary but leaves this
     * lighter companion as it is.
     */
    val color61: Color
        get() = Color(4292804592)

    val color62: Color
        get() = Color(4294046193)

    val color63: Color
        get() = Color(4294820885)

    /**
     * Differs from color65 by one in the raw number, so the two are distinct colors.
     */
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

    /**
     * Gradient start color. goodGradientStart, gradientStart, borderStart, cardBorderStartColor,
     * tagStartColor and reportGradientStart all pair it with color74 as the end, so editing either
     * literal changes every one of those gradients.
     */
    val color72: Color
        get() = Color(4286643092)

    val color73: Color
        get() = Color(2575367060)

    /**
     * Gradient end color paired with color72. color110 has the same literal.
     */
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

    /**
     * Foreground for every trial-labelled alias (trialColor, trialPrimary, trialTagText,
     * trialTimeColor and trialTimeText), set against color87 as their background.
     */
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

    /**
     * Foreground for every paid-labelled alias except the two background names, which read
     * color91.
     */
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

    /**
     * Together with color94, forms the badGradient pair: color94 is the start and this one is the
     * end.
     */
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

    /**
     * Track color for the business score arc. The arc colors run in parallel sets, each with its
     * own track and stroke: business 153/168, emotions 154/170, wealth 155/158, feelings 166/169
     * and health 167/156.
     */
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

    // The names callers read, each one of the colors above.
    val accent: Color get() = color14
    /**
     * Reads the fixed color30, so unlike accent it stays the same when a factory replaces color14.
     */
    val accentBackground: Color get() = color30
    val accentColor: Color get() = color14
    val accentLight: Color get() = color61
    val accentText: Color get() = color14
    val acceptBackground: Color get() = color14
    val adminTag: Color get() = color14
    val advisoryNameColor: Color get() = color6
    val alipayColor: Color get() = color58
    val almanacTitleText: Color get() = color6
    val approvedColor: Color get() = color14
    val avatarBackground: Color get() = color12
    /**
     * A property and a function both named backIcon can coexist in Kotlin, because the property
     * compiles to a getter named getBackIcon. Both return iconRes.
     */
    val backIcon: Int get() = iconRes
    fun backIcon(): Int = iconRes
    val backIconRes: Int get() = iconRes
    val background: Color get() = color15
    val backgroundColor: Color get() = color15
    val backgroundPrimary: Color get() = color15
    val backgroundSecondary: Color get() = color46
    /**
     * Start and end of the bad gradient; compare goodGradientStart and goodGradientEnd further
     * down, which reuse color72 and color74.
     */
    val badGradientEnd: Color get() = color95
    val badGradientStart: Color get() = color94
    val badPoint: Color get() = color32
    val badgeBackground: Color get() = color32
    val badgeBgColor: Color get() = color32
    val badgeText: Color get() = color7
    val badgeTextColor: Color get() = color7
    val bannerBackground: Color get() = color46
    val bgColor: Color get() = color15
    val bgDark: Color get() = color36
    val bgTranslucent: Color get() = color37
    val bg_primary: Color get() = color15
    val blockBackground: Color get() = color46
    val bodyText: Color get() = color6
    val border: Color get() = color24
    val borderColor: Color get() = color24
    val borderEnd: Color get() = color74
    val borderGradientEnd: Color get() = color74
    val borderGradientStart: Color get() = color72
    val borderGray: Color get() = color24
    val borderLight: Color get() = color24
    val borderStart: Color get() = color72
    val bottomBarBackground: Color get() = color7
    val btn1Text: Color get() = color7
    val btn3Text: Color get() = color6
    /**
     * The arc draw color and the progress color read the same source, so a gauge's stroke and its
     * progress text or bar match. The emotions, feelings, health and wealth sets below follow the
     * same rule.
     */
    val businessArcBgColor: Color get() = color153
    val businessArcDrawColor: Color get() = color168
    val businessProgressColor: Color get() = color168
    val buttonActive: Color get() = color14
    val buttonBackground: Color get() = color14
    /**
     * Function twin of the buttonBackground property. Both forms exist for many aliases here, and
     * each pair returns the same color.
     */
    fun buttonBackground(): Color = color14
    fun buttonBorder(): Color = color24
    val buttonColor: Color get() = color14
    val buttonDisabled: Color get() = color12
    val buttonDisabledBackground: Color get() = color12
    val buttonDisabledText: Color get() = color16
    val buttonEnabled: Color get() = color14
    val buttonEnabledBackground: Color get() = color14
    val buttonEnabledText: Color get() = color7
    val buttonFollowed: Color get() = color15
    val buttonHighlight: Color get() = color14
    val buttonNormal: Color get() = color15
    fun buttonPrimary(): Color = color14
    fun buttonSecondary(): Color = color15
    val buttonText: Color get() = color7
    fun buttonText(): Color = color7
    fun buyButtonTextColor(): Color = color7
    val cancelText: Color get() = color18
    val cardBackground: Color get() = color7
    fun cardBackground(): Color = color7
    fun cardBackgroundColor(): Color = color7
    val cardBorderEndColor: Color get() = color74
    val cardBorderStartColor: Color get() = color72
    val cardColor: Color get() = color7
    val cardHintTextColor: Color get() = color16
    fun chatBubbleBackground(): Color = color7
    fun chatMessageText(): Color = color6
    val chipBackground: Color get() = color15
    val chipSelectedBackground: Color get() = color30
    val chipSelectedBgColor: Color get() = color30
    val chipSelectedText: Color get() = color14
    val chipSelectedTextColor: Color get() = color14
    val chipText: Color get() = color18
    val connectButtonColor: Color get() = color14
    val connectButtonTextColor: Color get() = color7
    val consultBgActive: Color get() = color30
    val consultBgInactive: Color get() = color15
    val consultTextActive: Color get() = color14
    val consultTextInactive: Color get() = color18
    val containerColor: Color get() = color7
    val contentText: Color get() = color6
    val countTextColor: Color get() = color17
    val cursor: Color get() = color14
    val cursorColor: Color get() = color14
    val descColor: Color get() = color18
    val descriptionText: Color get() = color18
    val dialogBackground: Color get() = color7
    fun dialogBackground(): Color = color7
    val disabled: Color get() = color12
    fun disabledButtonColor(): Color = color12
    val disabledColor: Color get() = color12
    fun disabledTextColor(): Color = color16
    val divider: Color get() = color24
    fun divider(): Color = color24
    val dividerBar: Color get() = color15
    val dividerColor: Color get() = color24
    fun dividerColor(): Color = color24
    fun doneButtonTextColor(): Color = color7
    val emotionsArcBgColor: Color get() = color154
    val emotionsArcDrawColor: Color get() = color170
    val emotionsProgressColor: Color get() = color170
    val emphasisColor: Color get() = color14
    fun emptySeatBorder(): Color = color24
    val emptyText: Color get() = color17
    fun enabledButtonColor(): Color = color14
    fun enabledTextColor(): Color = color7
    val fateColor: Color get() = color14
    val fateTextColor: Color get() = color6
    val feeTypeText: Color get() = color18
    val feelingsArcBgColor: Color get() = color166
    val feelingsArcDrawColor: Color get() = color169
    val feelingsProgressColor: Color get() = color169
    val fieldBackground: Color get() = color46
    val goodGradientEnd: Color get() = color74
    val goodGradientStart: Color get() = color72
    val goodPoint: Color get() = color14
    val gradientEnd: Color get() = color74
    val gradientStart: Color get() = color72
    val grayBackground: Color get() = color15
    val groupTitleText: Color get() = color6
    val headerBackground: Color get() = color7
    val healthArcBgColor: Color get() = color167
    val healthArcDrawColor: Color get() = color156
    val healthProgressColor: Color get() = color156
    val highlight: Color get() = color14
    val highlightBackground: Color get() = color30
    val highlightText: Color get() = color14
    fun highlightTextColor(): Color = color14
    val hintBackground: Color get() = color46
    val hintText: Color get() = color16
    val hintTextColor: Color get() = color16
    fun hintTextColor(): Color = color16
    val iconTint: Color get() = color6
    fun ignoreButtonTextColor(): Color = color18
    val ignoreTextColor: Color get() = color18
    val indicator: Color get() = color14
    fun indicatorSelected(): Color = color14
    fun indicatorUnselected(): Color = color12
    val inputBackground: Color get() = color46
    fun inputBackgroundColor(): Color = color46
    val inputBorder: Color get() = color24
    val inputText: Color get() = color6
    fun inputText(): Color = color6
    val inputTextColor: Color get() = color6
    val inviteTextColor: Color get() = color14
    val joinButtonColor: Color get() = color14
    val joinedButtonColor: Color get() = color15
    val labelBackground: Color get() = color15
    val labelText: Color get() = color18
    fun labelTextColor(): Color = color18
    val lightBackground: Color get() = color46
    val lightBgColor: Color get() = color46
    val linkColor: Color get() = color22
    fun listBackgroundColor(): Color = color15
    val logo: Int get() = iconRes
    val memberCountColor: Color get() = color17
    val menuItemText: Color get() = color6
    val mutedText: Color get() = color17
    val nameText: Color get() = color6
    fun nickNameText(): Color = color6
    val nicknameText: Color get() = color6
    val normalText: Color get() = color6
    val offlineBackground: Color get() = color15
    val onPrimary: Color get() = color7
    val onSurfaceVariant: Color get() = color18
    val onlineBackground: Color get() = color30
    val outlookColor: Color get() = color22
    val outlookTextColor: Color get() = color18
    val pageBackground: Color get() = color15
    fun pageBackground(): Color = color15
    fun pageBackgroundColor(): Color = color15
    /**
     * The paid set splits into color89 for text and accents and color91 for backgrounds.
     */
    val paidAccent: Color get() = color89
    val paidBackground: Color get() = color91
    val paidColor: Color get() = color89
    val paidPrimary: Color get() = color89
    val paidTagBackground: Color get() = color91
    val paidTagText: Color get() = color89
    val paidTimeColor: Color get() = color89
    val paidTimeText: Color get() = color89
    val panelBackground: Color get() = color7
    fun panelBackground(): Color = color7
    val pausedBackground: Color get() = color15
    val personalColor: Color get() = color14
    val personalTextColor: Color get() = color18
    val popupBackground: Color get() = color7
    val priceText: Color get() = color31
    val primary: Color get() = color14
    val primaryColor: Color get() = color14
    fun primaryColor(): Color = color14
    val primaryButtonColor: Color get() = color14
    val primaryLight: Color get() = color61
    val primaryText: Color get() = color6
    val primaryTextColor: Color get() = color6
    val profileNameText: Color get() = color6
    val progressColor: Color get() = color14
    val progressSecondaryColor: Color get() = color61
    val progressTrackColor: Color get() = color24
    val rankText: Color get() = color17
    val redPoint: Color get() = color32
    fun refreshBackground(): Color = color15
    val refreshIndicator: Color get() = color14
    fun refreshIndicator(): Color = color14
    val rejectButtonBackground: Color get() = color15
    val rejectButtonText: Color get() = color18
    /**
     * Rejected and warning states share one scheme: color34 behind and color32 in front.
     */
    val rejectedBackground: Color get() = color34
    val rejectedText: Color get() = color32
    val reportGradientEnd: Color get() = color74
    val reportGradientStart: Color get() = color72
    val requiredMark: Color get() = color32
    val requiredMarkColor: Color get() = color32
    val scoreArcBackgroundColor: Color get() = color24
    val scoreArcColor: Color get() = color14
    val scoreTextColor: Color get() = color6
    fun searchBackground(): Color = color15
    fun searchBarBackground(): Color = color15
    fun searchBarTextColor(): Color = color16
    val searchBgColor: Color get() = color15
    fun seatBorder(): Color = color24
    val seatEmptyBorder: Color get() = color24
    val secondary: Color get() = color50
    val secondaryColor: Color get() = color50
    val secondaryText: Color get() = color18
    fun secondaryText(): Color = color18
    val secondaryTextColor: Color get() = color18
    fun secondaryTextColor(): Color = color18
    val selectedBackground: Color get() = color30
    val selectedBorder: Color get() = color14
    val selectedTabBackground: Color get() = color30
    val selectedTabText: Color get() = color6
    val selectedText: Color get() = color14
    val selectedTextColor: Color get() = color14
    val sheetBackground: Color get() = color7
    val sliderActive: Color get() = color14
    val sliderInactive: Color get() = color24
    val surface: Color get() = color7
    val surfaceColor: Color get() = color7
    fun surfaceColor(): Color = color7
    val switchThumb: Color get() = color7
    /**
     * The off track uses the fixed color12, while the on track reads color14 and so follows the
     * resource override.
     */
    val switchTrackOff: Color get() = color12
    val switchTrackOn: Color get() = color14
    fun systemMessageText(): Color = color17
    fun tabBackground(): Color = color7
    val tabIndicator: Color get() = color14
    fun tabNormalText(): Color = color18
    fun tabSelectedText(): Color = color6
    val tabTextNormal: Color get() = color18
    val tabTextSelected: Color get() = color6
    val tagBackground: Color get() = color15
    val tagContentText: Color get() = color6
    val tagDescriptionText: Color get() = color18
    val tagEndColor: Color get() = color74
    val tagSelectedBackground: Color get() = color30
    val tagSelectedText: Color get() = color14
    val tagStartColor: Color get() = color72
    val tagText: Color get() = color18
    val text: Color get() = color6
    val textAnonymous: Color get() = color17
    val textBody: Color get() = color6
    val textColor: Color get() = color6
    val textContent: Color get() = color6
    val textDisabled: Color get() = color16
    val textEmpty: Color get() = color17
    val textHighlight: Color get() = color14
    val textHint: Color get() = color16
    fun textHint(): Color = color16
    val textInput: Color get() = color6
    val textInputHint: Color get() = color16
    val textLight: Color get() = color17
    val textLink: Color get() = color22
    fun textLink(): Color = color22
    val textNormal: Color get() = color6
    val textOnButton: Color get() = color7
    val textOnAccent: Color get() = color7
    val textOnPrimary: Color get() = color7
    val textOnTheme: Color get() = color7
    val textPlaceholder: Color get() = color16
    val textPrice: Color get() = color31
    val textPrimary: Color get() = color6
    fun textPrimary(): Color = color6
    val textSecondary: Color get() = color18
    fun textSecondary(): Color = color18
    val textSelected: Color get() = color14
    val textSort: Color get() = color18
    val textTertiary: Color get() = color17
    val textTitle: Color get() = color6
    val textWhite: Color get() = color7
    val text_primary: Color get() = color6
    val text_secondary: Color get() = color18
    fun themeBackgroundColor(): Color = color15
    val themeColor: Color get() = color14
    fun themeColor(): Color = color14
    val tipBackground: Color get() = color46
    val tipContentColor: Color get() = color18
    val tipText: Color get() = color18
    val tipTitleColor: Color get() = color6
    fun tipsText(): Color = color18
    val title: Color get() = color6
    val titleColor: Color get() = color6
    val titleText: Color get() = color6
    fun titleText(): Color = color6
    val titleTextColor: Color get() = color6
    fun titleTextColor(): Color = color6
    val toolText: Color get() = color18
    fun trackColor(): Color = color24
    /**
     * The trial set uses color87 behind and color80 in front, mirroring the paid set's split.
     */
    val trialBackground: Color get() = color87
    val trialColor: Color get() = color80
    val trialPrimary: Color get() = color80
    val trialTagBackground: Color get() = color87
    val trialTagText: Color get() = color80
    val trialTimeColor: Color get() = color80
    val trialTimeText: Color get() = color80
    val unselectedBackground: Color get() = color15
    val unselectedTabText: Color get() = color18
    val unselectedText: Color get() = color18
    fun valueTextColor(): Color = color6
    val versionTextColor: Color get() = color16
    val virtualCardBorderColor: Color get() = color24
    val waitingButton: Color get() = color15
    val warnBackground: Color get() = color34
    val warnColor: Color get() = color32
    val warnTimeColor: Color get() = color32
    val warningBackground: Color get() = color34
    val warningPrimary: Color get() = color32
    val warningText: Color get() = color32
    val warningTimeText: Color get() = color32
    val wealthArcBgColor: Color get() = color155
    val wealthArcDrawColor: Color get() = color158
    val wealthProgressColor: Color get() = color158
    val wechatBorderColor: Color get() = color24
    val wechatTextColor: Color get() = color6
    val white: Color get() = color7

    companion object {
        /**
         * Declared as a getter, so each read calls create() and yields a new instance with color14
         * at its literal default. It reads no resources and can be used outside composition.
         */
        val currentTheme: ColorTheme get() = create()

        /**
         * Plain constructor call. No Context or composition is needed, and color14 keeps its
         * built-in literal.
         */
        fun create(): ColorTheme { return ColorTheme() }

        /**
         * Builds a new instance on each call and stores nothing in the composition, so every
         * recomposition that calls it reads the resource again and returns a fresh object.
         */
        @Composable
        @ReadOnlyComposable
        fun rememberColorTheme(): ColorTheme { return ColorTheme().apply {
            // colorResource resolves R.color.r against the current composition's resources. The
            // result can therefore differ by configuration if the resource has qualified variants.
            // Because the assignment happens inside apply, callers never see the literal default.
            color14 = colorResource(R.color.r)
        } }
        /**
         * Has the same body as rememberColorTheme, so both return a theme whose color14 comes from
         * the same resource.
         */
        @Composable
        @ReadOnlyComposable
        fun rememberDefaultColorTheme(): ColorTheme { return ColorTheme().apply {
            color14 = colorResource(R.color.r)
        } }
    }
}
