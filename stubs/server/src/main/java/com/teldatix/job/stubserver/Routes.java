// Stand-in backend written from the app's calls: the routing table from "controller/action" (lower
// case, as Api.getUrl builds it) to a handler. Generic handlers (list, mine, create, get, update,
// delete) work on one Store table each; specific ones carry the semantics the screens rely on.
// Envelope: {"code":0,"message":"...","data":...}; lists: data = {"datalist":[...],"page":{"tp","tr","cp"}}.
package com.teldatix.job.stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import static com.teldatix.job.stubserver.Store.money;
import static com.teldatix.job.stubserver.Store.num;
import static com.teldatix.job.stubserver.Store.str;

public class Routes {

    public static class Req {
        public String base;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> files = new LinkedHashMap<>();
        public Map<String, Object> user;

        public String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        public String me() {
            return user == null ? "" : str(user.get("userID"));
        }
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer with its own message (code 0). */
    static class Msg {
        final String message;
        final Object data;

        Msg(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    interface H {
        Object run(Req r) throws Exception;
    }

    private final StubServer server;
    private final Store db;
    private final Map<String, H> map = new HashMap<>();
    private final Random random = new Random();
    /** Reached before login: no user_token check. */
    private final Set<String> open = new HashSet<>(Arrays.asList("version/getandroid", "members/do_login",
            "members/do_register", "members/replace_username", "company/get_list_username", "category/get_list",
            "position/get_list_subcategory", "address/get_list", "address/get_data", "location/get_poi_list",
            "location/get_search_list", "user/update_password_setting", "user/forget_data_password",
            "files/upload", "files/upload_vox", "files/upload_video", "files/upload_video_data",
            "files/add_photograph"));
    /** Controllers whose screens read code 2 (not 9) as "log in again". */
    private final Set<String> code2 = new HashSet<>(Arrays.asList("renting", "secondhand", "order", "orderaddress",
            "orderinsure", "insurancepolicy", "settlementclaim", "sellout", "collection"));
    /** Reads of those controllers whose screens read code 9 all the same. */
    private final Set<String> code9 = new HashSet<>(Arrays.asList("renting/get_data", "secondhand/get_second_data"));

    Routes(StubServer server) {
        this.server = server;
        this.db = server.store;
        core();
        jobs();
        people();
        chat();
        market();
        wallets();
    }

    private void on(String paths, H h) {
        for (String p : paths.split(",")) {
            map.put(p.trim().toLowerCase(), h);
        }
    }

    String dispatch(Req r) {
        Map<String, Object> out = new LinkedHashMap<>();
        try {
            H h = map.get(r.path);
            if (h == null) {
                h = fallback(r.path);
            }
            if (!open.contains(r.path) && !r.path.startsWith("sms/")) {
                r.user = db.find("users", "user_token", r.p("user_token"));
                if (r.user == null || r.p("user_token").isEmpty()) {
                    String c = r.path.substring(0, r.path.indexOf('/'));
                    boolean two = (code2.contains(c) && !code9.contains(r.path)) || r.path.startsWith("user/get_user_deploy");
                    throw new Fail(two ? 2 : 9, "登录已失效，请重新登录");
                }
            } else {
                r.user = db.find("users", "user_token", r.p("user_token"));
            }
            Object data;
            synchronized (db) {
                data = h.run(r);
            }
            out.put("code", 0);
            if (data instanceof Msg) {
                out.put("message", ((Msg) data).message);
                data = ((Msg) data).data;
            } else {
                out.put("message", "操作成功");
            }
            out.put("data", data == null ? new LinkedHashMap<>() : data);
        } catch (Fail f) {
            out.put("code", f.code);
            out.put("message", f.getMessage());
            out.put("data", new LinkedHashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
            out.put("code", 1);
            out.put("message", "服务器错误：" + e);
            out.put("data", new LinkedHashMap<>());
        }
        return StubServer.GSON.toJson(out);
    }

    /** Any path without its own entry: the verb in the action picks a generic handler on the controller's table. */
    private H fallback(String path) {
        String c = path.substring(0, path.indexOf('/'));
        String a = path.substring(path.indexOf('/') + 1);
        if (a.contains("list")) return mine(c);
        if (a.startsWith("create") || a.startsWith("add")) return create(c);
        if (a.startsWith("update") || a.startsWith("updata")) return update(c);
        if (a.startsWith("delete")) return delete(c);
        if (a.startsWith("get")) return get(c);
        return r -> null;
    }

    // ---------------------------------------------------------------- generic helpers

    static Map<String, Object> page(Req r, List<Map<String, Object>> rows) {
        int size = (int) num(r.p("page_size"));
        int no = Math.max(1, (int) num(r.p("page_no")));
        if (size <= 0) {
            size = Math.max(rows.size(), 1);
        }
        int from = Math.min((no - 1) * size, rows.size());
        Map<String, Object> pg = new LinkedHashMap<>();
        pg.put("tp", (rows.size() + size - 1) / size);
        pg.put("tr", rows.size());
        pg.put("cp", no);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
        data.put("page", pg);
        return data;
    }

    /** Copy for output, with the derived keys list rows are read with. */
    Map<String, Object> view(Req r, String table, Map<String, Object> row) {
        Map<String, Object> v = new LinkedHashMap<>(row);
        v.remove("password");
        v.remove("tradepassword");
        if (!(r.user != null && r.me().equals(str(row.get("userID"))) && "users".equals(table))) {
            v.remove("user_token");
        }
        String pics = str(row.get("pic_url"));
        if (row.containsKey("pic_url")) {
            v.put("pic_url_arr", split(pics, ";"));
            v.put("pic_url", split(pics, ";").isEmpty() ? "" : split(pics, ";").get(0));
        }
        if (row.containsKey("label")) {
            v.put("label_arr", split(str(row.get("label")), ",|;"));
        }
        if (!v.containsKey("distance")) {
            // From the point the request sends to the row's stored place; the person lists add 公里 themselves.
            double km = kmFrom(r, row);
            v.put("distance", km < 0 ? "" : String.format("users".equals(table) ? "%.1f" : "%.1fkm", km));
        }
        if ("orders".equals(table)) {
            order(v);
        }
        if ("exp".equals(table)) {
            // An experience is sent with startMonStr/endMonStr and codes; it is read with the
            // dates and the codes' names.
            v.put("startDate", str(row.get("startMonStr")));
            v.put("endDate", str(row.get("endMonStr")));
            for (String k : new String[]{"industry", "companySize", "edu", "major"}) {
                v.put(k + "Str", catName(str(row.get(k))));
            }
        }
        if ("views".equals(table)) {
            // 谁看过我: a row opens the page of the company that read the resume.
            v.put("companyUrl", r.base + "/h5/company/" + row.get("viewerID"));
        }
        if ("balance_details".equals(table)) {
            // The wallets' lists show a movement's type as its word: 1 收入 (credit), 2 支出 (debit).
            v.put("type", "1".equals(str(row.get("type"))) ? "收入" : "支出");
        }
        if ("policies".equals(table) || "settlementclaim".equals(table)) {
            state(v, "policies".equals(table)
                    ? new String[]{"", "待支付", "待生效", "保障中", "已结束", "已失效"}
                    : new String[]{"", "审核中", "审核通过", "审核未通过", "已赔付", "已关闭"});
            if ("policies".equals(table)) {
                // The emergency contact's phone is sent as phone and read as urgent_phone.
                v.put("urgent_phone", str(row.get("phone")));
            }
        }
        if ("renting".equals(table) || "secondhand".equals(table)) {
            // Refreshing (moving up) is allowed once a day.
            v.put("is_refresh", str(row.get("addTime")).startsWith(Store.now().substring(0, 10)) ? "0" : "1");
            v.putIfAbsent("verify_str", "1".equals(str(row.get("verify"))) ? "已通过" : "审核中");
            v.putIfAbsent("verify_str_color", "1".equals(str(row.get("verify"))) ? "#333333" : "#FF6A00");
        }
        v.put("h5_detail", r.base + "/h5/" + table + "/" + row.get("id"));
        if (("renting".equals(table) || "secondhand".equals(table)) && r.user != null) {
            // The page offers 收藏 to the user it was listed for.
            v.put("h5_detail", v.get("h5_detail") + "?user_token=" + r.user.get("user_token"));
        }
        v.put("h5_details", v.get("h5_detail"));
        Map<String, Object> owner = db.user(str(row.get("userID")));
        if (owner != null && !"users".equals(table)) {
            v.putIfAbsent("nickname", owner.get("nickname"));
            v.putIfAbsent("realName", owner.get("realName"));
            v.putIfAbsent("headPortrait", owner.get("headPortrait"));
        }
        return v;
    }

    /** A policy or claim row as its list reads it: state text and colour, payment timing. */
    static void state(Map<String, Object> v, String[] texts) {
        int i = (int) num(v.get("status"));
        v.put("status_str", i > 0 && i < texts.length ? texts[i] : "");
        v.put("status_color", i == 1 ? "#FF6A00" : "#333333");
        v.putIfAbsent("pay_method", "");
        v.putIfAbsent("again_time", "0");
        for (String k : new String[]{"time_remain", "renewal_time", "day", "hour", "minute", "second", "issue_number"}) {
            v.putIfAbsent(k, "0");
        }
    }

    /** An order row as the order lists read it: amounts, state text and colour, time left to pay. */
    static void order(Map<String, Object> v) {
        String st = str(v.get("status"));
        String[] texts = {"", "待付款", "待发货", "已发货", "已完成", "已取消"};
        int i = (int) num(st);
        v.put("status_text", i > 0 && i < texts.length ? texts[i] : "");
        v.put("status_str", v.get("status_text"));
        v.put("status_color_text", "1".equals(st) ? "#FF6A00" : "#333333");
        v.put("status_color", v.get("status_color_text"));
        v.put("product_amount", "¥ " + str(v.get("price")));
        v.put("total_amount", "¥ " + str(v.get("total_price")));
        long left = 0;
        try {
            long made = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(v.get("addTime"))).getTime();
            left = Math.max(0, (made + 30 * 60 * 1000L - System.currentTimeMillis()) / 1000);
        } catch (java.text.ParseException e) {
            left = 0;
        }
        v.put("time_remain", String.valueOf(left));
        v.put("minute", String.valueOf(left / 60));
        v.put("second", String.valueOf(left % 60));
    }

    static List<String> split(String s, String regex) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(regex)) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    Map<String, Object> list(Req r, String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(db.table(table));
        Collections.reverse(all);
        for (Map<String, Object> row : all) {
            if (keep == null || keep.test(row)) {
                rows.add(view(r, table, row));
            }
        }
        return page(r, rows);
    }

    /** Filters on the sent fields that the rows also have (empty values mean "any"), keyword on title/name. */
    Predicate<Map<String, Object>> byFields(Req r, String... keys) {
        return row -> {
            for (String k : keys) {
                String v = r.p(k);
                if (!v.isEmpty() && !v.equals("0") && row.containsKey(k) && !v.equals(str(row.get(k)))) {
                    return false;
                }
            }
            for (String k : new String[]{"keyword", "keywords", "searchKey", "searchkey", "key", "nickname", "key_title"}) {
                String v = r.p(k);
                if (!v.isEmpty() && !(str(row.get("title")) + str(row.get("name")) + str(row.get("realName"))
                        + str(row.get("nickname")) + str(row.get("companyName"))).contains(v)) {
                    return false;
                }
            }
            return true;
        };
    }

    H mine(String table, String... keys) {
        return r -> list(r, table, byFields(r, keys).and(row -> r.me().equals(str(row.get("userID")))));
    }

    H all(String table, String... keys) {
        return r -> list(r, table, byFields(r, keys));
    }

    static Map<String, Object> fields(Req r) {
        Map<String, Object> m = new LinkedHashMap<>(r.params);
        m.remove("user_token");
        m.remove("sign");
        m.putAll(r.files);
        return m;
    }

    H create(String table) {
        return r -> {
            Map<String, Object> f = fields(r);
            f.remove("id");
            f.put("userID", r.me());
            return new Msg("添加成功", view(r, table, db.insert(table, f)));
        };
    }

    Map<String, Object> row(Req r, String table, String id) {
        Map<String, Object> row = db.find(table, "id", id);
        if (row == null) {
            throw new Fail(1, "数据不存在");
        }
        return row;
    }

    Map<String, Object> own(Req r, String table, String id) {
        Map<String, Object> row = row(r, table, id);
        if (!r.me().equals(str(row.get("userID")))) {
            throw new Fail(1, "无权操作");
        }
        return row;
    }

    H get(String table) {
        return r -> {
            if (r.p("id").isEmpty()) {
                List<Map<String, Object>> mine = db.where(table, "userID", r.me());
                return mine.isEmpty() ? null : view(r, table, mine.get(mine.size() - 1));
            }
            return view(r, table, row(r, table, r.p("id")));
        };
    }

    H update(String table) {
        return r -> {
            Map<String, Object> row = own(r, table, r.p("id"));
            Map<String, Object> f = fields(r);
            f.remove("id");
            row.putAll(f);
            row.put("updateTime", Store.now());
            return new Msg("修改成功", view(r, table, row));
        };
    }

    H delete(String table) {
        return r -> {
            db.remove(table, own(r, table, r.p("id")));
            return new Msg("删除成功", null);
        };
    }

    H set(String table, String key, String param) {
        return r -> {
            Map<String, Object> row = own(r, table, r.p("id"));
            row.put(key, param == null ? Store.now() : r.p(param));
            return view(r, table, row);
        };
    }

    List<Map<String, Object>> cats(String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("categories", "parentID", parent)) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.putIfAbsent("title", c.get("categoryName"));
            v.putIfAbsent("label", c.get("categoryName"));
            v.putIfAbsent("name", c.get("categoryName"));
            v.putIfAbsent("category_name", c.get("categoryName"));
            out.add(v);
        }
        return out;
    }

    String catName(String id) {
        Map<String, Object> c = db.find("categories", "id", id);
        if (c == null) {
            c = db.find("areas", "id", id);
        }
        return c == null ? "" : str(c.get("categoryName") != null ? c.get("categoryName") : c.get("name"));
    }

    Map<String, Object> catList(Req r, String parent) {
        return page(r, cats(parent));
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---------------------------------------------------------------- users, login, uploads, lookups

    private String freshNumber() {
        String n;
        do {
            n = String.valueOf(10000000 + random.nextInt(89999999));
        } while (db.find("users", "username", n) != null);
        return n;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(db.smsCodes.get(phone))) {
            throw new Fail(1, "验证码错误");
        }
    }

