// The stand-in for the estate management server, written for this project: parking month cards, cars and payments.
package standin.server;

import standin.server.ManageServer.Reply;
import standin.server.ManageServer.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.Store.str;

/**
 * Parking endpoints, on the tables of seed-parking.json: parking_cards (the estate car park's cards
 * by plate: cardType = fee package, iCardType 1 stored value / 2 month card / 3 free card, end_time,
 * charge = balance), parking_fees (a package's month_fee; the "临时车" row's free_minutes and
 * hour_fee for visitors' cars), user_cars (bound plates), parking_visits (visitors' cars in the park
 * with the resident they visit) and parking_orders (payments: order_type 0 agency, 1 stored-value
 * top-up, 2 month card renewal; status 0 unpaid, 1 paid).
 * <p>
 * The app sends its user's id under village_id (App.getVillageId); every call here has a session,
 * so the session's user decides what is listed.
 * <p>
 * Payment: wecharpay_order / alipay_order are the pages the app's pay web view loads. They create
 * the order and stand for the payment service (billing), which here never takes money: an order
 * stays unpaid until {@link #paymentNotice} - a test's own call, standing for the payment
 * service's notice - marks it paid and applies it to the card or the visit.
 */
public final class ParkingEndpoints {

    static final String SEED = "/standin/server/seed-parking.json";
    private static final String TEMPORARY = "临时车";

    private ParkingEndpoints() {
    }

    static void install(ManageServer s) {
        s.store().addSeed(SEED);
        // A visit's entry time is seeded as minutes before the server starts.
        for (Map<String, Object> visit : s.store().table("parking_visits")) {
            Object ago = visit.remove("minutes_ago");
            if (ago != null) {
                visit.put("timeIn", time(new Date(System.currentTimeMillis() - Long.parseLong(ago.toString()) * 60000L)));
            }
        }
        s.register("bind_card", true, ParkingEndpoints::bindCard);
        s.register("get_bind_card", true, ParkingEndpoints::boundCars);
        s.register("get_renew_list", true, ParkingEndpoints::renewList);
        s.register("get_renew_anount_one_month", true, ParkingEndpoints::monthFee);
        s.register("get_month_card_by_user", true, ParkingEndpoints::firstMonthCard);
        s.register("get_visitor_info_list", true, ParkingEndpoints::visitorCars);
        s.register("wecharpay_order", true, req -> payPage(req, "1"));
        s.register("alipay_order", true, req -> payPage(req, "2"));
        s.register("wecharpay_result", false, req -> resultPage(req, req.text("order_id")));
        s.register("alipay_return", false, req -> resultPage(req, req.text("out_trade_no")));
        s.register("get_pay_detial", true, ParkingEndpoints::payDetail);
        s.register("get_consume_bill_page", true, req -> billPage(req, false));
        s.register("get_bill_page", true, req -> billPage(req, true));
    }

    // ------------------------------------------------------------------ cars and cards

    /** plate, carColor -> the plate bound to the session's user. */
    static Reply bindCard(Request req) {
        String plate = req.text("plate").toUpperCase();
        if (plate.isEmpty()) {
            return Reply.fail("车牌号不能为空");
        }
        if (req.text("carColor").isEmpty()) {
            return Reply.fail("车牌颜色不能为空");
        }
        if (boundPlates(req).contains(plate)) {
            return Reply.fail("该车辆已绑定");
        }
        Map<String, Object> car = new LinkedHashMap<>();
        car.put("user_id", req.userId());
        car.put("village_id", estateOf(req));
        car.put("plate", plate);
        car.put("carColor", req.text("carColor"));
        car.put("create_time", Store.now());
        req.store().insert("user_cars", "car", car);
        return Reply.ok("绑定成功", str(car, "id"), 1);
    }

