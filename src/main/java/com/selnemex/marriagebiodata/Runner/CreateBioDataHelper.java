/*
 * Holds the fields of a single biodata in one process-wide object. The first getInstance call
 * creates it and later calls return the same object, so a screen that sets values and a screen
 * that reads them share state without passing it along. Each getter returns what its setter stored
 * last, or null if nothing was set. No method here clears the fields, so values from a previous
 * biodata stay until they are overwritten.
 */
package com.selnemex.marriagebiodata.Runner;

/**
 * The one biodata that is being created, edited or shown, handed from screen to screen. The
 * section details are the JSON text of their rows.
 */
public class CreateBioDataHelper {
    /**
     * Created on first use and kept for the life of the process; it is never replaced once made.
     */
    private static CreateBioDataHelper instance;

    /**
     * Every field is text as typed or loaded; age, height and weight, for example, stay strings,
     * so no number checks happen here.
     */
    private String name, title, age, contact, email, hobbies, mangal, kuldevak;
    private String educationDetail, occupation, income, gFatherName, gMotherName, fatherName, fatherOcc, motherName;
    private String motherOcc, siblings, brothers, sisters, paternal, maternal, parentsContact, expectation;
    /**
     * Several names differ from AddBiodata's only in case, such as subCaste for subcaste,
     * birthTime for birthtime and createdDate for createddate. Copying between the two classes has
     * to pair them by hand.
     */
    private String address, bio_id, caste, subCaste, dob, height, weight, blood_group;
    private String complexion, education, birthTime, birthPlace, createdDate, image, local_image, gender;
    /**
     * Each section field holds a whole list as one JSON string, which Common.JsonDataExtractor
     * turns back into rows.
     */
    private String language, personalDetails, horoscopeDetails, educationDetails, familyDetails, othersDetails;

    /**
     * Synchronized so that two threads making their first call at the same moment still get one
     * shared object. Every call takes the lock, not only the first.
     */
    public static synchronized CreateBioDataHelper getInstance() {
        if (instance == null) {
            instance = new CreateBioDataHelper();
        }
        return instance;
    }

    public String getName() {
        return name;
    }

    /**
     * Setters store the reference as given, with no trimming or checks, so an empty string and
     * null stay different values.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAge() {
        return age;
    }

    /**
     * Age is kept as text, and nothing here derives it from dob, so the two can disagree if only
     * one of them is set.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHobbies() {
        return hobbies;
    }

    public void setHobbies(String hobbies) {
        this.hobbies = hobbies;
    }

    public String getMangal() {
        return mangal;
    }

    public void setMangal(String mangal) {
        this.mangal = mangal;
    }

    public String getKuldevak() {
        return kuldevak;
    }

    public void setKuldevak(String kuldevak) {
        this.kuldevak = kuldevak;
    }

    public String getEducationDetail() {
        return educationDetail;
    }

    public void setEducationDetail(String educationDetail) {
        this.educationDetail = educationDetail;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    /**
     * Income is free text; no currency or number format is assumed.
     */
    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getgFatherName() {
        return gFatherName;
    }

    public void setgFatherName(String gFatherName) {
        this.gFatherName = gFatherName;
    }

    public String getgMotherName() {
        return gMotherName;
    }

    public void setgMotherName(String gMotherName) {
        this.gMotherName = gMotherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getFatherOcc() {
        return fatherOcc;
    }

    public void setFatherOcc(String fatherOcc) {
        this.fatherOcc = fatherOcc;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getMotherOcc() {
        return motherOcc;
    }

    public void setMotherOcc(String motherOcc) {
        this.motherOcc = motherOcc;
    }

    public String getSiblings() {
        return siblings;
    }

    public void setSiblings(String siblings) {
        this.siblings = siblings;
    }

    public String getBrothers() {
        return brothers;
    }

    /**
     * brothers, sisters and siblings are independent fields; setting one does not change the
     * others.
     */
    public void setBrothers(String brothers) {
        this.brothers = brothers;
    }

    public String getSisters() {
        return sisters;
    }

    public void setSisters(String sisters) {
        this.sisters = sisters;
    }

    public String getPaternal() {
        return paternal;
    }

    public void setPaternal(String paternal) {
        this.paternal = paternal;
    }

    public String getMaternal() {
        return maternal;
    }

    public void setMaternal(String maternal) {
        this.maternal = maternal;
    }

    public String getParentsContact() {
        return parentsContact;
    }

    /**
     * parentsContact is separate from contact; each holds its own text.
     */
    public void setParentsContact(String parentsContact) {
        this.parentsContact = parentsContact;
    }

    public String getExpectation() {
        return expectation;
    }

    public void setExpectation(String expectation) {
        this.expectation = expectation;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * bio_id is text, so an integer record id has to be turned into a string first, e.g. 12
     * becomes "12".
     */
    public void setBio_id(String bio_id) {
        this.bio_id = bio_id;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getSubCaste() {
        return subCaste;
    }

    public void setSubCaste(String subCaste) {
        this.subCaste = subCaste;
    }

    public String getDob() {
        return dob;
    }

    /**
     * dob is neither parsed nor checked here; whatever format the caller uses is kept.
     */
    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
    }

    public String getComplexion() {
        return complexion;
    }

    public void setComplexion(String complexion) {
        this.complexion = complexion;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getBirthTime() {
        return birthTime;
    }

    /**
     * birthTime and birthPlace keep whatever text is set; no time format is applied.
     */
    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getImage() {
        return image;
    }

    /**
     * The image text is replaced as a whole. The singleton keeps it alive for the rest of the
     * process or until another value is set.
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * local_image is a separate field from image; setting one leaves the other unchanged.
     */
    public void setLocal_image(String local_image) {
        this.local_image = local_image;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Any string, or null, is accepted as the gender.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getPersonalDetails() {
        return personalDetails;
    }

    /**
     * The JSON is stored without parsing, so bad JSON is only noticed when
     * Common.JsonDataExtractor hands it to Gson, which throws.
     */
    public void setPersonalDetails(String personalDetails) {
        this.personalDetails = personalDetails;
    }

    public String getHoroscopeDetails() {
        return horoscopeDetails;
    }

    public void setHoroscopeDetails(String horoscopeDetails) {
        this.horoscopeDetails = horoscopeDetails;
    }

    public String getEducationDetails() {
        return educationDetails;
    }

    /**
     * educationDetails holds a section's JSON. It is distinct from the single educationDetail
     * field and from education, and each has its own setter.
     */
    public void setEducationDetails(String educationDetails) {
        this.educationDetails = educationDetails;
    }

    public String getFamilyDetails() {
        return familyDetails;
    }

    public void setFamilyDetails(String familyDetails) {
        this.familyDetails = familyDetails;
    }

    public String getOthersDetails() {
        return othersDetails;
    }

    /**
     * The five section fields are set independently; setting one leaves the others as they were.
     */
    public void setOthersDetails(String othersDetails) {
        this.othersDetails = othersDetails;
    }
}
