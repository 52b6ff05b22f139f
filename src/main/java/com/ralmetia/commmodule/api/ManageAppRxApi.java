package com.ralmetia.commmodule.api;

import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.DeviceBean;
import com.ralmetia.commmodule.bean.DialTelResult;
import com.ralmetia.commmodule.bean.DoorRecord;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUser;
import com.ralmetia.commmodule.bean.HouseInUserDetail;
import com.ralmetia.commmodule.bean.HouseProve;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.bean.News;
import com.ralmetia.commmodule.bean.Notice;
import com.ralmetia.commmodule.bean.Suggest;
import com.ralmetia.commmodule.bean.Unit;
import com.ralmetia.commmodule.bean.Village;
import com.ralmetia.commmodule.bean.VillageControl;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserHasHouse;
import com.ralmetia.commmodule.entity.UserInfo;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.b_2;

/**
 * These calls follow the same Retrofit conventions as ManageAppApi, but they return b_2 instead of
 * an RxJava 2 Observable. The Retrofit instance behind this interface therefore needs a call
 * adapter that produces b_2. Four paths are declared in both interfaces: userlistApp,
 * userallApponeyouke, system_updateList and getUser_all_has_village_all. Editing one declaration
 * leaves the other unchanged. Where JsonMsg is used raw, callers get no typed payload.
 */
public interface ManageAppRxApi {

    /**
     * 加载所有的小区
     */
    @POST("manage_app/userlistApp")
    b_2<JsonMsg<List<Community>>> listCommunities();

    /**
     * 发送验证码
     */
    @POST("manage_app/send_verify_code")
    @FormUrlEncoded
    b_2<JsonMsg> sendVerifyCode(@Field("phone") String phone);

    /**
     * 登录
     *
     * @param phone 手机号
     * @param pwd   密码
     */
    @POST("manage_app/app_login")
    @FormUrlEncoded
    b_2<JsonMsg<LoginInfoResult>> login(@Field("phone") String phone,
                                        @Field("password") String pwd);

    /**
     * 修改手机号
     */
    @POST("manage_app/updateUser_Phone")
    @FormUrlEncoded
    b_2<JsonMsg> updatePhone(@Field("phone1") String oldPhone,
                             @Field("phone2") String newPhone,
                             @Field("code") String sms_code);

    /**
     * 重设密码
     *
     * @param phone    手机号验证
     * @param sms_code 短信验证码
     * @param pwd1     密码1
     * @param pwd2     密码2
     */
    @POST("manage_app/res_password")
    @FormUrlEncoded
    b_2<JsonMsg> resetPassword(@Field("phone") String phone,
                               @Field("register_code") String sms_code,
                               @Field("password_one") String pwd1,
                               @Field("password_two") String pwd2);

    /**
     * 注册用户
     *
     * @param phone 手机号验证
     */
    @POST("manage_app/AppUser_Register")
    @FormUrlEncoded
    b_2<JsonMsg> registerUser(@Field("phone") String phone,
                              @Field("register_code") String sms_code,
                              @Field("password_one") String pwd1,
                              @Field("password_two") String pwd2
    );

    /**
     * 验证房屋
     */
    @POST("manage_app/user_has_houseexamine")
    @FormUrlEncoded
    b_2<JsonMsg> examineUserHouse(@Field("user_id") String user_id,
                                  @Field("dbcode") String dbcode,
                                  @Field("house_id") String house_id,
                                  @Field("check_status") String check_stat,
                                  @Field("village_id") String village_id);

    /**
     * 完善资料
     */
    @POST("manage_app/improveuserinfo")
    @Multipart
    b_2<JsonMsg<String>> improveUserInfo(@PartMap Map<String, RequestBody> map);


    @Multipart
    @POST("manage_app/addHouse_User_all")
    b_2<JsonMsg> addHouseUser(@PartMap Map<String, RequestBody> map,
                              @Part MultipartBody.Part front_id_card,
                              @Part MultipartBody.Part back_id_card);

