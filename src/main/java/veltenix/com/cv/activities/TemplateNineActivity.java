/*
 * Shows a résumé screen and turns the same data into an HTML page for PDF output. onCreate creates
 * the DAOs, then initView reads contact, image, skill, experience, training, education, reference
 * and profile-summary data from them, fills the text views and list adapters, and stores one HTML
 * row string per section in fields. generateTemplateNine then splices those strings and the values
 * held in templateOneDTO into htmlTemplateNine, and wires the two buttons to a CutPagesInPdf
 * instance. initView must run first, since every section string is empty until it does. A
 * storage-permission grant reruns only generateTemplateNine, reusing the strings already built.
 */
package veltenix.com.cv.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import veltenix.com.cv.Adapter.EducationAdapterWhite;
import veltenix.com.cv.Adapter.ExperienceAdapter;
import veltenix.com.cv.Adapter.ReferenceAdapterWhite;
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

public class TemplateNineActivity extends AppCompatActivity {

    CircleImageView myPhoto;
    TextView email, contact, name, post_current, address;
    Button save, generatePdf;
    ScrolleDisabledListView lvQualification, lvSkill, lvExperience, lvReference, lvTraining , lvProfile;
    ExperienceDAO experienceDB;
    SkillDAO skillsDB;
    ReferenceDAO referenceDB;
    EducationDAO qualificationDB;
    TrainingDAO trainingDB;
    ExperienceDTO experienceDTO;
    SkillDTO skillDTO;
    ReferenceDTO referenceDTO;
    /**
     * Holds the single set of contact, post and profile-summary values that initView fills and
     * generateTemplateNine reads back into the page.
     */
    TemplateOneDTO templateOneDTO;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<TrainingDTO> trainingArrayList;
    File pdfDir;
    Context context;
    UserDetailDAO userDetailDB;
    UserImageDAO imageDB;
    Uri uri;
    /**
     * htmlTemplateNine is reassigned on every generateTemplateNine call; imagePath keeps only the
     * last stored image path read in initView.
     */
    String imagePath, htmlTemplateNine;
    RelativeLayout relativeLayout;
    TextView country, state, street;
    ArrayList<ProfileDTO> profileArrayList;

    ProfileSummaryDAO profileDB;


    /**
     * Each section string starts empty so concat can append to it, and a section with no stored
     * rows leaves only its heading in the page.
     */
    String educationList = "", skills = "", experience = "", reference = "", training = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there would otherwise
        // return null.
        setContentView(R.layout.activity_template_nine);
        // context must be assigned before the DAOs are built and before isStoragePermissionGranted
        // casts it to Activity.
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

        // initView must precede generateTemplateNine, which reads the section strings and
        // templateOneDTO that initView fills.
        initView();

        generateTemplateNine();

    }

    private void initView() {

        email = (TextView) findViewById(R.id.user_email);
        contact = (TextView) findViewById(R.id.user_phine_no);
        name = (TextView) findViewById(R.id.user_name);
        post_current = (TextView) findViewById(R.id.user_designation);
        address = (TextView) findViewById(R.id.user_address);
        save = (Button) findViewById(R.id.savePdf);
        generatePdf = (Button) findViewById(R.id.generatePdf);

        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        lvTraining = (ScrolleDisabledListView) findViewById(R.id.list_of_training);

        // get user details
        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();
        // Each contact row overwrites the same fields, so with two stored contacts the page shows
        // only the second one's values.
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

        // Joined as country, state, street: for example "India", "Delhi", "Main Road" shows as
        // "India,Delhi,Main Road".
        address.setText(templateOneDTO.getCountry() + "," + templateOneDTO.getState() + "," + templateOneDTO.getStreet());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());



        // get user image
        imageDB = new UserImageDAO(context);
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();
        if (imageList.size() != 0) {
            // Every image row overwrites imagePath, so the last stored image's path is the one
            // kept.
            for (int i = 0; i < imageList.size(); i++) {
                imagePath = imageList.get(i).getImagePath();
            }
        }
