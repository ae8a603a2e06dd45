/*
 * Loads the user's stored CV data from several DAOs and shows it in a single-page layout, with
 * list views for summary, education, skills and experience. It also builds an XHTML string with
 * the same data. All work happens in onCreate, in this order: the image path, the personal
 * details, the four lists, the HTML string, the storage-permission check, and finally a
 * CutPagesInPdf instance shared by both buttons. The save button hands the HTML string held in
 * htmlFirst to that instance's createPdf. The other button calls only sendEmail on the same
 * instance.
 */
package veltenix.com.cv.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.itextpdf.text.DocumentException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import veltenix.com.cv.Adapter.EducationAdapter;
import veltenix.com.cv.Adapter.ExperienceAdapter;
import veltenix.com.cv.Adapter.ProfileAdapter;
import veltenix.com.cv.Adapter.SkillAdapterWhite;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TemplateOneDTO;
import veltenix.com.cv.Model.UserImageDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.Utility.AppText;
import veltenix.com.cv.Utility.ScrolleDisabledListView;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;
import veltenix.com.cv.database.UserImageDAO;

/**
 * Each field is filled in onCreate and read later only by the click listeners or the helper
 * methods below; nothing reloads them while the activity lives.
 */
public class TemplateFirst extends AppCompatActivity {

    Toolbar toolbar;
    Context context;
    UserDetailDAO userDetailDB;
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ProfileDTO> profileArrayList;
    EducationDAO qualificationDB;
    TrainingDAO trainingDB;
    ReferenceDAO referenceDB;
    SkillDAO skillsDB;
    UserImageDAO imageDB;
    ExperienceDTO experienceDTO;
    TemplateOneDTO templateOneDTO;
    ProfileDTO profileDTO;
    ExperienceDAO experienceDB;
    ProfileSummaryDAO profileDB;
    ScrolleDisabledListView lvQualification;
    ScrolleDisabledListView lvSkill;
    ScrolleDisabledListView lvExperience;
    ScrolleDisabledListView lvProfile;
    CircleImageView myPhoto;
    TextView contact, email, name, state, country, birthday, street,post_current;
    String htmlFirst;
    LinearLayout personalInfoLayout,list;
    File pdfDir;
    boolean addSecondPage;
    ScrollView nestedScrollView,scroll;
    Button generatePdf,save;
    RelativeLayout templateFirst;
    CardView cardExperience;
    ArrayList<ExperienceDTO> experienceList;