    /**
     * The part name comes from the MultipartBody.Part itself, not from the annotation.
     */
    @Multipart
    @POST("manage_app/updateuserhead_image")
    b_2<JsonMsg> updateUserHeadImage(@Part MultipartBody.Part file);

    /**
     * Posts an empty body, so no village or user parameter is sent.
     */
    @POST("manage_app/msgList")
    b_2<JsonMsg<List<News>>> listNews();

    /**
     * The result is a single News, whereas msgList returns the whole list.
     */
    @POST("manage_app/msgById")
    @FormUrlEncoded
    b_2<JsonMsg<News>> getNewsById(@Field("id") String id);

    /**
     * 得到钥匙列表
     */
    @POST("manage_app/user_has_device_unitList")
    @FormUrlEncoded
    b_2<JsonMsg<List<KeyDetail>>> listKeyDetails(
            @Field("village_all_id") String village_all_id);

    /**
     * 开门
     */
    @POST("manage_app/deviceOpenDoor")
    @FormUrlEncoded
    b_2<JsonMsg> openDoor(@Field("villageID") String villageId,
                          @Field("deviceNo") String deviceNo
    );

    /**
     * 修改家属名称
     */
    @POST("manage_app/updateUser_has_device_unitmen")
    @FormUrlEncoded
    b_2<JsonMsg> updateDeviceUnitMember(@Field("device_unit_id") String device_unit_id,
                                        @Field("village_all_id") String village_all_id,
                                        @Field("mennane") String member_name);

    /**
     * 修改密码
     */
    @POST("manage_app/updateUser_password")
    @FormUrlEncoded
    b_2<JsonMsg> updatePassword(@Field("phone") String phone,
                                @Field("password") String pwd,
                                @Field("password1") String pwd1,
                                @Field("password2") String pwd2);

    /**
     * Posts an empty body, so no village or user parameter is sent.
     */
    @POST("manage_app/reportList")
    b_2<JsonMsg<List<Suggest>>> listSuggestions();

    /**
     * 查询公告列表
     *
     * @param village_all_id 小区id
     */
    @POST("manage_app/msgListall")
    @FormUrlEncoded
    b_2<JsonMsg<List<Notice>>> listNotices(@Field("village_all_id") String village_all_id);

    /**
     * 根据设备号查询小区
     */
    @POST("manage_app/selectUnitByDeviceNo")
    @FormUrlEncoded
    b_2<JsonMsg<Village>> getVillageByDeviceNo(@Field("deviceNo") String deviceNo,
                                               @Field("dbcode") String dbcode);

    /**
     * 更新设备单元状态
     */
    @POST("manage_app/updateUser_has_device_unitstate")
    @FormUrlEncoded
    b_2<JsonMsg> updateDeviceUnitState(@Field("id1") String id1,
                                       @Field("id2") String id2,
                                       @Field("village_all_id") String village_all_id);


    /**
     * 更新设备单元
     *
     * @param id1 state
     * @param id2 device_unit_id
     */
    @POST("manage_app/updateUser_has_device_unit")
    @FormUrlEncoded
    b_2<JsonMsg> updateDeviceUnit(@Field("state") String id1,
                                  @Field("device_unit_id") String id2,
                                  @Field("village_all_id") String village_all_id);

    /**
     * 重新出租
     */
    @POST("manage_app/rentAgainUser_has_house")
    @FormUrlEncoded
    b_2<JsonMsg> rentAgainHouse(@Field("house_id") String house_id,
                                @Field("end_date") String endTime,
                                @Field("user_id") String clientId,
                                @Field("dbcode") String dbcode
    );

    /**
     * Also declared in ManageAppApi with the same path. It posts an empty body carrying no user or
     * village parameter.
     */
    @POST("manage_app/userallApponeyouke")
    b_2<JsonMsg<UserInfo.UserAllBean>> listAllOwners();

