/*
 * Builds a landscape A3 PDF work-log report on a background thread and hands the resulting file,
 * or a failure, to a callback on the UI thread. Creating the object starts the task at once. In
 * the background, initStyles prepares the colours and fonts, and then writePdf draws two tables: a
 * three-column summary headed by the user's name and a coloured bar, followed by an eight-column
 * data table with striped rows. writePdf returns the file on success or null after a caught
 * exception, and deliverResult turns that into onReportReady or onReportFailed.
 */
package doit.com.salesky.report;

import android.os.AsyncTask;
import android.os.Environment;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.salesky.api.Model.Login;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class WorkLogPdfTask extends AsyncTask<Void, Void, File> {

    /**
     * Both methods are called from onPostExecute on the UI thread, and exactly one of them runs
     * for each task.
     */
    public interface ReportCallback {
        void onReportReady(File pdf);
        void onReportFailed();
    }

    ReportCallback callback;

    /**
     * headerTexts fill the summary table three cells per row, columnTexts form the data table's
     * header row, and each inner list of rows supplies one line of data cells.
     */
    ArrayList<String> headerTexts;
    ArrayList<String> columnTexts;
    ArrayList<ArrayList<String>> rows;

    /**
     * These are set by initStyles before writePdf runs, because createCell and createTitleCell
     * read them.
     */
    BaseColor headerColor, textColor, titleColor, stripeColor, borderColor, whiteColor;
    Font bodyFont, titleFont, defaultFont, whiteFont;

    /**
     * Resolved against the external storage root in createOutputFile.
     */
    public final String reportFolder  = "/SaleSky/ReportWorkLog/Pdfs";

    public WorkLogPdfTask(ArrayList<String> headerTexts, ArrayList<String> columnTexts, ArrayList<ArrayList<String>> rows, ReportCallback callback) {
        this.callback = callback;
        this.headerTexts = headerTexts;
        this.columnTexts = columnTexts;
        this.rows = rows;

        // Because execute is called here, constructing the task also starts it, and an AsyncTask
        // can run only once, so each report needs a new instance.
        this.execute();
    }

    @Override
    protected File doInBackground(Void... params) {
        Realm realm = Realm.getDefaultInstance();

        initStyles();

        File result = writePdf();

        realm.close();
        return result;
    }

    @Override
    protected void onPostExecute(File f) {
        deliverResult(f);
    }


    protected void deliverResult(File f) {
        if(f != null) {
            callback.onReportReady(f);
        } else {
            callback.onReportFailed();
        }
    }

    private void initStyles() {
        //header cell formatting
        headerColor = new BaseColor(5, 110, 185);

        stripeColor = new BaseColor(240, 240, 240);

        borderColor = new BaseColor(200, 200, 200);

        textColor = new BaseColor(50, 50, 50);

        // The fourth argument is alpha, so the title is drawn in a half-transparent grey.
        titleColor = new BaseColor(125, 125, 125, 125);

        whiteColor = new BaseColor(0xFF, 0xFF, 0xFF);


        bodyFont = new Font();
        titleFont = new Font();
        defaultFont = new Font();
        whiteFont = new Font();
        // If the font asset fails to load, the plain Font objects created above stay in use, and
        // the colours below are still applied to them.
        try {
            // IDENTITY_H with embedding enabled writes the Unicode font into the PDF, so the text
            // does not depend on fonts installed on the reader's machine.
            BaseFont arialUnicodeMsBase = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);
            titleFont = new Font(arialUnicodeMsBase);
            bodyFont = new Font(arialUnicodeMsBase);
            defaultFont = new Font(arialUnicodeMsBase);
            whiteFont = new Font(arialUnicodeMsBase);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        whiteFont.setColor(whiteColor);
        bodyFont.setColor(textColor);

        //Title Style
        titleFont.setColor(titleColor);
    }

    private File createOutputFile() {
        // The timestamp only goes down to the minute, so a second report by the same user within
        // the same minute gets the same name, and FileOutputStream replaces the earlier file.
        String timestamp = DateTime.now().toString("yyyyMMdd_HHmm");
        String baseName = "Report_Worklog_By_" + Login.getLogin().getName() + "_" + timestamp;

        String fileName = baseName + ".pdf";


        File storageDir = Environment.getExternalStorageDirectory();
        File dir = new File(storageDir.getAbsolutePath() + reportFolder);
        // mkdirs also creates any missing parent folders of the report path.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Write the actual data in PDF format
     * @return the written file, or null if writing failed
     */
    private File writePdf() {
        //create specific report directory
        File file = createOutputFile();
/* create a new document for report */
        Document document;

        try {
            /* A3 page size in landscape */
            document = new Document();

            PdfWriter.getInstance(document, new FileOutputStream(file));
            // The page size is set before open so that it applies to the first page as well, and
            // rotate turns A3 into landscape.
            document.setPageSize(PageSize.A3.rotate());
            // Margins are given as left, right, top and bottom, and mirroring swaps the 30-point
            // top margin to the bottom on alternate pages.
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            PdfPTable table;

            /* Table with user information */
            table = new PdfPTable(3);
            // The title and the bar each span all three columns, so the header texts start on a
            // fresh row.
            table.setWidthPercentage(90);

            //title
            Paragraph title = new Paragraph(Login.getLogin().getName(), titleFont);
            PdfPCell cell = new PdfPCell(title);
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setColspan(3);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);

            // Coloured bar below the title
            cell = new PdfPCell();
            cell.setColspan(3);
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_BOTTOM | Element.ALIGN_CENTER);
            cell.setBackgroundColor(headerColor);
            cell.setMinimumHeight(40);
            table.addCell(cell);

            for(String s : headerTexts) {
                table.addCell(createCell(s, true));
            }



            document.add(table);

            // The widths are relative and add up to 1400, so the fifth column gets 330/1400, about
            // 23.6% of the 90% table width. Each row of cells is expected to supply eight values.
            table = new PdfPTable(new float[]{120, 250, 150, 110, 330, 110, 160, 170});
            table.setWidthPercentage(90);

            // Table Header
            for(String s : columnTexts) {
                table.addCell(createTitleCell(s));
            }

            /* Attributes Table */
            boolean shaded = false;

            for(ArrayList<String> row : rows) {
                for(String s : row) {
                    // A null value is replaced rather than skipped, so the cell still takes its
                    // slot and the cells after it stay in their own columns.
                    if(s == null) {
                        s = "  ";
                    }
                    table.addCell(createCell(s, shaded));
                }
                shaded = !shaded;
            }
            document.add(table);

            document.close();

            return file;

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Body cells have only a bottom border and 15-point vertical padding, and are striped only
     * when shaded is true.
     */
    private PdfPCell createCell(String content, boolean shaded) {
        PdfPCell cell = new PdfPCell(new Paragraph(content, bodyFont));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        if(shaded) {
            cell.setBackgroundColor(stripeColor);
        }
        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderColor(borderColor);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);
        cell.setPaddingLeft(5);
        cell.setPaddingRight(5);
        return cell;
    }

    private PdfPCell createTitleCell(String content) {
        // Builds on the body cell's font and padding, then replaces its stripe colour with the
        // header blue and removes the border.
        PdfPCell cell = createCell(content, true);
        cell.setBackgroundColor(headerColor);
        cell.setBorder(Rectangle.NO_BORDER);

        return cell;
    }


}