    /**
     * Log tag taken from the class name, so log lines from this screen can be filtered together.
     */
    private final String TAG = TemplateFirst.class.getSimpleName();
    String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_first_activity);

        // Holds the activity itself; it is used for the DAOs and Toasts, and is cast back to
        // Activity when storage permission is requested.
        context = this;
        templateFirst = (RelativeLayout) findViewById(R.id.templateFirst);
        templateFirst.setDrawingCacheEnabled(true);
        scroll=(ScrollView)findViewById(R.id.scroll);

        imageDB = new UserImageDAO(context);
        qualificationDB = new EducationDAO(context);
        referenceDB = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);

        templateOneDTO = new TemplateOneDTO();
        experienceDTO=new ExperienceDTO();
        profileDTO=new ProfileDTO();

        birthday = (TextView) findViewById(R.id.date_of_birth);
        street = (TextView) findViewById(R.id.local_address);
        state = (TextView) findViewById(R.id.state);
        country = (TextView) findViewById(R.id.country);
        email = (TextView) findViewById(R.id.email);
        contact = (TextView) findViewById(R.id.mobile);
        name = (TextView) findViewById(R.id.name);
        post_current =(TextView)findViewById(R.id.current_post);


        generatePdf = (Button) findViewById(R.id.generatePdf);
        save = (Button) findViewById(R.id.savePdf);
        nestedScrollView = (ScrollView) findViewById(R.id.scroll);
        lvQualification= (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        personalInfoLayout = (LinearLayout) findViewById(R.id.personalInfoLayout);

        lvProfile=(ScrolleDisabledListView)findViewById(R.id.list_of_summary);

        myPhoto = (CircleImageView) findViewById(R.id.my_image);
        imageDB = new UserImageDAO(this);
        // The loop keeps overwriting imagePath, so it ends with the path of the last image
        // returned; with no stored images it stays null.
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();
        if (imageList.size() != 0) {
            for (int i = 0; i < imageList.size(); i++) {
                imagePath = imageList.get(i).getImagePath();
            }
        }
        // The placeholder drawable is used only for its intrinsic size, so Glide resizes the
        // loaded photo to those pixel dimensions before centre-cropping it into the circle view.
        Drawable placeholder = getResources().getDrawable(R.drawable.image);
        // Which branch runs depends on whether the photo view reports itself as shown at this
        // point. The first branch gives Glide the raw path string; the second parses it as a Uri
        // first and logs it.
        if (!myPhoto.isShown()) {
            Glide.with(this).load(imagePath).centerCrop().override(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(myPhoto);
        } else {
            Uri selectedImageURI = Uri.parse(imagePath);
            Glide.with(this).load(selectedImageURI).centerCrop().override(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(myPhoto);
            Log.d("image path:::::::::::", imagePath);
        }
        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();

        // Every contact row overwrites the same DTO fields, so the last row returned wins; with no
        // rows the fields keep whatever TemplateOneDTO starts with.
        if (personal_info.size() != 0) {
            for (int i = 0; i < personal_info.size(); i++) {
                templateOneDTO.setBirthday(personal_info.get(i).getDob());
                templateOneDTO.setStreet(personal_info.get(i).getStreet());
                templateOneDTO.setState(personal_info.get(i).getState());
                templateOneDTO.setCountry(personal_info.get(i).getCountry());
                templateOneDTO.setContact(personal_info.get(i).getContact_no());
                templateOneDTO.setName(personal_info.get(i).getName());
                templateOneDTO.setEmail(personal_info.get(i).getEmail());

            }
        }
        birthday.setText(templateOneDTO.getBirthday());
        street.setText(templateOneDTO.getStreet());
        state.setText(templateOneDTO.getState());
        country.setText(templateOneDTO.getCountry());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());
        cardExperience = (CardView) findViewById(R.id.cardExperience);
        Log.d(TAG, "name:" + templateOneDTO.getName());

        // Each list is loaded once and bound to its adapter here. The same lists feed the HTML
        // below, so the screen and the PDF text show the same entries in the same order.
        skillArrayList = skillsDB.getAllSkill();

        // Adapters get the base context rather than the activity; the skill list uses the
        // white-text variant to suit its dark background.
        SkillAdapterWhite adapter = new SkillAdapterWhite(getBaseContext(), skillArrayList);
        lvSkill.setAdapter(adapter);
        qualificationList = qualificationDB.getAllEducation();


        EducationAdapter educationAdapter = new EducationAdapter(getBaseContext(), qualificationList);

        lvQualification.setAdapter(educationAdapter);

        profileArrayList=profileDB.getAllProfileSummary();
        ProfileAdapter profileAdapter=new ProfileAdapter(getBaseContext(),profileArrayList);
        lvProfile.setAdapter(profileAdapter);

        experienceList=experienceDB.getAllExperience();

        ExperienceAdapter experienceAdapter = new ExperienceAdapter(getBaseContext(), experienceList);
        lvExperience.setAdapter(experienceAdapter);


        // The most recent experience entry gives the current post
        if (!experienceList.isEmpty()) {
            templateOneDTO.setPost(experienceList.get(0).getPost());
        }
        // With no experience entries the post keeps the DTO's initial value, and that value also
        // lands in the HTML heading further down.
        post_current.setText(templateOneDTO.getPost());

        // Each section starts empty and grows by concatenation, so an empty list leaves its
        // section with no rows under its heading. Every user-supplied value passes through
        // AppText.escape before it enters the markup.
        String profileSummary = "";
        String skills = "";
        String education="";

        String experience="";
        // Each summary gets its own table row, and the 5px bottom padding separates one summary
        // from the next.
        for (int i = 0; i < profileArrayList.size(); i++) {
            profileSummary = profileSummary.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(profileArrayList.get(i).getProfileSummary()) + "</td></tr>");
        }

        // Each qualification becomes five rows: level in bold, board, institution, passing year,
        // and grade. Only the grade row is padded, which marks the end of that entry. Two
        // qualifications therefore give ten rows.
        for (int i = 0; i < qualificationList.size(); i++) {
            Log.d("education", "::" + qualificationList.get(i).getLevel());

            education = education.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td></tr>");
            education = education.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td></tr>");
            education = education.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td></tr>");
            education = education.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td></tr>");
            education = education.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td></tr>");
        }
        for (int i = 0; i < skillArrayList.size(); i++) {

            // Skills are written as h6 headings so the white h6 rule in the style block colours
            // them to match the dark left cell.
            skills = skills.concat("<h6>" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</h6>");
        }
        // Each job becomes four rows: post in bold, company, duration, and a padded last row. In
        // that last row the Responsibilities label and the escaped text share one cell, split by a
        // line break.
        for (int i = 0; i < experienceList.size(); i++) {

            experience = experience.concat("<tr><td><b>" + AppText.escape(experienceList.get(i).getPost()) + "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getDuration()) + "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b>" + "<br/>" + AppText.escape(experienceList.get(i).getResponsibility()) + "</td></tr>");
        }
        // Two-column table: the dark left cell holds personal details and skills, the right cell
        // holds name, post, experience and education. The h5/h6 white colour rule applies in both
        // cells; the name and post headings on the right override it with black. The values are
        // escaped as XHTML text.
        htmlFirst = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Template One</title>\n" +
                "</head>" +
                "<style type=\"text/css\">\n" +
                "\th5{\n" +
                "\t\tcolor: #ffffff;\n" +
                "\t}\n" +
                "\th6{\n" +
                "\t\tcolor: #ffffff;\n" +
                "\t}\n" +
                "</style>\n" +
                "<body>\n" +
                "<table style=\"width: 100%\"><tr>\n" +
                "<td  style=\"width: 50%; padding:8px; background: #405470;\">\n" +
                "\t<img src=\"\"/>\n" +
                "\t<h3 style=\"background-color: #ffffff\">Personal Information</h3>\n" +
                "\t<h5>Birth Date</h5>\n" +
                "\t<h6>" + AppText.escape(templateOneDTO.getBirthday()) + "</h6>\n" +
                "" +
                "\n" +
                "\t<h5>Addresses</h5>\n" +
                "\t<h6>" + AppText.escape(templateOneDTO.getStreet()) + "</h6>\n" +
                "\t<h6>" + AppText.escape(templateOneDTO.getState()) + "</h6>\n" +
                "\t<h6>" + AppText.escape(templateOneDTO.getCountry()) + "</h6>\n" +
                "\n" +
                "\t<h5>Contact</h5>\n" +
                "\t<h6>" + AppText.escape(templateOneDTO.getContact()) + "</h6>\n" +
                "\t<h6>" + AppText.escape(templateOneDTO.getEmail()) + "</h6>\n" +
                "\n" +
                "\t<h3 style=\"background-color: #ffffff\">Skills</h3>" + skills + "\n" +
                "\t" +
                "\n" +
                "\n" +
                "</td>\n" +
                "<td style=\"width: 50%; vertical-align:top;\">" +
                "<h6 style=\"color: #000000\">" + AppText.escape(templateOneDTO.getName()) + "</h6>" +
                "<h6 style=\"color: #000000\">" + AppText.escape(templateOneDTO.getPost()) + "</h6>" +
                "<table width=\"100%\">\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"background-color: #50545a;  color:white;\">\n" +
                "\t\t\tWork Experience\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>" +
                experience +
                "\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"background-color: #50545a;  color:white;  \">\n" +
                "\t\t\tEducation\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>" +
                education +
                "\n" +
                "\t</table>\n" +
                "</td>\n" +
                "</tr>\n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>";


        // The return value is ignored, so setup continues whether or not write access is already
        // held. On API 23 and later without it, the system request appears while onCreate carries
        // on.
        isStoragePermissionGranted();
        // A single instance, tied to the file name template-1.pdf, is captured by both click
        // listeners. Its folder is created here, before either button can be pressed.
        final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context,"template-1.pdf");
        cutPagesInPdf.createFolder();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout root = (RelativeLayout) inflater.inflate(R.layout.template_first_activity, null);
        root.setDrawingCacheEnabled(true);

        // The PDF is built from the HTML captured during onCreate, so data edited after the
        // activity opened is not included until it is recreated. A failure is printed and shown
        // to the user as a short message.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // htmlFirst is read at click time, but it was assigned once in onCreate, so
                    // each save writes the same markup.
                    cutPagesInPdf.createPdf(htmlFirst);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Both exception types get identical handling: a stack trace in the log and
                    // the same short Toast. Neither is rethrown, so the activity stays open.
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                } catch (DocumentException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
        generatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This button does not build the PDF itself. It only calls sendEmail on the same
                // instance the save button writes through.
                cutPagesInPdf.sendEmail();

            }
        });

    }




    /**
     * On API 23 and later it checks WRITE_EXTERNAL_STORAGE. If the permission is missing, it
     * starts a request with request code 1 and returns false at once; the user's answer arrives
     * later in onRequestPermissionsResult. Below API 23 it returns true without checking, because
     * install-time grants apply there.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // The cast holds because context was set to this activity in onCreate.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is inspected, and the request code is not compared, so any
        // permission result reaches this same test.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Renders a view off-screen into a bitmap. The view is measured at exactly the screen width
     * and twice the screen height, laid out from the origin, and drawn onto a canvas backed by an
     * ARGB_8888 bitmap. On a 1080×1920 screen that gives 1080×3840 pixels at 4 bytes each, about
     * 16.6 MB.
     */
    private Bitmap getBitmapFromView(View v) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // EXACTLY specs force this size whatever the view's own layout parameters say, so any
        // content beyond twice the screen height is clipped.
        v.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(dm.heightPixels * 2, View.MeasureSpec.EXACTLY));
        // Layout has to follow measure; without it the view has no bounds, and draw would paint
        // nothing at the measured size.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Installs the layout's toolbar as the support action bar with title Template-1 and an up
     * arrow. getSupportActionBar is non-null only after setSupportActionBar, so these two calls
     * must stay in this order.
     */
    private void setUpToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("Template-1");
        // Tapping the navigation icon behaves exactly like the system back button, via
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }


}
