// Stand-in for the material-menu library, which no registry serves: a Drawable that draws one
// icon state (burger, back arrow, cross or check mark) as stroked lines, without animation.
package com.balysv.materialmenu;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class MaterialMenuDrawable extends Drawable {

    public enum IconState {
        BURGER, ARROW, X, CHECK
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int intrinsicSize;
    private IconState iconState = IconState.BURGER;

    /**
     * @param color the colour of the lines
     * @param intrinsicSize the icon's natural width and height in pixels
     */
    public MaterialMenuDrawable(int color, int intrinsicSize) {
        this.intrinsicSize = intrinsicSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public IconState getIconState() {
        return iconState;
    }

    public void setIconState(IconState state) {
        if (state == null) {
            state = IconState.BURGER;
        }
        if (state != iconState) {
            iconState = state;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float side = Math.min(bounds.width(), bounds.height());
        if (side <= 0) {
            return;
        }
        // The lines fill the middle 18/24 of the square, like a 24dp icon with an 18dp glyph.
        float glyph = side * 18f / 24f;
        float left = bounds.exactCenterX() - glyph / 2f;
        float top = bounds.exactCenterY() - glyph / 2f;
        paint.setStrokeWidth(side / 12f);

        path.reset();
        switch (iconState) {
            case ARROW:
                line(left, top, glyph, 0.05f, 0.5f, 1f, 0.5f);
                line(left, top, glyph, 0.05f, 0.5f, 0.45f, 0.1f);
                line(left, top, glyph, 0.05f, 0.5f, 0.45f, 0.9f);
                break;
            case X:
                line(left, top, glyph, 0.1f, 0.1f, 0.9f, 0.9f);
                line(left, top, glyph, 0.9f, 0.1f, 0.1f, 0.9f);
                break;
            case CHECK:
                path.moveTo(left + glyph * 0.05f, top + glyph * 0.55f);
                path.lineTo(left + glyph * 0.35f, top + glyph * 0.85f);
                path.lineTo(left + glyph * 0.95f, top + glyph * 0.2f);
                break;
            case BURGER:
            default:
                line(left, top, glyph, 0f, 1f / 6f, 1f, 1f / 6f);
                line(left, top, glyph, 0f, 0.5f, 1f, 0.5f);
                line(left, top, glyph, 0f, 5f / 6f, 1f, 5f / 6f);
                break;
        }
        canvas.drawPath(path, paint);
    }

    /** Adds a line between two points given as fractions of the glyph square. */
    private void line(float left, float top, float glyph, float x1, float y1, float x2, float y2) {
        path.moveTo(left + glyph * x1, top + glyph * y1);
        path.lineTo(left + glyph * x2, top + glyph * y2);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicSize;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicSize;
    }
}