    /** The signed-in user's own record, with the counts the "mine" pages show. */
    Map<String, Object> me(Req r) {
        Map<String, Object> u = r.user;
        String id = r.me();
        Map<String, Object> v = view(r, "users", u);
        v.put("money", money(num(u.get("balance"))));
        v.put("amount", money(num(u.get("balance"))));
        v.put("balance", money(num(u.get("balance"))));
        // Each wallet sums its own movements: 推广 fees (style 2), wages paid (style 1), advances drawn.
        v.put("recommendWallet", money(sum(db.where("balance_details", "userID", id, "style", "2"))));
        v.put("payrollWallet", money(sum(db.where("balance_details", "userID", id, "style", "1"))));
        v.put("prepayWallet", money(sum(db.where("advances", "userID", id))));
        v.put("verified", str(u.get("verified")).isEmpty() ? "3" : u.get("verified"));
        v.put("verifiedStr", "1".equals(v.get("verified")) ? "已认证" : "未认证");
        v.put("isCreate", str(u.get("isCreate")).isEmpty() ? "0" : u.get("isCreate"));
        v.put("qrCode", r.base + "/qrcode/" + id);
        v.put("analysisUrl", r.base + "/h5/analysis/" + id);
        v.put("collectCount", db.where("collect", "userID", id, "kind", "position").size());
        v.put("interviewCount", db.where("applies", "userID", id).stream().filter(a -> "1".equals(myJobState(a))).count());
        v.put("employmentCount", db.where("applies", "userID", id).stream().filter(a -> "4".equals(myJobState(a))).count());
        v.put("delivered_count", db.where("applies", "userID", id).stream().filter(a -> "0".equals(myJobState(a))).count());
        v.put("inviteCount", db.where("users", "inviteUser", u.get("username")).size());
        v.put("invite_count", v.get("inviteCount"));
        // 已推荐 counts what 我推荐的人才 lists under it (0), as 已离职 below does (5).
        v.put("recommend_count", talents(id).stream().filter(x -> "0".equals(x.get("status"))).count());
        v.put("interviewInviteCount", db.where("recommend", "userID", id, "status", "8").size());
        v.put("employmentInviteCount", db.where("recommend", "userID", id, "status", "4").size());
        v.put("secondhand_buy_count", db.where("orders", "userID", id).size());
        v.put("secondhand_sell_count", db.where("orders", "sellerID", id).size());
        v.put("insure_count", db.where("policies", "userID", id).size());
        v.put("claims_count", db.where("settlementclaim", "userID", id).size());
        v.put("position_count", db.where("positions", "userID", id).size());
        v.put("down_count", db.where("downloads", "userID", id).size());
        v.put("entry_count", db.where("staff", "userID", id, "status", "1").size());
        v.put("resigned_count", db.where("recommend", "userID", id, "status", "5").size());
        v.put("noEntry_count", db.where("staff", "userID", id, "status", "0").size());
        v.put("employment_count", db.where("applies", "companyUserID", id, "status", "4").size());
        if ("2".equals(u.get("userType"))) {
            // The company's badges: resumes by kind (1 delivered, 2 recommended, 4 invited) and staff by state.
            v.put("delivered_count", db.where("applies", "companyUserID", id, "type", "1").size());
            v.put("recommend_count", db.where("applies", "companyUserID", id, "type", "2").size());
            v.put("recommend_invite_count", db.where("applies", "companyUserID", id, "type", "4").size());
            v.put("employment_count", db.where("staff", "companyUserID", id, "status", "3").size());
            v.put("noEntry_count", db.where("staff", "companyUserID", id, "status", "6").size());
            v.put("entry_count", db.where("staff", "companyUserID", id, "status", "4").size());
            v.put("resigned_count", db.where("staff", "companyUserID", id, "status", "5").size());
        }
        v.put("month", String.valueOf(java.time.LocalDate.now().getMonthValue()));
        v.put("servicePhone", "400-000-0000");
        v.put("share_url", r.base + "/h5/register/" + u.get("username"));
        v.put("share_title", "邀请你加入");
        v.put("share_content", "邀请码 " + u.get("username"));
        v.put("share_img", v.get("qrCode"));
        v.put("user_name", u.get("realName"));
        v.put("user_phone", u.get("phone"));
        return v;
    }

    /** The rows' amounts added up (signed, as the money movements hold them). */
    static double sum(List<Map<String, Object>> rows) {
        double s = 0;
        for (Map<String, Object> x : rows) s += num(x.get("amount"));
        return s;
    }

    private Map<String, Object> upload(Req r, String b64, String ext) throws Exception {
        String url = "";
        if (!b64.isEmpty()) {
            String clean = b64.contains(",") ? b64.substring(b64.indexOf(',') + 1) : b64;
            byte[] data = Base64.getMimeDecoder().decode(clean);
            if (ext.equals(".jpg") && data.length > 3 && data[0] == (byte) 0x89 && data[1] == 'P') {
                ext = ".png";
            }
            url = server.saveUpload(data, "f" + ext, r.base);
        }
        return obj("pic_url", url, "url", url, "image_url", url, "voice_url", url, "video_url", url);
    }

