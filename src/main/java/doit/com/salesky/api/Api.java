package doit.com.salesky.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.doit.salesky.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import doit.com.salesky.api.Model.CalendarEvent;
import doit.com.salesky.api.Model.Company;
import doit.com.salesky.api.Model.Contact;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.api.Model.Login;
import doit.com.salesky.api.Model.News;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProjectProgress;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairMessages;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.api.Model.SystemEnvironment;
import doit.com.salesky.api.Model.UserGroup;
import doit.com.salesky.api.Model.Users;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.api.Model.WorkLogMessages;
import doit.com.salesky.api.Model.WorkNature;
import doit.com.salesky.api.Model.WorkProgress;
import doit.com.salesky.login.model.LoginCredentials;
import doit.com.salesky.utils.AppUtils;
import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The client of the sales server. Each request goes over HTTP on a background thread to the base
 * URL set by {@link #init(Context)}, with the signed-in user's token; its answer comes back on the
 * main thread to the caller's {@link ApiCallback}. Parameters go in the query string of a GET or
 * DELETE and as a JSON object in the body of a POST. Where callers read Realm instead of the
 * answer, the answer is stored in Realm before the callback.
 */
public class Api {

    public interface ApiCallback {
        void onSuccess(Object src, REQUEST request, String response);

        void onError(Object src, REQUEST request, Error error);
    }

    public enum Error {
        /** The answer holds no rows. */
        NO_RESULTS,
        /** The server could not be reached. */
        CONNECTION_FAILED,
        /** The server refused the account or the token (HTTP 401 or 403). */
        UNAUTHORIZED,
        /** Any other failure. */
        SERVER_ERROR
    }

    /**
     * Each request's HTTP method, its path under the base URL, the model Api stores from the
     * answer (null: none) and whether the answer replaces every stored row of that model.
     */
    public enum REQUEST {
        LOGIN("POST", "login", Login.class, true),
        COMPANYINFO_BY_COMPANYID_GET("GET", "company-info", null, false),
        DELIVERY_ORDER_GET("GET", "delivery-orders", DeliveryOrderRealm.class, true),
        SALES_CASE_DATA_GET("GET", "sales-cases", null, false),
        VIEWED_CUSTOMER_INFO_GET("GET", "customers/viewed", null, false),
        CUSTOMER_INFO_GET_BY_COMPANY_NAME("GET", "customers", null, false),
        VIEWED_CUSTOMER_ADD("POST", "customers/viewed", null, false),
        COMPANY_GET("GET", "companies", Company.class, true),
        COMPANY_CREATE("POST", "companies", null, false),
        CONTACTS_GET("GET", "contacts", Contact.class, true),
        CONTACTS_CREATE("POST", "contacts", null, false),
        FACTORY_CONTACTS_POST("POST", "factory-contacts", null, false),
        WORK_LOG_GET("GET", "worklogs", WorkLog.class, false),
        WORK_LOG_GET_BY_COMPANY_ID("GET", "worklogs", null, false),
        WORK_LOG_CLOUD_GET("GET", "worklogs/search", null, false),
        WORK_LOG_POST("POST", "worklogs", null, false),
        WORK_LOG_FILE_POST("POST", "worklogs/files", null, false),
        WORK_NATURE_GET("GET", "work-natures", WorkNature.class, true),
        WORK_LOG_MESSAGES_GET("GET", "worklogs/messages", WorkLogMessages.class, true),
        WORK_LOG_SETTINGS_GET("GET", "system-environment", SystemEnvironment.class, true),
        USER_GROUP("GET", "user-groups", UserGroup.class, true),
        USERS("GET", "users", Users.class, true),
        PROJECT_PROGRESS_GET("GET", "project-progresses", ProjectProgress.class, true),
        WORK_PROGRESS_GET("GET", "work-progresses", WorkProgress.class, true),
        PRODUCT_GET("GET", "products", Product.class, true),
        REPAIR_SKY_STATUS_GET("GET", "repair-statuses", RepairSkyStatus.class, true),
        REPAIR_INFO_GET("GET", "repair-categories", RepairProductCategory.class, true),
        REPAIR_GET("GET", "repairs", Repair.class, false),
        REPAIR_CREATE("POST", "repairs", Repair.class, false),
        REPAIR_UPDATE("POST", "repairs/update", Repair.class, false),
        REPAIR_MESSAGES_GET("GET", "repairs/messages", RepairMessages.class, true),
        LOV_GET("GET", "lovs", null, false),
        SALESKY_TODAY_NOTICE_GET("GET", "notices/today", null, false),
        SALESKY_NOTICE_GET("GET", "notices/salesky", null, false),
        AGENTSKY_NOTICE_GET("GET", "notices/agentsky", null, false),
        SALESKY_NOTICE_DELETE("DELETE", "notices/salesky", null, false),
        AGENTSKY_NOTICE_DELETE("DELETE", "notices/agentsky", null, false),
        SALESKY_NOTICE_ALL_DELETE("DELETE", "notices/salesky/all", null, false),
        AGENTSKY_NOTICE_ALL_DELETE("DELETE", "notices/agentsky/all", null, false),
        CALENDAR_GET_EVENTS("GET", "calendar-events", null, false),
        CALENDAR_DELETE("DELETE", "calendar-events", null, false),
        CALENDAR_CREATE("POST", "calendar-events", CalendarEvent.class, false),
        CALENDAR_UPDATE("PUT", "calendar-events", CalendarEvent.class, false),
        NEWS_GET("GET", "news", News.class, true),
        MEDIA_CLOUD_GET("GET", "media-cloud", null, false),
        PRODUCT_INFO_GET("GET", "product-info", null, false),
        PRODUCT_3D_GET("GET", "3d-models", null, false);

        final String method;
        final String path;
        final Class<? extends RealmModel> model;
        final boolean replace;

        REQUEST(String method, String path, Class<? extends RealmModel> model, boolean replace) {
            this.method = method;
            this.path = path;
            this.model = model;
            this.replace = replace;
        }
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final Executor EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "Api");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static String baseUrl;
    /** Requests sent and not yet answered. */
    private static final List<Call> running = new ArrayList<>();
    /** The last request of each kind, which {@link #request(REQUEST)} sends again. */
    private static final Map<REQUEST, Call> last = new EnumMap<>(REQUEST.class);

    /** Takes the base URL from the system property "salesky.api", else from R.string.api_base_url. */
    public static void init(Context context) {
        String url = System.getProperty("salesky.api");
        if (url == null) {
            url = context.getString(R.string.api_base_url);
        }
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /** Signs in; on success the answer becomes the one Login row and the account the one LoginCredentials row. */
    public static void login(String account, String password, ApiCallback callback) {
        send(REQUEST.LOGIN, null, callback, "account", account, "password", password);
    }

    // Customers

    public static void getCompanyInfoByCompanyId(String companyId, ApiCallback callback) {
        send(REQUEST.COMPANYINFO_BY_COMPANYID_GET, null, callback, "company_id", companyId);
    }

    public static void getDeliveryOrders(String companyId, ApiCallback callback) {
        send(REQUEST.DELIVERY_ORDER_GET, null, callback, "company_id", companyId);
    }

    public static void getSalesCaseData(Object src, String companyId, String salesCaseId, ApiCallback callback) {
        send(REQUEST.SALES_CASE_DATA_GET, src, callback, "company_id", companyId, "id", salesCaseId);
    }

    public static void getViewedCustomerInfo(ApiCallback callback) {
        send(REQUEST.VIEWED_CUSTOMER_INFO_GET, null, callback);
    }

    public static void getCustomerInfoByCompanyName(String companyName, ApiCallback callback) {
        send(REQUEST.CUSTOMER_INFO_GET_BY_COMPANY_NAME, null, callback, "company_name", companyName);
    }

    public static void addViewedCustomer(long companyId, ApiCallback callback) {
        send(REQUEST.VIEWED_CUSTOMER_ADD, null, callback, "company_id", String.valueOf(companyId));
    }

    public static void createCompany(String name, String address, String taxNumber, ApiCallback callback) {
        send(REQUEST.COMPANY_CREATE, null, callback, "name", name, "address", address, "tax_number", taxNumber);
    }

    public static void createContact(String name, String companyId, String workPhone, String cellPhone, String email,
                                     ApiCallback callback) {
        send(REQUEST.CONTACTS_CREATE, null, callback, "name", name, "company_id", companyId,
                "work_phone", workPhone, "cell_phone", cellPhone, "email", email);
    }

    public static void createFactoryContact(String name, String companyId, String factoryId, String workPhone,
                                            String cellPhone, String email, ApiCallback callback) {
        send(REQUEST.FACTORY_CONTACTS_POST, null, callback, "name", name, "company_id", companyId,
                "factory_id", factoryId, "work_phone", workPhone, "cell_phone", cellPhone, "email", email);
    }

    // Work logs

    public static void getWorkLogs(ApiCallback callback) {
        send(REQUEST.WORK_LOG_GET, null, callback);
    }

    /** One work log; src comes back as the callback's first argument. */
    public static void getWorkLog(Object src, Long workId, ApiCallback callback) {
        send(REQUEST.WORK_LOG_GET, src, callback, "work_id", String.valueOf(workId));
    }

    /** Work logs whose visit ends between start and end ("yyyy-MM-dd HH:mm:ss"; null: open). */
    public static void requestCloudWorkLogs(Object src, String start, String end, ApiCallback callback) {
        send(REQUEST.WORK_LOG_CLOUD_GET, src, callback, "start", start, "end", end);
    }

    /** Creates a work log, or with a work id updates that one. */
    public static void postWorkLog(long companyId, long factoryId, long contactId, long natureId, String content,
                                   List<Long> modelIds, long workProgressId, long projectStatusId,
                                   Date visitStart, Date visitEnd, Date nextStart, Date nextEnd, Long workId,
                                   ApiCallback callback) {
        StringBuilder models = new StringBuilder();
        for (Long modelId : modelIds) {
            models.append(models.length() == 0 ? "" : ",").append(modelId);
        }
        send(REQUEST.WORK_LOG_POST, null, callback, "company_id", String.valueOf(companyId),
                "factory_id", String.valueOf(factoryId), "contact_id", String.valueOf(contactId),
                "nature_id", String.valueOf(natureId), "content", content, "model_id", models.toString(),
                "progress_id", String.valueOf(workProgressId),
                "project_progress_id", String.valueOf(projectStatusId),
                "visit_start_date", format(visitStart), "visit_end_date", format(visitEnd),
                "next_start_date", format(nextStart), "next_end_date", format(nextEnd),
                "work_id", workId == null ? null : String.valueOf(workId));
    }

    /** Adds a file (its bytes in Base64) to the work log's images, pdfs or videos. */
    public static void postWorkLogFile(String workId, String fileName, String base64, ApiCallback callback) {
        send(REQUEST.WORK_LOG_FILE_POST, null, callback, "work_id", workId, "file_name", fileName, "data", base64);
    }

    public static void getWorkNatures(ApiCallback callback) {
        send(REQUEST.WORK_NATURE_GET, null, callback);
    }

    public static void requestWorkLogMessages(ApiCallback callback) {
        send(REQUEST.WORK_LOG_MESSAGES_GET, null, callback);
    }

    /** The server's settings for the work log searches (the SystemEnvironment row). */
    public static void requestWorkLogSettings(ApiCallback callback) {
        send(REQUEST.WORK_LOG_SETTINGS_GET, null, callback);
    }

    // Master data

    public static void getUserGroups(ApiCallback callback) {
        send(REQUEST.USER_GROUP, null, callback);
    }

    public static void getUsers(ApiCallback callback) {
        send(REQUEST.USERS, null, callback);
    }

    public static void getCompanies(ApiCallback callback) {
        send(REQUEST.COMPANY_GET, null, callback);
    }

    public static void getContacts(ApiCallback callback) {
        send(REQUEST.CONTACTS_GET, null, callback);
    }

    public static void getProjectProgress(ApiCallback callback) {
        send(REQUEST.PROJECT_PROGRESS_GET, null, callback);
    }

    public static void getWorkProgress(ApiCallback callback) {
        send(REQUEST.WORK_PROGRESS_GET, null, callback);
    }

    /** The products; with repairOnly, only those of the repair product categories. */
    public static void getProducts(ApiCallback callback, boolean repairOnly) {
        send(REQUEST.PRODUCT_GET, null, callback, "repair_only", String.valueOf(repairOnly));
    }

    // Repairs

    public static void requestRepairStatuses(ApiCallback callback) {
        send(REQUEST.REPAIR_SKY_STATUS_GET, null, callback);
    }

    /** The product categories repairs are filed under. */
    public static void requestRepairInfo(ApiCallback callback) {
        send(REQUEST.REPAIR_INFO_GET, null, callback);
    }

    public static void requestRepairs(ApiCallback callback) {
        send(REQUEST.REPAIR_GET, null, callback);
    }

    /** One repair; the answer is that repair as one JSON object. */
    public static void getRepair(String repairId, ApiCallback callback) {
        send(REQUEST.REPAIR_GET, null, callback, "id", repairId);
    }

    /** A new repair (repairId null) or the repair's new fields; the answer is the stored repair. */
    public static void saveRepair(Long repairId, long companyId, String categoryId, long productId, String productModel,
                                  long status, Date requestDate, String content, ApiCallback callback) {
        send(repairId == null ? REQUEST.REPAIR_CREATE : REQUEST.REPAIR_UPDATE, null, callback,
                "id", repairId == null ? null : String.valueOf(repairId), "company_id", String.valueOf(companyId),
                "category_id", categoryId, "product_id", String.valueOf(productId), "product_model", productModel,
                "status", String.valueOf(status), "request_date", format(requestDate), "content", content);
    }

    /** The messages of one repair. */
    public static void getRepairMessages(long repairId, ApiCallback callback) {
        send(REQUEST.REPAIR_MESSAGES_GET, null, callback, "repair_id", String.valueOf(repairId));
    }

    // Menu, notices, calendar, news

    public static void requestLov(String language, ApiCallback callback) {
        send(REQUEST.LOV_GET, null, callback, "lang", language);
    }

    public static void requestTodayNotice(ApiCallback callback) {
        send(REQUEST.SALESKY_TODAY_NOTICE_GET, null, callback);
    }

    public static void getNotices(boolean isSalesky, ApiCallback callback) {
        send(isSalesky ? REQUEST.SALESKY_NOTICE_GET : REQUEST.AGENTSKY_NOTICE_GET, null, callback);
    }

    public static void deleteNotice(boolean isSalesky, String noticeId, ApiCallback callback) {
        send(isSalesky ? REQUEST.SALESKY_NOTICE_DELETE : REQUEST.AGENTSKY_NOTICE_DELETE, null, callback, "id", noticeId);
    }

    public static void deleteAllNotices(boolean isSalesky, ApiCallback callback) {
        send(isSalesky ? REQUEST.SALESKY_NOTICE_ALL_DELETE : REQUEST.AGENTSKY_NOTICE_ALL_DELETE, null, callback);
    }

    /** The events that overlap from..to. */
    public static void getCalendarEvents(DateTime from, DateTime to, ApiCallback callback) {
        send(REQUEST.CALENDAR_GET_EVENTS, null, callback, "from", from.toString(DATE_FORMAT), "to", to.toString(DATE_FORMAT));
    }

    /** One event, as an array of one. */
    public static void getCalendarEvents(String eventId, ApiCallback callback) {
        send(REQUEST.CALENDAR_GET_EVENTS, null, callback, "id", eventId);
    }

    /** The event id comes back as the callback's first argument (a Long). */
    public static void deleteCalendarEvent(long eventId, ApiCallback callback) {
        send(REQUEST.CALENDAR_DELETE, eventId, callback, "id", String.valueOf(eventId));
    }

    /** A new event of the signed-in user; the answer (the event) is stored. */
    public static void createCalendarEvent(String subject, long companyId, long groupId, DateTime from, DateTime to,
                                           ApiCallback callback) {
        sendCalendarEvent(REQUEST.CALENDAR_CREATE, null, subject, companyId, groupId, from, to, callback);
    }

    /** Changes the event; the answer (the event) is stored. */
    public static void updateCalendarEvent(long eventId, String subject, long companyId, long groupId, DateTime from,
                                           DateTime to, ApiCallback callback) {
        sendCalendarEvent(REQUEST.CALENDAR_UPDATE, String.valueOf(eventId), subject, companyId, groupId, from, to, callback);
    }

    private static void sendCalendarEvent(REQUEST request, String eventId, String subject, long companyId, long groupId,
                                          DateTime from, DateTime to, ApiCallback callback) {
        send(request, null, callback, "id", eventId, "subject", subject, "company_id", String.valueOf(companyId),
                "group_id", String.valueOf(groupId), "from_time", from == null ? null : from.toString(DATE_FORMAT),
                "to_time", to == null ? null : to.toString(DATE_FORMAT));
    }

    /** The news that have started by the given time ("yyyy-MM-dd HH:mm:ss"). */
    public static void getNews(String until, ApiCallback callback) {
        send(REQUEST.NEWS_GET, null, callback, "until", until);
    }

    /** The query of the news shown now: those started by now. */
    public static String getNewsQuery() {
        return format(new Date());
    }

    // Media cloud, product information, 3D models

    /** A category's sub-categories and files, {"categories": [...], "files": [...]}; null: the top level. */
    public static void getMediaCloud(String categoryId, ApiCallback callback) {
        send(REQUEST.MEDIA_CLOUD_GET, null, callback, "category_id", categoryId);
    }

    /** The product categories; with a category, its products; with a product, that product and its specs. */
    public static void getProductInfo(String categoryId, String productId, ApiCallback callback) {
        send(REQUEST.PRODUCT_INFO_GET, null, callback, "category_id", categoryId, "product_id", productId);
    }

    /** The machines, each with its 3D models. */
    public static void getProduct3D(ApiCallback callback) {
        send(REQUEST.PRODUCT_3D_GET, null, callback);
    }

    // Control

    /** Sends the last request of this kind again, with its parameters and callback; 0 when none was sent. */
    public static int request(REQUEST request) {
        Call previous;
        synchronized (running) {
            previous = last.get(request);
        }
        if (previous == null) {
            return 0;
        }
        start(new Call(request, previous.src, previous.callback, previous.params));
        return getRunningCount(request);
    }

    /** The requests of this kind sent and not yet answered. */
    public static int getRunningCount(REQUEST request) {
        int count = 0;
        synchronized (running) {
            for (Call call : running) {
                if (call.request == request) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The callback gets no more answers; the requests still store what they fetch. */
    public static void removeCallback(ApiCallback callback) {
        synchronized (running) {
            for (Call call : running) {
                if (call.callback == callback) {
                    call.callback = null;
                }
            }
            for (Call call : last.values()) {
                if (call.callback == callback) {
                    call.callback = null;
                }
            }
        }
    }

    /** Drops every running request: none of them stores or answers. */
    public static void cancelAll() {
        synchronized (running) {
            running.clear();
        }
    }

    // The one request path

    private static void send(REQUEST request, Object src, ApiCallback callback, String... keysAndValues) {
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                params.put(keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        Call call = new Call(request, src, callback, params);
        synchronized (running) {
            last.put(request, call);
        }
        start(call);
    }

    private static void start(Call call) {
        Login login = Login.getLogin();
        call.token = login == null ? null : login.getToken();
        synchronized (running) {
            running.add(call);
        }
        EXECUTOR.execute(call);
    }

    private static String format(Date date) {
        return date == null ? null : new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    private static class Call implements Runnable {
        final REQUEST request;
        final Object src;
        final Map<String, String> params;
        ApiCallback callback;
        String token;

        Call(REQUEST request, Object src, ApiCallback callback, Map<String, String> params) {
            this.request = request;
            this.src = src;
            this.callback = callback;
            this.params = params;
        }

        /** On the background thread: the HTTP exchange; the answer is handed to the main thread. */
        @Override
        public void run() {
            int code;
            String text = "";
            try {
                boolean post = "POST".equals(request.method);
                StringBuilder query = new StringBuilder();
                for (Map.Entry<String, String> param : params.entrySet()) {
                    query.append(query.length() == 0 ? "?" : "&").append(param.getKey()).append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + request.path
                        + (post ? "" : query)).openConnection();
                connection.setRequestMethod(request.method);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                if (token != null) {
                    connection.setRequestProperty("Authorization", "Bearer " + token);
                }
                if (post) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(AppUtils.getGson().toJson(params).getBytes("UTF-8"));
                    out.close();
                }
                code = connection.getResponseCode();
                InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                if (in != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    text = bytes.toString("UTF-8");
                }
                connection.disconnect();
            } catch (IOException | RuntimeException e) {
                code = -1;
            }
            final int status = code;
            final String response = text;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    finish(status, response);
                }
            });
        }

        /** On the main thread: leaves the count, stores what callers read from Realm, answers. */
        void finish(int status, String response) {
            synchronized (running) {
                if (!running.remove(this)) {
                    return;
                }
            }
            Error error = null;
            String trimmed = response.trim();
            if (status < 0) {
                error = Error.CONNECTION_FAILED;
            } else if (status == 401 || status == 403) {
                error = Error.UNAUTHORIZED;
            } else if (status >= 300) {
                error = Error.SERVER_ERROR;
            } else if (!"DELETE".equals(request.method) && (trimmed.isEmpty() || trimmed.equals("[]"))) {
                error = Error.NO_RESULTS;
            } else if (request.model != null) {
                try {
                    store(request.model, response);
                } catch (RuntimeException e) {
                    Log.w("Api", "Answer to " + request + " not stored", e);
                    error = Error.SERVER_ERROR;
                }
            }
            if (callback == null) {
                return;
            }
            if (error == null) {
                callback.onSuccess(src, request, response);
            } else {
                callback.onError(src, request, error);
            }
        }

        /** Stores the answer (an array or one object) as rows of the model, in one transaction. */
        private <E extends RealmModel> void store(Class<E> model, String response) {
            List<E> rows = new ArrayList<>();
            JsonElement json = new JsonParser().parse(response);
            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    rows.add(AppUtils.getGson().fromJson(element, model));
                }
            } else {
                rows.add(AppUtils.getGson().fromJson(json, model));
            }
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.beginTransaction();
                if (request.replace) {
                    realm.delete(model);
                }
                realm.copyToRealmOrUpdate(rows);
                if (request == REQUEST.LOGIN) {
                    realm.delete(LoginCredentials.class);
                    LoginCredentials credentials = realm.createObject(LoginCredentials.class);
                    credentials.setAccount(params.get("account"));
                    credentials.setPassword(params.get("password"));
                }
                realm.commitTransaction();
            } finally {
                if (realm.isInTransaction()) {
                    realm.cancelTransaction();
                }
                realm.close();
            }
        }
    }
}
