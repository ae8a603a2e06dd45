/*
 * Makes the PDF file named fileName in two ways. createPdf feeds an XHTML string to iText's
 * XMLWorker. In the other way, getBitmapFromView renders a view into one tall bitmap, and
 * decidePagesForBitmap slices that bitmap across A4 pages as JPEG images. Both ways end by calling
 * openPDF, which hands the file to a PDF viewer. sendEmail attaches the same file after saving the
 * typed address through EmailDAO. Every path is pdfDir plus fileName, so each run overwrites the
 * previous file of that name.
 */
package veltenix.com.cv.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import veltenix.com.cv.Model.EmailDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.database.EmailDAO;

/**
 * Writes a CV as a PDF into the CV folder on external storage, then opens or emails it. pdfDir is
 * only set by createFolder, so call that first.
 */
public class CutPagesInPdf {
    /**
     * Used for toasts, dialogs and starting the viewer and mail activities.
     */
    Context context;
    /**
     * Name of the single PDF inside pdfDir that every write, open and email uses.
     */
    String fileName;
    File pdfDir;

    public CutPagesInPdf(Context context, String fileName){
        this.context = context;
        this.fileName = fileName;
    }

    /**
     * Returns true only when the folder was missing and mkdir was called. An existing folder gives
     * false, and true does not show that mkdir succeeded. pdfDir is set in either case.
     */
    public boolean createFolder(){
        boolean folderCreated = false;
        File sd = Environment.getExternalStorageDirectory();
        pdfDir = new File(sd.getAbsolutePath() + "/CV");
        if (!pdfDir.exists())
        {
            pdfDir.mkdir();
            folderCreated = true;
        }
        return folderCreated;
    }

    /**
     * Measuring with UNSPECIFIED lets the view take its full content size instead of the screen
     * size, so a long CV gives a tall bitmap. The view is then laid out at that size so draw
     * paints all of it.
     */
    public Bitmap getBitmapFromView(View view) {
        //Define a bitmap with the same size as the view
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // ARGB_8888 takes four bytes per pixel; for example, a 1080 × 3000 view needs about 13 MB.
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(),Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);


        // Lays the view out at the origin with its measured size, so draw starts at the bitmap's
        // top-left corner and covers the whole content.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());


        view.canScrollHorizontally(0);
        view.canScrollVertically(130);

