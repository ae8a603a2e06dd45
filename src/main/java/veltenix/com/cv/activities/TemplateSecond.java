/*
 * Shows a résumé screen filled from the local database and builds a matching HTML page for PDF
 * output. onCreate opens one DAO per section and copies the contact record into a TemplateOneDTO
 * and then into the views. It binds each list section to a scroll-disabled list view through its
 * adapter, then turns the same lists into HTML table rows, passing every stored value through
 * AppText.escape. The finished markup is kept in htmlTemplateTwo. One CutPagesInPdf object, made
 * after the storage permission check, serves both buttons: save passes it the markup, and the
 * other button calls its sendEmail.
 */
package veltenix.com.cv.activities;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import veltenix.com.cv.Adapter.EducationAdapter;
import veltenix.com.cv.Adapter.ExperienceAdapter;
import veltenix.com.cv.Adapter.ProfileAdapter;
import veltenix.com.cv.Adapter.ReferenceAdapterWhite;
import veltenix.com.cv.Adapter.SkillAdapter;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TemplateOneDTO;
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
 * Activity for the second résumé layout. All reading and building happens in onCreate, so the
 * screen and the HTML show the database contents as they were when the activity was created; later
 * changes appear only after it is recreated.
 */
public class TemplateSecond extends AppCompatActivity {

    /**
     * Holds the activity itself so the anonymous click listeners, the adapters and the permission
     * request can use it as a Context or cast it to Activity.
     */
    Context context;
    LinearLayout userName, userInfo;
    RelativeLayout relativeLayout;
    Button save, generatePdf;
    TextView birthday, street, state, country, email, contact, name, post_current;
    TextView marital_status, religion, nationality, skill1, skill2, skill3, skill4;
    /**
     * Section lists are loaded once in onCreate. Each one feeds both its on-screen adapter and its
     * HTML rows, so the screen and the PDF markup show the same entries in the same order.
     */
    ArrayList<QualificationDTO> qualificationList;
    ScrolleDisabledListView lvQualification, lvSkill, lvExperience, lvReference, lvProfile;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<ProfileDTO> profileArrayList;
    CircleImageView myPhoto;
    String imagePath;
    /**
     * Collects the single set of personal details plus the current post; its getters feed both the
     * TextViews and the left HTML column.
     */
    TemplateOneDTO templateOneDTO;
    ExperienceDTO experienceDTO;
    SkillDTO skillDTO;
    ProfileDTO profileDTO;
    ReferenceDTO referenceDTO;
    /**
     * Each DAO is given the activity context in onCreate and is only read from in this class.
     */
    UserDetailDAO userDetailDB;
    ExperienceDAO experienceDB;
    ReferenceDAO referenceDB;
    EducationDAO qualificationDB;
    SkillDAO skillsDB;
    TrainingDAO trainingDB;
    UserImageDAO imageDB;
    ProfileSummaryDAO profileDB;
    /**
     * Full page markup, built once near the end of onCreate and read by the save listener; nothing
     * rebuilds it after onCreate.
     */
    String htmlTemplateTwo;
    Bitmap screen;

    // Destination File of pdf
    File pdfDir;
    View root;
    Uri uri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate and setContentView must run before any findViewById call, or every lookup
        // below returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_second);

        context = this;

