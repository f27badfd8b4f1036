/*
 * Holds a signed-in user's profile and session data. This covers ids, token, name, phone, batch,
 * device and login details, and first and second choice profession, school, layer and form names.
 * Beyond plain accessors it derives two values: isStudent tests whether either profession id is
 * set, and getUsers_id falls back to students_id when id is 0. The name is reached through two
 * accessor pairs, getName/setName and getNickname/setNickname, which read and write the same
 * field.
 */
package com.lanrevik.deporganization.bean;

public class UserBean {

    /**
     * The id that getUsers_id returns first and setUsers_id writes; there is no separate getId or
     * setId.
     */
    private int id;
    private String token;
    private String name;
    private String xj_number;
    private int teacher_id;
    private int professions_id;
    private String batch;
    private String create_time;
    private String updated_at;
    private int institutions_id;
    private String phone;
    private int is_del;
    private String batch_two;//第二志愿批次类型
    private int professions_id_two;//第二志愿 专业 id
    /**
     * Declared as Object, so whatever was stored keeps its own type. Callers must check or convert
     * it themselves instead of assuming a String.
     */
    private Object id_number;//身份证号
    private String register_device;//注册 设备类型
    private String login_time;//登录时间
    private String login_device;//登录 设备类型
    private int contact_us_id;
    private String professions_name;
    private String school_name;
    private String layer_name;
    private String form_name;
    private String professions_name_two;
    private String school_name_two;
    private String layer_name_two;
    private String form_name_two;
    /**
     * Has no getter or setter of its own. It is read only through getUsers_id, when id is 0.
     */
    private int students_id;

    /**
     * True when either choice has a profession id. For example, professions_id 0 and
     * professions_id_two 12 gives true. Only both being 0 gives false, which is also the result
     * for a freshly built object.
     */
    public boolean isStudent(){
        return professions_id != 0 || professions_id_two != 0;
    }

    /**
     * Returns id unless it is 0, in which case it returns students_id. For example, id 0 with
     * students_id 57 returns 57, while id 8 returns 8 whatever students_id holds. If both are 0
     * the result is 0.
     */
    public int getUsers_id() {
        return id == 0 ? students_id : id;
    }

    /**
     * Writes id only, never students_id. So setUsers_id(0) does not clear the result: getUsers_id
     * then falls back to students_id.
     */
    public void setUsers_id(int users_id) {
        this.id = users_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Reads the same field as getName, and setNickname overwrites it. Setting a nickname therefore
     * replaces the name, and the reverse is also true.
     */
    public String getNickname() {
        return name;
    }

    public void setNickname(String nickname) {
        this.name = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXj_number() {
        return xj_number;
    }

    public void setXj_number(String xj_number) {
        this.xj_number = xj_number;
    }

    public int getContact_us_id() {
        return contact_us_id;
    }

    public void setContact_us_id(int contact_us_id) {
        this.contact_us_id = contact_us_id;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getProfessions_id() {
        return professions_id;
    }

    public void setProfessions_id(int professions_id) {
        this.professions_id = professions_id;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public int getInstitutions_id() {
        return institutions_id;
    }

    public void setInstitutions_id(int institutions_id) {
        this.institutions_id = institutions_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public String getBatch_two() {
        return batch_two;
    }

    public void setBatch_two(String batch_two) {
        this.batch_two = batch_two;
    }

    public int getProfessions_id_two() {
        return professions_id_two;
    }

    public void setProfessions_id_two(int professions_id_two) {
        this.professions_id_two = professions_id_two;
    }

    public Object getId_number() {
        return id_number;
    }

    public void setId_number(Object id_number) {
        this.id_number = id_number;
    }

    public String getRegister_device() {
        return register_device;
    }

    public void setRegister_device(String register_device) {
        this.register_device = register_device;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getLogin_device() {
        return login_device;
    }

    public void setLogin_device(String login_device) {
        this.login_device = login_device;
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
