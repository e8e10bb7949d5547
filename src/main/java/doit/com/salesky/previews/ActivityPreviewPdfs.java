/*
 * Opens a PDF whose path and share flag arrive as intent extras built by newIntent. Each page is
 * rendered into a bitmap and stacked in a vertical layout, and a text note replaces the pages when
 * rendering throws. The share button appears only when the flag is set and sends the same file as
 * a content URI from FileProvider.
 */
package doit.com.salesky.previews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.doit.salesky.R;

import java.io.File;

import doit.com.salesky.Translation;

/**
 * Shows the pages of a PDF file, rendered by Android's PdfRenderer; where it can't render them,
 * a plain view of the file that says so at its top. With share set, a button sends the file
 * through the chooser.
 */
public class ActivityPreviewPdfs extends AppCompatActivity {
    private static final String EXTRA_PDF = "pdf";
    private static final String EXTRA_SHARE = "share";

    public static Intent newIntent(Context context, File pdf, boolean share) {
        return new Intent(context, ActivityPreviewPdfs.class)
                .putExtra(EXTRA_PDF, pdf.getAbsolutePath())
                .putExtra(EXTRA_SHARE, share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_pdfs);
        // newIntent stores the absolute path, which is read back here; the title shows just the
        // file's name.
        final File pdf = new File(getIntent().getStringExtra(EXTRA_PDF));
        TextView nameText = (TextView) findViewById(R.id.tvPdfName);
        nameText.setText(pdf.getName());
        LinearLayout pages = (LinearLayout) findViewById(R.id.llPages);
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY));
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // Each page is drawn at twice its size in points, so a 612 by 792 page yields a
                // 1224 by 1584 bitmap that stays sharp when the view scales it.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                // A new bitmap is transparent and PdfRenderer draws only the page content, so the
                // white fill gives a page with no background of its own a white one.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer lets only one page be open at a time, so each page is closed before
                // the next is opened.
                page.close();
                ImageView pageView = new ImageView(this);
                pageView.setAdjustViewBounds(true);
                pageView.setImageBitmap(bitmap);
                pages.addView(pageView);
            }
            renderer.close();
        } catch (Exception | LinkageError e) {
            // no renderer here: the file as it is, with a note at the top
            pages.removeAllViews();
            // LinkageError is caught as well, so a renderer class that can't be loaded also ends
            // here; any pages added before the failure have just been removed, leaving only this
            // note.
            TextView plain = new TextView(this);
            plain.setTextColor(Color.BLACK);
            plain.setText("Plain view: the PDF renderer is not available here (" + e + ").\n"
                    + pdf.getAbsolutePath() + "\n" + pdf.length() + " bytes");
            pages.addView(plain);
        }
        Button shareButton = (Button) findViewById(R.id.btnShare);
        shareButton.setText(Translation.getTranslation(Translation.Key.Share));
        // The share flag defaults to false, so an intent without it leaves the button hidden.
        shareButton.setVisibility(getIntent().getBooleanExtra(EXTRA_SHARE, false) ? View.VISIBLE : View.GONE);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getUriForFile throws unless this authority matches a FileProvider the app
                // declares; the read grant lets the app picked in the chooser open the content
                // URI.
                Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                        .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ActivityPreviewPdfs.this,
                                getPackageName() + ".files", pdf))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, pdf.getName()));
            }
        });
    }
}
