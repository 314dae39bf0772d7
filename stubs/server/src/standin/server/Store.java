/*
 * Stand-in for the app's server: its in-memory state (accounts, classes, sign-ins, publications,
 * answers, live class sessions, votes, chat queues, heartbeats, uploaded files) and the editor
 * content read at start from data/content.json (schools, subjects, textbooks, practices, media).
 */
package standin.server;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.StandInServer.FILES;
import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.m;

final class Store {

    static final SecureRandom RND = new SecureRandom();
    private static long seq = 1000;

    static String id(String prefix) { return prefix + (++seq) + Integer.toHexString(RND.nextInt(0x10000)); }

    static long now() { return System.currentTimeMillis(); }

    /** Start of today, local time. */
    static long today() { return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(); }

    // ------------------------------------------------------------------ model

    static final class Member {
        String memberId, mobile, password, token, role = "", name = "", nickName = "", schoolId = "", schoolName = "",
                subjectId = "", code = "", sex = "", birthday = "", address = "", nation = "", interest = "",
                specialty = "", motto = "", filePath = "";
        boolean chat;
        long created = now();
        boolean teacher() { return "TEACHER".equalsIgnoreCase(role); }
    }

    static final class Klass {
        String classId, className, subjectId, teacherId, classCode, preTermId, nextTermId;
        long preStart, preEnd, nextStart, nextEnd;
        boolean closed;
        final Map<String, Long> students = new LinkedHashMap<>();       // memberId -> joined at
        boolean current() { long t = now(); return !closed && t <= Math.max(preEnd, nextEnd); }
    }

    /** One published attendance sign-in: one record per class, each with its window. */
    static final class Attend {
        String attendId, teacherId;
        long start, end;
        final Map<String, ClassAttend> classes = new LinkedHashMap<>();
    }

    static final class ClassAttend {
        String classAttendId, attendId, classId;
        long start, end;
        final Map<String, Long> signed = new LinkedHashMap<>();          // memberId -> time (0 = set by teacher)
    }

    /** A reading (BEFORE) or homework (AFTER) publication of practices to classes. */
    static final class Plan {
        String planId, type, teacherId;
        List<String> practiceIds = new ArrayList<>(), classIds = new ArrayList<>();
        long start, end, created = now();
    }

    /** One student's answers to one practice of one plan. */
    static final class Work {
        String relId, planId, practiceId, classId, memberId, comment = "", commentFile = "";
        long submitted, commentTimeLong;
        boolean teacherScored;
        double teacherScore;
        final Map<String, Ans> answers = new LinkedHashMap<>();          // practiceSectionTopicRelId -> answer
        final Set<String> praises = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    static final class Ans {
        String relId, type = "", text = "", filePath = "", scoreId = id("PS");
        double score, fluent, full, complete;
        long timeLong;
    }

    /** A live class session (onClassing). */
    static final class Session {
        String id, teacherId, courseId = "", pcUid, code = String.format("%04d", RND.nextInt(10000));   // code: the students' sign-in code (old version)
        List<String> classIds = new ArrayList<>();
        long start = now(), end;
        final List<Active> actives = new ArrayList<>();
        final List<Map<String, Object>> pushes = new ArrayList<>();      // pushed resources
        final List<Map<String, Object>> coursePushes = new ArrayList<>(); // pushed course sections (old version)
        final List<Map<String, Object>> questions = new ArrayList<>();
        final Map<String, Double> ratings = new LinkedHashMap<>();       // student -> rating of the teacher
        long attendStart, attendEnd;
        final Map<String, Long> attendance = new LinkedHashMap<>();      // student -> signed at
        boolean running() { return end == 0; }
    }

    /** An activity started in a live class from a template of the content. */
    static final class Active {
        String id, kind, topicType = "", name = "", status = "HANDING", memberId = "";
        Map<String, Object> tpl;
        long start = now();
        List<String> memberIds = new ArrayList<>();
        final Map<String, Map<String, Object>> answers = new LinkedHashMap<>();   // student -> submission
        final Map<String, Double> scores = new LinkedHashMap<>();                 // student -> teacher's stars
        final List<Group> groups = new ArrayList<>();
    }

    static final class Group {
        String id, relId;
        int allowNum;
        final List<String> members = new ArrayList<>();
    }

    // ------------------------------------------------------------------ state

