// Backend replacement for the app's real server, which can't be had: version check, wireless-city
// login and password text, feedback, home-school (XXT) logins, the banner activity and the
// reporter rights check; the grade-query and animation-class pages and the animation images.
package backend;

import static backend.Backend.*;

import backend.Backend.Req;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.json.JSONObject;

final class CoreActions {
    private static final String[] TEACHER = { "tongstatus", "bbvideostatus", "teacherid", "teachername", "teachermobile", "xxcode",
            "xxname", "schooltype", "siid", "siname", "kfphone", "worktime" };
    private static final String[] ACTIVITY = { "activityid", "activitytitle", "activityphoto", "bigactivityphoto", "activitycontent",
            "startdate", "enddate", "activitydate", "activityplace", "advertise" };

    private CoreActions() {}

    static void register() throws Exception {
        JSONObject v = data("core").getJSONObject("version");
        FILES.put(v.getString("file"), ("update package " + v.getString("version") + " (placeholder bytes)\n").getBytes(StandardCharsets.UTF_8));
        // Submitting this form requests /igf again with the fields in the query string, and serve
        // matches FILES by path alone, so it returns this same page. No grade lookup ever happens
        // here, unlike a real grade query.
        FILES.put("/igf", page("成绩查询", "<form>准考证号：<input name=\"examno\"><br>姓名：<input name=\"name\"><br><input type=\"submit\" value=\"查询\"></form>"));
        FILES.put("/ecwap/dongmankepuAction.do", page("动漫课堂", "<p>快乐识字 · 趣味数学 · 英语儿歌 · 安全小卫士 · 环保小达人</p>"));
        for (String n : "1,10,11,12,13,14,15,16,17,18".split(",")) { // the animation apps' icons and screenshots
            FILES.put("em" + n + ".gif", gif(96, 96, Integer.parseInt(n)));
            for (int i = 1; i <= (n.length() == 1 || n.equals("10") ? 1 : 3); i++) FILES.put("dis" + n + "_" + i + ".gif", gif(288, 192, Integer.parseInt(n) + i));
        }
        on("SoftVersionAction", "*", CoreActions::version);
        on("LoginAction", "login", CoreActions::login);
        on("LoginAction", "sendpass", CoreActions::sendPass);
        on("SuggestionAction", "suggest", CoreActions::suggest);
        on("SingleXXTLoginAction", "xxtLogin", CoreActions::mobileLogin);
        on("XXTLoginAction", "xxtLogin", CoreActions::xxtLogin);
        on("ActionAction", "actionDetail", CoreActions::actionDetail);
        on("ActivityAction", "checkAuthority", CoreActions::checkAuthority);
    }

