// Backend replacement for the app's real server, which can't be had: the sunny-face Q&A (topic
// lists, my questions, replies, asking and answering) and the education specialists.
package backend;

import static backend.Backend.*;

import backend.Backend.Req;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

final class SunnyFaceActions {
    private SunnyFaceActions() {}

    static void register() {
        on("TopicListAction", "topicList", SunnyFaceActions::topics);
        on("MyTopicListAction", "myTopic", SunnyFaceActions::myTopics);
        on("ReplyListAction", "replyList", SunnyFaceActions::replies);
        on("CommitReplyAction", "commitReply", SunnyFaceActions::commitReply);
        on("CommitTopicAction", "commitTopic", SunnyFaceActions::commitTopic);
        on("MasterListAction", "masterlist", SunnyFaceActions::masters);
    }

    /** Name and identify ("1" a user, "2" a specialist) of a poster, from the account or the record. */
    private static String who(JSONObject o, String field) throws Exception {
        JSONObject a = account(o.optString("mobile"));
        return a != null ? a.getString(field) : o.optString(field, "username".equals(field) ? "网友" : "1");
    }

    private static boolean answered(JSONObject q) {
        JSONArray a = q.optJSONArray("replies");
        return a != null && a.length() > 0;
    }

    private static JSONObject row(JSONObject q) throws Exception {
        JSONArray rep = q.optJSONArray("replies");
        return obj("questionid", q.getString("questionid"), "questiontitle", q.getString("title"), "questioncontent", q.getString("content"),
                "questiondate", q.getString("date"), "readcount", q.optString("readcount", "0"),
                "replycount", String.valueOf(rep == null ? 0 : rep.length()), "identifyflag", answered(q) ? "1" : "0", "identify", who(q, "identify"));
    }

    private static JSONObject list(Req r, List<JSONObject> l, String key) throws Exception {
        JSONObject out = put(ok("成功"), key, arr(List.of()));
        for (JSONObject q : page(r, sort(l, "date", true))) out.append(key, row(q));
        return out;
    }

    /**
     * p_hotspot "0".."5" a topic area ("6" or empty: all), p_age "0".."4" an age group (empty: all),
     * p_topicstatus "1" answered, "0" not yet answered, "2" or empty all. topicNum counts all, not
     * answered and answered questions of the hotspot/age selection.
     */
    private static JSONObject topics(Req r) throws Exception {
        String st = r.s("p_topicstatus"), hot = r.s("p_hotspot"), age = r.s("p_age");
        List<JSONObject> base = where("sunnyface", "questions", q -> (hot.isEmpty() || "6".equals(hot) || hot.equals(q.optString("hotspot")))
                && (age.isEmpty() || age.equals(q.optString("age"))));
        long all = base.size(), done = base.stream().filter(SunnyFaceActions::answered).count();
        base.removeIf(q -> "1".equals(st) && !answered(q) || "0".equals(st) && answered(q));
        return put(list(r, base, "topicList"), "topicNum", obj("topicCount", String.valueOf(all), "topicna", String.valueOf(all - done),
                "topica", String.valueOf(done)));
    }

    private static JSONObject myTopics(Req r) throws Exception {
        String m = r.s("p_usermobile");
        return list(r, where("sunnyface", "questions", q -> m.equals(q.optString("mobile"))), "questionlist");
    }

    /** A question with a page of its replies (oldest first); reading the first page raises the read count. */
    private static JSONObject replies(Req r) throws Exception {
        JSONObject q = find("sunnyface", "questions", "questionid", r.s("p_questionid"));
        if (q == null) return fail("该问题不存在", "questiontitle", "questioncontent", "questiondate", "username", "identify", "readcount",
                "replycount", "replyList[]");
        if (r.i("p_curpage", 1) <= 1) q.put("readcount", String.valueOf(Integer.parseInt(q.optString("readcount", "0")) + 1));
        List<JSONObject> rep = rows(q.optJSONArray("replies"));
        JSONObject out = put(ok("成功"), "questiontitle", q.getString("title"), "questioncontent", q.getString("content"),
                "questiondate", q.getString("date"), "username", who(q, "username"), "identify", who(q, "identify"),
                "readcount", q.getString("readcount"), "replycount", String.valueOf(rep.size()), "replyList", arr(List.of()));
        for (JSONObject p : page(r, sort(rep, "date", false)))
            out.append("replyList", obj("replycontent", p.getString("content"), "username", who(p, "username"), "replydate", p.getString("date"),
                    "identify", who(p, "identify")));
        return out;
    }

    private static JSONObject commitReply(Req r) throws Exception {
        JSONObject q = find("sunnyface", "questions", "questionid", r.s("p_questionid")), a = account(r.s("p_usermobile"));
        if (a == null) return fail("请先登录无线城市");
        if (q == null) return fail("该问题不存在");
        if (r.s("p_replycontent").isEmpty()) return fail("回复内容不能为空");
        q.append("replies", obj("mobile", a.getString("mobile"), "content", r.s("p_replycontent"), "date", now()));
        return ok("回复成功");
    }

    private static JSONObject commitTopic(Req r) throws Exception {
        JSONObject a = account(r.s("p_usermobile"));
        if (a == null) return fail("请先登录无线城市");
        if (r.s("p_questiontitle").isEmpty() || r.s("p_questioncontent").isEmpty()) return fail("问题标题和内容不能为空");
        table("sunnyface", "questions").put(obj("questionid", id("Q"), "mobile", a.getString("mobile"), "title", r.s("p_questiontitle"),
                "content", r.s("p_questioncontent"), "date", now(), "hotspot", r.s("p_hotspot"), "age", r.s("p_age"), "readcount", "0",
                "replies", new JSONArray()));
        return ok("提问成功，请耐心等待专家解答");
    }

    /** p_mastertype "1": the resident specialists; "2" (or anything else): all of them. */
    private static JSONObject masters(Req r) throws Exception {
        String t = r.s("p_mastertype");
        JSONObject out = put(ok("成功"), "masterList", arr(List.of()));
        for (JSONObject m : where("sunnyface", "masters", m -> !"1".equals(t) || "1".equals(m.optString("type"))))
            out.append("masterList", obj("usermobile", m.getString("mobile"), "masterphoto", url(r, m.optString("photo")), "username", m.getString("name"),
                    "mastercontent", m.getString("content"), "masterposition", m.getString("position"), "bigmasterphoto", url(r, m.optString("bigphoto"))));
        return out;
    }
}
