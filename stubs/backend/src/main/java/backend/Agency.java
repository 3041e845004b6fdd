// Part of the backend replacement (stubs/backend), standing in for the transit agency's GraphQL
// API: accounts, OAuth tokens, configuration and phrases, kept in memory and seeded from seed.json
// beside this class. Written from the app's own request and response classes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * The agency's operations. Access tokens last {@code rider.backend.access-token-seconds} seconds
 * (3600 when unset); refresh tokens don't expire until used or revoked. The configuration and
 * phrases are the app's bundled assets, found under the system property {@code rider.backend.assets}
 * or the first {@code src/main/assets} in the working directory or its parents.
 */
final class Agency {
    static final String ACCESS_TOKEN_SECONDS_PROPERTY = "rider.backend.access-token-seconds";
    static final String ASSETS_PROPERTY = "rider.backend.assets";
    static final String RESET_TOKEN_SECONDS_PROPERTY = "rider.backend.reset-token-seconds";
    private static final int HASH_ITERATIONS = 10000;
    /** The profile fields an account input may set (the password and reduced fare apart). */
    private static final String[] PROFILE_INPUTS = {"username", "email", "firstName", "lastName", "phone", "birth",
        "pin", "securityQuestionId", "securityQuestion", "securityAnswer", "terms", "details", "address"};
    /** The profile fields the app's user information query selects. */
    private static final String[] PROFILE_FIELDS = {"userId", "username", "email", "firstName", "lastName", "phone",
        "birth", "securityQuestionId", "securityQuestion", "securityAnswer", "details", "externalAccountId",
        "externalUserId", "externalUsername", "address", "reducedFare"};
    private static final Pattern LITERAL_ACCESS_TOKEN = Pattern.compile("accessToken\\s*:\\s*\"([^\"]*)\"");

    /** A GraphQL error, answered as {"code": code, "error": {"slug": ...}}. */
    static final class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The operation's request: its variables and query text, and the asking device's app id (or null). */
    static final class Call {
        final JsonObject variables;
        final String query;
        final String appId;

        Call(JsonObject variables, String query, String appId) {
            this.variables = variables;
            this.query = query;
            this.appId = appId;
        }
    }

    /**
     * An account: its id (the profile's userId, which the server's maps key on), its profile as
     * the app reads it (e-mail, username, names, address, details, reduced fare, ...) and its
     * salted password hash.
     */
    private static final class Account {
        final String id;
        final JsonObject profile = new JsonObject();
        String salt;
        String passwordHash;

        Account(String id) {
            this.id = id;
            profile.addProperty("userId", id);
        }

        /** Whether login (a username or an e-mail address, either case) names this account. */
        boolean isNamed(String login) {
            for (String field : new String[] {"username", "email"}) {
                JsonElement value = profile.get(field);
                if (value != null && value.isJsonPrimitive() && value.getAsString().equalsIgnoreCase(login.trim())) {
                    return true;
                }
            }
            return false;
        }
    }

    /** An access token of an account, with the refresh token issued beside it. */
    private static final class AccessToken {
        final String accountId;
        final long expiresAt;
        final String refreshToken;

        AccessToken(String accountId, long expiresAt, String refreshToken) {
            this.accountId = accountId;
            this.expiresAt = expiresAt;
            this.refreshToken = refreshToken;
        }
    }

    /**
     * A ticket of an account; appId is the device holding it, null while retrievable; leftAppId
     * the device it was last moved away from, which is told to return it.
     */
    private static final class Ticket {
        final String id;
        final String productId;
        final String serial;
        final String signature;
        final String signatureDateTime;
        final JsonObject properties;
        String appId;
        String leftAppId;
        String validFromDateTime;

        Ticket(String id, String productId, String serial, String signature, String signatureDateTime,
               JsonObject properties) {
            this.id = id;
            this.productId = productId;
            this.serial = serial;
            this.signature = signature;
            this.signatureDateTime = signatureDateTime;
            this.properties = properties;
        }

        /** On no device, or stored on one and not yet activated there. */
        boolean retrievable() {
            return appId == null || validFromDateTime == null;
        }