    /** -> the session user's cars (CarInfo). */
    static Reply boundCars(Request req) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> car : req.store().where("user_cars", "user_id", req.userId())) {
            cars.add(Store.copy(car, "user_id"));
        }
        return Reply.ok(cars);
    }

    /** -> the car park's cards of the user's cars (MonthCardInfo: id, plate, cardType, iCardType). */
    static Reply renewList(Request req) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Map<String, Object> card : cardsOf(req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", card.get("id"));
            m.put("plate", card.get("plate"));
            m.put("cardType", card.get("cardType"));
            m.put("iCardType", card.get("iCardType"));
            cards.add(m);
        }
        return Reply.ok(cards);
    }

    /** card_type (the package) -> its fee for one month, as text. */
    static Reply monthFee(Request req) {
        Map<String, Object> fee = feeRow(req.store(), estateOf(req), req.text("card_type"));
        if (fee == null || str(fee, "month_fee") == null) {
            return Reply.fail("没有该月卡套餐");
        }
        return Reply.ok(money(new BigDecimal(str(fee, "month_fee"))).toPlainString(), 1);
    }

    /** -> the card of the user's first car (FirstMonthCardInfo, iCardType as its name); data null without one. */
    static Reply firstMonthCard(Request req) {
        List<Map<String, Object>> cards = cardsOf(req);
        if (cards.isEmpty()) {
            return Reply.ok(null, 0);
        }
        Map<String, Object> card = cards.get(0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("iCardType", cardName(str(card, "iCardType")));
        m.put("endTime", card.get("end_time"));
        m.put("charge", card.get("charge"));
        return Reply.ok(m, 1);
    }

    /** -> the cars of the user's visitors still in the park with their fee unpaid (AgencyChargeCarInfo). */
    static Reply visitorCars(Request req) {
        List<Map<String, Object>> cars = new ArrayList<>();
        for (Map<String, Object> visit : req.store().where("parking_visits", "user_id", req.userId())) {
            if (Store.num(visit, "paid") == 1) {
                continue;
            }
            Map<String, Object> m = Store.copy(visit, "id", "user_id", "village_id", "paid");
            long minutes = minutesSince(str(visit, "timeIn"));
            m.put("longTime", String.valueOf(minutes));
            m.put("charge", visitFee(req.store(), visit).floatValue());
            m.put("iCardType", "0");
            m.put("cardType", TEMPORARY);
            m.put("timeOut", "");
            cars.add(m);
        }
        return Reply.ok(cars);
    }

    // ------------------------------------------------------------------ payment

    /**
     * The pay page (GET from the app's web view): order_type, month_card_id, amount, month, plate
     * -> a new unpaid order whose amount the server works out itself (the sent amount must match
     * it), and a page that hands the payer to the payment service, with the link back to the
     * result page that the payment service opens when the payer returns.
     */
    static Reply payPage(Request req, String payType) {
        Map<String, Object> order;
        try {
            order = newOrder(req, payType);
        } catch (IllegalArgumentException e) {
            return Reply.page(page("支付失败", "<p id=\"error\">" + e.getMessage() + "</p>"));
        }
        String back = "1".equals(payType)
                ? "/manage_app/wecharpay_result?order_id=" + order.get("id") + "&pay_type=1"
                : "/manage_app/alipay_return?out_trade_no=" + order.get("id");
        return Reply.page(page("1".equals(payType) ? "微信支付" : "支付宝支付",
                "<p>订单号 <span id=\"order\">" + order.get("id") + "</span></p>"
                        + "<p>" + order.get("plate") + " " + kind(order) + " " + order.get("amount") + "元</p>"
                        + "<p>等待支付</p>"
                        + "<a id=\"return\" href=\"" + back + "\">支付完成</a>"
                        + "<button id=\"detail\" onclick=\"android.showOrderDetail('" + order.get("id") + "','" + payType
                        + "')\">查看订单</button>"));
    }

    private static Map<String, Object> newOrder(Request req, String payType) {
        Store store = req.store();
        String type = req.text("order_type");
        String plate = req.text("plate");
        BigDecimal sent;
        try {
            sent = new BigDecimal(req.text("amount"));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("支付金额有误");
        }
        if (sent.signum() <= 0) {
            throw new IllegalArgumentException("支付金额不能为0");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        BigDecimal amount;
        if ("2".equals(type) || "1".equals(type)) {
            Map<String, Object> card = store.byId("parking_cards", req.text("month_card_id"));
            if (card == null || !boundPlates(req).contains(str(card, "plate")) || !type.equals(str(card, "iCardType"))) {
                throw new IllegalArgumentException("月卡不存在");
            }
            plate = str(card, "plate");
            if ("2".equals(type)) {
                int months = Integer.parseInt(req.text("month").isEmpty() ? "0" : req.text("month"));
                Map<String, Object> fee = feeRow(store, str(card, "village_id"), str(card, "cardType"));
                if (months <= 0 || fee == null) {
                    throw new IllegalArgumentException("续费月数有误");
                }
                amount = renewalFee(new BigDecimal(str(fee, "month_fee")), months);
                order.put("month", String.valueOf(months));
            } else {
                amount = sent;
            }
            order.put("month_card_id", card.get("id"));
        } else if ("0".equals(type)) {
            Map<String, Object> visit = unpaidVisit(req, plate);
            if (visit == null) {
                throw new IllegalArgumentException("该车辆没有待缴费用");
            }
            amount = visitFee(store, visit);
            order.put("visit_id", visit.get("id"));
        } else {
            throw new IllegalArgumentException("订单类型有误");
        }
        if (amount.subtract(sent).abs().compareTo(new BigDecimal("0.01")) >= 0) {
            throw new IllegalArgumentException("支付金额有误，应付" + money(amount) + "元");
        }
        order.put("user_id", req.userId());
        order.put("village_id", estateOf(req));
        order.put("order_type", type);
        order.put("plate", plate);
        order.put("amount", money(amount).toPlainString());
        order.put("pay_type", payType);
        order.put("status", "0");
        order.put("create_time", Store.now());
        return store.insert("parking_orders", "PO", order);
    }

    /** The page the payer comes back to: the order's state as the server knows it. */
    static Reply resultPage(Request req, String orderId) {
        Map<String, Object> order = req.store().byId("parking_orders", orderId);
        if (order == null) {
            return Reply.page(page("支付结果", "<p>订单不存在</p>"));
        }
        return Reply.page(page("支付结果", "<p>订单号 " + orderId + "</p><p>"
                + ("1".equals(str(order, "status")) ? "已支付" : "待支付") + "</p>"));
    }

    /** pay_type, order_id -> the session user's order of that pay type (OrderDetailBean). */
    static Reply payDetail(Request req) {
        Map<String, Object> order = req.store().byId("parking_orders", req.text("order_id"));
        if (order == null || !req.userId().equals(str(order, "user_id"))
                || !req.text("pay_type").equals(str(order, "pay_type"))) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", order.get("status"));
        m.put("orderType", order.get("order_type"));
        m.put("payType", order.get("pay_type"));
        m.put("createTime", millis(str(order, "create_time")));
        m.put("tranNo", order.get("tran_no"));
        m.put("outTradeNo", order.get("id"));
        m.put("amount", order.get("amount"));
        return Reply.ok(m, 1);
    }

    /**
     * The payment service's notice that the payer paid the order (a test's own call: the payment
     * stand-in never pays by itself). The order becomes paid and takes effect: a renewal moves the
     * card's end date on, a top-up adds to its balance, an agency payment settles the visit.
     * Returns false when there is no such unpaid order.
     */
    public static boolean paymentNotice(ManageServer server, String orderId) {
        Store store = server.store();
        synchronized (store) {
            Map<String, Object> order = store.byId("parking_orders", orderId);
            if (order == null || !"0".equals(str(order, "status"))) {
                return false;
            }
            String type = str(order, "order_type");
            if ("0".equals(type)) {
                store.byId("parking_visits", str(order, "visit_id")).put("paid", 1);
            } else {
                Map<String, Object> card = store.byId("parking_cards", str(order, "month_card_id"));
                if ("2".equals(type)) {
                    card.put("end_time", renewedEnd(str(card, "end_time"), Integer.parseInt(str(order, "month")), LocalDate.now()));
                } else {
                    card.put("charge", money(new BigDecimal(str(card, "charge")).add(new BigDecimal(str(order, "amount")))).toPlainString());
                }
            }
            order.put("status", "1");
            order.put("tran_no", ("1".equals(str(order, "pay_type")) ? "WX" : "ALI") + System.currentTimeMillis());
            order.put("pay_time", Store.now());
            return true;
        }
    }

    /**
     * page_index, page_size, plate, other -> a page of the user's paid orders, newest first, for the
     * plate, or with other "1" for plates that are not the user's cars: top-ups (charges: ChargeInfoBean)
     * or renewals and agency payments (purchases: PurchaseInfoBean).
     */
    static Reply billPage(Request req, boolean topUps) {
        List<String> mine = boundPlates(req);
        boolean other = "1".equals(req.text("other"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> order : req.store().where("parking_orders", "user_id", req.userId())) {
            boolean isTopUp = "1".equals(str(order, "order_type"));
            boolean plateMatches = other ? !mine.contains(str(order, "plate")) : req.text("plate").equals(str(order, "plate"));
            if ("1".equals(str(order, "status")) && isTopUp == topUps && plateMatches) {
                rows.add(order);
            }
        }
        Collections.reverse(rows);
        int size = Math.max(1, parse(req.text("page_size"), 10));
        int from = (Math.max(1, parse(req.text("page_index"), 1)) - 1) * size;
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> order : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (topUps) {
                m.put("id", order.get("id"));
                m.put("plate", order.get("plate"));
                m.put("amount", order.get("amount"));
                m.put("remark", kind(order));
                m.put("payTime", order.get("pay_time"));
            } else {
                Map<String, Object> payer = req.store().byId("users", str(order, "user_id"));
                m.put("Charge", Double.parseDouble(str(order, "amount")));
                m.put("TimeIn", order.get("create_time"));
                m.put("OutTradeNo", order.get("id"));
                m.put("CardType", kind(order));
                m.put("TimeOut", order.get("pay_time"));
                m.put("OpUserIn", "");
                m.put("CarNo", order.get("plate"));
                m.put("OrderCode", order.get("tran_no"));
                m.put("PayType", "1".equals(str(order, "pay_type")) ? "微信" : "支付宝");
                m.put("Name", str(payer, "name"));
            }
            page.add(m);
        }
        return Reply.ok(page, rows.size());
    }

    // ------------------------------------------------------------------ rules

    /** A renewal of months months: the month fee times the months, in yuan to the fen. */
    static BigDecimal renewalFee(BigDecimal monthFee, int months) {
        return monthFee.multiply(BigDecimal.valueOf(months)).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * The end date after a renewal: months added to the end date, or to today when the card has
     * already run out (a month on from Jan 31 is the last day of February).
     */
    static String renewedEnd(String endDate, int months, LocalDate today) {
        LocalDate end = endDate == null || endDate.isEmpty() ? today : LocalDate.parse(endDate);
        return (end.isBefore(today) ? today : end).plusMonths(months).toString();
    }

    /** A visitor's car: free for the estate's free minutes, else the hour fee for every hour begun. */
    static BigDecimal visitFee(Store store, Map<String, Object> visit) {
        Map<String, Object> fee = feeRow(store, str(visit, "village_id"), TEMPORARY);
        long minutes = minutesSince(str(visit, "timeIn"));
        if (fee == null || minutes <= Store.num(fee, "free_minutes")) {
            return money(BigDecimal.ZERO);
        }
        return money(new BigDecimal(str(fee, "hour_fee")).multiply(BigDecimal.valueOf((minutes + 59) / 60)));
    }

    // ------------------------------------------------------------------ look-ups

    private static List<String> boundPlates(Request req) {
        List<String> plates = new ArrayList<>();
        for (Map<String, Object> car : req.store().where("user_cars", "user_id", req.userId())) {
            plates.add(str(car, "plate"));
        }
        return plates;
    }

    private static List<Map<String, Object>> cardsOf(Request req) {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (String plate : boundPlates(req)) {
            cards.addAll(req.store().where("parking_cards", "plate", plate));
        }
        return cards;
    }

    private static Map<String, Object> unpaidVisit(Request req, String plate) {
        for (Map<String, Object> visit : req.store().where("parking_visits", "plate", plate)) {
            if (req.userId().equals(str(visit, "user_id")) && Store.num(visit, "paid") == 0) {
                return visit;
            }
        }
        return null;
    }

    private static Map<String, Object> feeRow(Store store, String villageId, String cardType) {
        for (Map<String, Object> fee : store.where("parking_fees", "card_type", cardType)) {
            if (villageId == null || villageId.equals(str(fee, "village_id"))) {
                return fee;
            }
        }
        return null;
    }

    /** The session user's (first) estate, or null. */
    private static String estateOf(Request req) {
        List<Map<String, Object>> links = req.store().where("user_villages", "user_all_id", req.userId());
        return links.isEmpty() ? null : str(links.get(0), "village_all_id");
    }

    private static String cardName(String iCardType) {
        return "1".equals(iCardType) ? "储值卡" : "2".equals(iCardType) ? "月卡" : "3".equals(iCardType) ? "免费卡" : "临时卡";
    }

    private static String kind(Map<String, Object> order) {
        String type = str(order, "order_type");
        return "2".equals(type) ? "月卡续费" + str(order, "month") + "个月" : "1".equals(type) ? "储值卡充值" : "代客缴费";
    }

    private static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    private static long minutesSince(String time) {
        return Math.max(0L, (System.currentTimeMillis() - millis(time)) / 60000L);
    }
}
