package com.ralmetia.commmodule.utils;

/**
 * The choices of the resident information form, by the form's field names. The lists themselves
 * are kept in {@link DictionaryData}.
 */
public class DictionaryOptions {
    // 户籍类型
    public static final String[] addressTypes = DictionaryData.regionTypes;
    // 婚姻状况
    public static final String[] marriageStatuses = DictionaryData.maritalStatus;
    // 文化程度
    public static final String[] cultureLevels = DictionaryData.educationLevels;
    // 职业
    public static final String[] jobs = DictionaryData.occupations;
    // 居住处所类型
    public static final String[] homeTypes = DictionaryData.accommodationTypes;
    // 来自地区
    public static final String[] hometownAreas = DictionaryData.nationalities;
    // 居住事由
    public static final String[] stayReasons = DictionaryData.visitPurposes;
    // 与户主关系
    public static final String[] householdRelations = DictionaryData.relationships;
    // 政治面貌
    public static final String[] politicalStatuses = DictionaryData.politicalStatuses;
    // 行业
    public static final String[] industries = DictionaryData.industries;
    // 住房取得方式
    public static final String[] homeAcquisitionTypes = DictionaryData.housingTypes;
    // 专业技术职称
    public static final String[] positionalTitles = DictionaryData.technicalTitles;
}
