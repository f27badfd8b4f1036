/*
 * Carries a student's report record: a numeric student id, an id number string, a name, a state
 * code, and two parallel groups of profession, school, layer and form data. The fields ending in
 * _two mirror the unsuffixed group. The class has no logic of its own, only the implicit default
 * constructor and one getter and setter per field. Every value is therefore whatever was last set,
 * or the Java default of 0 or null.
 */
package com.lanrevik.deporganization.bean;

public class ReportBean {

    private int students_id;
    /**
     * Pairs with professions_id_two below. UserBean holds the same two ids and treats either one
     * being nonzero as marking a student.
     */
    private int professions_id;
    private String id_number;
    private int professions_id_two;
    private String name;
    /**
     * A plain int code with no range check; callers decide what each value means, and an unset
     * record reads 0.
     */
    private int state;
    private String professions_name;
    private String school_name;
    private String layer_name;
    private String form_name;
    /**
     * These four _two names describe the second profession the way professions_name, school_name,
     * layer_name and form_name describe the first. When adding a field to one group, keep the
     * other group in step.
     */
    private String professions_name_two;
    private String school_name_two;
    private String layer_name_two;
    private String form_name_two;

    public int getStudents_id() {
        return students_id;
    }

    public void setStudents_id(int students_id) {
        this.students_id = students_id;
    }

    public int getProfessions_id() {
        return professions_id;
    }

    public void setProfessions_id(int professions_id) {
        this.professions_id = professions_id;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public int getProfessions_id_two() {
        return professions_id_two;
    }

    public void setProfessions_id_two(int professions_id_two) {
        this.professions_id_two = professions_id_two;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getProfessions_name() {
        return professions_name;
    }

    public void setProfessions_name(String professions_name) {
        this.professions_name = professions_name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getLayer_name() {
        return layer_name;
    }

    public void setLayer_name(String layer_name) {
        this.layer_name = layer_name;
    }

    public String getForm_name() {
        return form_name;
    }

    public void setForm_name(String form_name) {
        this.form_name = form_name;
    }

    public String getProfessions_name_two() {
        return professions_name_two;
    }

    public void setProfessions_name_two(String professions_name_two) {
        this.professions_name_two = professions_name_two;
    }

    public String getSchool_name_two() {
        return school_name_two;
    }

    public void setSchool_name_two(String school_name_two) {
        this.school_name_two = school_name_two;
    }

    public String getLayer_name_two() {
        return layer_name_two;
    }

    public void setLayer_name_two(String layer_name_two) {
        this.layer_name_two = layer_name_two;
    }

    public String getForm_name_two() {
        return form_name_two;
    }

    public void setForm_name_two(String form_name_two) {
        this.form_name_two = form_name_two;
    }
}
