/*
 * A touch drawing view for marking up an image. Finger strokes, eraser strokes and tapped-in text
 * are drawn into an off-screen buffer bitmap, and onDraw layers that buffer over a white fill and
 * an optional background bitmap. The int mode picks the touch handler: 1 is the pen, 2 the eraser,
 * 3 text, and any other value falls back to the pen. Each finished stroke or committed text is
 * also recorded as a Mark, so undo can wipe the buffer and replay every Mark but the last. save
 * renders the layered view into a new bitmap and writes it as a PNG on a worker thread, reporting
 * to a SaveListener before and after.
 */
package doit.com.salesky.markup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.doit.salesky.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class PaintBoard extends View {
    /**
     * 画笔的工作模式
     */
    private int mode;
    private float touchX, touchY; //手指的上一个坐标值
    private Paint strokePaint;
    private Paint eraserPaint;
    private TextPaint textPaint;
    /**
     * Draws into drawBuffer, not the screen. The touch handlers, the text commit and undo all
     * write through it, and onDraw copies the buffer to the view.
     */
    private Canvas canvas;
    private Path strokePath, eraserPath;
    private Bitmap background;
    /**
     * Holds only the marks, on a transparent ground, so nothing drawn here ever changes the
     * background bitmap.
     */
    private Bitmap drawBuffer;
    /**
     * List order is drawing order; undo replays it front to back over a cleared buffer.
     */
    private LinkedList<Mark> marks; //所有标注
    private LinkedList<Mark> undoneMarks; //被撤销的标注列表
    private Context context;
    private PopupWindow textPopup;
    private View popupView;
    private EditText textInput;
    public SaveListener listener;
    /**
     * Written by the save worker thread and read in the callback that is posted back to the main
     * thread.
     */
    private String savedPath;

    public PaintBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }
    /**
     * 初始化
     */
    public void init() {
        // Starts in pen mode.
        this.mode = 1;
        this.marks = new LinkedList<Mark>();
        this.undoneMarks = new LinkedList<Mark>();
        this.background = null;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStrokeWidth(4);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // The eraser copies the pen's flags, round join and round cap, so only its width, alpha
        // and transfer mode differ.
        this.eraserPaint = new Paint(strokePaint);
        eraserPaint.setStrokeWidth(15);
        eraserPaint.setAlpha(0);
        // CLEAR sets the buffer pixels under the eraser path to transparent, so the background
        // bitmap or white fill shows through when onDraw layers them.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        this.textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        // Builds the popup and its EditText here, because setTextSize and setTextColor write to
        // textInput and may be called before any text is entered.
        showTextPopup();
        // The buffer is made now, so that touches, undo, text commits and the text setters work
        // before the first layout; it covers the screen, or the view when that is larger.
        DisplayMetrics screen = getResources().getDisplayMetrics();
        drawBuffer = Bitmap.createBitmap(Math.max(getWidth(), screen.widthPixels),
                Math.max(getHeight(), screen.heightPixels), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(drawBuffer);
    }

    /**
     * Calls init again, which replaces both mark lists, clears the background, restores the
     * default paints, and makes a new popup and a new blank buffer, then redraws the view.
     */
    public void reset() {
        init();
        invalidate();
    }

    private void showTextPopup() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.custom_markup_textpopwindow, null);
        textInput = (EditText) popupView.findViewById(R.id.etText);
        textPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        textPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        textPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        textPopup.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    /**
     * Used by both onDraw and save, so the saved PNG matches the screen. It paints the white fill,
     * then the background unscaled at the top-left, then the buffer, whose transparent pixels let
     * the layers below show.
     */
    private void drawContent(Canvas target) {
        target.drawColor(Color.WHITE);
        if (background != null) { // 如果有背景图，则先绘制背景图
            target.drawBitmap(background, 0, 0, null);
        }
        if (drawBuffer != null) {
            target.drawBitmap(drawBuffer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any mode other than 2 or 3 uses the pen handler.
        switch (mode) {
            case 1:
                handlePenTouch(event);
                break;
            case 2:
                handleEraserTouch(event);
                break;
            case 3:
                handleTextTouch(event);
                break;
            default:
                handlePenTouch(event);
        }
        // Every event redraws the view, so a stroke shows while it is being drawn.
        invalidate();
        // Returning true claims the gesture, so the move and up events that follow a down are
        // delivered here.
        return true;
    }

    private void handlePenTouch(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture gets a fresh Path; the previous one survives only as the copy
                // stored in its Mark.
                strokePath = new Path();
                touchX = x;
                touchY = y;
                strokePath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - touchX);
                float dy = Math.abs(y - touchY);
                // Steps under 3 pixels on both axes add no curve. touchX and touchY still move
                // below, so the test compares consecutive events, not the distance from the last
                // curve point.
                if (dx >= 3 || dy >= 3) {
                    // The last point is the control point and the midpoint is the end, which
                    // smooths corners: going from (10,10) to (16,10) adds quadTo(10,10,13,10).
                    strokePath.quadTo(touchX, touchY, (x + touchX) / 2,
                            (y + touchY) / 2);
                }
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // Copies of the path and paint go into the Mark, so later pen setters or a new
                // gesture do not change what undo replays.
                Path copyPath = new Path(strokePath);
                Paint copyPaint = new Paint(strokePaint);
                Mark mark = new Mark(copyPath, copyPaint);
                marks.add(mark);
                break;
        }
        // Redraws the whole path so far onto the buffer on every event, the up event included.
        canvas.drawPath(strokePath, strokePaint);
    }

    private void handleEraserTouch(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                eraserPath = new Path();
                touchX = x;
                touchY = y;
                eraserPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - touchX);
                float dy = Math.abs(y - touchY);
                if (dx >= 3 || dy >= 3) {
                    eraserPath.quadTo(touchX, touchY, (x + touchX) / 2,
                            (y + touchY) / 2);
                }
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                Path copyPath = new Path(eraserPath);
                Paint copyPaint = new Paint(eraserPaint);
                Mark mark = new Mark(copyPath, copyPaint);
                marks.add(mark);
                break;
        }
        // With CLEAR this wipes the buffer along the path. undo replays eraser Marks the same way,
        // so erasures are removed or kept in order too.
        canvas.drawPath(eraserPath, eraserPaint);
    }

    private void handleTextTouch(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchX = x;
                touchY = y;
                break;
            case MotionEvent.ACTION_UP:
                // The popup opens only for a tap: the up event must land on exactly the down
                // coordinates.
                if (touchX == x && touchY == y) {
                    showTextInput();
                }
                break;
        }

    }

    private void showTextInput() {
        textInput.setText("");
        textInput.requestFocus();
        textPopup.showAtLocation(this, Gravity.TOP|Gravity.LEFT, (int) touchX,
                (int) touchY);
        // After the popup is shown, the soft keyboard is toggled so it can come up for the popup's
        // EditText.
        textPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(
                0, InputMethodManager.HIDE_NOT_ALWAYS);
        // Each call replaces the previous dismiss listener, so only the popup just shown commits
        // its text.
        textPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                String text = textInput.getText().toString();
                // Empty text adds no Mark and draws nothing.
                if (!text.equals("")) {
                    TextPaint copyTextPaint = new TextPaint(textPaint);
                    // The TextPaint is copied so later setTextSize or setTextColor calls do not
                    // restyle this Mark. The EditText's max width sets where the StaticLayout
                    // wraps lines.
                    Mark mark = new Mark(copyTextPaint,(int) touchX,
                            (int) touchY, textInput.getMaxWidth(), text);
                    marks.add(mark);
                    StaticLayout layout = new StaticLayout(mark.text,
                            mark.textPaint, mark.maxWidth,
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    // Translating to the tap point and back lets the layout draw at its own origin
                    // while leaving the canvas origin where later strokes expect it.
                    canvas.translate(mark.x, mark.y);
                    layout.draw(canvas);
                    canvas.translate(-mark.x, -mark.y);
                    invalidate();
                }
            }
        });
    }

    /**
     * The listener must be set before saving. It is called first with true and an empty path, then
     * on the main thread with false once the worker thread has written the file. The path stays
     * empty if saveBitmap throws, and is null if the file cannot be opened or closed.
     */
    public void save() {
        listener.onSaveComplete(true, "");
        savedPath = "";
        // Renders into a fresh bitmap the size of the view, with white fill, background and
        // buffer, rather than saving the buffer alone.
        // This is done on the main thread, which draws into the buffer, so the worker thread
        // writes a finished image and not one torn by strokes drawn meanwhile.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // saveBitmap also recycles the bitmap. If it throws, savedPath keeps the empty
                    // string set above.
                    savedPath = saveBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // post runs the callback on the view's main thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSaveComplete(false, savedPath);
                    }
                });
            }
        }).start();
    }

    private String saveBitmap(Bitmap bitmap) {
        // Files go in SaleSky/Markup under external storage and are named by the current time in
        // milliseconds plus .png; mkdirs creates any missing folders.
        File f = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/SaleSky/Markup");
        if (!f.exists()) {
            f.mkdirs();
        }
        f = new File(f, System.currentTimeMillis() + ".png");
        Log.e("PaintBoard", "saveBitmap: " + System.currentTimeMillis() + ".png");
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        // The bitmap is recycled right after compress, so the caller must not use it afterwards.
        bitmap.recycle();
        try {
            fOut.close();
            return f.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置涂鸦的背景图
     */
    public void setBackground(Bitmap bitmap) {
        // drawContent draws this unscaled at the top-left, beneath the buffer; erasing and undo
        // never touch it.
        this.background = bitmap;
        invalidate();
    }

    public void setListener(SaveListener listener) {
        this.listener = listener;
    }

    /**
     * 设置涂鸦画笔的宽度
     */
    public void setPaintSize(float width) {
        // Affects only strokes not yet drawn, since each Mark keeps its own copy of the paint.
        strokePaint.setStrokeWidth(width);
    }

    /**
     * 设置涂鸦画笔的颜色
     */
    public void setPaintColor(int color) {
        strokePaint.setColor(color);
    }

    /**
     * 设置橡皮擦的粗细
     */
    public void setEraserSize(float size) {
        // Like the pen setters, this changes only eraser strokes made after the call.
        eraserPaint.setStrokeWidth(size);
    }

    /**
     * 设置文字的大小
     */
    public void setTextSize(float size) {
        // setTextSize takes scaled pixels, and getTextSize returns raw pixels, so the paint
        // matches the EditText; for example, 16 at a scale of 2 gives 32.
        textInput.setTextSize(size);
        textPaint.setTextSize(textInput.getTextSize());
    }

    /**
     * 设置文字的颜色
     */
    public void setTextColor(int color) {
        textInput.setTextColor(color);
        // Keeps the text being typed and the text committed to the buffer in the same color.
        textPaint.setColor(color);
    }

    /**
     * 设置涂鸦的模式
     */
    public void setMode(int mode) {
        // 1 is the pen, 2 the eraser, 3 text; any other value acts as the pen.
        this.mode = mode;
    }

    /**
     * Does nothing on an empty list. Otherwise it clears the buffer to transparent, moves the last
     * Mark to undoneMarks and replays the rest in order: each text through a fresh StaticLayout at
     * its point, and each path with its own paint.
     */
    public void undo() {
        if (!marks.isEmpty()) {
            clearCanvas();
            Mark undoneMark = marks.removeLast();
            undoneMarks.add(undoneMark);
            for (Mark mark : marks) {
                if (mark.kind == Mark.TEXT) {
                    StaticLayout layout = new StaticLayout(mark.text,
                            mark.textPaint, mark.maxWidth,
                            Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    canvas.translate(mark.x, mark.y);
                    layout.draw(canvas);
                    canvas.translate(-mark.x, -mark.y);
                } else {
                    canvas.drawPath(mark.path, mark.paint);
                }
            }
            invalidate();
        }
    }

    private void clearCanvas() {
        // CLEAR makes every buffer pixel transparent, so only the background and the white fill
        // remain on screen.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    public interface SaveListener {
        void onSaveComplete(boolean isSaving, String path);
    }

    /**
     * A recorded stroke or text. Kind 1 uses path and paint; kind TEXT uses textPaint, x, y,
     * maxWidth and text, and the fields of the other kind stay unset.
     */
    private static class Mark {
        public static final int TEXT = 2;
        public int kind;
        public Path path;
        public Paint paint;
        public TextPaint textPaint;
        public int x, y;
        public int maxWidth;
        public String text;

        Mark(Path path, Paint paint) {
            kind = 1;
            this.path = path;
            this.paint = paint;
        }

        Mark(TextPaint textPaint, int x, int y, int maxWidth, String text) {
            this.textPaint = textPaint;
            this.kind = TEXT;
            this.x = x;
            this.y = y;
            this.maxWidth = maxWidth;
            this.text = text;
        }
    }
}