    private void core() {
        on("version/getandroid", r -> db.version);
        on("sms/sensdssssss_xxxxxxxxxxsms", r -> {
            String phone = r.p("phone");
            if (!phone.startsWith("1") || phone.length() != 11) {
                throw new Fail(1, "请输入正确的手机号");
            }
            if ("1".equals(r.p("isRegister")) && !db.where("users", "phone", phone, "userType", "1").isEmpty()) {
                throw new Fail(1, "该手机号已注册");
            }
            String code = String.valueOf(100000 + random.nextInt(900000));
            db.smsCodes.put(phone, code);
            // The code is not sent anywhere: it is only printed to standard output and kept in
            // db.smsCodes under the phone, even though the answer says 验证码已发送. checkCode later
            // compares what the user types with that kept value, and a newer request for the same
            // phone overwrites it.
            System.out.println("SMS code for " + phone + ": " + code);
            return new Msg("验证码已发送", null);
        });
        on("members/replace_username", r -> obj("number", freshNumber()));
        on("members/do_register", r -> {
            String phone = r.p("phone");
            String type = r.p("userType").isEmpty() ? "1" : r.p("userType");
            if (!phone.startsWith("1") || phone.length() != 11) throw new Fail(1, "请输入正确的手机号");
            if (r.p("password").length() < 6) throw new Fail(1, "密码不能少于6位");
            if (type.equals("1")) {
                checkCode(phone, r.p("code"));
                if (!db.where("users", "phone", phone, "userType", "1").isEmpty()) throw new Fail(1, "该手机号已注册");
            }
            String number = r.p("username");
            if (number.isEmpty() || db.find("users", "username", number) != null) number = freshNumber();
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userID", db.nextId());
            u.put("username", number);
            u.put("number", number);
            u.put("phone", phone);
            u.put("password", r.p("password"));
            u.put("userType", type);
            u.put("nickname", r.p("nickname").isEmpty() ? number : r.p("nickname"));
            u.put("realName", type.equals("2") ? r.p("companyName") : "");
            u.put("companyName", r.p("companyName"));
            // The register screens send the recommender's account as inviteUsername and the agent code as inviteUser.
            u.put("inviteUser", r.p("inviteUsername"));
            u.put("inviteAgent", r.p("inviteAgent").isEmpty() ? r.p("inviteUser") : r.p("inviteAgent"));
            u.put("headPortrait", "");
            u.put("balance", "0.00");
            u.put("tradepassword", "");
            u.put("verified", "3");
            u.put("isCreate", "0");
            u.put("isChat", "1");
            u.put("isPush", "1");
            u.put("status", "1");
            u.put("user_token", UUID.randomUUID().toString().replace("-", ""));
            Map<String, Object> row = db.insert("users", u);
            r.user = row;
            return new Msg("注册成功", me(r));
        });
        on("members/do_login", r -> {
            String account = r.p("phone");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : db.table("users")) {
                boolean match = r.p("code").isEmpty()
                        ? (account.equals(u.get("username")) || account.equals(u.get("phone")))
                        : account.equals(u.get("phone"));
                if (match) {
                    found.add(u);
                }
            }
            // userType only chooses among several accounts of one phone
            if (found.size() > 1 && !r.p("userType").isEmpty()) {
                List<Map<String, Object>> typed = new ArrayList<>();
                for (Map<String, Object> u : found) {
                    if (r.p("userType").equals(u.get("userType"))) typed.add(u);
                }
                found = typed;
            }
            if (found.isEmpty()) throw new Fail(1, "账号不存在");
            if (found.size() > 1 && !r.p("userType").isEmpty()) {
                // Several accounts of one phone: the user type the login screen sends picks among them.
                List<Map<String, Object>> typed = new ArrayList<>();
                for (Map<String, Object> u : found) {
                    if (r.p("userType").equals(u.get("userType"))) typed.add(u);
                }
                if (!typed.isEmpty()) found = typed;
            }
            if (!r.p("code").isEmpty()) {
                checkCode(account, r.p("code"));
            } else {
                Map<String, Object> hit = null;
                for (Map<String, Object> u : found) {
                    if (r.p("password").equals(u.get("password"))) hit = u;
                }
                if (hit == null) throw new Fail(1, "账号或密码错误");
                found = Collections.singletonList(hit);
            }
            Map<String, Object> u = found.get(0);
            if (str(u.get("user_token")).isEmpty()) {
                u.put("user_token", UUID.randomUUID().toString().replace("-", ""));
            }
            r.user = u;
            return new Msg("登录成功", me(r));
        });
        on("company/get_list_username", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : db.where("users", "phone", r.p("phone"))) {
                rows.add(obj("id", u.get("userID"), "username", u.get("username"), "realName",
                        str(u.get("realName")).isEmpty() ? u.get("nickname") : u.get("realName"), "userType", u.get("userType")));
            }
            return page(r, rows);
        });
        on("members/updata_data_chantpush", r -> {
            r.user.put("isChat", r.p("isChat"));
            r.user.put("isPush", r.p("isPush"));
            return me(r);
        });
        on("members/invite_qrcode", r -> me(r));
        on("user/get_data, job/get_security, company/get_data_index", this::me);
        on("user/get_idcard", r -> {
            // status "0": the ID card is not filled in yet (实名认证's number, or UpdataIdcardActivity's three pictures).
            Map<String, Object> v = me(r);
            boolean pictures = !str(r.user.get("idcardPic")).isEmpty() && !str(r.user.get("idcardPic1")).isEmpty()
                    && !str(r.user.get("idcardPic2")).isEmpty();
            v.put("status", str(r.user.get("idCard")).isEmpty() && !pictures ? "0" : "1");
            return v;
        });
        on("user/update_password", r -> {
            if (!r.p("oldpassword").equals(r.user.get("password"))) throw new Fail(1, "原密码错误");
            if (!r.p("password").equals(r.p("repassword"))) throw new Fail(1, "两次输入的新密码不一致");
            r.user.put("password", r.p("password"));
            return new Msg("修改成功", null);
        });
        on("user/update_data_tradepassword", r -> {
            String old = str(r.user.get("tradepassword"));
            if (!old.isEmpty() && !old.equals(r.p("tradePasswordOld"))) throw new Fail(1, "原交易密码错误");
            if (!r.p("tradePassword").equals(r.p("tradeRepassword"))) throw new Fail(1, "两次输入的密码不一致");
            r.user.put("tradepassword", r.p("tradePassword"));
            return new Msg("设置成功", null);
        });
        on("user/is_set_tradepassword", r -> tradeState(r));
        on("user/update_password_setting, user/forget_data_password", r -> {
            checkCode(r.p("phone"), r.p("code"));
            if (!r.p("password").equals(r.p("repassword"))) throw new Fail(1, "两次输入的密码不一致");
            List<Map<String, Object>> us = db.where("users", "phone", r.p("phone"));
            if (us.isEmpty()) throw new Fail(1, "该手机号未注册");
            for (Map<String, Object> u : us) {
                if (r.p("username").isEmpty() || r.p("username").equals(u.get("username"))) u.put("password", r.p("password"));
            }
            return new Msg("密码已重置", null);
        });
        on("user/data_my_info, user/get_certification", r -> {
            Map<String, Object> f = fields(r);
            for (Map.Entry<String, Object> e : f.entrySet()) {
                if (!str(e.getValue()).isEmpty()) r.user.put(e.getKey(), e.getValue());
            }
            if (r.path.equals("user/get_certification")) r.user.put("verified", "1");
            r.user.put("hasResume", "1");
            if (r.path.equals("user/data_my_info")) r.user.put("isCreate", "1");
            return new Msg("保存成功", me(r));
        });
        on("user/get_certification_data, user/get_verify_status", r -> {
            Map<String, Object> v = me(r);
            v.put("reason", "");
            return v;
        });
        on("company/update_data", r -> {
            r.user.putAll(fields(r));
            r.user.put("isCreate", "1");
            if (!r.p("companyName").isEmpty()) r.user.put("realName", r.p("companyName"));
            return new Msg("保存成功", me(r));
        });
        on("company/get_data", r -> obj("company_data", companyData(r), "isCreate", me(r).get("isCreate"),
                "industry_data", cats("3988"), "nature_data", cats("3965"), "companysize_data", cats("3957")));
        on("company/update_data_phone, user/update_data_resumestatus", r -> {
            if (!r.p("newPhone").isEmpty()) {
                checkCode(r.p("newPhone"), r.p("code"));
                r.user.put("phone", r.p("newPhone"));
            }
            for (String k : new String[]{"isVisiblePhone", "rStatus"}) {
                if (!r.p(k).isEmpty()) r.user.put(k, r.p(k));
            }
            Map<String, Object> v = me(r);
            v.putIfAbsent("isVisiblePhone", "0");
            v.putIfAbsent("rStatus", "1");
            return v;
        });
        on("files/upload, files/upload_vox", r -> upload(r, r.p("file_contents"), r.path.endsWith("vox") ? ".amr" : ".jpg"));
        on("files/upload_video", r -> {
            Map<String, Object> v = upload(r, r.p("file_contents"), ".mp4");
            if (!r.p("file_contents_image").isEmpty()) {
                v.put("image_url", upload(r, r.p("file_contents_image"), ".jpg").get("pic_url"));
            }
            return v;
        });
        on("files/upload_video_data", r -> {
            String url = r.files.isEmpty() ? "" : r.files.values().iterator().next();
            return obj("pic_url", url, "url", url, "image_url", url, "voice_url", url, "video_url", url);
        });
        on("files/add_photograph", r -> {
            String url = str(upload(r, r.p("picUrl"), ".jpg").get("pic_url"));
            return obj("0".equals(r.p("updateType")) ? "pic_url1" : "pic_url2", url, "name", "", "sex", "",
                    "nation", "", "birthday", "", "idCard", "", "cardAddress", "", "sendIssure", "", "validateDate", "");
        });
        on("category/get_list, position/get_list_subcategory", r -> {
            List<Map<String, Object>> c = cats(r.p("id"));
            if (c.isEmpty()) {
                for (Map<String, Object> a : db.where("areas", "parentID", r.p("id"))) {
                    c.add(obj("id", a.get("id"), "categoryName", a.get("name"), "parentID", a.get("parentID"), "name", a.get("name")));
                }
            }
            for (Map<String, Object> x : c) {
                if (str(x.get("linkUrl")).startsWith("/")) x.put("linkUrl", r.base + x.get("linkUrl"));
            }
            return page(r, c);
        });
        on("category/get_goodfaithcategory", r -> page(r, cats("5010")));
        on("company/get_comment_category", r -> page(r, cats("5009")));
        on("address/get_list", r -> {
            Map<String, List<Object>> groups = new java.util.TreeMap<>();
            List<Object> hot = new ArrayList<>();
            for (Map<String, Object> a : db.where("areas", "level", "2")) {
                if (!r.p("searchKey").isEmpty() && !str(a.get("name")).contains(r.p("searchKey"))) continue;
                Map<String, Object> c = obj("id", a.get("id"), "name", a.get("name"), "pinyin", a.get("pinyin"),
                        "firstChar", a.get("firstChar"), "categoryName", a.get("name"));
                groups.computeIfAbsent(str(a.get("firstChar")), k -> new ArrayList<>()).add(c);
                if ("1".equals(a.get("hot"))) hot.add(c);
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
                list.add(obj("firstChar", e.getKey(), "first_list", e.getValue()));
            }
            return obj("datalist", list, "hotCity", hot);
        });
        on("address/get_data", r -> {
            String city = r.p("city");
            for (Map<String, Object> a : db.where("areas", "level", "2")) {
                String n = str(a.get("name"));
                if (!city.isEmpty() && (n.startsWith(city) || city.startsWith(n) || n.startsWith(city.replace("市", "")))) {
                    return obj("cityName", n, "cityID", a.get("id"), "provinceID", a.get("parentID"));
                }
            }
            throw new Fail(1, "暂未开通该城市");
        });
        on("location/get_poi_list, location/get_search_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : db.table("areas")) {
                if (str(a.get("lat")).isEmpty() || str(a.get("lng")).isEmpty()) continue;
                if (r.p("name").isEmpty() || str(a.get("name")).contains(r.p("name"))) {
                    rows.add(obj("name", a.get("name"), "address", a.get("name"), "lat", a.get("lat"), "lng", a.get("lng")));
                }
            }
            // nearest first to the asked point
            if (!r.p("lat").isEmpty()) {
                rows.sort(java.util.Comparator.comparingDouble(a -> Math.hypot(num(a.get("lat")) - num(r.p("lat")), num(a.get("lng")) - num(r.p("lng")))));
            }
            return page(r, rows);
        });
        on("news/get_list", r -> {
            Map<String, Object> d = list(r, "articles", byFields(r, "articleType"));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> a = (Map<String, Object>) o;
                a.put("articleUrl", r.base + "/h5/articles/" + a.get("id"));
            }
            return d;
        });
        on("user/get_user_deploy_list", r -> {
            List<Map<String, Object>> rows = db.where("deploy", "userID", r.me());
            if (rows.isEmpty()) {
                // Until the user saves the list: a row per 期望职位 of the resume, on, at the screen's first distance.
                for (Object p : (List<?>) jsonList(r.user.get("expectCategory"))) {
                    String sub = str(((Map<?, ?>) p).get("expectsubCategoryID"));
                    rows.add(obj("subCategoryID", sub, "categoryName", catName(sub), "scope", "5km", "is_push", "1"));
                }
            }
            return page(r, rows);
        });
        on("user/get_user_deploy_action", r -> {
            db.table("deploy").removeAll(db.where("deploy", "userID", r.me()));
            for (Map<String, Object> m : (List<Map<String, Object>>) StubServer.GSON.fromJson(r.p("json"), List.class)) {
                Map<String, Object> f = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : m.entrySet()) f.put(e.getKey(), str(e.getValue()));
                f.put("userID", r.me());
                f.put("categoryName", catName(str(m.get("subCategoryID"))));
                db.insert("deploy", f);
            }
            return new Msg("保存成功", null);
        });
        on("user/get_list_inviteuser", r -> list(r, "users", u -> str(r.user.get("username")).equals(u.get("inviteUser"))));
        // The resume pages' pickers: page one reads edu to yearIn (年收入), page two salaryUnit to skilllist.
        on("user/update_data_show", r -> obj("edu", cats("5001"), "politicallist", cats("5014"), "professional", cats("3904"),
                "languages", cats("5017"), "yearIn", cats("5018"), "salaryUnit", cats("5002"), "salarylist", cats("5008"),
                "categorylist", cats("5007"), "workAge", cats("3933"), "skilllist", cats("5019")));
        on("user/add_data_complaint, group/report_data", r -> create("complaints").run(r));
        on("user/show_complaint", r -> {
            Map<String, Object> u = db.user(r.p("id"));
            if (u == null) throw new Fail(1, "用户不存在");
            return obj("no", "", "username", u.get("username"), "realName", u.get("realName"));
        });
    }

    /** The company's profile as the edit pages read it: the stored fields with the names of the chosen ids. */
    private Map<String, Object> companyData(Req r) {
        Map<String, Object> v = me(r);
        for (String k : new String[]{"linkMan", "position", "tel", "email", "businessLicenseNo", "address", "lat", "lng",
                "lat_clock", "lng_clock", "address_clock", "distance_clock", "businessLicensePic", "businessCard", "videoUrl",
                "coverPicUrl", "introduce", "industryID", "natureID", "companysize", "provinceID", "cityID", "areaID", "streetID"}) {
            v.put(k, str(v.get(k)));
        }
        v.put("canbeRecommend", str(v.get("canbeRecommend")).isEmpty() ? "1" : v.get("canbeRecommend"));
        v.put("isVisableLinkman", str(v.get("isVisableLinkman")).isEmpty() ? "1" : v.get("isVisableLinkman"));
        for (String k : new String[]{"industryID", "natureID", "provinceID", "cityID", "areaID", "streetID"}) {
            v.put(k + "Str", catName(str(v.get(k))));
        }
        v.put("companysizeStr", catName(str(v.get("companysize"))));
        for (String k : new String[]{"coverPicUrl", "businessCard", "videoUrl"}) {
            v.put(k, split(str(v.get(k)), ";"));
        }
        return v;
    }

    private Map<String, Object> tradeState(Req r) {
        String set = str(r.user.get("tradepassword")).isEmpty() ? "0" : "1";
        Map<String, Object> v = me(r);
        // isTrade "1" asks for a first trade password (SetPassword hides the old-password row, Withdraw and
        // ApplyAdvance show their set-password link); is_tradepassword "1" says one is set (PayOffBDetails).
        v.put("isTrade", set.equals("1") ? "0" : "1");
        v.put("is_tradepassword", set);
        return v;
    }

    // ---------------------------------------------------------------- jobs, resumes, attendance

    private Map<String, Object> post(Req r, Map<String, Object> p) {
        Map<String, Object> v = view(r, "positions", p);
        v.put("jobTreatment", split(str(p.get("jobTreatment")), ",|;"));
        v.put("jobTreatmentStr", str(p.get("jobTreatment")));
        v.put("positionUrl", r.base + "/h5/positions/" + p.get("id"));
        v.put("companyUrl", r.base + "/h5/company/" + p.get("userID"));
        v.put("rewardOffer", str(p.get("rewardOfferAmount")));
        v.put("categoryStr", catName(str(p.get("categoryID"))));
        v.put("subCategoryStr", catName(str(p.get("subCategoryID"))));
        v.put("cityStr", catName(str(p.get("cityID"))));
        v.put("areaStr", catName(str(p.get("areaID"))));
        v.put("eduRequestStr", catName(str(p.get("eduRequest"))));
        v.put("workExpStr", catName(str(p.get("workExp"))));
        v.put("salaryUnitStr", catName(str(p.get("salaryUnit"))));
        v.put("verified", num(p.get("verified")) > 0 ? 1 : 0);
        String me = r.me();
        v.put("isCollect", db.where("collect", "userID", me, "kind", "position", "cID", p.get("id")).isEmpty() ? 0 : 1);
        v.put("isDelivery", db.where("applies", "userID", me, "jobID", p.get("id")).isEmpty() ? 0 : 1);
        v.put("isComment", db.where("comments", "userID", me, "jobID", p.get("id")).isEmpty() ? 0 : 1);
        v.put("isRecommend", "1".equals(p.get("recommendOffer")) ? 1 : 0);
        v.put("hiringNum", (int) num(p.get("hiringNum")));
        // 投递: the applications delivered (type 1) or recommended (2), not the company's invitations (4)
        v.put("apply_num", db.where("applies", "jobID", p.get("id")).stream().filter(a -> "1".equals(a.get("type")) || "2".equals(a.get("type"))).count());
        Map<String, Object> company = db.user(str(p.get("userID")));
        v.put("tel", str(p.get("linkPhone")).isEmpty() && company != null ? company.get("phone") : p.get("linkPhone"));
        v.put("companysizeStr", company == null ? "" : catName(str(company.get("companysize"))));
        v.put("share", obj("share_title", p.get("title"), "share_url", v.get("positionUrl"),
                "share_content", str(p.get("companyName")), "share_img", str(p.get("headPortrait"))));
        return v;
    }

    /** The post with the names of these picked ids in their place, as the lists and details show them. */
    private Map<String, Object> named(Map<String, Object> v, String... keys) {
        for (String k : keys) {
            String name = catName(str(v.get(k)));
            if (!name.isEmpty()) v.put(k, name);
        }
        return v;
    }

    private Map<String, Object> resumeRow(Req r, Map<String, Object> u) {
        Map<String, Object> v = view(r, "users", u);
        v.put("id", u.get("userID"));
        v.put("age", age(str(u.get("birthday"))));
        v.put("category", catName(str(u.get("expectCategory"))));
        v.put("degree", catName(str(u.get("degree"))));
        v.put("workExp", catName(str(u.get("workExp"))));
        v.put("resumeUrl", r.base + "/h5/resume/" + u.get("userID"));
        return v;
    }

    /**
     * The person's recommendations, each in the state of the application it made (as 我的求职 reads it):
     * 8 邀面试, 4 已录用 (hired, or entered as staff), 5 已离职 (left the staff), else 0 已推荐.
     */
    List<Map<String, Object>> talents(String userId) {
        List<Map<String, Object>> rows = db.where("recommend", "userID", userId);
        for (Map<String, Object> x : rows) {
            Map<String, Object> a = db.find("applies", "recommendID", x.get("id"));
            if (a == null) continue;
            List<Map<String, Object>> s = db.where("staff", "companyUserID", a.get("companyUserID"), "userID", a.get("userID"));
            String st = s.isEmpty() ? "" : str(s.get(0).get("status")), job = myJobState(a);
            x.put("status", "5".equals(st) ? "5" : "4".equals(st) || "4".equals(job) ? "4" : "1".equals(job) ? "8" : "0");
        }
        return rows;
    }

    static String myJobState(Map<String, Object> apply) {
        String st = str(apply.get("status"));
        return "8".equals(st) ? "1" : "9".equals(st) || "4".equals(st) ? "4" : "0";
    }

    static Object jsonList(Object json) {
        return str(json).startsWith("[") ? StubServer.GSON.fromJson(str(json), List.class) : new ArrayList<>();
    }

    static String applyState(String status) {
        switch (status) {
            case "7": return "已查看";
            case "8": return "已发面试通知";
            case "9": return "已发录用通知";
            default: return "未查看";
        }
    }

    static final String[] NOTICE = {"interviewTime", "interviewAddr", "linkMan", "linkPhone"};

    /** An application's interview notice, or with the prefix "hire." its hire notice. */
    static Map<String, Object> notice(Map<String, Object> a, String prefix) {
        Map<String, Object> n = obj();
        for (String k : NOTICE) n.put(k, a.get(prefix + k));
        return n;
    }

    /** An application row as the company's resume lists read it. */
    Map<String, Object> application(Req r, Map<String, Object> a) {
        Map<String, Object> u = db.user(str(a.get("userID")));
        if (u != null) {
            for (Map.Entry<String, Object> e : resumeRow(r, u).entrySet()) a.putIfAbsent(e.getKey(), e.getValue());
            if (!str(u.get("realName")).isEmpty()) a.put("name", u.get("realName"));
            a.put("phone", u.get("phone"));
            a.put("degreeStr", catName(str(u.get("degree"))));
            a.put("workExpStr", catName(str(u.get("workExp"))));
        }
        Map<String, Object> p = db.find("positions", "id", a.get("jobID"));
        a.put("jobTitle", a.get("title"));
        a.put("resumeID", a.get("userID"));
        a.put("statusStr", applyState(str(a.get("status"))));
        a.put("realNameInvite", str(a.get("recommendRealName")));
        a.put("rewardOfferAmount", p == null ? "" : str(p.get("rewardOfferAmount")));
        a.putIfAbsent("isRegister", "");
        return a;
    }

    static String age(String birthday) {
        if (birthday.length() < 4) return "";
        return String.valueOf(java.time.LocalDate.now().getYear() - (int) num(birthday.substring(0, 4)));
    }

    private Map<String, Object> withFilters(Map<String, Object> d) {
        d.put("position", cats("5007"));
        d.put("salary", cats("5008"));
        d.put("jobTreatment", cats("5003"));
        return d;
    }

    private Map<String, Object> attendance(Map<String, Object> row, String state) {
        Map<String, Object> v = new LinkedHashMap<>(row);
        Map<String, Object> none = obj("address", "", "work_time", "", "work_text", "");
        v.putIfAbsent("start", none);
        v.putIfAbsent("end", none);
        String day = str(row.get("date_time"));
        v.put("create_time_text", day);
        String[] weeks = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
        v.put("week_text", day.length() == 10 ? weeks[java.time.LocalDate.parse(day).getDayOfWeek().getValue() - 1] : "");
        v.put("state", state);
        return v;
    }

    private void jobs() {
        on("position/add_data_show", r -> obj("jobNo", "JOB" + db.nextId(), "reward", cats("5004"), "rewardUnit", cats("5005"),
                "reType", cats("5016"), "salaryUnit", cats("5002"), "edu", cats("5001"), "professional", cats("5007"),
                "workExp", cats("3933"), "category", cats("5007"), "jobTreatment", cats("5003")));
        on("position/add_data_position", r -> {
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            f.put("companyUserID", r.me());
            f.put("companyName", r.user.get("companyName"));
            f.put("headPortrait", r.user.get("headPortrait"));
            f.put("status", "1");
            f.put("jobStatus", "0"); // 0 recruiting, 1 full (post management)
            f.put("isTop", "0");
            f.put("flag", "0");
            return new Msg("发布成功", post(r, db.insert("positions", f)));
        });
        on("position/update_data_position", r -> {
            update("positions").run(r);
            return new Msg("更新成功", post(r, row(r, "positions", r.p("id"))));
        });
        on("position/update_data_istop", set("positions", "isTop", "status"));
        on("position/update_data_jobstatus", set("positions", "jobStatus", "status"));
        on("position/update_data_flag", set("positions", "flag", "status"));
        on("position/update_data_jobtime", set("positions", "addTime", null));
        on("position/delete_data_position", delete("positions"));
        on("position/get_data_user", r -> named(post(r, row(r, "positions", r.p("id"))), "rewardOfferAmountUnit", "salaryUnit"));
        on("position/get_data_position", r -> {
            Map<String, Object> p = own(r, "positions", r.p("id"));
            Map<String, Object> v = post(r, p);
            for (String k : ("jobNo,title,recommendOfferLimit,rewardOfferAmount,rewardOfferAmount2,rewardOfferAmountRule,address,lat,lng,"
                    + "monSalary1,monSalary2,age1,age2,sex,major_desc,linkMan,linkPhone,disabilities,jobDescriptions,jobRequirement,"
                    + "jobInterviewProcess,jobReporting,picUrl,videoUrl,coverPicUrl,accPicUrl,foodPicUrl,salaryPicUrl").split(",")) {
                v.putIfAbsent(k, "");
            }
            for (String k : new String[]{"recommendOffer", "rewardOfferAmountUnit", "type", "categoryID", "subCategoryID", "provinceID",
                    "cityID", "areaID", "streetID", "salaryUnit", "professional", "subProfessional", "eduRequest", "workExp"}) {
                String id = str(p.get(k));
                v.put(k + "Str", k.equals("streetID") && id.equals("0") ? "不限" : catName(id));
            }
            v.put("jobTreatments", str(p.get("jobTreatment")));
            v.put("hiringNum", str(p.get("hiringNum")));
            return v;
        });
        on("position/get_list_job", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(db.table("positions"));
            Collections.reverse(all);
            for (Map<String, Object> p : all) {
                if ("1".equals(r.p("isCollect")) && db.where("collect", "userID", r.me(), "kind", "position", "cID", p.get("id")).isEmpty()) continue;
                if (!"1".equals(r.p("isCollect")) && (!"0".equals(p.get("jobStatus")) || "1".equals(p.get("flag"))) && r.p("companyUserID").isEmpty()) continue;
                if (!byFields(r, "companyUserID", "cityID", "areaID", "type", "recommendOffer").test(p)) continue;
                if (!r.p("position").isEmpty() && !r.p("position").equals(p.get("categoryID")) && !r.p("position").equals(p.get("subCategoryID"))) continue;
                if (!r.p("searchKey").isEmpty() && !(str(p.get("title")) + p.get("companyName")).contains(r.p("searchKey"))) continue;
                if (!salaryIn(catName(r.p("salaryID")), p)) continue;
                boolean welfare = true;
                for (String t : split(r.p("treat"), ";")) {
                    if (!split(str(p.get("jobTreatment")), ",|;").contains(catName(t)) && !str(p.get("jobTreatment")).contains(t)) welfare = false;
                }
                if (!welfare) continue;
                Map<String, Object> v = named(post(r, p), "salaryUnit");
                double km = km(r.p("my_lat"), r.p("my_lng"), str(p.get("lat")), str(p.get("lng")));
                if (km >= 0) v.put("distance", String.format("%.1f", km));
                v.put("km", km < 0 ? Double.MAX_VALUE : km);
                rows.add(v);
            }
            // sortID "1" near to far, "2" far to near (places unknown last either way)
            if ("1".equals(r.p("sortID"))) rows.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            if ("2".equals(r.p("sortID"))) rows.sort((a, b) -> Double.compare(far((Double) b.get("km")), far((Double) a.get("km"))));
            for (Map<String, Object> v : rows) v.remove("km");
            return withFilters(page(r, rows));
        });
        on("position/get_list", r -> {
            Map<String, Object> d = list(r, "positions", p -> r.me().equals(p.get("userID")));
            List<Object> rows = new ArrayList<>();
            for (Object o : (List<?>) d.get("datalist")) rows.add(post(r, row(r, "positions", str(((Map<?, ?>) o).get("id")))));
            d.put("datalist", rows);
            return d;
        });
        // 站内信: the operator's notices (userID "" for everyone) and those to one user; reading the list marks them read
        on("post/get_list", r -> {
            Map<String, Object> d = list(r, "station_messages", m -> str(m.get("userID")).isEmpty() || r.me().equals(m.get("userID")));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> m = (Map<String, Object>) o;
                boolean read = !db.where("station_reads", "userID", r.me(), "messageID", m.get("id")).isEmpty();
                m.put("isRead", read ? "1" : "0");
                m.put("detailUrl", m.get("h5_detail"));
                if (!read) db.insert("station_reads", obj("userID", r.me(), "messageID", m.get("id")));
            }
            return d;
        });
        on("post/get_data_count", r -> {
            int unread = 0;
            String last = "";
            for (Map<String, Object> m : db.table("station_messages")) {
                if (!str(m.get("userID")).isEmpty() && !r.me().equals(m.get("userID"))) continue;
                last = str(m.get("addTime"));
                if (db.where("station_reads", "userID", r.me(), "messageID", m.get("id")).isEmpty()) unread++;
            }
            return obj("count", String.valueOf(unread), "addTime", last);
        });
        on("user/add_data_collectposition", r -> {
            if ("1".equals(r.p("isClear"))) {
                db.table("collect").removeAll(db.where("collect", "userID", r.me(), "kind", "position"));
                return obj("isCollect", 0);
            }
            List<Map<String, Object>> c = db.where("collect", "userID", r.me(), "kind", "position", "cID", r.p("cID"));
            if (!c.isEmpty()) {
                db.remove("collect", c.get(0));
                return new Msg("已取消收藏", obj("isCollect", 0));
            }
            db.insert("collect", obj("userID", r.me(), "kind", "position", "cID", r.p("cID")));
            return new Msg("收藏成功", obj("isCollect", 1));
        });
        on("user/add_data_job", r -> {
            if (str(r.user.get("realName")).isEmpty()) throw new Fail(2, "简历信息不完整，请先完善简历");
            Map<String, Object> p = row(r, "positions", r.p("jobID"));
            if (!db.where("applies", "userID", r.me(), "jobID", r.p("jobID")).isEmpty()) throw new Fail(1, "您已投递过该职位");
            db.insert("applies", obj("userID", r.me(), "jobID", p.get("id"), "companyUserID", p.get("userID"),
                    "title", p.get("title"), "companyName", p.get("companyName"), "type", r.p("type"), "status", "0"));
            return new Msg("投递成功", null);
        });
        on("resume/add_data_jobapply", r -> {
            Map<String, Object> p = row(r, "positions", r.p("jobID"));
            Map<String, Object> f = fields(r);
            f.put("companyUserID", r.me());
            f.put("title", p.get("title"));
            f.put("companyName", r.user.get("companyName"));
            f.put("status", "8"); // 已发面试通知: the person's 邀面试
            f.put("type", "4");
            return new Msg("邀请成功", view(r, "applies", db.insert("applies", f)));
        });
        on("user/get_list_myjob", r -> {
            // The applicant's tabs: -1 all, 0 sent, 1 invited to interview (8), 4 hired (9).
            String s = r.p("status");
            Map<String, Object> d = list(r, "applies", a -> r.me().equals(a.get("userID"))
                    && (s.isEmpty() || "-1".equals(s) || s.equals(myJobState(a))));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> a = (Map<String, Object>) o;
                a.put("status", "1".equals(myJobState(a)) ? "邀面试" : "4".equals(myJobState(a)) ? "已录用" : "已投递");
                a.put("detailUrl", r.base + "/h5/positions/" + a.get("jobID"));
            }
            return d;
        });
        on("company/get_list_resume", r -> {
            Map<String, Object> d = list(r, "applies", byFields(r, "status", "type").and(a -> r.me().equals(a.get("companyUserID"))
                    && (r.p("position").isEmpty() || r.p("position").equals(a.get("jobID")))));
            for (Object o : (List<?>) d.get("datalist")) application(r, (Map<String, Object>) o);
            return d;
        });
        on("company/update_data_resume", r -> {
            // The resume screens send the job's id and the applicant's userID.
            List<Map<String, Object>> sent = db.where("applies", "jobID", r.p("id"), "userID", r.p("userID"), "companyUserID", r.me());
            Map<String, Object> a = sent.isEmpty() ? row(r, "applies", r.p("id")) : sent.get(0);
            Map<String, Object> f = fields(r);
            // A hire notice (9) keeps its time, address and contact apart from the interview notice's.
            if ("9".equals(r.p("status"))) for (String k : NOTICE) f.put("hire." + k, f.remove(k));
            for (Map.Entry<String, Object> e : f.entrySet()) if (!str(e.getValue()).isEmpty() && !e.getKey().equals("id")) a.put(e.getKey(), e.getValue());
            if ("9".equals(r.p("status"))) {
                hire(r, str(a.get("userID")), str(a.get("jobID")), "3");
            }
            return new Msg("操作成功", view(r, "applies", a));
        });
        on("company/delete_data_resume", r -> {
            db.remove("applies", row(r, "applies", r.p("id")));
            return new Msg("删除成功", null);
        });
        on("resume/get_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> u : db.where("users", "userType", "1")) {
                if (str(u.get("realName")).isEmpty() || "0".equals(u.get("rStatus"))) continue;
                if (!byFields(r, "cityID", "degree").test(u)) continue;
                if (!r.p("work").isEmpty() && !r.p("work").equals(u.get("workExp"))) continue;
                if (!r.p("position").isEmpty() && !r.p("position").equals(u.get("expectCategory"))) continue;
                rows.add(resumeRow(r, u));
            }
            Collections.reverse(rows);
            // sortID "1" near to far, "2" far to near (places unknown last either way)
            if ("1".equals(r.p("sortID"))) rows.sort((a, b) -> Double.compare(near(kmFrom(r, a)), near(kmFrom(r, b))));
            if ("2".equals(r.p("sortID"))) rows.sort((a, b) -> Double.compare(kmFrom(r, b), kmFrom(r, a)));
            Map<String, Object> d = withFilters(page(r, rows));
            d.put("eduRequest", cats("5001"));
            List<Map<String, Object>> exp = cats("3933");
            exp.add(0, obj("id", "", "categoryName", "不限", "parentID", "3933"));
            d.put("workExp", exp);
            return d;
        });
        on("resume/get_data", r -> {
            // The owner's resume for editing: ids with their names (xStr), and the posts and skills
            // as the JSON lists that page two sent.
            Map<String, Object> v = view(r, "users", r.user);
            for (String k : new String[]{"level", "workExp", "marital", "political", "jobStatus", "isRecommend",
                    "degree", "major", "major1", "expectSalaryType", "expectSalary", "housingProvinceID",
                    "housingCityID", "housingAreaID", "housingStreetID", "provinceID", "cityID", "areaID",
                    "streetID", "expectProvinceID", "expectCityID", "expectAreaID", "expectStreetID"}) {
                v.put(k + "Str", catName(str(r.user.get(k))));
            }
            v.put("verifiedStr", me(r).get("verifiedStr"));
            v.putIfAbsent("isVisiblePhone", "0");
            v.putIfAbsent("rStatus", "1");
            v.putIfAbsent("sex", "");
            v.put("languages", split(str(r.user.get("languages")), ";"));
            return obj("resume", v, "expectCategory", jsonList(r.user.get("expectCategory")),
                    "skill", jsonList(r.user.get("skill")), "aboutMe", str(r.user.get("aboutMe")));
        });
        on("company/get_data_resume", r -> {
            Map<String, Object> applied = r.p("userID").isEmpty() ? db.find("applies", "id", r.p("id")) : null;
            if (applied != null && r.me().equals(applied.get("companyUserID"))) {
                // One application received by this company, with its interview, hire and remarks.
                Map<String, Object> v = application(r, view(r, "applies", applied));
                if (!str(applied.get("interviewTime")).isEmpty()) v.put("interview", notice(applied, ""));
                if ("9".equals(applied.get("status"))) v.put("hire", notice(applied, "hire."));
                v.put("remark", db.where("remarks", "resumeID", applied.get("userID"), "userID", r.me()));
                v.put("wave", cats("5015"));
                return v;
            }
            String uid = r.p("userID").isEmpty() ? r.p("id") : r.p("userID");
            Map<String, Object> u = db.user(uid);
            if (u == null) throw new Fail(1, "简历不存在");
            db.insert("views", obj("userID", uid, "viewerID", r.me(), "companyName", r.user.get("companyName"),
                    "headPortrait", r.user.get("headPortrait")));
            boolean down = !db.where("downloads", "userID", r.me(), "memberID", uid).isEmpty();
            Map<String, Object> v = resumeRow(r, u);
            v.put("name", u.get("realName"));
            v.put("isDelivery", db.where("applies", "userID", uid, "companyUserID", r.me()).isEmpty() ? "0" : "1");
            v.put("isDown", down ? "1" : "0");
            v.put("phone", down || "1".equals(u.get("isVisiblePhone")) ? u.get("phone") : "");
            v.put("downUrl", r.base + "/h5/resume/" + uid);
            if (!down) db.insert("downloads", obj("userID", r.me(), "memberID", uid, "realName", u.get("realName")));
            return v;
        });
        on("company/get_list_resumedown", mine("downloads"));
        on("company/delete_data_downresume", delete("downloads"));
        on("user/get_list_lookmy", mine("views"));
        on("user/get_list_exp", mine("exp", "type"));
        on("user/add_data_exp", create("exp"));
        on("user/update_data_exp", update("exp"));
        on("user/delete_data_exp", delete("exp"));
        on("user/get_data_exp", get("exp"));
        on("resume/show_interview", r -> {
            Map<String, Object> u = db.user(r.p("id"));
            Map<String, Object> v = u == null ? obj() : resumeRow(r, u);
            v.put("user", u == null ? obj() : resumeRow(r, u));
            v.put("wave", cats("5015"));
            return v;
        });
        on("resume/get_list_remark", r -> {
            Map<String, Object> d = list(r, "remarks", x -> r.p("id").equals(x.get("resumeID"))
                    && (!"1".equals(r.p("isCompanyRemark")) || r.me().equals(x.get("userID"))));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> x = (Map<String, Object>) o;
                int advice = (int) num(x.get("advice"));
                x.put("advice", advice == 1 ? "通过" : advice == 2 ? "待定" : "不通过");
                x.put("waveIDStr", catName(str(x.get("waveID"))));
            }
            return d;
        });
        on("resume/create_data", r -> {
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            f.put("companyName", r.user.get("companyName"));
            f.put("waveName", catName(r.p("waveID")));
            return new Msg("添加成功", db.insert("remarks", f));
        });
        on("resume/delete_data", delete("remarks"));
        on("resume/get_data_members", r -> friendData(r, r.p("userID")));
        on("company/add_data_comment", r -> {
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            db.insert("comments", f);
            return new Msg("评价成功", null);
        });
        on("company/add_comment_show", r -> {
            Map<String, Object> d = list(r, "comments", x -> r.p("companyUserID").equals(x.get("companyUserID")));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> c = (Map<String, Object>) o;
                c.put("picUrl", split(str(c.get("picUrl")), ";"));
                c.put("star", (int) num(c.get("star")));
                Map<String, Object> p = db.find("positions", "id", c.get("jobID"));
                c.put("jobTitle", p == null ? "" : p.get("title"));
            }
            double sum = 0;
            int[] counts = new int[6];
            List<Map<String, Object>> all = db.where("comments", "companyUserID", r.p("companyUserID"));
            for (Map<String, Object> c : all) {
                sum += num(c.get("star"));
                counts[Math.max(0, Math.min(5, (int) num(c.get("star"))))]++;
            }
            d.put("avgStar", all.isEmpty() ? "0" : String.format("%.1f", sum / all.size()));
            d.put("fiveStar", counts[5]);
            d.put("fourStar", counts[4]);
            d.put("threeStar", counts[3]);
            d.put("towStar", counts[2]);
            d.put("oneStar", counts[1]);
            return d;
        });
        on("recommend/add_data", r -> {
            // Also the company's kind-2 application: the post's company and title, the person by phone, the recommender.
            Map<String, Object> p = row(r, "positions", r.p("jobID"));
            Map<String, Object> rec = (Map<String, Object>) ((Msg) create("recommend").run(r)).data;
            List<Map<String, Object>> people = db.where("users", "phone", r.p("phone"), "userType", "1");
            Map<String, Object> a = obj("userID", people.isEmpty() ? "" : people.get(0).get("userID"), "jobID", p.get("id"),
                    "companyUserID", p.get("userID"), "title", p.get("title"), "companyName", p.get("companyName"), "type", "2",
                    "status", "0", "recommendID", rec.get("id"), "recommendUserID", r.me(), "recommendRealName",
                    str(r.user.get("realName")).isEmpty() ? r.user.get("nickname") : r.user.get("realName"));
            for (String k : new String[]{"name", "phone", "sex", "birthday"}) a.put(k, r.p(k));
            a.put("realName", r.p("name"));
            db.insert("applies", a);
            // What 我推荐的人才 shows: the post, its reward, the row's page, and the state (0 已推荐).
            db.find("recommend", "id", rec.get("id")).putAll(obj("status", "0", "jobTitle", p.get("title"), "companyName",
                    p.get("companyName"), "rewardOfferAmount", str(p.get("rewardOfferAmount")), "recommendUrl", rec.get("h5_detail")));
            return new Msg("推荐成功", rec);
        });
        on("recommend/get_list", r -> {
            talents(r.me());
            return list(r, "recommend", x -> r.me().equals(x.get("userID"))
                    && (r.p("status").isEmpty() || "-1".equals(r.p("status")) || r.p("status").equals(str(x.get("status")))));
        });
        on("attendance/create_data", r -> {
            String today = Store.now().substring(0, 10);
            List<Map<String, Object>> rows = db.where("attendance", "userID", r.me(), "date_time", today);
            boolean on = "1".equals(r.p("type"));
            if (on && !rows.isEmpty()) throw new Fail(1, "今日已打过上班卡");
            if (!on && (rows.isEmpty() || rows.get(0).containsKey("end"))) throw new Fail(1, "请先打上班卡");
            Map<String, Object> row = on ? db.insert("attendance", obj("userID", r.me(), "date_time", today)) : rows.get(0);
            String half = on ? "start" : "end";
            row.put(half, obj("address", r.p("address"), "work_time", Store.now().substring(11, 16), "work_text", on ? "上班打卡" : "下班打卡"));
            row.put("lat_" + half, r.p("lat"));
            row.put("lng_" + half, r.p("lng"));
            return new Msg("打卡成功", attendance(row, on ? "1" : "0"));
        });
        on("attendance/get_list", r -> {
            Map<String, Object> d = list(r, "attendance", x -> (r.p("user_id").isEmpty() ? r.me() : r.p("user_id")).equals(x.get("userID"))
                    && (r.p("date_time").isEmpty() || str(x.get("date_time")).startsWith(r.p("date_time"))));
            List<Object> rows = new ArrayList<>();
            for (Object o : (List<?>) d.get("datalist")) rows.add(attendance((Map<String, Object>) o, ""));
            d.put("datalist", rows);
            return d;
        });
        on("attendance/get_data_iswork", r -> {
            List<Map<String, Object>> today = db.where("attendance", "userID", r.me(), "date_time", Store.now().substring(0, 10));
            List<Map<String, Object>> jobs = db.where("staff", "userID", r.me(), "status", "4");
            Map<String, Object> company = jobs.isEmpty() ? null : db.user(str(jobs.get(0).get("companyUserID")));
            return obj("isWork", jobs.isEmpty() ? "0" : "1", "count", today.size(),
                    "workStatus", today.isEmpty() ? "0" : today.get(0).containsKey("end") ? "2" : "1",
                    "companyName", company == null ? "" : company.get("companyName"),
                    "lat", company == null ? "" : company.get("lat_clock"), "lng", company == null ? "" : company.get("lng_clock"),
                    "address", company == null ? "" : company.get("address_clock"),
                    "distance", company == null ? "" : company.get("distance_clock"), "datalist", today);
        });
        // Staff rows: companyUserID the employer, userID the employee (the id the screens send).
        on("staff/get_list", r -> list(r, "staff", byFields(r, "status").and(x -> r.me().equals(x.get("companyUserID")))));
        on("staff/create_data", r -> {
            Map<String, Object> f = fields(r);
            List<Map<String, Object>> people = db.where("users", "phone", r.p("phone"), "userType", "1");
            String uid = people.isEmpty() ? db.nextId() : str(people.get(0).get("userID"));
            if (db.find("staff", "userID", uid) != null && !staffOf(r, uid).isEmpty()) throw new Fail(1, "该员工已存在");
            f.put("userID", uid);
            f.put("address", r.p("cardAddr"));
            Map<String, Object> s = staffRow(r, f, r.p("jobID"), "3");
            return new Msg("添加成功", view(r, "staff", s));
        });
        on("staff/get_data", r -> view(r, "staff", staff(r, r.p("id"))));
        on("staff/update_data", r -> {
            List<Map<String, Object>> s = staffOf(r, r.p("id"));
            Map<String, Object> row = s.isEmpty() ? hire(r, r.p("id"), "", r.p("status")) : s.get(0);
            row.put("status", r.p("status"));
            row.put("statusStr", staffState(r.p("status")));
            if ("4".equals(r.p("status"))) row.put("entryTime", Store.now().substring(0, 10));
            if (!r.p("quitReson").isEmpty()) {
                List<String> names = new ArrayList<>();
                for (String c : split(r.p("quitReson"), ",")) names.add(catName(c));
                row.put("quitReson", String.join("，", names));
            }
            return new Msg("设置成功", view(r, "staff", row));
        });
        on("staff/delete_data", r -> {
            db.remove("staff", staff(r, r.p("id")));
            return new Msg("删除成功", null);
        });
        on("user/get_list_myjob_staff", mine("staff"));
    }

    // ---------------------------------------------------------------- friends, nearby people

    Map<String, Object> friendRel(String me, String other) {
        for (Map<String, Object> f : db.table("friends")) {
            if ((me.equals(f.get("userID")) && other.equals(f.get("friendID"))) || (other.equals(f.get("userID")) && me.equals(f.get("friendID")))) {
                return f;
            }
        }
        return null;
    }

    /** friend_status: 0 waiting for the other side, 1 friends, 2 refused, 3 not friends. */
    String friendStatus(String me, String other) {
        Map<String, Object> f = friendRel(me, other);
        if (f == null) return "3";
        if ("1".equals(f.get("status"))) return "1";
        if (!me.equals(f.get("userID"))) return "3";
        return "2".equals(f.get("status")) ? "2" : "0";
    }

    Map<String, Object> person(Req r, Map<String, Object> u) {
        Map<String, Object> v = view(r, "users", u);
        v.put("id", u.get("userID"));
        v.put("age", age(str(u.get("birthday"))));
        v.put("area_text", catName(str(u.get("cityID"))) + catName(str(u.get("areaID"))));
        v.put("housingarea_text", catName(str(u.get("housingCityID"))) + catName(str(u.get("housingAreaID"))));
        v.put("industry", catName(str(u.get("industryID"))));
        v.put("nature", catName(str(u.get("natureID"))));
        v.put("companysize", catName(str(u.get("companysize"))));
        v.put("location", u.get("address"));
        if (str(v.get("realName")).isEmpty()) v.put("realName", u.get("nickname"));
        return v;
    }

    Map<String, Object> friendData(Req r, String uid) {
        Map<String, Object> u = db.user(uid);
        if (u == null) throw new Fail(1, "用户不存在");
        Map<String, Object> v = person(r, u);
        v.put("friend_status", (int) num(friendStatus(r.me(), uid)));
        Map<String, Object> rel = friendRel(r.me(), uid);
        String nick = rel == null ? "" : str(rel.get(r.me().equals(rel.get("userID")) ? "nick" : "nick2"));
        if (!nick.isEmpty()) v.put("realName", nick);
        v.put("msg_hide", "0");
        v.put("session_top", "0");
        // the viewer's own video time (seconds; bought with video/add_video_order, used up by video calls)
        v.put("video_time", str(r.user.get("video_time")).isEmpty() ? "0" : r.user.get("video_time"));
        v.put("resumeID", uid);
        return v;
    }

    private void people() {
        on("friend/members_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("1".equals(r.p("state"))) {
                // 新朋友: the requests sent to me, newest first; friend_status is my answer (0 none yet, 1 agreed, 2 refused)
                for (Map<String, Object> f : db.where("friends", "friendID", r.me())) {
                    Map<String, Object> u = db.user(str(f.get("userID")));
                    if (u == null) continue;
                    Map<String, Object> v = person(r, u);
                    v.put("friend_status", f.get("status"));
                    rows.add(0, v);
                }
                return page(r, rows);
            }
            List<Map<String, Object>> all = new ArrayList<>(db.table("users"));
            Collections.reverse(all);
            for (Map<String, Object> u : all) {
                if (r.me().equals(u.get("userID"))) continue;
                // 找人 (nickname): the account number, the phone, or else a name
                if (!byFields(r, "sex").test(u) && !r.p("nickname").equals(u.get("username")) && !r.p("nickname").equals(u.get("phone"))) continue;
                // hometown: the housing (户籍) place of the profile
                if (!r.p("provinceID").isEmpty() && !r.p("provinceID").equals(u.get("housingProvinceID"))) continue;
                if (!r.p("cityID").isEmpty() && !r.p("cityID").equals(u.get("housingCityID"))) continue;
                if (!r.p("areaID").isEmpty() && !r.p("areaID").equals(u.get("housingAreaID"))) continue;
                // age groups: 1 under 18, 2 18-24, 3 25-30, 4 31-40, 5 over 40
                if (!r.p("age").isEmpty()) {
                    int a = (int) num(age(str(u.get("birthday"))));
                    int[] from = {0, 0, 18, 25, 31, 41};
                    int[] to = {0, 17, 24, 30, 40, 200};
                    int g = (int) num(r.p("age"));
                    if (str(u.get("birthday")).isEmpty() || g < 1 || g > 5 || a < from[g] || a > to[g]) continue;
                }
                Map<String, Object> v = person(r, u);
                v.put("friend_status", friendStatus(r.me(), str(u.get("userID"))));
                rows.add(v);
            }
            return page(r, rows);
        });
        on("friend/create_data", r -> {
            String other = r.p("userID");
            if (db.user(other) == null) throw new Fail(1, "用户不存在");
            if (other.equals(r.me())) throw new Fail(1, "不能添加自己");
            Map<String, Object> rel = friendRel(r.me(), other);
            if (rel != null && "1".equals(rel.get("status"))) throw new Fail(1, "你们已经是好友");
            if (rel != null) db.remove("friends", rel);
            db.insert("friends", obj("userID", r.me(), "friendID", other, "status", "0", "nick", r.p("friend_nick"), "nick2", ""));
            return new Msg("申请已发送", obj("status", "0", "friend_status", "0"));
        });
        on("friend/create_data2", r -> {
            Map<String, Object> rel = friendRel(r.me(), r.p("userID"));
            if (rel == null || !r.me().equals(rel.get("friendID"))) throw new Fail(1, "好友申请不存在");
            rel.put("status", "1".equals(r.p("status")) ? "1" : "2");
            rel.put("nick2", r.p("friend_nick"));
            return new Msg("1".equals(r.p("status")) ? "已添加好友" : "已拒绝", obj("status", rel.get("status")));
        });
        on("friend/delete_data", r -> {
            Map<String, Object> rel = friendRel(r.me(), r.p("userID"));
            if (rel != null) db.remove("friends", rel);
            return new Msg("已删除好友", null);
        });
        on("friend/updata_data", r -> {
            String other = r.p("id");
            Map<String, Object> rel = friendRel(r.me(), other);
            if (rel == null) throw new Fail(1, "不是好友");
            rel.put(r.me().equals(rel.get("userID")) ? "nick" : "nick2", r.p("nick"));
            return new Msg("修改成功", null);
        });
        on("friend/get_data", r -> {
            Map<String, Object> v = friendData(r, r.p("userID"));
            if (!r.p("group_id").isEmpty()) {
                List<Map<String, Object>> m = db.where("group_members", "group_id", r.p("group_id"), "userID", r.p("userID"));
                v.put("group_nick", m.isEmpty() ? "" : m.get(0).get("group_nick"));
            }
            return v;
        });
        on("friend/friend_list", r -> {
            // Friends (either side asked, the other agreed), by the first letter of the shown name
            Map<String, List<Object>> letters = new java.util.TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
            for (Map<String, Object> f : db.table("friends")) {
                boolean mine = r.me().equals(f.get("userID"));
                if (!mine && !r.me().equals(f.get("friendID"))) continue;
                if (!"1".equals(f.get("status"))) continue;
                Map<String, Object> u = db.user(str(f.get(mine ? "friendID" : "userID")));
                if (u == null) continue;
                Map<String, Object> v = person(r, u);
                String nick = str(f.get(mine ? "nick" : "nick2"));
                if (!nick.isEmpty()) v.put("realName", nick);
                v.put("nick", nick);
                v.put("nickname", v.get("realName"));
                v.put("inLine", server.getChat().isOnline(str(u.get("userID"))) ? "1" : "0");
                v.put("friend_status", "1");
                v.put("is_group", r.p("group_id").isEmpty() ? "0"
                        : db.where("group_members", "group_id", r.p("group_id"), "userID", u.get("userID")).isEmpty() ? "0" : "1");
                if (!r.p("nickname").isEmpty() && !(str(v.get("realName")) + u.get("nickname")).contains(r.p("nickname"))) continue;
                letters.computeIfAbsent(firstLetter(str(v.get("realName"))), k -> new ArrayList<>()).add(v);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : letters.entrySet()) {
                rows.add(obj("first_charter", e.getKey(), "first_list", e.getValue()));
            }
            Map<String, Object> d = page(r, rows);
            d.put("my", obj("new_friend", String.valueOf(db.where("friends", "friendID", r.me(), "status", "0").size()),
                    "group", String.valueOf(db.where("group_members", "userID", r.me()).size())));
            return d;
        });
    }

    /** A-Z for a name starting with a Latin letter or a Chinese character (by its pinyin), else "#". */
    static String firstLetter(String name) {
        if (name.isEmpty()) return "#";
        char c = name.charAt(0);
        if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') return String.valueOf(Character.toUpperCase(c));
        String[] py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c);
        return py != null && py.length > 0 ? py[0].substring(0, 1).toUpperCase() : "#";
    }

    // ---------------------------------------------------------------- groups (shared with the chat socket)

    Map<String, Object> group(Req r, Map<String, Object> g) {
        Map<String, Object> v = view(r, "groups", g);
        List<Map<String, Object>> members = db.where("group_members", "group_id", g.get("id"));
        v.put("count_num", members.size());
        List<String> names = new ArrayList<>();
        for (String c : split(str(g.get("category_id")), ",")) names.add(catName(c));
        v.put("category", String.join(",", names));
        List<Map<String, Object>> me = db.where("group_members", "group_id", g.get("id"), "userID", r.me());
        v.put("is_join", me.isEmpty() ? "0" : "1");
        // read by the group chat: a dissolved group is removed, so a group found is in being
        v.put("status", "1");
        v.put("join_status", me.isEmpty() ? "0" : "1");
        v.put("is_admin", me.isEmpty() ? "0" : me.get(0).get("role"));
        v.put("group_nick", me.isEmpty() ? "" : me.get(0).get("group_nick"));
        v.put("msg_hide", me.isEmpty() ? "0" : str(me.get(0).get("msg_hide")));
        v.put("session_top", me.isEmpty() ? "0" : str(me.get(0).get("session_top")));
        v.put("show_nickname", me.isEmpty() ? "0" : str(me.get(0).get("show_nickname")));
        List<Map<String, Object>> notices = db.where("announcements", "group_id", g.get("id"));
        v.put("announcement", notices.isEmpty() ? "" : notices.get(notices.size() - 1).get("contents"));
        List<Object> heads = new ArrayList<>();
        for (Map<String, Object> m : members) heads.add(member(r, m));
        v.put("members", heads);
        v.put("user_list", heads);
        v.put("user_num", members.size());
        v.put("join_status", v.get("is_join"));
        v.put("is_manager", me.isEmpty() ? "3" : manager(str(me.get(0).get("role"))));
        v.put("notices_num", notices.size());
        int admins = 0;
        for (Map<String, Object> m : members) if (!"0".equals(m.get("role"))) admins++;
        v.put("admin_num", admins);
        v.put("status", "1");
        return v;
    }

    /** The app's is_manager / user_type for a stored role: 1 creator, 2 admin, 3 member. */
    static String manager(String role) {
        return "2".equals(role) ? "1" : "1".equals(role) ? "2" : "3";
    }

    Map<String, Object> member(Req r, Map<String, Object> m) {
        Map<String, Object> u = db.user(str(m.get("userID")));
        Map<String, Object> v = u == null ? obj() : person(r, u);
        v.putAll(m);
        v.put("type", m.get("role"));
        v.put("user_id", m.get("userID"));
        String nick = str(m.get("group_nick")).isEmpty() ? str(v.get("realName")) : str(m.get("group_nick"));
        v.put("nickname", nick.isEmpty() ? v.get("nickname") : nick);
        v.put("logo", v.get("headPortrait"));
        v.put("user_type", manager(str(m.get("role"))));
        v.put("type_text", "2".equals(m.get("role")) ? "群主" : "1".equals(m.get("role")) ? "管理员" : "");
        v.put("my", r.me().equals(m.get("userID")) ? "我" : "");
        return v;
    }

    void addMember(String gid, String uid, String role) {
        if (db.user(uid) != null && db.where("group_members", "group_id", gid, "userID", uid).isEmpty()) {
            db.insert("group_members", obj("group_id", gid, "userID", uid, "role", role, "group_nick", "",
                    "msg_hide", "0", "session_top", "0", "show_nickname", "1"));
        }
    }

    /** 2 owner, 1 admin, 0 member. */
    String role(String gid, String uid) {
        List<Map<String, Object>> m = db.where("group_members", "group_id", gid, "userID", uid);
        return m.isEmpty() ? "" : str(m.get(0).get("role"));
    }

    Map<String, Object> groupRow(Req r) {
        String gid = r.p("group_id").isEmpty() ? r.p("id") : r.p("group_id");
        return row(r, "groups", gid);
    }

    void needAdmin(Req r, Map<String, Object> g) {
        String role = role(str(g.get("id")), r.me());
        if (!role.equals("2") && !role.equals("1")) throw new Fail(1, "只有群主或管理员可以操作");
    }

    private void chat() {
        on("group/create_data", r -> {
            Map<String, Object> f = fields(r);
            f.remove("members");
            f.put("userID", r.me());
            Map<String, Object> g = db.insert("groups", f);
            addMember(str(g.get("id")), r.me(), "2");
            for (String m : split(r.p("members"), ",")) addMember(str(g.get("id")), m, "0");
            return new Msg("创建成功", group(r, g));
        });
        on("group/updata_data", r -> {
            Map<String, Object> g = groupRow(r);
            needAdmin(r, g);
            for (Map.Entry<String, Object> e : fields(r).entrySet()) if (!str(e.getValue()).isEmpty() && !e.getKey().equals("id")) g.put(e.getKey(), e.getValue());
            return new Msg("修改成功", group(r, g));
        });
        on("group/get_data", r -> group(r, groupRow(r)));
        on("group/create_user", r -> {
            Map<String, Object> g = groupRow(r);
            for (String m : split(r.p("members").isEmpty() ? r.me() : r.p("members"), ",")) addMember(str(g.get("id")), m, "0");
            return new Msg("加入成功", group(r, g));
        });
        on("group/group_out", r -> {
            Map<String, Object> g = groupRow(r);
            if ("2".equals(role(str(g.get("id")), r.me()))) throw new Fail(1, "群主不能退出群，请解散该群");
            db.table("group_members").removeAll(db.where("group_members", "group_id", g.get("id"), "userID", r.me()));
            return new Msg("已退出该群", null);
        });
        on("group/group_delete", r -> {
            Map<String, Object> g = groupRow(r);
            needAdmin(r, g);
            for (String uid : split(r.p("user_id"), ",")) {
                if ("2".equals(role(str(g.get("id")), uid))) continue;
                db.table("group_members").removeAll(db.where("group_members", "group_id", g.get("id"), "userID", uid));
            }
            return new Msg("移除成功", null);
        });
        on("group/group_dissolve", r -> {
            Map<String, Object> g = groupRow(r);
            if (!"2".equals(role(str(g.get("id")), r.me()))) throw new Fail(1, "只有群主可以解散该群");
            db.table("group_members").removeAll(db.where("group_members", "group_id", g.get("id")));
            db.remove("groups", g);
            return new Msg("群已解散", null);
        });
        on("group/create_admin, group/update_admin", r -> {
            Map<String, Object> g = groupRow(r);
            if (!"2".equals(role(str(g.get("id")), r.me()))) throw new Fail(1, "只有群主可以设置管理员");
            for (Map<String, Object> m : db.where("group_members", "group_id", g.get("id"))) {
                if ("2".equals(m.get("role"))) continue;
                if (split(r.p("user_id"), ",").contains(str(m.get("userID")))) {
                    m.put("role", r.path.endsWith("create_admin") ? "1" : "0");
                }
            }
            return new Msg(r.path.endsWith("create_admin") ? "设置成功" : "已取消管理员", null);
        });
        on("group/data_info, group/nick_info", r -> {
            List<Map<String, Object>> m = db.where("group_members", "group_id", r.p("group_id"), "userID", r.me());
            if (m.isEmpty()) throw new Fail(1, "你不是该群成员");
            for (String k : new String[]{"msg_hide", "session_top", "show_nickname", "group_nick"}) {
                if (r.params.containsKey(k) && !r.p(k).isEmpty()) m.get(0).put(k, r.p(k));
            }
            return new Msg("修改成功", member(r, m.get(0)));
        });
        on("group/members_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            // type: 0 everyone, 1 the admins, 2 and 4 the plain members, 3 everyone but the creator
            String type = r.p("type");
            for (Map<String, Object> m : db.where("group_members", "group_id", r.p("group_id"))) {
                Map<String, Object> v = member(r, m);
                String role = str(m.get("role"));
                if ("1".equals(type) && !"1".equals(role)) continue;
                if (("2".equals(type) || "4".equals(type)) && !"0".equals(role)) continue;
                if ("3".equals(type) && "2".equals(role)) continue;
                if (!r.p("nickname").isEmpty() && !(str(v.get("realName")) + v.get("nickname") + v.get("group_nick")).contains(r.p("nickname"))) continue;
                rows.add(v);
            }
            rows.sort((a, b) -> str(b.get("role")).compareTo(str(a.get("role"))));
            Map<String, Object> d = page(r, rows);
            d.put("people", rows.size());
            return d;
        });
        on("group/team_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : db.where("group_members", "userID", r.me())) {
                Map<String, Object> g = db.find("groups", "id", m.get("group_id"));
                if (g == null) continue;
                // status: 1 created (owner), 2 managed (admin), 3 joined (member)
                String want = "1".equals(r.p("status")) ? "2" : "2".equals(r.p("status")) ? "1" : "3".equals(r.p("status")) ? "0" : "";
                if (!want.isEmpty() && !want.equals(m.get("role"))) continue;
                rows.add(group(r, g));
            }
            return page(r, rows);
        });
        on("group/get_list", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>(db.table("groups"));
            Collections.reverse(all);
            for (Map<String, Object> g : all) {
                if (!r.p("category_id").isEmpty() && !split(r.p("category_id"), ",").contains(str(g.get("category_id")))) continue;
                if (!r.p("keywords").isEmpty() && !r.p("keywords").equals(g.get("id"))
                        && !str(g.get("name")).contains(r.p("keywords"))) continue;
                rows.add(group(r, g));
            }
            // orderby 1: most members first, 2: fewest first
            if ("1".equals(r.p("orderby")) || "2".equals(r.p("orderby"))) {
                rows.sort((a, b) -> Integer.compare((int) a.get("count_num"), (int) b.get("count_num")));
                if ("1".equals(r.p("orderby"))) Collections.reverse(rows);
            }
            return page(r, rows);
        });
        // A group has one notice: writing it again replaces it (the app uses one call to add and to edit).
        on("group/create_announcement_data", r -> {
            Map<String, Object> g = groupRow(r);
            needAdmin(r, g);
            if (r.p("contents").isEmpty()) throw new Fail(1, "内容不能为空");
            List<Map<String, Object>> old = db.where("announcements", "group_id", g.get("id"));
            if (!old.isEmpty()) {
                old.get(0).put("contents", r.p("contents"));
                old.get(0).put("userID", r.me());
                return new Msg("修改成功", notice(r, old.get(0)));
            }
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            return new Msg("发布成功", notice(r, db.insert("announcements", f)));
        });
        on("group/get_announcement_list", r -> {
            Map<String, Object> d = list(r, "announcements", a -> r.p("group_id").equals(a.get("group_id")));
            List<Object> rows = new ArrayList<>();
            for (Object a : (List<?>) d.get("datalist")) rows.add(notice(r, (Map<String, Object>) a));
            d.put("datalist", rows);
            return d;
        });
        // id is the group's id: its notice.
        on("group/get_announcement_data", r -> {
            List<Map<String, Object>> a = db.where("announcements", "group_id", r.p("id"));
            if (a.isEmpty()) throw new Fail(1, "暂无群公告");
            return notice(r, a.get(a.size() - 1));
        });
        on("group/delete_announcement_data", r -> {
            Map<String, Object> a = row(r, "announcements", r.p("id"));
            needAdmin(r, row(r, "groups", str(a.get("group_id"))));
            db.remove("announcements", a);
            return new Msg("删除成功", null);
        });
    }

    Map<String, Object> notice(Req r, Map<String, Object> a) {
        Map<String, Object> v = view(r, "announcements", a);
        v.put("html_url", v.get("h5_detail"));
        v.put("data_time", a.get("addTime"));
        v.put("status_text", "群公告");
        return v;
    }

    // ---------------------------------------------------------------- renting, second-hand, orders

    private void market() {
        on("renting/get_lable", r -> page(r, cats("5012")));
        on("secondhand/get_lable", r -> page(r, cats("5013")));
        on("secondhand/get_category", r -> page(r, cats("5011")));
        on("renting/create_data, secondhand/create_data", r -> {
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            f.put("verify", "1");
            f.put("reason", "");
            f.put("status", "1");
            if (r.path.startsWith("secondhand")) f.put("typeid_str", catName(r.p("typeid")));
            return new Msg("发布成功", view(r, r.path.substring(0, r.path.indexOf('/')), db.insert(r.path.substring(0, r.path.indexOf('/')), f)));
        });
        on("renting/update_renting_data", update("renting"));
        on("secondhand/update_second_data", update("secondhand"));
        on("renting/update_time_data, secondhand/update_time_data", r -> {
            String t = r.path.substring(0, r.path.indexOf('/'));
            Map<String, Object> row = own(r, t, r.p("id"));
            String today = Store.now().substring(0, 10);
            if (today.equals(row.get("refreshTime"))) throw new Fail(1, "每天只能刷新一次，请明天再试");
            row.put("addTime", Store.now());
            row.put("create_time", row.get("addTime"));
            row.put("refreshTime", today);
            return new Msg("刷新成功", view(r, t, row));
        });
        on("renting/delete_renting_data", delete("renting"));
        on("secondhand/delete_second_data", delete("secondhand"));
        on("renting/get_data", get("renting"));
        on("secondhand/get_second_data", get("secondhand"));
        on("renting/get_renting_list", myPosts("renting"));
        on("secondhand/get_second_list", myPosts("secondhand"));
        // The rental filters as the list screen sends them: names joined with "," (any of them), a
        // price preset or a custom range, the city as its label shows it, the sort in "type".
        on("renting/get_list", r -> sorted(r, "renting", x -> "1".equals(x.get("status"))
                && anyOf(r.p("modes"), str(x.get("rental_type")))
                && anyOf(r.p("renvont"), str(x.get("renovation")))
                && anyPrefix(r.p("layout"), str(x.get("layout")))
                && inRange(num(x.get("rental")), r.p("lrental"), r.p("rrental"), r.p("rental"), 0, 1000, 2000, 3000, 5000)
                && (r.p("city").isEmpty() || str(x.get("city")).replace("市", "").contains(r.p("city").replace("市", "")))
                && (r.p("area").isEmpty() || r.p("area").equals(x.get("area")))
                && labels(r.p("label"), x)
                && (r.p("searchkey").isEmpty() || (str(x.get("title")) + x.get("address")).contains(r.p("searchkey"))),
                r.p("type"), "rental", "1", "2", "3", "4"));
        // Second-hand: category, price preset or custom range, any of the labels, publish time, sort.
        on("secondhand/get_list", r -> sorted(r, "secondhand", byFields(r, "typeid").and(x -> "1".equals(x.get("status"))
                && inRange(num(x.get("price")), r.p("lprice"), r.p("rprice"), r.p("price"), 0, 100, 500, 1000, 2000)
                && (r.p("label").isEmpty() || !Collections.disjoint(split(r.p("label"), ",|;"), split(str(x.get("label")), ",|;")))
                && published(str(x.get("addTime")), r.p("time"))
                && (r.p("searchkey").isEmpty() || str(x.get("title")).contains(r.p("searchkey")))),
                r.p("type"), "price", "", "2", "4", "3"));
        on("collection/get_collect_renting_list", r -> list(r, "renting", x -> !db.where("collect", "userID", r.me(), "kind", "renting", "cID", x.get("id")).isEmpty()));
        on("collection/get_collect_second_list", r -> list(r, "secondhand", x -> !db.where("collect", "userID", r.me(), "kind", "secondhand", "cID", x.get("id")).isEmpty()));
        on("orderaddress/create_data", r -> {
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            f.put("area_text", catName(r.p("province_id")) + catName(r.p("city_id")) + catName(r.p("area_id")));
            // Kept as "1" (default) or "0"; the form sends "2" for not default.
            f.put("is_default", "1".equals(r.p("is_default")) ? "1" : "0");
            if ("1".equals(r.p("is_default"))) for (Map<String, Object> a : db.where("orderaddress", "userID", r.me())) a.put("is_default", "0");
            if (!r.p("id").isEmpty()) {
                Map<String, Object> a = own(r, "orderaddress", r.p("id"));
                // Setting the default from the list sends the address empty: empty fields keep their value.
                f.entrySet().removeIf(e -> str(e.getValue()).isEmpty() || "area_text".equals(e.getKey()) && r.p("province_id").isEmpty());
                a.putAll(f);
                return new Msg("保存成功", a);
            }
            f.remove("id");
            return new Msg("保存成功", db.insert("orderaddress", f));
        });
        on("orderaddress/get_list", mine("orderaddress"));
        on("orderaddress/get_data", r -> {
            // The edit screen reads the region's names and shows address_text as its region line.
            Map<String, Object> v = (Map<String, Object>) get("orderaddress").run(r);
            for (String k : new String[]{"province", "city", "area"}) v.put(k, catName(str(v.get(k + "_id"))));
            v.put("address_text", v.get("province") + "-" + v.get("city") + "-" + v.get("area"));
            return v;
        });
        on("orderaddress/delete_data", delete("orderaddress"));
        on("order/create_detail_data", r -> orderDetail(r, row(r, "secondhand", r.p("secondhand_id"))));
        on("order/pay_order", r -> {
            Map<String, Object> s = row(r, "secondhand", r.p("secondhand_id"));
            if (!"1".equals(s.get("status"))) throw new Fail(1, "该商品已售出");
            if (r.me().equals(s.get("userID"))) throw new Fail(1, "不能购买自己的商品");
            Map<String, Object> addr = db.find("orderaddress", "id", r.p("address_id"));
            if (addr == null) throw new Fail(1, "请选择收货地址");
            double total = num(s.get("price")) + ("1".equals(s.get("is_free")) ? 0 : num(s.get("freight")));
            payable(r, total);
            Map<String, Object> o = db.insert("orders", obj("userID", r.me(), "sellerID", s.get("userID"), "secondhand_id", s.get("id"),
                    "title", s.get("title"), "pic_url", s.get("pic_url"), "price", s.get("price"), "freight", s.get("freight"),
                    "total_price", money(total), "address_id", addr.get("id"), "name", addr.get("name"), "phone", addr.get("phone"),
                    "address", str(addr.get("area_text")) + addr.get("address"), "status", "1", "order_no", "SH" + db.nextId()));
            s.put("status", "2");
            payOrder(r, o, total, "购买商品：" + s.get("title"));
            return new Msg("支付成功", payEntity(o));
        });
        on("order/repay_order", r -> {
            Map<String, Object> o = own(r, "orders", r.p("id"));
            if (!"1".equals(o.get("status"))) throw new Fail(1, "订单状态已变更");
            payOrder(r, o, num(o.get("total_price")), "购买商品：" + o.get("title"));
            return new Msg("支付成功", payEntity(o));
        });
        on("order/get_list", mine("orders", "status"));
        on("sellout/get_list", r -> list(r, "orders", byFields(r, "status").and(o -> r.me().equals(o.get("sellerID")) && !"1".equals(o.get("status")))));
        on("order/cancel_order", r -> {
            Map<String, Object> o = own(r, "orders", r.p("id"));
            if (!"1".equals(o.get("status"))) throw new Fail(1, "只能取消待付款订单");
            o.put("status", "5");
            Map<String, Object> s = db.find("secondhand", "id", o.get("secondhand_id"));
            if (s != null) s.put("status", "1");
            return new Msg("订单已取消", null);
        });
        on("order/confirm_order", r -> {
            Map<String, Object> o = own(r, "orders", r.p("id"));
            if (!"2".equals(o.get("status")) && !"3".equals(o.get("status"))) throw new Fail(1, "订单状态不可确认收货");
            o.put("status", "4");
            Map<String, Object> seller = db.user(str(o.get("sellerID")));
            if (seller != null) credit(seller, num(o.get("total_price")), "出售商品：" + o.get("title"));
            return new Msg("已确认收货", null);
        });
        on("order/delete_order", r -> {
            Map<String, Object> o = own(r, "orders", r.p("id"));
            if (!"4".equals(o.get("status")) && !"5".equals(o.get("status"))) throw new Fail(1, "订单未完成，不能删除");
            db.remove("orders", o);
            return new Msg("删除成功", null);
        });
    }

    /** The user's own posts, with their review state and whether they may be refreshed today. */
    H myPosts(String table) {
        return r -> {
            Map<String, Object> d = list(r, table, row -> r.me().equals(str(row.get("userID"))));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> v = (Map<String, Object>) o;
                String verify = str(v.get("verify"));
                v.put("verify_str", "2".equals(verify) ? "审核不通过" : "0".equals(verify) ? "审核中" : "已发布");
                v.put("verify_str_color", "2".equals(verify) ? "#e28000" : "0".equals(verify) ? "#2498f2" : "#1fa415");
                v.put("is_refresh", Store.now().substring(0, 10).equals(v.get("refreshTime")) ? "0" : "1");
            }
            return d;
        };
    }

    /** Any of the names (joined with ",") equals the value; none sent means any. */
    static boolean anyOf(String names, String value) {
        return split(names, ",").isEmpty() || split(names, ",").contains(value);
    }

    /** Any of the names (e.g. "2室") starts the value (e.g. "2室1厅1卫"). */
    static boolean anyPrefix(String names, String value) {
        for (String n : split(names, ",")) if (value.startsWith(n)) return true;
        return split(names, ",").isEmpty();
    }

    /** A custom range (low, high) if one is sent, else preset 1..n of the bounds (the last open-ended). */
    static boolean inRange(double v, String low, String high, String preset, double... bounds) {
        if (!low.isEmpty() || !high.isEmpty()) {
            return (low.isEmpty() || v >= num(low)) && (high.isEmpty() || v <= num(high));
        }
        int i = (int) num(preset);
        if (i <= 0 || i > bounds.length) return true;
        return v >= bounds[i - 1] && (i == bounds.length || v < bounds[i]);
    }

    /** Publish time: 1 day, 7, 14, within 30 days, or over 30 days ("1".."5"). */
    static boolean published(String addTime, String time) {
        int[] days = {1, 7, 14, 30, 30};
        int i = (int) num(time);
        if (i <= 0 || i > days.length || addTime.length() < 10) return true;
        java.time.LocalDate at = java.time.LocalDate.parse(addTime.substring(0, 10));
        boolean within = !at.isBefore(java.time.LocalDate.now().minusDays(days[i - 1]));
        return i == 5 ? !within : within;
    }

    /**
     * The rows kept, newest first, then in the order asked: by distance from lat/lng, newest, key
     * ascending or key descending (the sort codes the screen sends for each, "" for none).
     */
    Map<String, Object> sorted(Req r, String table, Predicate<Map<String, Object>> keep, String sort, String key,
                               String near, String newest, String up, String down) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(db.table(table));
        Collections.reverse(all);
        for (Map<String, Object> row : all) {
            if (keep.test(row)) {
                Map<String, Object> v = view(r, table, row);
                double km = km(r.p("lat"), r.p("lng"), str(row.get("lat")), str(row.get("lng")));
                if (km >= 0) v.put("distance", String.format("%.1fkm", km));
                v.put("km", km < 0 ? Double.MAX_VALUE : km);
                rows.add(v);
            }
        }
        if (!sort.isEmpty()) {
            if (sort.equals(near)) rows.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            if (sort.equals(up)) rows.sort((a, b) -> Double.compare(num(a.get(key)), num(b.get(key))));
            if (sort.equals(down)) rows.sort((a, b) -> Double.compare(num(b.get(key)), num(a.get(key))));
        }
        for (Map<String, Object> v : rows) v.remove("km");
        return page(r, rows);
    }

    /** A distance for sorting far to near: unknown places count as the nearest. */
    static double far(double km) {
        return km == Double.MAX_VALUE ? -1 : km;
    }

    /** A distance for sorting near to far: unknown places count as the farthest. */
    static double near(double km) {
        return km < 0 ? Double.MAX_VALUE : km;
    }

    /** Kilometres from the point the request sends (lat/lng, or my_lat/my_lng) to the row's place, or -1. */
    static double kmFrom(Req r, Map<String, Object> row) {
        return km(r.p("lat").isEmpty() ? r.p("my_lat") : r.p("lat"), r.p("lng").isEmpty() ? r.p("my_lng") : r.p("lng"),
                str(row.get("lat")), str(row.get("lng")));
    }

    /**
     * Whether a post's monthly pay (monSalary1 to monSalary2) reaches into the range a salary category
     * names ("3000以下", "3000-5000", "8000以上"); an empty name is any pay, and a post without pay is in no range.
     */
    static boolean salaryIn(String range, Map<String, Object> p) {
        List<String> n = split(range.replaceAll("[^0-9]+", " "), " ");
        if (n.isEmpty()) return true;
        if (num(p.get("monSalary1")) <= 0 && num(p.get("monSalary2")) <= 0) return false;
        double low = range.contains("以下") ? 0 : num(n.get(0));
        double high = range.contains("以上") ? Double.MAX_VALUE : num(n.get(n.size() - 1));
        double from = num(p.get("monSalary1")), to = Math.max(from, num(p.get("monSalary2")));
        return from < high && to >= low;
    }

    /** Kilometres between two points, or -1 when one is unknown. */
    static double km(String lat1, String lng1, String lat2, String lng2) {
        if (lat1.isEmpty() || lng1.isEmpty() || lat2.isEmpty() || lng2.isEmpty()) return -1;
        double p1 = Math.toRadians(num(lat1)), p2 = Math.toRadians(num(lat2));
        double dp = p2 - p1, dl = Math.toRadians(num(lng2) - num(lng1));
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static boolean labels(String want, Map<String, Object> row) {
        for (String l : split(want, ",|;")) if (!str(row.get("label")).contains(l)) return false;
        return true;
    }

    Map<String, Object> orderDetail(Req r, Map<String, Object> s) {
        List<Map<String, Object>> addrs = db.where("orderaddress", "userID", r.me());
        Map<String, Object> addr = obj("id", "", "name", "", "phone", "", "address", "");
        for (Map<String, Object> a : addrs) {
            if (addr.get("id").equals("") || "1".equals(a.get("is_default"))) {
                addr = obj("id", a.get("id"), "name", a.get("name"), "phone", a.get("phone"), "address", str(a.get("area_text")) + a.get("address"));
            }
        }
        double total = num(s.get("price")) + ("1".equals(s.get("is_free")) ? 0 : num(s.get("freight")));
        Map<String, Object> sv = view(r, "secondhand", s);
        sv.put("total_price", money(total));
        return obj("user", obj("balance", money(num(r.user.get("balance"))), "realName", r.user.get("realName")),
                "address", addr, "secondhandle", sv);
    }

    /**
     * The answer always reports is_pay "1" and leaves every payment-gateway field empty (ali_sign,
     * app_id, partner, prepayid, noncestr, timestamp, sign). Its callers reach it only after a
     * balance payment has gone through, because pay throws before they return.
     */
    static Map<String, Object> payEntity(Map<String, Object> order) {
        return obj("order_id", order.get("id"), "order_no", order.get("order_no"), "ali_sign", "", "app_id", "", "partner", "",
                "prepayid", "", "noncestr", "", "timestamp", "", "sign", "", "is_pay", "1");
    }

    // ---------------------------------------------------------------- money: balance, wages, insurance

    /** Money only moves through the balance, with the trade password; online payment stays unpaid. */
    void pay(Req r, double amount, String isBalance, String password, String title) {
        // Any payment that is not from the balance fails here with code 1. An insurance policy
        // inserted before this call therefore stays in status 1 (待支付). A second-hand order,
        // however, is refused earlier by payable only when is_balance is "1". For any other value,
        // pay_order inserts the order and marks the item sold before this throw, so the order
        // stays in status 1 (待付款).
        if (!"1".equals(isBalance)) {
            throw new Fail(1, "暂不支持在线支付，订单待支付，请使用余额支付");
        }
        checkTrade(r, password);
        debit(r.user, amount, title);
    }

    void checkTrade(Req r, String password) {
        String set = str(r.user.get("tradepassword"));
        if (set.isEmpty()) throw new Fail(1, "请先设置交易密码");
        if (!set.equals(password)) throw new Fail(1, "交易密码错误");
    }

    /** A balance payment that the trade password or the balance would refuse is refused before anything is stored. */
    void payable(Req r, double amount) {
        if ("1".equals(r.p("is_balance"))) {
            checkTrade(r, r.p("tradepassword"));
            if (num(r.user.get("balance")) < amount) throw new Fail(1, "余额不足");
        }
    }

    void payOrder(Req r, Map<String, Object> order, double amount, String title) {
        pay(r, amount, r.p("is_balance"), r.p("tradepassword"), title);
        order.put("status", "2");
        order.put("pay_time", Store.now());
    }

    void debit(Map<String, Object> u, double amount, String title) {
        debit(u, amount, title, "0");
    }

    /** A movement's style is the wallet it belongs to: 1 工资, 2 推广, 0 the balance alone. */
    void debit(Map<String, Object> u, double amount, String title, String style) {
        if (amount <= 0) throw new Fail(1, "金额不正确");
        if (num(u.get("balance")) < amount) throw new Fail(1, "余额不足");
        u.put("balance", money(num(u.get("balance")) - amount));
        db.insert("balance_details", obj("userID", u.get("userID"), "title", title, "amount", "-" + money(amount),
                "type", "2", "style", style, "balance", u.get("balance")));
    }

    void credit(Map<String, Object> u, double amount, String title) {
        credit(u, amount, title, "0");
    }

    void credit(Map<String, Object> u, double amount, String title, String style) {
        u.put("balance", money(num(u.get("balance")) + amount));
        db.insert("balance_details", obj("userID", u.get("userID"), "title", title, "amount", "+" + money(amount),
                "type", "1", "style", style, "balance", u.get("balance")));
    }

    /** This company's staff row of one employee. */
    List<Map<String, Object>> staffOf(Req r, String userId) {
        return db.where("staff", "companyUserID", r.me(), "userID", userId);
    }

    Map<String, Object> staff(Req r, String userId) {
        List<Map<String, Object>> s = staffOf(r, userId);
        if (s.isEmpty()) throw new Fail(1, "员工不存在");
        return s.get(0);
    }

    static String staffState(String status) {
        switch (status) {
            case "3": return "已通过";
            case "4": return "已入职";
            case "5": return "已离职";
            case "6": return "未入职";
            default: return "待处理";
        }
    }

    Map<String, Object> staffRow(Req r, Map<String, Object> f, String jobID, String status) {
        Map<String, Object> p = db.find("positions", "id", jobID);
        f.put("companyUserID", r.me());
        f.put("companyName", r.user.get("companyName"));
        f.put("position", p == null ? "" : p.get("title"));
        f.put("jobID", jobID);
        f.put("fileNo", "YG" + db.nextId());
        f.put("entryTime", "4".equals(status) ? Store.now().substring(0, 10) : "");
        f.put("status", status);
        f.put("statusStr", staffState(status));
        f.put("age", age(str(f.get("birthday"))));
        return db.insert("staff", f);
    }

    /** A person hired from a resume: their staff row in the given state. */
    Map<String, Object> hire(Req r, String userId, String jobID, String status) {
        List<Map<String, Object>> s = staffOf(r, userId);
        if (!s.isEmpty()) return s.get(0);
        Map<String, Object> u = db.user(userId);
        if (u == null) throw new Fail(1, "用户不存在");
        Map<String, Object> f = obj("userID", userId, "name", u.get("realName"), "phone", u.get("phone"), "sex", str(u.get("sex")),
                "birthday", str(u.get("birthday")), "headPortrait", u.get("headPortrait"), "cardNo", str(u.get("idCard")),
                "address", str(u.get("address")));
        // What the account lacks, the application holds from the 推荐 form.
        for (Map<String, Object> a : db.where("applies", "userID", userId, "companyUserID", r.me())) {
            for (String k : new String[]{"name", "sex", "birthday"}) if (str(f.get(k)).isEmpty()) f.put(k, str(a.get(k)));
        }
        return staffRow(r, f, jobID, status);
    }

    /** The person's advance limit: the overdraft quota their company granted less what they drew. */
    Map<String, Object> ownQuota(Req r) {
        Map<String, Object> v = tradeState(r);
        double quota = 0;
        String company = "";
        for (Map<String, Object> q : db.where("quotas", "userID", r.me())) {
            quota += num(q.get("amount"));
            company = str(q.get("companyUserID"));
        }
        v.put("rewardAmount", money(Math.max(0, quota - advanced(r.me(), company))));
        v.put("companyUserID", company);
        return v;
    }

    double advanced(String userId, String companyId) {
        double sum = 0;
        for (Map<String, Object> a : db.where("advances", "userID", userId, "companyUserID", companyId)) sum += num(a.get("amount"));
        return sum;
    }

    /** A wage or staff row with the names the pay-off screens read. */
    Map<String, Object> wageView(Req r, Map<String, Object> w) {
        List<Map<String, Object>> s = staffOf(r, str(w.containsKey("memberID") ? w.get("memberID") : w.get("userID")));
        String state = s.isEmpty() ? "" : str(s.get(0).get("status"));
        w.put("status1_text", "4".equals(state) ? "在职" : "5".equals(state) ? "离职" : staffState(state));
        w.put("personnelname", w.get("name"));
        w.put("personnelphone", w.get("phone"));
        w.put("employTime", w.get("entryTime"));
        w.put("fielID", w.get("fileNo"));
        w.put("personnelID", w.get("userID"));
        w.putIfAbsent("state", w.get("status"));
        return w;
    }

    Map<String, Object> insure(Map<String, Object> i, String isSocial, String payMethod) {
        Map<String, Object> v = new LinkedHashMap<>(i);
        // The plan's price is for its own period (premium_type 1 a quarter, 2 a year, 3 a month).
        int months = "2".equals(i.get("premium_type")) ? 12 : "3".equals(i.get("premium_type")) ? 1 : 3;
        double premium = num(i.get("premium")) * ("2".equals(payMethod) ? 12 : 3) / months;
        v.put("premium", money(premium));
        v.put("pay_method_text", "2".equals(payMethod) ? "按年缴费" : "按季缴费");
        v.put("start_time", Store.now().substring(0, 10));
        v.put("end_time", java.time.LocalDate.now().plusMonths("2".equals(payMethod) ? 12 : 3).toString());
        v.put("is_social", isSocial);
        return v;
    }

    private void wallets() {
        on("purse/get_balance", r -> {
            // The withdraw screen of a wallet (style 1 工资, 2 推广) is capped at that wallet.
            Map<String, Object> v = tradeState(r);
            v.put("amount", v.get("1".equals(r.p("style")) ? "payrollWallet" : "2".equals(r.p("style")) ? "recommendWallet" : "balance"));
            return v;
        });
        on("wages/get_wagas_data", r -> {
            // The person's advance: the overdraft quota their company granted less what they drew;
            // isGet 2 without a company, 0 under 7 clock-in days, else 1.
            Map<String, Object> v = ownQuota(r);
            int days = db.where("attendance", "userID", r.me()).size();
            v.put("isGet", str(v.get("companyUserID")).isEmpty() ? "2" : days < 7 ? "0" : "1");
            v.put("procedures", "0.03");
            return v;
        });
        on("wages/get_advance_data", r -> {
            // Without user_id: the person's own limit (the apply screen); with it: a staff member's.
            if (r.p("user_id").isEmpty()) {
                Map<String, Object> v = ownQuota(r);
                v.put("procedures", "0.05");
                return v;
            }
            Map<String, Object> v = tradeState(r);
            v.put("procedures", "0.05");
            Map<String, Object> s = staff(r, r.p("user_id"));
            v.put("realName", s.get("name"));
            v.put("headPortrait", s.get("headPortrait"));
            double quota = 0;
            for (Map<String, Object> q : db.where("quotas", "userID", r.p("user_id"), "companyUserID", r.me())) quota += num(q.get("amount"));
            v.put("rewardAmount", money(quota - advanced(r.p("user_id"), r.me())));
            List<Map<String, Object>> days = db.where("attendance", "userID", r.p("user_id"));
            Set<String> dates = new HashSet<>();
            for (Map<String, Object> a : days) dates.add(str(a.get("date_time")));
            v.put("days_mount", String.valueOf(dates.size()));
            v.put("days_mount_money", money(advanced(r.p("user_id"), r.me())));
            return v;
        });
        on("balancedetails/get_data", r -> {
            Map<String, Object> a = row(r, "applies", r.p("position_id"));
            if (!r.me().equals(a.get("companyUserID"))) throw new Fail(1, "无权操作");
            Map<String, Object> u = db.user(str(a.get("userID")));
            if (u == null || str(u.get("realName")).isEmpty()) u = a;
            Map<String, Object> p = db.find("positions", "id", a.get("jobID"));
            Map<String, Object> v = tradeState(r);
            v.put("name", u.get("realName"));
            v.put("sex", u.get("sex"));
            v.put("birthday", u.get("birthday"));
            v.put("phone", u.get("phone"));
            v.put("jobTitle", a.get("title"));
            v.put("entryTime", a.get("addTime"));
            v.put("recommendRealName", a.get("recommendRealName"));
            v.put("rewardOfferAmount", p == null ? "" : str(p.get("rewardOfferAmount")));
            v.put("userAmount", money(num(r.user.get("balance"))));
            return v;
        });
        on("purse/get_list", mine("balance_details", "type", "style"));
        // The 推广 wallet's movements.
        on("balancedetails/get_balance_list", r -> list(r, "balance_details", byFields(r, "type")
                .and(x -> r.me().equals(x.get("userID")) && "2".equals(x.get("style")))));
        on("balancedetails/get_list", r -> list(r, "rewards", x -> r.me().equals(x.get("userID"))
                && (r.p("keywords").isEmpty() || (str(x.get("name")) + x.get("recommendRealName")).contains(r.p("keywords")))));
        on("purse/chongzhi_new_data", r -> {
            // Recharging is always refused with code 1, so in this stub the balance grows only
            // through credit: wages, 推广 fees, or a confirmed sale.
            throw new Fail(1, "暂不支持在线充值");
        });
        on("purse/tixian_data", r -> {
            checkTrade(r, r.p("tradepassword"));
            debit(r.user, num(r.p("amount")), "提现", r.p("style"));
            db.insert("withdrawals", obj("userID", r.me(), "amount", r.p("amount"), "name", r.p("name"), "bankID", r.p("bankID"), "status", "0"));
            return new Msg("提现申请已提交", tradeState(r));
        });
        on("balancedetails/create_data", r -> {
            Map<String, Object> g = (Map<String, Object>) map.get("balancedetails/get_data").run(r);
            checkTrade(r, r.p("tradepassword"));
            Map<String, Object> a = row(r, "applies", r.p("position_id"));
            debit(r.user, num(r.p("amount")), "推广费：" + g.get("name"));
            Map<String, Object> recommender = db.user(str(a.get("recommendUserID")));
            if (recommender != null) credit(recommender, num(r.p("amount")), "推广费：" + g.get("jobTitle"), "2");
            db.insert("rewards", obj("userID", r.me(), "applyID", a.get("id"), "amount", money(num(r.p("amount"))),
                    "name", g.get("name"), "sex", g.get("sex"), "phone", g.get("phone"), "jobTitle", g.get("jobTitle"),
                    "entryTime", g.get("entryTime"), "recommendRealName", g.get("recommendRealName")));
            return new Msg("支付成功", tradeState(r));
        });
        on("wages/create_data", r -> {
            checkTrade(r, r.p("tradepassword"));
            Map<String, Object> staff = staff(r, r.p("id"));
            double amount = num(r.p("amount"));
            debit(r.user, amount, "发放工资：" + staff.get("name"));
            Map<String, Object> member = db.user(str(staff.get("userID")));
            if (member != null) credit(member, amount, "工资：" + r.user.get("companyName"), "1");
            Map<String, Object> w = db.insert("wages", obj("userID", r.me(), "memberID", staff.get("userID"),
                    "staffID", staff.get("id"), "name", staff.get("name"), "companyName", r.user.get("companyName"),
                    "phone", staff.get("phone"), "fileNo", staff.get("fileNo"), "entryTime", staff.get("entryTime"),
                    "headPortrait", staff.get("headPortrait"), "month", r.p("month"), "amount", money(amount),
                    "payment_mode", r.p("payment_mode"), "payment_mode_text", "余额支付", "status", "1", "status_text", "已发放"));
            wageView(r, w);
            w.put("wagesUrl", r.base + "/h5/wages/" + w.get("id"));
            return new Msg("发放成功", w);
        });
        on("wages/get_list", r -> list(r, "wages", x -> r.me().equals(x.get("userID"))
                && (r.p("keyword").isEmpty() || str(x.get("name")).contains(r.p("keyword")))));
        on("wages/get_data", r -> {
            Map<String, Object> w = db.find("wages", "id", r.p("id"));
            if (w != null && r.me().equals(w.get("userID"))) return wageView(r, new LinkedHashMap<>(w));
            // A staff member about to be paid: the pay-off form.
            Map<String, Object> s = staff(r, r.p("id"));
            Map<String, Object> v = wageView(r, new LinkedHashMap<>(s));
            v.put("rewardAmount", money(advanced(str(s.get("userID")), r.me())));
            v.put("balance", money(num(r.user.get("balance"))));
            return v;
        });
        on("wages/get_list_roll", r -> list(r, "wages", w -> r.me().equals(w.get("memberID"))));
        on("wages/create_advance_data", r -> {
            // The company raises one employee's overdraft quota, paid from its balance (amount plus the fee).
            Map<String, Object> s = staff(r, r.p("user_id"));
            checkTrade(r, r.p("tradePassword"));
            double amount = num(r.p("amount"));
            debit(r.user, amount + num(r.p("serviceAmount")), "透支额度：" + s.get("name"));
            return new Msg("增加成功", db.insert("quotas", obj("userID", r.p("user_id"), "companyUserID", r.me(),
                    "amount", money(amount), "serviceAmount", r.p("serviceAmount"), "mode", r.p("mode"))));
        });
        on("wages/update_advance_data", r -> {
            checkTrade(r, r.p("tradePassword").isEmpty() ? r.p("tradepassword") : r.p("tradePassword"));
            Map<String, Object> f = fields(r);
            f.remove("tradePassword");
            f.remove("tradepassword");
            f.put("userID", r.me());
            f.put("status", "0");
            return new Msg("申请已提交", db.insert("advances", f));
        });
        on("wages/get_advance_list", r -> r.p("user_id").isEmpty() ? mine("advances").run(r)
                : list(r, "quotas", a -> r.p("user_id").equals(a.get("userID")) && r.me().equals(a.get("companyUserID"))));
        on("wages/get_list_advance_company", r -> {
            Map<String, Object> d = list(r, "advances", a -> r.me().equals(a.get("companyUserID"))
                    && (r.p("key").isEmpty() || str(db.user(str(a.get("userID"))).get("realName")).contains(r.p("key"))));
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> a = (Map<String, Object>) o;
                a.put("status_text", "1".equals(a.get("status")) ? "已还款" : "待还款");
            }
            return d;
        });
        on("insure/get_list", r -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : db.table("insure_types")) types.add(new LinkedHashMap<>(t));
            Map<String, Object> d = page(r, types);
            for (Object o : (List<?>) d.get("datalist")) {
                Map<String, Object> t = (Map<String, Object>) o;
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> i : db.where("insurance", "typeID", t.get("id"))) {
                    Map<String, Object> v = new LinkedHashMap<>(i);
                    v.put("h5_detail", r.base + "/h5/insurance/" + i.get("id"));
                    items.add(v);
                }
                t.put("insure", items);
            }
            return d;
        });
        on("orderinsure/create_detail_data", r -> obj("user", obj("balance", money(num(r.user.get("balance"))), "realName", r.user.get("realName")),
                "insure", insure(row(r, "insurance", r.p("insure_id")), r.p("is_social"), r.p("pay_method"))));
        on("orderinsure/pay_order", r -> {
            Map<String, Object> i = insure(row(r, "insurance", r.p("insure_id")), r.p("is_social"), r.p("pay_method"));
            payable(r, num(i.get("premium")));
            Map<String, Object> p = db.insert("policies", obj("userID", r.me(), "insure_id", i.get("id"), "name", i.get("name"),
                    "title", i.get("title"), "pic_url", i.get("pic_url"), "premium", i.get("premium"), "pay_method", r.p("pay_method"),
                    "pay_method_text", i.get("pay_method_text"), "is_social", r.p("is_social"), "start_time", i.get("start_time"),
                    "end_time", i.get("end_time"), "status", "1", "order_no", "IN" + db.nextId(), "email", "", "urgent_name", "", "urgent_concat", ""));
            pay(r, num(i.get("premium")), r.p("is_balance"), r.p("tradepassword"), "购买保险：" + i.get("name"));
            p.put("status", "2");
            db.insert("payment_records", obj("userID", r.me(), "policy_id", p.get("id"), "amount", i.get("premium"), "pay_time", Store.now()));
            return new Msg("支付成功", payEntity(p));
        });
        on("orderinsure/repay_order", r -> {
            Map<String, Object> p = own(r, "policies", r.p("id"));
            pay(r, num(p.get("premium")), r.p("is_balance"), r.p("tradepassword"), "保险续费：" + p.get("name"));
            p.put("status", "2");
            db.insert("payment_records", obj("userID", r.me(), "policy_id", p.get("id"), "amount", p.get("premium"), "pay_time", Store.now()));
            return new Msg("支付成功", payEntity(p));
        });
        on("insurancepolicy/get_list", mine("policies", "status"));
        on("insurancepolicy/get_data", get("policies"));
        on("insurancepolicy/get_payment_records", r -> {
            // The policy's payments (numbered by issue) under a summary of the policy.
            Map<String, Object> p = own(r, "policies", r.p("id"));
            Map<String, Object> d = list(r, "payment_records", x -> r.p("id").equals(x.get("policy_id")));
            List<?> rows = (List<?>) d.get("datalist");
            double paid = 0;
            String last = "";
            for (int i = 0; i < rows.size(); i++) {
                Map<String, Object> x = (Map<String, Object>) rows.get(i);
                x.put("issue_num", "第" + (i + 1) + "期");
                x.put("create_time", x.get("pay_time"));
                paid += num(x.get("amount"));
                last = str(x.get("pay_time"));
            }
            d.put("insure", obj("issue_num", String.valueOf(rows.size()), "totpmts", "1", "payid_amount", money(paid),
                    "product_amount", money(num(p.get("premium"))), "pay_time", last, "pay_method", str(p.get("pay_method")),
                    "pay_method_str", str(p.get("pay_method_text"))));
            return d;
        });
        on("insurancepolicy/get_policy_email", r -> {
            Map<String, Object> p = own(r, "policies", r.p("id"));
            p.put("email", r.p("email"));
            // No mail is sent: the address is stored on the policy and a line is printed to
            // standard output, while the answer says 保单已发送至邮箱.
            System.out.println("Policy " + p.get("order_no") + " would be mailed to " + r.p("email"));
            return new Msg("保单已发送至邮箱", null);
        });
        on("insurancepolicy/get_emergency_contact", r -> {
            Map<String, Object> p = own(r, "policies", r.p("id"));
            for (String k : new String[]{"urgent_name", "phone", "urgent_concat", "selected"}) if (r.params.containsKey(k)) p.put(k, r.p(k));
            return view(r, "policies", p);
        });
        on("insurancepolicy/cancel_insure_order", r -> {
            Map<String, Object> p = own(r, "policies", r.p("id"));
            p.put("status", "3");
            return new Msg("已退保", null);
        });
        on("settlementclaim/create_data", r -> {
            own(r, "policies", r.p("order_id").isEmpty() ? r.p("insure_id") : r.p("order_id"));
            Map<String, Object> f = fields(r);
            f.put("userID", r.me());
            f.put("status", "1");
            return new Msg("理赔申请已提交", db.insert("settlementclaim", f));
        });
        on("settlementclaim/get_list", mine("settlementclaim", "status"));
        on("video/get_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> s : db.table("video_settings")) {
                Map<String, Object> v = new LinkedHashMap<>(s);
                v.put("minute", s.get("minutes"));
                v.put("money", s.get("price"));
                rows.add(v);
            }
            return obj("datalist", rows, "video_time", str(r.user.get("video_time")).isEmpty() ? "0" : r.user.get("video_time"),
                    "amount", money(num(r.user.get("balance"))));
        });
        on("video/add_video_order", r -> {
            Map<String, Object> s = row(r, "video_settings", r.p("settingID"));
            pay(r, num(s.get("price")), r.p("is_balance"), r.p("tradePassword"), "购买视频时长");
            r.user.put("video_time", String.valueOf((long) (num(r.user.get("video_time")) + num(s.get("minutes")) * 60)));
            return new Msg("购买成功", null);
        });
    }

    // ---------------------------------------------------------------- H5 pages

    String h5(String path, Map<String, String> q, String base) {
        String[] parts = path.split("/");
        String table = parts[0];
        String id = parts.length > 1 ? parts[1] : "";
        Map<String, Object> row;
        synchronized (db) {
            switch (table) {
                case "index":
                    StringBuilder sb = new StringBuilder();
                    for (Map<String, Object> u : db.where("users", "userType", "2")) {
                        sb.append("<li>").append(esc(u.get("companyName"))).append("</li>");
                    }
                    return page("明星企业", "<ul>" + sb + "</ul>");
                case "company":
                case "resume":
                case "analysis":
                case "register":
                    row = table.equals("register") ? db.find("users", "username", id) : db.user(id);
                    break;
                default:
                    row = db.find(table, "id", id);
            }
            if (row == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder("<table>");
            for (Map.Entry<String, Object> e : row.entrySet()) {
                if (e.getKey().contains("password") || e.getKey().equals("user_token")) continue;
                String v = str(e.getValue());
                sb.append("<tr><th>").append(esc(e.getKey())).append("</th><td>");
                if (v.startsWith("http") && v.contains("/uploads/")) {
                    for (String u : v.split(";")) sb.append("<img style='max-width:100%' src='").append(esc(u)).append("'/>");
                } else {
                    sb.append(esc(v));
                }
                sb.append("</td></tr>");
            }
            String title = str(row.get("title")).isEmpty() ? str(row.get(row.containsKey("companyName") ? "companyName" : "realName")) : str(row.get("title"));
            return page(title, sb + "</table>" + (row.containsKey("contents") ? "<p>" + esc(row.get("contents")) + "</p>" : "")
                    + actions(table, row) + favourite(table, id, q));
        }
    }

    /**
     * A rental's or second-hand item's 收藏 link for the user the page was listed for: following it
     * stores the favourite (collect=1) or removes it (collect=0), and shows the page again.
     */
    String favourite(String table, String id, Map<String, String> q) {
        Map<String, Object> u = db.find("users", "user_token", q.get("user_token"));
        if (u == null || !(table.equals("renting") || table.equals("secondhand"))) return "";
        List<Map<String, Object>> c = db.where("collect", "userID", u.get("userID"), "kind", table, "cID", id);
        if ("1".equals(q.get("collect")) && c.isEmpty()) c.add(db.insert("collect", obj("userID", u.get("userID"), "kind", table, "cID", id)));
        if ("0".equals(q.get("collect")) && !c.isEmpty()) db.remove("collect", c.remove(0));
        return "<p><a href='/h5/" + table + "/" + esc(id) + "?user_token=" + esc(q.get("user_token")) + "&amp;collect="
                + (c.isEmpty() ? "1'>收藏" : "0'>取消收藏") + "</a></p>";
    }

    /** The page's buttons that hand over to the app through its bridge (window.android). */
    static String actions(String table, Map<String, Object> row) {
        String id = esc(row.get("id"));
        if (table.equals("insurance")) {
            return "<p><label><input type='checkbox' id='social'/>有社保</label></p>"
                    + "<button onclick=\"window.android.payInsurance('" + id + "',document.getElementById('social').checked?'1':'0','1')\">按季投保</button>"
                    + "<button onclick=\"window.android.payInsurance('" + id + "',document.getElementById('social').checked?'1':'0','2')\">按年投保</button>";
        }
        if (table.equals("secondhand") && "1".equals(row.get("status"))) {
            return "<button onclick=\"window.android.buySecondHand('" + id + "')\">立即购买</button>";
        }
        return "";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'><title>"
                + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(Object o) {
        return str(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
