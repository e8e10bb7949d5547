/*
 * Renders one contact as an A4 PDF on a background thread and reports the file to a listener. The
 * constructor stores the contact and starts the task at once. doInBackground calls createPdf,
 * which fills the style fields through initStyles before writePdf builds a four-column table and
 * writes it under external storage. onPostExecute then hands the File, or null after a failure, to
 * notifyResult, which picks onSuccess or onFailure. The font and colour fields are set and read on
 * the worker thread within that single run.
 */
package doit.com.salesky.customer;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Contact;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each instance runs at most once, because the constructor calls execute and AsyncTask rejects a
 * second execute on the same instance.
 */
public class ContactPdfTask extends AsyncTask<Void, Void, File> {

    Contact contact;
    ContactPdfListener listener;

    /**
     * Appended to the absolute path of the external storage root, so it must begin with a slash to
     * name a child directory.
     */
    public final String relativeDirectory = "/SaleSky/Contact/Pdfs";

    Font valueFont, titleFont, labelFont;
    BaseColor headerColor, backgroundColor, textColor, borderColor, mutedColor;

    /**
     * Both callbacks are made from onPostExecute, so they arrive on the main thread.
     */
    public interface ContactPdfListener {
        void onSuccess(File pdf);

        void onFailure();
    }

    @Override
    protected File doInBackground(Void... params) {
        return createPdf(params);
    }

    @Override
    protected void onPostExecute(File file) {
        notifyResult(file);
    }

    public ContactPdfTask(Context context, Contact contact, ContactPdfListener listener) {
        this.listener = listener;
        // The contact comes from the company info answer, a plain object that no realm holds, so
        // the worker thread reads it as it is.
        this.contact = contact;
        // execute starts the work before the constructor returns, so the fields above must be
        // assigned first; AsyncTask also requires this call to come from the main thread.
        execute();
    }

    protected File createPdf(Void... params) {
        // Styles must exist before writePdf runs, because every cell builder reads the font and
        // colour fields.
        initStyles();
        return writePdf(contact);
    }

    protected void notifyResult(File pdf) {
        // A null file means writePdf caught a failure and removed its partial output.
        if (pdf != null)
            listener.onSuccess(pdf);
        else
            listener.onFailure();
    }

    private void initStyles() {
        headerColor = new BaseColor(5, 110, 185);
        backgroundColor = new BaseColor(240, 240, 240);
        borderColor = new BaseColor(200,200,200);
        textColor = new BaseColor(50, 50, 50);
        // The fourth argument is alpha, so title text is a grey at roughly half opacity (125 of
        // 255).
        mutedColor = new BaseColor(125, 125, 125,125);

        // assign default values in case some font cannot be created.
        valueFont = new Font();
        titleFont = new Font();
        labelFont = new Font();

        // init fonts
        try {
            // IDENTITY_H with embedding puts the glyphs the text uses into the PDF, so names in
            // non-Latin scripts can render; if the asset cannot be read, the three default fonts
            // set above stay in place.
            BaseFont bf = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);
            titleFont = new Font(bf);
            valueFont = new Font(bf);
            labelFont = new Font(bf);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Colours are set after the try so they apply to the loaded fonts and to the fallback
        // fonts alike; labelFont keeps its default colour.
        valueFont.setColor(textColor);
        titleFont.setColor(mutedColor);
    }

    /**
     * Build the output file for the contact, creating its directory if needed.
     */
    private File getOutputFile(Contact contact) {
        // The contact id alone names the file, so exporting the same contact again truncates and
        // replaces the earlier PDF.
        String name = String.valueOf(contact.getId()) + ".pdf";

        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.getAbsolutePath() + relativeDirectory);
        if (!dir.exists()) {
            // The result of mkdirs is not checked; if the directory is still missing, opening the
            // stream in writePdf throws an IOException that its catch handles.
            dir.mkdirs();
        }

