/*
 * Holds the shape and stroke state of a rounded view and does its geometry and painting.
 * readAttributes fills the state and creates the path, paints and region, so it must run before
 * the other methods. onSizeChanged and updatePath rebuild the outline path and the clipRegion the
 * host uses for hit tests. draw masks the content to the path and paints the stroke, and it
 * expects the host to have saved a layer first. updateStrokeColor maps the view's current states
 * to a stroke color.
 */
package evdavo.taobaibai.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import evdavo.taobaibai.base.R;

import java.util.ArrayList;
import java.util.List;

public class RCHelper {
    /**
     * Corner radii as x,y pairs in the order top-left, top-right, bottom-right, bottom-left, which
     * is the layout Path.addRoundRect takes.
     */
    public float[] radii = new float[8];
    public boolean roundAsCircle = false;

    public int strokeColor;
    public int defaultStrokeColor;
    public int strokeWidth;

    public int borderWidth;

    public boolean clipBackground;

    public boolean checked;

    public RectF bounds;
    public Path path;
    /**
     * The outline path clipped to the content rectangle; the host tests touch points against it.
     */
    public Region clipRegion;

    public Paint paint;
    public Paint outlinePaint;

    public OnCheckedChangeListener checkedChangeListener;

    public ColorStateList strokeColorStateList;

    /**
     * Only views that implement RCAttrs are handled, since the new color is pushed back through
     * setStrokeColor.
     */
    public void updateStrokeColor(View view) {
        if (!(view instanceof RCAttrs)) {
            return;
        }

        // The state list is rebuilt from the view's own flags. Checkable views add state_checkable
        // and, when checked, state_checked.
        List<Integer> stateAttributes = new ArrayList<>();
        if (view instanceof Checkable) {
            stateAttributes.add(android.R.attr.state_checkable);
            Checkable checkable = (Checkable) view;
            if (checkable.isChecked()) {
                stateAttributes.add(android.R.attr.state_checked);
            }
        }

        if (view.isEnabled()) {
            stateAttributes.add(android.R.attr.state_enabled);
        }
        if (view.isFocused()) {
            stateAttributes.add(android.R.attr.state_focused);
        }
        if (view.isPressed()) {
            stateAttributes.add(android.R.attr.state_pressed);
        }
        if (view.isHovered()) {
            stateAttributes.add(android.R.attr.state_hovered);
        }
        if (view.isSelected()) {
            stateAttributes.add(android.R.attr.state_selected);
        }
        if (view.isActivated()) {
            stateAttributes.add(android.R.attr.state_activated);
        }
        if (view.hasWindowFocus()) {
            stateAttributes.add(android.R.attr.state_window_focused);
        }

        // A null or non-stateful list leaves the stroke color alone. Otherwise the matching color,
        // or defaultStrokeColor when no item matches, is passed to setStrokeColor.
        if (strokeColorStateList != null && strokeColorStateList.isStateful()) {
            int[] mask = new int[stateAttributes.size()];
            for (int index = 0; index < stateAttributes.size(); index++) {
                mask[index] = stateAttributes.get(index);
            }
            int newColor = strokeColorStateList.getColorForState(mask, defaultStrokeColor);
            ((RCAttrs) view).setStrokeColor(newColor);
        }
    }

