// Backend replacement for the app's real server, which can't be had: school query (schools near
// a position by type and keyword, one school's details by its coordinates, and the map SDK
// stand-in's route query, answered in XML).
package backend;

import static backend.Backend.*;

import backend.Backend.Req;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

final class SchoolQueryActions {
    private SchoolQueryActions() {}

    static void register() {
        on("SchoolPOIAction", "*", SchoolQueryActions::nearby);
        on("SchoolSearchAction", "*", SchoolQueryActions::detail);
        on("RouteAction", "*", SchoolQueryActions::route);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lon2 - lon1);
        double a = Math.sin(p / 2) * Math.sin(p / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(q / 2) * Math.sin(q / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] position(Req r) {
        try {
            return new double[] { Double.parseDouble(r.s("p_latitude")), Double.parseDouble(r.s("p_longitude")) };
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double from(double[] at, JSONObject s) {
        return distance(at[0], at[1], s.optDouble("latitude"), s.optDouble("longitude"));
    }

    /** Schools within p_range metres (default 2000), nearest first; p_type "1".."4" one type ("0" or empty: all); p_keyword in the name or one of the subjects. */
    private static JSONObject nearby(Req r) throws Exception {
        double[] at = position(r);
        if (at == null) return fail("无法获取当前位置", "schoolinfolist[]");
        String type = r.s("p_type"), kw = r.s("p_keyword");
        int range = r.i("p_range", 2000);
        List<JSONObject> l = new ArrayList<>(where("schoolquery", "schools", s -> (type.isEmpty() || "0".equals(type) || type.equals(s.optString("type")))
                && (kw.isEmpty() || has(s.optString("name"), kw) || List.of(s.optString("subjects").split("、")).contains(kw))
                && from(at, s) <= range));
        l.sort(Comparator.comparingDouble(s -> from(at, s)));
        JSONObject out = put(ok(l.isEmpty() ? "周边没有找到符合条件的学校" : "成功"), "schoolinfolist", arr(List.of()));
        for (JSONObject s : page(r, l))
            out.append("schoolinfolist", obj("schoolname", s.getString("name"), "telphone", s.getString("tel"), "address", s.getString("address"),
                    "latitude", s.getString("latitude"), "longitude", s.getString("longitude")));
        return out;
    }

    /** The school at the posted coordinates (within 30 metres, which covers the app's float rounding). */
    private static JSONObject detail(Req r) throws Exception {
        double[] at = position(r);
        JSONObject best = null;
        for (JSONObject s : at == null ? List.<JSONObject>of() : rows("schoolquery", "schools"))
            if (from(at, s) <= 30 && (best == null || from(at, s) < from(at, best))) best = s;
        if (best == null) return fail("未找到该学校的详细信息", "schoolname", "telphone", "address", "district", "schoolscope");
        String scope = best.getString("scope") + (best.optString("subjects").isEmpty() ? "" : "\n开设科目：" + best.getString("subjects"));
        return put(ok("成功"), "schoolname", best.getString("name"), "telphone", best.getString("tel"), "address", best.getString("address"),
                "district", best.getString("district"), "schoolscope", scope);
    }

    /** A straight line from the posted start to the end with its length; bus and car each reach only as far as the data's "routes" allow (else count 0). */
    private static JSONObject route(Req r) throws Exception {
        double[] p = new double[4];
        String[] f = { "p_fromlatitude", "p_fromlongitude", "p_tolatitude", "p_tolongitude" };
        double d;
        try {
            for (int i = 0; i < 4; i++) p[i] = Double.parseDouble(r.s(f[i]));
            d = distance(p[0], p[1], p[2], p[3]);
        } catch (NumberFormatException e) {
            d = Double.MAX_VALUE;
        }
        if (d > data("schoolquery").getJSONObject("routes").getDouble("0".equals(r.s("p_mode")) ? "busMetres" : "carMetres"))
            return obj("#xml", "<routeResult><count>0</count><busList/></routeResult>");
        return obj("#xml", String.format(Locale.ROOT, "<routeResult><count>1</count><busList><route><segment><roadName/><roadLength>%d</roadLength>"
                + "<action/><accessorialInfo/><coor>%.6f,%.6f,%.6f,%.6f</coor></segment></route></busList></routeResult>", Math.round(d), p[1], p[0], p[3], p[2]));
    }
}
