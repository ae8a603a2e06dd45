package veltenix.com.cv.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ViewGroup that places its first child in its centre and the other children evenly on a circle
 * around it, the first of them at the top, going clockwise. A click on the centre child reports
 * position -1, a click on another child its index less one.
 */
public class CircularLayout extends ViewGroup {

    private OnCircularItemClickListener onCircularItemClickListener;

    /** Passes a click on any child on to the listener, with the child's position. */
    private final View.OnClickListener childClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onCircularItemClickListener != null) {
                onCircularItemClickListener.onCircularItemClick(indexOfChild(v) - 1);
            }
        }
    };

    /** Told which item was clicked: -1 for the centre, 0, 1, 2, ... for the items around it. */
    public interface OnCircularItemClickListener {
        void onCircularItemClick(int position);
    }

    public CircularLayout(Context context) {
        super(context);
    }

    public CircularLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the listener and makes every child, present now, report its clicks to it.
     */
    public void setOnCircularItemClickListener(OnCircularItemClickListener listener) {
        onCircularItemClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(childClickListener);
        }
    }

    /**
     * Measures each child by its own layout params (wrap_content by default). Without an exact
     * size, the layout asks for three times its largest child in each direction.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int largest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            largest = Math.max(largest, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int width = 3 * largest + getPaddingLeft() + getPaddingRight();
        int height = 3 * largest + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Centres the first child. The radius is half the smaller side of the padded area less half
     * the largest outer child, so every outer child stays inside the bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        int areaWidth = r - l - getPaddingLeft() - getPaddingRight();
        int areaHeight = b - t - getPaddingTop() - getPaddingBottom();
        int centreX = getPaddingLeft() + areaWidth / 2;
        int centreY = getPaddingTop() + areaHeight / 2;

        int largestOuter = 0;
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            largestOuter = Math.max(largestOuter, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        int radius = Math.max(0, (Math.min(areaWidth, areaHeight) - largestOuter) / 2);

        placeCentredAt(getChildAt(0), centreX, centreY);
        for (int i = 1; i < count; i++) {
            // Angle 0 is the top; the items go clockwise, evenly spaced.
            double angle = 2 * Math.PI * (i - 1) / (count - 1);
            int x = centreX + (int) Math.round(radius * Math.sin(angle));
            int y = centreY - (int) Math.round(radius * Math.cos(angle));
            placeCentredAt(getChildAt(i), x, y);
        }
    }

    private void placeCentredAt(View child, int x, int y) {
        int left = x - child.getMeasuredWidth() / 2;
        int top = y - child.getMeasuredHeight() / 2;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
}