        imageDB = new UserImageDAO(context);
        qualificationDB = new EducationDAO(context);
        referenceDB = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);

        // Initialize templateOneDTO
        templateOneDTO = new TemplateOneDTO();
        experienceDTO = new ExperienceDTO();
        skillDTO = new SkillDTO();
        referenceDTO = new ReferenceDTO();

        profileDTO = new ProfileDTO();


        // The ids must exist in activity_template_second; a missing id leaves the field null, and
        // the setText or setAdapter calls below then throw.
        relativeLayout = (RelativeLayout) findViewById(R.id.templateTwo);
        userName = (LinearLayout) findViewById(R.id.cardName);
        userInfo = (LinearLayout) findViewById(R.id.cardUserInfo);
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

        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        lvProfile = (ScrolleDisabledListView) findViewById(R.id.list_of_summary);


        // get value from database and set in contact part

        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();

        // The loop writes each contact row into the same DTO, so with several rows the last one
        // wins: rows for "A" then "B" leave the name as "B". With no rows, the DTO keeps its own
        // initial values.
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

        // The views are filled whether or not a contact row was found.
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


        ///Skill.................................

        skillArrayList = skillsDB.getAllSkill();
        // An adapter is set only when the skill list has entries; otherwise the list view has no
        // adapter. The experience, education and reference sections follow the same rule.
        if (skillArrayList.size() != 0) {
            SkillAdapter adapter = new SkillAdapter(getBaseContext(), skillArrayList);
            lvSkill.setAdapter(adapter);
        }

        experienceList = experienceDB.getAllExperience();
        if (experienceList.size() != 0) {

            ExperienceAdapter experienceAdapter = new ExperienceAdapter(context, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The current post comes from the first experience that getAllExperience returns, so
            // the DAO's ordering decides which post appears under the name. With no experiences
            // the post is never set, and post_current gets the DTO's initial value.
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
            ReferenceAdapterWhite referenceAdapter = new ReferenceAdapterWhite(context, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);
        }

        profileArrayList = profileDB.getAllProfileSummary();
        // Unlike the other sections, the profile summary adapter is set even when the list is
        // empty.
        ProfileAdapter ProfileAdapter1 = new ProfileAdapter(context, profileArrayList);
        lvProfile.setAdapter(ProfileAdapter1);

        // get value from profileSummary

        String profileSummary = "";
        String educationList = "";
        String skills = "";
        String experience = "";
        String reference = "";

        for (int i = 0; i < profileArrayList.size(); i++) {
            profileSummary = profileSummary.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(profileArrayList.get(i).getProfileSummary()) + "</td></tr>");
        }
        // get value from qualification

        for (int i = 0; i < qualificationList.size(); i++) {
            Log.d("education", "::" + qualificationList.get(i).getLevel());
            // Each qualification adds five rows in this order: level (bold), board, institution,
            // passed year and grade. Only the grade row has bottom padding, which separates
            // entries, so two qualifications give ten rows.
            educationList = educationList.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td></tr>");


        }

        // get value from skill
        for (int i = 0; i < skillArrayList.size(); i++) {
            skills = skills.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</td></tr>");

        }

        // get value from experience

        for (int i = 0; i < experienceList.size(); i++) {
            // Each experience adds four rows: the bold post, the company, the duration, and the
            // responsibilities under a fixed bold label with bottom padding. Three jobs therefore
            // add twelve rows.
            experience = experience.concat("<tr><td><b>" + AppText.escape(experienceList.get(i).getPost()) + "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getDuration()) + "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>" + AppText.escape(experienceList.get(i).getResponsibility()) + "</td></tr>");
        }


        // get value from reference

        for (int i = 0; i < referenceArrayList.size(); i++) {
            // Each reference adds five paragraphs, each followed by a line break: name,
            // institution, contact, designation and email. They sit in the left cell, where the
            // page style colours every p white against the dark background.
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getName()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getInstitution()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getContact()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getDesignation()) + "</p><br/>");
            reference = reference.concat("<p>" + AppText.escape(referenceArrayList.get(i).getEmail()) + "</p><br/>");

        }


