/*
 * Declares the account, house and resident, door key, news, notice and feedback calls, all posted
 * under manage_app and all answered by JsonMsg. Account calls send phone, password and SMS-code
 * fields. register and resetPassword send the same four keys to different paths, and
 * sendVerifyCode and sendSmsCode hit one path. The field keys chain a lookup from village to
 * resident: getBuildings takes village_id, getUnits building_id, getHouses unit_id and
 * getHouseUsers house_id. Calls marked multipart mix a PartMap of text parts with file parts;
 * every other call that takes arguments is form-encoded, and one that takes none posts no fields.
 */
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

import rx.Observable;

/**
 * These calls follow the same Retrofit conventions as ManageAppApi, but they return rx.Observable instead of
 * an RxJava 2 Observable. The Retrofit instance behind this interface therefore needs a call
 * adapter that produces rx.Observable. Four paths are declared in both interfaces: userlistApp,
 * userallApponeyouke, system_updateList and getUser_all_has_village_all. Editing one declaration
 * leaves the other unchanged. Where JsonMsg is used raw, callers get no typed payload.
 */
public interface ManageAppRxApi {

    /**
     * 加载所有的小区
     */
    @POST("manage_app/userlistApp")
    Observable<JsonMsg<List<Community>>> getCommunities();

    /**
     * 发送验证码
     */
    @POST("manage_app/send_verify_code")
    @FormUrlEncoded
    Observable<JsonMsg> sendVerifyCode(@Field("phone") String phone);

    /**
     * 修改手机号时发送验证码（与sendVerifyCode同一接口）
     */
    @POST("manage_app/send_verify_code")
    @FormUrlEncoded
    Observable<JsonMsg> sendSmsCode(@Field("phone") String phone);

    /**
     * 登录
     *
     * @param phone 手机号
     * @param pwd   密码
     */
    @POST("manage_app/app_login")
    @FormUrlEncoded
    Observable<JsonMsg<LoginInfoResult>> login(@Field("phone") String phone,
                                        @Field("password") String pwd);