    /**
     * Also declared in ManageAppApi with the same path, so keep the two in step.
     */
    @POST("manage_app/system_updateList")
    b_2<JsonMsg<ApkVersion>> getApkVersion();

    /**
     * Uses the same "id" key as getNewsById but a different path and a Notice result, so the two
     * are not interchangeable.
     */
    @POST("manage_app/msgoneById")
    @FormUrlEncoded
    b_2<JsonMsg<Notice>> getNoticeById(@Field("id") String id);

    @POST("manage_app/reportById")
    @FormUrlEncoded
    b_2<JsonMsg<Suggest>> getReportById(@Field("id") String id);

    /**
     * 反馈意见
     */
    @POST("manage_app/village_report")
    @FormUrlEncoded
    b_2<JsonMsg> reportVillage(@Field("message") String message,
                               @Field("village_all_id") String village_all_id);

    /**
     * 获取开门记录
     */
    @POST("manage_app/open_door_enevtList")
    @FormUrlEncoded
    b_2<JsonMsg<List<DoorRecord>>> listOpenDoorEvents(
            @Field("open_type") String open_type,
            @Field("dbcode") String deviceNo,
            @Field("village_id") String villageId);

    /**
     * Sends only the report text. Unlike reportVillage, it carries no village_all_id.
     */
    @POST("manage_app/addReport")
    @FormUrlEncoded
    b_2<JsonMsg> addReport(@Field("report") String report);

    /**
     * Sends a single string setting with no user or village id alongside it.
     */
    @POST("manage_app/updateOpen_door_restTime")
    @FormUrlEncoded
    b_2<JsonMsg> updateOpenDoorRestTime(@Field("updateRestTime") String updateRestTime);

    /**
     * Sends a single string setting with no user or village id alongside it.
     */
    @POST("manage_app/updateuserallAppcalltransfer")
    @FormUrlEncoded
    b_2<JsonMsg> updateCallTransfer(@Field("calltransfer") String calltransfer);


    /**
     * 更换房屋
     *
     * @param new_house_id 新房子的Id
     * @param house_id     旧房子的Id
     */
    @POST("manage_app/changeUser_has_house")
    @FormUrlEncoded
    b_2<JsonMsg> changeUserHouse(@Field("house_id") String house_id,
                                 @Field("new_house_id") String new_house_id,
                                 @Field("user_id") String user_id,
                                 @Field("dbcode") String dbcode
    );

    @POST("manage_app/village_parameterById")
    @FormUrlEncoded
    b_2<JsonMsg<DialTelResult>> getDialTelById(@Field("id") String id);


    /**
     * Same path and camelCase keys (userId, villageId) as the ManageAppApi declaration, so keep
     * the two in step.
     */
    @POST("manage_app/getUser_all_has_village_all")
    @FormUrlEncoded
    b_2<JsonMsg<VillageControl>> getUserVillageControl(
            @Field("userId") String userId, @Field("villageId") String villageId
    );

    /**
     * The fixed sortname query travels in the URL while unit_id and dbcode go in the form body.
     * Retrofit keeps both, so removing the query from the path changes the request.
     */
    @POST("manage_app/selectHouseListByUnit_id?sortname=house_no")
    @FormUrlEncoded
    b_2<JsonMsg<List<House>>> listHousesByUnit(@Field("unit_id") String unit_id,
                                               @Field("dbcode") String dbcode);

    /**
     * Same fields as listHousesByUnit plus user_id, on a different path and without the fixed
     * sortname query.
     */
    @POST("manage_app/selecthouseListByUnitId")
    @FormUrlEncoded
    b_2<JsonMsg<List<House>>> listHousesByUnitUser(@Field("unit_id") String unit_id,
                                                   @Field("user_id") String userId,
                                                   @Field("dbcode") String dbcode);

