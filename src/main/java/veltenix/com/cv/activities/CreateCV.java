/*
 * Builds the form in onCreate: one DAO per table, one EditText array per section, then a click
 * listener on each button. Every save listener takes the same path. readSection collects the
 * section's texts, or stops with null when all are empty. The listener copies them by index into
 * the section's DTO and calls the DAO's insert method, then hands the boolean result to
 * sectionSaved, which clears the fields or reports failure. Saving the photo takes two steps: the
 * button starts the picker, and onActivityResult stores what comes back.
 */
package veltenix.com.cv.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import veltenix.com.cv.Model.ContactDTO;
import veltenix.com.cv.Model.ExperienceDTO;
import veltenix.com.cv.Model.InterestDTO;
import veltenix.com.cv.Model.LanguageDTO;
import veltenix.com.cv.Model.OnlineLinkDTO;
import veltenix.com.cv.Model.ProfileDTO;
import veltenix.com.cv.Model.QualificationDTO;
import veltenix.com.cv.Model.ReferenceDTO;
import veltenix.com.cv.Model.SkillDTO;
import veltenix.com.cv.Model.TrainingDTO;
import veltenix.com.cv.Model.UserImageDTO;
import veltenix.com.cv.R;
import veltenix.com.cv.database.EducationDAO;
import veltenix.com.cv.database.ExperienceDAO;
import veltenix.com.cv.database.InterestDAO;
import veltenix.com.cv.database.LanguageDAO;
import veltenix.com.cv.database.OnlineLinksDAO;
import veltenix.com.cv.database.ProfileSummaryDAO;
import veltenix.com.cv.database.ReferenceDAO;
import veltenix.com.cv.database.SkillDAO;
import veltenix.com.cv.database.TrainingDAO;
import veltenix.com.cv.database.UserDetailDAO;
import veltenix.com.cv.database.UserImageDAO;

/**
 * Form for entering a CV. Each section has its own save button, which stores one entry through
 * the section's DAO exactly as typed and then clears the section for the next entry. The photo
 * button stores the Uri of an image picked with the system picker. "Choose template" opens
 * ChooserActivity.
 */
public class CreateCV extends AppCompatActivity {
    /** Request code of the image picker started by the photo button. */
    public static final int PICK_IMAGE_REQUEST = 1;

    /**
     * The activity itself, kept so the anonymous listeners and the DAO constructors share one
     * reference. It is assigned before any DAO is built because every DAO is built from it.
     */
    Context context;

    // Each array lists a section's fields in the order its save button reads them.
    EditText[] personalFields, profileFields, educationFields, experienceFields, skillFields,
            trainingFields, referenceFields, interestFields, languageFields, linkFields;
    /**
     * Twelve buttons. Each id must exist in activity_create_cv, because a null from findViewById
     * would make that button's setOnClickListener call throw.
     */
    Button savePersonal, pickPhoto, saveProfile, saveEducation, saveExperience, saveSkill,
            saveTraining, saveReference, saveInterest, saveLanguage, saveLinks, chooseTemplate;

