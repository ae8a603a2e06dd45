/*
 * Shows a résumé on screen in a two-column layout and builds the same data into an HTML page for a
 * PDF. onCreate opens one DAO per section, and initView reads each table once: contact details go
 * into templateOneDTO, list sections are bound to the list views through adapters, and the same
 * lists become HTML table-row fragments. generateTemplateTen splices those fragments and the
 * contact fields into a fixed page. Once write-storage permission is held, it wires the save
 * button to CutPagesInPdf.createPdf and the other button to its sendEmail. A grant that arrives
 * later through the permission dialog runs generateTemplateTen again to attach the handlers.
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

public class TemplateTenActivity extends AppCompatActivity {
    TextView name,email,contact,street,state,country,post_current;
    /**
     * Gathers the contact fields, the current post and the profile summary. Both the on-screen
     * TextViews and the HTML page read from it.
     */
    TemplateOneDTO templateOneDTO;
    UserDetailDAO userDetailDB;
    /**
     * These lists are filled in initView and used twice: as adapter data for the list views, and
     * as the source of the HTML fragments.
     */
    ArrayList<QualificationDTO> qualificationList;
    ArrayList<SkillDTO> skillArrayList;
    ArrayList<TrainingDTO> trainingArrayList;
    ArrayList<ProfileDTO> profileArrayList;
    ArrayList<ReferenceDTO> referenceArrayList;
    ArrayList<ExperienceDTO> experienceList;
    EducationDAO qualificationDB;
    SkillDAO skillsDB;
    TrainingDAO trainingDB;
    ExperienceDAO experienceDB;
    ReferenceDAO referenceDB;
    ProfileSummaryDAO profileDB;
    ReferenceDTO referenceDTO;
    SkillDTO skillDTO;
    ExperienceDTO experienceDTO;
    /**
     * htmlTemplateTen is read by the save listener when it is clicked. A rerun of
     * generateTemplateTen therefore replaces the page that later clicks use.
     */
    String imagePath,htmlTemplateTen;
    ScrolleDisabledListView lvSkill,lvProfile,lvExperience,lvQualification,lvReference,lvTraining;
    UserImageDAO imageDB;
    CircleImageView myPhoto;
    /**
     * These fragments start empty and are appended to only in initView, which runs once per
     * activity instance. A rerun of generateTemplateTen only reads them, so the page never gets
     * duplicate rows.
     */
    String educationList="", skills="", experience="", reference="", training="";
    TextView address;
    Context context;
    Button save,generatePdf;
    File pdfDir;
    RelativeLayout relativeLayout;
    /**
     * uri, pdfDir and relativeLayout are not assigned in the code shown.
     */
    Uri uri;

    /**
     * The DAOs must exist before initView, because initView queries every one of them. initView
     * must finish before generateTemplateTen, because the page reads the fragments, templateOneDTO
     * and the button references that initView sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_ten);
        context = this;
        imageDB = new UserImageDAO(context);
        qualificationDB = new EducationDAO(context);
        referenceDB  = new ReferenceDAO(context);
        skillsDB = new SkillDAO(context);
        trainingDB = new TrainingDAO(context);
        userDetailDB = new UserDetailDAO(context);
        experienceDB = new ExperienceDAO(context);
        profileDB = new ProfileSummaryDAO(context);
        templateOneDTO = new TemplateOneDTO();
        experienceDTO = new ExperienceDTO();
        skillDTO= new SkillDTO();
        referenceDTO = new ReferenceDTO();
        initView();
        generateTemplateTen();
    }

    /**
     * Binds the views, loads every section from its DAO, and precomputes the HTML row fragments.
     */
    private void initView() {
        email = (TextView) findViewById(R.id.user_email);
        contact = (TextView) findViewById(R.id.user_phine_no);
        name = (TextView) findViewById(R.id.user_name);
        post_current = (TextView) findViewById(R.id.user_designation);
        address = (TextView) findViewById(R.id.user_address);
        save = (Button) findViewById(R.id.savePdf);
        generatePdf = (Button) findViewById(R.id.generatePdf);

        lvQualification = (ScrolleDisabledListView) findViewById(R.id.list_of_education);
        lvSkill = (ScrolleDisabledListView)findViewById(R.id.list_of_skill);
        lvExperience = (ScrolleDisabledListView)findViewById(R.id.list_of_experience);
        lvReference = (ScrolleDisabledListView) findViewById(R.id.list_of_reference);
        lvTraining = (ScrolleDisabledListView)findViewById(R.id.list_of_training);

        // Each contact row overwrites every field of templateOneDTO, so the last row returned
        // wins. With no rows, the fields keep whatever a new TemplateOneDTO holds.
        ArrayList<ContactDTO> personal_info  = userDetailDB.getAllContact();
        if(personal_info.size()!=0){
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

        // Address parts are shown country first, joined by commas with no spaces. For example,
        // country "Nepal", state "Bagmati" and street "Main" give "Nepal,Bagmati,Main".
        address.setText(templateOneDTO.getCountry()+","+templateOneDTO.getState()+","+templateOneDTO.getStreet());
        contact.setText(templateOneDTO.getContact());
        email.setText(templateOneDTO.getEmail());
        name.setText(templateOneDTO.getName());

        // As with contacts, imagePath ends up holding the path of the last image row. It stays
        // unset when the table is empty.
        imageDB = new UserImageDAO(context);
        ArrayList<UserImageDTO> imageList = imageDB.getAllImages();
        if (imageList.size()!=0){
            for (int i=0;i < imageList.size(); i++){
                imagePath = imageList.get(i).getImagePath();

            }
        }

        // Each list view gets an adapter only when its list has rows. An empty section leaves its
        // view without an adapter, while the HTML loops below still run and add nothing.
        skillArrayList = skillsDB.getAllSkill();
        if(skillArrayList.size()!=0){
            SkillAdapter adapter = new SkillAdapter(getBaseContext(),skillArrayList);
            lvSkill.setAdapter(adapter);
        }

        experienceList = experienceDB.getAllExperience();
        if(experienceList.size()!=0){
            ExperienceAdapter experienceAdapter = new ExperienceAdapter(this, experienceList);
            lvExperience.setAdapter(experienceAdapter);
            // The first experience row returned by the DAO supplies the designation shown under
            // the name. For example, rows for "Developer" then "Intern" show "Developer".
            templateOneDTO.setPost(experienceList.get(0).getPost());

        }
        // This runs even when there is no experience, in which case the post is whatever
        // templateOneDTO held before.
        post_current.setText(templateOneDTO.getPost());

        trainingArrayList = trainingDB.getAllTraining();
        if(trainingArrayList.size()!=0){
            TrainingAdapter trainingAdapter = new TrainingAdapter(context,trainingArrayList);
            lvTraining.setAdapter(trainingAdapter);
        }


        qualificationList = qualificationDB.getAllEducation();
        if(qualificationList.size()!=0){
            EducationAdapterWhite educationAdapter = new EducationAdapterWhite(this, qualificationList);
            lvQualification.setAdapter(educationAdapter);
        }

        referenceArrayList = referenceDB.getAllReferences();
        if(referenceArrayList.size()!=0){
            ReferenceAdapterWhite referenceAdapter = new ReferenceAdapterWhite(this, referenceArrayList);
            lvReference.setAdapter(referenceAdapter);
        }

        // Only the first profile-summary row is used. The page shows it in the left column under
        // the photo.
        profileArrayList = profileDB.getAllProfileSummary();
        if(profileArrayList.size()!=0){
            templateOneDTO.setProfileSummmary(profileArrayList.get(0).getProfileSummary());
        }

        // Each qualification adds five single-cell rows: level in bold, board, institution, year
        // and grade. Only the grade row has 5px bottom padding, which separates one entry from the
        // next. Two qualifications therefore add ten rows.
        for (int i = 0; i < qualificationList.size(); i++) {
            Log.d("education","::"+qualificationList.get(i).getLevel());
            educationList=educationList.concat("<tr><td><b>"+AppText.escape(qualificationList.get(i).getLevel())+"</b></td></tr>");
            educationList=educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getBoard())+"</td></tr>");
            educationList=educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getInstitution())+"</td></tr>");
            educationList=educationList.concat("<tr><td>"+AppText.escape(qualificationList.get(i).getPassed_year())+"</td></tr>");
            educationList=educationList.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(qualificationList.get(i).getGrade())+"</td></tr>");
        }

        // One row per skill, each padded below so the titles do not touch.
        for (int i = 0; i < skillArrayList.size(); i++) {
            skills=skills.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(skillArrayList.get(i).getSkillTitle())+"</td></tr>");
        }

        // Each job adds four rows. Responsibilities share one cell with a bold label and a line
        // break, so the label stays above its text.
        for (int i = 0; i < experienceList.size(); i++) {
            experience = experience.concat("<tr><td><b>"+AppText.escape(experienceList.get(i).getPost())+"</b></td></tr>");
            experience = experience.concat("<tr><td>"+AppText.escape(experienceList.get(i).getCompany())+"</td></tr>");
            experience = experience.concat("<tr><td>"+AppText.escape(experienceList.get(i).getDuration())+"</td></tr>");
            experience = experience.concat("<tr><td style=\"padding-bottom: 5px;\"><b>Responsibilities</b><br/>"+AppText.escape(experienceList.get(i).getResponsibility())+"</td></tr>");
        }

        // Each reference adds five rows in the order name, institution, contact, designation and
        // email. The padded email row closes the entry.
        for (int i = 0; i < referenceArrayList.size(); i++) {
            reference=reference.concat("<tr><td>"+AppText.escape(referenceArrayList.get(i).getName())+"</td></tr>");
            reference=reference.concat("<tr><td>"+AppText.escape(referenceArrayList.get(i).getInstitution())+"</td></tr>");
            reference=reference.concat("<tr><td>"+AppText.escape(referenceArrayList.get(i).getContact())+"</td></tr>");
            reference=reference.concat("<tr><td>"+AppText.escape(referenceArrayList.get(i).getDesignation())+"</td></tr>");
            reference=reference.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(referenceArrayList.get(i).getEmail())+"</td></tr>");
        }

        // Each training entry adds four rows, and the title comes last rather than first. Any
        // reorder here changes the PDF only, because the on-screen list uses TrainingAdapter.
        for (int i = 0; i < trainingArrayList.size(); i++) {
            training=training.concat("<tr><td>"+AppText.escape(trainingArrayList.get(i).getInstitution())+"</td></tr>");
            training=training.concat("<tr><td>"+AppText.escape(trainingArrayList.get(i).getAddress())+"</td></tr>");
            training=training.concat("<tr><td>"+AppText.escape(trainingArrayList.get(i).getDuration())+"</td></tr>");
            training=training.concat("<tr><td style=\"padding-bottom: 5px;\">"+AppText.escape(trainingArrayList.get(i).getTitle())+"</td></tr>");
        }

        Log.d("education list","::"+educationList);

    }

    /**
     * The left column holds the photo, summary, contacts, education and experience, and the right
     * column holds the name, post, skills, training and references.
     */
    private void generateTemplateTen() {


        // The page is built once, when the activity is created. Both button handlers use this
        // snapshot, so data changed after creation does not reach the PDF until the activity is
        // created again. Stored values are escaped as XHTML text.
        htmlTemplateTen="<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "\t<title>Design 3</title>\n" +
                "\t<style type=\"text/css\">\n" +
                "\t\th5{\n" +
                "\t\t\tcolor: white;\n" +
                "\t\t\tmargin-top:5px;\n" +
                "\t\t\tmargin-bottom: 5px;\n\n"+
                "	font-size: 15pt;\n"+
                "\t\t}\n" +
                "\t\th5.right{\n" +
                "\n" +
                "\t\t\tbackground-color: #618621;\n" +
                "\t\t\twidth: 30%;\n" +
                "\t\t\t\n" +
                "\t\t\tpadding-left: 8%;\n" +
                "\t\t\tpadding-top: 2%;\n" +
                "\t\t\tpadding-bottom: 2%;\n" +
                "\n" +
                "\t\t\n" +
                "\t\t}\n" +
                "\t\tbody,html,table{\n" +
                "\t\t\tmargin: 0;\n" +
                "\t\t\tpadding: 0;\n" +
                "\t\t}\n" +
                "\t\tp{\n" +
                "\t\t\tcolor: white;\n" +
                "\t\t\ttext-align: center;\n" +
                "\t\t}\n" +
                "\t</style>\n" +
                "</head>\n" +
                "<body>\n" +
                "<table style=\"width: 100%;\">\n" +
                "\t<tr>\n" +
                "\t\t<td style=\"width: 30%; background-color: #618621; vertical-align: top; padding-left: 50px;padding-right:40px;margin:0\">\n" +
                "\t\t\t<img src=\"design3.jpg\" style=\"width: 100px;height: 100px;border-radius: 50%;padding: 0; margin: 3%;border:5px solid black;\"/>\n" +
                "<h6 style=\"color: white;margin: 0;margin-bottom: 5px;text-align: center;font-size: 18pt\">"+AppText.escape(templateOneDTO.getProfileSummmary())+"</h6>\t\t\t\n" +
                "			\n" +
                "\t\t\t<p>\n" +
                "\t\t\t\t"+AppText.escape(templateOneDTO.getContact())+"<br/>\n" +
                "\t\t\t\t"+AppText.escape(templateOneDTO.getEmail())+"<br/>\n" +
                "\t\t\t\t"+AppText.escape(templateOneDTO.getCountry())+","+AppText.escape(templateOneDTO.getState())+","+AppText.escape(templateOneDTO.getStreet())+"<br/>\n" +
                "\t\t\t</p>\n" +
                "\t\t\t<table style=\"color: white;width: 100%\">\n" +
                "\t\t\t\t<tr><td><h5>Education</h5></td></tr>"+educationList+"\n" +
                "\t\t\n" +
                "\t\t\t<tr><td><h5>Experience</h5></td></tr>"+experience+"\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t\t</table>\n" +
                "\n" +
                "\t\t\t\n" +
                "\t\t\t\n" +
                "\t\t</td>\n" +
                "\t\t<td style=\"width: 70%; background-color:white;padding:0;vertical-align:top;margin:0;text-align: left;margin:0\" >\n" +
                "\n" +
                "<h1 style=\"color: green;font-size: 30pt;text-align: center;\">" +
                 AppText.escape(templateOneDTO.getName())+"</h1>\n" +
                "<h2 style=\"text-align: center;color: #618621\">"+AppText.escape(templateOneDTO.getPost())+"</h2>\n" +
                "<table style=\"width: 100%;\">\n" +
                "\t<tr><td><h5 class=\"right\">Skill</h5></td></tr>"+skills+"\n" +
                "\t<tr><td><h5 class=\"right\">Training Detail</h5></td></tr>"+training+"\n" +
                "\t<tr><td><h5 class=\"right\">Reference</h5></td></tr>"+reference+"\n" +
                "</table>\n" +
                "\t\t\t\n" +
                "\t\t</td>\n" +
                "\t</tr>\n" +
                "</table>\n" +
                "</body>\n" +
                "</html>";

        // The save and email listeners are attached only inside this branch. If the permission is
        // missing on creation, the buttons stay without handlers until a grant given later through
        // the dialog runs this method again.
        if(isStoragePermissionGranted())
        {
            // A single CutPagesInPdf, made with the output name "template-10.pdf", is shared by
            // both listeners. createFolder is called once here, before any save or email click.
            final CutPagesInPdf cutPagesInPdf = new CutPagesInPdf(context,"template-10.pdf");
            cutPagesInPdf.createFolder();
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Both failure types are printed and shown to the user as a message
                        // when creation fails.
                        cutPagesInPdf.createPdf(htmlTemplateTen);
                    } catch (IOException e) {
                        // The IOException and DocumentException branches behave the same: each
                        // prints the trace and shows the same message.
                        e.printStackTrace();
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    } catch (DocumentException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "PDF not saved", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // This button does not call createPdf itself. It only calls sendEmail on the same
            // CutPagesInPdf instance.
            generatePdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cutPagesInPdf.sendEmail();
                }
            });

        } else {
            // On first launch without permission, this message appears while the system dialog is
            // still open, because the request is asynchronous.
            Toast.makeText(context,"no permission granted",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns whether writing to external storage is allowed right now. It can also start a
     * permission request as a side effect.
     */
    public  boolean isStoragePermissionGranted() {
        boolean result;
        // Runtime permissions exist only from API 23. Older versions grant manifest permissions at
        // install time, so the else branch returns true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                // The cast is valid because context was set to this activity in onCreate. The
                // request uses code 1, and the answer arrives later in onRequestPermissionsResult.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
                // False here means "not yet" rather than "denied". The caller gets no handlers
                // until the callback runs.
                result = false;
            }
        }
        else { result=true; }
        return result;
    }
    /**
     * Receives the answer to the request made in isStoragePermissionGranted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission dialog was dismissed
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            // requestCode is not checked, so any result whose first entry is granted rebuilds the
            // page and reattaches both listeners. This time isStoragePermissionGranted returns
            // true without asking again, and setOnClickListener replaces any listener already on
            // each button.
            generateTemplateTen();
        }
    }
}
