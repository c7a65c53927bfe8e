package com.evdavo.whitepeachplanet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.dialog.DialogUtils;
import com.evdavo.whitepeachplanet.model.entity.AstrolabeFaDaResponse;
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse;
import com.evdavo.whitepeachplanet.model.enums.AstrolabePanEnum;

import java.util.List;

/**
 * The chart view's base: its geometry (centre and outer radius, set when the view is sized), the
 * chart kind and display options, the paints of every skin, the tap areas and what a tap opens.
 */
public abstract class AstrologyBaseView extends View {

    public enum DegreeUnit { degrees, minutes }

    public enum RectFType { SIGN, HOUSE, DAYUN, XIAOYUN }

    /** A xiao yun tap resolves to its da yun and the xiao yun itself. */
    public static class ClickFaDa {
        private final AstrolabeFaDaResponse.DaYunDataVO daYunData;
        private final AstrolabeFaDaResponse.OuterData xiaoYunData;

        public ClickFaDa(AstrolabeFaDaResponse.DaYunDataVO daYunData, AstrolabeFaDaResponse.OuterData xiaoYunData) {
            this.daYunData = daYunData;
            this.xiaoYunData = xiaoYunData;
        }

        public AstrolabeFaDaResponse.DaYunDataVO getDaYunData() { return daYunData; }

        public AstrolabeFaDaResponse.OuterData getXiaoYunData() { return xiaoYunData; }
    }

    private AstrolabePanEnum code = AstrolabePanEnum.BEN_MING;
    private Float centerX;
    private Float centerY;
    private Float firstRadius;
    private boolean classical;
    private boolean isDouble;
    private boolean profession;
    private boolean symbol;

    private Bitmap logo;
    private Float logoLeft;
    private Float logoTop;
    private Typeface iconFont;

    private Paint strokePaint;
    private Paint strokeThickPaint;
    private Paint strokeDashPaint;

    private int clickStarPosition = -1;
    private int clickHousePosition = -1;
    private int clickDaYunPosition = -1;
    private int clickXiaoYunPosition = -1;

    private final float density;

