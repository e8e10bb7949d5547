/*
 * Renders one company's details into an A4 PDF on external storage in the background and reports
 * the outcome through a callback. Constructing the task starts it at once. doInBackground first
 * fills the color and font fields, because writePdf and its cell builders read them, and then
 * writes the file. onPostExecute runs on the main thread and passes the file to onSuccess, or
 * calls onFailure when writePdf returned null. The page holds one four-column table: a title row,
 * a colored band, then label/value pairs two to a row, with address and notes each taking a full
 * row.
 */
package doit.com.salesky.customer;

import android.content.Context;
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

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.CompanyInfo;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CustomerInfoPdfTask extends AsyncTask<Void, Void, File> {
    /**
     * Appended to the external storage root by getPdfFile. Files are named by company id, so
     * exporting the same company again overwrites the earlier PDF, since FileOutputStream
     * truncates an existing file.
     */
    public final String pdfFolder = "/SaleSky/Customer_Info/Pdfs";
    CompanyInfo companyInfo;
    Font titleFont;
    Font valueFont;
    Font labelFont;
    BaseColor headerColor;
    BaseColor cellBackground;
    BaseColor textColor;
    BaseColor highlightColor;
    BaseColor borderColor;
    PdfCallback callback;

    public CustomerInfoPdfTask(Context context, CompanyInfo companyInfo, PdfCallback callback) {
        this.callback = callback;
        this.companyInfo = companyInfo;

        // The task starts as soon as it is constructed, so construction must happen on the main
        // thread, as AsyncTask.execute requires. Callers must not execute it again, because a
        // second execute throws IllegalStateException.
        this.execute();
    }

    @Override
    protected File doInBackground(Void... params) {
        // Realm instances belong to the thread that opened them, so this one is opened and closed
        // inside doInBackground.
        Realm realm = Realm.getDefaultInstance();
        // Must run before writePdf, since every cell built there reads the font and color fields
        // set here.
        initFonts();
        File pdf = writePdf(companyInfo);
        realm.close();

        return pdf;
    }

    @Override
    protected void onPostExecute(File pdf) {
        onPdfReady(pdf);
    }

    /**
     * A null file means writePdf hit a DocumentException or IOException and has already deleted
     * the partial file.
     */
    protected void onPdfReady(File file) {
        if(file != null)
            callback.onSuccess(file);
        else
            callback.onFailure();
    }

    /**
     * The fields start as default Fonts, so they are still non-null if the bundled font asset
     * fails to load. In that case the error is only printed and the PDF is written with the
     * defaults. The asset is loaded with IDENTITY_H encoding and embedded (the true argument),
     * which lets translated labels in non-Latin scripts render. labelFont gets no color here and
     * keeps its default.
     */
    private void initFonts() {
        headerColor = new BaseColor(5, 110, 185);
        cellBackground = new BaseColor(240, 240, 240);
        borderColor = new BaseColor(200, 200, 200);
        textColor = new BaseColor(50, 50, 50);
        // The fourth argument is alpha 125 of 255, so the title text is drawn as roughly
        // half-transparent gray.
        highlightColor = new BaseColor(125, 125, 125, 125);

        valueFont = new Font();
        titleFont = new Font();
        labelFont = new Font();

        try {
            BaseFont baseFont = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);
            titleFont = new Font(baseFont);
            valueFont = new Font(baseFont);
            labelFont = new Font(baseFont);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Set after the try so the colors apply to whichever fonts ended up in the fields.
        valueFont.setColor(textColor);
        titleFont.setColor(highlightColor);
    }

    /**
     * For an id of 42 this gives <external storage>/SaleSky/Customer_Info/Pdfs/42.pdf. Missing
     * folders are created first so that the FileOutputStream in writePdf can open the file.
     */
    private File getPdfFile(CompanyInfo companyInfo) {
        String fileName = companyInfo.getId() + ".pdf";
        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File(sdCard.getAbsolutePath() + pdfFolder);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private File writePdf(CompanyInfo companyInfo) {
        File file = getPdfFile(companyInfo);

        try (FileOutputStream stream = new FileOutputStream(file)) {
            Document doc = new Document();
            PdfWriter.getInstance(doc, stream);
            doc.setPageSize(PageSize.A4);
            // iText's order is left, right, top, bottom, so there are 30 points at the top and
            // none elsewhere. Mirroring top and bottom swaps these on even pages.
            doc.setMargins(0, 0, 30, 0);
            doc.setMarginMirroringTopBottom(true);
            // Page size and margins are set before open so the first page already uses them.
            doc.open();

            // Cells fill rows left to right by column span, so each row must add up to four. A
            // label/value pair takes two columns and two pairs make a row, so adding or removing a
            // single pair shifts every later cell by half a row.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);

            // Header
            {
                Paragraph paragraph = new Paragraph(companyInfo.getCompanyName(), titleFont);
                PdfPCell cell = new PdfPCell(paragraph);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setColspan(4);
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                table.addCell(cell);
            }

            // Header highlight
            {
                // An empty cell with a 40-point minimum height draws a full-width band in
                // headerColor under the title.
                PdfPCell cell = new PdfPCell();
                cell.setColspan(4);
                cell.setBorder(Rectangle.NO_BORDER);
                cell.setHorizontalAlignment(Element.ALIGN_BASELINE);
                cell.setBackgroundColor(headerColor);
                cell.setMinimumHeight(40);
                table.addCell(cell);
            }

            {   // Company name
                // A null field becomes two spaces, so the value cell is still built from a
                // non-null string. Shading alternates by row: this row is plain, President/Capital
                // is shaded, Industry/Trade plain, Address shaded, and so on down to Notes.
                table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Company_Name_22)));
                PdfPCell cell = createValueCell(
                        companyInfo.getCompanyName() == null ? "  " :companyInfo.getCompanyName()
                );
                table.addCell(cell);
            }

            {   // Tax number
                table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Tax_Number_28)));
                PdfPCell cell = createValueCell(
                        companyInfo.getTaxNumber() == null ? "  " :companyInfo.getTaxNumber()
                );
                table.addCell(cell);
            }

            {   // President
                PdfPCell cell = createLabelCell("President", true);
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getPresident() == null ? "  " :companyInfo.getPresident(), true
                );
                table.addCell(cell);
            }

            {   // Capital value
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Capital_19), true);
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getCapital() == null ? "  " :companyInfo.getCapital(), true
                );

                table.addCell(cell);
            }

            {   // Industry
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Industry_29));
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getIndustry() == null ? "  " :companyInfo.getIndustry()
                );

                table.addCell(cell);
            }

            {   // Industry trade
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Trade_344));
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getTrade() == null ? "  " :companyInfo.getTrade()
                );

                table.addCell(cell);
            }

            {   // Address
                // The address takes a whole row, one label column plus a value spanning three. The
                // value cell is built here because createValueCell sets no column span, but it
                // copies that method's border, color and padding.
                table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Address_1), true));
                Paragraph addressParagraph = new Paragraph(
                        companyInfo.getAddress().getStreet() == null ? "  " : companyInfo.getAddress().getStreet()
                        , valueFont);

                PdfPCell cell = new PdfPCell(addressParagraph);
                cell.setColspan(3);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setBackgroundColor(cellBackground);
                cell.setBorder(PdfPCell.BOTTOM);
                cell.setBorderColor(borderColor);
                cell.setPaddingBottom(15);
                cell.setPaddingTop(15);
                table.addCell(cell);
            }

            {   // Phone number 1
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Phone1_346));
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getPhone1() == null ? "  " :companyInfo.getPhone1()
                );

                table.addCell(cell);
            }

            {   // Phone number 2
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Phone2_347));
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getPhone2() == null ? "  " :companyInfo.getPhone2()
                );

                table.addCell(cell);
            }

            {   // Email
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Email_61), true);
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getEmail() == null ? "  " :companyInfo.getEmail(), true
                );

                table.addCell(cell);
            }

            {   // Website
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Website_30), true);
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getWebsite() == null ? "  " :companyInfo.getWebsite(), true
                );

                table.addCell(cell);
            }

            {   // Fax
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Fax_63));
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getFax1() == null ? "  " :companyInfo.getFax1()
                );

                table.addCell(cell);
            }

            {   // Fax 2
                PdfPCell cell = createLabelCell(Translation.getTranslation(Translation.Key.Fax2_349));
                table.addCell(cell);
                cell = createValueCell(
                        companyInfo.getFax2() == null ? "  " :companyInfo.getFax2()
                );

                table.addCell(cell);
            }

            { // Notes
                // Notes follow the same full-row layout as the address and finish the shaded/plain
                // alternation.
                table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Notes_68), true));
                Paragraph notesParagraph = new Paragraph(
                        companyInfo.getNotes() == null ? "  " : companyInfo.getNotes()
                        , valueFont);

                PdfPCell cell = new PdfPCell(notesParagraph);
                cell.setColspan(3);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell.setBorder(PdfPCell.BOTTOM);
                cell.setBackgroundColor(cellBackground);
                cell.setBorderColor(borderColor);
                cell.setPaddingBottom(15);
                cell.setPaddingTop(15);
                table.addCell(cell);
            }

            // The table goes into the document only after all its cells exist. doc.close() then
            // writes the content out before try-with-resources closes the stream.
            doc.add(table);

            //close the document
            doc.close();

            return file;
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // the stream is closed; the partial file goes
        file.delete();
        // Null signals failure to onPdfReady, which then calls the callback's onFailure.
        return null;
    }

    /**
     * Label cells are right-aligned toward their value and have 8 points of right padding to
     * separate them from it. Their bottom-only border and 15-point vertical padding match the
     * value cells, so both halves of a pair line up.
     */
    private PdfPCell createLabelCell(String label, boolean shade) {
        PdfPCell cell = new PdfPCell(new Paragraph(label, labelFont));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        if (shade)
            cell.setBackgroundColor(cellBackground);
        cell.setBorder(PdfPCell.BOTTOM);
        cell.setBorderColor(borderColor);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);
        cell.setPaddingRight(8);
        return cell;
    }

    private PdfPCell createLabelCell(String label) {
        return createLabelCell(label, false);
    }

    /**
     * Left-aligned, with the same border and padding as createLabelCell. The shade flag must match
     * its label's flag, or the row stripe breaks.
     */
    private PdfPCell createValueCell(String value, boolean shade) {
        Paragraph paragraph = new Paragraph(value, valueFont);
        PdfPCell cell = new PdfPCell(paragraph);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        if (shade)
            cell.setBackgroundColor(cellBackground);
        cell.setBorder(PdfPCell.BOTTOM);
        cell.setBorderColor(borderColor);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);
        return cell;
    }

    private PdfPCell createValueCell(String value) {
        return createValueCell(value, false);
    }

    /**
     * Exactly one of the two methods is called per run, on the main thread, from onPdfReady.
     */
    public interface PdfCallback {
        void onSuccess(File file);

        void onFailure();
    }
}