//        Html Template two

        htmlTemplateTwo = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Template Two</title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\tp{\n" +
                "\t\t\tmargin: 0px;\n" +
                "\t\t\tpadding: 0px;\n" +
                "\t\t\tcolor:#ffffff\n" +
                "\n" +
                "\t\t}\n" +
                "\t\th5{\n" +
                "\t\t\tfont-size: 15px;\n" +
                "\t\t}h6{color:#ffffff}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width: 100%\">\n" +
                "<tr>\n" +
                "\n" +
                "\t\t<td  style=\"width: 50%; padding:8px;  background: #484848;\">\n" +
                "\t\t<h6>" + AppText.escape(templateOneDTO.getName()) + "</h6>\n" +
                "\t\t<h6>" + AppText.escape(templateOneDTO.getPost()) + "</h6>\n" +
                "\n" +
                "\t\t<h5 style=\"color: #ff9177\">Address</h5>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getStreet()) + "</p><br/>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getState()) + "</p><br/>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getCountry()) + "</p><br/>\n" +
                "\n" +
                "\t\t<h5 style=\"color: #ff9177\">Contact</h5>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getContact()) + "</p><br/>\n" +
                "\t\t<p>" + AppText.escape(templateOneDTO.getEmail()) + "</p><br/>\n" +
                "\n" +
                "\t\t<h5 style=\"color: #ff9177\">Personal Information</h5>\n" +
                "\t\t<p>Birth Date</p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getBirthday()) + "</p><br/>\n" +
                "\t\t\n" +
                "\t\t<p>Maritial Status</p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getMarital_status()) + "</p><br/>\n" +
                "\t\t\t\t\n" +
                "\t\t<p>Religion</p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getReligion()) + "</p><br/>\n" +
                "\t\t\t\t\n" +
                "\t\t<p>Nationality</p><br/>\n" +
                "\t\t<p style=\"padding-left: 5px\">" + AppText.escape(templateOneDTO.getNationality()) + "</p><br/>\n" +
                "\n" +
                "\t\t" +
                "<h5 style=\"color: #ff9177\">References</h5>"
                + reference + "\n" +
                "\t\t\t\t\n" +
                "" +
                "\n" +
                "\n" +
                "\t\t</td>\n" +
                "\n" +
                "\n" +
                "\t\t<td style=\"width: 50%; vertical-align: top;\">\n" +
                "\t\t<table>\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t\t<td style=\"color: #ff9177\"><b>Work Experiences</b></td>\n" +
                "\t\t\t</tr>"
                + experience +
                "\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t\t<td style=\"color: #ff9177\"><b>Education</b></td>\n" +
                "\t\t\t\t</tr>"
                + educationList +
                "\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t\t<td style=\"color: #ff9177\"><b>Skills</b></td>\n" +
                "\t\t\t</tr>"
                + skills +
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


        // The page built above is one two-cell table. The left half, on a dark background, holds
        // the name, post, address, contact, personal details and references. The right half holds
        // the work experience, education and skills rows. Section strings are inserted as
        // ready-made markup, so their contents are not escaped a second time; the personal fields
        // are escaped at the point of insertion.
        Log.d("education list", "::" + educationList);

        // Storage Permissions
        isStoragePermissionGranted();
        // One instance is created here and captured by both click listeners, so any state it holds
        // is shared between saving and the other button. It is created right after the permission
        // request, which returns before the user answers it.
        final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-2.pdf");

        // createFolder runs once during onCreate, before either button can be clicked.
        cutPagesInPdf.createFolder();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads htmlTemplateTwo, which was built once in onCreate. Failures from
                // the PDF library or I/O are printed and shown to the user as a message.
                try {
                    cutPagesInPdf.createPdf(htmlTemplateTwo);
                } catch (IOException e) {
                    e.printStackTrace();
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
                // Unlike save, this listener passes nothing to the shared object and does not
                // depend on the markup.
                cutPagesInPdf.sendEmail();
            }
        });

    }

    // Storage Permission

    public boolean isStoragePermissionGranted() {
        // Runtime permission checks exist only from API 23 (M); older versions grant
        // WRITE_EXTERNAL_STORAGE at install time, as the else comment notes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                // requestPermissions only shows the system prompt and returns at once, so false
                // here means not yet granted. The answer arrives later in
                // onRequestPermissionsResult with request code 1.
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    /**
     * Android calls this with the user's answer to the prompt. grantResults can be empty when the
     * request is cancelled, which is why the length is checked before reading index 0.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // super is called first so that AppCompatActivity can pass the result on to any fragments.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }


}
