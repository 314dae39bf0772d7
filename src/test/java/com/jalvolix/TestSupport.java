package com.jalvolix;

import com.jalvolix.constant.Constant;
import com.jalvolix.entity.oldstyle.LoginSucInfo;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.entity.oldstyle.RegisterEntity;
import com.jalvolix.http.services.UserSystemService;
import com.jalvolix.utils.RSA.MD5;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in server, waiting for the app's work, and signed-in members. */
public final class TestSupport {

    private static final AtomicLong PHONES = new AtomicLong(System.currentTimeMillis() % 100_000_000L);

    private TestSupport() {
    }

    public static void startServer() {
        try {
            standin.server.StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (its clock moving on) and lets io threads work, until done or 10 s. */
    public static boolean settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs the main looper and io threads for about ms milliseconds. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        settle(() -> System.currentTimeMillis() >= end);
    }

    /** A mobile number no account has yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100_000_000L);
    }

    public static UserSystemService users() {
        return ZKYJApplication.mApp.getAppComponent().getUserSystemService();
    }

    /**
     * Registers a new account through the app's own service calls (code, register, chat account,
     * role at school 10001), signs it in and stores it as the Login screen does. Returns the member.
     */
    public static OldMemberEntity signUp(String role, String name, String password) {
        return signUp(newPhone(), role, name, password);
    }

    /** As {@link #signUp(String, String, String)}, with the given mobile number. */
    public static OldMemberEntity signUp(String phone, String role, String name, String password) {
        String md5 = MD5.GetMD5Code(password).toLowerCase();
        users().getVerifyCode(phone, "register").blockingFirst();
        String code = ((String[]) serverStore("codes").get(phone + "|register"))[0];      // the code goes by SMS only
        RegisterEntity reg = users().getRegister(phone, code, md5, "").blockingFirst();
        String token = reg.getMemberVo().getToken();
        users().getRegisterEasemob(token).blockingFirst();
        users().saveRole(token, role, name, "TEACHER".equals(role) ? "ENG" : "", "10001", "").blockingFirst();
        return signIn(phone, md5);
    }

    /** A map of the stand-in server's store, which runs in this process ("codes", "sessions", "attends"...). */
    public static Map<?, ?> serverStore(String field) {
        return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(standin.server.StandInServer.class, "store"), field);
    }

    /**
     * No member stored. The app keeps its member and preferences in statics, which outlive the
     * Application that each test gets, so a test that needs a new user calls this first.
     */
    public static void signOut() {
        UserInfoUtils.removeMember();
        SPUtils.getInstance().remove(Constant.CLASSIDANDPSW);
    }

    /** Signs in with the MD5 of the password and stores the member as the Login screen does. */
    public static OldMemberEntity signIn(String phone, String passwordMd5) {
        OldMemberEntity member = users().getLogin(phone, passwordMd5).blockingFirst().getMemberVo();
        UserInfoUtils.setMember(member);
        UserInfoUtils.cleanOnClassingId();
        SPUtils.getInstance().putSerializable(Constant.CLASSIDANDPSW,
                new LoginSucInfo(member.getMemberId(), passwordMd5, "Y", member.getToken()));
        return member;
    }
}
