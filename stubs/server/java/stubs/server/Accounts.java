package stubs.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import stubs.server.MedicalServer.Fail;
import stubs.server.MedicalServer.Reply;
import stubs.server.MedicalServer.Req;

/**
 * User/*: register, verification codes, log in with a password or a code, forgotten password and
 * token refresh. A login answers UserDetailViewModel whose Token is one character and then the
 * Base64 of the JWT, the form AppUtils.saveUserSession takes apart.
 */
final class Accounts {

    private static final long CODE_MILLIS = 15 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    private final MedicalServer server;
    private final Db db;
    /** The open code of each e-mail address and when it expires. */
    private final Map<String, Object[]> codes = new HashMap<>();

    Accounts(MedicalServer server) {
        this.server = server;
        this.db = server.db;
        server.on("User/AppLogin", this::login);
        server.on("User/LoginWithCode", this::loginWithCode);
        server.on("User/RegisterUserPublic", this::register);
        server.on("User/GetVerificationCode", r -> sendCode(account(r.str("EmailId")), "A verification code has been sent to your email."));
        server.on("User/SendCode", r -> sendCode(account(r.str("EmailId")), "A code to reset your password has been sent to your email."));
        server.on("User/ForgetPassword", this::forgetPassword);
        server.on("User/Refresh", this::refresh);
    }

    private JsonObject byEmail(String email) {
        return db.table("users").stream().filter(u -> Db.str(u, "EmailId").equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private JsonObject account(String email) throws Fail {
        JsonObject user = email.trim().isEmpty() ? null : byEmail(email);
        Fail.unless(user != null, 404, "No account is registered with this email.");
        return user;
    }

    private Object login(Req r) throws Fail {
        JsonObject user = byEmail(r.str("EmailId"));
        Fail.unless(user != null && Db.str(user, "Password").equals(r.str("Password")), 400, "Invalid email or password.");
        Fail.unless(Db.bool(user, "IsActive"), 403, "Please verify your email with the code sent to you.");
        return new Reply(session(user), "Logged in successfully.");
    }

    private Object loginWithCode(Req r) throws Fail {
        JsonObject user = account(r.str("EmailId"));
        takeCode(user, r.str("Code"));
        user.addProperty("IsActive", true);
        return new Reply(session(user), "Your email is verified.");
    }

    /** A new account stays inactive until its code is used; an unused one may be registered anew. */
    private Object register(Req r) throws Fail {
        String email = r.str("Email").trim();
        Fail.unless(email.contains("@") && !r.str("Password").isEmpty() && !r.str("DisplayName").trim().isEmpty(),
                400, "Name, a valid email and a password are required.");
        JsonObject user = byEmail(email);
        Fail.unless(user == null || !Db.bool(user, "IsActive"), 409, "This email is already registered.");
        if (user != null) {
            db.table("users").remove(user);
        }
        user = db.insert("users", "UserDetailId", Db.obj("DisplayName", r.str("DisplayName").trim(), "EmailId", email,
                "Password", r.str("Password"), "MedicalOrgId", 0, "IsActive", false, "CreatedDate", Db.now()));
        return sendCode(user, "Registered. A verification code has been sent to your email.");
    }

    /** With a valid code, the account gets a new random password, "mailed" to the user. */
    private Object forgetPassword(Req r) throws Fail {
        JsonObject user = account(r.str("EmailId"));
        takeCode(user, r.str("Code"));
        StringBuilder password = new StringBuilder();
        while (password.length() < 10) {
            password.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(random.nextInt(31)));
        }
        user.addProperty("Password", password.toString());
        user.addProperty("IsActive", true);
        MedicalServer.mail(Db.str(user, "EmailId"), null, password.toString());
        return new Reply(null, "Password has been sent to your email.");
    }

    private Object sendCode(JsonObject user, String message) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        codes.put(Db.str(user, "EmailId").toLowerCase(Locale.ROOT), new Object[]{code, System.currentTimeMillis() + CODE_MILLIS});
        MedicalServer.mail(Db.str(user, "EmailId"), code, null);
        return new Reply(null, message);
    }

    /** Uses up the user's open code, or refuses a wrong or stale one. */
    private void takeCode(JsonObject user, String code) throws Fail {
        Object[] open = codes.get(Db.str(user, "EmailId").toLowerCase(Locale.ROOT));
        Fail.unless(open != null && open[0].equals(code.trim()) && (long) open[1] > System.currentTimeMillis(), 400, "The code is wrong or has expired.");
        codes.remove(Db.str(user, "EmailId").toLowerCase(Locale.ROOT));
    }

    /**
     * Renews a genuine token, expired or not, when the refresh token (from the body, else from
     * the token) is the user's current one. The answer is a RefreshRequest in the login form.
     */
    private Object refresh(Req r) throws Fail {
        String token = MedicalServer.bearer(r.authorization);
        JsonObject claims = server.jwt.verify(token.isEmpty() ? MedicalServer.bearer(r.str("AccessToken")) : token, false);
        JsonObject user = claims == null ? null : db.find("users", "UserDetailId", Db.num(claims, "UserDetailId"));
        String given = r.str("RefreshToken").isEmpty() && claims != null ? Db.str(claims, "RefreshToken") : r.str("RefreshToken");
        Fail.unless(user != null && Db.bool(user, "IsActive") && given.equals(Db.str(user, "RefreshToken")),
                401, "Your session has expired. Please login again.");
        JsonObject session = session(user);
        return new Reply(Db.obj("AccessToken", Db.str(session, "Token"), "RefreshToken", Db.str(session, "RefreshToken")), "Token refreshed.");
    }

    /** A new refresh token and access token for the user, as UserDetailViewModel. */
    private JsonObject session(JsonObject user) {
        String refreshToken = UUID.randomUUID().toString();
        user.addProperty("RefreshToken", refreshToken);
        long now = System.currentTimeMillis() / 1000;
        String jwt = server.jwt.sign(Db.obj("UserDetailId", Db.num(user, "UserDetailId"), "EmailId", Db.str(user, "EmailId"),
                "DisplayName", Db.str(user, "DisplayName"), "RefreshToken", refreshToken, "MedicalOrgId", Db.num(user, "MedicalOrgId"),
                "iat", now, "exp", now + server.tokenSeconds));
        JsonObject view = Db.obj("Token", "M" + Base64.getEncoder().encodeToString(jwt.getBytes(StandardCharsets.UTF_8)),
                "RefreshToken", refreshToken, "IsActive", "true");
        Db.copy(user, view, "UserDetailId", "DisplayName", "EmailId", "CreatedDate");
        return view;
    }
}
