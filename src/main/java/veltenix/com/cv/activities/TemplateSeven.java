/*
 * Reads the stored contact details, including marital status, religion and nationality, along with
 * profile summaries, experience, education, skills and references once in onCreate, shows them in
 * text views and lists, and renders the same values into one XHTML string kept in html. The markup
 * opens with a maroon centred banner holding the bold name and the current post, then an address
 * and personal-details paragraph, then one full-width table whose sections run Profile Summary,
 * Work Experience, Education, Skills, References, each under a maroon heading row. onCreate ends
 * by asking for storage permission, making one CutPagesInPdf for "template-7.pdf", creating its
 * folder and wiring the two buttons to createPdf and sendEmail.
 */
package veltenix.com.cv.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.DocumentException;

import java.io.IOException;
import java.util.ArrayList;

import veltenix.com.cv.Adapter.EducationAdapter;
import veltenix.com.cv.Adapter.ExperienceAdapter;
import veltenix.com.cv.Adapter.ProfileAdapter;
import veltenix.com.cv.Adapter.ReferenceAdapter;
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
import veltenix.com.cv.database.UserDetailDAO;

/**
 * Screen for the seventh CV template, with maroon headings. It fills the on-screen views from the
 * local DAOs and builds an XHTML copy of the same data, which CutPagesInPdf turns into
 * "template-7.pdf".
 */
public class TemplateSeven extends AppCompatActivity {
    /**
     * Set to this activity before the DAOs are built; the permission request casts it to Activity
     * and the save listener shows its toasts with it.
     */
    Context context;
    /**
     * save calls createPdf with the markup; generatePdf only calls sendEmail.
     */
    Button save, generatePdf;
    /**
     * All but post_current show fields of the contact record; post_current shows the post of the
     * first experience row.
     */
    TextView birthday, street, state, country, contact, email, post_current, name, marital_status, religion, nationality;
    /**
     * Collects the contact fields and the post so that the views and the html are filled from the
     * same values.
     */
    TemplateOneDTO templateOneDTO;
    /**
     * Written once in onCreate after all reads; the save listener reads it on each click.
     */
    String html;

    //Data Base Helper
    EducationDAO qualificationDB;
    /**
     * Like qualificationDB, each DAO gets the activity context in onCreate and is queried once per
     * creation of the screen.
     */
    UserDetailDAO userDetailDB;
    ExperienceDAO experienceDB;
    SkillDAO skillsDB;
    ReferenceDAO referenceDB;
    ProfileSummaryDAO profileDB;

    /**
     * Lists stay without an adapter when their section has no rows, so they show nothing.
     */
    ScrolleDisabledListView lvExperience, lvQualification, lvSkill, lvReference, lvProfile;
    //ArrayList
    ArrayList<QualificationDTO> qualificationList;
    /**
     * Each list feeds both its adapter and the html rows; size() is called on every result, so a
     * DAO with no rows has to return an empty list, not null.
     */
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<ProfileDTO> profileArrayList;