        /** The ticket as the device askingAppId sees it. */
        JsonObject json(String askingAppId) {
            JsonObject json = new JsonObject();
            json.addProperty("id", id);
            json.addProperty("productId", productId);
            json.addProperty("serial", serial);
            json.addProperty("signature", signature);
            json.addProperty("signatureDateTime", signatureDateTime);
            json.add("sunsetDateTime", JsonNull.INSTANCE);
            json.add("validToDateTime", JsonNull.INSTANCE);
            json.addProperty("validFromDateTime", validFromDateTime);
            json.add("properties", properties);
            json.addProperty("return", askingAppId.equals(leftAppId) && !askingAppId.equals(appId));
            return json;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final long accessTokenMillis =
        Long.getLong(ACCESS_TOKEN_SECONDS_PROPERTY, 3600L) * 1000L;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, AccessToken> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Password reset tokens to the account they reset and the time they expire. */
    private final Map<String, Map.Entry<String, Long>> resetTokens = new ConcurrentHashMap<>();
    private final long resetTokenMillis = Long.getLong(RESET_TOKEN_SECONDS_PROPERTY, 3600L) * 1000L;
    /** Promo codes (upper case) to what they grant: a product name and the product's id. */
    private final Map<String, JsonObject> promoCodes = new ConcurrentHashMap<>();
    /** The promo codes each account has used. */
    private final Map<String, java.util.Set<String>> usedPromoCodes = new ConcurrentHashMap<>();
    /** Payment methods by account, by id. */
    private final Map<String, Map<String, JsonObject>> paymentMethods = new ConcurrentHashMap<>();
    /** Orders by account, in the order placed. */
    private final Map<String, java.util.List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final Map<String, java.util.List<Ticket>> tickets = new ConcurrentHashMap<>();
    private final byte[] securityCodeKey = new byte[32];
    private final JsonObject catalog;
    private final String scope;
    private final String minAppVersion;

    Agency() {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(
            Agency.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
        scope = seed.get("scope").getAsString();
        minAppVersion = seed.get("minAppVersionAndroid").getAsString();
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            JsonObject seeded = element.getAsJsonObject();
            String email = seeded.get("email").getAsString().toLowerCase();
            Account account = new Account(java.util.UUID.nameUUIDFromBytes(
                email.getBytes(StandardCharsets.UTF_8)).toString());
            account.profile.addProperty("username", email);
            account.profile.addProperty("email", email);
            account.profile.add("firstName", seeded.get("firstName"));
            account.profile.add("lastName", seeded.get("lastName"));
            account.salt = seeded.get("passwordSalt").getAsString();
            account.passwordHash = seeded.get("passwordHash").getAsString();
            accounts.put(account.id, account);
            for (JsonElement session : seeded.getAsJsonArray("sessionTokens")) {
                sessions.put(session.getAsString(), account.id);
            }
        }
        catalog = seed.getAsJsonObject("catalog");
        catalog.addProperty("hash", sha256(catalog.toString()));
        random.nextBytes(securityCodeKey);
        for (JsonElement element : seed.getAsJsonArray("promoCodes")) {
            JsonObject promo = element.getAsJsonObject();
            promoCodes.put(promo.get("code").getAsString().toUpperCase(), promo);
        }
    }

    void register(Map<String, Function<Call, JsonElement>> operations) {
        operations.put("ExchangeSessionForOauthToken", this::exchangeSession);
        operations.put("RefreshOauthToken", this::refreshOauthToken);
        operations.put("RevokeOauthToken", this::revokeOauthToken);
        operations.put("AccountExists", this::accountExists);
        operations.put("RegisterAndAuth", this::registerAndAuth);
        operations.put("AuthUserPassword", this::authenticate);
        operations.put("ForgotPassword", this::forgotPassword);
        operations.put("ResetPassword", this::resetPassword);
        operations.put("UserInformation", this::userInformation);
        operations.put("UpdateAccount", this::updateAccount);
        operations.put("verifyPass", this::verifyPassword);
        operations.put("OrderHistory", this::orderHistory);
        operations.put("ValidatePromoCode", this::validatePromoCode);
        operations.put("GetConfiguration", this::configuration);
        operations.put("GetPhrases", this::phrases);
        operations.put("GetMinAppVersionAndroid", this::minAppVersion);
        operations.put("Ping", call -> field("ping", "pong"));
        operations.put("GetProducts", this::products);
        // both menu requests name their operation after their Kotlin companion object
        operations.put("Companion", this::menu);
        operations.put("ticketAnimations", this::ticketAnimations);
        operations.put("PaymentMethods", this::paymentMethods);
        operations.put("AddPaymentMethod", this::addPaymentMethod);
        operations.put("UpdatePaymentMethod", this::updatePaymentMethod);
        operations.put("RemovePaymentMethod", this::removePaymentMethod);
        operations.put("PaymentToken", this::paymentToken);
        operations.put("ExistingPaymentPurchase", this::purchase);
        operations.put("NewCardPaymentPurchase", this::purchase);
        operations.put("GooglePayPaymentPurchase", this::purchase);
        operations.put("PaypalPurchase", this::purchase);
        operations.put("GetSecurityCodes", this::securityCodes);
        operations.put("GetTicketsRequest", this::tickets);
        operations.put("MarkTicketsRetrievable", this::markTicketsRetrievable);
        operations.put("AddTicketActions", this::addTicketActions);
    }

    // --- OAuth

    private JsonElement exchangeSession(Call call) {
        checkScope(call);
        String accountId = sessions.remove(string(call, "sessionToken"));
        if (accountId == null) {
            throw new Failure("denied-authentication-failure", "unknown session");
        }
        return field("oauthToken", issueTokens(accountId));
    }

    /** A refresh token is used once: it and the access token issued with it give way to new ones. */
    private JsonElement refreshOauthToken(Call call) {
        checkScope(call);
        String refreshToken = string(call, "refreshToken");
        String accountId = refreshTokens.remove(refreshToken);
        if (accountId == null || !accounts.containsKey(accountId)) {
            throw new Failure("denied-authentication-failure", "unknown refresh token");
        }
        accessTokens.values().removeIf(token -> token.refreshToken.equals(refreshToken));
        return field("oauthToken", issueTokens(accountId));
    }

    /** Ends the sign-in of one device: its access token and the refresh token issued with it. */
    private JsonElement revokeOauthToken(Call call) {
        AccessToken token = accessTokens.remove(string(call, "accessToken"));
        if (token != null) {
            refreshTokens.remove(token.refreshToken);
        }
        return field("revokeOauthToken", token != null);
    }

    /** A new access token and refresh token for the account. */
    JsonObject issueTokens(String accountId) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, new AccessToken(accountId, System.currentTimeMillis() + accessTokenMillis, refresh));
        refreshTokens.put(refresh, accountId);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", access);
        tokens.addProperty("refreshToken", refresh);
        return tokens;
    }

