// Backend replacement for the app's real server, which can't be had: colorful activities
// (report lists, likes, past and recent activities, essays, reporter pages, search, sign-up and
// new reports).
package backend;

import static backend.Backend.*;

import backend.Backend.Req;
import java.util.List;
import java.util.function.Predicate;
import org.json.JSONObject;

final class ColorfulActions {
    private static final String[] NEWS = { "newstitle", "newscontent", "newsdate", "newsphoto", "goodcount" };

    private ColorfulActions() {}

    static void register() {
        on("ActivityAction", "getReportListRo", ColorfulActions::reportList);
        on("ActivityAction", "saveGood", ColorfulActions::saveGood);
        on("ActivityAction", "getHistoryActivityListRo", ColorfulActions::history);
        on("ActionAction", "reportlist", ColorfulActions::essays);
        on("ActionAction", "loveapply", ColorfulActions::loveApply);
        on("CMActivityAction", "newsinfo", ColorfulActions::newsInfo);
        on("CMActivityAction", "getnewslist", ColorfulActions::reporterNews);
        on("CMActivityAction", "getFilterNews", ColorfulActions::search);
        on("CMActivityAction", "getMyNews", ColorfulActions::myNews);
        on("EnterNameAction", "saveName", ColorfulActions::saveName);
        on("EnterNameAction", "reportName", ColorfulActions::report);
    }

    /** The running activity of a kind ("report" or "essay") that started last. */
    static JSONObject current(String kind) throws Exception {
        String d = today();
        List<JSONObject> l = where("colorful", "activities", a -> kind.equals(a.optString("kind"))
                && a.optString("startdate").compareTo(d) <= 0 && a.optString("enddate").compareTo(d) >= 0);
        return l.isEmpty() ? null : sort(l, "startdate", true).get(0);
    }

    private static JSONObject activity(Req r, String kind) throws Exception {
        String id = r.s("p_activityid");
        return id.isEmpty() ? current(kind) : find("colorful", "activities", "activityid", id);
    }

    private static List<JSONObject> reports(Predicate<JSONObject> p) throws Exception {
        return sort(where("colorful", "reports", p), "date", true);
    }

    private static JSONObject news(JSONObject n) throws Exception {
        return obj("newsid", n.getString("newsid"), "newstitle", n.getString("title"), "newscontent", n.getString("content"),
                "newsdate", n.getString("date"), "goodcount", n.getString("good"));
    }

    private static JSONObject reporter(String mobile) throws Exception {
        return find("colorful", "reporters", "mobile", mobile);
    }

    private static String photo(Req r, String mobile) throws Exception {
        JSONObject p = reporter(mobile);
        return p == null ? "" : url(r, p.optString("photo"));
    }

    private static JSONObject reportList(Req r) throws Exception {
        JSONObject a = activity(r, "report");
        if (a == null) return fail("未找到该活动", "newslist[]");
        JSONObject out = put(ok("成功"), "newslist", arr(List.of()));
        for (JSONObject n : page(r, reports(n -> a.optString("activityid").equals(n.optString("activityid"))))) {
            String m = n.getString("mobile");
            JSONObject p = reporter(m);
            out.append("newslist", put(news(n), "username", p == null ? "" : p.getString("name"), "userschool", p == null ? "" : p.getString("school"),
                    "userage", p == null ? "" : p.getString("age"), "usernescount", String.valueOf(reports(x -> m.equals(x.optString("mobile")) && n.optString("activityid").equals(x.optString("activityid"))).size()),
                    "userphoto", photo(r, m), "mobile", m, "activityid", n.getString("activityid")));
        }
        return out;
    }

