/*
 * Declares Retrofit calls under the manage_app path. Each is a POST that returns an RxJava 2
 * Observable of JsonMsg wrapping a typed payload. Form-encoded calls send each argument as a named
 * field; ints go out as decimal text, and Retrofit leaves out any field whose value is null.
 * uploadFile sends one multipart part, and calls with no parameters post no fields. The interface
 * holds no state: a Retrofit instance with a base URL, a converter for JsonMsg and an RxJava 2
 * call adapter turns it into working calls. Each subscription to a returned Observable issues its
 * own HTTP request. Several method pairs share a path, so either member of a pair reaches the same
 * endpoint.
 */
package com.ralmetia.commmodule.api;

import com.ralmetia.commmodule.bean.AgencyChargeCarInfo;
import com.ralmetia.commmodule.bean.ApkVersion;
import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.CarInfo;
import com.ralmetia.commmodule.bean.ChargeInfoBean;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.DynamicCodeBean;
import com.ralmetia.commmodule.bean.FacePicPathBean;
import com.ralmetia.commmodule.bean.FirstMonthCardInfo;
import com.ralmetia.commmodule.bean.MonthCardInfo;
import com.ralmetia.commmodule.bean.NewKeyCardNoBean;
import com.ralmetia.commmodule.bean.OrderDetailBean;
import com.ralmetia.commmodule.bean.PurchaseInfoBean;
import com.ralmetia.commmodule.bean.UploadFileResultBean;
import com.ralmetia.commmodule.bean.UserCodeOpenDoorQrBean;
import com.ralmetia.commmodule.bean.VillageControl;
import com.ralmetia.commmodule.bean.VisitorRecordBean;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL's path instead
 * of replacing that path; the base URL must end in a slash for manage_app to be appended.
 */
public interface ManageAppApi {

    /**
     * 加载所有的小区
     */
    @POST("manage_app/userlistApp")
    Observable<JsonMsg<List<Community>>> listCommunities();

    /**
     * 查询访客的记录
     *
     * @param vistor_phone 查询条件
     */
    @POST("manage_app/get_vistor_info_page")
    @FormUrlEncoded
    Observable<JsonMsg<List<VisitorRecordBean>>> queryVisitorRecords(
            @Field("page_index") int page_index,
            @Field("page_size") int page_size,
            @Field("village_id") String village_id,
            @Field("vistor_name") String vistor_phone);

    /**
     * 按姓名搜索访客记录（与queryVisitorRecords同一接口）
     */
    @POST("manage_app/get_vistor_info_page")
    @FormUrlEncoded
    Observable<JsonMsg<List<VisitorRecordBean>>> searchVisitorRecords(
            @Field("page_index") int page_index,
            @Field("page_size") int page_size,
            @Field("village_id") String village_id,
            @Field("vistor_name") String vistor_name);

    /**
     * 查询缴费的记录
     */
    @POST("manage_app/get_bill_page")
    @FormUrlEncoded
    Observable<JsonMsg<List<ChargeInfoBean>>> getChargeInfoList(@Field("page_index") int page_index,
                                                              @Field("page_size") int page_size,
                                                              @Field("plate") String plate,
                                                              @Field("other") String other,
                                                              @Field("village_id") String village_id
    );


    /**
     * pay_type is an int and is sent as its decimal text next to order_id; the result is a single
     * OrderDetailBean, not a list like the paged bill queries above.
     */
    @POST("manage_app/get_pay_detial")
    @FormUrlEncoded
    Observable<JsonMsg<OrderDetailBean>> getPayDetail(
            @Field("pay_type") int pay_type,
            @Field("order_id") String order_id);


    /**
     * 完善资料
     */
    @POST("manage_app/improveuserinfostatus")
    @FormUrlEncoded
    Observable<JsonMsg<String>> improveUserInfoStatus(@Field("token") String token);

    /**
     * The wire keys here are camel case (userId, villageId), while most calls in this interface
     * use village_id. A change to either declaration of this path must keep these exact key
     * strings.
     */
    @POST("manage_app/getUser_all_has_village_all")
    @FormUrlEncoded
    Observable<JsonMsg<VillageControl>> getUserVillageControl(
            @Field("userId") String userId, @Field("villageId") String villageId
    );