    /**
     * The account of the access token the call carries, in its variables or written into its
     * query; an unknown or expired token is refused with invalid-access-token.
     */
    private Account caller(Call call) {
        String presented = null;
        JsonElement variable = call.variables.get("accessToken");
        if (variable != null && variable.isJsonPrimitive()) {
            presented = variable.getAsString();
        } else {
            Matcher literal = LITERAL_ACCESS_TOKEN.matcher(call.query);
            if (literal.find()) {
                presented = literal.group(1);
            }
        }
        AccessToken token = presented == null ? null : accessTokens.get(presented);
        if (token == null || token.expiresAt <= System.currentTimeMillis()) {
            if (token != null) {
                accessTokens.remove(presented);
            }
            throw new Failure("invalid-access-token", "access token unknown or expired");
        }
        Account account = accounts.get(token.accountId);
        if (account == null) {
            throw new Failure("invalid-access-token", "account gone");
        }
        return account;
    }

    // --- accounts

    /** The account a username or e-mail address names, or null. */
    private Account named(String login) {
        synchronized (accounts) {
            for (Account account : accounts.values()) {
                if (account.isNamed(login)) {
                    return account;
                }
            }
        }
        return null;
    }

    private JsonElement accountExists(Call call) {
        checkScope(call);
        return field("accountExists", named(string(call, "email")) != null);
    }

    /**
     * Opens an account from the user input (an e-mail address and a password at least; the
     * username is the e-mail address when none is given) and signs it in. An e-mail address or
     * username another account holds is refused.
     */
    private JsonElement registerAndAuth(Call call) {
        checkScope(call);
        JsonObject input = call.variables.getAsJsonObject("userInput");
        String email = text(input, "email");
        String password = text(input, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw new Failure("invalid-request", "an account needs an e-mail address and a password");
        }
        Account account = new Account(java.util.UUID.randomUUID().toString());
        account.profile.addProperty("username", email.trim());
        setPassword(account, password);
        synchronized (accounts) {
            setProfile(account, input);
            accounts.put(account.id, account);
        }
        return field("oauthToken", issueTokens(account.id));
    }

    /** Signs an account in by username or e-mail address; a wrong password or name is refused. */
    private JsonElement authenticate(Call call) {
        checkScope(call);
        Account account = named(string(call, "username"));
        if (account == null || !matches(account, string(call, "password"))) {
            throw new Failure("denied-authentication-failure", "wrong username or password");
        }
        return field("oauthToken", issueTokens(account.id));
    }

    /**
     * Makes a reset token for the account of the e-mail address, lasting
     * rider.backend.reset-token-seconds (3600 when unset). No mail leaves this server: the token is
     * written to its output, as the reset link's last path segment. An unknown address is no success.
     */
    private JsonElement forgotPassword(Call call) {
        checkScope(call);
        Account account = named(string(call, "email"));
        if (account != null) {
            String token = token();
            resetTokens.put(token, new java.util.AbstractMap.SimpleImmutableEntry<>(account.id,
                System.currentTimeMillis() + resetTokenMillis));
            System.out.println("password reset link for " + string(call, "email") + ": reset-password/" + token);
        }
        return field("forgotPassword", field("success", account != null));
    }

    /**
     * Sets a new password with a reset token, used once. An unknown token is refused, an expired one
     * with invalid-reset-token-expired, and the current password with invalid-password-must-not-match.
     */
    private JsonElement resetPassword(Call call) {
        checkScope(call);
        Map.Entry<String, Long> reset = resetTokens.get(string(call, "token"));
        Account account = reset == null ? null : accounts.get(reset.getKey());
        if (account == null) {
            throw new Failure("invalid-request", "unknown reset token");
        }
        if (reset.getValue() <= System.currentTimeMillis()) {
            resetTokens.remove(string(call, "token"));
            throw new Failure("invalid-reset-token-expired", "reset token expired");
        }
        String password = string(call, "password");
        if (password.isEmpty() || matches(account, password)) {
            throw new Failure("invalid-password-must-not-match", "the new password must differ");
        }
        resetTokens.remove(string(call, "token"));
        setPassword(account, password);
        return field("resetPassword", field("success", true));
    }

    /** The signed-in account's profile, the fields the app selects (null where unset). */
    private JsonElement userInformation(Call call) {
        Account account = caller(call);
        JsonObject profile = new JsonObject();
        synchronized (accounts) {
            for (String name : PROFILE_FIELDS) {
                JsonElement value = account.profile.get(name);
                profile.add(name, value == null ? JsonNull.INSTANCE : value.deepCopy());
            }
        }
        return field("account", field("profile", profile));
    }

    /**
     * Sets the profile fields the account input carries (those left out stay as they are; a
     * reduced fare sent as null is removed) and, given one, a new password, which must differ from
     * the current one.
     */
    private JsonElement updateAccount(Call call) {
        Account account = caller(call);
        JsonObject input = call.variables.getAsJsonObject("accountInput");
        String password = text(input, "password");
        if (password != null && (password.isEmpty() || matches(account, password))) {
            throw new Failure("invalid-password-must-not-match", "the new password must differ");
        }
        synchronized (accounts) {
            setProfile(account, input);
        }
        if (password != null) {
            setPassword(account, password);
        }
        return field("account", field("updateAccount", true));
    }

