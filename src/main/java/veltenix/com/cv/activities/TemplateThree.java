/*
 * Builds a résumé screen from locally stored records, plus an HTML copy of the same data for PDF
 * export. onCreate reads each DAO once and copies the contact fields into a TemplateOneDTO. It
 * binds list adapters for skills, experience, education, references and profile summary, then
 * joins escaped values into table rows inside one HTML string kept in htmlTemplateThree. Storage
 * permission is requested before a CutPagesInPdf helper creates its folder; the save button passes
 * the HTML to that helper and the other button asks it to send email. All content is built once in
 * onCreate, so records changed elsewhere appear only after the activity is created again.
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
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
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
import veltenix.com.cv.Adapter.ReferenceAdapter;
import veltenix.com.cv.Adapter.SkillAdapterWhite;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TemplateOneDTO;
import veltenix.com.cv.Model.TrainingDTO;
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

public class TemplateThree extends AppCompatActivity {
    ExperienceDAO experienceDB;
    ExperienceDTO experienceDTO;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<QualificationDTO> qualificationList;
    EducationDAO qualificationDB;
    ArrayList<ProfileDTO> profileArrayList;
    ProfileSummaryDAO profileDB;
    ProfileDTO profileDTO;
    ReferenceDAO referenceDB;
    ReferenceDTO referenceDTO;
    ArrayList<ReferenceDTO> referenceArrayList;
    SkillDAO skillsDB;
    SkillDTO skillDTO;
    ArrayList<SkillDTO> skillArrayList;
    TemplateOneDTO templateOneDTO;
    TrainingDAO trainingDB;
    TrainingDTO trainingDTO;
    ArrayList<TrainingDTO> trainingArrayList;
    UserDetailDAO userDetailDB;
    UserImageDAO imageDB;

    File pdfDir;
    static int height, width;
    /**
     * imagePath holds the path of the last row returned by UserImageDAO and is used both for the
     * on-screen photo and as the img src in the HTML. htmlTemplateThree is the finished page,
     * assigned near the end of onCreate and read later by the save button's listener.
     */
    String imagePath, htmlTemplateThree ;

    RelativeLayout templateThree;
    Context context;
    String mName;
    Uri uri;
    Bitmap screen;

    View root;

    TextView birthday;
    TextView street;
    TextView state;
    TextView country;
    TextView email;
    TextView contact;
    TextView name;
    TextView post_current;
    TextView marital_status;
    TextView nationality;
    TextView religion;

    /**
     * These list views are bound to adapters in onCreate. Their data comes from the same
     * ArrayLists that are later turned into HTML rows, so the screen and the PDF show the same
     * records in the same order.
     */
    ScrolleDisabledListView lvExperience, lvQualification, lvReference, lvSkill, lvProfile,lvTraining;
    LinearLayout cardUser;
    Button save,generatePdf;
    CircleImageView myPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById call below, and context must be assigned
        // before the DAOs are built, because each DAO receives it in its constructor.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_template_three);

        context = this;

        imageDB = new UserImageDAO(context);
        qualificationDB = new EducationDAO(context);
        referenceDB = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);

        profileDTO = new ProfileDTO();
        templateOneDTO = new TemplateOneDTO();
        experienceDTO = new ExperienceDTO();
        skillDTO = new SkillDTO();
        referenceDTO = new ReferenceDTO();


        ScrollView v = (ScrollView) findViewById(R.id.scroll);
        templateThree = (RelativeLayout) findViewById(R.id.templateThree);

        save = (Button) findViewById(R.id.savePdf);

        birthday = (TextView) findViewById(R.id.date_of_birth);
        street = (TextView) findViewById(R.id.local_address);
        state = (TextView) findViewById(R.id.state);
        country = (TextView) findViewById(R.id.country);
        email = (TextView) findViewById(R.id.email);
        contact = (TextView) findViewById(R.id.mobile);
        name = (TextView) findViewById(R.id.name);
        marital_status = (TextView) findViewById(R.id.marital_status);
        religion = (TextView) findViewById(R.id.religion);
        nationality = (TextView) findViewById(R.id.nationality);
        generatePdf = (Button)findViewById(R.id.generatePdf);

        cardUser = (LinearLayout) findViewById(R.id.userPersonalInfo);

        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        lvProfile = (ScrolleDisabledListView) findViewById(R.id.list_of_summary);
        myPhoto = (CircleImageView) findViewById(R.id.my_image);

        //Profile Image
        imageDB = new UserImageDAO(this);
        // The loop overwrites imagePath on every pass, so only the last element counts. For
        // example, with three stored images, the path at index 2 is kept and the other two are
        // ignored.
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();
        if (imageList.size() != 0){
            for (int i = 0; i < imageList.size(); i ++){
                imagePath = imageList.get(i).getImagePath();
            }
        }

        Drawable placeholder = getResources().getDrawable(R.drawable.image);
        // Both branches load the same path through Glide with centerCrop, sized to the placeholder
        // drawable's intrinsic width and height. The first branch passes the raw string; the
        // second parses it into a Uri first.
        if (!myPhoto.isShown()) {
            Glide.with(this)
                    .load(imagePath)
                    .centerCrop()
                    .override(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(myPhoto);

        } else {
            Uri selectedImageURI = Uri.parse(imagePath);
            //Using Glide to handle image loading
            Glide.with(this)
                    .load(selectedImageURI)
                    .centerCrop()
                    .override(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(myPhoto);

        }
        myPhoto.getDrawingCache();

        // Creates a new ARGB_8888 bitmap of the placeholder's size that has nothing drawn on it.
        // The Glide loads above target myPhoto, not this bitmap, so templateOneDTO receives a
        // transparent image of that size.
        Bitmap mPhoto = Bitmap.createBitmap(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);;
        templateOneDTO.setmPhoto(mPhoto);

        //Setting Contact
        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();
        // Each contact row overwrites every field of templateOneDTO, so when several rows exist
        // the last one wins. With no rows, no setter is called and the TextViews below show
        // whatever TemplateOneDTO returns by default.
        if (personal_info.size() != 0) {
            for (int i = 0; i < personal_info.size(); i++) {
                templateOneDTO.setBirthday(personal_info.get(i).getDob());
                templateOneDTO.setStreet(personal_info.get(i).getStreet());
                templateOneDTO.setState(personal_info.get(i).getState());
                templateOneDTO.setCountry(personal_info.get(i).getCountry());
                templateOneDTO.setContact(personal_info.get(i).getContact_no());
                templateOneDTO.setName(personal_info.get(i).getName());
                templateOneDTO.setMarital_status(personal_info.get(i).getMarital_status());
                templateOneDTO.setReligion(personal_info.get(i).getReligion());
                templateOneDTO.setNationality(personal_info.get(i).getNationality());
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
        // post_current is looked up here but filled in only after the experience list is read,
        // because its text comes from the first experience record.
        post_current = (TextView) findViewById(R.id.current_post);
        marital_status.setText(templateOneDTO.getMarital_status());
        nationality.setText(templateOneDTO.getNationality());
        religion.setText(templateOneDTO.getReligion());

        skillArrayList = skillsDB.getAllSkill();
        // An adapter is attached only when the list has records; with an empty list, lvSkill keeps
        // no adapter. The experience, education and reference lists follow the same pattern below.
        if (skillArrayList.size() != 0) {
            SkillAdapterWhite adapter = new SkillAdapterWhite(getBaseContext(), skillArrayList);
            lvSkill.setAdapter(adapter);

        }

        experienceList = experienceDB.getAllExperience();
        if (experienceList.size() != 0) {
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(context, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The headline post is taken from index 0, so it depends on the order getAllExperience
            // returns. For example, if that order is newest first, the most recent job title is
            // shown under the name.
            templateOneDTO.setPost(experienceList.get(0).getPost());

        }
        post_current.setText(templateOneDTO.getPost());

        qualificationList = qualificationDB.getAllEducation();
        if (qualificationList.size() != 0) {
            EducationAdapter educationAdapter = new EducationAdapter(context, qualificationList);
            lvQualification.setAdapter(educationAdapter);
        }


        referenceArrayList = referenceDB.getAllReferences();
        if (referenceArrayList.size() != 0) {
            ReferenceAdapter referenceAdapter = new ReferenceAdapter(context, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);
        }

        profileArrayList = profileDB.getAllProfileSummary();
        // Unlike the other sections, the profile adapter is attached even when the list is empty.
        ProfileAdapter profileAdapter = new ProfileAdapter(getBaseContext(), profileArrayList);
        lvProfile.setAdapter(profileAdapter);

        // Each HTML fragment below starts empty and grows with concat, one set of rows per record.
        // Every stored value goes through AppText.escape before it is embedded, so text typed by
        // the user is inserted as escaped text rather than as raw markup.
        String profileSummary = "";

        for (int i = 0; i < profileArrayList.size(); i++) {

            profileSummary = profileSummary.concat(
                    "<tr>" +
                            "<td style=\"padding-bottom: 5px;\">" + AppText.escape(profileArrayList.get(i).getProfileSummary()) + "</td>" +
                            "</tr>");
        }

        String educationList = "";

        // Each qualification produces five one-cell rows: level in bold, board, institution,
        // passed year, and grade. Only the grade row carries bottom padding, which visually
        // separates entries. For example, two qualifications yield ten rows.
        for (int i = 0; i < qualificationList.size(); i++) {
            Log.d("education", "::" + qualificationList.get(i).getLevel());

            educationList = educationList.concat(
                    "<tr>" +
                            "<td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td>" +
                            "</tr>");
            educationList = educationList.concat(
                    "<tr>" +
                            "<td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td>" +
                            "</tr>");
            educationList = educationList.concat(
                    "<tr>" +
                            "<td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td>" +
                            "</tr>");
            educationList = educationList.concat(
                    "<tr>" +
                            "<td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td>" +
                            "</tr>");
            educationList = educationList.concat(
                    "<tr>" +
                            "<td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td>" +
                            "</tr>");
        }


        String skills = "";

        for (int i = 0; i < skillArrayList.size(); i++) {


            // Skills are paragraphs followed by a line break, placed in the left column, where the
            // style block makes paragraph text white.
            skills = skills.concat("<p>" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</p><br/>");
        }

        String experience = "";

        // Each experience produces four rows: post in bold, company, and duration, then a row with
        // a bold Responsibilities label, a line break and the responsibility text. Only that last
        // row has bottom padding.
        for (int i = 0; i < experienceList.size(); i++) {

            experience = experience.concat(
                    "<tr>" +
                            "<td><b>" + AppText.escape(experienceList.get(i).getPost()) + "</b></td>" +
                            "</tr>");
            experience = experience.concat(
                    "<tr>" +
                            "<td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td>" +
                            "</tr>");
            experience = experience.concat(
                    "<tr>" +
                            "<td>" + AppText.escape(experienceList.get(i).getDuration()) + "</td>" +
                            "</tr>");
            experience = experience.concat(
                    "<tr>" +
                            "<td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>" + AppText.escape(experienceList.get(i).getResponsibility()) + "</td>" +
                            "</tr>");
        }
        String reference = "";

        // Each reference produces five plain rows in a fixed order: name, institution, contact,
        // designation, and email. No row here adds padding, so consecutive references sit directly
        // against each other.
        for (int i = 0; i < referenceArrayList.size(); i++){
            reference = reference.concat(
                    "<tr>"+
                            "<td>"+AppText.escape(referenceArrayList.get(i).getName())+"</td>"+
                            "</tr>"
            );
            reference = reference.concat(
                    "<tr>"+
                            "<td>"+AppText.escape(referenceArrayList.get(i).getInstitution())+"</td>"+
                            "</tr>"
            );
            reference = reference.concat(
                    "<tr>"+
                            "<td>"+AppText.escape(referenceArrayList.get(i).getContact())+"</td>"+
                            "</tr>"
            );
            reference = reference.concat(
                    "<tr>"+
                            "<td>"+AppText.escape(referenceArrayList.get(i).getDesignation())+"</td>"+
                            "</tr>"
            );
            reference = reference.concat(
                    "<tr>"+
                            "<td>"+AppText.escape(referenceArrayList.get(i).getEmail())+"</td>"+
                            "</tr>"
            );
        }

        // The page is a two-column table. The left cell, with a dark teal background, holds the
        // photo, the personal details and the skills; the p, h5 and h6 styles make that text
        // white. The right cell shows name and post in black, then a nested table in which each
        // teal header row (Work Experience, Education, References) is followed by the matching
        // fragment built above.
        htmlTemplateThree = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title></title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\tp{\n" +
                "\t\t\tmargin: 0px;\n" +
                "\t\t\tpadding: 0px;\n" +
                "\t\t\tcolor: #ffffff;\n" +
                "\t\t}\n" +
                "\t\th5{\n" +
                "\t\t\tcolor: #ffffff;\n" +
                "\t\t\tfont-size: 20px;\n" +
                "\t\t\t\n" +
                "\t\t}\n" +
                "\t\th6{\n" +
                "\t\t\tcolor: #ffffff;\n" +
                "\t\t\tfont-size: 15px;\n" +
                "\n" +
                "\n" +
                "\t\t}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width:100%\">\n" +
                "\t<tr>\n" +
                "\t\t<td style=\"width:50%; background-color: #0d5969;padding: 8px \">\n" +
                "<img src=\""+AppText.escape(imagePath)+ "\" style=\"max-width: 20%; max-height: 10%; padding-left: 40px\" />" +
                "\t\t\t<h5>Personal Information</h5>\n" +
                "\t\t\t<h6>Address</h6>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getStreet()) + "</p><br/>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getState()) + "</p><br/>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getCountry()) + "</p><br/>\n" +
                "\n" +
                "\t\t\t<h6>Contact</h6>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getContact()) + "</p><br/>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getEmail()) + "</p><br/>\n" +
                "\n" +
                "\t\t\t<h6>Date of Birth</h6>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getBirthday()) + "</p><br/>\n" +
                "\n" +
                "\t\t\t<h6>Maritual Status</h6>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getMarital_status()) + "</p><br/>\n" +
                "\n" +
                "\t\t\t<h6>Religion</h6>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getReligion()) + "</p><br/>\n" +
                "\n" +
                "\t\t\t<h6>Nationality</h6>\n" +
                "\t\t\t<p>" + AppText.escape(templateOneDTO.getNationality()) + "</p><br/>\n" +
                "\n" +
                "\t\t\t<h6>Skills</h6>" + skills + "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\n" +
                "\t\t</td>\n" +
                "\t\t<td style=\"width: 50%; vertical-align: top; \">\n" +
                "\t\t\t<h6 style=\"color: #000000\">" + AppText.escape(templateOneDTO.getName()) + "</h6>\n" +
                "\t\t\t<h6 style=\"color: #000000\">" + AppText.escape(templateOneDTO.getPost()) + "</h6>\n" +
                "\t\t\t<table style=\"width: 100%\">\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td style=\"background-color: #0d5969; padding-left: 8px  \">\n" +
                "\t\t\t\t\t\t<h6>Work Experience</h6>\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t</tr>" + experience + "\n" +
                "\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td style=\"background-color: #0d5969; padding-left: 8px\">\n" +
                "\t\t\t\t\t<h6>Education</h6>\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t</tr>" + educationList + "\n" +
                "\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td style=\"background-color: #0d5969; padding-left: 8px\">\n" +
                "\t\t\t\t\t<h6>References</h6>\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t</tr>" + reference + "\n" +
                "\t\t\t</table>\n" +
                "\t\t</td>\n" +
                "\t</tr>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";

        // The return value is not checked. On API 23 and above, the permission dialog answers
        // asynchronously, so createFolder below runs before the user has responded.
        isStoragePermissionGranted();

        // The helper is final so both click listeners can capture it; every save writes under the
        // same file name, template-3.pdf.
        final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-3.pdf");
        cutPagesInPdf.createFolder();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PDF is rendered from the HTML string as it stood at the end of onCreate;
                // later edits to the stored records do not reach it until the activity is created
                // again.
                try {
                    // A failure is printed to the log and shown to the user as a message
                    // if writing the PDF fails.
                    cutPagesInPdf.createPdf(htmlTemplateThree);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                } catch (DocumentException e) {
                    // DocumentException is handled exactly like IOException: the stack trace goes
                    // to the log and the same short toast is shown.
                    e.printStackTrace();
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });

        generatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sending is delegated entirely to the helper; this listener does not check
                // whether a PDF was saved first.
                cutPagesInPdf.sendEmail();
            }
        });
    }

    /**
     * Returns true when the device is below API 23 or the permission is already held. Otherwise it
     * starts a request with request code 1 and returns false at once. Casting context to Activity
     * works because context is this activity.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry is examined, which matches the single permission requested in
        // isStoragePermissionGranted. The length check prevents an index error when the request is
        // cancelled and an empty array arrives.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //resume tasks needing this permission
        }
    }


    /**
     * Renders a view into a bitmap at full screen size. The view is measured with EXACTLY specs
     * set to the display's pixel width and height, laid out at the origin, and drawn onto a canvas
     * backed by a new ARGB_8888 bitmap. For example, on a 1080×1920 display the bitmap uses 1080 ×
     * 1920 × 4 = 8,294,400 bytes.
     */
    private Bitmap getBitmapFromView(View v) {

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        v.measure(
                View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));

        // Layout is needed because draw uses the bounds it sets. Without measure and layout, a
        // view that has not been laid out would report a measured size of zero, and createBitmap
        // throws IllegalArgumentException for a zero width or height.
        v.layout(
                0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }
}