    //Data Base Helper
    UserDetailDAO userDetailDB;
    /**
     * Each DAO here is called through one insert method only. imageDB is called from
     * onActivityResult rather than from a button.
     */
    UserImageDAO imageDB;
    ProfileSummaryDAO profileDB;
    EducationDAO qualificationDB;
    ExperienceDAO experienceDB;
    SkillDAO skillsDB;
    TrainingDAO trainingDB;
    ReferenceDAO referenceDB;
    InterestDAO interestDB;
    LanguageDAO languageDB;
    OnlineLinksDAO onlineLinksDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_create_cv);
        context = this;
        // Eleven DAOs: one per typed section plus one for the image. DisplayActivity builds its
        // own instances of seven of them.
        userDetailDB = new UserDetailDAO(context);
        imageDB = new UserImageDAO(context);
        profileDB = new ProfileSummaryDAO(context);
        qualificationDB = new EducationDAO(context);
        experienceDB = new ExperienceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        referenceDB = new ReferenceDAO(context);
        interestDB = new InterestDAO(context);
        languageDB = new LanguageDAO(context);
        onlineLinksDB = new OnlineLinksDAO(context);

        // The index order here must match the savePersonal listener: values[0] becomes the name
        // and values[13] the gender. Adding or moving a field means renumbering every setter call
        // in that listener.
        personalFields = new EditText[]{
                (EditText) findViewById(R.id.personal_name),
                (EditText) findViewById(R.id.personal_email),
                (EditText) findViewById(R.id.personal_dob),
                (EditText) findViewById(R.id.personal_contact_no),
                (EditText) findViewById(R.id.personal_street),
                (EditText) findViewById(R.id.personal_state),
                (EditText) findViewById(R.id.personal_country),
                (EditText) findViewById(R.id.personal_religion),
                (EditText) findViewById(R.id.personal_nationality),
                (EditText) findViewById(R.id.personal_place_of_birth),
                (EditText) findViewById(R.id.personal_driving_license),
                (EditText) findViewById(R.id.personal_fathers_name),
                (EditText) findViewById(R.id.personal_marital_status),
                (EditText) findViewById(R.id.personal_gender)};
        // Two fields: index 0 is the current post and index 1 the summary, and both go into one
        // ProfileDTO.
        profileFields = new EditText[]{
                (EditText) findViewById(R.id.profile_current_post),
                (EditText) findViewById(R.id.profile_summary)};
        // Five fields in the order level, board, institution, passed year, grade, which the
        // saveEducation listener reads as values[0] to values[4].
        educationFields = new EditText[]{
                (EditText) findViewById(R.id.edu_level),
                (EditText) findViewById(R.id.edu_board),
                (EditText) findViewById(R.id.edu_institution),
                (EditText) findViewById(R.id.edu_passed_year),
                (EditText) findViewById(R.id.edu_grade)};
        experienceFields = new EditText[]{
                (EditText) findViewById(R.id.exp_post),
                (EditText) findViewById(R.id.exp_company),
                (EditText) findViewById(R.id.exp_duration),
                (EditText) findViewById(R.id.exp_responsibility)};
        // Single-field sections (skill, interest, language) still go through readSection, so an
        // empty field gives "Nothing to save".
        skillFields = new EditText[]{
                (EditText) findViewById(R.id.skill_title)};
        trainingFields = new EditText[]{
                (EditText) findViewById(R.id.training_title),
                (EditText) findViewById(R.id.training_institution),
                (EditText) findViewById(R.id.training_duration),
                (EditText) findViewById(R.id.training_address)};
        // The order is name, designation, institution, contact, email. A reference with only a
        // name is still saved, with "" for the other four.
        referenceFields = new EditText[]{
                (EditText) findViewById(R.id.ref_name),
                (EditText) findViewById(R.id.ref_designation),
                (EditText) findViewById(R.id.ref_institution),
                (EditText) findViewById(R.id.ref_contact),
                (EditText) findViewById(R.id.ref_email)};
        interestFields = new EditText[]{
                (EditText) findViewById(R.id.interest_title)};
        languageFields = new EditText[]{
                (EditText) findViewById(R.id.language_name)};
        linkFields = new EditText[]{
                (EditText) findViewById(R.id.link_facebook),
                (EditText) findViewById(R.id.link_linkedin),
                (EditText) findViewById(R.id.link_stackoverflow),
                (EditText) findViewById(R.id.link_twitter)};

        savePersonal = (Button) findViewById(R.id.save_personal);
        pickPhoto = (Button) findViewById(R.id.pick_photo);
        saveProfile = (Button) findViewById(R.id.save_profile);
        saveEducation = (Button) findViewById(R.id.save_education);
        saveExperience = (Button) findViewById(R.id.save_experience);
        saveSkill = (Button) findViewById(R.id.save_skill);
        saveTraining = (Button) findViewById(R.id.save_training);
        saveReference = (Button) findViewById(R.id.save_reference);
        saveInterest = (Button) findViewById(R.id.save_interest);
        saveLanguage = (Button) findViewById(R.id.save_language);
        saveLinks = (Button) findViewById(R.id.save_links);
        chooseTemplate = (Button) findViewById(R.id.choose_template);

        savePersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(personalFields);
                // Returning here keeps an all-empty section from ever reaching insertContact.
                if (values == null) {
                    return;
                }
                // A new ContactDTO is made on every click, so nothing from an earlier save carries
                // into this one. Fields the user left blank arrive as "".
                ContactDTO contactDTO = new ContactDTO();
                contactDTO.setName(values[0]);
                contactDTO.setEmail(values[1]);
                contactDTO.setDob(values[2]);
                contactDTO.setContact_no(values[3]);
                contactDTO.setStreet(values[4]);
                contactDTO.setState(values[5]);
                contactDTO.setCountry(values[6]);
                contactDTO.setReligion(values[7]);
                contactDTO.setNationality(values[8]);
                contactDTO.setPlace_of_birth(values[9]);
                contactDTO.setDriving_license(values[10]);
                contactDTO.setFathers_name(values[11]);
                contactDTO.setMarital_status(values[12]);
                contactDTO.setGender(values[13]);
                // The insert runs first, and its boolean decides whether sectionSaved clears the
                // form. Pressing save again with new text calls insertContact again, and
                // DisplayActivity shows only the last row that getAllContact returns.
                sectionSaved(personalFields, userDetailDB.insertContact(contactDTO), "Personal details saved");
            }
        });

        // The result comes back in onActivityResult.
        pickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // onActivityResult checks for request code 1, so a result from any other request
                // is ignored there.
                startActivityForResult(intent, PICK_IMAGE_REQUEST);
            }
        });

        saveProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(profileFields);
                if (values == null) {
                    return;
                }
                ProfileDTO profileDTO = new ProfileDTO();
                profileDTO.setCurrentPost(values[0]);
                profileDTO.setProfileSummary(values[1]);
                // A profile with only the summary filled stores "" as the current post.
                sectionSaved(profileFields, profileDB.insertProfileSummary(profileDTO), "Profile saved");
            }
        });

        saveEducation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(educationFields);
                if (values == null) {
                    return;
                }
                QualificationDTO qualificationDTO = new QualificationDTO();
                qualificationDTO.setLevel(values[0]);
                qualificationDTO.setBoard(values[1]);
                qualificationDTO.setInstitution(values[2]);
                qualificationDTO.setPassed_year(values[3]);
                qualificationDTO.setGrade(values[4]);
                // Example: typing only "BSc" as the level gives {"BSc", "", "", "", ""}.
                // readSection lets it through because one field is non-empty, and that row is
                // inserted with four blank parts.
                sectionSaved(educationFields, qualificationDB.insertEducation(qualificationDTO), "Education saved");
            }
        });

        saveExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(experienceFields);
                if (values == null) {
                    return;
                }
                ExperienceDTO experienceDTO = new ExperienceDTO();
                experienceDTO.setPost(values[0]);
                experienceDTO.setCompany(values[1]);
                experienceDTO.setDuration(values[2]);
                experienceDTO.setResponsibility(values[3]);
                sectionSaved(experienceFields, experienceDB.insertExperience(experienceDTO), "Experience saved");
            }
        });

        saveSkill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(skillFields);
                if (values == null) {
                    return;
                }
                SkillDTO skillDTO = new SkillDTO();
                skillDTO.setSkillTitle(values[0]);
                sectionSaved(skillFields, skillsDB.insertSkills(skillDTO), "Skill saved");
            }
        });

        saveTraining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(trainingFields);
                if (values == null) {
                    return;
                }
                TrainingDTO trainingDTO = new TrainingDTO();
                trainingDTO.setTitle(values[0]);
                trainingDTO.setInstitution(values[1]);
                trainingDTO.setDuration(values[2]);
                trainingDTO.setAddress(values[3]);
                sectionSaved(trainingFields, trainingDB.insertTraining(trainingDTO), "Training saved");
            }
        });

        saveReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(referenceFields);
                if (values == null) {
                    return;
                }
                ReferenceDTO referenceDTO = new ReferenceDTO();
                referenceDTO.setName(values[0]);
                referenceDTO.setDesignation(values[1]);
                referenceDTO.setInstitution(values[2]);
                referenceDTO.setContact(values[3]);
                referenceDTO.setEmail(values[4]);
                sectionSaved(referenceFields, referenceDB.insertReference(referenceDTO), "Reference saved");
            }
        });

        saveInterest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(interestFields);
                if (values == null) {
                    return;
                }
                InterestDTO interestDTO = new InterestDTO();
                interestDTO.setInterestTitle(values[0]);
                // Each press stores one interest, and the field is cleared after each success, so
                // several interests are entered by typing and saving them one at a time.
                sectionSaved(interestFields, interestDB.insertInterest(interestDTO), "Interest saved");
            }
        });

        saveLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(languageFields);
                if (values == null) {
                    return;
                }
                LanguageDTO languageDTO = new LanguageDTO();
                languageDTO.setLanguageName(values[0]);
                sectionSaved(languageFields, languageDB.insertLanguage(languageDTO), "Language saved");
            }
        });

        saveLinks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] values = readSection(linkFields);
                if (values == null) {
                    return;
                }
                OnlineLinkDTO onlineLinkDTO = new OnlineLinkDTO();
                onlineLinkDTO.setFacebookLink(values[0]);
                onlineLinkDTO.setLinkedInLink(values[1]);
                onlineLinkDTO.setStackOverFlowLink(values[2]);
                onlineLinkDTO.setTwitterLink(values[3]);
                // All four links are saved together as one OnlineLinkDTO, and on success the whole
                // section clears, including links that were left blank.
                sectionSaved(linkFields, onlineLinksDB.insertOnlineLink(onlineLinkDTO), "Online links saved");
            }
        });

        chooseTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent carries no extras, so text that was typed but not yet saved is not
                // passed on.
                startActivity(new Intent(context, ChooserActivity.class));
            }
        });
    }

    /**
     * Stores the picked image's Uri, as a string, as the user's image path. A cancelled pick or
     * a result without a Uri stores nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checks run left to right and && stops at the first false one, so data.getData() is
        // only called once data is known to be non-null.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            UserImageDTO userImageDTO = new UserImageDTO();
            // Only the Uri's text is stored, not the image bytes, so a later reader must resolve
            // the Uri again to get the picture.
            userImageDTO.setImagePath(data.getData().toString());
            // There are no fields to clear here, so the result is reported directly instead of
            // through sectionSaved. Each successful pick calls insertImage once more.
            if (imageDB.insertImage(userImageDTO)) {
                Toast.makeText(context, "Photo saved", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Could not save", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns the text of each field, in order, as typed (empty fields give ""). When every field
     * is empty it shows "Nothing to save" and returns null, so the caller stores nothing.
     */
    private String[] readSection(EditText[] fields) {
        // The array is sized to the section, so it has one slot per field and the listener's
        // indexes run from 0 to fields.length - 1.
        String[] values = new String[fields.length];
        boolean allEmpty = true;
        for (int i = 0; i < fields.length; i++) {
            // Every field is read even after a non-empty one is found, because the caller needs
            // all the values, not just whether the section is empty.
            values[i] = fields[i].getText().toString();
            // Only the length is tested, with no trimming, so a field holding just a space counts
            // as filled and the section is saved with that space.
            if (values[i].length() > 0) {
                allEmpty = false;
            }
        }
        // An empty array (no fields) also leaves allEmpty true, so that case returns null as well.
        if (allEmpty) {
            Toast.makeText(context, "Nothing to save", Toast.LENGTH_SHORT).show();
            return null;
        }
        return values;
    }

    /**
     * After an insert: on success shows the message and clears the section's fields for the next
     * entry; on failure shows "Could not save" and keeps what was typed.
     */
    private void sectionSaved(EditText[] fields, boolean saved, String message) {
        if (!saved) {
            Toast.makeText(context, "Could not save", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clearing after success also guards against a repeated press: the next click finds every
        // field empty, and readSection stops it with "Nothing to save".
        for (EditText field : fields) {
            field.setText("");
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