    public AstrologyBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        try {
            iconFont = Typeface.createFromAsset(context.getAssets(), "iconfont.ttf");
        } catch (RuntimeException e) {
            iconFont = Typeface.DEFAULT;
        }
    }

    // ---- geometry ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        centerY = h / 2f;
        firstRadius = Math.min(w, h) / 2f - getPaddingLeft();
        int logoSize = Math.max(1, Math.round(firstRadius * 0.16f));
        Bitmap source = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        logo = source == null ? Bitmap.createBitmap(logoSize, logoSize, Bitmap.Config.ARGB_8888)
                : Bitmap.createScaledBitmap(source, logoSize, logoSize, true);
        logoLeft = centerX - logoSize / 2f;
        logoTop = centerY - logoSize / 2f;
        onGeometryChanged();
    }

    /** Called once the centre and radius are known, so a chart bound earlier is laid out. */
    protected void onGeometryChanged() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = getMeasuredWidth();
        setMeasuredDimension(size, size);
    }

    public Float getCenterX() { return centerX; }

    public Float getCenterY() { return centerY; }

    public Float getFirstRadius() { return firstRadius; }

    public Bitmap getLogo() { return logo; }

    public Float getLogoLeft() { return logoLeft; }

    public Float getLogoTop() { return logoTop; }

    public Typeface getIconFont() { return iconFont; }

    /** Degrees between two house or sign sectors. */
    public double getAngleStep() { return 30.0; }

    // ---- chart kind and options ----

    public AstrolabePanEnum getCode() { return code; }

    public void setCode(AstrolabePanEnum code) { this.code = code; }

    public boolean isClassical() { return classical; }

    public void setClassical(boolean classical) {
        this.classical = classical;
        invalidate();
    }

    public boolean isDouble() { return isDouble; }

    public void setDouble(boolean isDouble) { this.isDouble = isDouble; }

    public boolean isProfession() { return profession; }

    public void setProfession(boolean profession) { this.profession = profession; }

    public boolean isSymbol() { return symbol; }

    public void setSymbol(boolean symbol) { this.symbol = symbol; }

    /** A double chart widens the outer rings and pulls the inner ones in. */
    public boolean isWideMode() { return isDouble; }

    /** Without the professional option the wheel is drawn plainly. */
    public boolean isSimpleMode() { return !profession; }

    /** Symbols instead of names. */
    public boolean useShortText() { return symbol; }

    public boolean isExpandAstrolabeLayout() { return !symbol; }

    /** Classical charts label the houses by their classical names. */
    public boolean useAltSigns() { return classical; }

    /** Degrees and minutes beside each star are shown in the professional layout. */
    public boolean isNeed49BrightnessStarShow() { return profession; }

    /** Progressions and returns shown as a double chart compare two wheels too. */
    public boolean isExtraComparePan() {
        return isDouble && (code == AstrolabePanEnum.CI_XIAN || code == AstrolabePanEnum.SAN_XIAN
                || code == AstrolabePanEnum.RI_FAN || code == AstrolabePanEnum.YUE_FAN);
    }

    /** A star that makes an aspect in the chart. */
    public boolean isHighlightStar(AstrolabeResponse.StarBean star) {
        List<AstrolabeResponse.Phase> phases = star.getFilterSettingPhase();
        return phases != null && !phases.isEmpty();
    }

    public AstrologyViewUtil.Companion.YunItem fallbackYunItem() {
        return AstrologyViewUtil.Companion.yunItems().values().iterator().next();
    }

    // ---- taps ----

    protected boolean isTouchInRects(float x, float y, List<RectF> rects, RectFType type) {
        for (int i = 0; i < rects.size(); i++) {
            if (rects.get(i).contains(x, y)) {
                switch (type) {
                    case SIGN: clickStarPosition = i; break;
                    case HOUSE: clickHousePosition = i; break;
                    case DAYUN: clickDaYunPosition = i; break;
                    default: clickXiaoYunPosition = i; break;
                }
                return true;
            }
        }
        return false;
    }

    protected int getClickStarPosition() { return clickStarPosition; }

    protected int getClickHousePosition() { return clickHousePosition; }

    protected int getClickDaYunPosition() { return clickDaYunPosition; }

    protected int getClickXiaoYunPosition() { return clickXiaoYunPosition; }

    protected boolean starClickExtra() { return profession; }

    protected void onStarClick(AstrolabeResponse.StarBean star, boolean openDetails) {
        DialogUtils.Companion.getInstance().showStarDialog(getContext(), star, openDetails);
    }

    protected void onHouseClick(AstrolabeResponse.House house) {
        DialogUtils.Companion.getInstance().showHouseDialog(getContext(), house);
    }

    protected void onYunClick(AstrolabeFaDaResponse.DaYunDataVO daYun, AstrolabeFaDaResponse.OuterData xiaoYun) {
        DialogUtils.Companion.getInstance().showDaYunDialog(getContext(), daYun, xiaoYun);
    }

    // ---- paints ----

    private Paint fill(String color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(color));
        return paint;
    }

    private Paint stroke(String color, float widthDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(widthDp * density);
        paint.setColor(Color.parseColor(color));
        return paint;
    }

    private Paint dash(String color) {
        Paint paint = stroke(color, 0.8f);
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
        return paint;
    }

    private Paint text(String color, float sizeSp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(sizeSp * density);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private Paint daYun(String color) {
        Paint paint = stroke(color, 1f);
        paint.setAlpha(120);
        return paint;
    }

    public Paint getStrokePaint() { return strokePaint; }

    public void setStrokePaint(Paint paint) { strokePaint = paint; }

    public Paint getStrokeThickPaint() { return strokeThickPaint; }

    public void setStrokeThickPaint(Paint paint) { strokeThickPaint = paint; }

    public Paint getStrokeDashPaint() { return strokeDashPaint; }

    public void setStrokeDashPaint(Paint paint) { strokeDashPaint = paint; }

    public Paint getBlackPaint() { return fill("#1E1E22"); }
    public Paint getGreyPaint() { return fill("#2E2E34"); }
    public Paint getStrokeBlackPaint() { return stroke("#8A8A94", 0.8f); }
    public Paint getStrokeThickBlackPaint() { return stroke("#D0D0D8", 1.6f); }
    public Paint getStrokeDashBlackPaint() { return dash("#8A8A94"); }
    public Paint getTextWhitePaint() { return text("#FFFFFF", 10); }
    public Paint getDaYunBlackPaint() { return daYun("#FFFFFF"); }

    public Paint getYellowPaint() { return fill("#F6E7C1"); }
    public Paint getLightYellowPaint() { return fill("#FBF3DF"); }
    public Paint getStrokeYellowPaint() { return stroke("#C9A45C", 0.8f); }
    public Paint getStrokeThickYellowPaint() { return stroke("#A07C34", 1.6f); }
    public Paint getStrokeDashYellowPaint() { return dash("#C9A45C"); }
    public Paint getTextYellowPaint() { return text("#7A5C1E", 10); }
    public Paint getDaYunYellowPaint() { return daYun("#C9A45C"); }

    public Paint getGreenPaint() { return fill("#DCEFE3"); }
    public Paint getLightGreenPaint() { return fill("#EEF7F1"); }
    public Paint getStrokeGreenPaint() { return stroke("#5E9E77", 0.8f); }
    public Paint getStrokeThickGreenPaint() { return stroke("#3F7A57", 1.6f); }
    public Paint getStrokeDashGreenPaint() { return dash("#5E9E77"); }
    public Paint getTextGreenPaint() { return text("#2F5E42", 10); }
    public Paint getDaYunGreenPaint() { return daYun("#5E9E77"); }

    public Paint getPinkPaint() { return fill("#F9DDE3"); }
    public Paint getLightPinkPaint() { return fill("#FCEEF1"); }
    public Paint getStrokePinkPaint() { return stroke("#D0778A", 0.8f); }
    public Paint getStrokeThickPinkPaint() { return stroke("#B05468", 1.6f); }
    public Paint getStrokeDashPinkPaint() { return dash("#D0778A"); }
    public Paint getTextPinkwPaint() { return text("#8E3B4E", 10); }
    public Paint getDaYunPinkPaint() { return daYun("#D0778A"); }

    public Paint getWhitePaint() { return fill("#FFFFFF"); }
    public Paint getLightGreyPaint() { return fill("#F4F4F6"); }
    public Paint getStrokeGreyPaint() { return stroke("#B4B4BC", 0.8f); }
    public Paint getStrokeThickGreyPaint() { return stroke("#6E6E78", 1.6f); }
    public Paint getStrokeDashGreyPaint() { return dash("#B4B4BC"); }
    public Paint getTextGreyPaint() { return text("#6E6E78", 10); }
    public Paint getDaYunBaiTaoPaint() { return daYun("#F2A7B5"); }

    public Paint getSanSePaint() { return fill("#3A3A44"); }
    public Paint getTextSanSePaint() { return text("#F0F0F4", 10); }

    public Paint getBluePaint() { return fill("#2B4C7E"); }
    public Paint getOrangePaint() { return fill("#F2A65A"); }
    public Paint getStrokeBluePaint() { return stroke("#9DB4D6", 0.8f); }
    public Paint getStrokeThickBluePaint() { return stroke("#E0E8F4", 1.6f); }
    public Paint getStrokeDashBluePaint() { return dash("#9DB4D6"); }
    public Paint getTextBluePaint() { return text("#FFFFFF", 10); }
    public Paint getDaYunBluePaint() { return daYun("#F2A65A"); }

    public Paint getPeachPaint() { return fill("#FCE4E4"); }
    public Paint getLightPeachPaint() { return fill("#FFF1F1"); }
    public Paint getStrokePeachPaint() { return stroke("#E8A0A0", 0.8f); }
    public Paint getStrokeThickPeachPaint() { return stroke("#C86E6E", 1.6f); }
    public Paint getStrokeDashPeachPaint() { return dash("#E8A0A0"); }
    public Paint getTextPeachPaint() { return text("#8E4A4A", 10); }
    public Paint getDaYunPeachPaint() { return daYun("#E8A0A0"); }

    public Paint getDuoSePaint() { return fill("#E8E0F5"); }
    public Paint getLightDuoSePaint() { return fill("#F4F0FA"); }
    public Paint getStrokeDuoSePaint() { return stroke("#9C88C5", 0.8f); }
    public Paint getStrokeThickDuoSePaint() { return stroke("#74609E", 1.6f); }
    public Paint getStrokeDashDuoSePaint() { return dash("#9C88C5"); }
    public Paint getTextDuoSePaint() { return text("#4E3E72", 10); }
    public Paint getDaYunDuoSePaint() { return daYun("#9C88C5"); }

    public Paint getPeachThreePaint() { return fill("#F8D0D0"); }
    public Paint getDuoSeThreePaint() { return fill("#D8CCEE"); }
    public Paint getDuoSeFourPaint() { return fill("#EDE6F8"); }
    public Paint getDuoSeFivePaint() { return fill("#E2D8F2"); }
    public Paint getBlueThreePaint() { return fill("#385E96"); }
    public Paint getBlueFourPaint() { return fill("#4A70A8"); }
    public Paint getStrokeThickWhitePaint() { return stroke("#FFFFFF", 1.6f); }
    public Paint getTextBlackPaint() { return text("#222222", 10); }
    public Paint getTextOrangePaint() { return text("#F2A65A", 10); }
    public Paint getBigTextWhitePaint() { return text("#FFFFFF", 13); }
    public Paint getTextMidGreyPaint() { return text("#9A9AA4", 10); }
    public Paint getStrokeDashGreyPointPaint() { return dash("#C8C8D0"); }
}
