// The stand-in for the estate management server, written for this project: settings and profile.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;
import standin.server.ManageServer.Upload;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.server.Store.str;

/**
 * Endpoints of this group: password and phone changes, the do-not-disturb window and the door
 * ringing switch, call transfer, uploads (served back at /files/NAME), the face photo and the
 * head image. Each changes the session's user row.
 */
final class SettingEndpoints {

    /** The rest window the app reads as "all day do-not-disturb" (DisturbPresenter). */
    static final String ALL_DAY_START = "00:00:01";
    static final String ALL_DAY_END = "24:00:00";

    private SettingEndpoints() {
    }

    static void install(ManageServer s) {
        s.register("updateUser_password", true, SettingEndpoints::changePassword);
        s.register("updateUser_Phone", true, SettingEndpoints::changePhone);
        s.register("updateOpen_door_restTime", true, SettingEndpoints::restTime);
        s.register("updateOpen_door_ringing", true, SettingEndpoints::ringing);
        s.register("updateuserallAppcalltransfer", true, SettingEndpoints::callTransfer);
        s.register("upload", true, SettingEndpoints::upload);
        s.register("pickface", true, SettingEndpoints::pickFace);
        s.register("updateuserhead_image", true, SettingEndpoints::headImage);
    }

    /** phone, password (old), password1, password2 (the new one twice) -> the password changed. */
    static Reply changePassword(Request req) {
        Map<String, Object> user = req.user();
        String one = req.text("password1");
        String two = req.text("password2");
        if (!req.text("phone").equals(str(user, "phone"))) {
            return Reply.fail("用户名错误");
        }
        if (!req.text("password").equals(str(user, "password"))) {
            return Reply.fail("原密码错误");
        }
        if (one.isEmpty() || !one.equals(two)) {
            return Reply.fail(one.isEmpty() ? "密码不能为空" : "两次输入密码不一致");
        }
        user.put("password", one);
        user.put("update_time", Store.now());
        return Reply.ok("密码修改成功", null, 0);
    }

    /** phone1 (the user's own), phone2 (new, the code was sent to it), code -> the phone changed. */
    static Reply changePhone(Request req) {
        Map<String, Object> user = req.user();
        String phone2 = req.text("phone2");
        if (!req.text("phone1").equals(str(user, "phone"))) {
            return Reply.fail("原手机号错误");
        }
        if (!AccountEndpoints.isPhone(phone2)) {
            return Reply.fail("请输入11位手机号");
        }
        if (req.store().userByPhone(phone2) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!req.store().useVerifyCode(phone2, req.text("code"))) {
            return Reply.fail("验证码错误");
        }
        user.put("phone", phone2);
        user.put("update_time", Store.now());
        return Reply.ok("手机号修改成功", null, 0);
    }

    /** updateRestTime: "1" all day do-not-disturb, "2" none -> the user's rest window. */
    static Reply restTime(Request req) {
        String value = req.text("updateRestTime");
        if (!"1".equals(value) && !"2".equals(value)) {
            return Reply.fail("参数错误");
        }
        req.user().put("rest_start", "1".equals(value) ? ALL_DAY_START : "");
        req.user().put("rest_end", "1".equals(value) ? ALL_DAY_END : "");
        return Reply.ok("设置成功", null, 0);
    }

    /** ringing: "1" the door rings, "0" it does not. */
    static Reply ringing(Request req) {
        String value = req.text("ringing");
        if (!"1".equals(value) && !"0".equals(value)) {
            return Reply.fail("参数错误");
        }
        req.user().put("ringing", Integer.parseInt(value));
        return Reply.ok("1".equals(value) ? "已开启" : "已关闭", null, 0);
    }

    /** calltransfer: the phone number calls are passed on to. */
    static Reply callTransfer(Request req) {
        String number = req.text("calltransfer");
        if (!number.matches("\\d{5,20}")) {
            return Reply.fail("请输入正确的电话号码");
        }
        req.user().put("calltransfer", number);
        return Reply.ok("设置成功", null, 0);
    }

    /** Multipart part "file" -> kept; answers {fileName} (UploadFileResultBean). */
    static Reply upload(Request req) {
        Upload file = req.files().get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("文件不能为空");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("fileName", req.store().saveFile(file.fileName, file.bytes));
        return Reply.ok(result, 1);
    }

    /** facename (an uploaded file) -> it becomes the user's face photo; answers {face} (its URL). */
    static Reply pickFace(Request req) {
        String name = req.text("facename");
        if (req.store().file(name) == null) {
            return Reply.fail("文件不存在");
        }
        String url = req.baseUrl() + ManageServer.FILES.substring(1) + name;
        req.user().put("face", url);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("face", url);
        return Reply.ok("人脸录入成功", result, 1);
    }

    /** Multipart part "file" -> kept and made the user's head image (its URL). */
    static Reply headImage(Request req) {
        Upload file = req.files().get("file");
        if (file == null || file.bytes.length == 0) {
            return Reply.fail("文件不能为空");
        }
        String url = req.baseUrl() + ManageServer.FILES.substring(1) + req.store().saveFile(file.fileName, file.bytes);
        req.user().put("head_image", url);
        return Reply.ok("头像修改成功", null, 0);
    }
}
