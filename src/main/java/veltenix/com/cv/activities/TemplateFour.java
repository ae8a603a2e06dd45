/*
 * The activity reads the stored résumé data through the DAO helpers, shows it in text views and
 * scroll-disabled list views, and builds one HTML document from the same lists. All of this
 * happens once in onCreate, so both the screen and the HTML reflect the database as it stood when
 * the activity was created. The finished markup is kept in the html field and handed to a
 * CutPagesInPdf helper when the save button is clicked. The other button calls sendEmail on the
 * same helper. Storage permission is requested, and the helper's folder is created, before either
 * click listener is attached.
 */
package veltenix.com.cv.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import com.itextpdf.text.DocumentException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import veltenix.com.cv.Adapter.EducationAdapter;
import veltenix.com.cv.Adapter.ExperienceAdapter;
import veltenix.com.cv.Adapter.ProfileAdapter;
import veltenix.com.cv.Adapter.ReferenceAdapter;
import veltenix.com.cv.Adapter.SkillAdapter;
import veltenix.com.cv.Adapter.TrainingAdapter;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TemplateOneDTO;
import veltenix.com.cv.Model.TrainingDTO;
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

public class TemplateFour extends AppCompatActivity {
    Context context;
    ScrollView scrollView;
    Button generatePdf;
    TextView birthday, street, state, country, contact, email, post_current, name, marital_status, religion, nationality;
    LinearLayout contactInformation,personalInformation;
    RelativeLayout templateFour;
    Button save;
    File pdfDir;

    /**
     * Collects the personal details and the current post in onCreate. Both the on-screen text
     * views and the HTML header read their values from it.
     */
    TemplateOneDTO templateOneDTO;
    ExperienceDTO experienceDTO;
    ReferenceDTO referenceDTO;
    SkillDTO skillDTO;
    /**
     * Assigned once near the end of onCreate and read later by the save listener when the button
     * is clicked.
     */
    String html;


    //Data Base Helper
    EducationDAO qualificationDB;
    UserDetailDAO userDetailDB;
    ExperienceDAO experienceDB;
    SkillDAO skillsDB;
    ReferenceDAO referenceDB;
    ProfileSummaryDAO profileDB;
    TrainingDAO trainingDB;
    UserImageDAO imageDB;

