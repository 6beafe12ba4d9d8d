// Backend replacement for the app's real server, which can't be had: the home-school paper
// (classes, students, teacher/parent messages, class and school communities, school and family OA,
// classroom and video links).
package backend;

import static backend.Backend.*;

import backend.Backend.Req;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONObject;

final class SchoolPaperActions {
    private static final String SP = "schoolpaper";
    private static final String[] TOPIC = { "title", "topicid", "postperson", "content", "mobile", "replytimes", "creattime", "posttype", "postreplylist[]" };

    private SchoolPaperActions() {}

    static void register() {
        on("GetLinkAction", "*", SchoolPaperActions::link);
        on("ClassListAction", "getClassList", SchoolPaperActions::classList);
        on("ClassListAction", "getTeacherList", SchoolPaperActions::teacherList);
        on("StudentListAction", "stuendList", SchoolPaperActions::studentList);
        on("SearchStudentListAction", "searchstudent", SchoolPaperActions::searchStudent);
        on("NewWordAction", "sendTeacherWord", SchoolPaperActions::sendTeacherWord);
        on("NewWordAction", "sendParentWord", SchoolPaperActions::sendParentWord);
        on("HistoryAction", "getTeacherHistoryListRo", SchoolPaperActions::teacherInbox);
        on("HistoryAction", "getParentHistoryListRo", SchoolPaperActions::parentInbox);
        on("MoreTeacherWordAction", "getTeacherMyWord", r -> thread(r));
        on("MoreParentWordAction", "getParentMyWord", r -> thread(r));
        on("ParentMyWordAction", "getParentMyWord", r -> myWords(r, false));
        on("TeacherMyWordAction", "getTeacherMyWord", r -> myWords(r, true));
        for (boolean t : new boolean[] { true, false }) {
            String side = t ? "_teacher" : "_parent";
            on("BbsListAction", "getTopicList" + side, r -> topics(r, t, false));
            on("BbsListAction", "mybbsList" + side, r -> topics(r, t, true));
            on("BbsListAction", "delNote" + side, r -> delete(r, t));
            on("BbsListAction", "updateote" + side, r -> update(r, t));
            on("BbsListAction", "replynotesave" + side, r -> reply(r, t));
        }
        on("TopDetailListAction", "topList", r -> detail(r, true));
        on("TopDetailListAction", "topParentList", r -> detail(r, false));
        on("SendNoteAction", "saveNote", r -> newTopic(r, true));
        on("SendNoteAction", "saveParentNote", r -> newTopic(r, false));
        on("QuerySchoolOAGroupsAction", "getSchoolOAGroupListRo", SchoolPaperActions::oaGroups);
        on("QuerySchoolOAGroupsAction", "getSchoolOATeacherListRo", SchoolPaperActions::oaMembers);
        on("QuerySchoolOAGroupsAction", "searchSchoolOA", SchoolPaperActions::oaSearch);
        on("QuerySchoolOAGroupsAction", "send", r -> oaSend(r, "school"));
        on("XXTFamilyOAAction", "getgroup", SchoolPaperActions::familyGroups);
        on("XXTFamilyOAAction", "getgroupmember", SchoolPaperActions::familyMembers);
        on("XXTFamilyOAAction", "searchFamilyOA", SchoolPaperActions::familySearch);
        on("XXTFamilyOAAction", "send", r -> oaSend(r, "family"));
    }

    // ---- records ----

    private static JSONObject school(String xx) throws Exception {
        return find(SP, "schools", "xxcode", xx);
    }

    private static JSONObject teacher(String id) throws Exception {
        return find(SP, "teachers", "teacherid", id);
    }

    private static JSONObject parent(String mobile) throws Exception {
        return find(SP, "parents", "mobile", mobile);
    }

    private static JSONObject student(String id) throws Exception {
        return find(SP, "students", "studentid", id);
    }

    private static String className(String xx, String no) throws Exception {
        for (JSONObject c : rows(SP, "classes")) if (xx.equals(c.optString("xxcode")) && no.equals(c.optString("classno"))) return c.getString("classname");
        return "";
    }