    /**
     * 绑定车牌
     */
    @POST("manage_app/bind_card")
    @FormUrlEncoded
    Observable<JsonMsg<String>> bindCard(
            @Field("plate") String plate,
            @Field("carColor") String cardColor,
            @Field("village_id") String village_id);


    /**
     * 添加访客记录
     */
    @POST("manage_app/add_vistor_info_and_pwd")
    @FormUrlEncoded
    Observable<JsonMsg<DynamicCodeBean>> getVisitorPwd(@Field("village_id") String village_id,
                                                        @Field("dbcodes") String dbcodes,
                                                        @Field("device_nos") String device_nos,
                                                        @Field("name") String name,
                                                        @Field("phone") String phone,
                                                        @Field("plate") String plate,
                                                        @Field("cause") String cause,
                                                        @Field("followNum") int followNum,
                                                        @Field("remark") String remark,
                                                        @Field("visit_date") String visit_date,
                                                        @Field("visit_time_begin") String visit_time_begin,
                                                        @Field("visit_time_end") String visit_time_end
    );

    /**
     * 上传普通文件
     */
    @POST("manage_app/upload")
    @Multipart
    Observable<JsonMsg<UploadFileResultBean>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Posts no fields at all, so the server receives an empty body. The same path and
     * UserInfo.UserAllBean payload are declared as getUserInfo() in ManageAppRxApi.
     */
    @POST("manage_app/userallApponeyouke")
    Observable<JsonMsg<UserInfo.UserAllBean>> listAllOwners();

    /**
     * Takes the same five fields as getChargeInfoList but uses a different path and result type, so
     * the two are not interchangeable.
     */
    @POST("manage_app/get_consume_bill_page")
    @FormUrlEncoded
    Observable<JsonMsg<List<PurchaseInfoBean>>> getPurchaseInfoList(@Field("page_index") int page_index,
                                                                  @Field("page_size") int page_size,
                                                                  @Field("plate") String plate,
                                                                  @Field("other") String other,
                                                                  @Field("village_id") String village_id
    );

    /**
     * Sends village_all_id, not the village_id key used by most calls here, and decodes one
     * AppContent object rather than a list.
     */
    @POST("manage_app/userallApp")
    @FormUrlEncoded
    Observable<JsonMsg<AppContent>> getAppContent(@Field("village_all_id") String village_all_id);

    /**
     * deviceNo and villageID use the same camel-case keys as remoteOpenDoor in ManageAppRxApi. The
     * outcome comes back as a String payload inside JsonMsg.
     */
    @POST("manage_app/timeOutCheck")
    @FormUrlEncoded
    Observable<JsonMsg<String>> checkTimeOut(@Field("deviceNo") String deviceNo,
                                             @Field("villageID") String villageID);

    /**
     * 在线升级
     */
    @POST("manage_app/system_updateList")
    Observable<JsonMsg<ApkVersion>> getApkVersion();

    /**
     * Reads the cars bound in one village under the same village_id key that bindCard writes with;
     * no paging fields are sent.
     */
    @POST("manage_app/get_bind_card")
    @FormUrlEncoded
    Observable<JsonMsg<List<CarInfo>>> getBindCars(@Field("village_id") String village_id);

    /**
     * The amount arrives as a String payload, so any arithmetic requires the caller to parse it
     * first; card_type is sent as plain text.
     */
    @POST("manage_app/get_renew_anount_one_month")
    @FormUrlEncoded
    Observable<JsonMsg<String>> getRenewAmountOneMonth(
            @Field("village_id") String villageId,
            @Field("card_type") String cardType);

    /**
     * Takes no arguments, so the request body carries no user or village field.
     */
    @POST("manage_app/get_open_door_qrcode")
    Observable<JsonMsg<UserCodeOpenDoorQrBean>> getOpenDoorQrCode();