    /**
     * One list view per CV section. Each is filled from the matching ArrayList below, but only
     * when an adapter is attached.
     */
    ScrolleDisabledListView lvExperience, lvQualification, lvSkill, lvReference, lvTraining, lvProfile;
    //ArrayList
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<ProfileDTO> profileArrayList;
    ArrayList<TrainingDTO> trainingArrayList;

    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_four);
        context = this;
        imageDB = new UserImageDAO(context);
        qualificationDB = new EducationDAO(context);
        referenceDB = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);
        templateOneDTO = new TemplateOneDTO();
        experienceDTO = new ExperienceDTO();
        skillDTO = new SkillDTO();

        referenceDTO = new ReferenceDTO();

        scrollView = (ScrollView) findViewById(R.id.scroll);
        templateFour = (RelativeLayout) findViewById(R.id.templateFour);
        birthday = (TextView) findViewById(R.id.date_of_birth);
        save = (Button) findViewById(R.id.savePdf);
        street = (TextView) findViewById(R.id.local_address);
        state = (TextView) findViewById(R.id.state);
        country = (TextView) findViewById(R.id.country);
        email = (TextView) findViewById(R.id.email);
        post_current = (TextView) findViewById(R.id.current_post);
        contact = (TextView) findViewById(R.id.mobile);
        name = (TextView) findViewById(R.id.name);
        marital_status = (TextView) findViewById(R.id.marital_status);
        religion = (TextView) findViewById(R.id.religion);
        nationality = (TextView) findViewById(R.id.nationality);
        generatePdf = (Button) findViewById(R.id.generatePdf);
        contactInformation = (LinearLayout) findViewById(R.id.contactInformation);
        personalInformation = (LinearLayout) findViewById(R.id.personalInfoLayout);
        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        lvTraining = (ScrolleDisabledListView) findViewById(R.id.list_of_training);
        lvProfile = (ScrolleDisabledListView) findViewById(R.id.list_of_summary);

        // Every setter runs on every pass of the loop, so when several contact rows exist the last
        // row's values win. For example, rows named A then B leave the name as B. With no rows,
        // nothing is set on the DTO.
        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();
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

        // The text views are filled after the loop whether or not a contact row was found.
        birthday.setText(templateOneDTO.getBirthday());
        street.setText(templateOneDTO.getStreet());
        state.setText(templateOneDTO.getState());
        country.setText(templateOneDTO.getCountry());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());
        // The same view is looked up again here. This reassignment happens before the post text is
        // set further down.
        post_current = (TextView) findViewById(R.id.current_post);

        marital_status.setText(templateOneDTO.getMarital_status());
        nationality.setText(templateOneDTO.getNationality());
        religion.setText(templateOneDTO.getReligion());


        //Skills Table
        skillArrayList = skillsDB.getAllSkill();
        // The adapter is attached only for a non-empty list. An empty skill list leaves the list
        // view with no adapter at all.
        if (skillArrayList.size() != 0) {
            SkillAdapter adapter = new SkillAdapter(getBaseContext(), skillArrayList);
            lvSkill.setAdapter(adapter);
        }

        //Experience
        experienceList = experienceDB.getAllExperience();
        if (experienceList.size() != 0) {
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The current post is taken from the first experience row, index 0. It is used both in
            // the current_post view and as the h2 in the HTML header. With no experience rows, the
            // post is never set.
            templateOneDTO.setPost(experienceList.get(0).getPost());
        }
        // This runs outside the size check, so the view shows whatever the DTO holds for the post,
        // set or not.
        post_current.setText(templateOneDTO.getPost());
        //Education
        qualificationList = qualificationDB.getAllEducation();
        if (qualificationList.size() != 0) {
            EducationAdapter educationAdapter = new EducationAdapter(this, qualificationList);
            lvQualification.setAdapter(educationAdapter);
    }

        //References
        referenceArrayList = referenceDB.getAllReferences();
        if (referenceArrayList.size() != 0) {
            ReferenceAdapter referenceAdapter = new ReferenceAdapter(this, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);
        }

        //Training
        trainingArrayList = trainingDB.getAllTraining();
        if (trainingArrayList.size() != 0) {
            TrainingAdapter trainingAdapter = new TrainingAdapter(this, trainingArrayList);
            lvTraining.setAdapter(trainingAdapter);
        }

        //Summary
        profileArrayList = profileDB.getAllProfileSummary();
        // Unlike the other sections, the summary adapter is attached with no size check, so it is
        // set even for an empty list.
        ProfileAdapter ProfileAdapter = new ProfileAdapter(getBaseContext(), profileArrayList);
        lvProfile.setAdapter(ProfileAdapter);


        //Pdf
        String profileSummary = "";
        String skills = "";
        String experience = "";
        String educationList = "";
        String reference = "";
        String training = "" ;
        // Writes one table row per summary entry, each with 5px of bottom padding.
        for (int i = 0; i < profileArrayList.size(); i++) {
            profileSummary = profileSummary.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(profileArrayList.get(i).getProfileSummary())
                    + "</td></tr>");

        }
        // Writes five rows per qualification: the level in bold, then board, institution, passed
        // year and grade. Only the last row is padded, which spaces the entries apart. For
        // example, two qualifications give ten rows.
        for (int i = 0; i < qualificationList.size(); i++) {
            Log.d("education", "::" + qualificationList.get(i).getLevel());
            educationList = educationList.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel())
                    + "</b></td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard())
                    + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution())
                    + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getPassed_year())
                    + "</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade())
                    + "</td></tr>");
        }

        // Writes one padded row per skill title.
        for (int i = 0; i < skillArrayList.size(); i++) {
            skills = skills.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(skillArrayList.get(i).getSkillTitle())
                    + "</td></tr>"
            );
        }
        // Writes four rows per job: the post in bold, the company, the duration, then the
        // responsibility text under a bold label and a line break. Three jobs give twelve rows.
        for (int i = 0; i < experienceList.size(); i++) {
            experience = experience.concat("<tr><td><b>" + AppText.escape(experienceList.get(i).getPost())
                    + "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany())
                    + "</td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getDuration())
                    + "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>" + AppText.escape(experienceList.get(i).getResponsibility())
                    + "</td></tr>");


        }
        // Writes five rows per reference: name, institution, contact, designation, and last the
        // padded email row.
        for (int i = 0; i < referenceArrayList.size(); i++) {
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getName())
                    + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getInstitution())
                    + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getContact())
                    + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getDesignation())
                    + "</td></tr>");
            reference = reference.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(referenceArrayList.get(i).getEmail())
                    + "</td></tr>");
        }
        // Writes four rows per training entry: institution, address, duration, and last the padded
        // title.
        for (int i = 0; i < trainingArrayList.size(); i++) {
                training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getInstitution())
                    + "</td></tr>");
                training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getAddress())
                    + "</td></tr>");
                training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getDuration())
                    + "</td></tr>");
                training = training.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(trainingArrayList.get(i).getTitle())
                    + "</td></tr>");

        }
        Log.d("education list","::"+educationList);
        // The header is centred and holds the name, post, country, state, street, contact and
        // email. Birthday, marital status, religion and nationality appear only on screen, not in
        // this HTML. Below the header, one full-width table holds every section. Each section is a
        // dark grey heading cell with white text followed by its own rows, in this order: Profile
        // Summary, Education, Skill, Experience, References, Training. Every value is passed
        // through AppText.escape before it is placed in the markup.
        html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Template4</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "<div>\n" +
                "<center>\n" +
                "\t<h1>"+AppText.escape(templateOneDTO.getName())+"</h1>\n" +
                "\t<h2>"+AppText.escape(templateOneDTO.getPost())+"</h2>\n" +
                "\t<h3>"+AppText.escape(templateOneDTO.getCountry())+"</h3>\n" +
                "\t<h3>"+AppText.escape(templateOneDTO.getState())+"</h3>\n" +
                "\t<h3>"+AppText.escape(templateOneDTO.getStreet())+"</h3>\n" +
                "\t<h3>"+AppText.escape(templateOneDTO.getContact())+"</h3>\n" +
                "\t<h3>"+AppText.escape(templateOneDTO.getEmail())+"</h3>\n" +
                "</center>\n" +
                "</div>\n" +
                "\n" +
                "<div>\n" +
                "\t\n" +
                "\t<table style=\"width:100%\">\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: #484848; color:white; padding:1%;  width:100%\" >\n" +
                "\t\t<h2>Profile Summary</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>"+profileSummary+"\n" +
                "\n" +
                "\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: #484848; padding:1%;  color:white; width:100%\" >\n" +
                "\t\t<h2>Education</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>"+educationList+"\n" +
                "\n" +
                "\t\t\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: #484848; color:white; padding:1%;  width:100%\" >\n" +
                "\t\t<h2>Skill</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>"+skills +"\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: #484848; color:white; padding:1%;  width:100%\" >\n" +
                "\t\t<h2>Experience</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>"+experience+"\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: #484848; color:white; padding:1%;  width:100%\" >\n" +
                "\t\t<h2>References</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>"+reference+"\n" +
                "\n" +
                "\t\t<tr>\n" +
                "\t\t<td style=\"background-color: #484848; color:white; padding:1%;  width:100%\" >\n" +
                "\t\t<h2>Training</h2>\n" +
                "\t\t</td>\n" +
                "\t\t</tr>"+training+"\n" +
                "\n" +
                "\n" +
                "\t</table>\n" +
                "</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>";


        // On API 23 and above, this asks for write access if it has not been granted. The answer
        // arrives later in onRequestPermissionsResult, and onCreate goes on without waiting for
        // it.
        isStoragePermissionGranted();

        // Declared final so both anonymous listeners can capture it. The helper is bound to the
        // file name "template-4.pdf", and its createFolder runs here, once, before any click can
        // reach createPdf.
        final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-4.pdf");
        cutPagesInPdf.createFolder();

        // Writes the PDF from the HTML built above. A failure is printed to the log and shown to
        // the user as a message.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The html field is read at click time, so any change made to it after
                    // onCreate would be picked up here. The catch clauses show that createPdf can
                    // throw IOException or iText's DocumentException.
                    cutPagesInPdf.createPdf(html);


                }  catch (IOException e) {
                    e.printStackTrace();
                    // Both exception types are handled the same way: the stack trace is printed
                    // and the same short toast is shown.
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                } catch (DocumentException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // This button does not build the PDF itself; it only calls sendEmail on the shared helper.
        generatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutPagesInPdf.sendEmail();
            }
        });


    }

    /**
     * Returns true when access is already granted, or on API levels below 23. Otherwise it fires a
     * request with code 1 and returns false, so false means a request was made, not that it was
     * refused. The cast to Activity works because context was set to this activity in onCreate.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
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
        // The length check matters because a request that is cancelled delivers an empty
        // grantResults array, and reading index 0 would then throw.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    /**
     * Renders any view into a new bitmap sized to the display. For example, on a 1080×1920 screen
     * it produces a 1080×1920 ARGB_8888 bitmap of about 8.3 MB, at four bytes per pixel.
     */
    private Bitmap getBitmapFromView(View v) {
        //Define a bitmap with the same size as the view
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // EXACTLY forces both dimensions to the display size whatever the content needs. Content
        // taller than the screen is therefore cut off in the bitmap.
        v.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        // Layout gives the view its bounds before drawing. Without measure and layout, a view that
        // is not yet laid out would report zero size, and createBitmap throws for a zero width or
        // height.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
                v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas c = new Canvas(returnedBitmap);
        //Draw the view inside the canvas
        v.draw(c);
        return returnedBitmap;
    }


}
