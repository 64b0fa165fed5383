/*
 * Stand-in for the app's own server (https://api.reader.example/app/), which can't be had here.
 * It serves the POST endpoints that the app calls, with query parameters, from books.json and from
 * per-user state kept in memory; replies have the shape that EncryptConverterFactory and the app's
 * beans read (reCode, reMsg, data, busCode ...). Every request must carry the app's sign.
 */
package novelserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class NovelServer {
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    /** The key and IV that the client hands to Aes.decrypt. */
    private static final String AES_KEY = "bmdjRR1iirsgCLG4BtRjAv==";
    private static final String AES_IV = "MTIzNDU2NzgxMjM0NTY3OA==";
    private static final String QINIU_BUCKET = "novel-books";
    private static final String QINIU_ACCESS_KEY = "stand-in-access-key";
    private static final String QINIU_SECRET_KEY = "stand-in-secret-key";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Data data;
    private final byte[] cover;
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();
    private final AtomicInteger nextUid = new AtomicInteger(10001);
    private final AtomicInteger nextComment = new AtomicInteger(1);
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    /** The codes sent to phones: code@expiry millis. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();
    private final AtomicInteger nextOrder = new AtomicInteger(1);
    /** Comments on every book, newest first. */
    private final List<Comment> comments = new java.util.concurrent.CopyOnWriteArrayList<>();

    public NovelServer() throws IOException {
        try (InputStream in = NovelServer.class.getResourceAsStream("books.json")) {
            data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
        }
        try (InputStream in = NovelServer.class.getResourceAsStream("cover.png")) {
            cover = readAll(in);
        }
        routes.put("login/guest", this::loginGuest);
        routes.put("sys/init", q -> withUser(q, this::sysInit));
        routes.put("book/type", this::bookTypes);
        routes.put("read/prefer", q -> withUser(q, this::readPrefer));
        routes.put("book/homepage", q -> withUser(q, this::homepage));
        routes.put("book/hot/words", this::hotWords);
        routes.put("interest/book", q -> withUser(q, this::interestBooks));
        routes.put("book/search/books", q -> withUser(q, this::searchBooks));
        routes.put("update/shelf", q -> withUser(q, this::updateShelf));
        routes.put("shelf/books", q -> withUser(q, this::shelfBooks));
        routes.put("qiniu/get/token", q -> withUser(q, this::qiniuToken));
        routes.put("read/record", q -> withUser(q, this::readRecords));
        routes.put("delete/read/record", q -> withUser(q, this::deleteReadRecords));
        routes.put("member/modify/info", q -> withUser(q, this::modifyInfo));
        routes.put("login/start/info", q -> withUser(q, (u, p) -> ok(map("popupImg", withImage(data.personPopup)))));
        routes.put("book/quit/popup", q -> withUser(q, this::quitPopup));
        routes.put("login/verify/code", q -> withUser(q, this::verifyCode));
        routes.put("login/bind/mobile", q -> withUser(q, this::bindMobile));
        routes.put("login/mobile/login", q -> withUser(q, this::mobileLogin));
        routes.put("eshop/charge/level", q -> withUser(q, this::chargeLevels));
        routes.put("eshop/virt/alipay", q -> withUser(q, (u, p) -> order(u, p, "ali")));
        routes.put("eshop/virt/wxpay", q -> withUser(q, (u, p) -> order(u, p, "wx")));
        routes.put("eshop/virt/qqpay", q -> withUser(q, (u, p) -> order(u, p, "qq")));
        routes.put("eshop/charge/record", q -> withUser(q, this::chargeRecords));
        routes.put("eshop/consume/record", q -> withUser(q, this::consumeRecords));
        routes.put("mess/query/list", q -> withUser(q, this::messages));
        routes.put("mess/read", q -> withUser(q, this::readMessages));
        routes.put("member/invite/record", q -> withUser(q, this::inviteRecords));
        routes.put("book/list", q -> withUser(q, this::typeBooks));
        routes.put("book/type/books", q -> withUser(q, this::typeBooks));
        routes.put("book/type/list", q -> withUser(q, this::typeBooks));
        routes.put("book/tag/books", q -> withUser(q, this::tagBooks));
        routes.put("book/rank", q -> withUser(q, this::rankBooks));
        routes.put("book/detail", q -> withUser(q, this::bookDetail));
        routes.put("book/related/books", q -> withUser(q, this::relatedBooks));
        routes.put("book/chapters", q -> withUser(q, this::bookChapters));
        routes.put("book/chapter/content", q -> withUser(q, this::chapterContent));
        routes.put("eshop/chapter/buy", q -> withUser(q, this::buyChapter));
        routes.put("comment/send", q -> withUser(q, this::sendComment));
        routes.put("comment/reply/send", q -> withUser(q, this::sendReply));
        routes.put("comment/praise", q -> withUser(q, this::praise));
        routes.put("comment/detail", q -> withUser(q, this::commentDetail));
        routes.put("comment/list", q -> withUser(q, this::commentList));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The base URL that the app's RetrofitHelper takes from api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
    }

    public void stop() {
        http.stop(0);
    }

    public int userCount() {
        return users.size();
    }

    /** The user with this uid, or null. */
    public User user(String uid) {
        return users.get(uid);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/app/", "");
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        if (path.equals("/") && exchange.getRequestMethod().equals("POST")) {
            body = qiniuUpload(exchange);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        } else if (uploads.containsKey(path.replaceFirst("^/", ""))) {
            body = uploads.get(path.replaceFirst("^/", ""));
            type = "application/octet-stream";
        } else if (data.pages.containsKey(path)) {
            body = data.pages.get(path).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else if (path.equals("img/cover.png")) {
            body = cover;
            type = "image/png";
        } else if (!routes.containsKey(path)) {
            status = 404;
            body = gson.toJson(fail("接口不存在")).getBytes(StandardCharsets.UTF_8);
        } else if (!md5(SIGN_SALT + query.get("nwtime")).equals(query.get("sign"))) {
            body = gson.toJson(fail("签名错误")).getBytes(StandardCharsets.UTF_8);
        } else {
            body = gson.toJson(routes.get(path).apply(query)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ------------------------------------------------------------------ endpoints

    /** Without a known uid a new guest user is made; with one, that user is logged in again. */
    private Object loginGuest(Map<String, String> q) {
        User user = users.get(q.getOrDefault("uid", ""));
        if (user == null) {
            user = newUser();
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nick", user.nick);
        out.put("userId", user.uid);
        out.put("memberID", user.memberId);
        out.put("header", absolute(user.header));
        return ok(out);
    }

    /** A new guest user, as another device's first start makes one. */
    public User newUser() {
        User user = new User(String.valueOf(nextUid.getAndIncrement()));
        users.put(user.uid, user);
        return user;
    }

    private Object sysInit(User user, Map<String, String> q) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("version", data.version);
        out.put("preference", user.channel);
        out.put("registerDays", (System.currentTimeMillis() - user.created) / DAY_MILLIS + 1);
        if (data.openImg != null) {
            Map<String, String> openImg = new LinkedHashMap<>(data.openImg);
            openImg.put("img", absolute(openImg.get("img")));
            out.put("openImg", openImg);
        }
        return ok(out);
    }

    /** The types of one channel; those the user prefers are marked. */
    private Object bookTypes(Map<String, String> q) {
        User user = users.get(q.getOrDefault("uid", ""));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Type type : data.types) {
            if (type.channel.equals(q.get("channel"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", type.type);
                item.put("typeName", type.typeName);
                item.put("prefer", user != null && user.types.contains(type.type));
                list.add(item);
            }
        }
        return ok(map("typeList", list));
    }

    /** Stores the user's channel and preferred types ("a;b;"). */
    private Object readPrefer(User user, Map<String, String> q) {
        String channel = q.getOrDefault("channel", "");
        if (!channel.equals("male") && !channel.equals("female")) {
            return ok(busResult("1", "频道错误"));
        }
        user.channel = channel;
        user.types = new ArrayList<>();
        for (String type : q.getOrDefault("type", "").split(";")) {
            if (!type.isEmpty()) {
                user.types.add(type);
            }
        }
        return ok(busResult("0", "设置成功"));
    }

    /** Banners, icons and one card per theme of data.themes, built from the books of the asked channel. */
    private Object homepage(User user, Map<String, String> q) {
        String channel = q.getOrDefault("type", "");
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, String> banner : data.banners) {
            if (banner.get("channel").equals(channel)) {
                Map<String, Object> item = withImage(banner);
                item.put("html", banner.containsKey("html") ? absolute(banner.get("html")) : "");
                banners.add(item);
            }
        }
        List<Map<String, Object>> icons = new ArrayList<>();
        for (Map<String, String> icon : data.icons) {
            Map<String, Object> item = new LinkedHashMap<>(icon);
            item.put("img", absolute(icon.get("img")));
            icons.add(item);
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Theme theme : data.themes) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("type", theme.type);
            card.put("theme", theme.theme);
            card.put("bookList", theme.order.equals("types") ? typeTiles(channel) : items(user, themeBooks(user, channel, theme.order)));
            cards.add(card);
        }
        Map<String, Object> out = map("banner", banners);
        out.put("icon", icons);
        out.put("themeCard", cards);
        return ok(out);
    }

    /** The channel's books in the order a theme asks for. */
    private List<Book> themeBooks(User user, String channel, String order) {
        List<Book> books = new ArrayList<>();
        for (Book book : data.books) {
            if (book.channel.equals(channel) && (!order.equals("end") || book.isEnd == 1)) {
                books.add(book);
            }
        }
        if (order.equals("new")) {
            books.sort((a, b) -> b.bookId.compareTo(a.bookId));
        } else {
            books.sort((a, b) -> b.clicks - a.clicks);
        }
        if (order.equals("prefer")) {
            books.sort((a, b) -> Boolean.compare(user.types.contains(b.type), user.types.contains(a.type)));
        }
        return books;
    }

    /** A theme of types shows each type of the channel as a tile: its id in bookId, its name in title. */
    private List<Map<String, Object>> typeTiles(String channel) {
        List<Map<String, Object>> tiles = new ArrayList<>();
        for (Type type : data.types) {
            if (type.channel.equals(channel)) {
                Map<String, Object> tile = map("bookId", type.type);
                tile.put("title", type.typeName);
                tile.put("img", absolute("img/cover.png"));
                tiles.add(tile);
            }
        }
        return tiles;
    }

    /** The channel's tags as hot words and its titles as search hints, most clicked first. */
    private Object hotWords(Map<String, String> q) {
        List<String> words = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Book book : themeBooks(null, q.getOrDefault("channel", ""), "clicks")) {
            titles.add(book.title);
            for (String tag : book.tag.split(";")) {
                if (!words.contains(tag)) {
                    words.add(tag);
                }
            }
        }
        Map<String, Object> out = map("wordList", words);
        out.put("titleList", titles);
        return ok(out);
    }

    /** More books for the home page: the asked channel's, the user's preferred types first, paged. */
    private Object interestBooks(User user, Map<String, String> q) {
        return ok(map("bookList", page(items(user, themeBooks(user, q.getOrDefault("type", ""), "prefer")), q)));
    }

    /** bookList: titles and authors that contain the word; moreList: the other books whose tags, type or description do, paged. */
    private Object searchBooks(User user, Map<String, String> q) {
        String word = q.getOrDefault("title", "");
        List<Book> hits = new ArrayList<>();
        List<Book> more = new ArrayList<>();
        for (Book book : data.books) {
            if (book.title.contains(word) || book.author.contains(word)) {
                hits.add(book);
            } else if (book.tag.contains(word) || typeName(book.type).contains(word) || book.desc.contains(word)) {
                more.add(book);
            }
        }
        Map<String, Object> out = map("bookList", items(user, hits));
        out.put("moreList", page(items(user, more), q));
        return ok(out);
    }

    /** status is the shelf state before the tap: 1 takes the books ("a;b") off the user's shelf, 0 puts the book on. */
    private Object updateShelf(User user, Map<String, String> q) {
        List<String> bookIds = java.util.Arrays.asList(q.getOrDefault("bid", "").split(";"));
        for (String bookId : bookIds) {
            if (book(bookId) == null) {
                return ok(busResult("1", "书籍不存在"));
            }
        }
        if ("1".equals(q.get("status"))) {
            user.shelf.removeAll(bookIds);
            return ok(busResult("0", "已移出书架"));
        }
        if (!user.shelf.contains(bookIds.get(0))) {
            user.shelf.add(0, bookIds.get(0));
        }
        return ok(busResult("0", "已加入书架"));
    }

    /** A page of the user's shelf, with how far the user has read, and four books of the channel not on it. */
    private Object shelfBooks(User user, Map<String, String> q) {
        List<Book> shelved = new ArrayList<>();
        for (String bookId : user.shelf) {
            shelved.add(book(bookId));
        }
        List<Map<String, Object>> rows = page(items(user, shelved), q);
        for (Map<String, Object> row : rows) {
            List<String> served = user.read.getOrDefault((String) row.get("bookId"), new ArrayList<>());
            row.put("currentOrder", served.isEmpty() ? 0 : chapterIndex(book((String) row.get("bookId")), served.get(served.size() - 1)) + 1);
        }
        List<Book> others = themeBooks(user, user.channel, "clicks");
        others.removeAll(shelved);
        List<Map<String, Object>> recommended = items(user, others.subList(0, Math.min(4, others.size())));
        Map<String, Object> out = map("bookList", rows);
        out.put("recomList", recommended);
        out.put("recomBook", recommended.isEmpty() ? null : recommended.get(0));
        return ok(out);
    }

    /** The books the user has read, the last read first, paged. */
    private Object readRecords(User user, Map<String, String> q) {
        List<String> bookIds = new ArrayList<>(user.readAt.keySet());
        bookIds.sort((a, b) -> Long.compare(user.readAt.get(b), user.readAt.get(a)));
        List<Book> books = new ArrayList<>();
        for (String bookId : bookIds) {
            books.add(book(bookId));
        }
        List<Map<String, Object>> rows = page(items(user, books), q);
        for (Map<String, Object> row : rows) {
            row.put("readTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(user.readAt.get((String) row.get("bookId")))));
        }
        return ok(map("bookList", rows));
    }

    /** Forgets the user's reading of the books "a;b". */
    private Object deleteReadRecords(User user, Map<String, String> q) {
        for (String bookId : q.getOrDefault("bid", "").split(";")) {
            user.readAt.remove(bookId);
            user.read.remove(bookId);
        }
        return ok(busResult("0", "删除成功"));
    }

    /** Changes the nickname and/or the avatar URL; an empty one is left as it was. */
    private Object modifyInfo(User user, Map<String, String> q) {
        String nick = q.getOrDefault("nick", "").trim();
        if (!nick.isEmpty()) {
            user.nick = nick;
        }
        if (!q.getOrDefault("header", "").isEmpty()) {
            user.header = q.get("header");
        }
        Map<String, Object> out = busResult("0", "修改成功");
        out.put("nick", user.nick);
        out.put("header", absolute(user.header));
        return ok(out);
    }

    /** The exit popup of the data file, and three books of the user's channel that are not on the shelf. */
    private Object quitPopup(User user, Map<String, String> q) {
        List<Book> books = themeBooks(user, user.channel, "clicks");
        books.removeIf(book -> user.shelf.contains(book.bookId));
        Map<String, Object> out = map("popup", withImage(data.quitPopup));
        out.put("bookList", items(user, books.subList(0, Math.min(3, books.size()))));
        return ok(out);
    }

    private Map<String, Object> withImage(Map<String, String> item) {
        Map<String, Object> out = new LinkedHashMap<>(item);
        out.put("img", absolute(item.get("img")));
        return out;
    }

    /** A new code for the phone, valid five minutes, sent by the SMS stand-in: the server's log. */
    private Object verifyCode(User user, Map<String, String> q) {
        String phone = q.getOrDefault("phoneNum", "");
        if (!phone.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code + "@" + (System.currentTimeMillis() + 5 * 60 * 1000));
        System.out.println("[sms] " + phone + " 验证码 " + code);
        Map<String, Object> out = ok(busResult("0", "验证码已发送"));
        out.put("reMsg", "验证码已发送");
        return out;
    }

    /** Whether code is the phone's unexpired code; a right one is used up. */
    private boolean checkCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.startsWith(code + "@") || Long.parseLong(sent.substring(sent.indexOf('@') + 1)) < System.currentTimeMillis()) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    /** The last code sent to the phone, as the SMS stand-in logged it. */
    public String sentCode(String phone) {
        String sent = codes.get(phone);
        return sent == null ? null : sent.substring(0, sent.indexOf('@'));
    }

    private Object bindMobile(User user, Map<String, String> q) {
        String phone = q.getOrDefault("phoneNum", "");
        for (User other : users.values()) {
            if (other != user && phone.equals(other.phone)) {
                return ok(busResult("phoneBound", "该手机号已绑定其他账号"));
            }
        }
        if (!checkCode(phone, q.getOrDefault("verifyCode", ""))) {
            return ok(busResult("codeError", "验证码错误"));
        }
        user.phone = phone;
        Map<String, Object> out = busResult("bindSuccess", "绑定成功");
        out.put("bindType", "1");
        out.put("userName", phone);
        return ok(out);
    }

    /** The phone's account signs in on this device: the device's uid then stands for that account. */
    private Object mobileLogin(User user, Map<String, String> q) {
        String phone = q.getOrDefault("phoneNum", "");
        if (!checkCode(phone, q.getOrDefault("verifyCode", ""))) {
            return fail("验证码错误");
        }
        for (User account : new ArrayList<>(users.values())) {
            if (phone.equals(account.phone)) {
                users.put(user.uid, account);
                return ok(map("userName", phone));
            }
        }
        return fail("该手机号未注册");
    }

    /** The goods of the data file; a user with no paid order may take the first-charge offer. */
    private Object chargeLevels(User user, Map<String, String> q) {
        Map<String, Object> out = busResult("0", "");
        out.put("goodsList", data.goods);
        out.put("isFirstCharge", user.orders.stream().anyMatch(o -> o.paid) ? 0 : 1);
        return ok(out);
    }

    /**
     * A new order for the goods, kept unpaid, and the parameters that the channel's payment app
     * takes; only that app's confirmation, which can't come here, would pay it.
     */
    private Object order(User user, Map<String, String> q, String payType) {
        Goods goods = null;
        for (Goods g : data.goods) {
            goods = g.gid.equals(q.get("gid")) ? g : goods;
        }
        if (goods == null) {
            return fail("商品不存在");
        }
        Order order = new Order("NO" + System.currentTimeMillis() + nextOrder.getAndIncrement(), goods, payType);
        user.orders.add(0, order);
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String param;
        if (payType.equals("ali")) {
            // Alipay's app payment puts out_trade_no, total_amount and subject inside a
            // biz_content JSON, adds charset, version and sign_type, URL-encodes the string and
            // signs it with the merchant's RSA key. This string has them as plain top-level fields
            // and uses an MD5 of the order id and nonce as sign, so Alipay could not accept it.
            param = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.id + "&total_amount=" + goods.price / 100.0
                    + "&subject=" + goods.gname + "&timestamp=" + timestamp + "&sign=" + md5(order.id + nonce);
        } else if (payType.equals("wx")) {
            // WeChat Pay gets the prepay id from its unified order and signs the sorted appid,
            // partnerid, prepayid, package, noncestr and timestamp with the merchant's API key.
            // Here the prepay id is made from the order id, and the sign is the uppercased MD5 of
            // the order id and nonce alone.
            Map<String, Object> wx = map("app", "wxstandin");
            wx.put("partner", "1900000109");
            wx.put("prepay", "wx" + order.id);
            wx.put("pkg", "Sign=WXPay");
            wx.put("nonce", nonce);
            wx.put("timestamp", timestamp);
            wx.put("sign", md5(order.id + nonce).toUpperCase());
            param = gson.toJson(wx);
        } else {
            Map<String, Object> qq = map("appId", "100000");
            qq.put("nonce", nonce);
            qq.put("timeStamp", timestamp);
            qq.put("outorder", order.id);
            qq.put("tokenId", "tk" + order.id);
            qq.put("pubAcc", "");
            qq.put("pubAccHint", "");
            qq.put("bargainorId", "1000000000");
            qq.put("sigType", "HMAC-SHA1");
            // QQ wallet computes sig over the sorted pay parameters with the app's own key. This
            // sig covers only the order id and nonce, and it is keyed with the Qiniu secret.
            qq.put("sig", base64Url(hmac(order.id + nonce)));
            param = gson.toJson(qq);
        }
        return ok(map("param", param));
    }

    private Object chargeRecords(User user, Map<String, String> q) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Order order : user.orders) {
            Map<String, Object> record = map("payType", order.payType);
            record.put("timestamp", order.time / 1000);
            record.put("cost", order.goods.price);
            record.put("desc", order.goods.desc);
            record.put("exDesc", order.paid ? "已支付" : "未支付");
            records.add(record);
        }
        return ok(map("recordList", page(records, q)));
    }

    /** The chapters the user has bought. */
    private Object consumeRecords(User user, Map<String, String> q) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (String chapterId : user.bought) {
            Book book = book(chapterId.substring(0, 4));
            Map<String, Object> record = map("bookTitle", book.title);
            record.put("chapterTitle", book.chapters.get(chapterIndex(book, chapterId)).title);
            record.put("coinCost", book.chapters.get(chapterIndex(book, chapterId)).price);
            record.put("couponCost", 0);
            record.put("timestamp", user.boughtAt.get(chapterId) / 1000);
            records.add(record);
        }
        return ok(map("consumeList", page(records, q)));
    }

    /** The data file's system messages, paged; those the user has read are marked. */
    private Object messages(User user, Map<String, String> q) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> message : data.messages) {
            Map<String, Object> item = withImage(message);
            item.put("path", message.get("path").isEmpty() ? "" : absolute(message.get("path")));
            item.put("read", user.readMessages.contains(message.get("id")) ? 1 : 0);
            list.add(item);
        }
        Map<String, Object> out = busResult("0", "");
        out.put("messList", page(list, q));
        return ok(out);
    }

    /** Marks the messages "12,15," read for the user. */
    private Object readMessages(User user, Map<String, String> q) {
        for (String id : q.getOrDefault("ids", "").split(",")) {
            if (!id.isEmpty()) {
                user.readMessages.add(id);
            }
        }
        return ok(busResult("0", ""));
    }

    /** The users that this user invited: registered ones (a bound phone) earn the data file's coupons. */
    private Object inviteRecords(User user, Map<String, String> q) {
        List<Map<String, Object>> invited = new ArrayList<>();
        for (User other : new java.util.HashSet<>(users.values())) {
            if (user.uid.equals(other.inviter)) {
                Map<String, Object> item = map("name", other.nick);
                item.put("header", absolute(other.header));
                item.put("status", other.phone == null ? 0 : 1);
                item.put("coupon", other.phone == null ? 0 : data.inviteCoupon);
                item.put("time", other.created);
                invited.add(item);
            }
        }
        return ok(map("userList", invited));
    }

    /** An upload token in Qiniu's form: access key, HMAC-SHA1 of the put policy, the put policy. */
    private Object qiniuToken(User user, Map<String, String> q) {
        Map<String, Object> policy = map("scope", QINIU_BUCKET);
        policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encodedPolicy = base64Url(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
        return ok(map("token", QINIU_ACCESS_KEY + ":" + base64Url(hmac(encodedPolicy)) + ":" + encodedPolicy));
    }

    /** The Qiniu form upload: a multipart POST of token, key and file; the file is kept under its key. */
    private byte[] qiniuUpload(HttpExchange exchange) throws IOException {
        String boundary = exchange.getRequestHeaders().getFirst("Content-Type").replaceFirst(".*boundary=", "");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split > 0 && name.find() && name.start() < split) {
                fields.put(name.group(1), part.substring(split + 4, part.length() - 2));
            }
        }
        String[] token = fields.getOrDefault("token", "").split(":");
        // Qiniu also rejects a token whose put policy is past its deadline or names another
        // bucket. Only the signature is checked here, so an expired token is still accepted.
        if (token.length != 3 || !base64Url(hmac(token[2])).equals(token[1]) || !fields.containsKey("file")) {
            exchange.sendResponseHeaders(401, 0);
            return gson.toJson(map("error", "bad token")).getBytes(StandardCharsets.UTF_8);
        }
        byte[] file = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
        uploads.put(new String(fields.getOrDefault("key", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), file);
        uploadCount.incrementAndGet();
        exchange.getResponseHeaders().set("X-Reqid", "req" + uploadCount.get());
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // Qiniu answers with the stored key and its etag, a SHA-1 based hash in URL-safe Base64.
        // This reply carries only an MD5 hex digest of the file.
        byte[] reply = gson.toJson(map("hash", md5(new String(file, StandardCharsets.ISO_8859_1)))).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        return reply;
    }

    /** The files uploaded to the Qiniu stand-in, by key. */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    public int uploadCount() {
        return uploadCount.get();
    }

    /** The Qiniu upload host, for QiniuUtils' qiniu.upload.host. */
    public String uploadHost() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    private static byte[] hmac(String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(QINIU_SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(byte[] bytes) {
        return java.util.Base64.getUrlEncoder().encodeToString(bytes);
    }

    /** Books with the tag, in the given channel or, for an empty channel, in both. */
    private Object tagBooks(User user, Map<String, String> q) {
        String channel = q.getOrDefault("channel", "");
        List<Book> books = new ArrayList<>();
        for (Book book : data.books) {
            if (java.util.Arrays.asList(book.tag.split(";")).contains(q.get("tag")) && (channel.isEmpty() || book.channel.equals(channel))) {
                books.add(book);
            }
        }
        return ok(map("bookList", page(items(user, books), q)));
    }

    private Object typeBooks(User user, Map<String, String> q) {
        List<Book> books = new ArrayList<>();
        for (Book book : data.books) {
            if (book.type.equals(q.get("type"))) {
                books.add(book);
            }
        }
        return ok(map("bookList", page(items(user, books), q)));
    }

    private Object rankBooks(User user, Map<String, String> q) {
        return ok(map("bookList", page(items(user, themeBooks(user, q.getOrDefault("channel", ""), "clicks")), q)));
    }

    private Object bookDetail(User user, Map<String, String> q) {
        Book book = book(q.getOrDefault("bid", ""));
        if (book == null) {
            return fail("书籍不存在");
        }
        Map<String, Object> detail = items(user, java.util.Collections.singletonList(book)).get(0);
        detail.put("type", book.type);
        int words = 0;
        for (Chapter chapter : book.chapters) {
            words += chapter.content.length();
        }
        detail.put("words", words);
        detail.put("chapterNum", book.chapters.size());
        return ok(detail);
    }

    /** The author's other books, and a page of three of the channel's other books, the same type first. */
    private Object relatedBooks(User user, Map<String, String> q) {
        Book book = book(q.getOrDefault("bid", ""));
        if (book == null) {
            return fail("书籍不存在");
        }
        List<Book> byAuthor = new ArrayList<>();
        List<Book> alike = new ArrayList<>();
        for (Book other : themeBooks(user, book.channel, "clicks")) {
            if (other != book && other.author.equals(book.author)) {
                byAuthor.add(other);
            } else if (other != book) {
                alike.add(other);
            }
        }
        alike.sort((a, b) -> Boolean.compare(b.type.equals(book.type), a.type.equals(book.type)));
        Map<String, String> paging = new HashMap<>(q);
        paging.put("size", "3");
        Map<String, Object> out = map("authorBookList", items(user, byAuthor));
        out.put("typeBookList", page(items(user, alike), paging));
        return ok(out);
    }

    /**
     * The book's chapters for the user, "desc" reversed. read: 0 the chapter being read (the last
     * one served, else the first), 1 one served before, 2 not yet read.
     */
    private Object bookChapters(User user, Map<String, String> q) {
        Book book = book(q.getOrDefault("bid", ""));
        if (book == null) {
            return fail("书籍不存在");
        }
        List<String> served = user.read.getOrDefault(book.bookId, new ArrayList<>());
        String current = served.isEmpty() ? chapterId(book, 0) : served.get(served.size() - 1);
        List<Map<String, Object>> chapters = new ArrayList<>();
        long start = 0;
        for (int i = 0; i < book.chapters.size(); i++) {
            Chapter chapter = book.chapters.get(i);
            String id = chapterId(book, i);
            Map<String, Object> item = map("chapterId", id);
            item.put("title", chapter.title);
            item.put("order", i + 1);
            item.put("read", id.equals(current) ? 0 : served.contains(id) ? 1 : 2);
            item.put("auth", chapter.auth == null ? "1" : chapter.auth);
            item.put("isCharge", chapter.price > 0 ? 1 : 0);
            item.put("isBuy", user.bought.contains(id) ? 1 : 0);
            item.put("totalWords", chapter.content.length());
            item.put("startWords", start);
            start += chapter.content.length();
            chapters.add(item);
        }
        if ("desc".equals(q.get("sort"))) {
            java.util.Collections.reverse(chapters);
        }
        Map<String, Object> out = map("title", book.title);
        out.put("chapterList", chapters);
        return ok(out);
    }

    /**
     * A chapter's text, recorded as read; for a paid chapter the user has not bought, busCode "1"
     * with its price and the user's balance instead. The whole reply is encrypted (encode "true").
     */
    private Object chapterContent(User user, Map<String, String> q) {
        Book book = book(q.getOrDefault("bid", ""));
        int index = book == null ? -1 : chapterIndex(book, q.getOrDefault("cid", ""));
        if (index < 0) {
            return fail("章节不存在");
        }
        Chapter chapter = book.chapters.get(index);
        String id = chapterId(book, index);
        boolean locked = chapter.price > 0 && !user.bought.contains(id);
        Map<String, Object> out = locked ? busResult("1", "本章需要购买") : busResult("0", "");
        out.put("bookId", book.bookId);
        out.put("chapterId", id);
        out.put("title", chapter.title);
        out.put("order", index + 1);
        out.put("index", index);
        out.put("auth", chapter.auth == null ? "1" : chapter.auth);
        out.put("price", chapter.price);
        out.put("isCharge", chapter.price > 0 ? 1 : 0);
        out.put("isBuy", user.bought.contains(id) ? 1 : 0);
        out.put("coin", user.balance);
        out.put("coupon", 0);
        if (!locked) {
            out.put("content", chapter.content);
            List<String> served = user.read.computeIfAbsent(book.bookId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            served.remove(id);
            served.add(id);
            user.readAt.put(book.bookId, System.currentTimeMillis());
        }
        return encrypted(ok(out));
    }

    /** type "cost" pays the chapter's price from the user's balance; an ad unlock ("free") can't be verified here. */
    private Object buyChapter(User user, Map<String, String> q) {
        Book book = book(q.getOrDefault("bid", ""));
        int index = book == null ? -1 : chapterIndex(book, q.getOrDefault("cid", ""));
        if (index < 0) {
            return fail("章节不存在");
        }
        String id = chapterId(book, index);
        int price = book.chapters.get(index).price;
        if (!user.bought.contains(id)) {
            if (!"cost".equals(q.get("type"))) {
                return ok(busResult("1", "广告未完成"));
            }
            if (user.balance < price) {
                return ok(busResult("1", "余额不足"));
            }
            user.balance -= price;
            user.boughtAt.put(id, System.currentTimeMillis());
            user.bought.add(id);
        }
        Map<String, Object> out = busResult("0", "购买成功");
        out.put("isBuy", 1);
        out.put("coinCost", price);
        out.put("status", 1);
        return ok(out);
    }

    private static int chapterIndex(Book book, String chapterId) {
        for (int i = 0; i < book.chapters.size(); i++) {
            if (chapterId(book, i).equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    /** The reply as the client's EncryptResponseBodyConverter reads it: AES/CBC of the whole reply, in data. */
    private Object encrypted(Object reply) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            java.util.Base64.Decoder base64 = java.util.Base64.getDecoder();
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new javax.crypto.spec.SecretKeySpec(base64.decode(AES_KEY), "AES"),
                    new javax.crypto.spec.IvParameterSpec(base64.decode(AES_IV)));
            byte[] sealed = cipher.doFinal(gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> out = ok(java.util.Base64.getEncoder().encodeToString(sealed));
            out.put("encode", "true");
            return out;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String chapterId(Book book, int index) {
        return book.bookId + String.format("%03d", index + 1);
    }

    private Object sendComment(User user, Map<String, String> q) {
        String content = q.getOrDefault("content", "").trim();
        if (book(q.getOrDefault("relacode", "")) == null || content.isEmpty() || content.length() > 500) {
            return ok(busResult("1", "评论失败"));
        }
        Comment comment = new Comment(String.valueOf(nextComment.getAndIncrement()), q.get("relacode"), user, content);
        comments.add(0, comment);
        return ok(busResult("0", "发送成功"));
    }

    /** A reply to a comment, or, with remid, to one of its replies, whose writer is reuid/reunick. */
    private Object sendReply(User user, Map<String, String> q) {
        Comment comment = comment(q.getOrDefault("comid", ""));
        String content = q.getOrDefault("content", "").trim();
        if (comment == null || content.isEmpty() || content.length() > 500) {
            return ok(busResult("1", "回复失败"));
        }
        Map<String, Object> reply = map("replyCode", comment.code + "-" + (comment.replies.size() + 1));
        reply.put("repMem", user.uid);
        reply.put("repUNick", user.nick);
        reply.put("content", content);
        reply.put("pRepUser", q.containsKey("remid") ? q.get("reuid") : "");
        reply.put("pRepUNick", q.containsKey("remid") ? q.get("reunick") : "");
        reply.put("addTime", System.currentTimeMillis());
        comment.replies.add(reply);
        return ok(busResult("0", "发送成功"));
    }

    /** status is the praise state before the tap: 1 takes the user's praise back, 0 gives it, once per user. */
    private Object praise(User user, Map<String, String> q) {
        Comment comment = comment(q.getOrDefault("comid", ""));
        if (comment == null) {
            return ok(busResult("1", "评论不存在"));
        }
        if ("1".equals(q.get("status"))) {
            comment.praises.remove(user.uid);
        } else {
            comment.praises.add(user.uid);
        }
        Map<String, Object> out = busResult("0", "");
        out.put("num", comment.praises.size());
        return ok(out);
    }

    private Object commentDetail(User user, Map<String, String> q) {
        Comment comment = comment(q.getOrDefault("comid", ""));
        return comment == null ? fail("评论不存在") : ok(map("detail", comment.bean(user, replyNum(q), "normal")));
    }

    /** The book's comments, newest first; querytype "needhot" puts the three most praised (at least once) first as "hot". */
    private Object commentList(User user, Map<String, String> q) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Comment> ofBook = new ArrayList<>();
        for (Comment comment : comments) {
            if (comment.bookId.equals(q.get("relacode"))) {
                ofBook.add(comment);
            }
        }
        if ("needhot".equals(q.get("querytype"))) {
            List<Comment> hot = new ArrayList<>(ofBook);
            hot.removeIf(c -> c.praises.isEmpty());
            hot.sort((a, b) -> b.praises.size() - a.praises.size());
            for (Comment comment : hot.subList(0, Math.min(3, hot.size()))) {
                list.add(comment.bean(user, replyNum(q), "hot"));
            }
        }
        for (Comment comment : ofBook) {
            list.add(comment.bean(user, replyNum(q), "normal"));
        }
        return ok(map("commentList", list));
    }

    private static int replyNum(Map<String, String> q) {
        return Integer.parseInt(q.getOrDefault("replynum", "2"));
    }

    private Comment comment(String code) {
        for (Comment comment : comments) {
            if (comment.code.equals(code)) {
                return comment;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ helpers

    /** The books as the app's BookItemBean rows, with the user's shelf state. */
    private List<Map<String, Object>> items(User user, List<Book> books) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Book book : books) {
            Map<String, Object> item = map("bookId", book.bookId);
            item.put("title", book.title);
            item.put("author", book.author);
            item.put("cover", absolute("img/cover.png"));
            item.put("img", absolute("img/cover.png"));
            item.put("desc", book.desc);
            item.put("tag", book.tag);
            item.put("keyword", typeName(book.type) + " · " + book.tag.replace(';', ' '));
            item.put("isEnd", book.isEnd);
            item.put("isShelve", user.shelf.contains(book.bookId) ? 1 : 0);
            item.put("collectNum", shelfCount(book.bookId));
            item.put("maxOrder", book.chapters.size());
            list.add(item);
        }
        return list;
    }

    /** Page page (from 1) of size rows. */
    private static <T> List<T> page(List<T> list, Map<String, String> q) {
        int size = Integer.parseInt(q.getOrDefault("size", "10"));
        int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private int shelfCount(String bookId) {
        int count = 0;
        for (User user : users.values()) {
            count += user.shelf.contains(bookId) ? 1 : 0;
        }
        return count;
    }

    private Book book(String bookId) {
        for (Book book : data.books) {
            if (book.bookId.equals(bookId)) {
                return book;
            }
        }
        return null;
    }

    private String typeName(String type) {
        for (Type t : data.types) {
            if (t.type.equals(type)) {
                return t.typeName;
            }
        }
        return "";
    }

    private Object withUser(Map<String, String> q, java.util.function.BiFunction<User, Map<String, String>, Object> handler) {
        User user = users.get(q.getOrDefault("uid", ""));
        return user == null ? fail("用户不存在") : handler.apply(user, q);
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("reCode", "0");
        out.put("reMsg", "");
        out.put("data", data);
        return out;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("reCode", "1");
        out.put("reMsg", message);
        return out;
    }

    private static Map<String, Object> busResult(String busCode, String busMsg) {
        Map<String, Object> out = map("busCode", busCode);
        out.put("busMsg", busMsg);
        return out;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put(key, value);
        return out;
    }

    private String absolute(String path) {
        return path == null || path.startsWith("http") ? path : baseUrl() + path;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ state and data

    public static class User {
        public final String uid;
        public String nick;
        public final String memberId;
        public String header = "img/cover.png";
        public final long created = System.currentTimeMillis();
        public String channel = "male";
        public List<String> types = new ArrayList<>();
        /** When the user was last served a chapter of each book. */
        public final Map<String, Long> readAt = new ConcurrentHashMap<>();
        /** Chapter ids served to the user, per book, in the order served. */
        public final Map<String, List<String>> read = new ConcurrentHashMap<>();
        /** The uid of the user whose invitation this user came by, or null. */
        public String inviter;
        /** Recharge orders, the newest first. */
        public final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** The ids of the system messages the user has read. */
        public final java.util.Set<String> readMessages = ConcurrentHashMap.newKeySet();
        /** The mobile bound to the account, or null. */
        public String phone;
        /** Coins; only a completed payment raises it. */
        public int balance;
        /** Chapter ids the user has bought. */
        public final List<String> bought = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** When each chapter was bought. */
        public final Map<String, Long> boughtAt = new ConcurrentHashMap<>();
        /** Book ids on the user's shelf, the last added first. */
        public List<String> shelf = new java.util.concurrent.CopyOnWriteArrayList<>();

        User(String uid) {
            this.uid = uid;
            this.nick = "书友" + uid;
            this.memberId = "ID" + uid;
        }
    }

    static class Data {
        String version;
        Map<String, String> openImg;
        List<Type> types;
        List<Book> books;
        List<Map<String, String>> banners;
        List<Map<String, String>> icons;
        List<Theme> themes;
        Map<String, String> personPopup;
        Map<String, String> quitPopup;
        List<Goods> goods;
        List<Map<String, String>> messages;
        int inviteCoupon;
        Map<String, String> pages;
    }

    static class Goods {
        String gid;
        String type;
        String gname;
        String desc;
        int price;
        int isHot;
        int isRecom;
        String extraInfo;
    }

    public static class Order {
        public final String id;
        final Goods goods;
        public final String payType;
        final long time = System.currentTimeMillis();
        /** Set only by the payment channel's confirmation, which can't reach this stand-in. */
        public boolean paid;

        Order(String id, Goods goods, String payType) {
            this.id = id;
            this.goods = goods;
            this.payType = payType;
        }
    }

    static class Theme {
        int type;
        String theme;
        String order;
    }

    static class Type {
        String type;
        String typeName;
        String channel;
    }

    static class Book {
        String bookId;
        String title;
        String author;
        String channel;
        String type;
        String tag;
        int isEnd;
        int clicks;
        String desc;
        List<Chapter> chapters;
    }

    static class Chapter {
        String title;
        int price;
        String content;
        /** The chapter's licence for this client, "1" (the default) when it may be read. */
        String auth;
    }

    class Comment {
        final String code;
        final String bookId;
        final User writer;
        final String content;
        final long addTime = System.currentTimeMillis();
        final List<Map<String, Object>> replies = new java.util.concurrent.CopyOnWriteArrayList<>();
        final java.util.Set<String> praises = ConcurrentHashMap.newKeySet();

        Comment(String code, String bookId, User writer, String content) {
            this.code = code;
            this.bookId = bookId;
            this.writer = writer;
            this.content = content;
        }

        /** As the app's CommentsBean, with the first replyNum replies. */
        Map<String, Object> bean(User viewer, int replyNum, String listType) {
            Map<String, Object> out = map("commentCode", code);
            out.put("header", absolute(writer.header));
            out.put("nick", writer.nick);
            out.put("content", content);
            out.put("addTime", addTime);
            out.put("replyNum", replies.size());
            out.put("replyList", replies.subList(0, Math.min(replyNum, replies.size())));
            out.put("praiseNum", praises.size());
            out.put("praise", praises.contains(viewer.uid));
            out.put("line", true);
            out.put("listType", listType);
            return out;
        }
    }
}