    final File dir;
    final Map<String, Object> content;
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String[]> codes = new HashMap<>();                  // mobile|type -> {code, expiry}
    final Map<String, Klass> classes = new LinkedHashMap<>();
    final Map<String, Attend> attends = new LinkedHashMap<>();
    final Map<String, Plan> plans = new LinkedHashMap<>();
    final List<Work> works = new ArrayList<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<Map<String, Object>> courseQuestions = new ArrayList<>();  // questions teachers added to a course page (old version)
    final Map<String, Set<String>> votes = new LinkedHashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    final Map<String, List<Map<String, Object>>> chatQueues = new HashMap<>();
    final Map<String, long[]> online = new HashMap<>();                   // memberId -> {status, time}
    final Map<String, String[]> qrCodes = new LinkedHashMap<>();          // uid -> {teacherId, sessionId}
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> errorLogs = new ArrayList<>();
    Map<String, Object> version;

    // content indexes
    final Map<String, Map<String, Object>> courseNodes = new LinkedHashMap<>();   // courseId -> textbook/unit/chapter/section
    final Map<String, String> courseParent = new HashMap<>();
    final Map<String, Map<String, Object>> practices = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> topicsByRel = new LinkedHashMap<>();  // practiceSectionTopicRelId -> topic
    final Map<String, String> relPractice = new HashMap<>();                      // practiceSectionTopicRelId -> practiceId

    @SuppressWarnings("unchecked")
    Store(File dir) throws Exception {
        this.dir = dir;
        content = GSON.fromJson(new String(Files.readAllBytes(new File(dir, "content.json").toPath()), StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() {}.getType());
        version = new LinkedHashMap<>(map(content, "version"));
        for (Map<String, Object> c : list(content, "courses")) indexCourse(c, null);
        for (Map<String, Object> a : list(content, "accounts")) {       // accounts the school set up
            Member m = new Member();
            m.memberId = id("U");
            m.mobile = str(a, "mobile");
            m.password = md5(str(a, "password"));
            m.role = str(a, "role");
            m.name = str(a, "name");
            m.schoolId = str(a, "schoolId");
            m.schoolName = schoolName(m.schoolId);
            m.subjectId = str(a, "subjectId");
            m.chat = true;
            members.put(m.memberId, m);
        }
        for (Map<String, Object> p : list(content, "practices")) {
            practices.put(str(p, "practiceId"), p);
            for (Map<String, Object> ch : list(p, "chapters"))
                for (Map<String, Object> sec : list(ch, "sections"))
                    for (Map<String, Object> t : list(sec, "topics")) {
                        String rel = str(ch, "practiceChapterId") + "_" + str(t, "topicId");
                        t.put("practiceSectionTopicRelId", rel);
                        topicsByRel.put(rel, t);
                        relPractice.put(rel, str(p, "practiceId"));
                    }
        }
    }

    private void indexCourse(Map<String, Object> node, String parent) {
        courseNodes.put(str(node, "courseId"), node);
        if (parent != null) courseParent.put(str(node, "courseId"), parent);
        for (String k : new String[]{"units", "chapters", "sections"})
            for (Map<String, Object> c : list(node, k)) indexCourse(c, str(node, "courseId"));
    }

    /** The password as the app sends it: lower-case hex MD5. */
    static String md5(String text) throws Exception {
        byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new java.math.BigInteger(1, d));
    }

    int minVersionCode() { return (int) num(version, "minVersionCode"); }

