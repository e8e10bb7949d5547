package salesserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

/**
 * Stands in for the sales server that the app (doit.com.salesky.api.Api) talks to: a small HTTP
 * server on loopback, written from the app's calls. Its data is held in memory, loaded at start
 * from stubs/server/data.json; each request of the app has one handler, which checks the token
 * given at sign-in, filters by the request's parameters and creates or deletes for real.
 * Parameters come in the query string, and for a POST as a JSON object in the body. Dates are
 * "yyyy-MM-dd HH:mm:ss" text, which orders as the dates do.
 */
public class SalesServer {

    /** A request's answer: the account signed in with the token, the request's parameters. */
    private interface Handler {
        JsonElement handle(JsonObject account, Map<String, String> params);
    }

    /** Ends a request with an HTTP status other than 200. */
    private static class Refused extends RuntimeException {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> accountsByToken = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();

    private SalesServer(int port, JsonObject data) throws IOException {
        this.data = data;
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.createContext("/files/", this::file);
        http.start();
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) with the data of stubs/server/data.json. */
    public static SalesServer start(int port) throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/server/data.json"), "UTF-8")) {
            return new SalesServer(port, new JsonParser().parse(reader).getAsJsonObject());
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SalesServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Sales server at " + server.baseUrl());
    }

