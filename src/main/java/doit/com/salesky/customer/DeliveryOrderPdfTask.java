/*
 * Renders one delivery order as an A4 PDF on a background thread and hands the file to a listener.
 * The constructor keeps only the delivery number and starts the task. On the worker thread,
 * createPdf opens a Realm, reloads the order by that number, sets the style fields through
 * initStyles and lets writePdf build a four-column table under external storage before closing the
 * Realm. onPostExecute passes the File, or null after a failure, to notifyResult, which calls
 * onSuccess or onFailure.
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
import doit.com.salesky.api.Model.DeliveryOrderRealm;

import doit.com.salesky.utils.DateUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Each instance runs at most once, because the constructor calls execute and AsyncTask rejects a
 * second execute.
 */
public class DeliveryOrderPdfTask extends AsyncTask<Void, Void, File> {

    String deliveryNumber;
    DeliveryOrderPdfListener listener;

    /**
     * Joined to the external storage root path, so the leading slash is needed to form a child
     * directory.
     */
    public final String relativeDirectory = "/SaleSky/ShippingRecord/Pdfs";

    Font valueFont, titleFont, labelFont;
    BaseColor headerColor, backgroundColor, textColor, borderColor, mutedColor;

    /**
     * Callbacks come from onPostExecute and so run on the main thread.
     */
    public interface DeliveryOrderPdfListener {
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

    public DeliveryOrderPdfTask(Context context, DeliveryOrderRealm record, DeliveryOrderPdfListener listener) {
        this.listener = listener;
        // Only the number is kept because Realm objects are bound to the thread that loaded them;
        // the worker looks the order up again in its own Realm instance.
        this.deliveryNumber = record.getDeliveryNumber();
        // execute must come after the fields are set and must be called from the main thread, as
        // AsyncTask requires.
        execute();
    }

    protected File createPdf(Void... params) {
        // getDefaultInstance opens a Realm for this worker thread, and each instance obtained this
        // way needs its own close.
        Realm realm = Realm.getDefaultInstance();
        initStyles();
        // writePdf reads every field it prints before it returns, which matters because the
        // managed record cannot be read once the Realm below is closed.
        File pdf = writePdf(DeliveryOrderRealm.getDeliveryOrderById(realm, deliveryNumber));
        realm.close();
        return pdf;
    }

    protected void notifyResult(File pdf) {
        // A null file means writePdf caught a failure and deleted the partial file.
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
        // Alpha 125 of 255 makes the title grey roughly half transparent.
        mutedColor = new BaseColor(125, 125, 125,125);

        // assign default values in case some font cannot be created.
        valueFont = new Font();
        titleFont = new Font();
        labelFont = new Font();

        // init fonts
        try {
            // The font is embedded with IDENTITY_H so non-Latin text can render; on failure the
            // default fonts assigned above remain.
            BaseFont bf = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);
            titleFont = new Font(bf);
            valueFont = new Font(bf);
            labelFont = new Font(bf);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Colours are applied after the try so they cover the loaded fonts and the fallback fonts
        // alike.
        valueFont.setColor(textColor);
        titleFont.setColor(mutedColor);
    }

    /**
     * Build the output file for the delivery order, creating its directory if needed.
     */
    private File getOutputFile(DeliveryOrderRealm record) {
        // Files are named by delivery number, so exporting the same order again overwrites the
        // older PDF.
        String name = record.getDeliveryNumber() + ".pdf";

        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.getAbsolutePath() + relativeDirectory);
        if (!dir.exists()) {
            // If mkdirs fails, creating the stream in writePdf throws an IOException, which its
            // catch handles.
            dir.mkdirs();
        }

        return new File(dir, name);
    }

    /**
     * Do the work to make a PDF file.
     *
     * @return the written file, or null on failure
     */
    private File writePdf(DeliveryOrderRealm record) {
        File file = getOutputFile(record);
        // Failures while opening the stream are caught below too, and the stream closes on every
        // exit, including the return.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            Document document = new Document();
            PdfWriter.getInstance(document, stream);
            document.setPageSize(PageSize.A4);
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            // Four equal columns. Each later row is either two label/value pairs or a label with a
            // value spanning three columns, for example serial label, serial, product label,
            // product.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);

            // company name
            PdfPCell cell = new PdfPCell(new Paragraph(record.getCompany_name(), titleFont));
            cell.setBorder(PdfPCell.NO_BORDER);
            cell.setColspan(4);
            cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
            table.addCell(cell);

            // Blue Cell
            PdfPCell blankCell = new PdfPCell();
            blankCell.setColspan(4);
            blankCell.setBorder(PdfPCell.NO_BORDER);
            blankCell.setHorizontalAlignment(Paragraph.ALIGN_BASELINE);
            blankCell.setBackgroundColor(headerColor);
            // The cell is empty, so this height alone sizes the coloured band under the title.
            blankCell.setMinimumHeight(40);
            table.addCell(blankCell);

            // po number
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.PO_Number_291)));
            // With its label, this spans the rest of the row, so the PO row holds a single value.
            PdfPCell bigCell = new PdfPCell(new Paragraph(record.getDeliveryNumber() == null ? "  " : record.getDeliveryNumber(), valueFont));
            bigCell.setColspan(3);
            bigCell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
            bigCell.setBorder(PdfPCell.BOTTOM);
            bigCell.setBorderColor(borderColor);
            bigCell.setPaddingBottom(15f);
            bigCell.setPaddingTop(15f);
            table.addCell(bigCell);

            // serial No.
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Serial_Number_134), true));
            // Shaded row; shading alternates plain for PO, shaded here, plain for the dates,
            // shaded for the guarantee.
            table.addCell(createValueCell(record.getSerialNumber() == null ? "  " : record.getSerialNumber(), true));

            // product
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Product_114), true));
            table.addCell(createValueCell(record.getModelName() == null ? "  " : record.getModelName(), true));

            // shipping date
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Shipping_Date_135)));
            // The first pattern describes the stored timestamp and the second the printed one,
            // which has only the date, separated by slashes.
            table.addCell(createValueCell(record.getDeliveryDate() == null ?
                    "  " : DateUtils.convertDateFormat(record.getDeliveryDate(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")));

            // warranty expired date
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Warranty_Expires_138)));
            table.addCell(createValueCell(record.getWarrantyDate() == null ?
                    "  "  :  DateUtils.convertDateFormat(record.getWarrantyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")));

            // guarantee
            table.addCell(createLabelCell(Translation.getTranslation(Translation.Key.Guarantee_131), true));
            PdfPCell bigCell2 = new PdfPCell(new Paragraph(null, valueFont));
            bigCell2.setColspan(3);
            bigCell2.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
            bigCell2.setBackgroundColor(backgroundColor);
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
        // Labels are right-aligned with 8 points of right padding so they sit against their
        // values.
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
        // Matches the label cell except for left alignment, the value font and no extra right
        // padding.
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
