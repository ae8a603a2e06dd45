/*
 * Shows a résumé on screen and builds an HTML copy of the same data for PDF export. onCreate reads
 * the stored photo path, contact details, skills, experience, education and references from their
 * DAOs. It fills the text views and list adapters from them, then joins the escaped values into
 * htmlTemplateSix. One CutPagesInPdf helper, created after the storage permission check, makes its
 * folder straight away. The save button writes that HTML to template-6.pdf through the helper, and
 * the other button calls the helper's sendEmail.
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
import veltenix.com.cv.Adapter.ReferenceAdapter;
import veltenix.com.cv.Adapter.SkillAdapter;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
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

public class TemplateSix extends AppCompatActivity {
    static int width, height;
    Context context;
    ScrollView nestedScrollView;
    Button save,generatePdf;
    TextView name;
    /**
     * Holds the personal fields and the current post, so the on-screen views and the HTML both
     * read the same values.
     */
    TemplateOneDTO templateOneDTO;
    TextView birthday;
    TextView email;
    TextView contact;
    TextView nationality;
    TextView street;
    TextView state;
    TextView country;
    TextView marital_status;
    TextView religion;
    TextView post_current;
    LinearLayout userNameView;
    View root;
    ScrolleDisabledListView lvQualification, lvSkill, lvExperience,lvReference;
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<ExperienceDTO> experienceList;
    EducationDAO qualificationDB;
    ExperienceDAO experienceDB;
    UserDetailDAO userDetailDB;
    ExperienceDTO experienceDTO;
    SkillDTO skillDTO;
    SkillDAO skillsDB;
    /**
     * Filled only in onCreate, from the DAO data read there; the save listener passes this same
     * string to the PDF helper.
     */
    String htmlTemplateSix;
    TrainingDAO trainingDB;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ReferenceDAO referenceDB;
    ReferenceDTO referenceDTO;
    Uri uri;
    boolean addPage2;
    boolean addPage3;
    boolean addPage4;
    Bitmap screen;
    RelativeLayout templateSix;
    CircleImageView myPhoto;
    UserImageDAO imageDB;
    /**
     * Path of the last image returned by getAllImages, or null when no image row exists.
     */
    String imagePath;
    String mName;
    File pdfDir;
    ArrayList<ProfileDTO> profileArrayList;
    ProfileSummaryDAO profileDB;
    ProfileDTO profileDTO;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.template_six_activity);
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
        nestedScrollView = (ScrollView) findViewById(R.id.scroll);
        save = (Button) findViewById(R.id.savePdf);
        birthday = (TextView) findViewById(R.id.date_of_birth);
        street = (TextView) findViewById(R.id.local_address);
        state = (TextView) findViewById(R.id.state);
        country = (TextView) findViewById(R.id.country);
        email = (TextView) findViewById(R.id.email);
        contact = (TextView) findViewById(R.id.mobile);
        name = (TextView) findViewById(R.id.name);
        post_current = (TextView) findViewById(R.id.current_post);
        marital_status = (TextView) findViewById(R.id.marital_status);
        religion = (TextView) findViewById(R.id.religion);
        nationality = (TextView) findViewById(R.id.nationality);
        generatePdf = (Button) findViewById(R.id.generatePdf);
        userNameView = (LinearLayout) findViewById(R.id.userNameView);
        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        templateSix = (RelativeLayout) findViewById(R.id.templateSix);
        myPhoto = (CircleImageView) findViewById(R.id.my_image);
        //Path for user selected images
        imageDB = new UserImageDAO(this);
        // Each pass overwrites imagePath, so only the last entry counts; with three stored images
        // the path from index 2 is used.
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();
        if (imageList.size() != 0) {
            for (int i = 0; i < imageList.size(); i++) {
                imagePath = imageList.get(i).getImagePath();
            }
        }

        // The drawable is used only for its intrinsic size, which becomes the target size passed
        // to Glide's override.
        Drawable placeholder = getResources().getDrawable(R.drawable.image);
        // The first branch hands Glide the raw path string. The second parses the path into a Uri
        // before loading, so both branches end up showing the same stored image.
        if (!myPhoto.isShown()) {
            Glide.with(this).load(imagePath)
                    .centerCrop()
                    .override(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(myPhoto);
            Log.d("image path:::::::::::", String.valueOf(imagePath));
        } else {

            Uri selectedImageURI = Uri.parse(imagePath);
            Glide.with(this).load(selectedImageURI)
                    .centerCrop()
                    .override(placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight())
                    .into(myPhoto);
            Log.d("image path:::::::::::", String.valueOf(imagePath));
        }

        //from contact table to display profile data
        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();
        // The loop copies every contact row into the same DTO, so the last row wins. With no rows
        // the DTO keeps its initial field values, and those go to setText below.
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
        // The views are filled only after the loop, so they show the final merged values rather
        // than the values of any single row.
        birthday.setText(templateOneDTO.getBirthday());
        street.setText(templateOneDTO.getStreet());
        state.setText(templateOneDTO.getState());
        country.setText(templateOneDTO.getCountry());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());
        marital_status.setText(templateOneDTO.getMarital_status());
        nationality.setText(templateOneDTO.getNationality());
        religion.setText(templateOneDTO.getReligion());



        //set data in skill and experience lists
        skillArrayList = skillsDB.getAllSkill();
        // An adapter is attached only when there is data; an empty list leaves the list view
        // without an adapter. The same rule holds for the three lists that follow.
        if (skillArrayList.size() != 0) {
            SkillAdapter adapter = new SkillAdapter(getBaseContext(), skillArrayList);
            lvSkill.setAdapter(adapter);
        }
        experienceList = experienceDB.getAllExperience();
        if (experienceList.size() != 0) {
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The current post shown under the name is taken from the first experience row, so it
            // depends on the order getAllExperience returns. With no experience rows the post is
            // never set.
            templateOneDTO.setPost(experienceList.get(0).getPost());
        }
        post_current.setText(templateOneDTO.getPost());
        //set data in qualification table
        qualificationList = qualificationDB.getAllEducation();
        if (qualificationList.size() != 0) {
            EducationAdapter educationAdapter = new EducationAdapter(this, qualificationList);
            lvQualification.setAdapter(educationAdapter);
        }
        referenceArrayList = referenceDB.getAllReferences();
        if (referenceArrayList.size() != 0) {
            ReferenceAdapter referenceAdapter = new ReferenceAdapter(this, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);

        }
        // The fragments start empty, so a section with no rows still renders its heading row with
        // nothing under it.
        String educationList = "";
        String skills = "";
        String experience = "";
        String reference = "";

        //for loop for qualifications details
        for (int i = 0; i < qualificationList.size(); i++) {
            Log.d("education", "::" + qualificationList.get(i).getLevel());
            educationList = educationList.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td></tr>");
        }
        // One padded row per skill.
        for (int i = 0; i < skillArrayList.size(); i++) {
            skills = skills.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</td></tr>");
        }
        // Each experience adds four rows: post in bold, company, duration, and a padded
        // Responsibilities row that closes the entry.
        for (int i = 0; i < experienceList.size(); i++) {
            experience = experience.concat("<tr><td><b>" + AppText.escape(experienceList.get(i).getPost()) + "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getDuration()) + "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>" + AppText.escape(experienceList.get(i).getResponsibility()) + "</td></tr>");
        }
        // Each reference becomes five paragraphs, each followed by a line break: name,
        // institution, contact, designation and email. They are inserted into the left column
        // under the References heading.
        for (int i = 0; i < referenceArrayList.size(); i++) {
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getName()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getInstitution()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getContact()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getDesignation()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getEmail()) + "</p><br/>");
        }

        // The page has a coloured banner with the name and post, then a two-cell table. The left
        // cell holds address, contact, personal information and references. The right cell holds a
        // nested table with experience, education and skills, in that order. Single values are
        // escaped here, while the prebuilt fragments are inserted as they are because their
        // contents were already escaped.
        htmlTemplateSix = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Template Six</title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\tp{\n" +
                "\t\t\tmargin: 0px;\n" +
                "\t\t\tpadding: 0px;\n" +
                "\n" +
                "\t\t}\n" +
                "\t\th5{\n" +
                "\t\t\tfont-size: 20px;\n" +
                "\t\t}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "\n" +
                "<p style=\"background-color: #564843; padding-top: 3px; padding-bottom: 3px; width=100%; text-align:center; color: #ffffff\">"+AppText.escape(templateOneDTO.getName())+"<br/>\n" +
                "" + AppText.escape(templateOneDTO.getPost()) + "</p><br/>\n" +
                "\n" +
                "<table style=\"width: 100%\">\n" +
                "<tr>\n" +
                "\n" +
                "\t\t<td  style=\"width: 50%;  background: #e6dbd7; padding-left: 8px; padding-top:8px\">\n" +
                "\t\t\n" +
                "\t\t<h5>Address</h5>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getStreet()) + "</p><br/>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getState()) + "</p><br/>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getCountry()) + "</p><br/>\n" +
                "\n" +
                "\t\t<h5>Contact</h5>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getContact()) + "</p><br/>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getEmail()) + "</p><br/>\n" +
                "\n" +
                "\t\t<h5>Personal Information</h5>\n" +
                "\t\t<p><b>Birth Date</b></p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getBirthday()) + "</p><br/>\n" +
                "\t\t\n" +
                "\t\t<p><b>Maritial Status</b></p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getMarital_status()) + "</p><br/>\n" +
                "\t\t\t\t\n" +
                "\t\t<p><b>Religion</b></p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getReligion()) + "</p><br/>\n" +
                "\t\t\t\t\n" +
                "\t\t<p><b>Nationality</b></p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getNationality()) + "</p><br/>\n" +
                "\n" +
                "\t\t<h5>References</h5>"+reference+"\n" +
                "\t\t\t\t\n" +
                "\n" +
                "\n" +
                "\t\t</td>\n" +
                "\n" +
                "\n" +
                "\t\t<td style=\"width: 50%; vertical-align: top;\">\n" +
                "\t\t<table style=\"width: 100%\">\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t\t<td style=\"background-color: #50545a; color: #ffffff\" ><b>Work Experiences</b></td>\n" +
                "\t\t\t</tr>"+ experience +"\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t\t<td style=\"background-color: #50545a; color: #ffffff\"><b>Education</b></td>\n" +
                "\t\t\t\t</tr>"+educationList+"\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t\t<td style=\"background-color: #50545a; color: #ffffff\"><b>Skills</b></td>\n" +
                "\t\t\t</tr>"+skills+"\n" +
                "\n" +
                "\n" +
                "\t\t</table>\n" +
                "\t\t\n" +
                "\t\t</td>\n" +
                "\n" +
                "</tr>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";



        // On API 23 and above without the grant, this only starts the system dialog, which answers
        // asynchronously. The boolean result is not used here.
        isStoragePermissionGranted();
        // A single helper instance is shared by both listeners. It is declared final so the
        // anonymous classes can capture it, and its folder is created once before any click can
        // happen.
        final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-6.pdf");
        cutPagesInPdf.createFolder();
        //event handler to create pdf of particular template
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Always writes the snapshot taken in onCreate. A failure is printed to
                    // the log and shown to the user as a message.
                    cutPagesInPdf.createPdf(htmlTemplateSix);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Both catch blocks respond the same way, so either failure type leaves no
                    // file and shows the same short message.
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
                // Hands off to the helper bound to template-6.pdf. This listener does not check
                // whether the save button was used first.
                cutPagesInPdf.sendEmail();

            }
        });
    }

    /**
     * Below API 23 storage permission is granted at install time, so the method returns true. On
     * newer versions it returns true only if the permission is already held. Otherwise it requests
     * the permission with request code 1 and returns false at once, before the user answers.
     */
    public boolean isStoragePermissionGranted() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The cast works because context was set to this activity in onCreate.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Forwarding to the superclass lets AppCompatActivity pass the result on to any fragments
        // that issued requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Renders a view into a new bitmap at its full content size. Measuring with UNSPECIFIED lets a
     * tall view such as the scroll content report its whole height, not just the visible part.
     * ARGB_8888 uses four bytes per pixel, so a 1080 by 5000 view needs about 21.6 MB. A measured
     * width or height of zero makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmapFromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        // Layout must come after measure and before draw. Measuring only computes sizes, and
        // without layout the children have no positions to draw at.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.canScrollHorizontally(0);
        view.canScrollVertically(130);
        //Draw the view within the Canvas
        view.draw(canvas);
        return returnedBitmap;
    }
}