    /**
     * Runs on the main thread in a fixed order: layout, DAOs, views, data, markup, permission,
     * buttons. Views can be found only after setContentView, and the post has to be set from the
     * first experience row before post_current and the html use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_seven);
        context = this;
        qualificationDB = new EducationDAO(context);
        referenceDB = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);
        // New on each creation; with no contact row its fields keep their initial values, which
        // then reach both the views and the html.
        templateOneDTO = new TemplateOneDTO();

        // Ids from activity_template_seven; a missing one makes findViewById return null, and the
        // first call on that view throws.
        save = (Button) findViewById(R.id.savePdf);
        generatePdf = (Button) findViewById(R.id.generatePdf);
        name = (TextView) findViewById(R.id.name);
        post_current = (TextView) findViewById(R.id.current_post);
        birthday = (TextView) findViewById(R.id.date_of_birth);
        street = (TextView) findViewById(R.id.local_address);
        state = (TextView) findViewById(R.id.state);
        country = (TextView) findViewById(R.id.country);
        email = (TextView) findViewById(R.id.email);
        contact = (TextView) findViewById(R.id.mobile);
        // These three views exist only in this template and show the extra personal details.
        marital_status = (TextView) findViewById(R.id.marital_status);
        religion = (TextView) findViewById(R.id.religion);
        nationality = (TextView) findViewById(R.id.nationality);
        lvProfile = (ScrolleDisabledListView) findViewById(R.id.list_of_summary);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);

        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();
        // No rows means the loop never runs and all ten fields keep their initial values.
        if (personal_info.size() != 0) {
            // Every pass overwrites the same fields, so when several contact rows exist the last
            // one wins.
            for (int i = 0; i < personal_info.size(); i++) {
                templateOneDTO.setBirthday(personal_info.get(i).getDob());
                templateOneDTO.setStreet(personal_info.get(i).getStreet());
                templateOneDTO.setState(personal_info.get(i).getState());
                templateOneDTO.setCountry(personal_info.get(i).getCountry());
                templateOneDTO.setContact(personal_info.get(i).getContact_no());
                templateOneDTO.setName(personal_info.get(i).getName());
                templateOneDTO.setEmail(personal_info.get(i).getEmail());
                // Marital status, religion and nationality are likewise taken from the last row
                // read.
                templateOneDTO.setMarital_status(personal_info.get(i).getMarital_status());
                templateOneDTO.setReligion(personal_info.get(i).getReligion());
                templateOneDTO.setNationality(personal_info.get(i).getNationality());
            }
        }

        // Set unconditionally, so the views always reflect the holder, whether filled or not.
        birthday.setText(templateOneDTO.getBirthday());
        street.setText(templateOneDTO.getStreet());
        state.setText(templateOneDTO.getState());
        country.setText(templateOneDTO.getCountry());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());
        marital_status.setText(templateOneDTO.getMarital_status());
        religion.setText(templateOneDTO.getReligion());
        nationality.setText(templateOneDTO.getNationality());

        //Summary
        profileArrayList = profileDB.getAllProfileSummary();
        // With no summaries no adapter is set, but the html still carries the Profile Summary
        // heading row with no entries; the other sections work the same way.
        if (profileArrayList.size() != 0) {
            ProfileAdapter profileAdapter = new ProfileAdapter(this, profileArrayList);
            lvProfile.setAdapter(profileAdapter);
        }

        //Experience
        experienceList = experienceDB.getAllExperience();
        // Experience is read before education, the same order the html places them in; only this
        // branch also sets the post.
        if (experienceList.size() != 0) {
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The current post is taken from the first experience row.
            templateOneDTO.setPost(experienceList.get(0).getPost());
        }
        // Outside the if so it runs either way; with no experience rows the post stays at the
        // holder's initial value.
        post_current.setText(templateOneDTO.getPost());

        //Education
        qualificationList = qualificationDB.getAllEducation();
        if (qualificationList.size() != 0) {
            EducationAdapter educationAdapter = new EducationAdapter(this, qualificationList);
            lvQualification.setAdapter(educationAdapter);
        }

        //Skills
        skillArrayList = skillsDB.getAllSkill();
        if (skillArrayList.size() != 0) {
            SkillAdapter skillAdapter = new SkillAdapter(this, skillArrayList);
            lvSkill.setAdapter(skillAdapter);
        }

        //References
        referenceArrayList = referenceDB.getAllReferences();
        if (referenceArrayList.size() != 0) {
            ReferenceAdapter referenceAdapter = new ReferenceAdapter(this, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);
        }

        //Pdf
        String profileSummary = "";
        // Each section string starts empty, so an empty section leaves its heading row directly
        // followed by the next heading.
        String educationList = "";
        String skills = "";
        String experience = "";
        String reference = "";
        // Each section becomes table rows. Only the last row of an entry carries padding-bottom:
        // 5px, and that gap separates one entry from the next.
        for (int i = 0; i < profileArrayList.size(); i++) {
            // Example: one summary "A" gives a single padded row; with none the string stays
            // empty. Each DAO value goes through AppText.escape before entering the markup.
            profileSummary = profileSummary.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(profileArrayList.get(i).getProfileSummary()) + "</td></tr>");
        }
        for (int i = 0; i < qualificationList.size(); i++) {
            // Five rows per education entry: bold level, board, institution, year passed and
            // padded grade; two entries give ten rows.
            educationList = educationList.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getPassed_year()) + "</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(qualificationList.get(i).getGrade()) + "</td></tr>");
        }
        for (int i = 0; i < skillArrayList.size(); i++) {
            // One padded row per skill.
            skills = skills.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</td></tr>");
        }
        for (int i = 0; i < experienceList.size(); i++) {
            // Four rows per experience entry; the last adds a fixed bold "Responsibilities" label
            // and a line break ahead of the escaped text.
            experience = experience.concat("<tr><td><b>" + AppText.escape(experienceList.get(i).getPost()) + "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getDuration()) + "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>" + AppText.escape(experienceList.get(i).getResponsibility()) + "</td></tr>");
        }
        for (int i = 0; i < referenceArrayList.size(); i++) {
            // Five rows per reference: bold name, designation, institution, contact and padded
            // email.
            reference = reference.concat("<tr><td><b>" + AppText.escape(referenceArrayList.get(i).getName()) + "</b></td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getDesignation()) + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getInstitution()) + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getContact()) + "</td></tr>");
            reference = reference.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(referenceArrayList.get(i).getEmail()) + "</td></tr>");
        }
        // Built once, from the data read above: a PDF saved later shows the data as it was when
        // the screen opened.
        html = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Template Seven</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "<p style=\"background-color: #7B1F3A; color: #ffffff; padding: 6px; text-align: center\"><b>" + AppText.escape(templateOneDTO.getName()) + "</b><br/>\n" +
                AppText.escape(templateOneDTO.getPost()) + "</p>\n" +
                "<p>" + AppText.escape(templateOneDTO.getStreet()) + ", " + AppText.escape(templateOneDTO.getState()) + ", " + AppText.escape(templateOneDTO.getCountry()) + "<br/>\n" +
                "Mobile: " + AppText.escape(templateOneDTO.getContact()) + "<br/>\n" +
                "Email: " + AppText.escape(templateOneDTO.getEmail()) + "<br/>\n" +
                "Date of Birth: " + AppText.escape(templateOneDTO.getBirthday()) + "<br/>\n" +
                "Marital Status: " + AppText.escape(templateOneDTO.getMarital_status()) + "<br/>\n" +
                "Religion: " + AppText.escape(templateOneDTO.getReligion()) + "<br/>\n" +
                "Nationality: " + AppText.escape(templateOneDTO.getNationality()) + "</p>\n" +
                "<table style=\"width: 100%\">\n" +
                "<tr><td style=\"background-color: #7B1F3A; color: #ffffff; padding: 1%\"><b>Profile Summary</b></td></tr>" + profileSummary + "\n" +
                "<tr><td style=\"background-color: #7B1F3A; color: #ffffff; padding: 1%\"><b>Work Experience</b></td></tr>" + experience + "\n" +
                "<tr><td style=\"background-color: #7B1F3A; color: #ffffff; padding: 1%\"><b>Education</b></td></tr>" + educationList + "\n" +
                "<tr><td style=\"background-color: #7B1F3A; color: #ffffff; padding: 1%\"><b>Skills</b></td></tr>" + skills + "\n" +
                "<tr><td style=\"background-color: #7B1F3A; color: #ffffff; padding: 1%\"><b>References</b></td></tr>" + reference + "\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";

        // On API 23 and above this only starts the permission prompt; the folder creation and
        // listeners below run before the user answers.
        isStoragePermissionGranted();

        // Final so both listeners can capture it; they share this one instance, and the file name
        // marks the output as this template's.
        final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-7.pdf");
        // Called on every creation of the activity, before any button click.
        cutPagesInPdf.createFolder();

        // Writes the PDF from the XHTML built above. A failure is printed and shown as a message.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Executes on the main thread inside the click; success shows no message, only
                    // a failure shows the toast.
                    cutPagesInPdf.createPdf(html);
                } catch (IOException e) {
                    // The two catch blocks behave the same for IOException and DocumentException,
                    // the checked exceptions this call can throw.
                    e.printStackTrace();
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                } catch (DocumentException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Asks for an address and sends the PDF that the save button wrote.
        generatePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is passed here; the shared instance already carries the context and the
                // file name.
                cutPagesInPdf.sendEmail();
            }
        });
    }

    /**
     * Returns true at once if writing to external storage is already allowed, or if the device is
     * below API 23. Otherwise it asks for the permission with request code 1 and returns false
     * without waiting for the answer.
     */
    public boolean isStoragePermissionGranted() {
        // Runtime permissions apply from API 23, and checkSelfPermission is only available from
        // that level, so this test also guards that call.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                // The cast works because context is this activity; the user's choice arrives later
                // through the activity's permission-result callback with request code 1.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }
}
