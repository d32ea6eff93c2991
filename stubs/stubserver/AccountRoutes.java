// Account and app-configuration paths of the stand-in server (see StubServer): configuration,
// login (password, OTP, demo), OTPs, registration, user details, documents, passwords,
// profile edit, logout and the country list. State lives in the seed's "account" section.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import static stubserver.StubServer.ok;

final class AccountRoutes {
    private AccountRoutes() {}

    static void register(StubServer s) {
        State st = s.state();
        s.post("user/configuration", r -> ok("Configuration", st.config()));
        s.post("country-list", r -> ok("Countries", st.config().getAsJsonArray("countries")));

        s.post("user/on-board", r -> {
            JsonObject u = find(st, r.param("phone"));
            if (u == null || !u.get("password").getAsString().equals(r.param("password"))) throw new StubServer.Refused("Invalid credentials");
            return loggedIn(st, u, "Login successful");
        });

        s.post("user/demo-onboard", r -> {
            String unique = r.required("unique_no");
            if (findBy(st, "demo_unique_no", unique) != null) return loggedIn(st, findBy(st, "demo_unique_no", unique), "Demo login successful");
            JsonObject c = st.config().getAsJsonArray("countries").get(0).getAsJsonObject();
            JsonObject u = newUser(st, "Demo", "User", "", "", c);
            u.addProperty("demo_unique_no", unique);
            u.addProperty("password", hex(st, 12));
            return loggedIn(st, u, "Demo login successful");
        });

        s.post("user/otp", r -> {
            String type = r.required("type"), name = r.required("user_name");
            JsonObject u = find(st, name);
            if (type.equals("1") && u != null) throw new StubServer.Refused(name + " is already registered.");
            if (!type.equals("1") && u == null) throw new StubServer.Refused(name + " is not registered.");
            return issueOtp(st, u, name);
        });

        s.post("user/forgotpassword", r -> {
            String name = r.param("user_name", "").trim();
            JsonObject u = find(st, name);
            if (u == null) throw new StubServer.Refused("No account with " + name + ".");
            return issueOtp(st, u, name);
        });

        s.post("user/login/otp", r -> {
            String phone = r.required("phone"), otp = r.required("login_otp");
            JsonObject u = find(st, phone);
            if (u == null) throw new StubServer.Refused(phone + " is not registered.");
            checkOtp(st, u, otp);
            return loggedIn(st, u, "Login successful");
        });

        s.post("user/UserDetail", r -> ok("User details", r.requireUser()));

        s.post("user/normal-reg", r -> {
            String first = r.required("first_name"), password = r.required("password");
            String email = r.param("email", "").trim(), phone = r.param("phone", "").trim();
            if (phone.isEmpty() && email.isEmpty()) throw new StubServer.Refused("The phone field is required.");
            checkPassword(password);
            if (!phone.isEmpty() && find(st, phone) != null) throw new StubServer.Refused("The phone has already been taken.");
            if (!email.isEmpty() && find(st, email) != null) throw new StubServer.Refused("The email has already been taken.");
            String referral = r.param("referral_code", "").trim();
            if (!referral.isEmpty() && findBy(st, "referral_code", referral) == null)
                throw new StubServer.Refused("Invalid referral code.");
            JsonObject c = country(st, r.param("country_id"), phone);
            JsonObject u = newUser(st, first, r.param("last_name", ""), email, local(phone, c), c);
            u.addProperty("password", password);
            for (String f : new String[]{"user_gender", "smoker_type", "allow_other_smoker"})
                if (r.param(f) != null && !r.param(f).isBlank()) u.addProperty(f, r.param(f));
            if (!referral.isEmpty()) u.addProperty("referred_by", referral);
            if (r.file("profile_image") != null) u.addProperty("userProfileImage", st.saveUpload(r.file("profile_image")));
            return loggedIn(st, u, "Registered successfully");
        });

        s.post("user/userDocList", r -> ok("Documents", documents(st, r.requireUser())));

        s.post("user/userDocSave", r -> {
            JsonObject u = r.requireUser();
            JsonObject doc = State.byId(documents(st, u), r.required("document_id"));
            if (doc == null) throw new StubServer.Refused("No such document.");
            if (r.file("document_image") == null) throw new StubServer.Refused("The document image is required.");
            doc.addProperty("document_image", st.saveUpload(r.file("document_image")));
            doc.addProperty("expire_date", r.param("expire_date", ""));
            doc.addProperty("document_verification_status", "1");
            return ok("Document uploaded, it will be verified soon.", doc);
        });

        s.post("user/change-password", r -> {
            String password = r.param("password"), name = r.param("user_name", "").trim();
            JsonObject u = find(st, name);
            if (u == null) throw new StubServer.Refused("No account with " + name + ".");
            // The app checks the code on the device (ResetPasswordActivity sends none): a reset
            // needs an OTP issued to the user and not yet used, which this uses up.
            if (st.otps.remove(otpKey(u, "")) == null) throw new StubServer.Refused("Verify your phone or e-mail first.");
            checkPassword(password);
            u.addProperty("password", password);
            return ok("Password changed successfully", null);
        });

        s.post("user/edit-profile", r -> {
            JsonObject u = r.requireUser();
            String email = r.param("email", "").trim(), phone = r.param("phone", "").trim();
            JsonObject other = email.isEmpty() ? null : find(st, email);
            if (other != null && other != u) throw new StubServer.Refused("The email has already been taken.");
            other = phone.isEmpty() ? null : find(st, phone);
            if (other != null && other != u) throw new StubServer.Refused("The phone has already been taken.");
            for (String f : new String[]{"first_name", "last_name", "user_gender", "smoker_type", "allow_other_smoker"})
                if (r.param(f) != null && !r.param(f).isBlank()) u.addProperty(f, r.param(f).trim());
            if (!email.isEmpty()) u.addProperty("email", email);
            if (!phone.isEmpty()) {
                JsonObject c = country(st, r.param("country_id", str(u, "country_id")), phone);
                u.addProperty("userPhone", local(phone, c));
                u.addProperty("phone_code", c.get("phonecode").getAsString());
                u.addProperty("country_id", c.get("id").getAsString());
                u.addProperty("isoCode", str(c, "isoCode"));
            }
            if (r.file("profile_image") != null) u.addProperty("userProfileImage", st.saveUpload(r.file("profile_image")));
            return ok("Profile updated successfully", u);
        });

        s.post("user/logout", r -> {
            r.requireUser();
            st.tokens.remove(r.token());
            return ok("Logged out successfully", null);
        });
    }

