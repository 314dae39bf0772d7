/*
 * Stand-in for the app's server: attendance sign-ins (SignInService), live class sessions and
 * their activities (OnClassingService, the raw saveFollowAnswer.go / saveDiscussAnswer.go), the
 * chat pushes they cause, and the "platform/..." calls of the classroom screen and the editors
 * (start an activity, push a resource, publish a version...) that the app does not make itself.
 */
package standin.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Fail;
import standin.server.StandInServer.Handler;
import standin.server.StandInServer.Req;
import standin.server.Store.Active;
import standin.server.Store.Attend;
import standin.server.Store.ClassAttend;
import standin.server.Store.Group;
import standin.server.Store.Klass;
import standin.server.Store.Member;
import standin.server.Store.Session;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.old;
import static standin.server.StandInServer.platform;
import static standin.server.StandInServer.route;
import static standin.server.StandInServer.store;
import static standin.server.StandInServer.yn;
import static standin.server.Store.list;
import static standin.server.Store.now;
import static standin.server.Store.num;
import static standin.server.Store.str;
import static standin.server.Store.url;

final class ClassingApi {

    static void register() {
        // ---------------------------------------------------------- attendance sign-in
        route("app/member06/saveAttend.go", r -> {
            // Every teacher-only handler starts with teacher(r), so a student's request is
            // rejected before any class or store lookup. Here a missing time field reads as 0 and
            // hits the duration check.
            Member me = teacher(r);
            int minutes = r.i("time", 0);
            if (minutes <= 0) throw new Fail(1, "请选择签到时长");
            List<String> ids = WorkApi.ids(r.s("classIds"));
            if (ids.isEmpty()) throw new Fail(1, "请选择班级");
            // One Attend covers all chosen classes and shares one time window. For example, time=5
            // at a start of 1,000,000 ms gives an end of 1,300,000; the 60_000L literal makes the
            // product long before it is added.
            Attend a = new Attend();
            a.attendId = Store.id("AT");
            a.teacherId = me.memberId;
            a.start = now();
            a.end = a.start + minutes * 60_000L;
            // Each class must belong to the teacher, be open and have no sign-in in progress. The
            // Attend goes into store.attends only after the loop, so a class that fails leaves no
            // sign-in stored.
            for (String c : ids) {
                Klass k = UserApi.ownClass(me, c);
                if (k.closed) throw fail("班级" + k.className + "已结束");
                if (Stats.openAttend(k) != null) throw fail("班级" + k.className + "的签到正在进行");
                ClassAttend ca = new ClassAttend();
                ca.classAttendId = Store.id("CA");
                ca.attendId = a.attendId;
                ca.classId = c;
                ca.start = a.start;
                ca.end = a.end;
                a.classes.put(c, ca);
            }
            store.attends.put(a.attendId, a);
            return ok(null);
        });
        // Open classes are split by whether a live session is running. Only the not-in-session
        // list is paged through r.slice and r.pageOf; onClassingClassList is always returned
        // whole.
        route("app/member06/attendTeacher.go", r -> {
            Member me = teacher(r);
            List<Object> classing = new ArrayList<>(), others = new ArrayList<>();
            for (Klass k : store.classesOf(me)) {
                if (k.closed) continue;
                if (store.runningSessionOf(k.classId) != null) classing.add(signClass(k, me)); else others.add(signClass(k, me));
            }
            return ok(m("timestamp", now(), "onClassingClassList", classing, "classList", r.slice(others),
                    "page", r.pageOf(others.size())));
        });
        // A class goes into attendClassList when its latest sign-in is still open or started at or
        // after Store.today(). Every open class also goes into the paged classList, so one class
        // can appear in both lists.
        route("app/member06/attendStudent.go", r -> {
            Member me = r.me();
            long day = Store.today();
            List<Object> attend = new ArrayList<>(), all = new ArrayList<>();
            for (Klass k : store.classesOf(me)) {
                if (k.closed) continue;
                ClassAttend last = last(k);
                if (last != null && (last.end >= now() || last.start >= day)) attend.add(signClass(k, me));
                all.add(signClass(k, me));
            }
            return ok(m("timestamp", now(), "attendClassList", attend, "classList", r.slice(all),
                    "page", r.pageOf(all.size())));
        });
        // Checks run in order: class membership, not yet started, already ended, then duplicate.
        // Both window ends are inclusive, so a request at exactly ca.end still signs in.
        route("app/member06/saveMemberAttend.go", r -> {
            Member me = r.me();
            ClassAttend ca = classAttend(r.s("attendId"), r.s("classId"));
            if (!store.klass(ca.classId).students.containsKey(me.memberId)) throw fail("您不在该班级中");
            if (now() < ca.start) throw fail("签到还未开始");
            if (now() > ca.end) throw fail("签到已结束");
            if (ca.signed.containsKey(me.memberId)) throw fail("您已签到");
            ca.signed.put(me.memberId, now());
            return ok(null, "签到成功");
        });
        route("app/member06/queryAttendStudent.go", r -> {
            r.me();
            Klass k = store.klass(r.s("classId"));
            // Without an attendId the class's latest sign-in is used. If the class has never had
            // one, ca is null and student() marks everyone as not attended, with empty ids and 0
            // times.
            ClassAttend ca = r.has("attendId") ? classAttend(r.s("attendId"), k.classId) : last(k);
            List<Object> list = new ArrayList<>();
            for (String id : k.students.keySet()) list.add(student(id, ca));
            return ok(m("memberList", r.slice(list), "page", r.pageOf(list.size())));
        });
        // Lets the teacher override one student's sign-in. The ClassAttend is found by scanning
        // the Attend's classes for classAttendId, and class ownership is checked only after it is
        // found.
        route("app/member06/updateAttend.go", r -> {
            Member me = teacher(r);
            ClassAttend ca = null;
            Attend a = store.attends.get(r.s("attendId"));
            if (a != null) for (ClassAttend x : a.classes.values()) if (x.classAttendId.equals(r.s("classAttendId"))) ca = x;
            if (ca == null) throw fail("签到不存在");
            Klass k = UserApi.ownClass(me, ca.classId);
            if (!k.students.containsKey(r.s("memberId"))) throw fail("该学生不在班级中");
            // isAttend Y, in any letter case, records the current time as the sign-in. Any other
            // value removes the student's sign-in.
            if (r.s("isAttend").equalsIgnoreCase("Y")) ca.signed.put(r.s("memberId"), now()); else ca.signed.remove(r.s("memberId"));
            return ok(null);
        });
        // The page applies to sign-ins, newest first, and not to students. Each dated entry lists
        // every student of the class who has no entry in that sign-in's signed map.
        route("app/member06/queryNotAttendStudent4Page.go", r -> {
            r.me();
            Klass k = store.klass(r.s("classId"));
            List<ClassAttend> cas = Stats.attends(k);
            Collections.reverse(cas);
            List<Object> dates = new ArrayList<>();
            for (ClassAttend ca : r.slice(cas)) {
                List<Object> absent = new ArrayList<>();
                for (String id : k.students.keySet()) if (!ca.signed.containsKey(id)) absent.add(student(id, ca));
                dates.add(m("timestamp", ca.start, "attendId", ca.attendId, "subList", absent));
            }
            return ok(m("attendDateList", dates, "page", r.pageOf(cas.size())));
        });

        // ---------------------------------------------------------- live class sessions (teacher)
        route("app/member01/startCourse.go", r -> {
            // A teacher may run one session at a time, and a class may be in one session. Both
            // conflicts fail with code 19. All classes are checked before the Session is created,
            // so a rejected class leaves nothing stored.
            Member me = teacher(r);
            List<String> ids = WorkApi.ids(r.s("classIds"));
            if (ids.isEmpty()) throw new Fail(1, "未选择班级");
            if (store.runningSessionOfTeacher(me.memberId) != null) throw new Fail(19, "您有正在进行的课堂");
            for (String c : ids) {
                Klass k = UserApi.ownClass(me, c);
                if (k.closed) throw fail("班级" + k.className + "已结束");
                if (store.runningSessionOf(c) != null) throw new Fail(19, "班级" + k.className + "正在上课");
            }
            Session s = new Session();
            s.id = Store.id("OC");
            s.teacherId = me.memberId;
            s.classIds = ids;
            s.courseId = r.s("courseId");
            store.sessions.put(s.id, s);
            // BEGINCLASSING goes to the students and, through teacherToo, to the teacher as well.
            // The response is the same classroom view that viewClassroom.go returns.
            push(s, kv("type", "BEGINCLASSING"), true);
            return classroom(s);
        });
        route("app/member01/viewClassroom.go", r -> classroom(inSession(r)));
        // This handler is shared by the app path and the platform path. Ending closes every
        // HANDING activity and stamps the end time. It also pulls attendEnd back to now, so the
        // in-class sign-in cannot outlive the session.
        Handler end = r -> {
            Session s = runningSession(r);
            for (Active a : s.actives) if (a.status.equals("HANDING")) a.status = "END";
            s.end = now();
            if (s.attendEnd > now()) s.attendEnd = now();
            store.push(students(s), kv("type", "ENDCLASSING") + "&role=ALL&onClassingId=" + s.id);   // role ALL: the old app opens its summary
            if (r.path.startsWith("platform/"))           // ended on the classroom screen: the teacher's phone learns it too
                store.push(List.of(s.teacherId), kv("type", "ENDCLASSING") + "&role=TEACHER&onClassingId=" + s.id);
            // absentNum counts students with no in-session sign-in, and answerNum sums answers
            // over all activities. For example, 30 students with 27 signed in, and activities with
            // 10 and 12 answers, give absentNum 3 and answerNum 22. The three score fields are
            // fixed at 0.
            int absent = 0, answered = 0;
            for (String id : students(s)) if (!s.attendance.containsKey(id)) absent++;
            for (Active a : s.actives) answered += a.answers.size();
            return old("total", students(s).size(), "testNum", s.actives.size(), "answerNum", answered, "absentNum", absent,
                    "speechScore", 0, "testScore", 0, "answerScore", 0);
        };
        route("app/member01/endCourse.go", end);
        platform("platform/endCourse.go", end);
        // For each kind, n holds [count, joined]. The teacher has joined when anyone answered; a
        // student has joined only through their own answer. A kind outside the four listed counts
        // only under active.
        Handler summary = r -> {
            Member me = r.me();
            Session s = store.session(r.s("onClassingId"));
            if (!me.memberId.equals(s.teacherId) && !Stats.inSession(s, me.memberId)) throw fail("不是您的课堂");
            Map<String, int[]> n = new LinkedHashMap<>();
            double score = 0;
            for (String k : new String[]{"active", "SPECIFY", "RANDOM", "RUSH", "VOTE"}) n.put(k, new int[2]);
            for (Active a : s.actives) {
                boolean joined = me.memberId.equals(s.teacherId) ? !a.answers.isEmpty() : a.answers.containsKey(me.memberId);
                n.get("active")[0]++;
                if (joined) n.get("active")[1]++;
                if (n.containsKey(a.kind)) { n.get(a.kind)[0]++; if (joined) n.get(a.kind)[1]++; }
                score += a.scores.getOrDefault(me.memberId, 0.0);
            }
            // The teacher's score is the mean of the students' session ratings, not activity
            // stars. For example, ratings 4 and 5 give 4.5, and no ratings give 0.
            if (me.memberId.equals(s.teacherId)) {
                double sum = 0;
                for (double v : s.ratings.values()) sum += v;
                score = s.ratings.isEmpty() ? 0 : sum / s.ratings.size();
            }
            // A session still running is measured up to now. For example, a start of 0 and an end
            // of 90,000 gives 90000 on the member08 path and 90 on the member06 path.
            return ok(m("courseActiveVo", m("timeLong", ((s.end == 0 ? now() : s.end) - s.start) / (r.path.startsWith("app/member08/") ? 1 : 1000),   // ms for the student's end dialog, s for the summaries
                    "activeNum", n.get("active")[0], "joinActiveNum", n.get("active")[1], "specifyNum", n.get("SPECIFY")[0],
                    "joinSpecifyNum", n.get("SPECIFY")[1], "randomNum", n.get("RANDOM")[0], "joinRandomNum", n.get("RANDOM")[1],
                    "rushNum", n.get("RUSH")[0], "joinRushNum", n.get("RUSH")[1], "questionNum", n.get("VOTE")[0],
                    "joinQuestionNum", n.get("VOTE")[1], "score", score)));
        };
        route("app/member06/endCourseCount.go", summary);
        route("app/member08/endCourseCount.go", summary);
        // Each qrCodes entry is a String[2]: [0] holds the teacher who scanned it and [1] the
        // session bound by sureLogin. The same teacher may scan the same code again.
        route("app/member06/scanQRCode.go", r -> {
            Member me = teacher(r);
            String[] q = store.qrCodes.get(r.s("uid"));
            if (q == null) throw fail("二维码无效");
            if (q[0] != null && !q[0].equals(me.memberId)) throw fail("二维码已被使用");
            q[0] = me.memberId;
            return ok(null);
        });
        // Requires an earlier scan by this same teacher and a running session. Storing the uid as
        // pcUid makes classroom() report it as the code in place of the students' code.
        route("app/member06/sureLogin.go", r -> {
            Member me = teacher(r);
            String[] q = store.qrCodes.get(r.s("uid"));
            if (q == null || !me.memberId.equals(q[0])) throw fail("请重新扫描二维码");
            Session s = store.runningSessionOfTeacher(me.memberId);
            if (s == null) throw fail("请先开始上课");
            s.pcUid = r.s("uid");
            q[1] = s.id;
            return ok(null, "上课成功");
        });

        // ---------------------------------------------------------- live class (student)
        route("app/member08/viewAttendance.go", r -> ok(m("attendanceVo", attendance(inSession(r), r.me()))));
        // This is the in-session sign-in opened by platform/startAttendance.go. attendStart stays
        // 0 until that call is made. The reply carries the student's 1-based ranking.
        route("app/member08/saveAttendance.go", r -> {
            Member me = r.me();
            Session s = inSession(r);
            if (s.attendStart == 0) throw fail("老师还没发布签到");
            if (now() > s.attendEnd) throw fail("签到已结束");
            if (s.attendance.containsKey(me.memberId)) throw fail("您已签到");
            s.attendance.put(me.memberId, now());
            return ok(attendance(s, me));
        });
        // Activities are listed newest first, and the same page is sent under both
        // courseActiveList and activeList. One handler serves the member06 and member08 paths.
        Handler activeList = r -> {
            Member me = r.me();
            Session s = inSession(r);
            List<Object> list = new ArrayList<>();
            List<Active> as = new ArrayList<>(s.actives);
            Collections.reverse(as);
            for (Active a : as) list.add(activeEntry(a, me));
            List<Object> pageList = r.slice(list);
            return ok(m("courseActiveList", pageList, "activeList", pageList, "page", r.pageOf(list.size())));
        };
        route("app/member08/queryCourseActive4Page.go", activeList);
        route("app/member06/queryCourseActive4Page.go", activeList);
        route("app/member08/viewCourseActiveTopic.go", r -> normalTopics(active(r), r.me(), false));
        route("app/member08/viewCourseActiveResult.go", r -> normalTopics(active(r), r.me(), true));
        // isFirst is Y only for the activity's first answer. A VOTE also earns a participation
        // score: the template's score, or 1 when that score is 0.
        route("app/member08/saveCourseActiveAnswer.go", r -> {
            Member me = r.me();
            Active a = active(r);
            mayAnswer(a, me);
            List<Map<String, Object>> answers = parse(r.s("answers"));
            boolean first = a.answers.isEmpty();
            a.answers.put(me.memberId, m("time", now(), "answers", answers));
            if (a.kind.equals("VOTE")) a.scores.put(me.memberId, num(a.tpl, "score") == 0 ? 1 : num(a.tpl, "score"));
            return ok(m("isFirst", yn(first)));
        });
        // Works like saveCourseActiveAnswer, but the uploaded recordings are matched to the
        // answers by wordId or sub id. Unmatched answers receive the leftover files in order.
        route("app/member08/saveFollowAnswer.go", r -> {
            Member me = r.me();
            Active a = active(r);
            mayAnswer(a, me);
            List<Map<String, Object>> answers = parse(r.s("answers"));
            attachFiles(answers, WorkApi.attachments(r), "wordId", "courseActiveTopicRelSubId");
            boolean first = a.answers.isEmpty();
            a.answers.put(me.memberId, m("time", now(), "answers", answers));
            return ok(m("isFirst", yn(first)));
        });
        route("app/member08/readWord.go", r -> readWords(active(r), r.me()));
        route("app/member08/readSentenceResult.go", r -> readSentences(active(r), r.me()));
        // Person-machine talks create the member's one-person group on first view, because create
        // is true only for P2MTALK. Line sub ids are the activity id plus the line index, such as
        // OA1_0 and OA1_1. Each line shows the recording of whoever in the group holds that line's
        // role.
        route("app/member08/viewCourseActiveTalk.go", r -> {
            Member me = r.me();
            Active a = active(r);
            if (!a.kind.endsWith("TALK") && !a.kind.startsWith("P2PTALK")) throw fail("不是对话活动");
            Group g = groupOf(a, me.memberId, a.kind.equals("P2MTALK"));
            if (g == null) throw fail("请先加入小组");
            String role = roleOf(a, g, me.memberId);
            List<Object> talk = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> line : list(a.tpl, "talk")) {
                String sub = a.id + "_" + (i++);
                Map<String, Object> rec = recording(a, g, str(line, "role"), sub);
                talk.add(m("courseActiveTopicRelSubId", sub, "answerA", GSON.toJson(talkLine(line)), "userAnswer", rec == null ? "" : GSON.toJson(rec)));
            }
            return ok(m("content", str(a.tpl, "content"), "role", role, "discussGroupId", g.id, "talkList", talk,
                    "talkScoreVo", List.of(scoreVo(memberScores(a, me.memberId), me.memberId, true))));
        });
        // The activity is found through the group id and not an activity id. Each member submits
        // once, and the role held at submission is stored with the answers.
        route("app/member08/saveDiscussAnswer.go", r -> {
            Member me = r.me();
            Active a = groupActive(r.s("discussGroupId"));
            Group g = groupIn(a, r.s("discussGroupId"));
            if (!g.members.contains(me.memberId)) throw fail("您不在该小组中");
            if (!a.status.equals("HANDING")) throw fail("活动已结束");
            if (a.answers.containsKey(me.memberId)) throw fail("您已提交");
            List<Map<String, Object>> answers = parse(r.s("answers"));
            attachFiles(answers, WorkApi.attachments(r), "courseActiveTopicRelSubId", "practiceSectionTopicRelId");
            a.answers.put(me.memberId, m("time", now(), "answers", answers, "role", roleOf(a, g, me.memberId)));
            return ok(null);
        });
        // isSubmit is Y only when every group member has answered. The ranking is the 1-based
        // position after a stable sort by descending groupScore. For example, groups scoring 4.0,
        // 4.5 and 3.0 rank the 4.0 group 2.
        route("app/member08/viewCourseActiveScore.go", r -> {
            Member me = r.me();
            Active a = active(r);
            Group g = groupOf(a, me.memberId, false);
            if (g == null) throw fail("您不在任何小组中");
            List<Object> roles = new ArrayList<>();
            for (String id : g.members) roles.add(roleScore(a, g, id));
            boolean all = true;
            for (String id : g.members) if (!a.answers.containsKey(id)) all = false;
            List<Group> ranked = new ArrayList<>(a.groups);
            ranked.sort((x, y) -> Double.compare(groupScore(a, y), groupScore(a, x)));
            return ok(m("roleScoreVo", m("isSubmit", yn(all), "score", groupScore(a, g), "ranking", String.valueOf(ranked.indexOf(g) + 1)),
                    "p2pTalkScoreList", roles));
        });
        // One entry is made per talk line of the member's role. Score fields are copied only when
        // that line has a recording, and isSubmit says whether it has.
        route("app/member08/viewCourseActiveDetail.go", r -> {
            r.me();
            Active a = active(r);
            String who = r.s("memberId");
            Group g = groupOf(a, who, false);
            if (g == null) throw fail("该同学不在任何小组中");
            String role = roleOf(a, g, who);
            List<Object> lines = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> line : list(a.tpl, "talk")) {
                String sub = a.id + "_" + (i++);
                if (!str(line, "role").equals(role)) continue;
                Map<String, Object> rec = recording(a, g, role, sub);
                Map<String, Object> o = m("memberId", who, "name", store.nameOf(who), "role", role, "txtEn", str(line, "txtEn"),
                        "isSubmit", yn(rec != null));
                if (rec != null) for (String k : new String[]{"score", "fluentScore", "fullScore", "completeScore", "timeLong", "filePath"}) o.put(k, rec.get(k));
                lines.add(o);
            }
            return ok(m("activeScoreList", lines));
        });
        route("app/member08/queryGroup4Page.go", r -> {
            r.me();
            Active a = active(r);
            List<Object> groups = new ArrayList<>();
            for (Group g : a.groups) {
                List<Object> members = new ArrayList<>();
                // Starting from isEmpty means an empty group reports N, while a non-empty one is Y
                // only if all its members answered.
                boolean submitted = !g.members.isEmpty();
                for (String id : g.members) { members.add(UserApi.member(store.member(id))); if (!a.answers.containsKey(id)) submitted = false; }
                groups.add(m("discussGroupId", g.id, "themeDiscussGroupRelId", g.relId, "allowNum", g.allowNum, "isSubmit", yn(submitted),
                        "subList", members));
            }
            return ok(m("groupList", r.slice(groups), "page", r.pageOf(groups.size())));
        });
        // Checks run in order: session membership, activity still running, already in this group,
        // in another group of the activity, and finally capacity against allowNum.
        route("app/member08/addGroup.go", r -> {
            Member me = r.me();
            Active a = groupActive(r.s("discussGroupId"));
            Group g = groupIn(a, r.s("discussGroupId"));
            if (!Stats.inSession(sessionOf(a), me.memberId)) throw fail("您不在该课堂中");
            if (!a.status.equals("HANDING")) throw fail("活动已结束");
            if (g.members.contains(me.memberId)) throw fail("您已在该小组中");
            if (groupOf(a, me.memberId, false) != null) throw fail("您已加入其他小组");
            if (g.members.size() >= g.allowNum) throw fail("该小组已满");
            g.members.add(me.memberId);
            return ok(null);
        });
        // Resource pushes are listed newest first. isView is per member, taken from each push's
        // viewed list.
        route("app/member06/queryResourcePush4Page.go", r -> {
            Member me = r.me();
            Session s = inSession(r);
            List<Object> list = new ArrayList<>();
            for (int i = s.pushes.size() - 1; i >= 0; i--) list.add(pushEntry(s.pushes.get(i), me));
            return ok(m("resourceList", r.slice(list), "page", r.pageOf(list.size())));
        });
        // The resource is looked up first, so an unknown id fails before anything is marked. The
        // member is then added once to the viewed list of each push with that resourcePushId, in
        // any session.
        route("app/member03/viewResource.go", r -> {
            Member me = r.me();
            Map<String, Object> res = resource(r.s("resourceId"));
            for (Session s : store.sessions.values())
                for (Map<String, Object> p : s.pushes)
                    if (str(p, "resourcePushId").equals(r.s("resourcePushId"))) {
                        @SuppressWarnings("unchecked") List<String> v = (List<String>) p.get("viewed");
                        if (!v.contains(me.memberId)) v.add(me.memberId);
                    }
            return old("resourceVo", resourceVo(res), "resourceId", str(res, "resourceId"));
        });
        route("app/member08/queryQuestion4Page.go", r -> {
            r.me();
            Session s = inSession(r);
            List<Object> list = new ArrayList<>(s.questions);
            Collections.reverse(list);
            return ok(m("questionList", r.slice(list), "page", r.pageOf(list.size())));
        });
        // Questions are accepted only while the session runs. Each stores the asker's name, code
        // and picture with the text, and queryQuestion4Page lists them newest first.
        route("app/member08/saveQuestion.go", r -> {
            Member me = r.me();
            Session s = inSession(r);
            if (!s.running()) throw fail("课堂已结束");
            if (r.s("content").isEmpty()) throw new Fail(1, "请输入问题内容");
            s.questions.add(m("memberId", me.memberId, "name", store.nameOf(me.memberId), "code", me.code, "filePath", me.filePath,
                    "content", r.s("content"), "timestamp", now()));
            return ok(null);
        });
        // A rating runs from 0 to 5 with both ends allowed, and a member may give it once. These
        // ratings become the teacher's score in endCourseCount.
        route("app/member08/saveOnClassingScore.go", r -> {
            Member me = r.me();
            Session s = inSession(r);
            double score = r.d("score");
            if (score < 0 || score > 5) throw new Fail(1, "评分应在0到5之间");
            if (s.ratings.containsKey(me.memberId)) throw fail("您已评价");
            s.ratings.put(me.memberId, score);
            return ok(null);
        });
        route("app/member06/viewCourseTree.go", r -> {
            r.me();
            Session s = inSession(r);
            // For example, a section under a chapter under a unit under a book walks up three
            // times. The loop leaves unit at the book's direct child and book at the top, and only
            // that unit's chapters and sections are returned.
            String book = r.has("courseId") ? r.s("courseId") : s.courseId, unit = null;
            // the textbook of the node taught, with the unit it lies in (the first unit for a whole textbook)
            while (store.courseParent.containsKey(book)) { unit = book; book = store.courseParent.get(book); }
            List<Object> list = new ArrayList<>();
            Map<String, Object> b = store.courseNodes.get(book);
            if (b != null) {
                Map<String, Object> u = unit != null ? store.courseNodes.get(unit) : list(b, "units").isEmpty() ? null : list(b, "units").get(0);
                List<Object> units = new ArrayList<>(), chapters = new ArrayList<>();
                if (u != null) {
                    for (Map<String, Object> ch : list(u, "chapters")) {
                        List<Object> secs = new ArrayList<>();
                        for (Map<String, Object> sec : list(ch, "sections"))
                            secs.add(m("courseId", str(sec, "courseId"), "name", str(sec, "name"), "courseName", str(sec, "name")));
                        chapters.add(m("courseId", str(ch, "courseId"), "name", str(ch, "name"), "courseName", str(ch, "name"), "subList", secs));
                    }
                    units.add(m("courseId", str(u, "courseId"), "name", str(u, "name"), "courseName", str(u, "name"), "subList", chapters));
                }
                list.add(m("id", book, "name", str(b, "name"), "courseName", str(b, "name"), "filePath", url(str(b, "filePath")),
                        "timestamp", s.start, "subList", units));
            }
            return ok(m("courseList", list));
        });

        // ---------------------------------------------------------- old-version classroom calls (oldzkjs screens)
        route("app/member01/selectClass4List.go", r -> {
            // Open classes of the member are listed, each with its running session's id and
            // course, or empty strings when none runs.
            Member me = r.me();
            List<Object> list = new ArrayList<>();
            for (Klass k : store.classesOf(me)) {
                if (k.closed) continue;
                Session s = store.runningSessionOf(k.classId);
                list.add(m("classId", k.classId, "name", k.className, "code", k.classCode, "studentNum", k.students.size(),
                        "isCoursing", yn(s != null), "onClassingId", s == null ? "" : s.id, "courseId", s == null ? "" : s.courseId));
            }
            return old("classList", list);
        });
        route("app/member01/selectCourse4List.go", r -> {
            r.me();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : list(store.content, "courses")) {
                Map<String, Object> item = WorkApi.courseItem(c);
                List<Object> units = new ArrayList<>();
                for (Map<String, Object> u : list(c, "units")) units.add(m("courseId", str(u, "courseId"), "name", str(u, "name")));
                item.put("subList", units);
                list.add(item);
            }
            return old("courseList", list);
        });
        // Lists the session's students with an online flag. Only the session's own teacher may
        // ask.
        route("app/member01/queryOnlineMember4List.go", r -> {
            Session s = ownSession(teacher(r), r.s("onClassingId"));
            return old("memberList", classroomMembers(s));
        });
        route("app/member01/studentCourseResult.go", r -> {
            Member me = r.me();
            Session s = inSession(r);
            int answered = 0;
            // test counts topics whose non-empty rightAnswer equals the answer ignoring case, each
            // worth at least 1. For example, an activity score of 0 gives 1 per right answer and a
            // score of 5 gives 5. All three totals are cut to int.
            double test = 0, answer = 0, speech = 0;      // right answers (by the question's score), the teacher's stars, spoken scores
            for (Active a : s.actives) {
                if (a.answers.containsKey(me.memberId)) answered++;
                answer += a.scores.getOrDefault(me.memberId, 0.0);
                for (Map<String, Object> t : list(a.tpl, "topics")) {
                    Map<String, Object> x = answerFor(a, me.memberId, subId(a, t), null, null);
                    if (x != null && !str(t, "rightAnswer").isEmpty() && str(t, "rightAnswer").equalsIgnoreCase(str(x, "answer")))
                        test += Math.max(1, num(a.tpl, "score"));
                }
                for (Map<String, Object> x : answersOf(a, me.memberId)) speech += num(x, "score");
            }
            return old("total", s.actives.size(), "testNum", s.actives.size(), "answerNum", answered,
                    "absentNum", s.attendance.containsKey(me.memberId) ? 0 : 1, "speechScore", (int) speech, "testScore", (int) test, "answerScore", (int) answer);
        });
        // A single fixed folder holds all classroom resources, and its remark carries the count.
        route("app/member03/queryResourceFolder4List.go", r -> {
            r.me();
            return old("resourceFolderList", List.of(m("resourceFolderId", "CLASSROOM", "name", "课堂资源", "filePath", "",
                    "remark", list(store.content, "classResources").size() + "个资源")));
        });
        route("app/member03/queryResource4Page.go", r -> {
            r.me();
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> res : list(store.content, "classResources")) all.add(oldResourceVo(res));
            return old("resourceList", r.slice(all), "subpage", r.page());
        });
        route("app/member03/selectResource.go", r -> {
            r.me();
            List<Object> all = new ArrayList<>();
            // Each id goes through resource(), so an unknown id fails the whole call.
            for (String id : WorkApi.ids(r.s("resourceIds"))) all.add(oldResourceVo(resource(id)));
            return old("resourceList", all);
        });
        // One push record is made per resource, each keeping the memberIds as sent. A single chat
        // message then announces all of them to the chosen students.
        route("app/member03/pushResource.go", r -> {
            Session s = store.runningSessionOfTeacher(teacher(r).memberId);
            if (s == null) throw fail("没有正在进行的课堂");
            List<String> ids = WorkApi.ids(r.s("resourceIds")), to = targets(s, r.s("memberIds"));
            if (ids.isEmpty()) throw new Fail(1, "请选择资源");
            if (to.isEmpty()) throw fail("请选择课堂中的学生");
            for (String id : ids) {
                resource(id);
                s.pushes.add(m("resourcePushId", Store.id("RP"), "resourceId", id, "timestamp", now(), "viewed", new ArrayList<String>(),
                        "memberIds", WorkApi.ids(r.s("memberIds"))));
            }
            store.push(to, kv("type", "RESOURCE", "resourceIds", String.join(",", ids), "memberIds", r.s("memberIds")) + "&role=STUDENT&onClassingId=" + s.id);
            return old();
        });
        route("app/member03/queryResourcePush4Page.go", r -> {
            Member me = r.me();
            Session s = inSession(r);
            List<Object> list = new ArrayList<>();
            // The old list returns the resources themselves, filtered by sentTo, in push order.
            for (Map<String, Object> p : s.pushes) if (sentTo(p, s, me)) list.add(oldResourceVo(resource(str(p, "resourceId"))));
            return old("resourceList", r.slice(list), "page", r.pageOf(list.size()));
        });
        // code 25 is returned for a wrong code. putIfAbsent keeps the first sign-in time when the
        // code is entered again.
        route("app/member01/verifyCode.go", r -> {
            Member me = r.me();
            Klass k = store.klass(r.s("classId"));
            if (!k.students.containsKey(me.memberId)) throw fail("您不在该班级中");
            Session s = store.runningSessionOf(k.classId);
            if (s == null) throw fail("班级还没有开始上课");
            if (!s.code.equals(r.s("code"))) throw new Fail(25, "验证码不正确");   // 25: the app shows its wrong-code remark
            s.attendance.putIfAbsent(me.memberId, now());
            return old("classId", k.classId, "courseId", s.courseId, "onClassingId", s.id);
        });

        route("app/member01/pushCourseSection.go", r -> {
            Session s = runningSession(r);
            // A paragraph id such as C3_P2 is resolved to its course node through relNode before
            // the name is read.
            Map<String, Object> n = WorkApi.node(relNode(r.s("courseAttRelId")));
            List<String> to = targets(s, r.s("memberId"));
            if (to.isEmpty()) throw fail("请选择课堂中的学生");
            s.coursePushes.add(m("coursePushId", Store.id("CP"), "courseAttRelId", r.s("courseAttRelId"), "courseName", str(n, "name"),
                    "isContainTopic", r.s("isContainTopic"), "section", String.valueOf(r.i("section", 0)), "memberIds", WorkApi.ids(r.s("memberId"))));
            store.push(to, kv("type", "SECTION", "courseAttRelId", r.s("courseAttRelId"), "isContainTopic", r.s("isContainTopic"),
                    "memberId", r.s("memberId")) + "&role=STUDENT&onClassingId=" + s.id);
            return ok(null);
        });
        route("app/member01/queryCoursePush4List.go", r -> {
            Session s = inSession(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> p : s.coursePushes) if (sentTo(p, s, r.me())) list.add(p);
            return old("coursePushList", list);
        });
        // Paragraph ids are 1-based per node. For example, node C3 with two attachments yields
        // C3_P1 and C3_P2, each section wrapping its single attachment.
        route("app/member01/queryCourseAttRel4List.go", r -> {         // the paragraphs (attachments) of a course page
            r.me();
            Map<String, Object> n = WorkApi.node(r.s("courseId"));
            List<Object> sections = new ArrayList<>();
            int i = 0;
            for (Map<String, Object> a : list(n, "atts")) {
                String rel = str(n, "courseId") + "_P" + (++i);
                Map<String, Object> one = m("courseAttRelId", rel, "type", str(a, "type"), "txtEn", str(a, "txtEn"), "filePath", url(str(a, "filePath")));
                Map<String, Object> sec = new LinkedHashMap<>(one);
                sec.put("section", i);
                sec.put("attList", List.of(one));
                sections.add(sec);
            }
            return old("sectionList", sections);
        });
        route("app/member01/queryStudentCourseActive4List.go", r -> {
            Member me = r.me();
            // The session is taken from onClassingId when that names a known session. Otherwise
            // the courseId field is used as the session id.
            Session s = store.session(r.has("onClassingId") && store.sessions.containsKey(r.s("onClassingId")) ? r.s("onClassingId") : r.s("courseId"));
            if (!Stats.inSession(s, me.memberId) && !s.teacherId.equals(me.memberId)) throw fail("您不在该课堂中");
            List<Object> list = new ArrayList<>();
            for (Active a : s.actives) {
                List<Map<String, Object>> ts = list(a.tpl, "topics");
                String topicId = ts.isEmpty() ? "" : str(ts.get(0), "topicId");
                list.add(m("courseActiveId", a.id, "courseActiveTopicRelId", a.id + "_" + topicId, "onClassingActiveRelId", a.id, "topicId", topicId,
                        "name", a.name, "remark", a.name, "type", oldType(a), "status", a.status, "isVote", yn(a.answers.containsKey(me.memberId))));
            }
            return old("courseActiveList", list);
        });
        // The right answer is revealed only after the activity is END. The topicVo fields are also
        // copied to the top level of the reply.
        route("app/member01/viewCourseActiveTopic.go", r -> {
            r.me();
            Active a = activeById(r.has("onClassingActiveRelId") ? r.s("onClassingActiveRelId") : r.s("courseActiveTopicRelId"));
            for (Map<String, Object> t : list(a.tpl, "topics"))
                if (!r.has("topicId") || str(t, "topicId").equals(r.s("topicId"))) {
                    Map<String, Object> vo = m("topicId", str(t, "topicId"), "type", str(t, "type"), "topic", str(t, "topic"), "answerA", WorkApi.options(t),
                            "rightAnswer", a.status.equals("END") ? str(t, "rightAnswer") : "", "courseActiveId", a.id, "courseActiveTopicRelId", subId(a, t));
                    Map<String, Object> o = old("topicVo", vo);
                    o.putAll(vo);
                    return o;
                }
            throw fail("题目不存在");
        });
        // Three paths share this handler. TopicResult.go only grabs the right to answer and stores
        // nothing. TopicAnswer.go requires the grabber, or lets the first answerer of a RUSH claim
        // it. The vote path simply records the answer.
        Handler oldAnswer = r -> {
            Member me = r.me();
            Active a = activeById(r.has("onClassingActiveRelId") ? r.s("onClassingActiveRelId") : r.s("courseActiveTopicRelId"));
            Session s = sessionOf(a);
            if (!Stats.inSession(s, me.memberId)) throw fail("您不在该课堂中");
            if (!a.status.equals("HANDING")) throw fail("活动已结束");
            if (r.path.endsWith("TopicResult.go")) {                        // grab: the first one wins the right to answer
                if (!a.memberId.isEmpty()) throw fail("已被其他同学抢到");
                a.memberId = me.memberId;
                return old("courseActiveTopicResultId", a.id + "_" + me.memberId, "courseActiveTopicRelId", r.s("courseActiveTopicRelId"));
            }
            if (r.path.endsWith("TopicAnswer.go")) {
                if (a.kind.equals("RUSH") && a.memberId.isEmpty()) a.memberId = me.memberId;   // a rush: the first answer wins
                if (!me.memberId.equals(a.memberId)) throw fail(a.kind.equals("RUSH") ? "已被其他同学抢到" : "不是您的作答");
            }
            if (a.answers.containsKey(me.memberId)) throw fail("您已提交");
            // The answer is stored in the same shape the newer screens use, so answerFor and
            // normalTopics can read it.
            a.answers.put(me.memberId, m("time", now(), "answers", List.of(m("courseActiveTopicRelSubId", r.s("courseActiveTopicRelId"), "answer", r.s("answer")))));
            if (r.path.endsWith("TopicAnswer.go")) {                        // answered: it ends, and the class (teacher too) learns who answered what
                a.status = "END";
                List<String> all = new ArrayList<>(students(s));
                all.add(s.teacherId);
                store.push(all, kv("type", a.kind, "status", a.status, "id", r.s("courseActiveTopicRelId"), "onClassingActiveRelId", a.id,
                        "memberId", me.memberId, "name", store.nameOf(me.memberId), "code", me.code, "answer", r.s("answer"), "filePath", url(me.filePath))
                        + "&role=ALL&onClassingId=" + s.id);
            }
            return old();
        };
        route("app/member01/saveCourseActiveVote.go", oldAnswer);
        route("app/member01/saveCourseActiveTopicResult.go", oldAnswer);
        route("app/member01/saveCourseActiveTopicAnswer.go", oldAnswer);
        // A teacher's own question needs at least two options, none of them empty, and has no
        // right answer. The returned id has the courseId_topicId form that allowAnswer.go later
        // takes.
        route("app/member01/addQuestion.go", r -> {                  // a question of the teacher's for a course page
            Member me = teacher(r);
            WorkApi.node(r.s("courseId"));
            if (r.s("topic").isEmpty()) throw new Fail(1, "请输入题目");
            List<String> options = WorkApi.optionList(m("answerA", r.s("answerA")));
            if (options.size() < 2 || options.contains("")) throw new Fail(1, "请填写选项");
            String topicId = Store.id("Q");
            store.courseQuestions.add(m("courseId", r.s("courseId"), "teacherId", me.memberId, "topicId", topicId, "type", r.s("type"),
                    "topic", r.s("topic"), "answerA", options, "rightAnswer", "", "score", r.d("score"), "timeLong", r.i("timeLong", 0)));
            return old("courseActiveId", r.s("courseId") + "_" + topicId);
        });
        // Cancelling marks the matched activity INVALID and ending marks it END. Only cancelling
        // tolerates finding nothing.
        route("app/member01/cancelCourseActive.go", r -> endOld(teacher(r), r.s("courseActiveId"), "INVALID"));
        route("app/member01/endQuestion.go", r -> endOld(teacher(r), r.s("courseActiveId"), "END"));
        // Reuses normalTopics in result mode and reads its topic list back out of the data entry
        // of that reply. The first topic, or null when there is none, is returned.
        route("app/member01/viewQuestionResult.go", r -> {
            Member me = r.me();
            Active a = activeById(r.has("onClassingActiveRelId") ? r.s("onClassingActiveRelId") : r.s("courseActiveId"));
            @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) ((Map<String, Object>) normalTopics(a, me, true)).get("data");
            @SuppressWarnings("unchecked") List<Map<String, Object>> ts = (List<Map<String, Object>>) data.get("topicList");
            return old("topicVo", ts.isEmpty() ? null : ts.get(0));
        });
        // The type is upper-cased. SPECIFY needs a student of the session and RANDOM draws one.
        // RUSH and VOTE name no one, and any other type fails before the activity is added.
        route("app/member01/allowAnswer.go", r -> {                  // starts a question of the course page in the class as a rush, random, specify or vote
            Session s = runningSession(r);
            Map<String, Object> t = courseQuestion(teacher(r), r.s("courseActiveTopicRelId"));
            List<String> students = students(s);
            if (students.isEmpty()) throw fail("课堂中没有学生");
            Active a = new Active();
            a.id = Store.id("OA");
            a.kind = r.s("type").toUpperCase();
            a.topicType = str(t, "type");
            a.name = str(t, "topic");
            a.tpl = m("kind", a.kind, "name", a.name, "courseActiveId", r.s("courseActiveTopicRelId"), "score", num(t, "score"), "topics", List.of(t));
            if (a.kind.equals("SPECIFY")) {
                a.memberId = r.s("memberId");
                if (!students.contains(a.memberId)) throw fail("请指定课堂中的学生");
            } else if (a.kind.equals("RANDOM")) {
                a.memberId = students.get(Store.RND.nextInt(students.size()));
            } else if (!a.kind.equals("RUSH") && !a.kind.equals("VOTE")) throw new Fail(1, "活动类型不正确");
            s.actives.add(a);
            push(s, kv("type", oldType(a), "status", a.status, "id", subId(a, t), "topicId", str(t, "topicId"), "onClassingActiveRelId", a.id,
                    "courseActiveTopicRelId", subId(a, t), "memberId", a.memberId), false);
            return allowed(a, a.memberId);
        });
        route("app/member01/queryAllowAnswerMember.go", r -> {
            r.me();
            Active a = activeById(r.s("copyCourseActiveTopicRelId"));
            return allowed(a, a.memberId);
        });
        // The teacher's stars are stored as whole numbers. They replace the member's spoken score
        // in memberScores.
        route("app/member01/sureCourseActiveTopicResult.go", r -> {
            teacher(r);
            Active a = activeById(r.s("copyCourseActiveTopicRelId"));
            if (store.member(r.s("memberId")) == null) throw fail("学生不存在");
            a.scores.put(r.s("memberId"), (double) r.i("score", 0));
            return allowed(a, r.s("memberId"));
        });

        // ---------------------------------------------------------- classroom screen and editors (not the app)
        platform("platform/qrcode.go", r -> {
            // The uid joins a store id with a random hex suffix. Its entry starts with both slots
            // null, for scanQRCode.go and sureLogin.go to fill.
            String uid = Store.id("QR") + Long.toHexString(Store.RND.nextLong());
            store.qrCodes.put(uid, new String[2]);
            return ok(m("uid", uid));
        });
        platform("platform/startActive.go", r -> {
            Session s = runningSession(r);
            Map<String, Object> tpl = null;
            // The loop does not stop at a match, so a duplicated templateId resolves to the last
            // template with it.
            for (Map<String, Object> t : list(store.content, "classActives")) if (str(t, "templateId").equals(r.s("templateId"))) tpl = t;
            if (tpl == null) throw fail("活动模板不存在");
            Active a = new Active();
            a.id = Store.id("OA");
            a.tpl = tpl;
            a.kind = str(tpl, "kind");
            a.topicType = str(tpl, "topicType");
            a.name = str(tpl, "name");
            List<String> students = students(s);
            if (students.isEmpty()) throw fail("课堂中没有学生");
            if (a.kind.equals("SPECIFY")) {
                a.memberId = r.s("memberId");
                if (!students.contains(a.memberId)) throw fail("请指定课堂中的学生");
            } else if (a.kind.equals("RANDOM")) {
                // A random pick prefers students who are online, and falls back to all of them
                // when none are.
                List<String> pool = new ArrayList<>();
                for (String id : students) if (store.isOnline(id)) pool.add(id);
                if (pool.isEmpty()) pool = students;
                a.memberId = pool.get(Store.RND.nextInt(pool.size()));
            } else if (a.kind.equals("P2MTALK")) {
                a.memberIds = r.has("memberIds") ? WorkApi.ids(r.s("memberIds")) : students;
            } else if (a.kind.startsWith("P2PTALK")) {
                // Groups hold at least two members. For a random split, 7 shuffled students with
                // size 3 become groups of 3, 3 and 1.
                int size = Math.max(2, (int) num(tpl, "groupSize"));
                if (a.kind.equals("P2PTALK_RANDOM")) {
                    List<String> shuffled = new ArrayList<>(students);
                    Collections.shuffle(shuffled, Store.RND);
                    for (int i = 0; i < shuffled.size(); i += size) {
                        Group g = group(a, size);
                        g.members.addAll(shuffled.subList(i, Math.min(shuffled.size(), i + size)));
                    }
                } else {
                    // Self-chosen groups start empty. Their number is the template's groups value
                    // or enough to seat everyone, whichever is larger; for example, 7 students,
                    // size 3 and groups 2 give max(2, 3) = 3.
                    int n = Math.max((int) num(tpl, "groups"), (students.size() + size - 1) / size);
                    for (int i = 0; i < n; i++) group(a, size);
                }
            }
            s.actives.add(a);
            pushActive(s, a);
            return ok(m("onClassingActiveId", a.id, "memberId", a.memberId));
        });
        platform("platform/endActive.go", r -> {
            Member me = teacher(r);
            Active a = null;
            Session s = null;
            for (Session x : store.sessions.values()) for (Active y : x.actives) if (y.id.equals(r.s("onClassingActiveId"))) { a = y; s = x; }
            if (a == null || !s.teacherId.equals(me.memberId)) throw fail("活动不存在");
            if (!a.status.equals("HANDING")) throw fail("活动已结束");
            // Each pair has the form memberId:stars. A pair that does not split into exactly two
            // parts is skipped, while non-numeric stars make Double.parseDouble throw.
            for (String kv : WorkApi.ids(r.s("scores"))) {                  // memberId:stars,...
                String[] p = kv.split(":");
                if (p.length == 2) a.scores.put(p[0], Double.parseDouble(p[1]));
            }
            a.status = "END";
            pushActive(s, a);
            return ok(null);
        });
        platform("platform/pushResource.go", r -> ok(m("resourcePushId", pushResource(runningSession(r), r.s("resourceId")))));
        platform("platform/startAttendance.go", r -> {
            Session s = runningSession(r);
            // The duration defaults to 5 minutes. Clearing the attendance makes a second call
            // restart the sign-in from nobody.
            int minutes = r.i("minutes", 5);
            if (minutes <= 0) throw new Fail(1, "签到时长不正确");
            s.attendStart = now();
            s.attendEnd = s.attendStart + minutes * 60_000L;
            s.attendance.clear();
            push(s, kv("type", "ATTENDANCE"), false);
            return ok(null);
        });
        platform("platform/publishVersion.go", r -> {
            // Codes are stored as doubles. minVersionCode is overwritten on every call and becomes
            // 0 when it is not sent, while name and description keep their old values when absent.
            if (r.i("versionCode", 0) <= 0) throw new Fail(1, "版本号不正确");
            store.version.put("versionCode", (double) r.i("versionCode", 0));
            if (r.has("versionName")) store.version.put("versionName", r.s("versionName"));
            if (r.has("describe")) store.version.put("describe", r.s("describe"));
            store.version.put("minVersionCode", (double) r.i("minVersionCode", 0));
            return ok(store.version);
        });
    }

    // ------------------------------------------------------------------ helpers

    static Member teacher(Req r) {
        Member m = r.me();
        if (!m.teacher()) throw fail("只有老师可以操作");
        return m;
    }

    /**
     * The latest sign-in is the last element of Stats.attends, or null when the class has none.
     */
    static ClassAttend last(Klass k) {
        List<ClassAttend> l = Stats.attends(k);
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    static ClassAttend classAttend(String attendId, String classId) {
        Attend a = store.attends.get(attendId);
        ClassAttend ca = a == null ? null : a.classes.get(classId);
        if (ca == null) throw fail("签到不存在");
        return ca;
    }

    /** ClassingClassEntity of the sign-in screens. */
    static Map<String, Object> signClass(Klass k, Member me) {
        // For a teacher isAttend means the latest sign-in has not ended. For a student it means
        // they signed that sign-in, and attendTimeStamp follows the same split.
        ClassAttend ca = last(k);
        boolean teacher = me.teacher();
        long[] all = {0, Long.MAX_VALUE};
        boolean attend = ca != null && (teacher ? ca.end >= now() : ca.signed.containsKey(me.memberId));
        return m("classId", k.classId, "className", k.className, "subjectName", store.subjectName(k.subjectId),
                "termType", UserApi.preIsCurrent(k) ? "UPPER" : "LOWER", "attendId", ca == null ? "" : ca.attendId,
                "endTimeStamp", ca == null ? 0 : ca.end, "attendTimeStamp", ca == null ? 0 : teacher ? ca.start : ca.signed.getOrDefault(me.memberId, 0L),
                "attendNum", Stats.attendNum(k, teacher ? null : me.memberId, all), "isAttend", yn(attend));
    }

    /** StudentEntity of a sign-in list. */
    static Map<String, Object> student(String id, ClassAttend ca) {
        Map<String, Object> o = UserApi.member(store.member(id));
        o.put("isAttend", yn(ca != null && ca.signed.containsKey(id)));
        o.put("classAttendId", ca == null ? "" : ca.classAttendId);
        o.put("attendTimeStamp", ca == null ? 0 : ca.signed.getOrDefault(id, 0L));
        return o;
    }

    /**
     * The session's students are gathered across its classes in first-seen order, without
     * duplicates. Class ids with no class in the store are skipped.
     */
    static List<String> students(Session s) {
        List<String> r = new ArrayList<>();
        for (String c : s.classIds) {
            Klass k = store.classes.get(c);
            if (k != null) for (String id : k.students.keySet()) if (!r.contains(id)) r.add(id);
        }
        return r;
    }

    /** The "key=value&..." text the app's chat listeners parse; empty values are left out. */
    static String kv(String... pairs) {
        // For example, kv("type","A","id","","x","1") gives "type=A&x=1". A trailing key with no
        // value is ignored.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i + 1 < pairs.length; i += 2)
            if (pairs[i + 1] != null && !pairs[i + 1].isEmpty()) b.append(b.length() == 0 ? "" : "&").append(pairs[i]).append('=').append(pairs[i + 1]);
        return b.toString();
    }

    /** Pushes a chat text to the session's students (role=STUDENT) and, if asked, its teacher (role=TEACHER). */
    static void push(Session s, String text, boolean teacherToo) {
        // The role and session id suffix lets each receiver tell which side a message is for and
        // which session it belongs to.
        store.push(students(s), text + "&role=STUDENT&onClassingId=" + s.id);
        if (teacherToo) store.push(List.of(s.teacherId), text + "&role=TEACHER&onClassingId=" + s.id);
    }

    static Session ownSession(Member me, String id) {
        Session s = store.session(id);
        if (!s.teacherId.equals(me.memberId)) throw fail("不是您的课堂");
        return s;
    }

    /** The teacher's session of the onClassingId field, still running. */
    static Session runningSession(Req r) {
        // Ownership is checked before the running state, so a foreign session fails on ownership
        // even after it has ended.
        Session s = ownSession(teacher(r), r.s("onClassingId"));
        if (!s.running()) throw fail("课堂已结束");
        return s;
    }

    /** Tells the session's students that a started activity started or ended. */
    static void pushActive(Session s, Active a) {
        // Empty fields such as a blank memberId drop out through kv. Only students are told; the
        // teacher is not.
        push(s, kv("type", a.kind, "status", a.status, "onClassingActiveId", a.id, "topicType", a.topicType,
                "memberId", a.memberId, "memberIds", String.join(",", a.memberIds)), false);
    }

    /** The old app's answer about a course question started in class: the activity and the student it went to. */
    static Map<String, Object> allowed(Active a, String memberId) {
        // memberVo is null when no student was chosen, as for a rush or a vote before anyone
        // answered.
        return old("copyCourseActiveTopicRelId", a.id, "onClassingActiveRelId", a.id,
                "memberVo", memberId.isEmpty() ? null : UserApi.member(store.member(memberId)));
    }

    /** The session of the onClassingId field, which the member must belong to. */
    static Session inSession(Req r) {
        // The session's teacher or any member of it passes, and the session is returned whether or
        // not it is still running.
        Member me = r.me();
        Session s = store.session(r.s("onClassingId"));
        if (!me.memberId.equals(s.teacherId) && !Stats.inSession(s, me.memberId)) throw fail("您不在该课堂中");
        return s;
    }

    static List<Object> classroomMembers(Session s) {
        List<Object> list = new ArrayList<>();
        for (String id : students(s)) {
            Map<String, Object> o = UserApi.member(store.member(id));
            o.put("isOnline", yn(store.isOnline(id)));
            list.add(o);
        }
        return list;
    }

    /**
     * CourseManageEntity: the session and its students, online ones by their UDP heartbeat; its
     * code is the classroom PC's once one logged in, else the students' sign-in code.
     */
    static Map<String, Object> classroom(Session s) {
        // Class names are joined with commas. onlineNum and offlineNum together equal the number
        // of distinct students.
        List<String> names = new ArrayList<>();
        for (String c : s.classIds) names.add(store.klass(c).className);
        int online = 0;
        for (String id : students(s)) if (store.isOnline(id)) online++;
        return old("onClassingId", s.id, "courseId", s.courseId, "name", String.join(",", names), "memberList", classroomMembers(s),
                "isOnline", "Y", "code", s.pcUid == null ? s.code : s.pcUid, "onlineNum", online, "offlineNum", students(s).size() - online);
    }

    static Map<String, Object> attendance(Session s, Member me) {
        // ranking is the member's 1-based position in the attendance map's iteration order, and 0
        // when they have not signed in.
        int rank = 0, i = 0;
        for (String id : s.attendance.keySet()) { i++; if (id.equals(me.memberId)) rank = i; }
        return m("startTimestamp", s.attendStart, "endTimestamp", s.attendEnd, "isAttendance", yn(s.attendance.containsKey(me.memberId)),
                "ranking", rank);
    }

    /**
     * The activity id is searched across every session. Access is granted to that session's
     * teacher or members.
     */
    static Active active(Req r) {
        Member me = r.me();
        for (Session s : store.sessions.values())
            for (Active a : s.actives)
                if (a.id.equals(r.s("onClassingActiveId"))) {
                    if (!me.memberId.equals(s.teacherId) && !Stats.inSession(s, me.memberId)) throw fail("您不在该课堂中");
                    return a;
                }
        throw fail("活动不存在");
    }

    /** An activity by its id, or by an id made from it ("activeId_topicId"). */
    static Active activeById(String id) {
        // For example, "OA5_Q2" matches activity OA5. The first activity found in session order is
        // returned.
        for (Session s : store.sessions.values())
            for (Active a : s.actives) if (id.equals(a.id) || id.startsWith(a.id + "_")) return a;
        throw fail("活动不存在");
    }

    /**
     * Ends (END) or cancels (INVALID) the teacher's running activity of the id, or the latest one
     * started from the course question of that id; cancelling when none runs does nothing.
     */
    static Object endOld(Member me, String activeId, String status) {
        Active a = null;
        Session s = null;
        // Only HANDING activities of the teacher's running sessions are matched. The loop keeps
        // the last match, which is the most recently added.
        for (Session x : store.sessions.values())
            if (x.running() && x.teacherId.equals(me.memberId))
                for (Active y : x.actives)
                    if (y.status.equals("HANDING") && (activeId.equals(y.id) || activeId.startsWith(y.id + "_") || activeId.equals(str(y.tpl, "courseActiveId")))) {
                        a = y;
                        s = x;
                    }
        if (a == null) {
            if (status.equals("INVALID")) return old();
            throw fail("活动已结束");
        }
        a.status = status;
        // With no topics, an empty map makes the id and topicId fields come out as derived from no
        // topic.
        Map<String, Object> t = list(a.tpl, "topics").isEmpty() ? m() : list(a.tpl, "topics").get(0);
        push(s, kv("type", oldType(a), "status", a.status, "id", subId(a, t), "topicId", str(t, "topicId"), "onClassingActiveRelId", a.id,
                "onClassingActiveId", a.id, "courseActiveId", a.id), false);
        return old();
    }

    /** The old app calls a vote a question. */
    static String oldType(Active a) { return a.kind.equals("VOTE") ? "QUESTION" : a.kind; }

    /** The activity holding the dialogue group of this id. */
    static Active groupActive(String groupId) {
        // Groups are searched across all activities of all sessions, and the first activity
        // holding the id is returned.
        for (Session s : store.sessions.values())
            for (Active a : s.actives) if (groupIn(a, groupId) != null) return a;
        throw fail("小组不存在");
    }

    static Group groupIn(Active a, String groupId) {
        for (Group g : a.groups) if (g.id.equals(groupId)) return g;
        return null;
    }

    static Session sessionOf(Active a) {
        for (Session s : store.sessions.values()) if (s.actives.contains(a)) return s;
        throw fail("活动不存在");
    }

    /** A question of a course page ("courseId_topicId"): from the content, or one the teacher added. */
    static Map<String, Object> courseQuestion(Member me, String relId) {
        // The id splits at its last underscore. For example, "C12_U3_Q7" gives course C12_U3 and
        // topic Q7; with no underscore, both parts are the whole id.
        int i = relId.lastIndexOf('_');
        String courseId = i < 0 ? relId : relId.substring(0, i), topicId = relId.substring(i + 1);
        List<Map<String, Object>> all = new ArrayList<>(list(WorkApi.node(courseId), "actives"));
        for (Map<String, Object> q : store.courseQuestions)
            if (str(q, "courseId").equals(courseId) && str(q, "teacherId").equals(me.memberId)) all.add(q);
        for (Map<String, Object> t : all) if (str(t, "topicId").equals(topicId)) return t;
        throw fail("题目不存在");
    }

    /**
     * For a rush, the answerer is the first key of the answers map. Anyone may act while nobody
     * has answered yet.
     */
    static boolean isSelf(Active a, String memberId) {
        if (a.kind.equals("RANDOM") || a.kind.equals("SPECIFY")) return a.memberId.equals(memberId);
        if (a.kind.equals("P2MTALK")) return a.memberIds.contains(memberId);
        if (a.kind.equals("RUSH")) return a.answers.isEmpty() || a.answers.keySet().iterator().next().equals(memberId);
        return true;
    }

    /**
     * Ended activities are rejected first, then members not chosen for targeted kinds, then repeat
     * submissions.
     */
    static void mayAnswer(Active a, Member me) {
        if (!a.status.equals("HANDING")) throw fail("活动已结束");
        if ((a.kind.equals("RANDOM") || a.kind.equals("SPECIFY") || a.kind.equals("P2MTALK")) && !isSelf(a, me.memberId)) throw fail("不是您的作答");
        if (a.answers.containsKey(me.memberId)) throw fail("您已提交");
    }

    /**
     * An empty string or the JSON text null both give an empty list. Malformed JSON becomes a code
     * 1 Fail.
     */
    static List<Map<String, Object>> parse(String json) {
        try {
            List<Map<String, Object>> l = GSON.fromJson(json.isEmpty() ? "[]" : json, new TypeToken<List<Map<String, Object>>>() {}.getType());
            return l == null ? new ArrayList<>() : l;
        } catch (RuntimeException e) {
            throw new Fail(1, "答案格式错误");
        }
    }

    /** Gives each answer the URL of its recording from the zip, by one of the id keys or in order. */
    static void attachFiles(List<Map<String, Object>> answers, Map<String, byte[]> files, String... keys) {
        // The first pass pairs answers with files through WorkApi.take on their id keys, removing
        // each used file. For example, with 3 answers and 2 files where one matches, the second
        // unmatched answer gets the leftover file and the third gets none.
        List<Map<String, Object>> rest = new ArrayList<>();
        for (Map<String, Object> x : answers) {
            List<String> ids = new ArrayList<>();
            for (String k : keys) ids.add(str(x, k));
            String name = WorkApi.take(files, ids.toArray(new String[0]));
            if (name != null) x.put("filePath", store.saveUpload("active", name, files.remove(name))); else rest.add(x);
        }
        for (Map<String, Object> x : rest) {
            if (files.isEmpty()) break;
            String k = files.keySet().iterator().next();
            x.put("filePath", store.saveUpload("active", k, files.remove(k)));
        }
    }

    static String subId(Active a, Map<String, Object> t) { return a.id + "_" + str(t, "topicId"); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> answersOf(Active a, String memberId) {
        // A null member or a member without a submission gives a fresh empty list.
        Map<String, Object> sub = memberId == null ? null : a.answers.get(memberId);
        return sub == null ? new ArrayList<>() : (List<Map<String, Object>>) sub.get("answers");
    }

    /**
     * The altKey match lets word answers be found by wordId when their sub id differs.
     */
    static Map<String, Object> answerFor(Active a, String memberId, String sub, String altKey, String altValue) {
        for (Map<String, Object> x : answersOf(a, memberId))
            if (str(x, "courseActiveTopicRelSubId").equals(sub) || (altKey != null && str(x, altKey).equals(altValue))) return x;
        return null;
    }

    /** The member whose answer a result shows: the chosen one, the first to answer a rush, else the viewer. */
    static String answerer(Active a, String viewer) {
        // For a rush with no answers yet, the viewer's own, empty, answers are shown.
        if (a.kind.equals("RANDOM") || a.kind.equals("SPECIFY")) return a.memberId;
        if (a.kind.equals("RUSH")) return a.answers.isEmpty() ? viewer : a.answers.keySet().iterator().next();
        return viewer;
    }

    static Map<String, Object> scoreVo(double[] s, String memberId, boolean self) {
        return m("score", s[0], "fluentScore", s[1], "fullScore", s[2], "completeScore", s[3], "isSelfAnswer", yn(self),
                "name", store.nameOf(memberId));
    }

    /** Stars the teacher gave (or the vote's participation score), else the mean spoken score. */
    static double[] memberScores(Active a, String memberId) {
        // Each field is averaged over the answers and rounded to one decimal. For example, scores
        // 1, 1 and 2 give 4/3, then 13.33 rounds to 13, giving 1.3. The teacher's stars then
        // replace the first field.
        double[] r = new double[4];
        int n = 0;
        for (Map<String, Object> x : answersOf(a, memberId)) {
            r[0] += num(x, "score"); r[1] += num(x, "fluentScore"); r[2] += num(x, "fullScore"); r[3] += num(x, "completeScore");
            n++;
        }
        if (n > 0) for (int i = 0; i < 4; i++) r[i] = Math.round(r[i] / n * 10) / 10.0;
        if (a.scores.containsKey(memberId)) r[0] = a.scores.get(memberId);
        return r;
    }

    static Map<String, Object> activeEntry(Active a, Member me) {
        // Person-person kinds look up an existing group. For a chosen student, a person-machine
        // talk gets its group id from p2mGroupId, which creates that group on first listing.
        Group g = a.kind.startsWith("P2P") ? groupOf(a, me.memberId, false) : null;
        String groupId = g != null ? g.id : a.kind.equals("P2MTALK") && a.memberIds.contains(me.memberId) ? p2mGroupId(a, me.memberId) : "";
        return m("onClassingActiveId", a.id, "name", a.name, "type", a.kind.startsWith("P2PTALK") ? "P2PTALK" : a.kind,
                "topicType", a.topicType, "status", a.status, "isSubmit", yn(a.answers.containsKey(me.memberId)),
                "isSelf", yn(isSelf(a, me.memberId)), "score", memberScores(a, me.memberId)[0], "discussGroupId", groupId,
                "startTimestamp", a.start);
    }

    /**
     * ActiveNormalTopicListEntity: the topics with their right answers (the app keeps them from the
     * topic load and shows them once answered), and with the result the answerer's answers and the option counts.
     */
    static Object normalTopics(Active a, Member me, boolean result) {
        // The result view shows the answerer's answers and score, while the topic view always uses
        // the viewer.
        String who = result ? answerer(a, me.memberId) : me.memberId;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : list(a.tpl, "topics")) {
            String sub = subId(a, t);
            Map<String, Object> ans = answerFor(a, who, sub, null, null);
            int[] counts = new int[WorkApi.optionList(t).size()];
            for (String id : a.answers.keySet()) {
                Map<String, Object> x = answerFor(a, id, sub, null, null);
                if (x == null) continue;
                for (String o : str(x, "answer").split(",")) {
                    o = o.trim();
                    // A single letter within the option count is read as an index; anything else
                    // is looked up as option text. For example, with 4 options, "B" counts index
                    // 1, while "E" falls to optionIndex and is ignored when not found.
                    int i = o.length() == 1 && o.charAt(0) >= 'A' && o.charAt(0) < 'A' + counts.length ? o.charAt(0) - 'A' : optionIndex(t, o);
                    if (i >= 0 && i < counts.length) counts[i]++;
                }
            }
            StringBuilder c = new StringBuilder("[");
            // For example, counts of 2, 0, 1 and 0 become "[2,0,1,0]" in answerANum.
            for (int i = 0; i < counts.length; i++) c.append(i == 0 ? "" : ",").append(counts[i]);
            list.add(m("courseActiveTopicRelSubId", sub, "topicId", str(t, "topicId"), "type", str(t, "type"), "topic", str(t, "topic"),
                    "answerA", WorkApi.options(t), "rightAnswer", str(t, "rightAnswer"),
                    "userAnswer", ans == null ? "" : str(ans, "answer"), "answerANum", c.append("]").toString()));
        }
        return ok(m("activeScoreVo", scoreVo(memberScores(a, who), who, who.equals(me.memberId)), "topicList", list));
    }

    static int optionIndex(Map<String, Object> t, String text) { return WorkApi.optionList(t).indexOf(text); }

    /** ActiveReadWordListEntity. */
    static Object readWords(Active a, Member me) {
        // Symbol sub ids use the list size before each add, so they run 0, 1, 2. The overall score
        // is the mean over the words answered, rounded to one decimal.
        String who = answerer(a, me.memberId);
        List<Object> symbols = new ArrayList<>();
        double total = 0;
        int n = 0;
        for (Map<String, Object> sy : list(a.tpl, "symbols")) {
            List<Object> words = new ArrayList<>();
            for (Map<String, Object> w : list(sy, "words")) {
                Map<String, Object> ans = answerFor(a, who, a.id + "_" + str(w, "wordId"), "wordId", str(w, "wordId"));
                List<Object> means = new ArrayList<>(list(w, "meanings")), sents = new ArrayList<>(list(w, "sentences"));
                if (ans != null) { total += num(ans, "score"); n++; }
                words.add(m("wordId", str(w, "wordId"), "eSpell", str(w, "eSpell"), "ePhonetic", str(w, "ePhonetic"), "eFilePath", url(str(w, "eFilePath")),
                        "aPhonetic", str(w, "aPhonetic"), "aFilePath", url(str(w, "aFilePath")), "content", ans == null ? "" : str(ans, "answer"),
                        "answer", ans == null ? "" : str(ans, "filePath"), "score", ans == null ? 0 : num(ans, "score"),
                        "timeLong", ans == null ? 0 : (long) num(ans, "timeLong"), "wordMeaningList", means, "sentenceList", sents));
            }
            symbols.add(m("symbol", str(sy, "symbol"), "filePath", url(str(sy, "filePath")), "courseActiveTopicRelSubId", a.id + "_" + symbols.size(),
                    "wordList", words));
        }
        return ok(m("isSubmit", yn(a.answers.containsKey(who)), "score", n == 0 ? 0 : Math.round(total / n * 10) / 10.0, "symbolList", symbols));
    }

    /** ActiveReadSentenceListEntity. */
    static Object readSentences(Active a, Member me) {
        String who = answerer(a, me.memberId);
        List<Object> list = new ArrayList<>();
        int i = 0;
        for (Map<String, Object> s : list(a.tpl, "sentences")) {
            // Sentence sub ids are the activity id plus the 0-based index, and they must match the
            // ids the answers were saved under.
            String sub = a.id + "_" + (i++);
            Map<String, Object> ans = answerFor(a, who, sub, null, null);
            Map<String, Object> o = m("courseActiveTopicRelSubId", sub, "answerA", GSON.toJson(m("txtEn", str(s, "txtEn"), "txtCn", str(s, "txtCn"),
                    "filePath", url(str(s, "filePath")))), "content", ans == null ? "" : str(ans, "answer"), "answer", ans == null ? "" : str(ans, "filePath"));
            for (String k : new String[]{"score", "fluentScore", "fullScore", "completeScore"}) o.put(k, ans == null ? 0 : num(ans, k));
            o.put("timeLong", ans == null ? 0 : (long) num(ans, "timeLong"));
            list.add(o);
        }
        return ok(m("sentenceScoreVo", scoreVo(memberScores(a, who), who, who.equals(me.memberId)), "sentencetList", list));
    }

    /**
     * allowNum is the capacity that addGroup.go enforces, and each group gets fresh DG and TG ids.
     */
    static Group group(Active a, int size) {
        Group g = new Group();
        g.id = Store.id("DG");
        g.relId = Store.id("TG");
        g.allowNum = size;
        a.groups.add(g);
        return g;
    }

    static String p2mGroupId(Active a, String memberId) {
        Group g = groupOf(a, memberId, true);
        return g == null ? "" : g.id;
    }

    /** The member's dialogue group; for a person-machine talk every chosen student gets one of their own. */
    static Group groupOf(Active a, String memberId, boolean create) {
        // An existing membership always wins. A new one-person group is made only when asked, for
        // a chosen student of a person-machine talk.
        for (Group g : a.groups) if (g.members.contains(memberId)) return g;
        if (create && a.kind.equals("P2MTALK") && a.memberIds.contains(memberId)) {
            Group g = group(a, 1);
            g.members.add(memberId);
            return g;
        }
        return null;
    }

    /**
     * Roles are taken in order of first appearance, and members cycle through them by position.
     * For example, with roles A and B, the member at index 2 gets A.
     */
    static String roleOf(Active a, Group g, String memberId) {
        if (a.kind.equals("P2MTALK")) return str(a.tpl, "role");
        List<String> roles = new ArrayList<>();
        for (Map<String, Object> line : list(a.tpl, "talk")) if (!roles.contains(str(line, "role"))) roles.add(str(line, "role"));
        int i = g.members.indexOf(memberId);
        return roles.isEmpty() || i < 0 ? "" : roles.get(i % roles.size());
    }

    static Map<String, Object> talkLine(Map<String, Object> line) {
        return m("role", str(line, "role"), "txtEn", str(line, "txtEn"), "txtCn", str(line, "txtCn"), "filePath", url(str(line, "filePath")));
    }

    /** TalkContentEntity of the group member's recording for a line of the given role. */
    static Map<String, Object> recording(Active a, Group g, String role, String sub) {
        // The first group member who holds the role and has an answer for the line supplies the
        // recording.
        for (String id : g.members) {
            if (!roleOf(a, g, id).equals(role)) continue;
            Map<String, Object> x = answerFor(a, id, sub, null, null);
            if (x == null) continue;
            Map<String, Object> o = m("role", role, "txtEn", "", "filePath", str(x, "filePath"), "timeLong", (long) num(x, "timeLong"));
            for (String k : new String[]{"score", "fluentScore", "fullScore", "completeScore"}) o.put(k, num(x, k));
            return o;
        }
        return null;
    }

    /**
     * timeLong is the sum over all the member's answers, while filePath comes from their first
     * answer only.
     */
    static Map<String, Object> roleScore(Active a, Group g, String id) {
        double[] s = memberScores(a, id);
        List<Map<String, Object>> ans = answersOf(a, id);
        long time = 0;
        for (Map<String, Object> x : ans) time += (long) num(x, "timeLong");
        return m("memberId", id, "name", store.nameOf(id), "role", roleOf(a, g, id), "score", s[0], "fluentScore", s[1], "fullScore", s[2],
                "completeScore", s[3], "isSubmit", yn(a.answers.containsKey(id)), "timeLong", time,
                "filePath", ans.isEmpty() ? "" : str(ans.get(0), "filePath"), "txtEn", "");
    }

    /**
     * A group's score is the mean of its members' first memberScores field, rounded to one
     * decimal, and an empty group scores 0.
     */
    static double groupScore(Active a, Group g) {
        double sum = 0;
        for (String id : g.members) sum += memberScores(a, id)[0];
        return g.members.isEmpty() ? 0 : Math.round(sum / g.members.size() * 10) / 10.0;
    }

    static Map<String, Object> resource(String id) {
        for (Map<String, Object> r : list(store.content, "classResources")) if (str(r, "resourceId").equals(id)) return r;
        throw fail("资源不存在");
    }

    /** The node of a course id or of a paragraph id made from it ("courseId_P2"). */
    static String relNode(String id) {
        // For example, "C3_P2" gives "C3" unless "C3_P2" is itself a node. Ids without a _P plus
        // digits ending come back unchanged.
        return store.courseNodes.containsKey(id) || !id.matches(".*_P\\d+") ? id : id.substring(0, id.lastIndexOf("_P"));
    }

    /** The students of the session a push names (member ids "a,b"; none named = all of them). */
    static List<String> targets(Session s, String memberIds) {
        // The session's student order is kept, and named ids outside the session are dropped.
        // Naming nobody targets every student.
        List<String> ids = WorkApi.ids(memberIds), r = new ArrayList<>(students(s));
        if (!ids.isEmpty()) r.retainAll(ids);
        return r;
    }

    /** Whether a push (resource or course) went to the member: the teacher sees all. */
    @SuppressWarnings("unchecked")
    static boolean sentTo(Map<String, Object> p, Session s, Member me) {
        // A push with no member list, as made by pushResource here, counts as sent to everyone.
        List<String> to = (List<String>) p.get("memberIds");
        return me.memberId.equals(s.teacherId) || to == null || to.isEmpty() || to.contains(me.memberId);
    }

    /** TeaResourseEntity as the old app types it (text is "TXT"). */
    static Map<String, Object> oldResourceVo(Map<String, Object> res) {
        Map<String, Object> o = resourceVo(res);
        // Only the type is renamed; every other field matches resourceVo.
        if ("TEXT".equals(o.get("type"))) o.put("type", "TXT");
        return o;
    }

    /** TeaResourseEntity of one classroom resource. */
    static Map<String, Object> resourceVo(Map<String, Object> res) {
        return m("resourceId", str(res, "resourceId"), "type", str(res, "type"), "name", str(res, "name"), "filePath", url(str(res, "filePath")),
                "text", str(res, "text"), "remark", str(res, "name"));
    }

    /**
     * Screen pushes store no memberIds and announce one resource with its push id to every student
     * of the session.
     */
    static String pushResource(Session s, String resourceId) {
        Map<String, Object> res = resource(resourceId);
        String pushId = Store.id("RP");
        s.pushes.add(m("resourcePushId", pushId, "resourceId", str(res, "resourceId"), "timestamp", now(), "viewed", new ArrayList<String>()));
        push(s, kv("type", "RESOURCE", "resourceIds", str(res, "resourceId"), "resourcePushId", pushId), false);
        return pushId;
    }

    /** OnClassingResourceEntity of a pushed resource. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> pushEntry(Map<String, Object> p, Member me) {
        Map<String, Object> res = resource(str(p, "resourceId"));
        String type = str(res, "type");
        // Text resources show their text as content, and other types show their name.
        return m("id", str(res, "resourceId"), "resourcePushId", str(p, "resourcePushId"), "type", type,
                "name", str(res, "name"), "content", type.equals("TEXT") || type.equals("TXT") ? str(res, "text") : str(res, "name"),
                "filePath", url(str(res, "filePath")), "isView", yn(((List<String>) p.get("viewed")).contains(me.memberId)),
                "timestamp", (long) num(p, "timestamp"));
    }
}
