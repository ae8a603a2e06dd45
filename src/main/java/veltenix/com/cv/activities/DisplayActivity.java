/*
 * Reads every shown section once, in onCreate: the contact table fills six TextViews, and each
 * other table's list goes to its adapter, which is set on the matching list view. Each section is
 * loaded in turn by its own DAO, built from this activity. Nothing is reloaded afterwards, so rows
 * saved in CreateCV while this screen stays alive appear only when it is created again.
 */
package veltenix.com.cv.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import java.util.ArrayList;

import veltenix.com.cv.Adapter.PdfEducationAdapter;
import veltenix.com.cv.Adapter.PdfExperienceAdapter;
import veltenix.com.cv.Adapter.PdfProfileAdapter;
import veltenix.com.cv.Adapter.PdfReferenceAdapter;
import veltenix.com.cv.Adapter.PdfSkillAdapter;
import veltenix.com.cv.Adapter.PdfTrainingAdapter;
import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.Utility.ScrolleDisabledListView;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;

/**
 * Shows the stored CV: the personal details of the last contact row, then one list per section
 * (profile summary, education, experience, skills, training, references) through the Pdf*
 * adapters. An empty table leaves its list empty.
 */
public class DisplayActivity extends AppCompatActivity {
    /**
     * Six TextViews for the contact row and six list views for the sections. Only these six of
     * ContactDTO's fourteen fields are shown.
     */
    Context context;
    TextView name, contact, email, street, state, country;
    ScrolleDisabledListView lvProfile, lvEducation, lvExperience, lvSkill, lvTraining, lvReference;

    //Data Base Helper
    UserDetailDAO userDetailDB;
    /**
     * Seven DAOs, each used only through its getAll method; no insert is called from this screen.
     */
    ProfileSummaryDAO profileDB;
    EducationDAO qualificationDB;
    ExperienceDAO experienceDB;
    SkillDAO skillsDB;
    TrainingDAO trainingDB;
    ReferenceDAO referenceDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the lookups below, which would otherwise all return null.
        setContentView(R.layout.activity_display);
        context = this;
        userDetailDB = new UserDetailDAO(context);
        profileDB = new ProfileSummaryDAO(context);
        qualificationDB = new EducationDAO(context);
        experienceDB = new ExperienceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        referenceDB = new ReferenceDAO(context);

        name = (TextView) findViewById(R.id.display_name);
        contact = (TextView) findViewById(R.id.display_contact);
        email = (TextView) findViewById(R.id.display_email);
        street = (TextView) findViewById(R.id.display_street);
        state = (TextView) findViewById(R.id.display_state);
        country = (TextView) findViewById(R.id.display_country);
        lvProfile = (ScrolleDisabledListView) findViewById(R.id.display_summary);
        lvEducation = (ScrolleDisabledListView) findViewById(R.id.display_education);
        lvExperience = (ScrolleDisabledListView) findViewById(R.id.display_experience);
        lvSkill = (ScrolleDisabledListView) findViewById(R.id.display_skill);
        lvTraining = (ScrolleDisabledListView) findViewById(R.id.display_training);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.display_reference);

        // As in the templates, the last contact row wins. With no rows the fields stay empty.
        ArrayList<ContactDTO> personal_info = userDetailDB.getAllContact();
        if (personal_info.size() != 0) {
            // The index is size - 1: with three saved rows it takes index 2, the third row in the
            // order getAllContact returned them.
            ContactDTO contactDTO = personal_info.get(personal_info.size() - 1);
            // Each setText passes the stored text as is, so a field left blank when saving shows
            // as empty.
            name.setText(contactDTO.getName());
            contact.setText(contactDTO.getContact_no());
            email.setText(contactDTO.getEmail());
            street.setText(contactDTO.getStreet());
            state.setText(contactDTO.getState());
            country.setText(contactDTO.getCountry());
        }

        //Summary
        ArrayList<ProfileDTO> profileArrayList = profileDB.getAllProfileSummary();
        // Each list goes straight to its adapter with no size check, unlike the contact row above.
        lvProfile.setAdapter(new PdfProfileAdapter(context, profileArrayList));

        //Education
        ArrayList<QualificationDTO> qualificationList = qualificationDB.getAllEducation();
        lvEducation.setAdapter(new PdfEducationAdapter(context, qualificationList));

        //Experience
        ArrayList<ExperienceDTO> experienceList = experienceDB.getAllExperience();
        lvExperience.setAdapter(new PdfExperienceAdapter(context, experienceList));

        //Skills
        ArrayList<SkillDTO> skillArrayList = skillsDB.getAllSkill();
        lvSkill.setAdapter(new PdfSkillAdapter(context, skillArrayList));

        //Training
        ArrayList<TrainingDTO> trainingArrayList = trainingDB.getAllTraining();
        lvTraining.setAdapter(new PdfTrainingAdapter(context, trainingArrayList));

        //References
        ArrayList<ReferenceDTO> referenceArrayList = referenceDB.getAllReferences();
        // References load last. The order of these blocks only sets the order of the database
        // reads, because each list view's place on screen comes from the layout.
        lvReference.setAdapter(new PdfReferenceAdapter(context, referenceArrayList));
    }
}