    /**
     * Copies the input's profile fields onto the account; an e-mail address or username another
     * account holds is refused before anything changes.
     */
    private void setProfile(Account account, JsonObject input) {
        for (String name : new String[] {"username", "email"}) {
            String login = text(input, name);
            Account holder = login == null ? null : named(login);
            if (holder != null && holder != account) {
                throw new Failure("invalid-request", "an account already uses " + login);
            }
        }
        for (String name : PROFILE_INPUTS) {
            JsonElement value = input.get(name);
            if (value != null && !value.isJsonNull()) {
                account.profile.add(name, value.deepCopy());
            }
        }
        if (input.has("reducedFare")) {
            JsonElement fare = input.get("reducedFare");
            if (fare.isJsonObject() && text(fare.getAsJsonObject(), "id") != null) {
                JsonObject reducedFare = new JsonObject();
                reducedFare.addProperty("id", text(fare.getAsJsonObject(), "id"));
                reducedFare.add("expireDateTime", JsonNull.INSTANCE);
                account.profile.add("reducedFare", reducedFare);
            } else {
                account.profile.remove("reducedFare");
            }
        }
    }

    /** Stores the password as a PBKDF2 hash under a new random salt. */
    private void setPassword(Account account, String password) {
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        String hash = Base64.getEncoder().encodeToString(hash(password, salt));
        synchronized (account) {
            account.salt = Base64.getEncoder().encodeToString(salt);
            account.passwordHash = hash;
        }
    }

    private JsonElement verifyPassword(Call call) {
        Account account = caller(call);
        return field("account", field("verifyPassword", matches(account, string(call, "pass"))));
    }

    /**
     * Grants the code's product to the account, as a ticket any of its devices can retrieve; an
     * unknown code, or one the account has used, is refused with invalid-promo-code.
     */
    private JsonElement validatePromoCode(Call call) {
        Account account = caller(call);
        String code = string(call, "promoCodeInput").trim().toUpperCase();
        JsonObject promo = promoCodes.get(code);
        if (promo == null || !usedPromoCodes.computeIfAbsent(account.id, id -> ConcurrentHashMap.newKeySet()).add(code)) {
            throw new Failure("invalid-promo-code", "unknown or used promo code");
        }
        issueTickets(account, promo.get("productId").getAsString(), 1, null);
        return field("account", field("validatePromoCode", field("productName", promo.get("productName").getAsString())));
    }

    private boolean matches(Account account, String password) {
        String salt;
        String passwordHash;
        synchronized (account) {
            salt = account.salt;
            passwordHash = account.passwordHash;
        }
        return MessageDigest.isEqual(Base64.getDecoder().decode(passwordHash),
            hash(password, Base64.getDecoder().decode(salt)));
    }