    /**
     * Returns one FirstMonthCardInfo for a village. listRenewals sends the same village_id key to
     * a different path and returns a list of MonthCardInfo.
     */
    @POST("manage_app/get_month_card_by_user")
    @FormUrlEncoded
    Observable<JsonMsg<FirstMonthCardInfo>> getFirstMonthCard(@Field("village_id") String villageId);

    /**
     * If token or platform is null, Retrofit drops that field from the body instead of sending it
     * empty; the payload is typed Object.
     */
    @POST("manage_app/update_device_token")
    @FormUrlEncoded
    Observable<JsonMsg<Object>> updateDeviceToken(@Field("token") String token,
                                                  @Field("platform") String platform);


    /**
     * Sends only village_id, with no page_index or page_size, so the whole renewal list comes back
     * in one response.
     */
    @POST("manage_app/get_renew_list")
    @FormUrlEncoded
    Observable<JsonMsg<List<MonthCardInfo>>> listRenewals(@Field("village_id") String villageId);

    /**
     * Uses the same door_card_id key as disableDoorCard and enableDoorCard. The
     * payload is typed Object, so callers get nothing typed beyond JsonMsg itself.
     */
    @POST("manage_app/user_permissions_exchange")
    @FormUrlEncoded
    Observable<JsonMsg<Object>> bindDoorCard(@Field("door_card_id") String doorCardId,
                                                       @Field("new_card_no") String newCardNo);

    /**
     * Results are decoded as AgencyChargeCarInfo items for the given village; no paging fields are
     * sent.
     */
    @POST("manage_app/get_visitor_info_list")
    @FormUrlEncoded
    Observable<JsonMsg<List<AgencyChargeCarInfo>>> listVisitorInfos(@Field("village_id") String villageId);

    /**
     * Returns DynamicCodeBean, the same type getVisitorPwd returns when a visitor is added, so one
     * model serves both the creation result and the detail view.
     */
    @POST("manage_app/get_vistor_detail")
    @FormUrlEncoded
    Observable<JsonMsg<DynamicCodeBean>> getVisitorDetail(@Field("id") String id);

    /**
     * Sends only the visitor record id, the same id key that getVisitorDetail uses; the Object
     * payload means the result must be read from JsonMsg itself.
     */
    @POST("manage_app/vistor_invalid")
    @FormUrlEncoded
    Observable<JsonMsg<Object>> checkOutVisitor(@Field("id") String id);

    /**
     * Same path, key and result type as getNewKeyCardNos, so the two methods build identical
     * requests.
     */
    @POST("manage_app/cardforlandlordList")
    @FormUrlEncoded
    Observable<JsonMsg<List<NewKeyCardNoBean>>> listLandlordCards(@Field("f_user_id") String f_user_id
    );

    /**
     * Identical to listLandlordCards; the argument is sent under f_user_id.
     */
    @POST("manage_app/cardforlandlordList")
    @FormUrlEncoded
    Observable<JsonMsg<List<NewKeyCardNoBean>>> getNewKeyCardNos(@Field("f_user_id") String f_user_id);

    /**
     * Forms a pair with enableDoorCard: both send one door_card_id field, and only the path
     * differs between disabling and opening a card.
     */
    @POST("manage_app/user_permissions_disable")
    @FormUrlEncoded
    Observable<JsonMsg<Object>> disableDoorCard(@Field("door_card_id") String doorCardId);

    /**
     * The counterpart of disableDoorCard; the result is untyped beyond JsonMsg.
     */
    @POST("manage_app/user_permissions_open")
    @FormUrlEncoded
    Observable<JsonMsg<Object>> enableDoorCard(@Field("door_card_id") String doorCardId);

    /**
     * The name argument is sent under the facename key, and the answer is a single
     * FacePicPathBean.
     */
    @POST("manage_app/pickface")
    @FormUrlEncoded
    Observable<JsonMsg<FacePicPathBean>> bindFace(@Field("facename") String name);

    /**
     * 扫描设备二维码
     */
    @POST("manage_app/scan_device_qrcode")
    @FormUrlEncoded
    Observable<JsonMsg<Object>> scanQrCode(@Field("device_no") String deviceNo);


}