        return new File(dir, name);
    }

    /**
     * Do the work to make a PDF file.
     *
     * @return the written file, or null on failure
     */
    private File writePdf(Contact contact) {
        File file = getOutputFile(contact);
        // An exception thrown while opening the stream is also handled by the catch clauses below,
        // and the stream is closed on every exit, including the return inside the block.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            Document document = new Document();
            PdfWriter.getInstance(document, stream);
            document.setPageSize(PageSize.A4);
            // Left, right and bottom margins are zero and the top margin is 30 points; mirroring
            // swaps the top and bottom margins on even pages.
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            // Four equal columns. Every later row is either two label/value pairs or one label
            // followed by a value spanning three columns, so each row fills four cells, for
            // example name label, name, job title label, job title.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);

            // contact name
            PdfPCell cell = new PdfPCell(new Paragraph(contact.getName(), titleFont));
            cell.setBorder(PdfPCell.NO_BORDER);
            // Spanning all four columns gives the name a row of its own, right-aligned above the
            // coloured band.
            cell.setColspan(4);
            cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            table.addCell(cell);

            // Blue Cell
            PdfPCell blank = new PdfPCell();
            blank.setColspan(4);
            blank.setBorder(PdfPCell.NO_BORDER);
            blank.setHorizontalAlignment(Paragraph.ALIGN_BASELINE);
            blank.setBackgroundColor(headerColor);
            // The cell has no content, so this minimum height of 40 is what gives the band its
            // size.
            blank.setMinimumHeight(40);
            table.addCell(blank);

            // name
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Name_37)));
            // A missing field is shown as two spaces, so each value cell still receives text.
            table.addCell(createValueCell(contact.getName() == null ? "  " : contact.getName()));

            // job title
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Job_Title_36)));
            table.addCell(createValueCell(contact.getJob_title() == null ? "  " : contact.getJob_title()));

            // department
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Department_40), true));
            // Shaded row; the rows go plain, shaded, plain, shaded for the e-mail row, then plain
            // for notes.
            table.addCell(createValueCell(contact.getDepartment() == null ? "  " : contact.getDepartment(), true));

            // status
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Status_264), true));
            table.addCell(createValueCell(contact.getStatus() == null ? "  " : contact.getStatus(), true));

            // phone
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Phone_41)));
            table.addCell(createValueCell(contact.getWork_phone() == null ? "  " : contact.getWork_phone()));

            // mobile
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Mobile_146)));
            table.addCell(createValueCell(contact.getCell_phone() == null ? "  " : contact.getCell_phone()));

            // e-mail
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Email_61), true));
            PdfPCell bigCell1 = new PdfPCell(new Paragraph(contact.getEmail() == null ? "  " : contact.getEmail(), valueFont));
            // With its label this cell fills the row, giving the address three columns of width.
            bigCell1.setColspan(3);
            bigCell1.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
            bigCell1.setBackgroundColor(backgroundColor);
            bigCell1.setBorder(PdfPCell.BOTTOM);
            bigCell1.setBorderColor(borderColor);
            bigCell1.setPaddingBottom(15f);
            bigCell1.setPaddingTop(15f);
            table.addCell(bigCell1);

            // notes
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Notes_68)));
            // Notes are left unshaded, which keeps the alternation after the shaded e-mail row.
            PdfPCell bigCell2 = new PdfPCell(new Paragraph(contact.getNotes() == null ? "  " : contact.getNotes(), valueFont));
            bigCell2.setColspan(3);
            bigCell2.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
            bigCell2.setBorder(PdfPCell.BOTTOM);
            bigCell2.setBorderColor(borderColor);
            bigCell2.setPaddingBottom(15f);
            bigCell2.setPaddingTop(15f);
            table.addCell(bigCell2);

            document.add(table);
            document.close();

            return file;
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after a caught failure, with the stream closed: the partial file goes, and
        // returning null makes notifyResult call onFailure.
        file.delete();
        return null;
    }

    private PdfPCell createLabelCell(String text, boolean useBackgroundColor) {
        // Labels are right-aligned with 8 points of right padding, so they sit close to their
        // values in the next column.
        PdfPCell cell = new PdfPCell(new Paragraph(text, labelFont));
        cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);

        if (useBackgroundColor)
            cell.setBackgroundColor(backgroundColor);

        cell.setBorder(PdfPCell.BOTTOM);
        cell.setBorderColor(borderColor);
        cell.setPaddingBottom(15f);
        cell.setPaddingTop(15f);
        cell.setPaddingRight(8f);
        return cell;
    }

    private PdfPCell createLabelCell(String text) {
        return createLabelCell(text, false);
    }

    private PdfPCell createValueCell(String text, boolean useBackgroundColor) {
        // Value cells share the label styling except for left alignment, the value font and no
        // extra right padding.
        PdfPCell cell = new PdfPCell(new Paragraph(text, valueFont));
        cell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);

        if (useBackgroundColor)
            cell.setBackgroundColor(backgroundColor);

        cell.setBorder(PdfPCell.BOTTOM);
        cell.setBorderColor(borderColor);
        cell.setPaddingBottom(15f);
        cell.setPaddingTop(15f);
        return cell;
    }

    private PdfPCell createValueCell(String text) {
        return createValueCell(text, false);
    }
}
