/*
 * Home screen: a CircularLayout reports the tapped position, and the listener maps it to a screen.
 * Position -1 opens CreateCV with a slide animation, and 1 opens DisplayActivity. Positions 2 and
 * 3 lay EmailAddressFragment or ItemFragment over the content view, with back-stack entries.
 * Position 0 goes to ChooserActivity if any of the template-1 to template-7 PDFs exists under
 * /sdcard/CV, and to CreateCV otherwise. createCircleBitmap is a separate helper that crops a
 * bitmap to a circle.
 */
package veltenix.com.cv.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.io.File;

import veltenix.com.cv.R;
import veltenix.com.cv.customwidgets.CircularLayout;

public class MainActivity extends AppCompatActivity {

    Context context;
    CircularLayout main_cv_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        main_cv_layout = (CircularLayout) findViewById(R.id.main_cv_layout);
        main_cv_layout.setOnCircularItemClickListener(new CircularLayout.OnCircularItemClickListener() {
            @Override
            public void onCircularItemClick(int position) {
                // Each check is its own if, but the positions are distinct, so at most one branch
                // runs per click.
                if(position==-1){
                    Intent createCvIntent = new Intent(MainActivity.this, CreateCV.class);
                    startActivity(createCvIntent);
                    overridePendingTransition(R.anim.right_to_left_start, R.anim.right_to_left_end);

                }
                if(position == 3){
                    // Adds the fragment over android.R.id.content, the activity's whole content
                    // area, so the home screen stays underneath and Back pops it. getTag is still
                    // null before commit, so the back-stack entry has no name.
                    ItemFragment itemFragment =  ItemFragment.newInstance(1);
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, itemFragment).addToBackStack(
                            itemFragment.getTag()).commit();
                }

                if(position == 1){
                    startActivity( new Intent(MainActivity.this,DisplayActivity.class));
                }
                if(position== 2 ){
                    EmailAddressFragment emailAddressFragment = EmailAddressFragment.newInstance(1);
                    getSupportFragmentManager().beginTransaction().add(android.R.id.content, emailAddressFragment).addToBackStack(
                            emailAddressFragment.getTag()).commit();

                }
                 if(position == 0){
                    // A fixed path that has to match the folder CutPagesInPdf writes to, which is
                    // the CV folder on external storage.
                    String path = "/sdcard/CV";
                    File file1 = new File(path + "/template-2.pdf");
                    File file = new File(path + "/template-1.pdf");
                    File file2 = new File(path + "/template-3.pdf");
                    File file3 = new File(path + "/template-4.pdf");
                    File file4 = new File(path + "/template-5.pdf");
                    File file5 = new File(path + "/template-6.pdf");
                    File file6 = new File(path + "/template-7.pdf");

                    // CreateCV opens only when none of the seven files exist; a single saved
                    // template PDF is enough to show the chooser.
                    if( !(file1.exists()) && !(file.exists()) && !(file2.exists())
                            && !(file3.exists()) && !(file4.exists()) && !(file5.exists())
                            && !(file6.exists())){

                        Intent intent = new Intent(MainActivity.this, CreateCV.class);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(MainActivity.this, ChooserActivity.class));
                    }
                }
            }
        });
    }

    /**
     * Draws an opaque circle, then SRC_IN keeps the bitmap's pixels only inside it and leaves the
     * rest transparent. The radius is width/2 around the centre, so a 200 × 300 image keeps a 200
     * px circle and loses the 50 px bands at the top and bottom.
     */
    public  Bitmap createCircleBitmap(Bitmap bitmapimg)
    {

        Bitmap output = Bitmap.createBitmap(bitmapimg.getWidth(),
                bitmapimg.getHeight(), Bitmap.Config.ARGB_8888);
        // canvas object used for creating circular bitmap
        Canvas canvas = new Canvas(output);

        // we provide rectangle in which bitmap will be draw
        Paint paintVal = new Paint();
        Rect rectangle = new Rect(0,0,
                bitmapimg.getWidth(),
                bitmapimg.getHeight());
        paintVal.setAntiAlias(true);
        // clear the canvas to transparent
        canvas.drawARGB(0, 0, 0, 0);
        // Only the circle's alpha matters to SRC_IN, not its colour, so any opaque colour works
        // here.
        paintVal.setColor(0xff424242);
        canvas.drawCircle(bitmapimg.getWidth() / 2,
                bitmapimg.getHeight() / 2,
                bitmapimg.getWidth()/2 , paintVal);
        paintVal.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmapimg, rectangle, rectangle, paintVal);

        return output;
    }
}
