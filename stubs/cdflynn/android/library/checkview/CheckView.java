// Stand-in for the unserved check-mark view library: a view that draws a check mark once checked.
package cdflynn.android.library.checkview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean checked;

    public CheckView(Context context) {
        super(context);
        init();
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(0xFF4CAF50);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Shows the check mark. */
    public void check() {
        // Draws the mark in full on the next draw, unlike the library's check(), which animates
        // it.
        checked = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!checked) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        paint.setStrokeWidth(Math.max(2f, Math.min(width, height) / 12f));
        path.reset();
        path.moveTo(left + width * 0.22f, top + height * 0.52f);
        path.lineTo(left + width * 0.42f, top + height * 0.72f);
        path.lineTo(left + width * 0.78f, top + height * 0.32f);
        canvas.drawPath(path, paint);
    }
}
