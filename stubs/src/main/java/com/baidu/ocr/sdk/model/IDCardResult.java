// Stand-in for the OCR service's ID card result, written for this project from its callers.
package com.baidu.ocr.sdk.model;

/**
 * Recognised ID card fields; a field not read stays null. Tests build one with the String setters
 * and hand it to OCR.setIdCardResult. The birthday is written yyyyMMdd, as the callers parse it.
 */
public class IDCardResult {
    private Word name;
    private Word gender;
    private Word ethnic;
    private Word birthday;
    private Word address;
    private Word idNumber;

    public Word getName() {
        return name;
    }

    public void setName(String name) {
        this.name = word(name);
    }

    public Word getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = word(gender);
    }

    public Word getEthnic() {
        return ethnic;
    }

    public void setEthnic(String ethnic) {
        this.ethnic = word(ethnic);
    }

    public Word getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = word(birthday);
    }

    public Word getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = word(address);
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = word(idNumber);
    }

    private static Word word(String s) {
        return s == null ? null : new Word(s);
    }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", gender=" + gender + ", ethnic=" + ethnic + ", birthday=" + birthday
                + ", address=" + address + ", idNumber=" + idNumber + "}";
    }
}