    // ------------------------------------------------------------------ content access helpers

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v == null) return "";
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v instanceof String ? (String) v : GSON.toJson(v);
    }

    static double num(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try { return Double.parseDouble(String.valueOf(v)); } catch (Exception e) { return 0; }
    }

    /** A content media path ("media/x.mp3") as the URL this server serves it under; URLs pass unchanged. */
    static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return FILES + path;
    }

    String schoolName(String schoolId) { return name("schools", "schoolId", schoolId); }

    String subjectName(String subjectId) { return name("subjects", "subjectId", subjectId); }

    private String name(String listKey, String idKey, String id) {
        for (Map<String, Object> s : list(content, listKey)) if (str(s, idKey).equals(id)) return str(s, "name");
        return "";
    }

    // ------------------------------------------------------------------ accounts

    Member byToken(String token) {
        String id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    Member byMobile(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    String login(Member m) {
        if (m.token != null) tokens.remove(m.token);
        m.token = id("T") + Long.toHexString(RND.nextLong());
        tokens.put(m.token, m.memberId);
        return m.token;
    }

    String issueCode(String mobile, String type) {
        String code = String.format("%06d", RND.nextInt(1000000));
        codes.put(mobile + "|" + type, new String[]{code, String.valueOf(now() + 10 * 60_000)});
        System.out.println("stand-in server: verification code for " + mobile + " (" + type + "): " + code);
        return code;
    }

    boolean checkCode(String mobile, String type, String code) {
        String[] c = codes.get(mobile + "|" + type);
        if (c == null || Long.parseLong(c[1]) < now() || !c[0].equals(code)) return false;
        codes.remove(mobile + "|" + type);
        return true;
    }

    Member member(String id) { return id == null ? null : members.get(id); }

    String nameOf(String memberId) {
        Member m = members.get(memberId);
        return m == null ? "" : !m.name.isEmpty() ? m.name : m.nickName.isEmpty() ? m.mobile : m.nickName;
    }

    // ------------------------------------------------------------------ classes

    List<Klass> classesOf(Member m) {
        List<Klass> r = new ArrayList<>();
        for (Klass k : classes.values())
            if (m.teacher() ? m.memberId.equals(k.teacherId) : k.students.containsKey(m.memberId)) r.add(k);
        return r;
    }

    Klass klass(String classId) {
        Klass k = classes.get(classId);
        if (k == null) throw StandInServer.fail("班级不存在");
        return k;
    }

    Session runningSessionOf(String classId) {
        for (Session s : sessions.values()) if (s.running() && s.classIds.contains(classId)) return s;
        return null;
    }

    /** The teacher's running session (a teacher runs one at a time), or null. */
    Session runningSessionOfTeacher(String teacherId) {
        for (Session s : sessions.values()) if (s.running() && s.teacherId.equals(teacherId)) return s;
        return null;
    }

    Session session(String id) {
        Session s = sessions.get(id);
        if (s == null) throw StandInServer.fail("课堂不存在");
        return s;
    }

    // ------------------------------------------------------------------ pushes (chat channel)

    /** Queues a "key=value&..." text for each member's chat account, as the real server's chat push. */
    void push(List<String> memberIds, String text) {
        for (String id : memberIds) {
            chatQueues.computeIfAbsent(id, k -> new ArrayList<>()).add(m("msgId", id("M"), "from", "admin",
                    "to", id, "text", text, "time", now()));
            messages.computeIfAbsent(id, k -> new ArrayList<>()).add(m("messageId", id("MSG"), "content", text,
                    "timeStamp", now(), "isRead", "N"));
        }
    }

    /** The member a chat user name belongs to (the member id or the mobile it registered with). */
    private Member chatMember(String user) {
        if (user == null) return null;
        Member m = members.get(user);
        if (m == null) m = byMobile(user);
        return m != null && m.chat ? m : null;
    }

    Object poll(String user) {
        Member m = chatMember(user);
        if (m == null) return new ArrayList<>();
        List<Map<String, Object>> q = chatQueues.remove(m.memberId);
        if (q != null) for (Map<String, Object> x : q) x.put("to", user);
        return q == null ? new ArrayList<>() : q;
    }

    Object chatLogin(String user, String password) {
        Member m = chatMember(user);
        if (m == null) return m("ok", false, "error", "user not found");
        if (!user.equals(password)) return m("ok", false, "error", "invalid password");
        return m("ok", true);
    }

    // ------------------------------------------------------------------ heartbeat

    void heartbeat(String memberId, int status) { online.put(memberId, new long[]{status, now()}); }

    /** Online = last heartbeat said online (1) and came within three beat periods (60 s each). */
    boolean isOnline(String memberId) {
        long[] o = online.get(memberId);
        return o != null && o[0] == 1 && now() - o[1] < 180_000;
    }

    // ------------------------------------------------------------------ files

    String saveUpload(String dirName, String filename, byte[] bytes) {
        String ext = filename == null || filename.lastIndexOf('.') < 0 ? "" : filename.substring(filename.lastIndexOf('.'));
        String name = "upload/" + dirName + "/" + id("F") + ext;
        uploads.put(name, bytes);
        return FILES + name;
    }

    byte[] file(String name) {
        if (uploads.containsKey(name)) return uploads.get(name);
        if (name.contains("..")) return null;
        File f = new File(dir, name);
        try { return f.isFile() ? Files.readAllBytes(f.toPath()) : null; } catch (Exception e) { return null; }
    }
}