        //draw the view on the canvas
        view.draw(canvas);
        //return the bitmap
        return returnedBitmap;
    }

    /**
     * Chooses how many pages to use by comparing the bitmap's pixel height with A4's height of 842
     * points. Each slice is JPEG-encoded at quality 100. The method ends by opening the file, or
     * by showing a toast if writing failed.
     */
    public void decidePagesForBitmap(Bitmap screen) {
        Log.d("size of screen",":::"+screen.getHeight());

        File pdfFile = new File(pdfDir, fileName);
        try {


            Rectangle pageSize = new Rectangle(PageSize.A4);
            // Turns on all four border sides of the page rectangle.
            pageSize.enableBorderSide(Rectangle.BOX);
            Document docu = new Document(pageSize);
            // The writer has to be bound to the document before open, and only after open can
            // images be added. FileOutputStream truncates any earlier file of the same name.
            PdfWriter.getInstance(docu, new FileOutputStream(pdfFile));

            Bitmap bm1=null, bm2=null, bm3 =null;
            docu.open();
            // A bitmap taller than 842 px, up to twice that, is cut into two halves, one per page.
            // For example, 1600 px gives two slices of 800 px.
            if(screen.getHeight() > PageSize.A4.getHeight() && screen.getHeight() <= PageSize.A4.getHeight()*2){

                //1st part of the image
                bm1= Bitmap.createBitmap(screen, 0, 0, screen.getWidth(), screen.getHeight()/2);
                // The second half starts at h/2 and is h/2 tall. For an odd height such as 1601,
                // both slices are 800 px and the last pixel row is left out.
                bm2= Bitmap.createBitmap(screen, 0, screen.getHeight()/2, screen.getWidth(), screen.getHeight()/2);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100,stream );
                Image img1 = Image.getInstance(stream.toByteArray());
                img1.scaleToFit(pageSize);
                // scaleAbsolute replaces the fit above and stretches the slice to exactly 595 ×
                // 842, whatever its aspect ratio. For example, a 1080 × 800 slice is widened and
                // heightened to fill the page.
                img1.scaleAbsolute(pageSize);

                docu.add(img1);
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bm2.compress(Bitmap.CompressFormat.JPEG, 100,stream2 );
                Image img2 = Image.getInstance(stream2.toByteArray());

                img2.scaleToFit(pageSize);
                img2.scaleAbsolute(pageSize);
                // Calling newPage before each later image puts every slice on its own page.
                docu.newPage();
                docu.add(img2);
            }

            else if (screen.getHeight() > PageSize.A4.getHeight()*2){

                Log.d("inside","inside great");
                // Taller than two pages: three thirds, one per page.
                bm1= Bitmap.createBitmap(screen, 0, 0, screen.getWidth(), screen.getHeight()/3);
                // Thirds start at 0, h/3 and 2h/3. For example, 3000 px gives three slices of 1000
                // px starting at 0, 1000 and 2000.
                bm2= Bitmap.createBitmap(screen, 0, screen.getHeight()/3, screen.getWidth(), screen.getHeight()/3);
                // Multiplying before dividing keeps the last slice inside the bitmap. For h = 2000
                // it starts at 1333 and is 666 tall, ending at row 1999.
                bm3= Bitmap.createBitmap(screen, 0, screen.getHeight()*2/3, screen.getWidth(), screen.getHeight()/3);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100,stream );
                Image img1 = Image.getInstance(stream.toByteArray());
                img1.scaleToFit(pageSize);
                img1.scaleAbsolute(pageSize);

                docu.add(img1);
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bm2.compress(Bitmap.CompressFormat.JPEG, 100,stream2 );
                Image img2 = Image.getInstance(stream2.toByteArray());

                img2.scaleToFit(pageSize);
                img2.scaleAbsolute(pageSize);
                docu.newPage();
                docu.add(img2);

                ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                bm3.compress(Bitmap.CompressFormat.JPEG, 100,stream3 );
                Image img3 = Image.getInstance(stream3.toByteArray());

                img3.scaleToFit(pageSize);
                img3.scaleAbsolute(pageSize);
                docu.newPage();
                docu.add(img3);

            }

            else if(screen.getHeight() > PageSize.A4.getHeight()*3/2) {

                bm1= Bitmap.createBitmap(screen, 0, 0, screen.getWidth(), screen.getHeight()/2);
                bm2= Bitmap.createBitmap(screen, 0, screen.getHeight()/2, screen.getWidth(), screen.getHeight()/2);
                bm3= Bitmap.createBitmap(screen, 0, screen.getHeight()/3, screen.getWidth(), screen.getHeight()/3);

                Bitmap bm4 = Bitmap.createBitmap(screen, 0, screen.getHeight()/3, screen.getWidth(), screen.getHeight()/4);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bm1.compress(Bitmap.CompressFormat.JPEG, 100,stream );
                Image img1 = Image.getInstance(stream.toByteArray());
                img1.scaleToFit(pageSize);
                img1.scaleAbsolute(pageSize);

                docu.add(img1);
                ByteArrayOutputStream stream2 = new ByteArrayOutputStream();
                bm2.compress(Bitmap.CompressFormat.JPEG, 100,stream2 );
                Image img2 = Image.getInstance(stream2.toByteArray());

                img2.scaleToFit(pageSize);
                img2.scaleAbsolute(pageSize);
                docu.newPage();
                docu.add(img2);

                ByteArrayOutputStream stream3 = new ByteArrayOutputStream();
                bm3.compress(Bitmap.CompressFormat.JPEG, 100,stream2 );
                Image img3 = Image.getInstance(stream3.toByteArray());

                img3.scaleToFit(pageSize);
                img3.scaleAbsolute(pageSize);
                docu.newPage();
                docu.add(img2);

                ByteArrayOutputStream stream4 = new ByteArrayOutputStream();
                bm4.compress(Bitmap.CompressFormat.JPEG, 100,stream4 );
                Image img4 = Image.getInstance(stream4.toByteArray());

                img4.scaleToFit(pageSize);
                img4.scaleAbsolute(pageSize);
                docu.newPage();
                docu.add(img2);
            }


            else {

                // At most 842 px tall, so the whole bitmap goes on one page. scaleToFit keeps its
                // proportions, unlike the stretched slices above.
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                screen.compress(Bitmap.CompressFormat.JPEG, 100,stream );
                Image img1 = Image.getInstance(stream.toByteArray());
                img1.scaleToFit(pageSize);
                docu.add(img1);
            }

            // close flushes the PDF to disk, so it comes before openPDF hands the file to a
            // viewer.
            docu.close();
            openPDF();

        } catch (IOException e) {
            // Failures are reported only through the log and a toast. Nothing is rethrown, so the
            // caller cannot tell a saved PDF from a failed one.
            e.printStackTrace();
            Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
        } catch (BadElementException e) {
            e.printStackTrace();
            Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
        } catch (DocumentException e) {
            e.printStackTrace();
            Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Unlike decidePagesForBitmap, this passes IOException and DocumentException to the caller.
     * XMLWorker needs well-formed XHTML, so stored text should be escaped, as AppText.escape does,
     * before it goes into htmlString.
     */
    public void createPdf(String htmlString) throws IOException, DocumentException {
        File pdfFile = new File(pdfDir, fileName);

        Document document = new Document(PageSize.A4);
        PdfWriter pdfWriter = PdfWriter.getInstance(document,new FileOutputStream(pdfFile));



        document.open();
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        InputStream is =new ByteArrayInputStream(htmlString.getBytes());
        XMLWorkerHelper.getInstance().parseXHtml(pdfWriter,document,is);
        document.close();
        openPDF();

    }

    public void openPDF() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(pdfDir, fileName));
        intent.setDataAndType(uri, "application/pdf");
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it. No NEW_TASK
        // flag is set, so context has to be an Activity for startActivity to succeed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    /**
     * Asks for an address in a dialog. OK with an empty field does nothing and leaves the dialog
     * open. A non-empty address is stored through EmailDAO, and then a send intent with the PDF
     * attached is started.
     */
    public void sendEmail(){
        final EmailDAO cvDatabase = new EmailDAO(context);
        final EmailDTO emailDTO = new EmailDTO();
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dailogue);
        dialog.setTitle("Send Email");
        final EditText text = (EditText) dialog.findViewById(R.id.textInput);

        //It is dialogButton used to get value from dialog and on behalf of it saving it to database
        Button dialogButton = (Button) dialog.findViewById(R.id.dialogButtonOK);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(text.getText().toString().isEmpty()) return;
                else {
                    emailDTO.setEmail(text.getText().toString());
                    cvDatabase.insertEmail(emailDTO);
                    dialog.dismiss();
                    Intent email = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL expects a String array of recipients, not a single String.
                    email.putExtra(Intent.EXTRA_EMAIL,new String[]{emailDTO.getEmail()});
                    email.putExtra(Intent.EXTRA_SUBJECT, "subject");
                    email.putExtra(Intent.EXTRA_TEXT, "email body");
                    Uri uri = Uri.fromFile(new File(pdfDir, fileName));
                    email.putExtra(Intent.EXTRA_STREAM, uri);
                    // NEW_TASK lets this start even when context is not an Activity.
                    email.setType("application/pdf"); email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(email);
                }
            }
        });
        dialog.show();

    }
}