    /** The user whose e-mail, local phone or phone code + local phone is who (spaces and dashes ignored); null if none. */
    static JsonObject find(State st, String who) {
        String w = who == null ? "" : who.replaceAll("[\\s-]", "");
        if (w.isEmpty()) return null;
        for (JsonElement e : st.users()) {
            JsonObject u = e.getAsJsonObject();
            String phone = str(u, "userPhone");
            if (w.equalsIgnoreCase(str(u, "email")) || (!phone.isEmpty() && (w.equals(phone) || w.equals(str(u, "phone_code") + phone))))
                return u;
        }
        return null;
    }

    /** The user whose field equals value (ignoring case), or null. */
    static JsonObject findBy(State st, String field, String value) {
        for (JsonElement e : st.users()) if (value.equalsIgnoreCase(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        return null;
    }

    /** The country whose phone code starts phone, else the one of country_id, else the first. */
    static JsonObject country(State st, String id, String phone) {
        JsonArray cs = st.config().getAsJsonArray("countries");
        for (JsonElement e : cs) if (phone.startsWith(e.getAsJsonObject().get("phonecode").getAsString())) return e.getAsJsonObject();
        JsonObject c = id == null ? null : State.byId(cs, id);
        return c != null ? c : cs.get(0).getAsJsonObject();
    }

    static String local(String phone, JsonObject country) {
        String code = country.get("phonecode").getAsString();
        return phone.startsWith(code) ? phone.substring(code.length()) : phone;
    }

    static JsonObject newUser(State st, String first, String last, String email, String phone, JsonObject c) {
        JsonObject u = new JsonObject();
        int id = State.nextId(st.users());
        u.addProperty("id", id);
        u.addProperty("first_name", first);
        u.addProperty("last_name", last);
        u.addProperty("email", email);
        u.addProperty("userPhone", phone);
        u.addProperty("phone_code", c.get("phonecode").getAsString());
        u.add("userProfileImage", JsonNull.INSTANCE);
        u.addProperty("user_gender", "1");
        u.addProperty("smoker_type", "2");
        u.addProperty("allow_other_smoker", "0");
        u.addProperty("userSignupType", "1");
        u.addProperty("isoCode", str(c, "isoCode"));
        u.addProperty("country_id", c.get("id").getAsString());
        u.addProperty("referral_code", (first.replaceAll("\\W", "") + id).toUpperCase());
        st.users().add(u);
        return u;
    }

    /** The user's documents (kept in account.user_documents), one per seed document type, status "0" at first. */
    static JsonArray documents(State st, JsonObject u) {
        JsonObject all = st.section("account").has("user_documents") ? st.section("account").getAsJsonObject("user_documents") : new JsonObject();
        st.section("account").add("user_documents", all);
        String id = u.get("id").getAsString();
        if (!all.has(id)) {
            JsonArray docs = new JsonArray();
            for (JsonElement t : st.list("account", "document_types")) {
                JsonObject d = t.getAsJsonObject().deepCopy();
                d.addProperty("document_verification_status", "0");
                d.addProperty("expire_date", "");
                docs.add(d);
            }
            all.add(id, docs);
        }
        return all.getAsJsonArray(id);
    }

    static JsonObject issueOtp(State st, JsonObject u, String name) {
        String otp = String.format("%04d", st.random.nextInt(10000));
        st.otps.put(otpKey(u, name), otp);
        JsonObject d = new JsonObject();
        d.addProperty("otp", otp);
        d.addProperty("auto_fill", false);
        return ok("OTP sent to " + name, d);
    }

    static void checkOtp(State st, JsonObject u, String otp) {
        if (!otp.trim().equals(st.otps.get(otpKey(u, "")))) throw new StubServer.Refused("Invalid OTP");
        st.otps.remove(otpKey(u, ""));
    }

    static String otpKey(JsonObject u, String name) {
        return u != null ? "user:" + u.get("id").getAsString() : "name:" + name.replaceAll("[\\s-]", "").toLowerCase();
    }

    static void checkPassword(String p) {
        if (p == null || p.length() < 6) throw new StubServer.Refused("The password must be at least 6 characters.");
    }

    static JsonObject loggedIn(State st, JsonObject u, String message) {
        JsonObject d = new JsonObject();
        d.addProperty("access_token", st.issueToken(u));
        d.addProperty("token_type", "Bearer");
        return ok(message, d);
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    static String hex(State st, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Integer.toHexString(st.random.nextInt(16)));
        return b.toString();
    }
}
