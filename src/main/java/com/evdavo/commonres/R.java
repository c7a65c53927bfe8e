package com.evdavo.commonres;

public final class R {
  public static final class color {
    public static int colorIdOne=2131034162;

    public static int colorIdTwo=2131034350;

    public static int colorIdThree=2131035097;

    public static int colorIdFour=2131035098;

    public static int colorIdFive=2131035099;

    public static int colorIdSix=2131035130;

    public static int colorIdSeven=2131035131;

    public static int colorIdEight=2131035147;

    public static int content_background=com.evdavo.whitepeachplanet.R.color.content_background;

    public static int content_theme=com.evdavo.whitepeachplanet.R.color.content_theme;

    public static int reset_btn_bg=com.evdavo.whitepeachplanet.R.color.reset_btn_bg;
  }

  public static final class mipmap {
    public static int mipmapIdOne=2131690409;

    public static int mipmapIdTwo=2131690410;

    public static int mipmapIdThree=2131690412;

    public static int mipmapIdFour=2131690413;

    public static int mipmapIdFive=2131690414;

    public static int mipmapIdSix=2131690415;

    public static int mipmapIdSeven=2131690416;

    public static int mipmapIdEight=2131690417;

    public static int mipmapIdNine=2131690418;

    public static int mipmapIdTen=2131690427;

    public static int mipmapIdEleven=2131690428;

    public static int mipmapIdTwelve=2131690429;

    public static int ic_close=com.evdavo.whitepeachplanet.R.mipmap.ic_close;

    public static int ic_login_douyin=com.evdavo.whitepeachplanet.R.mipmap.ic_login_douyin;

    public static int ic_login_wechat=com.evdavo.whitepeachplanet.R.mipmap.ic_login_wechat;

    public static int ic_login_weibo=com.evdavo.whitepeachplanet.R.mipmap.ic_login_weibo;

    public static int ic_third_login_first=com.evdavo.whitepeachplanet.R.mipmap.ic_third_login_first;

    public static int ic_third_login_second=com.evdavo.whitepeachplanet.R.mipmap.ic_third_login_second;

    public static int ic_third_login_third=com.evdavo.whitepeachplanet.R.mipmap.ic_third_login_third;
  }

  public static final class string {
    public static int stringId=2131886169;
  }

  public static final class style {
    public static int styleId=2131952282;
  }
}
