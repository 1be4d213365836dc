package admin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;

/** Sign-in and billing stand-ins over users.json; billing answers unpaid. */
public final class UserRoutes {

    JSONObject data;

    interface Answer {
        String answer(Map<String, String> form) throws Exception;
    }

    public void register(AdminServer s) {
        route(s, "/api/user/login", f -> {
            String[] sign = f.get("user").split("\\|", 2);
            if (!sign[1].equals(data.getJSONObject("passwords").opt(sign[0]))) return "账号或密码错误";
            return reply(find("users", "username", sign[0]).put("token", UUID.randomUUID().toString()), "登录成功");
        });
        route(s, "/api/user/token", f -> {
            JSONObject user = find("users", "token", f.get("token"));
            return user == null ? "登录已失效" : reply(user, "ok");
        });
        route(s, "/api/user/groups", f -> reply(data.get("groups"), "ok"));
        route(s, "/api/user/buy", f -> {
            JSONObject user = find("users", "token", f.get("token")), group = find("groups", "id", f.get("id"));
            if (!f.get("way").equals("balance")) return "未支付";
            if (user == null) return "登录已失效";
            BigDecimal left = new BigDecimal(user.getString("money")).subtract(new BigDecimal(group.getString("price")));
            if (left.signum() < 0) return "余额不足";
            user.put("money", left.toPlainString());
            user.put("vipendtime", Math.max(System.currentTimeMillis() / 1000, user.getLong("vipendtime")) + group.getLong("days") * 86400);
            return reply(user, "开通成功");
        });
        route(s, "/api/version", f -> reply(data.get("version"), "ok"));
    }

    void route(AdminServer s, String path, Answer answer) {
        s.route(path, (query, form) -> {
            try {
                if (data == null) data = new JSONObject(s.read("users.json"));
                return answer.answer(form);
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
    }

    JSONObject find(String list, String key, String value) {
        JSONArray items = data.optJSONArray(list);
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.optJSONObject(i).opt(key)).equals(value)) return items.optJSONObject(i);
        }
        return null;
    }

    static String reply(Object data, String msg) throws Exception {
        return new JSONObject().put("code", 1).put("msg", msg).put("data", data).toString();
    }
}
