/*
 * A ListView that never scrolls by itself and measures tall enough to lay out all its rows, so a
 * scrolling parent can hold it. Touch dispatch records the row under ACTION_DOWN and swallows
 * every ACTION_MOVE. An ACTION_UP passes through as a click only when it lands on that same row;
 * otherwise the pressed state is cleared and the event is consumed.
 */
package veltenix.com.cv.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ScrolleDisabledListView extends ListView {
    /**
     * Row under the last ACTION_DOWN, or ListView.INVALID_POSITION when the touch hit no row.
     * ACTION_UP compares against it, so a drag from row 2 to row 4 does not click either row.
     */
    private int mPosition;

    public ScrolleDisabledListView(Context context) {
        super(context);
    }

    public ScrolleDisabledListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrolleDisabledListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)	{
        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        switch( action )  	{
            case MotionEvent.ACTION_DOWN:
                mPosition = pointToPosition( (int)ev.getX(), (int)ev.getY() );
                return super.dispatchTouchEvent( ev );

            case MotionEvent.ACTION_UP:
                int currentItem = pointToPosition( (int)ev.getX(), (int)ev.getY() );
                if( currentItem != mPosition	) {
                    setPressed( false );
                    invalidate();
                    return true;
                }
                return super.dispatchTouchEvent( ev );

            case MotionEvent.ACTION_MOVE:
                // Moves are swallowed so the list itself never scrolls
                return true;
        }

        return super.dispatchTouchEvent( ev );
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so Integer.MAX_VALUE >> 2 stays within
        // the size bits. AT_MOST with that bound makes ListView add up all its row heights instead
        // of clipping to the parent.
        int expandSpec = View.MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,	View.MeasureSpec.AT_MOST );
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