    /**
     * Reads the RCAttrs styleable values and allocates the drawing objects. Until this runs,
     * bounds, path, clipRegion and both paints are null.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = attributes.getBoolean(R.styleable.RCAttrs_round_as_circle, false);

        strokeColorStateList = attributes.getColorStateList(R.styleable.RCAttrs_stroke_color);
        // Without stroke_color, both the current and the default stroke colors are white.
        if (strokeColorStateList != null) {
            strokeColor = strokeColorStateList.getDefaultColor();
            defaultStrokeColor = strokeColorStateList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }

        strokeWidth = attributes.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        borderWidth = attributes.getDimensionPixelSize(R.styleable.RCAttrs_border_width, 0);
        clipBackground = attributes.getBoolean(R.styleable.RCAttrs_clip_background, false);

        int radius = attributes.getDimensionPixelSize(R.styleable.RCAttrs_radius, 0);
        // Each corner falls back to the shared radius. radius=8px with top_left_radius=16px gives
        // radii {16,16,8,8,8,8,8,8}.
        int topLeftRadius = attributes.getDimensionPixelSize(R.styleable.RCAttrs_top_left_radius, radius);
        int topRightRadius = attributes.getDimensionPixelSize(R.styleable.RCAttrs_top_right_radius, radius);
        int bottomLeftRadius = attributes.getDimensionPixelSize(R.styleable.RCAttrs_bottom_left_radius, radius);
        int bottomRightRadius = attributes.getDimensionPixelSize(R.styleable.RCAttrs_bottom_right_radius, radius);

        // recycle runs only after every read, since the TypedArray must not be used afterwards.
        attributes.recycle();

        radii[0] = radii[1] = topLeftRadius;
        radii[2] = radii[3] = topRightRadius;
        radii[4] = radii[5] = bottomRightRadius;
        radii[6] = radii[7] = bottomLeftRadius;


        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        outlinePaint = new Paint();
        outlinePaint.setColor(Color.WHITE);
        outlinePaint.setAntiAlias(true);
    }

    /**
     * Expects a saved layer: the DST_OUT and DST_IN modes act on that layer's pixels, clearing
     * them rather than drawing over what lies beneath.
     */
    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            if (borderWidth > 0) {
                // Clears a band borderWidth*4 wide centered on the outline, borderWidth*2 of it
                // inside the shape.
                outlinePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                outlinePaint.setColor(Color.WHITE);
                outlinePaint.setStrokeWidth(borderWidth * 4);
                outlinePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, outlinePaint);
            }

            // Clears the stroke band, then paints strokeColor over the same band at the same
            // strokeWidth*2 width. The part outside the outline is cut by the final mask, which
            // leaves strokeWidth pixels inside.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // The final step masks to the path. API 27 and below draw the filled path in DST_IN mode;
        // later versions erase the bounds rectangle minus the path in DST_OUT mode.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        if (Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path xorPath = new Path();
            xorPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            xorPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(xorPath, paint);
        }
    }

    /**
     * Must run before drawing, since bounds starts empty and the path is built from it.
     */
    public void onSizeChanged(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    public void updatePath(View view) {
        int w = (int) bounds.width();
        int h = (int) bounds.height();

        RectF rectF = new RectF();

        // Without clipBackground the shape sits inside the padding; with it, the shape covers the
        // whole view.
        if (!clipBackground) {
            rectF.left = view.getPaddingLeft();
            rectF.top = view.getPaddingTop();
            rectF.right = w - view.getPaddingRight();
            rectF.bottom = h - view.getPaddingBottom();
        } else {
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = w;
            rectF.bottom = h;
        }

        path.reset();

        if (roundAsCircle) {
            // The circle radius is half the shorter side of the rectangle, and the center comes
            // from the whole view with integer division. w=100 and h=60 with no padding give
            // radius 30 centered at (50,30).
            float radius = rectF.width() >= rectF.height() ? rectF.height() / 2 : rectF.width() / 2;
            PointF center = new PointF(w / 2, h / 2);
            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);

                path.moveTo(0, 0);
                path.moveTo(w, h);
            } else {
                path.moveTo(rectF.left, center.y - radius);
                // The center y works out to center.y, so both branches add the same circle.
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rectF, radii, Path.Direction.CW);
        }

        // The region is limited to the content rectangle, so touches outside it never count as
        // inside.
        Region region = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        clipRegion.setPath(path, region);
    }

    /**
     * Called by the host view when its checked state changes.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(View clickedView, boolean isChecked);
    }
}