    /**
     * Adds house_id to the listHousesByUnitUser fields. Any of the four that is null is omitted
     * from the body rather than sent empty.
     */
    @POST("manage_app/selecthouseListByUnitIdhouse_id")
    @FormUrlEncoded
    b_2<JsonMsg<List<House>>> listHousesByUnitUserHouse(@Field("unit_id") String unit_id,
                                                        @Field("user_id") String userId,
                                                        @Field("dbcode") String dbcode,
                                                        @Field("house_id") String houseId
    );

    /**
     * 查询房屋下的用户
     */
    @POST("manage_app/selectuserListByHouseId")
    @FormUrlEncoded
    b_2<JsonMsg<List<HouseInUser>>> listHouseUsers(@Field("house_id") String house_id,
                                                   @Field("user_id") String userId,
                                                   @Field("dbcode") String dbcode);

    /**
     * Returns a list of UserInfo selected by dbcode alone.
     */
    @POST("manage_app/userallAppone")
    @FormUrlEncoded
    b_2<JsonMsg<List<UserInfo>> > getUserAllApp(@Field("dbcode") String dbcode);


    /**
     * A null house_id, user_id or dbcode is left out of the form rather than sent empty.
     */
    @POST("manage_app/salesUser_has_house")
    @FormUrlEncoded
    b_2<JsonMsg> salesUserHouse(@Field("house_id") String house_id,
                                @Field("user_id") String user_id,
                                @Field("dbcode") String dbcode
    );

    /**
     * 得到楼栋
     */
    @POST("manage_app/selectbuildingListByVillageId")
    @FormUrlEncoded
    b_2<JsonMsg<List<Building>>> listBuildings(@Field("village_id") String village_id,
                                               @Field("user_id") String user_id,
                                               @Field("dbcode") String dbcode
    );

    /**
     * 查询单元列表
     */
    @POST("manage_app/selectunitListByBuildingId")
    @FormUrlEncoded
    b_2<JsonMsg<List<Unit>>> listUnits(@Field("building_id") String building_id,
                                       @Field("user_id") String user_id,
                                       @Field("dbcode") String dbcode
    );

    /**
     * 查询房屋列表
     */
    @POST("manage_app/user_has_houseList")
    @FormUrlEncoded
    b_2<JsonMsg<List<UserHasHouse>>> listUserHouses(@Field("check_status") String check_status,
                                                    @Field("dbcode") String villageID);


    /**
     * 查询房屋信息
     */
    @POST("manage_app/user_has_housexinxi")
    @FormUrlEncoded
    b_2<JsonMsg<List<HouseProve>>> listHouseProves(@Field("user_id") String user_id,
                                                   @Field("dbcode") String dbcode,
                                                   @Field("house_id") String house_id
    );

    /**
     * The result is a boxed Integer, so it can be null and must be checked before unboxing.
     */
    @POST("manage_app/user_has_houseexaminefangdong")
    @FormUrlEncoded
    b_2<JsonMsg<Integer>> countHouseExamines(@Field("village_id") String village_id,
                                             @Field("dbcode") String dbcode
    );

    /**
     * The key sent is "clientuserId"; the parameter name userId is local only.
     */
    @POST("manage_app/userHasDeviceUnitByUserIdAndDeviceId")
    @FormUrlEncoded
    b_2<JsonMsg<DeviceBean>> getDeviceByUser(@Field("clientuserId") String userId);


    /**
     * Unlike most calls here, these keys are sent in camelCase exactly as written (houseId,
     * userId).
     */
    @POST("manage_app/selectUserallApp")
    @FormUrlEncoded
    b_2<JsonMsg<List<HouseInUserDetail>>> listUserAllApps(@Field("houseId") String houseId,
                                                          @Field("userId") String userId,
                                                          @Field("dbcode") String dbcode
    );

    /**
     * Sends a single string setting with no user or village id alongside it.
     */
    @POST("manage_app/updateOpen_door_ringing")
    @FormUrlEncoded
    b_2<JsonMsg> updateOpenDoorRinging(@Field("ringing") String ringing);
}
