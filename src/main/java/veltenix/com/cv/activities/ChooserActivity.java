/*
 * Shows eleven template previews in a horizontal RecyclerView for the user to pick from.
 * prepareData pairs the two parallel arrays by index into AndroidVersion objects, and DataAdapter
 * renders them. onCreate styles the status bar, then sets up the toolbar and builds the list, in
 * that order, because both need the layout from setContentView. The toolbar's up arrow simply goes
 * back.
 */
package veltenix.com.cv.activities;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import veltenix.com.cv.Adapter.DataAdapter;
import veltenix.com.cv.Model.AndroidVersion;
import veltenix.com.cv.R;

public class ChooserActivity extends AppCompatActivity {
    /**
     * Entry i pairs with entry i of android_image_uris. prepareData loops over this array's
     * length, so the URI array must be at least as long or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private final String[] android_version_names = {
            "design","design1", "design2","design3","design4","design5","design6","design7","design8","design9","design10" };

    /**
     * android.resource URIs for drawables of the same names in this package, kept as strings
     * because AndroidVersion stores the URI as a String.
     */
    private final String[] android_image_uris = {
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design1" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design2" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design3" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design4" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design5" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design6" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design7" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design8" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design9" )),
            String.valueOf(Uri.parse( "android.resource://veltenix.com.cv/drawable/" + "design10" )) };
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = ChooserActivity.this.getWindow();
        // setStatusBarColor only shows when the status bar is not translucent and the window draws
        // the system bar backgrounds, so these two flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // setStatusBarColor exists only from Lollipop, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor((R.color.colorPrimaryDark)));
        }
        setContentView(R.layout.activity_chooser);
        setUpToolbar();
        initViews();
    }

    private void initViews(){
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.card_recycler_view);
        recyclerView.setHasFixedSize(true);
        // With reverseLayout true, item 0 is placed at the start edge of the reversed direction,
        // and later items follow it the other way.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,true));
        ArrayList<AndroidVersion> androidVersions = prepareData();
        DataAdapter adapter = new DataAdapter(getApplicationContext(), androidVersions);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Builds one AndroidVersion per name. For example, index 2 pairs "design2" with the URI of the
     * design2 drawable.
     */
    private ArrayList<AndroidVersion> prepareData(){
        ArrayList<AndroidVersion> android_version = new ArrayList<>();
        for(int i=0;i<android_version_names.length;i++){
            AndroidVersion androidVersion = new AndroidVersion();
            androidVersion.setTemplateName(android_version_names[i]);
            androidVersion.setImageUri(android_image_uris[i]);
            android_version.add(androidVersion);
        }
        return android_version;
    }
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(R.id.chooserToolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Choose");
        // The navigation icon calls onBackPressed, so it acts exactly like the back button instead
        // of going to a declared parent activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
