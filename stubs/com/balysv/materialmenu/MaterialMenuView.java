// Stand-in for the material-menu library, which no registry serves: a View usable from XML that
// shows a MaterialMenuDrawable icon state (white lines, 24dp icon centred in the view).
package com.balysv.materialmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaterialMenuView extends View {

    private static final int ICON_DP = 24;
    private static final int DEFAULT_SIZE_DP = 48;

    private final MaterialMenuDrawable drawable;

    public MaterialMenuView(Context context) {
        this(context, null);
    }

    public MaterialMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lines are always white here, and the XML attributes are never read. The library's
        // view takes its colour and other settings from styled attributes such as mm_color.
        drawable = new MaterialMenuDrawable(Color.WHITE, dp(ICON_DP));
        drawable.setCallback(this);
    }

    public MaterialMenuDrawable.IconState getState() {
        return drawable.getIconState();
    }

    public void setState(MaterialMenuDrawable.IconState state) {
        drawable.setIconState(state);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == drawable || super.verifyDrawable(who);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = dp(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int side = Math.min(dp(ICON_DP), Math.min(contentWidth, contentHeight));
        if (side <= 0) {
            return;
        }
        int left = getPaddingLeft() + (contentWidth - side) / 2;
        int top = getPaddingTop() + (contentHeight - side) / 2;
        drawable.setBounds(left, top, left + side, top + side);
        drawable.draw(canvas);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