    /** A like for a report or an essay (the app uses essay ids as news ids) by a wireless-city user; answers the new count. */
    private static JSONObject saveGood(Req r) throws Exception {
        String id = r.s("p_newsid");
        JSONObject n = find("colorful", "reports", "newsid", id);
        if (n == null) n = find("colorful", "essays", "motionid", id);
        if (n == null) return fail("未找到该报道", "goodcount");
        if (account(r.s("p_usermobile")) == null) return put(fail("请先登录无线城市"), "goodcount", n.getString("good"));
        n.put("good", String.valueOf(Integer.parseInt(n.optString("good", "0")) + 1));
        table("colorful", "likes").put(obj("newsid", id, "mobile", r.s("p_usermobile"), "time", now()));
        return put(ok("顶成功"), "goodcount", n.getString("good"));
    }

    /** p_datestates "1": activities that have ended; otherwise recent ones (running or to come). */
    private static JSONObject history(Req r) throws Exception {
        boolean passed = "1".equals(r.s("p_datestates"));
        String d = today();
        JSONObject out = put(ok("成功"), "historyActivityList", arr(List.of()));
        for (JSONObject a : page(r, sort(where("colorful", "activities", a -> a.optString("enddate").compareTo(d) < 0 == passed), "startdate", true)))
            out.append("historyActivityList", obj("activityid", a.getString("activityid"), "activitytitle", a.getString("title"),
                    "activityphoto", url(r, a.optString("photo")), "activitycontent", a.getString("content"),
                    "activitysdate", a.getString("startdate"), "activityaddress", a.optString("place")));
        return out;
    }

    private static JSONObject essays(Req r) throws Exception {
        JSONObject a = activity(r, "essay");
        if (a == null) return fail("未找到该活动", "motionlist[]");
        JSONObject out = put(ok("成功"), "motionlist", arr(List.of()));
        for (JSONObject e : page(r, sort(where("colorful", "essays", e -> a.optString("activityid").equals(e.optString("activityid"))), "date", true)))
            out.append("motionlist", obj("motionid", e.getString("motionid"), "motiontitle", e.getString("title"), "motioncontent", e.getString("content"),
                    "goodcount", e.getString("good"), "username", e.getString("username"), "userschool", e.getString("userschool"),
                    "userage", e.getString("userage")));
        return out;
    }

    private static JSONObject loveApply(Req r) throws Exception {
        JSONObject a = activity(r, "essay");
        if (a == null) return fail("未找到该活动");
        if (a.getString("enddate").compareTo(today()) < 0) return fail("该活动已经结束");
        if (r.s("p_username").isEmpty() || r.s("p_motiontitle").isEmpty() || r.s("p_motioncontent").isEmpty())
            return fail("请填写完整的姓名、标题和内容");
        table("colorful", "essays").put(obj("motionid", id("M"), "activityid", a.getString("activityid"), "mobile", r.s("p_usermobile"),
                "username", r.s("p_username"), "userschool", r.s("p_userschool"), "userage", r.s("p_userage"), "title", r.s("p_motiontitle"),
                "content", r.s("p_motioncontent"), "good", "0", "date", now()));
        return ok("提交成功，感谢您的参与");
    }

    private static JSONObject newsInfo(Req r) throws Exception {
        JSONObject n = find("colorful", "reports", "newsid", r.s("p_newsid"));
        if (n != null) return put(ok("成功"), "newstitle", n.getString("title"), "newscontent", n.getString("content"), "newsdate", n.getString("date"),
                "newsphoto", url(r, n.optString("photo")), "goodcount", n.getString("good"));
        JSONObject e = find("colorful", "essays", "motionid", r.s("p_newsid"));
        if (e == null) return fail("未找到该报道", NEWS);
        return put(ok("成功"), "newstitle", e.getString("title"), "newscontent", e.getString("content"), "newsdate", e.getString("date"),
                "newsphoto", "", "goodcount", e.getString("good"));
    }