    private static byte[] page(String title, String body) {
        return ("<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** A one-colour image, its hue chosen by n. */
    private static byte[] gif(int w, int h, int n) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        g.setColor(Color.getHSBColor(n * 0.13f, 0.5f, 0.9f));
        g.fillRect(0, 0, w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "gif", out);
        return out.toByteArray();
    }

    private static JSONObject version(Req r) throws Exception {
        JSONObject v = data("core").getJSONObject("version");
        if (compare(r.s("p_vesion"), v.getString("version")) >= 0)
            return put(fail("当前已是最新版本", "downloadurl", "force", "softtype"), "version", v.getString("version"));
        return put(ok("发现新版本" + v.getString("version")), "version", v.getString("version"), "downloadurl", url(r, v.getString("file")),
                "force", v.getString("force"), "softtype", v.getString("softtype"));
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0, q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static JSONObject login(Req r) throws Exception {
        JSONObject a = account(r.s("p_usermobile"));
        if (a == null) return fail("该手机号尚未开通无线城市账号", "usermobile", "username", "identify");
        String pw = a.getString("2".equals(r.s("p_logtype")) ? "nativepass" : "password");
        if (!pw.equals(r.s("p_password"))) return fail("密码错误，请重新输入", "usermobile", "username", "identify");
        return put(ok("登录成功"), "usermobile", a.getString("mobile"), "username", a.getString("username"), "identify", a.getString("identify"));
    }

    private static JSONObject sendPass(Req r) throws Exception {
        JSONObject a = account(r.s("p_usermobile"));
        if (a == null) return fail("该手机号尚未开通无线城市账号");
        // No text message is sent here, although the answer says the password went out by SMS. The
        // message is only appended to the core "sms" table, which GET /data/core/sms returns.
        table("core", "sms").put(obj("mobile", a.getString("mobile"), "text", "您的本机密码为" + a.getString("nativepass"), "time", now()));
        return ok("本机密码已通过短信发送至" + a.getString("mobile"));
    }

    private static JSONObject suggest(Req r) throws Exception {
        if (r.s("p_content").isEmpty()) return fail("反馈内容不能为空");
        table("core", "feedback").put(obj("mobile", r.s("p_mobile"), "email", r.s("p_email"), "content", r.s("p_content"), "time", now()));
        return ok("提交成功，感谢您的宝贵意见");
    }

    /** Home-school login with the wireless-city mobile: role "0" teacher, "1" parent. */
    private static JSONObject mobileLogin(Req r) throws Exception {
        String m = r.s("p_mobile");
        JSONObject t = find("schoolpaper", "teachers", "mobile", m), p = find("schoolpaper", "parents", "mobile", m);
        if (t != null) return SchoolPaperActions.teacherInfo(put(ok("登录成功"), "role", "0"), t);
        if (p != null) return SchoolPaperActions.parentInfo(put(ok("登录成功"), "role", "1"), p);
        return fail("该手机号尚未开通校讯通业务", "role");
    }

    /** Home-school login with account and password; p_identify "0" teacher (id or mobile), "1" parent (mobile). */
    private static JSONObject xxtLogin(Req r) throws Exception {
        String id = r.s("p_userid");
        boolean parent = "1".equals(r.s("p_identify"));
        JSONObject u = parent ? find("schoolpaper", "parents", "mobile", id) : find("schoolpaper", "teachers", "teacherid", id);
        if (u == null && !parent) u = find("schoolpaper", "teachers", "mobile", id);
        String[] keys = new String[TEACHER.length + 3];
        System.arraycopy(TEACHER, 0, keys, 0, TEACHER.length);
        keys[TEACHER.length] = "parentmobile";
        keys[TEACHER.length + 1] = "parentname";
        keys[TEACHER.length + 2] = "studentList[]";
        if (u == null) return fail(parent ? "该家长账号不存在" : "该教师账号不存在", keys);
        if (!u.getString("password").equals(r.s("p_password"))) return fail("密码错误，请重新输入", keys);
        return parent ? SchoolPaperActions.parentInfo(ok("登录成功"), u) : SchoolPaperActions.teacherInfo(ok("登录成功"), u);
    }

    /** An activity by id, else the current one: p_indexactivity "1" the essay activity, otherwise the report activity. */
    private static JSONObject actionDetail(Req r) throws Exception {
        String id = r.s("p_activityid");
        JSONObject a = id.isEmpty() ? ColorfulActions.current("1".equals(r.s("p_indexactivity")) ? "essay" : "report")
                : find("colorful", "activities", "activityid", id);
        if (a == null) return fail("未找到该活动", ACTIVITY);
        return put(ok("成功"), "activityid", a.getString("activityid"), "activitytitle", a.getString("title"), "activityphoto", url(r, a.optString("photo")),
                "bigactivityphoto", url(r, a.optString("bigphoto")), "activitycontent", a.getString("content"), "startdate", a.getString("startdate"),
                "enddate", a.getString("enddate"), "activitydate", a.optString("activitydate"), "activityplace", a.optString("place"),
                "advertise", a.optString("advertise"));
    }

    /** useraudit: "2" an approved reporter (may report), "3" may sign up, "1" sign-up under review, "0" no rights. */
    private static JSONObject checkAuthority(Req r) throws Exception {
        JSONObject a = account(r.s("p_usermobile"));
        if (a == null) return fail("请先登录无线城市", "useraudit");
        String au = a.optString("useraudit", "0");
        String msg = "2".equals(au) ? "您已是小记者，无需重复报名，可直接发布报道" : "3".equals(au) ? "您还不是小记者，请先报名参加活动"
                : "1".equals(au) ? "您的报名正在审核中，请耐心等待" : "您暂时没有参加活动的权限";
        return put(ok(msg), "useraudit", au);
    }
}
