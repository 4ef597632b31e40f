package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Basket pickup area: a restaurant's pre-order time slots. Slots of the seeded length (PreOrderTimeSlots.SlotMinutes)
 * run through the restaurant's opening hours (.NET DayOfWeek, local time of its IanaTimeZone) from now plus the lead
 * time of the delivery type (0 delivery, 1 collection) over the next DaysAhead days; a slot starting at one of the
 * restaurant's FullLocalTimes is booked up (IsFull). Key = the slot start in UTC (the order's
 * RequestedDeliveryOrPickupTimeUtc), Label = day and local time as the app shows it.
 */
public final class PickupApi {

    /** Time the slots are computed from; tests may set a fixed clock. */
    private static volatile Clock clock = Clock.systemUTC();

    private PickupApi() {
    }

    public static void setClock(Clock newClock) {
        clock = newClock == null ? Clock.systemUTC() : newClock;
    }

    static void register(Router router, State state) {
        router.get("/Restaurant/{physicalRestaurantId}/PreOrderTimes", request -> {
            long id = request.pathInt("physicalRestaurantId");
            String type = request.query("DeliveryType");
            int deliveryType = type == null || type.isEmpty() ? 1 : Integer.parseInt(type);
            for (JsonObject r : state.restaurants(request.wlid())) {
                if (r.get("PhysicalRestaurantId").getAsLong() != id) continue;
                if (!r.get("AcceptPreOrders").getAsBoolean()) {
                    return Router.Reply.fail(200, 400, "This restaurant does not take pre-orders", "AcceptPreOrders is false");
                }
                return Router.Reply.ok(slots(state.seedPart("PreOrderTimeSlots"), r, deliveryType));
            }
            return Router.Reply.fail(200, 404, "Restaurant not found", "No physical restaurant " + id);
        });
    }

    private static JsonArray slots(JsonObject config, JsonObject r, int deliveryType) {
        int slotMinutes = config.get("SlotMinutes").getAsInt();
        int daysAhead = config.get("DaysAhead").getAsInt();
        int leadMinutes = config.getAsJsonObject("LeadMinutes").get(String.valueOf(deliveryType)).getAsInt();
        Set<LocalTime> full = new HashSet<>();
        JsonArray fullTimes = config.getAsJsonObject("FullLocalTimes").getAsJsonArray(r.get("PhysicalRestaurantId").getAsString());
        if (fullTimes != null) {
            for (JsonElement t : fullTimes) full.add(LocalTime.parse(t.getAsString()));
        }
        ZoneId zone = ZoneId.of(r.get("IanaTimeZone").getAsString());
        ZonedDateTime now = ZonedDateTime.now(clock.withZone(zone));
        ZonedDateTime earliest = now.plusMinutes(leadMinutes);
        JsonArray list = new JsonArray();
        for (int day = 0; day <= daysAhead; day++) {
            LocalDate date = now.toLocalDate().plusDays(day);
            int dotNetDay = date.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : date.getDayOfWeek().getValue();
            for (JsonElement e : r.getAsJsonArray("OpeningHours")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("DayOfWeek").getAsInt() != dotNetDay) continue;
                ZonedDateTime open = date.atTime(LocalTime.parse(h.get("Open").getAsString())).atZone(zone);
                ZonedDateTime close = date.atTime(LocalTime.parse(h.get("Close").getAsString())).atZone(zone);
                if (!close.isAfter(open)) close = close.plusDays(1);
                for (ZonedDateTime start = open; start.isBefore(close); start = start.plusMinutes(slotMinutes)) {
                    if (start.isBefore(earliest)) continue;
                    JsonObject slot = new JsonObject();
                    slot.addProperty("Key", start.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "Z");
                    slot.addProperty("Label", dayLabel(day, date) + " " + start.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm")));
                    slot.addProperty("IsFull", full.contains(start.toLocalTime()));
                    list.add(slot);
                }
            }
        }
        return list;
    }

    private static String dayLabel(int day, LocalDate date) {
        if (day == 0) return "Today";
        if (day == 1) return "Tomorrow";
        return date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
    }
}