    /** One reporter's profile and reports (of the posted activity, or all when none is posted). */
    private static JSONObject reporterNews(Req r) throws Exception {
        String m = r.s("p_usermobile"), act = r.s("p_activityid");
        JSONObject p = reporter(m);
        if (p == null) return fail("未找到该小记者", "username", "userschool", "userage", "usernewscount", "userphoto", "userdelaration", "newslist[]");
        List<JSONObject> l = reports(n -> m.equals(n.optString("mobile")) && (act.isEmpty() || act.equals(n.optString("activityid"))));
        JSONObject out = put(ok("成功"), "username", p.getString("name"), "userschool", p.getString("school"), "userage", p.getString("age"),
                "usernewscount", String.valueOf(l.size()), "userphoto", url(r, p.optString("photo")), "userdelaration", p.optString("declaration"),
                "newslist", arr(List.of()));
        for (JSONObject n : page(r, l)) out.append("newslist", news(n));
        return out;
    }

    /** p_filtertype: "1" reporter name, "2" report text, otherwise title. */
    private static JSONObject search(Req r) throws Exception {
        String t = r.s("p_filtertype"), q = r.s("p_searchcontent");
        return newsList(r, reports(n -> {
            try {
                JSONObject p = reporter(n.optString("mobile"));
                return "1".equals(t) ? p != null && has(p.optString("name"), q) : has(n.optString("2".equals(t) ? "content" : "title"), q);
            } catch (Exception e) {
                return false;
            }
        }));
    }

    private static JSONObject myNews(Req r) throws Exception {
        String m = r.s("p_usermobile");
        return newsList(r, reports(n -> m.equals(n.optString("mobile"))));
    }

    private static JSONObject newsList(Req r, List<JSONObject> l) throws Exception {
        JSONObject out = put(ok("成功"), "newslist", arr(List.of()));
        for (JSONObject n : page(r, l)) out.append("newslist", put(news(n), "userphoto", photo(r, n.getString("mobile"))));
        return out;
    }

    /** Sign-up as a reporter: the profile (and photo) is kept and the account may report from now on. */
    private static JSONObject saveName(Req r) throws Exception {
        String m = r.s("p_usermobile");
        JSONObject acc = account(m);
        if (acc == null) return fail("请先登录无线城市");
        if (r.s("p_username").isEmpty() || r.s("p_userage").isEmpty() || r.s("p_userschool").isEmpty()) return fail("请填写完整的报名信息");
        if ("2".equals(acc.optString("useraudit"))) return fail("您已是小记者，无需重复报名");
        String photo = keep(r);
        table("colorful", "signups").put(obj("mobile", m, "name", r.s("p_username"), "sex", r.s("p_usersex"), "age", r.s("p_userage"),
                "school", r.s("p_userschool"), "declaration", r.s("p_userdelaration"), "activityid", r.s("p_activityid"), "photo", photo, "time", now()));
        JSONObject p = reporter(m);
        if (p == null) table("colorful", "reporters").put(p = obj("mobile", m));
        put(p, "name", r.s("p_username"), "sex", r.s("p_usersex"), "age", r.s("p_userage"), "school", r.s("p_userschool"),
                "declaration", r.s("p_userdelaration"), "photo", photo.isEmpty() ? p.optString("photo") : photo);
        acc.put("useraudit", "2");
        return ok("报名成功，您已成为小记者");
    }

    private static JSONObject report(Req r) throws Exception {
        String m = r.s("p_usermobile");
        JSONObject acc = account(m), a = activity(r, "report");
        if (acc == null || !"2".equals(acc.optString("useraudit")) || reporter(m) == null) return fail("您还不是小记者，请先报名");
        if (a == null) return fail("未找到该活动");
        if (r.s("p_newstitle").isEmpty() || r.s("p_newscontent").isEmpty()) return fail("报道标题和内容不能为空");
        table("colorful", "reports").put(obj("newsid", id("N"), "activityid", a.getString("activityid"), "mobile", m, "title", r.s("p_newstitle"),
                "content", r.s("p_newscontent"), "date", now(), "good", "0", "photo", keep(r)));
        return ok("报道发布成功");
    }
}