    private void routes() {
        handlers.put("GET company-info", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject company : filter("companies", "id", params.get("company_id"))) {
                answer.add(companyInfo(company, account));
            }
            return answer;
        });
        handlers.put("GET delivery-orders", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject order : filter("delivery_orders", "company_id", params.get("company_id"))) {
                answer.add(withCompanyName(order));
            }
            return answer;
        });
        handlers.put("GET sales-cases", (account, params) -> {
            // without a company: the user's own sales cases
            List<JsonObject> cases = params.get("company_id") == null ? filter("sales_cases", "owner_id", text(account, "user_id"))
                    : filter("sales_cases", "company_id", params.get("company_id"));
            return array(cases.stream().filter(salesCase -> params.get("id") == null || text(salesCase, "id").equals(params.get("id"))).map(this::withCompanyName));
        });
        handlers.put("GET customers/viewed", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject viewed : filter("viewed", "user_id", text(account, "user_id"))) {
                answer.add(customer(find("companies", "id", text(viewed, "company_id"))));
            }
            return answer;
        });
        handlers.put("GET customers", (account, params) -> {
            String name = params.containsKey("company_name") ? params.get("company_name").toLowerCase() : "";
            JsonArray answer = new JsonArray();
            for (JsonObject company : filter("companies", null, null)) {
                if (text(company, "name").toLowerCase().contains(name)) {
                    answer.add(customer(company));
                }
            }
            return answer;
        });
        handlers.put("POST customers/viewed", (account, params) -> {
            JsonObject company = found(find("companies", "id", params.get("company_id")));
            JsonArray viewed = data.getAsJsonArray("viewed");
            for (Iterator<JsonElement> rows = viewed.iterator(); rows.hasNext(); ) {
                JsonObject row = rows.next().getAsJsonObject();
                if (text(row, "user_id").equals(text(account, "user_id")) && text(row, "company_id").equals(text(company, "id"))) {
                    rows.remove();
                }
            }
            JsonArray latestFirst = new JsonArray();
            latestFirst.add(object("user_id", account.get("user_id"), "company_id", company.get("id")));
            latestFirst.addAll(viewed);
            data.add("viewed", latestFirst);
            return customer(company);
        });
        handlers.put("GET companies", (account, params) -> data.getAsJsonArray("companies"));
        handlers.put("POST companies", (account, params) -> {
            if (find("companies", "name", required(params, "name")) != null) {
                throw new Refused(409, "A company of this name exists");
            }
            return created("companies", "id", object("name", params.get("name"), "address", params.get("address"),
                    "tax_number", params.get("tax_number"), "tel", "", "industry_name", "", "president", "", "capital", "",
                    "trade", "", "phone2", "", "email", "", "website", "", "fax1", "", "fax2", "", "notes", ""));
        });
        handlers.put("GET contacts", (account, params) -> data.getAsJsonArray("contacts"));
        Handler createContact = (account, params) -> {
            found(find("companies", "id", required(params, "company_id")));
            return created("contacts", "id", object("company_id", Long.parseLong(params.get("company_id")),
                    "factory_id", Long.parseLong(params.containsKey("factory_id") ? params.get("factory_id") : "0"),
                    "name", required(params, "name"), "job_title", "", "department", "", "status", "Active",
                    "work_phone", params.get("work_phone"), "ext", "", "cell_phone", params.get("cell_phone"),
                    "email", params.get("email"), "notes", ""));
        };
        handlers.put("POST contacts", createContact);
        handlers.put("POST factory-contacts", (account, params) -> {
            required(params, "factory_id");
            return createContact.handle(account, params);
        });
        handlers.put("GET worklogs", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject log : filter("worklogs", "work_id", params.get("work_id"))) {
                if (params.get("company_id") == null || text(log, "company_id").equals(params.get("company_id"))) {
                    answer.add(workLog(log, account));
                }
            }
            return answer;
        });
        handlers.put("GET worklogs/search", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject log : filter("worklogs", null, null)) {
                String end = text(log, "visit_end_date");
                if ((params.get("start") == null || end.compareTo(params.get("start")) >= 0) && (params.get("end") == null || end.compareTo(params.get("end")) <= 0)) {
                    answer.add(workLog(log, account));
                }
            }
            return answer;
        });
        handlers.put("POST worklogs", (account, params) -> {
            found(find("companies", "id", required(params, "company_id")));
            JsonObject log = object("visit_start_date", required(params, "visit_start_date"), "visit_end_date", required(params, "visit_end_date"),
                    "company_id", Long.parseLong(params.get("company_id")), "contact_id", number(params, "contact_id"),
                    "factory_id", number(params, "factory_id"), "nature_id", number(params, "nature_id"),
                    "model_id", params.containsKey("model_id") ? params.get("model_id") : "", "content", params.get("content"),
                    "next_start_date", params.containsKey("next_start_date") ? params.get("next_start_date") : "",
                    "next_end_date", params.containsKey("next_end_date") ? params.get("next_end_date") : "",
                    "progress_id", number(params, "progress_id"), "project_progress_id", number(params, "project_progress_id"),
                    "work_owner_id", account.get("user_id"), "images", new JsonArray(), "pdfs", new JsonArray(), "videos", new JsonArray());
            JsonArray answer = new JsonArray();
            if (params.get("work_id") != null) {
                // an edit: the log keeps its id, owner and files
                JsonObject old = found(find("worklogs", "work_id", params.get("work_id")));
                for (String key : new String[]{"work_id", "work_owner_id", "images", "pdfs", "videos"}) {
                    log.add(key, old.get(key));
                }
                data.getAsJsonArray("worklogs").remove(old);
                data.getAsJsonArray("worklogs").add(log);
                answer.add(workLog(log, account));
                return answer;
            }
            answer.add(workLog(created("worklogs", "work_id", log).get(0).getAsJsonObject(), account));
            return answer;
        });
        handlers.put("POST worklogs/files", (account, params) -> {
            JsonObject log = found(find("worklogs", "work_id", required(params, "work_id")));
            String name = required(params, "file_name");
            String listKey = name.endsWith(".pdf") ? "pdfs" : name.endsWith(".mp4") ? "videos" : "images";
            log.getAsJsonArray(listKey).add(object("thumbnail", "", "file_name", name, "size", Base64.getDecoder().decode(required(params, "data")).length));
            return workLog(log, account);
        });
        handlers.put("GET worklogs/messages", (account, params) -> data.getAsJsonArray("worklog_messages"));
        handlers.put("GET system-environment", (account, params) -> data.get("system_environment"));
        handlers.put("GET work-natures", (account, params) -> data.getAsJsonArray("work_natures"));
        handlers.put("GET work-progresses", (account, params) -> data.getAsJsonArray("work_progresses"));
        handlers.put("GET project-progresses", (account, params) -> data.getAsJsonArray("project_progresses"));
        handlers.put("GET user-groups", (account, params) -> data.getAsJsonArray("user_groups"));
        handlers.put("GET users", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject user : filter("accounts", null, null)) {
                answer.add(object("id", user.get("user_id"), "name", user.get("name"), "group_id", user.get("group_id")));
            }
            return answer;
        });
        handlers.put("GET products", (account, params) -> array(filter("products", null, null).stream().filter(product ->
                !"true".equals(params.get("repair_only")) || find("repair_categories", "category_id", text(product, "relation_parent_id")) != null)));
        handlers.put("GET repair-statuses", (account, params) -> data.getAsJsonArray("repair_statuses"));
        handlers.put("GET repair-categories", (account, params) -> data.getAsJsonArray("repair_categories"));
        handlers.put("GET repairs", (account, params) -> {
            if (params.get("id") != null) {
                return repair(found(find("repairs", "id", params.get("id"))));
            }
            JsonArray answer = new JsonArray();
            for (JsonObject repair : filter("repairs", null, null)) {
                answer.add(repair(repair));
            }
            return answer;
        });
        handlers.put("POST repairs", (account, params) -> repair(setRepair(created("repairs", "id",
                object("create_user", account.get("name"))).get(0).getAsJsonObject(), params)));
        handlers.put("POST repairs/update", (account, params) -> repair(setRepair(found(find("repairs", "id", required(params, "id"))), params)));
        handlers.put("GET repairs/messages", (account, params) -> array(filter("repair_messages", "repair_id", required(params, "repair_id")).stream()));
        handlers.put("GET lovs", (account, params) -> {
            JsonElement lovs = data.getAsJsonObject("lovs").get(required(params, "lang"));
            return lovs == null ? new JsonArray() : lovs;
        });
        handlers.put("GET notices/today", (account, params) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String lastDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 24 * 3600 * 1000L));
            JsonArray items = new JsonArray();
            for (JsonObject event : filter("calendar_events", "user_id", text(account, "user_id"))) {
                JsonObject date = event.getAsJsonObject("date");
                if (text(date, "from_time").substring(0, 10).compareTo(lastDay) <= 0 && text(date, "to_time").substring(0, 10).compareTo(today) >= 0) {
                    items.add(object("id", items.size() + 1, "type", "Calendar", "startTime", date.get("from_time"),
                            "endTime", date.get("to_time"), "subject", withCompanyName(event).get(event.get("subject").isJsonNull() ? "company_name" : "subject"),
                            "eventId", event.get("id")));
                }
            }
            return object("items", items, "messageCount", notices(account, "salesky").size(),
                    "department", account.get("department"), "jobTitle", account.get("job_title"));
        });
        for (String sky : new String[]{"salesky", "agentsky"}) {
            handlers.put("GET notices/" + sky, (account, params) -> array(notices(account, sky).stream()));
            handlers.put("DELETE notices/" + sky, (account, params) -> {
                JsonObject notice = null;
                for (JsonObject mine : notices(account, sky)) {
                    notice = text(mine, "id").equals(required(params, "id")) ? mine : notice;
                }
                data.getAsJsonArray("notices").remove(found(notice));
                return object("deleted", 1);
            });
            handlers.put("DELETE notices/" + sky + "/all", (account, params) -> {
                List<JsonObject> mine = notices(account, sky);
                for (JsonObject notice : mine) {
                    data.getAsJsonArray("notices").remove(notice);
                }
                return object("deleted", mine.size());
            });
        }
        handlers.put("GET calendar-events", (account, params) -> {
            JsonArray answer = new JsonArray();
            for (JsonObject event : filter("calendar_events", "id", params.get("id"))) {
                JsonObject date = event.getAsJsonObject("date");
                if ((params.get("to") == null || text(date, "from_time").compareTo(params.get("to")) <= 0)
                        && (params.get("from") == null || text(date, "to_time").compareTo(params.get("from")) >= 0)) {
                    answer.add(calendarEvent(event));
                }
            }
            return answer;
        });
        handlers.put("POST calendar-events", (account, params) -> {
            JsonObject event = calendarFields(object("user_id", account.get("user_id")), params);
            created("calendar_events", "id", event);
            return array(Stream.of(calendarEvent(event)));
        });
        handlers.put("PUT calendar-events", (account, params) -> {
            JsonObject event = found(find("calendar_events", "id", required(params, "id")));
            return array(Stream.of(calendarEvent(calendarFields(event, params))));
        });
        handlers.put("DELETE calendar-events", (account, params) -> {
            data.getAsJsonArray("calendar_events").remove(found(find("calendar_events", "id", required(params, "id"))));
            return object("deleted", 1);
        });
        handlers.put("GET news", (account, params) -> array(filter("news", null, null).stream()
                .filter(news -> params.get("until") == null || text(news, "start_time").compareTo(params.get("until")) <= 0)
                .sorted((first, second) -> text(second, "start_time").compareTo(text(first, "start_time")))
                .map(news -> {
                    JsonObject answered = news.deepCopy();
                    if (answered.has("files")) {
                        for (JsonElement file : answered.getAsJsonArray("files")) {
                            ((JsonObject) file).addProperty("thumbnail", fileUrl(text((JsonObject) file, "thumbnail")));
                        }
                    }
                    return answered;
                })));
        handlers.put("GET media-cloud", (account, params) -> {
            String category = params.containsKey("category_id") ? params.get("category_id") : "0";
            JsonArray files = new JsonArray();
            for (JsonObject file : filter("media_files", "category_id", category)) {
                JsonObject answered = file.deepCopy();
                answered.add("url", object("thumbnail_path", "", "file_path", fileUrl(text(file, "file"))));
                files.add(answered);
            }
            return object("categories", array(filter("media_categories", "parent_id", category).stream()), "files", files);
        });
        handlers.put("GET product-info", (account, params) -> params.get("product_id") != null ? found(find("product_info", "id", params.get("product_id")))
                : params.get("category_id") != null ? array(filter("product_info", "category_id", params.get("category_id")).stream())
                : data.getAsJsonArray("product_categories"));
        handlers.put("GET 3d-models", (account, params) -> data.getAsJsonArray("product_3d_machines"));
    }

    /** The media cloud's file contents, from stubs/server/files, as a file host serves them. */
    private void file(HttpExchange exchange) throws IOException {
        File file = new File("stubs/server/files", exchange.getRequestURI().getPath().replaceFirst("^/files/", ""));
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The full address of a file of stubs/server/files; "" for none. */
    private String fileUrl(String name) {
        return name.isEmpty() ? "" : baseUrl() + "files/" + name;
    }

    /** The sign-in: the account's login with a new token, or 401. */
    private JsonElement login(Map<String, String> params) {
        JsonObject account = find("accounts", "account", required(params, "account"));
        if (account == null || !text(account, "password").equals(params.get("password"))) {
            throw new Refused(401, "Wrong account or password");
        }
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        return object("user_id", account.get("user_id"), "name", account.get("name"), "job_title", account.get("job_title"),
                "photo", fileUrl(text(account, "photo")), "is_agent", account.get("is_agent"), "permissions", account.get("permissions"),
                "token", token);
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> params = parameters(exchange);
            String route = exchange.getRequestMethod() + " " + path;
            if (route.equals("POST login")) {
                answer = login(params).toString();
            } else {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                JsonObject account = authorization == null ? null : accountsByToken.get(authorization.replaceFirst("^Bearer ", ""));
                if (account == null) {
                    throw new Refused(401, "Not signed in");
                }
                Handler handler = handlers.get(route);
                if (handler == null) {
                    throw new Refused(404, "No such request: " + route);
                }
                answer = handler.handle(account, params).toString();
            }
        } catch (Refused e) {
            status = e.status;
            answer = object("error", e.getMessage()).toString();
        } catch (RuntimeException e) {
            status = 400;
            answer = object("error", String.valueOf(e)).toString();
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The query's parameters and, for a POST, the members of the JSON object in the body. */
    private static Map<String, String> parameters(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] keyValue = pair.split("=", 2);
                params.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        if (body.size() > 0) {
            for (Map.Entry<String, JsonElement> member : new JsonParser().parse(body.toString("UTF-8")).getAsJsonObject().entrySet()) {
                params.put(member.getKey(), member.getValue().isJsonNull() ? null : member.getValue().getAsString());
            }
        }
        return params;
    }

    // Records

    /** The records of a table whose key has the value (all of them when the key or value is null). */
    private List<JsonObject> filter(String table, String key, String value) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement record : data.getAsJsonArray(table)) {
            if (key == null || value == null || text(record.getAsJsonObject(), key).equals(value)) {
                records.add(record.getAsJsonObject());
            }
        }
        return records;
    }

    private JsonObject find(String table, String key, String value) {
        List<JsonObject> records = filter(table, key, value == null ? "" : value);
        return records.isEmpty() ? null : records.get(0);
    }

    /** Adds the record to the table with the next free id, and answers it in an array. */
    private JsonArray created(String table, String idKey, JsonObject record) {
        long id = 0;
        for (JsonObject existing : filter(table, null, null)) {
            id = Math.max(id, existing.get(idKey).getAsLong());
        }
        record.addProperty(idKey, id + 1);
        data.getAsJsonArray(table).add(record);
        JsonArray answer = new JsonArray();
        answer.add(record);
        return answer;
    }

    private List<JsonObject> notices(JsonObject account, String sky) {
        List<JsonObject> notices = new ArrayList<>();
        for (JsonObject notice : filter("notices", "user_id", text(account, "user_id"))) {
            if (text(notice, "sky").equals(sky)) {
                notices.add(notice);
            }
        }
        return notices;
    }

    /** A company as the customer lists show it. */
    private static JsonObject customer(JsonObject company) {
        return object("company_id", company.get("id"), "company_name", company.get("name"), "tel", company.get("tel"),
                "industry_name", company.get("industry_name"), "address", company.get("address"), "tax_number", company.get("tax_number"));
    }

    /** A company with its contacts, work logs and repairs, as the company page shows it. */
    private JsonObject companyInfo(JsonObject company, JsonObject account) {
        String id = text(company, "id");
        JsonArray workLogs = new JsonArray();
        for (JsonObject log : filter("worklogs", "company_id", id)) {
            workLogs.add(workLog(log, account));
        }
        JsonArray repairs = new JsonArray();
        for (JsonObject repair : filter("repairs", "company_id", id)) {
            repairs.add(repair(repair));
        }
        return object("id", company.get("id"), "companyName", company.get("name"), "taxNumber", company.get("tax_number"),
                "president", company.get("president"), "capital", company.get("capital"), "industry", company.get("industry_name"),
                "trade", company.get("trade"), "address", object("street", company.get("address")), "phone1", company.get("tel"),
                "phone2", company.get("phone2"), "email", company.get("email"), "website", company.get("website"),
                "fax1", company.get("fax1"), "fax2", company.get("fax2"), "notes", company.get("notes"),
                "contacts", array(filter("contacts", "company_id", id).stream()), "workLogs", workLogs, "repairs", repairs);
    }

    /** A work log with the names behind its ids, its message count and whether the user may edit it. */
    private JsonObject workLog(JsonObject log, JsonObject account) {
        JsonObject answer = withCompanyName(log);
        JsonObject contact = find("contacts", "id", text(log, "contact_id"));
        JsonObject owner = find("accounts", "user_id", text(log, "work_owner_id"));
        JsonObject group = owner == null ? null : find("user_groups", "id", text(owner, "group_id"));
        StringBuilder models = new StringBuilder();
        for (String modelId : text(log, "model_id").split(",")) {
            JsonObject product = find("products", "id", modelId);
            models.append(models.length() == 0 ? "" : ",").append(product == null ? "" : text(product, "name"));
        }
        answer.addProperty("worklog_discuss_count", filter("worklog_messages", "work_id", text(log, "work_id")).size());
        answer.addProperty("can_edit", text(log, "work_owner_id").equals(text(account, "user_id")));
        answer.addProperty("work_group_id", group == null ? 0 : group.get("id").getAsLong());
        answer.addProperty("work_group_name", group == null ? "" : text(group, "name"));
        answer.addProperty("work_group_color_code", group == null ? "" : text(group, "color_code"));
        answer.addProperty("contact_name", contact == null ? "" : text(contact, "name"));
        answer.addProperty("factory_name", "");
        answer.addProperty("job_title", contact == null ? "" : text(contact, "job_title"));
        answer.addProperty("department_name", contact == null ? "" : text(contact, "department"));
        answer.addProperty("work_phone", contact == null ? "" : text(contact, "work_phone"));
        answer.addProperty("ext", contact == null ? "" : text(contact, "ext"));
        answer.addProperty("cellphone", contact == null ? "" : text(contact, "cell_phone"));
        answer.addProperty("email", contact == null ? "" : text(contact, "email"));
        answer.addProperty("nature_name", name("work_natures", text(log, "nature_id")));
        answer.addProperty("model_name", models.toString());
        answer.addProperty("progress_name", name("work_progresses", text(log, "progress_id")));
        answer.addProperty("project_progress_name", name("project_progresses", text(log, "project_progress_id")));
        answer.addProperty("work_owner_name", owner == null ? "" : text(owner, "name"));
        return answer;
    }

    /** Sets the repair's fields from the request (the company must exist). */
    private JsonObject setRepair(JsonObject repair, Map<String, String> params) {
        found(find("companies", "id", required(params, "company_id")));
        repair.addProperty("company_id", Long.parseLong(params.get("company_id")));
        repair.addProperty("category_id", params.get("category_id"));
        repair.addProperty("product_id", number(params, "product_id"));
        repair.addProperty("product_model", params.containsKey("product_model") ? params.get("product_model") : "");
        repair.addProperty("status", Long.parseLong(required(params, "status")));
        repair.addProperty("request_date", params.get("request_date"));
        repair.addProperty("content", params.containsKey("content") ? params.get("content") : "");
        return repair;
    }

    /** A repair with its company's name and its message count. */
    private JsonObject repair(JsonObject repair) {
        JsonObject answer = withCompanyName(repair);
        answer.addProperty("message_count", filter("repair_messages", "repair_id", text(repair, "id")).size());
        return answer;
    }

    private String name(String table, String id) {
        JsonObject record = find(table, "id", id);
        return record == null ? "" : text(record, "name");
    }

    /** A calendar event with its company's name and its group's colour. */
    private JsonObject calendarEvent(JsonObject event) {
        JsonObject answered = withCompanyName(event);
        JsonObject group = find("user_groups", "id", text(event, "group_id"));
        answered.add("group_color_code", group == null ? JsonNull.INSTANCE : group.get("color_code"));
        return answered;
    }

    /** Sets an event's subject, company, group and times from a create or update request. */
    private static JsonObject calendarFields(JsonObject event, Map<String, String> params) {
        JsonObject date = object("from_time", required(params, "from_time"), "to_time", required(params, "to_time"));
        event.addProperty("subject", params.get("subject"));
        event.addProperty("company_id", number(params, "company_id"));
        event.addProperty("group_id", number(params, "group_id"));
        event.add("date", date);
        return event;
    }

    /** A copy of the record with the name of its company_id. */
    private JsonObject withCompanyName(JsonObject record) {
        JsonObject copy = record.deepCopy();
        JsonObject company = find("companies", "id", text(record, "company_id"));
        copy.addProperty("company_name", company == null ? "" : text(company, "name"));
        return copy;
    }

    // JSON helpers

    private static String text(JsonObject record, String key) {
        JsonElement value = record.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String required(Map<String, String> params, String key) {
        if (params.get(key) == null) {
            throw new Refused(400, "Missing " + key);
        }
        return params.get(key);
    }

    private static long number(Map<String, String> params, String key) {
        return params.get(key) == null || params.get(key).isEmpty() ? 0 : Long.parseLong(params.get(key));
    }

    private static <T> T found(T record) {
        if (record == null) {
            throw new Refused(404, "Not found");
        }
        return record;
    }

    private static JsonArray array(Stream<JsonObject> records) {
        JsonArray array = new JsonArray();
        records.forEach(array::add);
        return array;
    }

    /** An object of the given keys and values (JSON elements, numbers, booleans or text). */
    private static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            object.add((String) keysAndValues[i], value instanceof JsonElement ? (JsonElement) value
                    : value == null ? JsonNull.INSTANCE : new Gson().toJsonTree(value));
        }
        return object;
    }
}
