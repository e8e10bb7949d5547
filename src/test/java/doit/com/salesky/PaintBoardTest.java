/*
 * Exercises the markup board inside a bare Robolectric activity by drawing and checking what it
 * renders. The first test draws a red stroke before the board has been laid out. It then taps in
 * mode 3 to open the text popup, and dismissing the popup places blue text. Two undos, a save
 * through the listener and a reset follow in that order. Each step is checked by counting
 * exact-colour pixels in a fresh rendering of the board. The second test blocks the save folder
 * with a plain file and expects the listener's last call to carry a null path.
 */
package doit.com.salesky;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.doit.salesky.R;

import doit.com.salesky.markup.PaintBoard;

import static doit.com.salesky.AppRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The markup board as a control on an activity: pen, text, undo and save. */
@RunWith(RobolectricTestRunner.class)
public class PaintBoardTest {

    /**
     * Builds an event with down time, event time and meta state all 0 and sends it through
     * dispatchTouchEvent, so the board's own touch handling runs as it would for a finger.
     */
    private static void touch(PaintBoard board, int action, float x, float y) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The pixels of the colour, as the board shows them or as a saved bitmap holds them. */
    private static int count(Bitmap bitmap, int color) {
        // Matches the full ARGB value exactly, so anti-aliased edge pixels of a stroke or glyph
        // are not counted; the tests therefore assert thresholds such as more than 50 rather than
        // exact totals.
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    private static Bitmap shown(PaintBoard board) {
        // Renders the board at its current size; it must have been laid out first, because
        // Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void penAndTextMarkTheBoardUndoTakesThemBackAndSaveWritesAPng() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaintBoard board = new PaintBoard(activity, null);
        // before the first layout
        board.setTextSize(20);
        board.setTextColor(Color.BLUE);
        board.setPaintColor(Color.RED);
        board.setPaintSize(8);
        // The stroke from (20,20) to (120,120) is made while the board still has no size, so the
        // check after layout shows the board keeps marks made before its first layout.
        touch(board, MotionEvent.ACTION_DOWN, 20, 20);
        touch(board, MotionEvent.ACTION_MOVE, 120, 120);
        touch(board, MotionEvent.ACTION_UP, 120, 120);
        activity.setContentView(board, new ViewGroup.LayoutParams(300, 300));
        // Runs the pending layout pass that gives the board its 300 by 300 size.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(count(shown(board), Color.RED) > 50);

        // In mode 3, a down and up tap at one point is expected to open the text popup rather than
        // draw.
        board.setMode(3);
        touch(board, MotionEvent.ACTION_DOWN, 150, 200);
        touch(board, MotionEvent.ACTION_UP, 150, 200);
        // The popup is read from the private textPopup field through reflection.
        java.lang.reflect.Field popupField = PaintBoard.class.getDeclaredField("textPopup");
        popupField.setAccessible(true);
        PopupWindow popup = (PopupWindow) popupField.get(board);
        assertTrue(popup.isShowing());
        ((EditText) popup.getContentView().findViewById(R.id.etText)).setText("Hi");
        // The invalidation flag is cleared first, so the check after dismiss proves that the
        // dismissal itself invalidated the board.
        shadowOf(board).clearWasInvalidated();
        popup.dismiss();
        assertTrue(shadowOf(board).wasInvalidated());
        assertTrue(count(shown(board), Color.BLUE) > 10);

        // The text was the last mark, so undo removes all blue and leaves the red stroke; its
        // pixel count is kept to compare with the saved file.
        board.undo();
        assertEquals(0, count(shown(board), Color.BLUE));
        int red = count(shown(board), Color.RED);
        assertTrue(red > 50);

        String[] saved = new String[1];
        // The listener is called with isSaving true at the start and with the path at the end;
        // saved[0] stays null until that final call, and every call must arrive on the main
        // looper.
        board.setListener((isSaving, path) -> {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            saved[0] = isSaving ? null : path;
        });
        board.save();
        waitFor(() -> saved[0] != null);
        // Decoding the saved PNG and finding the same number of red pixels shows that the file
        // holds what the board displayed.
        assertEquals(red, count(BitmapFactory.decodeStream(new java.io.FileInputStream(saved[0])), Color.RED));

        board.undo();
        // A second undo removes the stroke, leaving all 90,000 pixels of the 300 by 300 board
        // white.
        assertEquals(300 * 300, count(shown(board), Color.WHITE));

        shadowOf(board).clearWasInvalidated();
        // The flag was cleared just before, so this checks that reset itself invalidates.
        board.reset();
        assertTrue(shadowOf(board).wasInvalidated());
    }

    @Test
    public void aSaveThatCannotOpenItsFileEndsWithNoPath() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaintBoard board = new PaintBoard(activity, null);
        activity.setContentView(board, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        // a file stands where the folder of the saved images is to be made
        assertTrue(new java.io.File(Environment.getExternalStorageDirectory(), "SaleSky").createNewFile());
        // The slot starts as "saving" so the wait holds until a call with isSaving false arrives,
        // whose path is expected to be null.
        String[] saved = {"saving"};
        board.setListener((isSaving, path) -> saved[0] = isSaving ? "saving" : path);
        board.save();
        waitFor(() -> !"saving".equals(saved[0]));
        assertNull(saved[0]);
    }
}
