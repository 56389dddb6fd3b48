/*
 * Stand-in for the clinic API server, which can't be had here. It serves the seven calls of the
 * app's ClinBioticsService, as ../shared/API.md describes them, over the records of a data file
 * (stubs/clinic-data.json): it searches names case-insensitively by substring and looks records up
 * by id. Tests start it in-process on a free loopback port and point the app's client at it with
 * the system property clinbiotics.base_url.
 */
package clinicapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public class ClinicApiStub {
    private final JsonArray antibiotics;
    private final JsonArray brands;
    private final JsonArray diseases;
    private final HttpServer server;

    public ClinicApiStub(Path data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data, StandardCharsets.UTF_8)) {
            JsonObject all = new JsonParser().parse(reader).getAsJsonObject();
            antibiotics = all.getAsJsonArray("antibiotics");
            brands = all.getAsJsonArray("brands");
            diseases = all.getAsJsonArray("diseases");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The URL the app's client takes as its base, ending in a slash. */
    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject body = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement parsed = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            if (parsed.isJsonObject()) {
                body = parsed.getAsJsonObject();
            }
        }
        String id = queryId(exchange.getRequestURI().getRawQuery());
        JsonElement data;
        switch (exchange.getRequestURI().getPath()) {
            case "/general_search.php":
                data = searchAll(text(body, "search_Name"));
                break;
            case "/Anti/search_anti.php":
                data = search(antibiotics, text(body, "anti_Name"), "antibiotic");
                break;
            case "/Brand/search_brand.php":
                data = search(brands, text(body, "brand_Name"), "brand");
                break;
            case "/Disease/search_disease.php":
                data = search(diseases, text(body, "disease_Name"), "disease");
                break;
            case "/Disease/disease_Details.php":
                data = diseaseDetails(byId(diseases, id));
                break;
            case "/Anti/anti_Details.php":
                data = byId(antibiotics, id);
                break;
            case "/Disease/getbrandofanti2.php":
                data = brandsFor(text(body, "antibiotic_id"), text(body, "disease_id"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        // Nothing found: the reply has no "data" key, but for the general search, whose caller
        // reads "data" as a list: there it is an empty list.
        JsonObject reply = new JsonObject();
        boolean found = data != null && !(data.isJsonArray() && data.getAsJsonArray().size() == 0);
        reply.addProperty("status", found ? "success" : "not found");
        if (found || exchange.getRequestURI().getPath().equals("/general_search.php")) {
            reply.add("data", data);
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static String queryId(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("id=")) {
                    return pair.substring(3);
                }
            }
        }
        return null;
    }

    private static boolean matches(JsonObject record, String text) {
        return record.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    private static JsonObject byId(JsonArray records, String id) {
        for (JsonElement record : records) {
            if (record.getAsJsonObject().get("id").getAsString().equals(id)) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every antibiotic, brand and disease whose name matches, as a general search item. */
    private JsonArray searchAll(String text) {
        JsonArray items = new JsonArray();
        String[] types = {"antibiotic", "brand", "disease"};
        JsonArray[] tables = {antibiotics, brands, diseases};
        for (int type = 0; type < types.length; type++) {
            for (JsonElement element : tables[type]) {
                JsonObject record = element.getAsJsonObject();
                if (matches(record, text)) {
                    JsonObject item = new JsonObject();
                    item.add("id", record.get("id"));
                    item.add("name", record.get("name"));
                    item.addProperty("type_id", String.valueOf(type + 1));
                    item.addProperty("type", types[type]);
                    items.add(item);
                }
            }
        }
        return items;
    }

    private JsonArray search(JsonArray records, String text, String type) {
        JsonArray found = new JsonArray();
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (!matches(record, text)) {
                continue;
            }
            if (type.equals("antibiotic")) {
                found.add(record);
            } else if (type.equals("brand")) {
                JsonObject brand = record.deepCopy();
                brand.add("antibiotic_name", byId(antibiotics, record.get("antibiotic_id").getAsString()).get("name"));
                found.add(brand);
            } else {
                found.add(diseaseSearchItem(record));
            }
        }
        return found;
    }

    /** A disease in a search result: its antibiotics' ids, names and short names as comma-separated strings, paired by position. */
    private JsonObject diseaseSearchItem(JsonObject disease) {
        JsonObject item = disease.deepCopy();
        StringBuilder ids = new StringBuilder(), names = new StringBuilder(), smallNames = new StringBuilder();
        for (JsonElement antibioticId : disease.getAsJsonArray("antibiotic_id")) {
            JsonObject antibiotic = byId(antibiotics, antibioticId.getAsString());
            String comma = ids.length() == 0 ? "" : ",";
            ids.append(comma).append(antibiotic.get("id").getAsString());
            names.append(comma).append(antibiotic.get("name").getAsString());
            smallNames.append(comma).append(antibiotic.get("small_name").getAsString());
        }
        item.addProperty("antibiotic_id", ids.toString());
        item.addProperty("antibiotic_name", names.toString());
        item.addProperty("antibiotic_small_name", smallNames.toString());
        return item;
    }

    /** A disease's details: its antibiotics' ids and names as lists, and the antibiotics themselves. */
    private JsonObject diseaseDetails(JsonObject disease) {
        if (disease == null) {
            return null;
        }
        JsonObject details = disease.deepCopy();
        JsonArray names = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement antibioticId : disease.getAsJsonArray("antibiotic_id")) {
            JsonObject antibiotic = byId(antibiotics, antibioticId.getAsString());
            names.add(antibiotic.get("name"));
            JsonObject row = new JsonObject();
            row.add("id", antibiotic.get("id"));
            row.add("name", antibiotic.get("name"));
            row.add("small_name", antibiotic.get("small_name"));
            all.add(row);
        }
        details.add("antibiotic_name", names);
        details.add("all_antibiotic", all);
        return details;
    }

    /** The brands of an antibiotic, when the disease is treated with it. */
    private JsonArray brandsFor(String antibioticId, String diseaseId) {
        JsonArray found = new JsonArray();
        JsonObject disease = byId(diseases, diseaseId);
        if (disease == null || !disease.getAsJsonArray("antibiotic_id").contains(new JsonPrimitive(antibioticId))) {
            return found;
        }
        for (JsonElement element : brands) {
            JsonObject brand = element.getAsJsonObject();
            if (brand.get("antibiotic_id").getAsString().equals(antibioticId)) {
                JsonObject row = new JsonObject();
                row.add("b_name", brand.get("name"));
                row.add("b_price", brand.get("price"));
                found.add(row);
            }
        }
        return found;
    }
}