    private static List<String> list(JSONArray a) {
        List<String> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.optString(i));
        return l;
    }

    private static boolean childOf(JSONObject p, String sid) {
        return p != null && list(p.optJSONArray("children")).contains(sid);
    }

    private static String name(String type, String id) throws Exception {
        JSONObject o = "t".equals(type) ? teacher(id) : parent(id);
        return o == null ? "" : o.getString("name");
    }

    private static boolean match(String kw, String... texts) {
        for (String t : texts) if (kw.isEmpty() || has(t, kw)) return true;
        return false;
    }

    static JSONObject teacherInfo(JSONObject out, JSONObject t) throws Exception {
        JSONObject s = school(t.getString("xxcode"));
        return put(out, "tongstatus", t.getString("tongstatus"), "bbvideostatus", t.getString("bbvideostatus"), "teacherid", t.getString("teacherid"),
                "teachername", t.getString("name"), "teachermobile", t.getString("mobile"), "xxcode", s.getString("xxcode"), "xxname", s.getString("xxname"),
                "schooltype", s.getString("schooltype"), "siid", s.getString("siid"), "siname", s.getString("siname"), "kfphone", s.getString("kfphone"),
                "worktime", s.getString("worktime"));
    }

    static JSONObject parentInfo(JSONObject out, JSONObject p) throws Exception {
        put(out, "parentmobile", p.getString("mobile"), "parentname", p.getString("name"), "studentList", arr(List.of()));
        for (String id : list(p.optJSONArray("children"))) {
            JSONObject s = student(id), sc = school(s.getString("xxcode"));
            out.append("studentList", obj("classno", s.getString("classno"), "studentid", id, "studentname", s.getString("name"),
                    "xxcode", sc.getString("xxcode"), "xxname", sc.getString("xxname"), "classname", className(sc.getString("xxcode"), s.getString("classno")),
                    "siid", sc.getString("siid"), "siname", sc.getString("siname"), "kfphone", sc.getString("kfphone"), "worktime", sc.getString("worktime"),
                    "schoolType", sc.getString("schooltype"), "tongstatus", s.getString("tongstatus"), "bbvideostatus", s.getString("bbvideostatus")));
        }
        return out;
    }

    private static JSONObject studentRow(JSONObject s) throws Exception {
        return obj("studentid", s.getString("studentid"), "studentname", s.getString("name"), "classno", s.getString("classno"),
                "classname", className(s.getString("xxcode"), s.getString("classno")));
    }

    // ---- links, classes, students ----

    /** getTongLink (sync classroom) needs tongstatus "1"; getBBVideoLink answers an empty link unless bbvideostatus is "1". */
    private static JSONObject link(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid")), p = parent(r.s("p_parentmobile")), s = student(r.s("p_studentid"));
        if (t == null && p == null) return fail("用户信息有误", "tonglink", "bbvideolink");
        String user = t != null ? t.getString("teacherid") : p.getString("mobile");
        boolean tong = t != null ? "1".equals(t.optString("tongstatus")) : false;
        for (String id : t == null ? list(p.optJSONArray("children")) : List.<String>of()) tong |= "1".equals(student(id).optString("tongstatus"));
        if ("getBBVideoLink".equals(r.s("method"))) {
            String v = t != null ? t.optString("bbvideostatus") : s != null && childOf(p, s.getString("studentid")) ? s.optString("bbvideostatus") : "";
            return "1".equals(v) ? put(ok("成功"), "tonglink", "", "bbvideolink", url(r, "bbvideo.html") + "?user=" + user)
                    : put(ok("您尚未开通宝贝视频业务"), "tonglink", "", "bbvideolink", "");
        }
        if (!tong) return fail("您尚未开通同步课堂业务", "tonglink", "bbvideolink");
        return put(ok("成功"), "tonglink", url(r, "tong.html") + "?user=" + user, "bbvideolink", "");
    }

    private static JSONObject classList(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误", "xxcode", "xxname", "classlist[]");
        String xx = t.getString("xxcode");
        JSONObject out = put(ok("成功"), "xxcode", xx, "xxname", school(xx).getString("xxname"), "classlist", arr(List.of()));
        for (String no : list(t.optJSONArray("classes"))) out.append("classlist", obj("classno", no, "classname", className(xx, no)));
        return out;
    }

    private static JSONObject teacherList(Req r) throws Exception {
        JSONObject p = parent(r.s("p_parentmobile")), s = student(r.s("p_studentid"));
        if (s == null || !childOf(p, s.getString("studentid"))) return fail("学生信息有误", "xxcode", "xxname", "classno", "classname", "teacherlist[]");
        String xx = s.getString("xxcode"), no = s.getString("classno");
        JSONObject out = put(ok("成功"), "xxcode", xx, "xxname", school(xx).getString("xxname"), "classno", no, "classname", className(xx, no),
                "teacherlist", arr(List.of()));
        for (JSONObject t : where(SP, "teachers", t -> xx.equals(t.optString("xxcode")) && list(t.optJSONArray("classes")).contains(no)))
            out.append("teacherlist", obj("teacherid", t.getString("teacherid"), "teachername", t.getString("name"), "station", t.getString("station"),
                    "subject", t.getString("subject")));
        return out;
    }

    /** The students of the posted classes (p_classno "a/b"). */
    private static JSONObject studentList(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        String xx = r.s("p_xxcode").isEmpty() && t != null ? t.getString("xxcode") : r.s("p_xxcode");
        JSONObject sc = school(xx);
        if (sc == null) return fail("学校信息有误", "xxcode", "xxname", "studentList[]");
        List<String> nos = Arrays.asList(r.s("p_classno").split("/"));
        JSONObject out = put(ok("成功"), "xxcode", xx, "xxname", sc.getString("xxname"), "studentList", arr(List.of()));
        for (JSONObject s : where(SP, "students", s -> xx.equals(s.optString("xxcode")) && nos.contains(s.optString("classno"))))
            out.append("studentList", studentRow(s));
        return out;
    }

    /** Students of the teacher's classes whose name holds the keyword. */
    private static JSONObject searchStudent(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        String kw = r.s("p_keyword"), xx = t != null ? t.getString("xxcode") : r.s("p_xxcode");
        List<String> cls = t == null ? null : list(t.optJSONArray("classes"));
        List<JSONObject> l = where(SP, "students", s -> xx.equals(s.optString("xxcode")) && (cls == null || cls.contains(s.optString("classno")))
                && has(s.optString("name"), kw));
        JSONObject out = put(ok(l.isEmpty() ? "没有找到该学生" : "成功"), "count", l.size(), "studentlist", arr(List.of()));
        for (JSONObject s : l) out.append("studentlist", studentRow(s));
        return out;
    }

    // ---- messages ----

    /** A teacher's message to the parents of the posted students (p_studentids "a/b"). */
    private static JSONObject sendTeacherWord(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误");
        if (r.s("p_msg").isEmpty()) return fail("留言内容不能为空");
        List<JSONObject> to = new ArrayList<>();
        for (String id : r.s("p_studentids").split("/")) if (student(id) != null) to.add(student(id));
        if (to.isEmpty()) return fail("请选择接收留言的学生");
        for (JSONObject s : to)
            table(SP, "messages").put(obj("autoid", id("W"), "from", "t", "teacherid", t.getString("teacherid"), "studentid", s.getString("studentid"),
                    "parentmobile", "", "xxcode", s.getString("xxcode"), "msg", r.s("p_msg"), "time", now()));
        return ok("留言发送成功");
    }

    private static JSONObject sendParentWord(Req r) throws Exception {
        JSONObject p = parent(r.s("p_pmobile")), s = student(r.s("p_studentid")), t = teacher(r.s("p_teacherid"));
        if (s == null || !childOf(p, s.getString("studentid"))) return fail("家长信息有误");
        if (t == null) return fail("请选择留言的老师");
        if (r.s("p_msg").isEmpty()) return fail("留言内容不能为空");
        table(SP, "messages").put(obj("autoid", id("W"), "from", "p", "teacherid", t.getString("teacherid"), "studentid", s.getString("studentid"),
                "parentmobile", p.getString("mobile"), "xxcode", s.getString("xxcode"), "msg", r.s("p_msg"), "time", now()));
        return ok("留言发送成功");
    }

    private static List<JSONObject> messages(Req r, Predicate<JSONObject> p) throws Exception {
        String range = r.s("p_daterange");
        return sort(where(SP, "messages", m -> p.test(m) && inRange(m.optString("time"), range)), "time", true);
    }

    /** Parents' messages to the teacher. */
    private static JSONObject teacherInbox(Req r) throws Exception {
        String tid = r.s("p_teacherid");
        if (teacher(tid) == null) return fail("教师信息有误", "count#", "historywordlist[]");
        List<JSONObject> l = messages(r, m -> "p".equals(m.optString("from")) && tid.equals(m.optString("teacherid")));
        JSONObject out = put(ok("成功"), "count", l.size(), "historywordlist", arr(List.of()));
        for (JSONObject m : page(r, l)) {
            JSONObject s = student(m.getString("studentid"));
            out.append("historywordlist", obj("parentmobile", m.getString("parentmobile"), "parentname", name("p", m.getString("parentmobile")),
                    "xxcode", m.getString("xxcode"), "autoid", m.getString("autoid"), "studentid", m.getString("studentid"),
                    "studentname", s.getString("name"), "msg", m.getString("msg"), "creattime", m.getString("time")));
        }
        return out;
    }

    /** Teachers' messages to the posted child (all the parent's children when none is posted). */
    private static JSONObject parentInbox(Req r) throws Exception {
        JSONObject p = parent(r.s("p_parentmobile"));
        String sid = r.s("p_studentid");
        if (p == null || !sid.isEmpty() && !childOf(p, sid)) return fail("家长信息有误", "count#", "historywordlist[]");
        List<String> kids = sid.isEmpty() ? list(p.optJSONArray("children")) : List.of(sid);
        List<JSONObject> l = messages(r, m -> "t".equals(m.optString("from")) && kids.contains(m.optString("studentid")));
        JSONObject out = put(ok("成功"), "count", l.size(), "historywordlist", arr(List.of()));
        for (JSONObject m : page(r, l))
            out.append("historywordlist", obj("teacherid", m.getString("teacherid"), "teachername", name("t", m.getString("teacherid")),
                    "msg", m.getString("msg"), "creattime", m.getString("time"), "autoid", m.getString("autoid")));
        return out;
    }

    /** The page (p_curpage, 10 a page) of the conversation between one teacher and one child's parent, newest first, each with its sender. */
    private static JSONObject thread(Req r) throws Exception {
        String tid = r.s("p_teacherid"), sid = r.s("p_studentid"), pm = r.s("p_parentmobile");
        List<JSONObject> l = messages(r, m -> tid.equals(m.optString("teacherid")) && sid.equals(m.optString("studentid"))
                && ("t".equals(m.optString("from")) || pm.equals(m.optString("parentmobile"))));
        JSONObject out = put(ok("成功"), "count", l.size(), "postdetaillist", arr(List.of()));
        List<JSONObject> pg = page(r, l);
        int rn = pg.isEmpty() ? 0 : l.indexOf(pg.get(0));
        for (JSONObject m : pg) {
            boolean t = "t".equals(m.optString("from"));
            out.append("postdetaillist", obj("rn", String.valueOf(++rn), "name", name(t ? "t" : "p", m.getString(t ? "teacherid" : "parentmobile")),
                    "msg", m.getString("msg"), "creattime", m.getString("time")));
        }
        return out;
    }

    /** The messages a teacher (to parents) or a parent (for the posted child) has sent. */
    private static JSONObject myWords(Req r, boolean teacher) throws Exception {
        String tid = r.s("p_teacherid"), pm = r.s("p_parentmobile"), sid = r.s("p_studentid");
        List<JSONObject> l = messages(r, m -> teacher ? "t".equals(m.optString("from")) && tid.equals(m.optString("teacherid"))
                : "p".equals(m.optString("from")) && pm.equals(m.optString("parentmobile")) && (sid.isEmpty() || sid.equals(m.optString("studentid"))));
        JSONObject out = put(ok("成功"), "count", l.size(), "mywordlist", arr(List.of()));
        List<JSONObject> pg = page(r, l);
        int rn = l.indexOf(pg.isEmpty() ? null : pg.get(0));
        for (JSONObject m : pg)
            out.append("mywordlist", obj("rn", String.valueOf(++rn), "name", teacher ? student(m.getString("studentid")).getString("name") + "家长"
                    : name("t", m.getString("teacherid")), "msg", m.getString("msg"), "creattime", m.getString("time"), "autoid", m.getString("autoid")));
        return out;
    }

    // ---- communities ----

    private static String user(Req r, boolean teacher) throws Exception {
        String id = r.s(teacher ? "p_teacherid" : "p_parentmobile");
        return (teacher ? teacher(id) : parent(id)) == null ? null : id;
    }

    private static JSONObject topicRow(JSONObject tp) throws Exception {
        return obj("topicid", tp.getString("topicid"), "classno", tp.getString("classno"), "creattime", tp.getString("time"), "title", tp.getString("title"),
                "postperson", name(tp.getString("bytype"), tp.getString("by")), "posttype", tp.getString("posttype"),
                "replytimes", String.valueOf(tp.getJSONArray("replies").length()));
    }

    /** p_posttype "0" class community (of p_classno), "1" school community; mine: the user's own topics. */
    private static JSONObject topics(Req r, boolean teacher, boolean mine) throws Exception {
        String key = mine ? "postlist" : "topiclist", u = user(r, teacher), xx = r.s("p_xxcode"), pt = r.s("p_posttype"), no = r.s("p_classno"),
                sid = r.s("p_studentid");
        if (u == null) return fail("用户信息有误", "count", key + "[]");
        List<JSONObject> l = sort(where(SP, "topics", tp -> (xx.isEmpty() || xx.equals(tp.optString("xxcode"))) && (pt.isEmpty() || pt.equals(tp.optString("posttype")))
                && (mine ? u.equals(tp.optString("by")) && (teacher || sid.isEmpty() || sid.equals(tp.optString("studentid")))
                        : !"0".equals(tp.optString("posttype")) || no.isEmpty() || no.equals(tp.optString("classno")))), "time", true);
        JSONObject out = put(ok("成功"), "count", String.valueOf(l.size()), key, arr(List.of()));
        for (JSONObject tp : page(r, l)) out.append(key, topicRow(tp));
        return out;
    }

    private static JSONObject own(Req r, boolean teacher) throws Exception {
        JSONObject tp = find(SP, "topics", "topicid", r.s("p_topicid"));
        String u = user(r, teacher);
        return tp != null && u != null && u.equals(tp.optString("by")) ? tp : null;
    }

    private static JSONObject delete(Req r, boolean teacher) throws Exception {
        JSONObject tp = own(r, teacher);
        if (tp == null) return fail("只能删除自己发表的主题");
        remove(table(SP, "topics"), tp);
        return ok("删除成功");
    }

    private static JSONObject update(Req r, boolean teacher) throws Exception {
        JSONObject tp = own(r, teacher);
        if (tp == null) return fail("只能修改自己发表的主题");
        if (r.s("p_title").isEmpty() || r.s("p_content").isEmpty()) return fail("标题和内容不能为空");
        put(tp, "title", r.s("p_title"), "content", r.s("p_content"));
        return ok("修改成功");
    }

    /** The posted page of a topic's replies, newest first (so a reply just sent leads page 1). */
    private static JSONArray replies(Req r, JSONObject tp) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject n : page(r, sort(rows(tp.getJSONArray("replies")), "time", true)))
            a.put(obj("noteid", n.getString("noteid"), "name", name(n.getString("bytype"), n.getString("by")), "flag", "t".equals(n.getString("bytype")) ? "0" : "1",
                    "title", n.optString("title"), "creattime", n.getString("time"), "time", n.getString("time"), "content", n.getString("content")));
        return a;
    }

    /** Saves a reply and answers the posted page of replies. */
    private static JSONObject reply(Req r, boolean teacher) throws Exception {
        JSONObject tp = find(SP, "topics", "topicid", r.s("p_topicid"));
        String u = user(r, teacher);
        if (tp == null || u == null) return fail(tp == null ? "该主题不存在" : "用户信息有误", "topicid", "replytimes", "postreplylist[]");
        if (r.s("p_content").isEmpty()) return fail("回复内容不能为空", "topicid", "replytimes", "postreplylist[]");
        tp.getJSONArray("replies").put(obj("noteid", id("R"), "by", u, "bytype", teacher ? "t" : "p", "title", r.s("p_title"), "content", r.s("p_content"),
                "time", now()));
        return put(ok("回复成功"), "topicid", tp.getString("topicid"), "replytimes", String.valueOf(tp.getJSONArray("replies").length()),
                "postreplylist", replies(r, tp));
    }

    private static JSONObject detail(Req r, boolean teacher) throws Exception {
        JSONObject tp = find(SP, "topics", "topicid", r.s("p_topicid"));
        if (tp == null) return fail("该主题不存在或已被删除", TOPIC);
        JSONObject out = topicRow(tp);
        out.remove("classno");
        return put(out, "retstate", ok("成功").get("retstate"), "content", tp.getString("content"), "mobile", tp.getString("by"),
                "postreplylist", replies(r, tp));
    }

    private static JSONObject newTopic(Req r, boolean teacher) throws Exception {
        String u = user(r, teacher), pt = r.s("p_posttype").isEmpty() ? "0" : r.s("p_posttype"), no = r.s("p_classno"), xx = r.s("p_xxcode");
        if (u == null) return fail("用户信息有误");
        JSONObject s = teacher ? null : student(r.s("p_studentid"));
        if (!teacher && (s == null || !childOf(parent(u), s.getString("studentid")))) return fail("学生信息有误");
        if (no.isEmpty()) no = s != null ? s.getString("classno") : "";
        if (xx.isEmpty()) xx = s != null ? s.getString("xxcode") : teacher(u).getString("xxcode");
        if ("0".equals(pt) && no.isEmpty()) return fail("请选择班级");
        if (r.s("p_title").isEmpty() || r.s("p_content").isEmpty()) return fail("标题和内容不能为空");
        table(SP, "topics").put(obj("topicid", id("T"), "xxcode", xx, "classno", no, "posttype", pt, "title", r.s("p_title"), "content", r.s("p_content"),
                "by", u, "bytype", teacher ? "t" : "p", "studentid", s == null ? "" : s.getString("studentid"), "time", now(), "replies", new JSONArray()));
        return ok("发表成功");
    }

    // ---- OA ----

    private static String school(Req r, JSONObject t) throws Exception {
        return r.s("p_xxcode").isEmpty() ? t.getString("xxcode") : r.s("p_xxcode");
    }

    private static JSONObject oaGroups(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误", "count", "schooloagrouplist[]");
        String xx = school(r, t);
        List<JSONObject> l = where(SP, "oagroups", g -> xx.equals(g.optString("xxcode")));
        JSONObject out = put(ok("成功"), "count", String.valueOf(l.size()), "schooloagrouplist", arr(List.of()));
        for (JSONObject g : l)
            out.append("schooloagrouplist", put(pick(g, "groupid", "groupname", "flagno", "remark", "opdate"), "isgroup", "1", "xxname", school(xx).getString("xxname")));
        return out;
    }

    private static JSONObject staffRow(JSONObject t, String group) throws Exception {
        return obj("groupname", group, "stationid", t.getString("stationid"), "stationname", t.getString("station"), "teachermobile", t.getString("mobile"),
                "teachername", t.getString("name"), "teacherid", t.getString("teacherid"), "xxname", school(t.getString("xxcode")).getString("xxname"));
    }

    private static JSONObject oaMembers(Req r) throws Exception {
        JSONObject g = find(SP, "oagroups", "groupid", r.s("p_groupid"));
        if (g == null) return fail("该分组不存在", "count", "schoolOATeacherList[]");
        List<String> ids = list(g.optJSONArray("members"));
        JSONObject out = put(ok("成功"), "count", String.valueOf(ids.size()), "schoolOATeacherList", arr(List.of()));
        for (String id : page(r, ids)) out.append("schoolOATeacherList", staffRow(teacher(id), g.getString("groupname")));
        return out;
    }

    private static JSONObject oaSearch(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误", "count", "teacheroalist[]");
        String xx = school(r, t), kw = r.s("p_keyword");
        List<JSONObject> l = where(SP, "teachers", x -> xx.equals(x.optString("xxcode")) && match(kw, x.optString("name"), x.optString("mobile")));
        JSONObject out = put(ok("成功"), "count", String.valueOf(l.size()), "teacheroalist", arr(List.of()));
        for (JSONObject x : l) out.append("teacheroalist", pick(staffRow(x, ""), "teachermobile", "teachername", "teacherid"));
        return out;
    }

    /** Parents with a child in the school (and in the class, when one is given). */
    private static List<JSONObject> parentsOf(String xx, String no) throws Exception {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject p : rows(SP, "parents"))
            for (String id : list(p.optJSONArray("children"))) {
                JSONObject s = student(id);
                if (xx.equals(s.optString("xxcode")) && (no == null || no.equals(s.optString("classno")))) { l.add(p); break; }
            }
        return l;
    }

    private static JSONObject lover(JSONObject p) throws Exception {
        List<String> kids = new ArrayList<>();
        for (String id : list(p.optJSONArray("children"))) kids.add(student(id).getString("name"));
        return obj("lname", p.getString("name") + "（" + String.join("、", kids) + "家长）", "lmobile", p.getString("mobile"));
    }

    /** Family groups: the parents of each of the teacher's classes. */
    private static JSONObject familyGroups(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误", "count", "loveoagrouplist[]");
        String xx = school(r, t);
        List<String> cls = list(t.optJSONArray("classes"));
        JSONObject out = put(ok("成功"), "count", String.valueOf(cls.size()), "loveoagrouplist", arr(List.of()));
        for (String no : page(r, cls)) out.append("loveoagrouplist", obj("groupid", no, "groupname", className(xx, no) + "家长"));
        return out;
    }

    private static JSONObject familyMembers(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误", "count", "loverlist[]");
        List<JSONObject> l = parentsOf(t.getString("xxcode"), r.s("p_groupid"));
        JSONObject out = put(ok("成功"), "count", String.valueOf(l.size()), "loverlist", arr(List.of()));
        for (JSONObject p : page(r, l)) out.append("loverlist", lover(p));
        return out;
    }

    private static JSONObject familySearch(Req r) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        String kw = r.s("p_keyword"), xx = t == null ? r.s("p_xxcode") : school(r, t);
        JSONObject out = put(ok("成功"), "count", "0", "loveroalist", arr(List.of()));
        for (JSONObject p : parentsOf(xx, null)) {
            JSONObject l = lover(p);
            if (match(kw, l.getString("lname"), p.getString("mobile"))) out.append("loveroalist", l);
        }
        return out.put("count", String.valueOf(out.getJSONArray("loveroalist").length()));
    }

    /** Records an OA message; p_tellist "a/b" holds group ids, teacher ids or mobiles, which are resolved to mobiles. */
    private static JSONObject oaSend(Req r, String kind) throws Exception {
        JSONObject t = teacher(r.s("p_teacherid"));
        if (t == null) return fail("教师信息有误");
        if (r.s("p_msg").isEmpty()) return fail("发送内容不能为空");
        Set<String> to = new LinkedHashSet<>();
        for (String x : r.s("p_tellist").split("/")) {
            if (x.trim().isEmpty()) continue;
            JSONObject g = "school".equals(kind) ? find(SP, "oagroups", "groupid", x) : null, m = "school".equals(kind) ? teacher(x) : null;
            List<JSONObject> fam = "family".equals(kind) ? parentsOf(t.getString("xxcode"), x) : List.of();
            if (g != null) for (String id : list(g.optJSONArray("members"))) to.add(teacher(id).getString("mobile"));
            else if (m != null) to.add(m.getString("mobile"));
            else if (!fam.isEmpty()) for (JSONObject p : fam) to.add(p.getString("mobile"));
            else to.add(x.trim());
        }
        if (to.isEmpty()) return fail("请选择接收人");
        table(SP, "oasends").put(obj("kind", kind, "teacherid", t.getString("teacherid"), "teachername", r.s("p_teachername").isEmpty() ? t.getString("name")
                : r.s("p_teachername"), "xxcode", school(r, t), "msg", r.s("p_msg"), "tellist", r.s("p_tellist"), "recipients", new JSONArray(to), "time", now()));
        return ok("发送成功，共" + to.size() + "位接收人");
    }
}