    static byte[] hash(String password, byte[] salt) {
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, HASH_ITERATIONS, 256)).getEncoded();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- payments and purchases

    private Map<String, JsonObject> methodsOf(Account account) {
        return paymentMethods.computeIfAbsent(account.id, id -> new java.util.LinkedHashMap<>());
    }

    private JsonElement paymentMethods(Call call) {
        Account account = caller(call);
        JsonArray methods = new JsonArray();
        synchronized (methodsOf(account)) {
            for (JsonObject method : methodsOf(account).values()) {
                JsonObject listed = method.deepCopy();
                listed.remove("approval");
                methods.add(listed);
            }
        }
        return field("account", field("paymentMethods", methods));
    }

    /** A one-time token the billing stand-ins hand to their processor for this account. */
    private JsonElement paymentToken(Call call) {
        caller(call);
        return field("account", field("paymentToken", token()));
    }

    /**
     * Stores a payment method from the token the billing stand-in approved it with; a missing
     * token ("0" or empty, as the app sends when it has none) is refused. A CASH method needs no
     * approval: it is the account's one cash account, a barcode to pay cash in at a store, with
     * its balance (none until cash is paid in).
     */
    private JsonElement addPaymentMethod(Call call) {
        Account account = caller(call);
        JsonObject input = call.variables.getAsJsonObject("paymentMethodInput");
        boolean cash = "CASH".equals(text(input, "processor"));
        JsonObject method = new JsonObject();
        method.addProperty("__typename", cash ? "AmountAvailablePaymentMethod" : "PaymentMethod");
        method.addProperty("id", java.util.UUID.randomUUID().toString());
        method.add("nickname", input.get("nickname") == null ? JsonNull.INSTANCE : input.get("nickname"));
        method.add("processor", input.get("processor"));
        if (cash) {
            method.addProperty("barcode", String.format("%016d", Math.floorMod(random.nextLong(), 10000000000000000L)));
            method.addProperty("accountNumber", method.get("barcode").getAsString().substring(12));
            method.addProperty("amountAvailable", 0);
            method.addProperty("amountAvailableType", "CASH");
        } else {
            method.addProperty("approval", approval(input.get("token")));
            describe(method);
        }
        synchronized (methodsOf(account)) {
            JsonObject held = null;
            for (JsonObject other : methodsOf(account).values()) {
                held = cash && "CASH".equals(text(other, "processor")) ? other : held;
            }
            method = held != null ? held : method;
            methodsOf(account).put(method.get("id").getAsString(), method);
        }
        JsonObject answer = method.deepCopy();
        answer.remove("approval");
        return field("account", field("addPaymentMethod", field("paymentMethod", answer)));
    }

    private JsonElement updatePaymentMethod(Call call) {
        Account account = caller(call);
        JsonObject input = call.variables.getAsJsonObject("updatePaymentMethodInput");
        JsonObject method;
        synchronized (methodsOf(account)) {
            method = methodsOf(account).get(input.get("id") == null || input.get("id").isJsonNull()
                ? "" : input.get("id").getAsString());
            if (method == null) {
                throw new Failure("invalid-request", "no such payment method");
            }
            JsonElement token = input.get("token");
            if (token != null && token.isJsonPrimitive() && !token.getAsString().isEmpty()) {
                // a new token renews a stored card's expiry (the card keeps its network and number)
                JsonObject renewed = method.deepCopy();
                renewed.addProperty("approval", approval(token));
                describe(renewed);
                for (String detail : new String[] {"approval", "expirationMonth", "expirationYear"}) {
                    method.add(detail, renewed.get(detail));
                }
            }
            method.add("nickname", input.get("nickname") == null ? JsonNull.INSTANCE : input.get("nickname"));
        }
        JsonObject answer = new JsonObject();
        answer.add("id", method.get("id"));
        answer.add("nickname", method.get("nickname"));
        answer.add("processor", method.get("processor"));
        return field("account", field("updatePaymentMethod", field("paymentMethod", answer)));
    }

    private JsonElement removePaymentMethod(Call call) {
        Account account = caller(call);
        JsonElement input = call.variables.get("paymentMethodId");
        String id = input != null && input.isJsonObject()
            ? input.getAsJsonObject().entrySet().iterator().next().getValue().getAsString()
            : string(call, "paymentMethodId");
        boolean removed;
        synchronized (methodsOf(account)) {
            removed = methodsOf(account).remove(id) != null;
        }
        return field("account", field("removePaymentMethod", field("success", removed)));
    }

    /**
     * What the processor tells of a method it approved, read from its approval token: a card's
     * network, last four digits and expiry, or a PayPal account's e-mail (the billing stand-ins
     * write them into their tokens, ';'-separated). A SmartBenefits account (its token the card's
     * number) carries a balance, none until funded.
     */
    private static void describe(JsonObject method) {
        String[] token = method.get("approval").getAsString().split(";");
        if ("SMART_BENEFIT".equals(text(method, "processor"))) {
            method.addProperty("__typename", "AmountAvailablePaymentMethod");
            method.addProperty("accountNumber", token[0].substring(Math.max(0, token[0].length() - 4)));
            method.addProperty("amountAvailable", 0);
        } else if (token[0].startsWith("tokencc_") && token.length == 5) {
            method.addProperty("__typename", "CardPaymentMethod");
            method.addProperty("cardType", token[1]);
            method.addProperty("accountNumber", token[2]);
            method.addProperty("expirationMonth", Integer.parseInt(token[3]));
            method.addProperty("expirationYear", Integer.parseInt(token[4]));
        } else if (token[0].startsWith("tokenpp_") && token.length == 2) {
            method.addProperty("__typename", "PayPalPaymentMethod");
            method.addProperty("accountName", token[1]);
        }
    }

    /** The billing approval a payment carries; the app's "0" or an empty token means unpaid. */
    private static String approval(JsonElement token) {
        if (token == null || !token.isJsonPrimitive() || token.getAsString().isEmpty()
            || token.getAsString().equals("0")) {
            throw new Failure("denied-payment", "the payment carries no approval");
        }
        return token.getAsString();
    }

    /**
     * Places an order: the products' prices must add up to the paid amount, the payment must carry
     * a billing approval (a stored method of the account, or a new token), and a transaction id
     * is placed once. The order's tickets are issued to the account, retrievable; a new payment
     * sent with store is kept as a payment method.
     */
    private JsonElement purchase(Call call) {
        Account account = caller(call);
        JsonObject input = null;
        for (Map.Entry<String, JsonElement> variable : call.variables.entrySet()) {
            if (variable.getValue().isJsonObject()) {
                input = variable.getValue().getAsJsonObject();
            }
        }
        if (input == null) {
            throw new Failure("invalid-request", "no purchase input");
        }
        JsonObject payment = input.getAsJsonObject("payment");
        int paid = 0;
        java.util.List<JsonObject> toStore = new java.util.ArrayList<>();
        Map<JsonObject, Integer> toCharge = new java.util.HashMap<>();
        for (Map.Entry<String, JsonElement> kind : payment.entrySet()) {
            java.util.List<JsonObject> parts = new java.util.ArrayList<>();
            if (kind.getValue().isJsonArray()) {
                kind.getValue().getAsJsonArray().forEach(part -> parts.add(part.getAsJsonObject()));
            } else {
                parts.add(kind.getValue().getAsJsonObject());
            }
            for (JsonObject part : parts) {
                if (kind.getKey().equals("existingPayment")) {
                    synchronized (methodsOf(account)) {
                        JsonObject method = methodsOf(account).get(part.get("id").getAsString());
                        if (method == null) {
                            throw new Failure("denied-payment", "not a payment method of this account");
                        }
                        // a method with a balance (cash) pays no more than it holds: charged below
                        if (method.has("amountAvailable")) {
                            toCharge.put(method, part.get("amount").getAsInt());
                        }
                    }
                } else {
                    String approval = approval(part.get("token"));
                    if (part.has("store") && part.get("store").getAsBoolean()) {
                        JsonObject method = new JsonObject();
                        method.addProperty("__typename", "PaymentMethod");
                        method.addProperty("id", java.util.UUID.randomUUID().toString());
                        method.add("nickname", part.get("nickname"));
                        method.add("processor", part.get("processor"));
                        method.addProperty("approval", approval);
                        describe(method);
                        toStore.add(method);
                    }
                }
                paid += part.get("amount").getAsInt();
            }
        }
        int total = 0;
        JsonArray products = input.getAsJsonArray("products");
        for (JsonElement element : products) {
            JsonObject line = element.getAsJsonObject();
            JsonObject product = product(line.get("id").getAsString());
            if (product.get("price").getAsInt() != line.get("price").getAsInt()) {
                throw new Failure("invalid-order-total-amount", "price changed for " + line.get("id").getAsString());
            }
            total += product.get("price").getAsInt() * line.get("quantity").getAsInt();
        }
        if (products.size() == 0 || total != paid) {
            throw new Failure("invalid-order-total-amount", "paid " + paid + " for " + total);
        }
        String transaction = input.get("purchaseTransactionId").getAsString();
        java.util.List<JsonObject> placed = orders.computeIfAbsent(account.id,
            id -> new java.util.concurrent.CopyOnWriteArrayList<>());
        JsonArray issued = new JsonArray();
        synchronized (placed) {
            for (JsonObject order : placed) {
                if (order.get("purchaseTransactionId").getAsString().equals(transaction)) {
                    throw new Failure("order-duplicate", "transaction already placed");
                }
            }
            synchronized (methodsOf(account)) {
                for (Map.Entry<JsonObject, Integer> charge : toCharge.entrySet()) {
                    if (charge.getKey().get("amountAvailable").getAsInt() < charge.getValue()) {
                        throw new Failure("denied-payment", "the balance does not cover the amount");
                    }
                }
                toCharge.forEach((method, amount) ->
                    method.addProperty("amountAvailable", method.get("amountAvailable").getAsInt() - amount));
            }
            for (JsonElement element : products) {
                JsonObject line = element.getAsJsonObject();
                for (Ticket ticket : issueTickets(account, line.get("id").getAsString(), line.get("quantity").getAsInt(), call.appId)) {
                    JsonObject json = new JsonObject();
                    json.addProperty("id", ticket.id);
                    json.addProperty("productId", ticket.productId);
                    json.addProperty("serial", ticket.serial);
                    json.add("sunsetDateTime", JsonNull.INSTANCE);
                    json.add("properties", ticket.properties);
                    issued.add(json);
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("purchaseTransactionId", transaction);
            order.addProperty("total", total);
            order.addProperty("currency", input.get("currency").getAsString());
            order.add("products", products);
            order.add("tickets", issued);
            // a new payment the rider asked to keep becomes one of the account's methods
            synchronized (methodsOf(account)) {
                toStore.forEach(method -> methodsOf(account).put(method.get("id").getAsString(), method));
            }
            order.addProperty("placedAt", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
            placed.add(order);
        }
        JsonObject result = new JsonObject();
        result.addProperty("success", true);
        result.add("tickets", issued);
        return field("account", field("purchase", result));
    }

    /**
     * One page of the account's order history, a line item per product line of each order,
     * newest first: the amount paid for the line, its tickets' properties, the line's meta (with
     * its order's purchaseTransactionId), and
     * the product's price now (none, and not
     * purchasable, once the catalog no longer has it). The history is null when the hash sent is
     * that of the page.
     */
    private JsonElement orderHistory(Call call) {
        Account account = caller(call);
        int limit = call.variables.get("limit").getAsInt();
        int offset = call.variables.get("offset").getAsInt();
        if (limit < 0 || offset < 0) {
            throw new Failure("invalid-request", "limit and offset must not be negative");
        }
        java.util.List<JsonObject> placed = new java.util.ArrayList<>(
            orders.getOrDefault(account.id, java.util.Collections.emptyList()));
        java.util.Collections.reverse(placed);
        JsonArray lineItems = new JsonArray();
        int index = 0;
        for (JsonObject order : placed) {
            JsonArray products = order.getAsJsonArray("products");
            for (int line = 0; line < products.size(); line++, index++) {
                if (index < offset || lineItems.size() >= limit) {
                    continue;
                }
                JsonObject product = products.get(line).getAsJsonObject();
                String productId = product.get("id").getAsString();
                JsonObject current = null;
                for (JsonElement element : catalog.getAsJsonArray("products")) {
                    if (element.getAsJsonObject().get("id").getAsString().equals(productId)) {
                        current = element.getAsJsonObject();
                    }
                }
                int quantity = product.get("quantity").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("id", order.get("purchaseTransactionId").getAsString() + "-" + line);
                item.addProperty("productId", productId);
                item.add("dateTime", order.get("placedAt"));
                item.addProperty("quantity", quantity);
                item.addProperty("amount", product.get("price").getAsInt() * quantity);
                item.addProperty("hideAmount", false);
                item.addProperty("purchasable", current != null);
                item.add("currentPrice", current == null ? JsonNull.INSTANCE : current.get("price"));
                // the properties the line's tickets were issued with
                JsonObject properties = new JsonObject();
                for (JsonElement ticket : order.getAsJsonArray("tickets")) {
                    if (ticket.getAsJsonObject().get("productId").getAsString().equals(productId)) {
                        properties = ticket.getAsJsonObject().getAsJsonObject("properties").deepCopy();
                    }
                }
                item.add("properties", properties);
                // the line's meta as the app sent it, with the order it belongs to
                JsonObject meta = product.has("meta") && product.get("meta").isJsonObject()
                    ? product.getAsJsonObject("meta").deepCopy() : new JsonObject();
                meta.add("purchaseTransactionId", order.get("purchaseTransactionId"));
                item.add("meta", meta);
                lineItems.add(item);
            }
        }
        String hash = sha256(lineItems.toString());
        if (hash.equals(optionalString(call, "hash"))) {
            return field("account", field("orderHistory", JsonNull.INSTANCE));
        }
        JsonObject history = new JsonObject();
        history.addProperty("hash", hash);
        history.add("lineItems", lineItems);
        return field("account", field("orderHistory", history));
    }

    // --- menus and animations

    /**
     * The menu: a list of the catalog's products, each at its price. The request with an access
     * token is the signed-in rider's; an unknown token is refused there.
     */
    private JsonElement menu(Call call) {
        checkScope(call);
        if (call.variables.has("accessToken")) {
            caller(call);
        }
        JsonArray nodes = new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject node = new JsonObject();
            node.addProperty("__typename", "MenuNodeProduct");
            node.addProperty("key", "product-" + product.get("id").getAsString());
            node.add("displayItem", product.get("name"));
            node.add("price", product.get("price"));
            node.add("id", product.get("id"));
            node.addProperty("disabled", false);
            items.add(node.get("key"));
            nodes.add(node);
        }
        JsonObject start = new JsonObject();
        start.addProperty("__typename", "MenuNodeList");
        start.addProperty("key", "start");
        start.addProperty("displayItem", "Tickets");
        start.add("items", items);
        start.addProperty("displayItemTitle", "Choose a ticket");
        nodes.add(start);
        JsonObject menu = new JsonObject();
        menu.addProperty("currency", catalog.get("currency").getAsString());
        menu.addProperty("startNode", "start");
        menu.add("nodes", nodes);
        String hash = sha256(menu.toString());
        if (hash.equals(optionalString(call, "hash"))) {
            return field("content", field("menu", JsonNull.INSTANCE));
        }
        menu.addProperty("hash", hash);
        return field("content", field("menu", menu));
    }

    /** The catalog's ticket animations, leaving out those the app names as already held. */
    private JsonElement ticketAnimations(Call call) {
        checkScope(call);
        JsonArray ignore = call.variables.has("ignore") && call.variables.get("ignore").isJsonArray()
            ? call.variables.getAsJsonArray("ignore") : new JsonArray();
        JsonArray animations = new JsonArray();
        for (JsonElement animation : catalog.getAsJsonArray("ticketAnimations")) {
            if (!ignore.contains(animation.getAsJsonObject().get("slug"))) {
                animations.add(animation.deepCopy());
            }
        }
        return field("content", field("ticketAnimations", animations));
    }

    // --- tickets

    private java.util.List<Ticket> ticketsOf(Account account) {
        return tickets.computeIfAbsent(account.id, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /**
     * Issues the product's tickets to the account: stored on the device that bought them, or with
     * no device (null) retrievable by any of its devices.
     */
    java.util.List<Ticket> issueTickets(Account account, String productId, int orders, String appId) {
        JsonObject product = product(productId);
        java.util.List<Ticket> issued = new java.util.ArrayList<>();
        int quantity = product.get("ticketQuantity").getAsInt() * orders;
        String now = java.time.Instant.now().toString();
        for (int i = 0; i < quantity; i++) {
            String id = java.util.UUID.randomUUID().toString();
            String serial = String.format("%010d", Math.abs(random.nextLong() % 10000000000L));
            String signature = Base64.getEncoder().encodeToString(
                hmac(securityCodeKey, id + "|" + productId + "|" + serial + "|" + now));
            Ticket ticket = new Ticket(id, productId, serial, signature, now, product.getAsJsonObject("properties"));
            ticket.appId = appId;
            issued.add(ticket);
        }
        ticketsOf(account).addAll(issued);
        return issued;
    }

    /**
     * The account's tickets as one device sees them: on that device, retrievable (on no device, or
     * stored on another and not yet activated), or in use on another device. The answer's tickets
     * are null when the hash sent is still current.
     */
    private JsonElement tickets(Call call) {
        Account account = caller(call);
        String appId = string(call, "appId");
        JsonArray onDevice = new JsonArray();
        JsonArray retrievable = new JsonArray();
        JsonArray unretrievable = new JsonArray();
        for (Ticket ticket : ticketsOf(account)) {
            if (ticket.appId != null && ticket.appId.equals(appId)) {
                onDevice.add(ticket.json(appId));
            } else if (ticket.retrievable()) {
                retrievable.add(ticket.json(appId));
            } else {
                unretrievable.add(ticket.json(appId));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("retrievableCount", retrievable.size());
        result.add("retrievable", retrievable);
        result.add("unretrievable", unretrievable);
        result.add("onDevice", onDevice);
        String hash = sha256(result.toString());
        if (hash.equals(optionalString(call, "ifHashDifferent"))) {
            return field("account", field("tickets", JsonNull.INSTANCE));
        }
        result.addProperty("hash", hash);
        return field("account", field("tickets", result));
    }

    /**
     * Hands the account's retrievable tickets to the asking device; a device they leave is told to
     * return them at its next sync.
     */
    private JsonElement markTicketsRetrievable(Call call) {
        Account account = caller(call);
        String appId = string(call, "appId");
        for (Ticket ticket : ticketsOf(account)) {
            if (!appId.equals(ticket.appId) && ticket.retrievable()) {
                ticket.leftAppId = ticket.appId != null ? ticket.appId : ticket.leftAppId;
                ticket.appId = appId;
            }
        }
        return field("account", field("markTicketsRetrievable", true));
    }

    /**
     * Records the device's ticket actions: a VALIDATE activates the ticket at its time and keeps
     * it on that device. A ticket of another account or device is refused.
     */
    private JsonElement addTicketActions(Call call) {
        Account account = caller(call);
        String appId = string(call, "appId");
        Map<String, Ticket> own = new java.util.HashMap<>();
        for (Ticket ticket : ticketsOf(account)) {
            own.put(ticket.id, ticket);
        }
        for (JsonElement element : call.variables.getAsJsonArray("actions")) {
            JsonObject action = element.getAsJsonObject();
            Ticket ticket = own.get(action.get("ticketId").getAsString());
            if (ticket == null || (ticket.appId != null && !ticket.appId.equals(appId))) {
                throw new Failure("invalid-request", "not a ticket of this device");
            }
            if ("VALIDATE".equals(action.get("action").getAsString())) {
                ticket.appId = appId;
                if (ticket.validFromDateTime == null) {
                    ticket.validFromDateTime = action.get("dateTime").getAsString();
                }
            }
        }
        return field("account", field("addTicketActions", true));
    }

    /**
     * Codes for each day from pastDayCount days ago to futureDayCount days ahead, derived from
     * the day so every rider sees the same code that day; each expires at the day's end (UTC).
     */
    private JsonElement securityCodes(Call call) {
        checkScope(call);
        int past = call.variables.get("pastDayCount").getAsInt();
        int future = call.variables.get("futureDayCount").getAsInt();
        long today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toEpochDay();
        JsonArray codes = new JsonArray();
        for (long day = today - past; day <= today + future; day++) {
            byte[] mac = hmac(securityCodeKey, "day|" + day);
            JsonObject code = new JsonObject();
            code.addProperty("id", "day-" + day);
            code.addProperty("code", String.format("%04d", ((mac[0] & 0xff) << 8 | (mac[1] & 0xff)) % 10000));
            code.addProperty("expirationTime", (day + 1) * 86400L);
            codes.add(code);
        }
        return field("content", field("securityCodes", codes));
    }

    private JsonElement products(Call call) {
        checkScope(call);
        boolean current = catalog.get("hash").getAsString().equals(optionalString(call, "ifHashDifferent"));
        return field("content", field("catalog", current ? JsonNull.INSTANCE : catalog.deepCopy()));
    }

    JsonObject product(String productId) {
        for (JsonElement element : catalog.getAsJsonArray("products")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(productId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure("invalid-request", "no product " + productId);
    }

    private static byte[] hmac(byte[] key, String text) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // --- content

    private JsonElement configuration(Call call) {
        checkScope(call);
        String text = asset("json/config.json");
        String hash = sha256(text);
        JsonElement configuration = JsonNull.INSTANCE;
        if (!hash.equals(optionalString(call, "hash"))) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            json.addProperty("hash", hash);
            configuration = json;
        }
        return field("content", field("configuration", configuration));
    }

    private JsonElement phrases(Call call) {
        checkScope(call);
        String text = asset("json/copy.json");
        String hash = sha256(text);
        JsonElement locales = JsonNull.INSTANCE;
        if (!hash.equals(optionalString(call, "hash"))) {
            JsonObject all = JsonParser.parseString(text).getAsJsonObject().getAsJsonObject("locales");
            JsonArray tags = call.variables.getAsJsonArray("tags");
            JsonObject chosen = new JsonObject();
            for (Map.Entry<String, JsonElement> locale : all.entrySet()) {
                if (!locale.getValue().isJsonObject()) {
                    continue;
                }
                JsonObject phrases = new JsonObject();
                for (Map.Entry<String, JsonElement> phrase : locale.getValue().getAsJsonObject().entrySet()) {
                    String tag = phrase.getKey().split("_", 2)[0];
                    if (tags == null || tags.contains(new com.google.gson.JsonPrimitive(tag))) {
                        phrases.add(phrase.getKey(), phrase.getValue());
                    }
                }
                chosen.add(locale.getKey(), phrases);
            }
            chosen.addProperty("hash", hash);
            locales = chosen;
        }
        return field("content", field("locales", locales));
    }

    private JsonElement minAppVersion(Call call) {
        checkScope(call);
        return field("minAppVersionAndroid", minAppVersion);
    }

    private void checkScope(Call call) {
        if (!scope.equals(string(call, "scope"))) {
            throw new Failure("invalid-request", "unknown scope");
        }
    }

    private static String asset(String name) {
        try {
            return new String(Files.readAllBytes(assetsDirectory().resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Failure("error-internal", "asset " + name + " unreadable");
        }
    }

    private static Path assetsDirectory() {
        String configured = System.getProperty(ASSETS_PROPERTY);
        if (configured != null && !configured.isEmpty()) {
            return Paths.get(configured);
        }
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path assets = dir.resolve("src/main/assets");
            if (Files.isDirectory(assets.resolve("json"))) {
                return assets;
            }
        }
        throw new Failure("error-internal", "no src/main/assets found");
    }

    // --- plumbing

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A text field of an input object, or null when it is missing or null. */
    private static String text(JsonObject input, String name) {
        JsonElement value = input == null ? null : input.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static String string(Call call, String name) {
        String value = optionalString(call, name);
        if (value == null) {
            throw new Failure("invalid-request", "missing " + name);
        }
        return value;
    }

    private static String optionalString(Call call, String name) {
        JsonElement value = call.variables.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    static JsonObject field(String name, Object value) {
        JsonObject object = new JsonObject();
        if (value instanceof JsonElement) {
            object.add(name, (JsonElement) value);
        } else if (value instanceof Boolean) {
            object.addProperty(name, (Boolean) value);
        } else {
            object.addProperty(name, String.valueOf(value));
        }
        return object;
    }
}
