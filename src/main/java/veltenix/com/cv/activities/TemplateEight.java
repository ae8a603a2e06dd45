/*
 * Shows a CV screen filled from the app's stored records, and builds an HTML version of the same
 * data that two buttons turn into a PDF and send. onCreate opens the DAOs and then calls initView.
 * initView reads each table, fills the header text views and list adapters, and collects escaped
 * HTML row strings in fields. generateTemplateEight runs after it, because it splices those fields
 * and the header values into one page string. Storage permission decides whether the buttons get
 * listeners, and onRequestPermissionsResult calls generateTemplateEight again once the user grants
 * it.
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

public class TemplateEight extends AppCompatActivity {
     TextView address, state, country, street, email, contact, name, post_current;
    Context context;
    RelativeLayout relativeLayout;
    UserImageDAO imageDB;
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<TrainingDTO> trainingArrayList;
    TrainingDAO trainingDB;
    ArrayList<ExperienceDTO> experienceList;
    ArrayList<ProfileDTO> profileArrayList;
    ReferenceDAO referenceDB;
    SkillDAO skillsDB;
    EducationDAO qualificationDB;
    ScrolleDisabledListView lvQualification, lvSkill, lvExperience, lvReference, lvProfile,lvTraining;
    UserDetailDAO userDetailDB;
    String imagePath;
    CircleImageView myPhoto;
    TemplateOneDTO templateOneDTO;
    ExperienceDAO experienceDB;
    ExperienceDTO experienceDTO;
    SkillDTO skillDTO;
    ReferenceDTO referenceDTO;
    Button save, generatePdf;
    ProfileSummaryDAO profileDB;
    File pdfDir;
    Uri uri;
    /**
     * The section strings start empty so the loops in initView can concat onto them; a table with
     * no rows leaves its section with only its heading row in the page.
     */
    String educationList="";
    String skills ="";
    String experience="";
    String reference ="";
    String training ="";
    /**
     * Holds the finished page; the save listener reads this field at click time, so a later
     * rebuild is what gets saved.
     */
    String htmlTemplateEight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_eight);

        // The activity is its own context; isStoragePermissionGranted later casts this field to
        // Activity to request permission.
        this.context = this;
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

        // Order matters: initView must fill templateOneDTO and the section strings before
        // generateTemplateEight reads them to build the HTML.
        initView();
        generateTemplateEight();
    }//onCreate


    private void initView() {


        this.email = (TextView) findViewById(R.id.user_email);
        this.contact = (TextView) findViewById(R.id.user_phine_no);
        this.name = (TextView) findViewById(R.id.user_name);
        this.post_current = (TextView) findViewById(R.id.user_designation);
        this.address = (TextView) findViewById(R.id.user_address);

        save = (Button) findViewById(R.id.savePdf);
        generatePdf = (Button) findViewById(R.id.generatePdf);

        this.lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        this.lvSkill = (ScrolleDisabledListView) findViewById(R.id.list_of_skill);
        this.lvExperience = (ScrolleDisabledListView) findViewById(R.id.list_of_experience);
        this.lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        this.lvTraining = (ScrolleDisabledListView) findViewById(R.id.list_of_training);

        // Every contact row overwrites the same templateOneDTO fields, so with several rows the
        // last one wins; with none, the DTO keeps whatever it started with.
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

        // The address is shown country first, then state, then street, joined by commas; the HTML
        // header uses the same order.
        address.setText(templateOneDTO.getCountry() + "," + templateOneDTO.getState() + "," + templateOneDTO.getStreet());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());
        // Like the contact loop, this keeps only the last image row's path in imagePath.
        imageDB = new UserImageDAO(context);
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();

        if (imageList.size() != 0) {

            for (int i = 0; i < imageList.size(); i++) {
                imagePath = imageList.get(i).getImagePath();

            }

        }

        skillArrayList = skillsDB.getAllSkill();
        // An adapter is attached only when rows exist; an empty table leaves that list view
        // without an adapter.
        if (skillArrayList.size() != 0) {
            SkillAdapter adapter = new SkillAdapter(getBaseContext(), skillArrayList);
            lvSkill.setAdapter(adapter);

        }
        experienceList = experienceDB.getAllExperience();

        if (experienceList.size() != 0) {
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The designation comes from the first experience row only; for example, with rows for
            // a manager post and a clerk post stored in that order, the header shows the manager
            // post.
            templateOneDTO.setPost(experienceList.get(0).getPost());

        }

        // When there are no experience rows, setPost is never called, so this shows whatever post
        // the DTO already held.
        post_current.setText(templateOneDTO.getPost());

        trainingArrayList = trainingDB.getAllTraining();
        if(trainingArrayList.size() !=0){
            TrainingAdapter trainingAdapter = new TrainingAdapter(context, trainingArrayList);
            lvTraining.setAdapter(trainingAdapter);
        }
        qualificationList = qualificationDB.getAllEducation();
        if (qualificationList.size() != 0) {
            EducationAdapterWhite educationAdapter = new EducationAdapterWhite(this, qualificationList);
            lvQualification.setAdapter(educationAdapter);

        }

        referenceArrayList = referenceDB.getAllReferences();
        if (referenceArrayList.size() != 0) {
            ReferenceAdapterWhite referenceAdapter = new ReferenceAdapterWhite(this, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);

        }

        profileArrayList = profileDB.getAllProfileSummary();
        if (profileArrayList.size() != 0) {
            // Only the first stored profile summary is used; it fills the left cell of the HTML
            // header.
            templateOneDTO.setProfileSummmary(profileArrayList.get(0).getProfileSummary());
        }

        // Each qualification adds five one-cell rows: level in bold, board, institution, year,
        // grade. Only the grade row gets 5px bottom padding, which separates entries, so two
        // qualifications give ten rows. Each stored value goes through AppText.escape before it is
        // placed in the markup.
        for(int i= 0; i<qualificationList.size(); i++){
            Log.d("education","::"+qualificationList.get(i).getLevel());
            educationList = educationList.concat("<tr><td><b>" + AppText.escape(qualificationList.get(i).getLevel()) + "</b></td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getBoard()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>" + AppText.escape(qualificationList.get(i).getInstitution()) + "</td></tr>");
            educationList = educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getPassed_year())+  "</td></tr>");
            educationList = educationList.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(qualificationList.get(i).getGrade())+  "</td></tr>");

        }

        // One padded row per skill, so the padding alone spaces consecutive skills.
        for(int i= 0; i<skillArrayList.size(); i++){
            skills = skills.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(skillArrayList.get(i).getSkillTitle()) + "</td></tr>");

        }

        // Four rows per job: post in bold, company, duration, then the responsibility text under a
        // bold label, padded to end the entry.
        for(int i= 0; i<experienceList.size(); i++){
            experience = experience.concat("<tr><td><b>"+AppText.escape(experienceList.get(i).getPost())+  "</b></td></tr>");
            experience = experience.concat("<tr><td>" + AppText.escape(experienceList.get(i).getCompany()) + "</td></tr>");
            experience = experience.concat("<tr><td>"+AppText.escape(experienceList.get(i).getDuration())+  "</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>"+AppText.escape(experienceList.get(i).getResponsibility())+  "</td></tr>");


        }

        // Five rows per reference in the order name, institution, contact, designation, email; the
        // email row carries the spacing.
        for(int i= 0; i<referenceArrayList.size(); i++){
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getName()) + "</td></tr>");
            reference = reference.concat("<tr><td>" + AppText.escape(referenceArrayList.get(i).getInstitution()) + "</td></tr>");
            reference = reference.concat("<tr><td>"+AppText.escape(referenceArrayList.get(i).getContact())+  "</td></tr>");
            reference = reference.concat("<tr><td>"+AppText.escape(referenceArrayList.get(i).getDesignation())+  "</td></tr>");
            reference = reference.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(referenceArrayList.get(i).getEmail())+  "</td></tr>");

        }

        // Four rows per training entry, with the title last and padded, so the institution appears
        // above the course title.
        for (int i= 0; i<trainingArrayList.size(); i++){
            training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getInstitution()) + "</td></tr>");
            training =training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getAddress()) + "</td></tr>");
            training = training.concat("<tr><td>" + AppText.escape(trainingArrayList.get(i).getDuration()) + "</td></tr>");
            training = training.concat("<tr><td style=\"padding-bottom: 5px;\">" + AppText.escape(trainingArrayList.get(i).getTitle()) + "</td></tr>");
        }
        // Logs the whole built education markup, not just a count.
        Log.d("education list","::"+educationList);


    }


    /**
     * Builds the full page as one string. A three-cell header table (20%, 60%, 20%) holds the
     * profile summary, the name and post, and the contact block. A second table has a 30% left
     * column with education, references and a nested experience table, and a 70% right column with
     * training and skills. The header values are escaped here, while the section strings are
     * inserted as they are because their values were escaped when the rows were built.
     */
    private void generateTemplateEight(){
        this.htmlTemplateEight = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Design 3</title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\th5{\n" +
                "\t\t\tcolor: #2388BC;\n" +
                "\t\t\tfont-size: 15pt;\n" +
                "\t\t\tmargin: 0;\n" +
                "\t\t\tpadding: 0;\n" +
                "\t\t}\n" +
                "\t\tp.outside{\n" +
                "\t\t\tcolor: #c7d29a;\n" +
                "\t\t}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body style=\"background-color: #192E41; font-family: Comic Sans MS, Comic sans-serif, cursive;\">\n" +
                "<table style=\"width: 100%\">\n" +
                "\t<tr>\n" +
                "\t\t<td style=\"width: 20%;\">\n" +
                "\t\t\t<p class=\"outside\">"+AppText.escape(templateOneDTO.getProfileSummmary())+"</p>\n" +
                "\t\t</td>\n" +
                "\t\t<td style=\"width: 60%\">\n" +
                "\t\t\t<h4 style=\"text-align: center; font-size: 20pt;color:#2288bc;margin: 0 \">"+AppText.escape(templateOneDTO.getName())+"</h4>\n" +
                "\t\t\t<h5 style=\"text-align: center; font-weight: 10\">"+AppText.escape(templateOneDTO.getPost())+"</h5>\n" +
                "\n" +
                "\t\t</td>\n" +
                "\t\t<td style=\"width: 20%\">\n" +
                "\t\t\t<p class=\"outside\">\n" +
                "\t\t\t"+AppText.escape(templateOneDTO.getContact())+"<br/>\n" +
                "\t\t\t"+AppText.escape(templateOneDTO.getEmail())+"<br/>\n" +
                "\t\t\t"+AppText.escape(templateOneDTO.getCountry())+","+AppText.escape(templateOneDTO.getState())+","+AppText.escape(templateOneDTO.getStreet())+"<br/>\n" +
                "\t\t\t</p>\n" +
                "\t\t</td>\n" +
                "\t</tr>\n" +
                "</table>\n" +
                "\n" +
                "\n" +
                "\n" +
                "<table style=\"width: 100%\">\n" +
                "\t<tr>\n" +
                "\t\t<td style=\"width: 30%\">\n" +
                "\t\t\t<table style=\"width: 100%;color:white\">\n" +
                "\t\t\t<tr>\n" +
                "\t\t\t<td>\n" +
                "\t\t\t<h5>Education</h5></td></tr>" +educationList+"\n" +
                "\t\t\t\t\n" +
                "\t\t\t\t<tr><td><h5>Reference</h5></td></tr>"+reference+"\n" +
                "\t\t\t\t\n" +
                "\n" +
                "\t\t\t\t<tr>\n" +
                "\t\t\t\t\t<td style=\"border-radius: 50%;padding: 16%; border:15px solid white;box-shadow: 5px 5px #cac59b;align-content: center; text-align: center;\">\n" +
                "\t\t\t\t\t\t<table style=\"width: 100%;text-align: center;color:white;\">\n" +
                "\t\t\t\t\t\t\t<tr><td><h5>Experience</h5></td></tr>" +experience+"\n" +
                "\t\t\t\t\t\t\t\n" +
                "\t\t\t\t\t\t</table>\n" +
                "\t\t\t\t\t\t\n" +
                "\t\t\t\t\t\t\n" +
                "\t\t\t\t\t</td>\n" +
                "\t\t\t\t</tr>\n" +
                "\t\t\t</table>\n" +
                "\t\t</td>\n" +
                "\t\t<td style=\"width: 70%;border-radius: 50%; color:white;\">\n" +
                "\t\t\t<table style=\"width:100%;padding: 16%; border:15px solid white; text-align: center; \n" +
                "\t\t\t padding: 16%;  box-shadow: 5px 5px #cac59b;\">\n" +
                "\t\t\t\t<tr><td><h5>Training detail</h5></td></tr>"+training+"\n" +
                "\t\t\t\t\n" +
                "\t\t\t\t\n" +
                "\t\t\t\t<tr><td><h5>Skill</h5></td></tr>"+skills+"\n" +
                "\t\t\t\t\n" +
                "\t\t\t\t\n" +
                "\t\t\t</table>\n" +
                "\t\t\t\n" +
                "\t\t</td>\n" +
                "\t</tr>\n" +
                "</table>\n" +
                "\n" +
                "</body>\n" +
                "</html>";


        // The buttons get listeners only when the permission is already held at this point.
        // Otherwise a toast is shown, and a grant from the dialog runs this method again.
        if (isStoragePermissionGranted()) {
            // The helper is created with the activity context and the fixed output name
            // template-8.pdf, and createFolder runs once, before either button can be pressed.
            final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context, "template-8.pdf");
            cutPagesInPdf.createFolder();

            // Saving converts the current htmlTemplateEight into the PDF; an IOException and a
            // DocumentException both end in the same toast, so the user cannot tell them apart.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        cutPagesInPdf.createPdf(htmlTemplateEight);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // The second button calls sendEmail on the same helper instance that the save button
            // writes through.
            generatePdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cutPagesInPdf.sendEmail();
                }
            });
        } else {
            // This toast also appears on first launch on API 23+ while the permission dialog is
            // open, because the request has not been answered yet.
            Toast.makeText(context, "no permission granted", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true below API 23, where the install grants the permission, or when
     * WRITE_EXTERNAL_STORAGE is already held. Otherwise it starts an asynchronous request and
     * returns false at once. For example, on API 26 with no grant, the caller gets false, shows
     * its toast, and the real answer arrives later in onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        boolean isGranted = false;
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            } else {
                // The request code is 1, but onRequestPermissionsResult does not check it, so any
                // permission result reaching this activity goes through the same grant test.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            isGranted = true;
        }
        return isGranted;
    }

    /**
     * Only the first grant result is checked. On a grant the page is rebuilt and the listeners are
     * attached; a denial or an empty result array does nothing more, so the buttons stay without
     * listeners. initView is not run again, so the section strings are reused as they are rather
     * than appended to twice.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            generateTemplateEight();
        }
    }
}
