/*
 * Stand-in for the app's server: accounts (UserSystemService), classes (ClassesService), home pages
 * (HomeService), votes and feedback (DiscoverService, OperationService.doVote).
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Req;
import standin.server.Store.Klass;
import standin.server.Store.Member;
import standin.server.Store.Session;

import static standin.server.StandInServer.err;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.old;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.platform;
import static standin.server.StandInServer.route;
import static standin.server.StandInServer.store;
import static standin.server.StandInServer.yn;
import static standin.server.Store.list;
import static standin.server.Store.now;
import static standin.server.Store.str;

final class UserApi {

    static void register() {
        // ---------------------------------------------------------- chat channel of the chat SDK stand-in
        platform("chat/poll", r -> store.poll(r.s("user")));
        platform("chat/login", r -> store.chatLogin(r.s("user"), r.s("password")));

        // ---------------------------------------------------------- accounts
        route("app/public01/getVerifyCode.go", r -> {
            String mobile = r.s("mobile"), type = r.s("type");
            if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
            boolean known = store.byMobile(mobile) != null;
            if (type.equals("register") && known) throw new Fail(5, "该手机号已注册");
            if (!type.equals("register") && !known) throw new Fail(4, "该手机号未注册");
            store.issueCode(mobile, type);
            // The code goes by SMS only (register.go and forgetPassword.go check the one typed).
            return old("verifyDate", now() + 10 * 60_000);
        });
        route("app/public01/verifyMobile.go", r -> store.byMobile(r.s("mobile")) != null ? old() : err(4, "该手机号未注册"));
        route("app/public01/register.go", r -> {
            String mobile = r.s("mobile");
            if (store.byMobile(mobile) != null) throw new Fail(5, "该手机号已注册");
            if (r.s("password").isEmpty()) throw new Fail(1, "请输入密码");
            if (!store.checkCode(mobile, "register", r.s("verifyCode"))) throw new Fail(6, "验证码错误");
            Member m = new Member();
            m.memberId = Store.id("U");
            m.mobile = mobile;
            m.password = r.s("password");
            m.nickName = r.s("nickName");
            store.members.put(m.memberId, m);
            return signIn(m);
        });
        route("app/public01/login.go", r -> {
            Member m = store.byMobile(r.s("mobile"));
            if (m == null) throw new Fail(4, "该账号未注册");
            if (!m.password.equals(r.s("password"))) throw new Fail(1, "账号或密码错误");
            return signIn(m);
        });
        route("app/public01/forgetPassword.go", r -> {
            Member m = store.byMobile(r.s("mobile"));
            if (m == null) throw new Fail(4, "该账号未注册");
            if (!store.checkCode(r.s("mobile"), "password", r.s("verifyCode"))) throw new Fail(6, "验证码错误");
            if (r.s("password").isEmpty()) throw new Fail(1, "请输入密码");
            m.password = r.s("password");
            return signIn(m);
        });
        route("app/member01/registerEasemob.go", r -> {
            Member m = r.me();
            m.chat = true;                       // chat account: user name = member id (or mobile), password = user name
            return old("registerEasemob", "Y", "memberVo", memberVo(m));
        });
        route("app/member01/logout.go", r -> {
            Member m = r.me();
            store.tokens.remove(m.token);
            m.token = null;
            return old();
        });
        route("app/member01/getMember.go", r -> old("memberVo", memberVo(r.me())));
        route("app/member01/replaceIcon.go", r -> {
            Member m = r.me();
            Part img = null;
            for (Part p : r.files) if (img == null || p.name.equals("filePath")) img = p;
            if (img == null || img.bytes.length == 0) throw fail("请选择头像");
            m.filePath = store.saveUpload("head", img.filename, img.bytes);
            return old("filePath", m.filePath);
        });
        route("app/member01/saveMember.go", r -> {
            Member m = r.me();
            m.name = r.s("name");
            m.sex = r.s("sex");
            m.code = r.s("code");
            m.birthday = r.s("birthday");
            m.address = r.s("address");
            m.nation = r.s("nation");
            m.interest = r.s("interest");
            m.specialty = r.s("specialty");
            m.motto = r.s("motto");
            if (r.has("schoolId")) {
                m.schoolId = r.s("schoolId");
                m.schoolName = r.has("schoolName") ? r.s("schoolName") : store.schoolName(m.schoolId);
            }
            if (r.has("subjtctId")) m.subjectId = r.s("subjtctId");
            return ok(null);
        });
        route("app/member06/chooseRole.go", r -> {
            Member m = r.me();
            List<Object> schools = new ArrayList<>();
            for (Map<String, Object> s : list(store.content, "schools"))
                schools.add(m("schoolId", str(s, "schoolId"), "name", str(s, "name"), "showText", str(s, "name")));
            return ok(m("schoolList", schools, "subjectList", subjects(m.subjectId)));
        });
        route("app/member06/saveRole.go", r -> {
            Member m = r.me();
            String role = r.s("role").toUpperCase();
            if (!role.equals("TEACHER") && !role.equals("STUDENT")) throw new Fail(1, "请选择身份");
            if (!m.role.isEmpty() && !m.role.equals(role)) throw fail("身份已设置，不能更改");
            if (r.s("name").isEmpty() || r.s("schoolId").isEmpty()) throw new Fail(1, "请填写姓名和学校");
            m.role = role;
            m.name = r.s("name");
            m.schoolId = r.s("schoolId");
            m.schoolName = store.schoolName(m.schoolId);
            m.code = r.s("code");
            if (role.equals("TEACHER")) m.subjectId = r.s("subjectId");
            return ok(home(m));
        });
        route("app/member06/myData.go", r -> {
            Member m = r.me();
            return ok(m("days", (int) ((now() - m.created) / 86_400_000L) + 1, "memberVo", member(m),
                    "todayReportVo", report(m, Store.today()), "reportVo", report(m, 0)));
        });
        route("app/public01/checkUpdate.go", r -> {
            Map<String, Object> v = store.version;
            return old("version", str(v, "versionCode"), "versionCode", (int) Store.num(v, "versionCode"),
                    "versionName", str(v, "versionName"), "describe", str(v, "describe"), "appurl", Store.url(str(v, "file")),
                    "openNetwork", "Y");
        });
        route("app/member01/saveSuggest.go", r -> {
            Member m = r.me();
            if (r.s("content").isEmpty()) throw new Fail(1, "请填写反馈内容");
            store.feedback.add(m("memberId", m.memberId, "content", r.s("content"), "type", r.s("type"), "time", now()));
            return old();
        });
        route("app/public01/saveErrorLog.go", r -> {
            Member m = r.me();
            store.errorLogs.add(m.memberId + " " + r.s("practiceId") + " " + r.s("practicePlanId") + " " + r.s("content"));
            return ok(null);
        });
        route("app/public01/uploadLog.go", r -> {
            List<String> urls = new ArrayList<>();
            for (Part p : r.files) urls.add(store.saveUpload("log", p.filename, p.bytes));
            if (urls.isEmpty()) throw fail("没有日志文件");
            store.errorLogs.add(r.s("token") + " log " + urls);
            return ok(null);
        });
        route("app/member01/queryMessage4Page.go", r -> {
            Member m = r.me();
            List<Map<String, Object>> all = new ArrayList<>(store.messages.getOrDefault(m.memberId, new ArrayList<>()));
            Collections.reverse(all);
            return old("messageList", r.slice(all), "page", r.pageOf(all.size()));
        });
        route("app/member01/deleteMessage.go", r -> {
            Member m = r.me();
            List<Map<String, Object>> all = store.messages.getOrDefault(m.memberId, new ArrayList<>());
            if (!all.removeIf(x -> str(x, "messageId").equals(r.s("messageId")))) throw fail("消息不存在");
            return old("messageList", new ArrayList<>());
        });

        // ---------------------------------------------------------- votes (Discover tab)
        route("app/member06/find.go", r -> {
            Member m = r.me();
            List<Object> list = new ArrayList<>();
            String[][] kinds = {{"ORAL", "口语大赛"}, {"WORD", "词汇比拼"}, {"TRANSLATE", "翻译竞赛"}};
            for (String[] k : kinds) {
                java.util.Set<String> v = store.votes.getOrDefault(k[0], new LinkedHashSet<>());
                list.add(m("type", k[0], "title", k[1], "isVote", yn(v.contains(m.memberId)), "voteNum", v.size()));
            }
            return ok(m("voteList", list));
        });
        route("app/member06/saveVote.go", r -> {
            Member m = r.me();
            String type = r.s("type");
            if (!type.equals("ORAL") && !type.equals("WORD") && !type.equals("TRANSLATE")) throw new Fail(1, "投票类型错误");
            if (!store.votes.computeIfAbsent(type, k -> new LinkedHashSet<>()).add(m.memberId)) throw fail("您已投票");
            return ok(null);
        });

        // ---------------------------------------------------------- home
        route("app/member06/teacherHomepage.go", r -> ok(home(r.me())));
        route("app/member06/studentHomepage.go", r -> ok(home(r.me())));

        // ---------------------------------------------------------- classes
        route("app/member06/countClassNum.go", r -> {
            Member m = r.me();
            int n = 0;
            for (Klass k : store.classesOf(m)) if (!k.closed) n++;
            return ok(m("classNum", n));
        });
        route("app/member07/queryClass4Page.go", r -> {
            Member m = r.me();
            boolean end = r.s("type").equalsIgnoreCase("END");
            List<Klass> ks = new ArrayList<>();
            for (Klass k : store.classesOf(m)) if (k.current() != end) ks.add(k);
            return termList(r, m, ks);
        });
        Handler openClasses = r -> {
            Member m = r.me();
            List<Klass> ks = new ArrayList<>();
            for (Klass k : store.classesOf(m)) if (!k.closed) ks.add(k);
            return termList(r, m, ks);
        };
        route("app/member06/queryTeacherClass4Page.go", openClasses);
        route("app/member06/queryStudentClass4Page.go", openClasses);
        route("app/member06/queryTeacherClass4List.go", r -> {
            Member m = r.me();
            List<Object> entries = new ArrayList<>();
            for (Klass k : store.classesOf(m)) if (k.current()) entries.add(classEntry(k, m, preIsCurrent(k)));
            return ok(m("classList", entries, "page", page(1, Math.max(1, entries.size()), entries.size())));
        });
        route("app/member06/editClass.go", r -> {
            Member m = r.me();
            Klass k = ownClass(m, r.s("classId"));
            return ok(m("classId", k.classId, "className", k.className, "preStartTimeStamp", k.preStart, "preEndTimeStamp", k.preEnd,
                    "nextStartTimeStamp", k.nextStart, "nextEndTimeStamp", k.nextEnd, "subjectList", subjects(k.subjectId)));
        });
        route("app/member06/saveClass.go", r -> {
            Member m = r.me();
            if (!m.teacher()) throw fail("只有老师可以创建班级");
            String name = r.s("className");
            if (name.isEmpty() || r.s("subjectId").isEmpty()) throw new Fail(1, "请填写班级名称和学科");
            long ps = r.l("preStartTimeStamp"), pe = r.l("preEndTimeStamp"), ns = r.l("nextStartTimeStamp"), ne = r.l("nextEndTimeStamp");
            boolean oneTerm = ns == 0 && ne == 0;                               // a class of one term (no next term)
            if (ps > pe || !oneTerm && (ns > ne || ns < pe)) throw new Fail(1, "学期时间不正确");
            if (Math.max(pe, ne) < now()) throw new Fail(1, "下学期结束时间必须大于当前时间");
            Klass k;
            if (r.has("classId")) {
                k = ownClass(m, r.s("classId"));
                if (k.closed) throw fail("班级已结束");
            } else {
                k = new Klass();
                k.classId = Store.id("C");
                k.teacherId = m.memberId;
                k.preTermId = Store.id("TM");
                k.nextTermId = oneTerm ? null : Store.id("TM");
                do { k.classCode = String.format("%06d", Store.RND.nextInt(1000000)); } while (byCode(k.classCode) != null);
                store.classes.put(k.classId, k);
            }
            k.className = name;
            k.subjectId = r.s("subjectId");
            k.preStart = ps; k.preEnd = pe; k.nextStart = ns; k.nextEnd = ne;
            return ok(m("classList", List.of(classEntry(k, m, true), classEntry(k, m, false))),
                    r.has("classId") ? "保存成功" : "创建成功，班级编号：" + k.classCode);
        });
        route("app/member07/endClass.go", r -> {
            Klass k = ownClass(r.me(), r.s("classId"));
            if (k.closed) throw fail("班级已结束");
            if (store.runningSessionOf(k.classId) != null) throw fail("班级正在上课，不能结束");
            k.closed = true;
            return ok(null, "班级结束成功");
        });
        route("app/member01/addClass.go", r -> {
            Member m = r.me();
            if (m.teacher()) throw fail("老师不能加入班级");
            Klass k = byCode(r.s("classCode"));
            if (k == null) throw fail("班级编号不存在");
            if (k.closed) throw fail("该班级已结束");
            if (k.students.containsKey(m.memberId)) throw fail("您已加入该班级");
            if (r.has("name")) m.name = r.s("name");
            if (r.has("code")) m.code = r.s("code");
            k.students.put(m.memberId, now());
            return ok(m("classId", k.classId, "className", k.className), "成功加入班级" + k.className);
        });
        route("app/member01/quitClass.go", r -> {
            Member m = r.me();
            Klass k = store.klass(r.s("classId"));
            if (k.students.remove(m.memberId) == null) throw fail("您不在该班级中");
            return ok(null);
        });
        route("app/member06/queryStudentByClassId4Page.go", r -> {
            Member me = r.me();
            Klass k = store.klass(r.s("classId"));
            if (!me.memberId.equals(k.teacherId) && !k.students.containsKey(me.memberId)) throw fail("无权查看该班级");
            long[] w = termWindow(k, r.s("termId"));
            List<String> ids = new ArrayList<>(k.students.keySet());
            List<Object> list = new ArrayList<>();
            for (String id : r.slice(ids)) list.add(classStudent(k, id, w));
            Map<String, Object> data = m("studentList", list, "className", k.className, "page", r.pageOf(ids.size()));
            if (k.students.containsKey(me.memberId)) data.put("memberVo06", classStudent(k, me.memberId, w));   // a student's own card
            return ok(data);
        });
        route("app/member06/queryCoursePlan4Page.go", r -> { r.me(); return ok(new ArrayList<>()); });
    }

    // ------------------------------------------------------------------ views

    /** The answer of a sign-in (register, login, new password): a new token in the member. */
    static Map<String, Object> signIn(Member m) {
        store.login(m);
        return old("registerEasemob", yn(m.chat), "memberVo", memberVo(m));
    }

    /** OldMemberEntity (memberVo of login, register, getMember). */
    static Map<String, Object> memberVo(Member m) {
        return m("memberId", m.memberId, "token", m.token, "mobile", m.mobile, "role", m.role, "name", m.name,
                "nickName", m.nickName, "schoolId", m.schoolId, "schoolName", m.schoolName, "subjectId", m.subjectId,
                "subjectName", store.subjectName(m.subjectId), "code", m.code, "sex", m.sex, "birthday", m.birthday,
                "address", m.address, "nation", m.nation, "interest", m.interest, "specialty", m.specialty, "motto", m.motto,
                "filePath", m.filePath, "registerEasemob", yn(m.chat));
    }

    /** entity.newstyle.MemberEntity, the short form in lists. */
    static Map<String, Object> member(Member m) {
        return m("memberId", m.memberId, "name", store.nameOf(m.memberId), "code", m.code, "filePath", m.filePath,
                "role", m.role, "motto", m.motto);
    }

    /** StudentOfClassEntity: a student of a class with his sign-in / reading / homework totals in the term window w. */
    static Map<String, Object> classStudent(Klass k, String id, long[] w) {
        Member s = store.member(id);
        return m("memberId", id, "name", store.nameOf(id), "code", s.code, "filePath", s.filePath, "motto", s.motto,
                "attendTotal", Stats.attendNum(k, null, w), "attendNum", Stats.attendNum(k, id, w),
                "readTotal", Stats.planTotal(k, "BEFORE", w), "readNum", Stats.planDone(k, id, "BEFORE", w),
                "workTotal", Stats.planTotal(k, "AFTER", w), "workNum", Stats.planDone(k, id, "AFTER", w));
    }

    static List<Object> subjects(String selected) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> s : list(store.content, "subjects"))
            r.add(m("subjectId", str(s, "subjectId"), "name", str(s, "name"), "isSelected", yn(str(s, "subjectId").equals(selected))));
        return r;
    }

    static Klass byCode(String code) {
        for (Klass k : store.classes.values()) if (k.classCode.equals(code)) return k;
        return null;
    }

    static Klass ownClass(Member m, String classId) {
        Klass k = store.klass(classId);
        if (!m.memberId.equals(k.teacherId)) throw fail("不是您的班级");
        return k;
    }

    static boolean preIsCurrent(Klass k) { return now() <= k.preEnd; }

    static long[] termWindow(Klass k, String termId) {
        if (termId.equals(k.preTermId)) return new long[]{0, k.preEnd};
        if (termId.equals(k.nextTermId)) return new long[]{k.preEnd + 1, Long.MAX_VALUE};
        return new long[]{0, Long.MAX_VALUE};
    }

    /** entity.newstyle.ClassEntity for one term (UPPER = first term, LOWER = second term) of a class. */
    static Map<String, Object> classEntry(Klass k, Member viewer, boolean pre) {
        Session s = store.runningSessionOf(k.classId);
        long[] w = pre ? new long[]{0, k.preEnd} : new long[]{k.preEnd + 1, Long.MAX_VALUE};
        boolean teacher = viewer.teacher();
        String me = viewer.memberId;
        return m("classId", k.classId, "className", k.className, "subjectId", k.subjectId, "subjectName", store.subjectName(k.subjectId),
                "classCode", k.classCode, "termType", pre ? "UPPER" : "LOWER", "termId", pre ? k.preTermId : k.nextTermId,
                "isCurrentTerm", yn(!k.closed && pre == preIsCurrent(k)), "startTimeStamp", pre ? k.preStart : k.nextStart,
                "endTimeStamp", pre ? k.preEnd : k.nextEnd, "studentNum", k.students.size(),
                "onClassingId", s == null ? "" : s.id, "isCoursing", yn(s != null), "onClassingNum", Stats.sessions(k, w),
                "timeLong", s == null ? 0 : (now() - s.start) / 1000, "isAttend", yn(Stats.openAttend(k) != null),
                "attendanceTimeStamp", Stats.lastAttendTime(k),
                "attendNum", Stats.attendNum(k, teacher ? null : me, w),
                "activeNum", Stats.actives(k, teacher ? null : me, w),
                "readNum", teacher ? Stats.planTotal(k, "BEFORE", w) : Stats.planDone(k, me, "BEFORE", w),
                "workNum", teacher ? Stats.planTotal(k, "AFTER", w) : Stats.planDone(k, me, "AFTER", w),
                "isClose", yn(k.closed));
    }

    /** Both terms (one of a class of one term) of each class of the page, paged by class. */
    private static Map<String, Object> termList(Req r, Member m, List<Klass> ks) {
        List<Object> entries = new ArrayList<>();
        for (Klass k : r.slice(ks)) { entries.add(classEntry(k, m, true)); if (k.nextTermId != null) entries.add(classEntry(k, m, false)); }
        return ok(m("classList", entries, "page", r.pageOf(ks.size())));
    }

    /** HomeEntity: the classes now in a live class session, and the schedule (none is kept). */
    static Map<String, Object> home(Member m) {
        List<Object> classing = new ArrayList<>();
        String onClassingId = "";
        for (Klass k : store.classesOf(m)) {
            Session s = store.runningSessionOf(k.classId);
            if (s == null) continue;
            classing.add(classEntry(k, m, preIsCurrent(k)));
            onClassingId = s.id;
        }
        return m("classList", classing, "coursePlanList", new ArrayList<>(), "onClassingId", onClassingId);
    }

    /** MineReportEntity since the given time. */
    static Map<String, Object> report(Member m, long since) {
        int sessions = 0, actives = 0, attend = 0, read = 0, work = 0;
        long time = 0;
        for (Session s : store.sessions.values()) {
            if (s.start < since) continue;
            boolean mine = m.teacher() ? m.memberId.equals(s.teacherId) : Stats.inSession(s, m.memberId);
            if (!mine) continue;
            sessions++;
            time += ((s.end == 0 ? now() : s.end) - s.start) / 1000;
            for (Store.Active a : s.actives) if (m.teacher() || a.answers.containsKey(m.memberId)) actives++;
        }
        for (Store.Attend a : store.attends.values()) {
            if (a.start < since) continue;
            if (m.teacher()) { if (m.memberId.equals(a.teacherId)) attend++; }
            else for (Store.ClassAttend ca : a.classes.values()) if (ca.signed.containsKey(m.memberId)) attend++;
        }
        for (Store.Plan p : store.plans.values()) {
            if (m.teacher() && m.memberId.equals(p.teacherId) && p.created >= since) {
                if (p.type.equals("BEFORE")) read++; else work++;
            }
        }
        if (!m.teacher()) for (Store.Work w : store.works) {
            if (!w.memberId.equals(m.memberId) || w.submitted < since || w.submitted == 0) continue;
            Store.Plan p = store.plans.get(w.planId);
            if (p != null && p.type.equals("BEFORE")) read++; else work++;
        }
        return m("onClassingNum", sessions, "timeLong", time, "activeNum", actives, "attendNum", attend, "readNum", read, "workNum", work);
    }
}