// get skills from db
        skillArrayList = skillsDB.getAllSkill();
        if (skillArrayList.size() != 0) {
            SkillAdapter adapter = new SkillAdapter(getBaseContext(), skillArrayList);
            lvSkill.setAdapter(adapter);

        }

        // get experience
        experienceList = experienceDB.getAllExperience();
        if (experienceList.size() != 0) {
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The current post is taken from the first experience entry only; later entries do not
            // change it.
            templateOneDTO.setPost(experienceList.get(0).getPost());
        }

        // Runs even when no experience is stored, in which case the view shows whatever
        // templateOneDTO holds for post unset.
        post_current.setText(templateOneDTO.getPost());

        //get training details
        trainingArrayList = trainingDB.getAllTraining();
        if (trainingArrayList.size() != 0) {
            TrainingAdapter trainingAdapter = new TrainingAdapter(context, trainingArrayList);
            lvTraining.setAdapter(trainingAdapter);
        }

        // get qualification from db
        qualificationList = qualificationDB.getAllEducation();
        if (qualificationList.size() != 0) {
            EducationAdapterWhite educationAdapter = new EducationAdapterWhite(this, qualificationList);
            lvQualification.setAdapter(educationAdapter);
        }

        // get reference from db
        referenceArrayList = referenceDB.getAllReferences();
        if (referenceArrayList.size() != 0) {
            ReferenceAdapterWhite referenceAdapter = new ReferenceAdapterWhite(this, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);

        }

        // get profile summary
        profileArrayList = profileDB.getAllProfileSummary();
        // Only the first profile summary is used; with none stored it stays unset.
        if (profileArrayList.size() != 0) {
            templateOneDTO.setProfileSummmary(profileArrayList.get(0).getProfileSummary());
        }


        // build the HTML table rows for each section
        for (int i = 0; i < qualificationList.size(); i++) {

            Log.d("education", "::" + qualificationList.get(i).getLevel());
            educationList = educationList.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td></tr>");
        }

        // One row per skill, each padded at the bottom.
        for (int i = 0; i < skillArrayList.size(); i++) {
            skills = skills.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</td></tr>");
        }

        // Four rows per job: post in bold, company, duration, then a responsibilities row with a
        // bold label and a line break before the text.
        for (int i = 0; i < experienceList.size(); i++) {
            experience = experience.concat("<tr><td><b>" + AppText.escape(experienceList.get(i).getPost()) + "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getDuration()) + "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>" + AppText.escape(experienceList.get(i).getResponsibility()) + "</td></tr>");
        }

        // Five rows per reference, the email row last and padded to separate entries.
        for (int i = 0; i < referenceArrayList.size(); i++) {
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getName()) + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getInstitution()) + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getContact()) + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getDesignation()) + "</td></tr>");
            reference = reference.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(referenceArrayList.get(i).getEmail()) + "</td></tr>");
        }

        // Four rows per training entry, with the title last rather than first.
        for (int i = 0; i < trainingArrayList.size(); i++) {
            training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getInstitution()) + "</td></tr>");
            training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getAddress()) + "</td></tr>");
            training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getDuration()) + "</td></tr>");
            training = training.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(trainingArrayList.get(i).getTitle()) + "</td></tr>");
        }

        // Writes the whole education HTML string to the debug log.
        Log.d("education list", "::" + educationList);


    }

    /**
     * Depends on state left by initView and is called from onCreate and again from
     * onRequestPermissionsResult. Each call rebuilds the page from the same stored strings,
     * creates a new CutPagesInPdf and replaces both button listeners.
     */
    private void generateTemplateNine() {
        // Two-column layout: the left 40% cell (black background, white text) holds the profile
        // summary, education and reference; the right 60% cell holds name, post, address,
        // training, skill and experience. Each section string is spliced in directly after its
        // heading row, inside the same table. Stored values are escaped as XHTML text.
        htmlTemplateNine = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Design 2</title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\th4{\n" +
                "\t\tcolor: #f4a43b;\n" +
                "\t\tfont-size: 18pt;\n" +
                "\t\tmargin: 0;\n" +
                "\t\tmargin-bottom: 6px;\n" +
                "\t}\n" +
                "\th2{\n" +
                "\t\tcolor: #f4a43b;\n" +
                "\t\tmargin: 0;\n" +
                "\t\tfont-size: 25pt;\n" +
                "\t\ttext-align: center;\n" +
                "\t\tmargin-bottom: 5px;\n" +
                "\t}\n" +
                "\th3{\n" +
                "\t\tbackground-color: #f4a43b;\n" +
                "\t\ttext-align: center; \n" +
                "\n" +
                "\n" +
                "\n" +
                "\t\tcolor: white;\n" +
                "\t\t width: 30%;\n" +
                "\t\t padding-top: 5px;\n" +
                "\t\t padding-bottom: 5px;\n" +
                "\t\t margin: 0;\n" +
                "\t\t margin-bottom: 10px;\n" +
                "\t\t margin-left:70%;\n" +
                "\t}\n" +
                "\t\n" +
                "\tp{\n" +
                "\t\tcolor: black;\n" +
                "\t\t\n" +
                "\t\ttext-align: right;\n" +
                "\n" +
                "\t}\n" +
                "</style>\n" +
                "</head>\n" +
                "\n" +
                "<body style=\"margin: 0;padding: 0;border-radius: 0\">\n" +
                "\n" +
                "<table style=\"width: 100%\">\n" +
                "\t<tr>\n" +
                "\t\t<td style=\"width: 40%;background-color: black;margin: 0;padding-left: 10px;vertical-align: top\">\n" +
                "\t\t\t<h4>" + AppText.escape(templateOneDTO.getProfileSummmary()) + "</h4>\n" +
                "\n" +
                "\n" +
                "\t\t\t<table style=\"color: white\">\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td><h4>Education</h4></td>\n" +
                "\n" +
                "\t\t\t\t</tr>" + educationList +
                "\n\t\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td><h4>Reference</h4></td>\n" +
                "\t\t\t\t</tr>" + reference +
                "\n\t\t\t</table>\n" +
                "\t\t</td>\n" +
                "\n" +
                "\t\t<td style=\"width: 60%;background-color: white\">\n" +
                "\t\t\t<h2>" + AppText.escape(templateOneDTO.getName()) + "</h2>\n" +
                "\t\t\t<h3>" + AppText.escape(templateOneDTO.getPost()) + "</h3>\n" +
                "\t\t\t<p>\n" +
                "\t\t\t\t" + AppText.escape(templateOneDTO.getCountry()) + "," + AppText.escape(templateOneDTO.getState()) + "," + AppText.escape(templateOneDTO.getStreet()) + "<br/>\n" +
                "\t\t\t\t" + AppText.escape(templateOneDTO.getContact()) + "<br/>\n" +
                "\t\t\t\t" + AppText.escape(templateOneDTO.getEmail()) + "<br/>\n" +
                "\n" +
                "\t\t\t</p>\n" +
                "\n" +
                "\t\t\t<table style=\"width: 100%;text-align: right\">\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td>\n" +
                "\t\t\t\t\t\t<h4>Training Detail</h4>\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t</tr>" + training +
                "\n\t\n" +
                "\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td>\n" +
                "\t\t\t\t\t\t<h4>Skill</h4>\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t</tr>" + skills +
                "\n\t\t\t\n" +
                "\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td>\n" +
                "\t\t\t\t\t\t<h4>Experience</h4>\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t\t\n" +
                "\t\t\t\t</tr>" + experience +
                "\n\t\t\t</table>\n" +
                "\n" +
                "\n" +
                "\t\t</td>\n" +
                "\t</tr>\n" +
                "\n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>";

        // Click listeners are attached only when the permission is already held when this runs.
        // The request path only shows a toast and attaches none; a grant from the dialog runs this
        // method again with the permission held.
        if (isStoragePermissionGranted()) {
            // The PDF helper is created with a fixed file name, so every save from this screen
            // passes the same name "template-9.pdf", and createFolder is called once per
            // generateTemplateNine run before any click.
            final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-9.pdf");
            cutPagesInPdf.createFolder();
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The HTML string is captured as it stood when the page was built.
                        // A failure is printed and shown to the user as a message.
                        cutPagesInPdf.createPdf(htmlTemplateNine);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Both exception types are handled the same way, with a stack trace and
                        // the same short toast.
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    }
                }

            });

            // This button only calls sendEmail on the same helper instance; it never calls
            // createPdf itself.
            generatePdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cutPagesInPdf.sendEmail();
                }
            });
        } else {
            // On API 23 and above this toast also appears the first time the screen opens, right
            // as the permission dialog is shown.
            Toast.makeText(context, "no permission granted", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Returns true at once below API 23 or when the permission is already held. Otherwise it
     * starts a request with code 1 and returns false, so the outcome arrives later through
     * onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The cast succeeds because context was set to this activity in onCreate.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only index 0 is checked because a single permission is requested. An empty result array,
        // as when the dialog is dismissed, does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            generateTemplateNine();
        }
    }
}