    /**
     * 修改手机号
     */
    @POST("manage_app/updateUser_Phone")
    @FormUrlEncoded
    Observable<JsonMsg> changePhone(@Field("phone1") String oldPhone,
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
    Observable<JsonMsg> resetPassword(@Field("phone") String phone,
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
    Observable<JsonMsg> register(@Field("phone") String phone,
                              @Field("register_code") String sms_code,
                              @Field("password_one") String pwd1,
                              @Field("password_two") String pwd2
    );

    /**
     * 验证房屋
     */
    @POST("manage_app/user_has_houseexamine")
    @FormUrlEncoded
    Observable<JsonMsg> auditHouseProve(@Field("user_id") String user_id,
                                  @Field("dbcode") String dbcode,
                                  @Field("house_id") String house_id,
                                  @Field("check_status") String check_stat,
                                  @Field("village_id") String village_id);

    /**
     * 完善资料
     */
    @POST("manage_app/improveuserinfo")
    @Multipart
    Observable<JsonMsg<String>> submitUserInfo(@PartMap Map<String, RequestBody> map);


    /**
     * Each map entry becomes a part named by its key, followed by the two ID-card parts in
     * declared order. Retrofit rejects a null map or a map with a null key or value, while a null
     * ID-card part is simply left out of the body.
     */
    @Multipart
    @POST("manage_app/addHouse_User_all")
    Observable<JsonMsg> addHouseUser(@PartMap Map<String, RequestBody> map,
                              @Part MultipartBody.Part front_id_card,
                              @Part MultipartBody.Part back_id_card);

    /**
     * Same path and same parameter layout as addHouseUser, so both methods produce identical
     * multipart requests.
     */
    @Multipart
    @POST("manage_app/addHouse_User_all")
    Observable<JsonMsg> submitResident(@PartMap Map<String, RequestBody> map,
                                @Part MultipartBody.Part front_id_card,
                                @Part MultipartBody.Part back_id_card);

    @Multipart
    @POST("manage_app/updateuserhead_image")
    Observable<JsonMsg> uploadImage(@Part MultipartBody.Part file);

    /**
     * Posts no fields and decodes a list of News; getNewsDetail fetches a single item by id.
     */
    @POST("manage_app/msgList")
    Observable<JsonMsg<List<News>>> getNewsList();

    /**
     * The id key is also used by getNoticeInfo, getSuggestDetail and getDialTelInfo, each on its
     * own path with its own result type.
     */
    @POST("manage_app/msgById")
    @FormUrlEncoded
    Observable<JsonMsg<News>> getNewsDetail(@Field("id") String id);

    /**
     * 得到钥匙列表
     */
    @POST("manage_app/user_has_device_unitList")
    @FormUrlEncoded
    Observable<JsonMsg<List<KeyDetail>>> getKeyDetails(
            @Field("village_all_id") String village_all_id);

    /**
     * Same path, key and result type as getKeyDetails, so the two methods send identical requests.
     */
    @POST("manage_app/user_has_device_unitList")
    @FormUrlEncoded
    Observable<JsonMsg<List<KeyDetail>>> getKeys(@Field("village_all_id") String village_all_id);

    /**
     * 开门
     */
    @POST("manage_app/deviceOpenDoor")
    @FormUrlEncoded
    Observable<JsonMsg> remoteOpenDoor(@Field("villageID") String villageId,
                          @Field("deviceNo") String deviceNo
    );

    /**
     * 修改家属名称
     */
    @POST("manage_app/updateUser_has_device_unitmen")
    @FormUrlEncoded
    Observable<JsonMsg> deleteKey(@Field("device_unit_id") String device_unit_id,
                                        @Field("village_all_id") String village_all_id,
                                        @Field("mennane") String member_name);

    /**
     * 修改密码
     */
    @POST("manage_app/updateUser_password")
    @FormUrlEncoded
    Observable<JsonMsg> changePassword(@Field("phone") String phone,
                                @Field("password") String pwd,
                                @Field("password1") String pwd1,
                                @Field("password2") String pwd2);

    /**
     * Posts no fields, so the list is not narrowed by any village argument, unlike reportSuggest,
     * which sends village_all_id.
     */
    @POST("manage_app/reportList")
    Observable<JsonMsg<List<Suggest>>> getSuggests();

    /**
     * 查询公告列表
     *
     * @param village_all_id 小区id
     */
    @POST("manage_app/msgListall")
    @FormUrlEncoded
    Observable<JsonMsg<List<Notice>>> getNotices(@Field("village_all_id") String village_all_id);

    /**
     * 根据设备号查询小区
     */
    @POST("manage_app/selectUnitByDeviceNo")
    @FormUrlEncoded
    Observable<JsonMsg<Village>> getUnitByDeviceNo(@Field("deviceNo") String deviceNo,
                                               @Field("dbcode") String dbcode);

    /**
     * 更新设备单元状态
     */
    @POST("manage_app/updateUser_has_device_unitstate")
    @FormUrlEncoded
    Observable<JsonMsg> sortKey(@Field("id1") String id1,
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
    Observable<JsonMsg> setKeyState(@Field("state") String id1,
                                  @Field("device_unit_id") String id2,
                                  @Field("village_all_id") String village_all_id);

    /**
     * 重新出租
     */
    @POST("manage_app/rentAgainUser_has_house")
    @FormUrlEncoded
    Observable<JsonMsg> updateEndDate(@Field("house_id") String house_id,
                                @Field("end_date") String endTime,
                                @Field("user_id") String clientId,
                                @Field("dbcode") String dbcode
    );

    /**
     * Overloads getUserInfo by arity. This no-argument form posts nothing to userallApponeyouke,
     * while getUserInfo(String) posts dbcode to userallAppone and gets a list of UserInfo back.
     */
    @POST("manage_app/userallApponeyouke")
    Observable<JsonMsg<UserInfo.UserAllBean>> getUserInfo();

    /**
     * Posts no fields and decodes the same ApkVersion type that ManageAppApi.getApkVersion uses
     * for this path.
     */
    @POST("manage_app/system_updateList")
    Observable<JsonMsg<ApkVersion>> getNewVersion();

    /**
     * Uses the same "id" key as getNewsDetail but a different path and a Notice result, so the two
     * are not interchangeable.
     */
    @POST("manage_app/msgoneById")
    @FormUrlEncoded
    Observable<JsonMsg<Notice>> getNoticeInfo(@Field("id") String id);

    /**
     * Pairs with getSuggests: that call lists Suggest items and this one fetches a single item by
     * its id.
     */
    @POST("manage_app/reportById")
    @FormUrlEncoded
    Observable<JsonMsg<Suggest>> getSuggestDetail(@Field("id") String id);

    /**
     * 反馈意见
     */
    @POST("manage_app/village_report")
    @FormUrlEncoded
    Observable<JsonMsg> reportSuggest(@Field("message") String message,
                               @Field("village_all_id") String village_all_id);

    /**
     * 获取开门记录
     */
    @POST("manage_app/open_door_enevtList")
    @FormUrlEncoded
    Observable<JsonMsg<List<DoorRecord>>> getDoorRecords(
            @Field("open_type") String open_type,
            @Field("dbcode") String deviceNo,
            @Field("village_id") String villageId);

    /**
     * Sends only the report text. Unlike reportSuggest, it carries no village_all_id.
     */
    @POST("manage_app/submitSuggest")
    @FormUrlEncoded
    Observable<JsonMsg> submitSuggest(@Field("report") String report);

    /**
     * The rest-time setting travels as text under updateRestTime, with no user or village key
     * sent. setCallTurn and setMessageSwitch follow the same one-field pattern.
     */
    @POST("manage_app/updateOpen_door_restTime")
    @FormUrlEncoded
    Observable<JsonMsg> setAllDayDisturb(@Field("updateRestTime") String updateRestTime);

    /**
     * calltransfer is sent exactly as the caller gives it; the call does not check or convert the
     * value.
     */
    @POST("manage_app/updateuserallAppcalltransfer")
    @FormUrlEncoded
    Observable<JsonMsg> setCallTurn(@Field("calltransfer") String calltransfer);


    /**
     * 更换房屋
     *
     * @param new_house_id 新房子的Id
     * @param house_id     旧房子的Id
     */
    @POST("manage_app/changeUser_has_house")
    @FormUrlEncoded
    Observable<JsonMsg> changeHouse(@Field("house_id") String house_id,
                                 @Field("new_house_id") String new_house_id,
                                 @Field("user_id") String user_id,
                                 @Field("dbcode") String dbcode
    );

    /**
     * The id key goes to village_parameterById, and the answer is decoded as one DialTelResult.
     */
    @POST("manage_app/village_parameterById")
    @FormUrlEncoded
    Observable<JsonMsg<DialTelResult>> getDialTelInfo(@Field("id") String id);


    /**
     * Uses the camel-case keys userId and villageId, not the user_id and village_id keys used by
     * the house lookups in this interface.
     */
    @POST("manage_app/getUser_all_has_village_all")
    @FormUrlEncoded
    Observable<JsonMsg<VillageControl>> getUserVillageControl(
            @Field("userId") String userId, @Field("villageId") String villageId
    );

    /**
     * The fixed query sortname=house_no stays in the URL of every request, while unit_id and
     * dbcode travel in the form body. The query survives resolution against the base URL.
     */
    @POST("manage_app/selectHouseListByUnit_id?sortname=house_no")
    @FormUrlEncoded
    Observable<JsonMsg<List<House>>> getHouses(@Field("unit_id") String unit_id,
                                               @Field("dbcode") String dbcode);

    /**
     * Same fields as getHouses plus user_id, on a different path and without the fixed
     * sortname query.
     */
    @POST("manage_app/selecthouseListByUnitId")
    @FormUrlEncoded
    Observable<JsonMsg<List<House>>> getHouseList(@Field("unit_id") String unit_id,
                                                   @Field("user_id") String userId,
                                                   @Field("dbcode") String dbcode);

    /**
     * Adds house_id to the getHouseList fields. Any of the four that is null is omitted
     * from the body rather than sent empty.
     */
    @POST("manage_app/selecthouseListByUnitIdhouse_id")
    @FormUrlEncoded
    Observable<JsonMsg<List<House>>> getChangeableHouses(@Field("unit_id") String unit_id,
                                                        @Field("user_id") String userId,
                                                        @Field("dbcode") String dbcode,
                                                        @Field("house_id") String houseId
    );

    /**
     * 查询房屋下的用户
     */
    @POST("manage_app/selectuserListByHouseId")
    @FormUrlEncoded
    Observable<JsonMsg<List<HouseInUser>>> getHouseUsers(@Field("house_id") String house_id,
                                                   @Field("user_id") String userId,
                                                   @Field("dbcode") String dbcode);

    /**
     * Same path, key and list result as getUserInfo(String), so both methods send identical
     * requests.
     */
    @POST("manage_app/userallAppone")
    @FormUrlEncoded
    Observable<JsonMsg<List<UserInfo>> > getUserInfoByCommunity(@Field("dbcode") String dbcode);

    /**
     * Identical to getUserInfoByCommunity; only the method name differs.
     */
    @POST("manage_app/userallAppone")
    @FormUrlEncoded
    Observable<JsonMsg<List<UserInfo>>> getUserInfo(@Field("dbcode") String dbcode);


    /**
     * Sends the same three keys as getHouseUsers (house_id, user_id, dbcode), but to
     * salesUser_has_house, and returns raw JsonMsg.
     */
    @POST("manage_app/salesUser_has_house")
    @FormUrlEncoded
    Observable<JsonMsg> deregisterHouseUser(@Field("house_id") String house_id,
                                @Field("user_id") String user_id,
                                @Field("dbcode") String dbcode
    );

    /**
     * 得到楼栋
     */
    @POST("manage_app/selectbuildingListByVillageId")
    @FormUrlEncoded
    Observable<JsonMsg<List<Building>>> getBuildings(@Field("village_id") String village_id,
                                               @Field("user_id") String user_id,
                                               @Field("dbcode") String dbcode
    );

    /**
     * 查询单元列表
     */
    @POST("manage_app/selectunitListByBuildingId")
    @FormUrlEncoded
    Observable<JsonMsg<List<Unit>>> getUnits(@Field("building_id") String building_id,
                                       @Field("user_id") String user_id,
                                       @Field("dbcode") String dbcode
    );

    /**
     * 查询房屋列表
     */
    @POST("manage_app/user_has_houseList")
    @FormUrlEncoded
    Observable<JsonMsg<List<UserHasHouse>>> getHouseListByState(@Field("check_status") String check_status,
                                                    @Field("dbcode") String villageID);


    /**
     * 查询房屋信息
     */
    @POST("manage_app/user_has_housexinxi")
    @FormUrlEncoded
    Observable<JsonMsg<List<HouseProve>>> getHouseProves(@Field("user_id") String user_id,
                                                   @Field("dbcode") String dbcode,
                                                   @Field("house_id") String house_id
    );

    /**
     * The check state comes back as an Integer payload; village_id and dbcode are sent as two
     * separate fields.
     */
    @POST("manage_app/user_has_houseexaminefangdong")
    @FormUrlEncoded
    Observable<JsonMsg<Integer>> getHouseCheckState(@Field("village_id") String village_id,
                                             @Field("dbcode") String dbcode
    );

    /**
     * The userId argument is sent under clientuserId, and it is the only field in the body.
     */
    @POST("manage_app/userHasDeviceUnitByUserIdAndDeviceId")
    @FormUrlEncoded
    Observable<JsonMsg<DeviceBean>> getDeviceByUser(@Field("clientuserId") String userId);


    /**
     * Uses the camel-case keys houseId and userId, while getHouseUsers sends house_id and user_id.
     * The two calls take the same kinds of ids but need different key strings.
     */
    @POST("manage_app/selectUserallApp")
    @FormUrlEncoded
    Observable<JsonMsg<List<HouseInUserDetail>>> getHouseUserDetails(@Field("houseId") String houseId,
                                                          @Field("userId") String userId,
                                                          @Field("dbcode") String dbcode
    );

    /**
     * ringing is sent as text in a single field, the same pattern as setAllDayDisturb and
     * setCallTurn.
     */
    @POST("manage_app/updateOpen_door_ringing")
    @FormUrlEncoded
    Observable<JsonMsg> setMessageSwitch(@Field("ringing") String ringing);
}
