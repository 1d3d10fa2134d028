package obtevo.nblibrary.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under the banner carousel, one per banner, centred in the view; the current
 * banner's dot is full, the others faint.
 */
public class LoopIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int itemCount;
    private int currentItem;

    public LoopIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setItemCount(int count) {
        itemCount = count;
        invalidate();
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float x = (getWidth() - step * (itemCount - 1)) / 2f;
        for (int i = 0; i < itemCount; i++) {
            paint.setAlpha(i == currentItem ? 255 : 100);
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
